/*
 * Binds a layout whose only view is its root ContentLoadingProgressBar. The binding therefore
 * holds no child fields, and getRoot() is the only accessor. Both inflate overloads end in bind.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;

public final class VevodShortVideoLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final ContentLoadingProgressBar rootView;

  private VevodShortVideoLoadingMoreBinding(@NonNull ContentLoadingProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContentLoadingProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static VevodShortVideoLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the progress bar unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VevodShortVideoLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the bar is added to parent only when attachToParent is true,
    // and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.vevod_short_video_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VevodShortVideoLoadingMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After the null test the cast is the only check: a root of any other type fails with a
    // ClassCastException.
    return new VevodShortVideoLoadingMoreBinding((ContentLoadingProgressBar) rootView);
  }
}
