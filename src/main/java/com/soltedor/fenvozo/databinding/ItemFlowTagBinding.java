/*
 * Inflates the item_flow_tag layout, whose top view is itself a RegularTextView, and exposes that
 * single view both as the root and as tvTag. bind does no id lookup at all; it only checks for
 * null and casts.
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

public final class ItemFlowTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public static ItemFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RegularTextView getRoot() {
    return rootView;
  }

  private ItemFlowTagBinding(@NonNull RegularTextView rootView, @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemFlowTagBinding bind(@NonNull View rootView) {
    // The only missing-view check here: a null argument throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a RegularTextView. tvTag and
    // rootView end up the same object.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemFlowTagBinding((RegularTextView) rootView, tvTag);
  }
}
