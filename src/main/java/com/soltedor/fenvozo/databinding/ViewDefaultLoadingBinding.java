/*
 * Wraps a layout whose root is a single LottieAnimationView with no child lookups. Both inflate
 * overloads create the view and pass it to bind, which only checks for null and casts.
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

public final class ViewDefaultLoadingBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * The root is the only view held; getRoot() returns it typed as LottieAnimationView.
   */
  private ViewDefaultLoadingBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.view_default_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultLoadingBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so this check is what stops a binding from being built
    // around a null root. A non-null root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDefaultLoadingBinding((LottieAnimationView) rootView);
  }
}
