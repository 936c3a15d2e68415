/*
 * Binds view_refresh_header, a LinearLayout root holding one Lottie animation view, and exposes
 * that view as a typed field. Both inflate overloads end in bind, which finds the animation view
 * by id and throws, naming the id, if it is absent.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;

public final class ViewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationVieHeader;

  private ViewRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimationVieHeader) {
    this.rootView = rootView;
    this.lottieAnimationVieHeader = lottieAnimationVieHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below so that the returned binding
    // wraps the header root and not the parent.
    View root = inflater.inflate(R.layout.view_refresh_header, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return; id still holds R.id.lottieAnimationVieHeader, so the exception
    // names that view.
    missingId: {
      id = R.id.lottieAnimationVieHeader;
      LottieAnimationView lottieAnimationVieHeader = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationVieHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ViewRefreshHeaderBinding((LinearLayout) rootView, lottieAnimationVieHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
