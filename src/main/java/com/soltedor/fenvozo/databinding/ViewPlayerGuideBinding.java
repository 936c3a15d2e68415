/*
 * Wraps the view_player_guide layout, holding its ConstraintLayout root, a BoldTextView and a
 * LottieAnimationView. The inflate overloads produce the view tree and hand it to bind, which
 * checks guide_tips first and then guideView, throwing a NullPointerException on the first one
 * that cannot be found.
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
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ViewPlayerGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView guideTips;

  @NonNull
  public final LottieAnimationView guideView;

  private ViewPlayerGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView guideTips, @NonNull LottieAnimationView guideView) {
    this.rootView = rootView;
    this.guideTips = guideTips;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_player_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id here is guide_tips while the field is guideTips; the other lookup's id
      // matches its field name.
      id = R.id.guide_tips;
      BoldTextView guideTips = ViewBindings.findChildViewById(rootView, id);
      if (guideTips == null) {
        break missingId;
      }

      id = R.id.guideView;
      LottieAnimationView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      return new ViewPlayerGuideBinding((ConstraintLayout) rootView, guideTips, guideView);
    }
    // For example, if guide_tips is present but guideView is not, id still holds R.id.guideView
    // from its last assignment, so the message names guideView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
