/*
 * Wraps the layout view_vod_play_page_subtitle_layer, whose root is itself a NewStrokedTextView.
 * As a result, getRoot and tvSubtitle return the same view and bind performs no child lookup.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.subtitle.NewStrokedTextView;

public final class ViewVodPlayPageSubtitleLayerBinding implements ViewBinding {
  @NonNull
  private final NewStrokedTextView rootView;

  /**
   * Same object as the root, set from the cast in bind.
   */
  @NonNull
  public final NewStrokedTextView tvSubtitle;

  private ViewVodPlayPageSubtitleLayerBinding(@NonNull NewStrokedTextView rootView,
      @NonNull NewStrokedTextView tvSubtitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public NewStrokedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVodPlayPageSubtitleLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodPlayPageSubtitleLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies LayoutParams; attaching is done next,
    // where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_vod_play_page_subtitle_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodPlayPageSubtitleLayerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null argument
    // into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    NewStrokedTextView tvSubtitle = (NewStrokedTextView) rootView;

    return new ViewVodPlayPageSubtitleLayerBinding((NewStrokedTextView) rootView, tvSubtitle);
  }
}
