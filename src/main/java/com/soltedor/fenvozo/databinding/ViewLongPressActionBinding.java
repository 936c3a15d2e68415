/*
 * Holds direct references to four children of the view_long_press_action layout and to its
 * ConstraintLayout root, so callers skip repeated view lookups. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks the children up in a fixed order and throws on the
 * first one absent. bind also works alone on a view inflated elsewhere. The fields are final and
 * set once, so the binding keeps pointing at the views found at bind time even if the hierarchy
 * later changes.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewLongPressActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView speedView;

  @NonNull
  public final RegularTextView tvSpeed;

  @NonNull
  public final View vLeftPadding;

  @NonNull
  public final View vRightPadding;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ViewLongPressActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView speedView, @NonNull RegularTextView tvSpeed,
      @NonNull View vLeftPadding, @NonNull View vRightPadding) {
    this.rootView = rootView;
    this.speedView = speedView;
    this.tvSpeed = tvSpeed;
    this.vLeftPadding = vLeftPadding;
    this.vRightPadding = vRightPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLongPressActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root element's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLongPressActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_long_press_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The exception names the first missing id in lookup order: if tvSpeed and vRightPadding are
   * both absent, only tvSpeed is reported.
   */
  @NonNull
  public static ViewLongPressActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.speedView;
      LottieAnimationView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      RegularTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.vLeftPadding;
      View vLeftPadding = ViewBindings.findChildViewById(rootView, id);
      if (vLeftPadding == null) {
        break missingId;
      }

      id = R.id.vRightPadding;
      View vRightPadding = ViewBindings.findChildViewById(rootView, id);
      if (vRightPadding == null) {
        break missingId;
      }

      return new ViewLongPressActionBinding((ConstraintLayout) rootView, speedView, tvSpeed,
          vLeftPadding, vRightPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
