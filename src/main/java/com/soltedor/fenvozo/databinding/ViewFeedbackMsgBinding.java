/*
 * Wraps a layout whose root is a LottieAnimationView with no child views bound. Both inflate
 * overloads pass the inflated view to bind, which rejects null and casts it.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;

public final class ViewFeedbackMsgBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Stores the root as the only field; getRoot() returns it unchanged.
   */
  private ViewFeedbackMsgBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.view_feedback_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackMsgBinding bind(@NonNull View rootView) {
    // A null would pass the cast silently, so this check rejects it up front with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFeedbackMsgBinding((LottieAnimationView) rootView);
  }
}
