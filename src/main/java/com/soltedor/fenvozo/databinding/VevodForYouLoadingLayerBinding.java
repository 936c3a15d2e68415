/*
 * Binds a layout whose root is itself a LottieAnimationView, so no child lookup is needed. The
 * root is exposed twice, as getRoot() and as loadingView. Both inflate overloads end in bind.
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

public final class VevodForYouLoadingLayerBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  private VevodForYouLoadingLayerBinding(@NonNull LottieAnimationView rootView,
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
  public static VevodForYouLoadingLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the animation view unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VevodForYouLoadingLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vevod_for_you_loading_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VevodForYouLoadingLayerBinding bind(@NonNull View rootView) {
    // No lookup would touch rootView before the cast, so this explicit check makes a null root
    // fail with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a LottieAnimationView; any other view fails with a
    // ClassCastException.
    LottieAnimationView loadingView = (LottieAnimationView) rootView;

    return new VevodForYouLoadingLayerBinding((LottieAnimationView) rootView, loadingView);
  }
}
