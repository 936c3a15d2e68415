/*
 * Wraps the inflated view_load_footer layout, a RelativeLayout holding a LinearLayout and a Lottie
 * animation view. Both inflate overloads inflate the layout and then call bind. bind looks up
 * llNoMoreData and then lottieAnimationViewFooter, casts the root to RelativeLayout, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;

public final class ViewLoadFooterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot() returns that type and bind's cast requires it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a LinearLayout reference, so callers reach the container, not its children, through
   * this field.
   */
  @NonNull
  public final LinearLayout llNoMoreData;

  /**
   * From the Lottie library; it is held by reference only and not configured here.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationViewFooter;

  private ViewLoadFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoMoreData,
      @NonNull LottieAnimationView lottieAnimationViewFooter) {
    this.rootView = rootView;
    this.llNoMoreData = llNoMoreData;
    this.lottieAnimationViewFooter = lottieAnimationViewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; attachToParent true then adds it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_load_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llNoMoreData;
      // Searched first, so if both views are absent the message names llNoMoreData.
      LinearLayout llNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (llNoMoreData == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewFooter;
      // A view under this id that is not a LottieAnimationView throws ClassCastException instead
      // of the missing-id exception.
      LottieAnimationView lottieAnimationViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewFooter == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root other than a RelativeLayout fails on this
      // cast.
      return new ViewLoadFooterBinding((RelativeLayout) rootView, llNoMoreData,
          lottieAnimationViewFooter);
    }
    // Example: with llNoMoreData present and the animation view missing, id is
    // R.id.lottieAnimationViewFooter and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
