/*
 * Wraps the recharge finger-guide layout, whose only bound child is a Lottie animation view.
 * inflate() builds the tree and hands it to bind(), which either returns a binding with that view
 * or throws when it is absent.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;

public final class ViewRechargeGuideFingerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavGuide;

  private ViewRechargeGuideFingerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavGuide) {
    this.rootView = rootView;
    this.lavGuide = lavGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeGuideFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeGuideFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, with false for attachment. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_recharge_guide_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeGuideFingerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // With a single lookup, breaking out always reports lav_guide.
    missingId: {
      id = R.id.lav_guide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewRechargeGuideFingerBinding((ConstraintLayout) rootView, lavGuide);
    }
    // The missing id becomes its resource name inside a NullPointerException, so bind() never
    // returns a binding whose lavGuide is null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
