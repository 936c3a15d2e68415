/*
 * Wraps the vevod_loading_layer layout, whose root is a single LottieAnimationView. loadingView
 * and the root are the same object. Both inflate overloads end in bind, which only checks for null
 * and casts.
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

public final class VevodLoadingLayerBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  private VevodLoadingLayerBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static VevodLoadingLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VevodLoadingLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; it is attached to parent when attachToParent
    // is true, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.vevod_loading_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VevodLoadingLayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same reference is stored in both fields, so changes made through loadingView show on
    // getRoot().
    LottieAnimationView loadingView = (LottieAnimationView) rootView;

    return new VevodLoadingLayerBinding((LottieAnimationView) rootView, loadingView);
  }
}
