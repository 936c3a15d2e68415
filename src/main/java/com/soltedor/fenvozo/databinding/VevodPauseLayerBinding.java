/*
 * Binds a layout consisting of a single ImageView, exposed both as getRoot() and as ivPlayState.
 * Both inflate overloads end in bind, which checks for null and casts without any child lookup.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;

public final class VevodPauseLayerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPlayState;

  private VevodPauseLayerBinding(@NonNull ImageView rootView, @NonNull ImageView ivPlayState) {
    this.rootView = rootView;
    this.ivPlayState = ivPlayState;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VevodPauseLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the image view is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VevodPauseLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView runs just when attachToParent is true.
    View root = inflater.inflate(R.layout.vevod_pause_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VevodPauseLayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be an ImageView; any other view fails with a
    // ClassCastException.
    ImageView ivPlayState = (ImageView) rootView;

    return new VevodPauseLayerBinding((ImageView) rootView, ivPlayState);
  }
}
