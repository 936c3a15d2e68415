/*
 * Binds the item_series_lan_tag layout, whose root is the only view and is a RegularTextView. bind
 * does no lookup by id: it casts the root and stores it as both rootView and tvSeriesTag.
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

public final class ItemSeriesLanTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  /**
   * Same object as rootView and getRoot, since bind passes the one cast root twice.
   */
  @NonNull
  public final RegularTextView tvSeriesTag;

  private ItemSeriesLanTagBinding(@NonNull RegularTextView rootView,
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
  public static ItemSeriesLanTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesLanTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root passed to bind is the RegularTextView itself;
    // attaching follows only if requested.
    View root = inflater.inflate(R.layout.item_series_lan_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesLanTagBinding bind(@NonNull View rootView) {
    // The only failure reported by name, since this binding searches no children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RegularTextView tvSeriesTag = (RegularTextView) rootView;

    return new ItemSeriesLanTagBinding((RegularTextView) rootView, tvSeriesTag);
  }
}
