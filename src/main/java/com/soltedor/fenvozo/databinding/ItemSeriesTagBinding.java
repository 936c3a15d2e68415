/*
 * Wraps the item_series_tag layout, whose root is itself the only bound view: inflate builds it,
 * can add it to a parent, and bind casts the root to RegularTextView without searching for any
 * child.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSeriesTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvSeriesTag;

  private ItemSeriesTagBinding(@NonNull RegularTextView rootView,
      @NonNull RegularTextView tvSeriesTag) {
    this.rootView = rootView;
    this.tvSeriesTag = tvSeriesTag;
  }

  @Override
  @NonNull
  public RegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesTagBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException naming the parameter, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RegularTextView textRoot = (RegularTextView) rootView;
    // tvSeriesTag and rootView end up as the same object, so changes through either field affect
    // one view. A root of another class fails the cast above with a ClassCastException.
    RegularTextView tvSeriesTag = textRoot;

    return new ItemSeriesTagBinding((RegularTextView) rootView, tvSeriesTag);
  }
}
