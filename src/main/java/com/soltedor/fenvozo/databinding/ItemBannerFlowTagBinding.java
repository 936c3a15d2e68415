/*
 * Binds the item_banner_flow_tag layout, whose root is itself a single RegularTextView, so no
 * child lookup is needed.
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

public final class ItemBannerFlowTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  /**
   * Refers to the same object as rootView, since the tag text view is the whole layout.
   */
  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public static ItemBannerFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerFlowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_flow_tag, parent, false);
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

  private ItemBannerFlowTagBinding(@NonNull RegularTextView rootView,
      @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemBannerFlowTagBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the id lookups that bindings with children use; a null root
    // fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a RegularTextView.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemBannerFlowTagBinding((RegularTextView) rootView, tvTag);
  }
}
