/*
 * Wraps a layout whose root view is itself a `StrokeTextView`, with no child views bound. Both
 * `inflate` overloads build the view and hand it to `bind`, which casts the root.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.subtitle.StrokeTextView;

public final class ViewStrokeTextBinding implements ViewBinding {
  @NonNull
  private final StrokeTextView rootView;

  private ViewStrokeTextBinding(@NonNull StrokeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StrokeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStrokeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the view to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStrokeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to `false`, so the parent only supplies layout params; attaching is
    // done separately below. When `attachToParent` is `true`, `parent` must be non-null because
    // `addView` is called on it.
    View root = inflater.inflate(R.layout.view_stroke_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStrokeTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws `ClassCastException` if the root is not a `StrokeTextView`.
    return new ViewStrokeTextBinding((StrokeTextView) rootView);
  }
}
