/*
 * Binds the item_ugc_tag layout, whose root is itself a RegularTextView, so getRoot and tvTag
 * return the same view and there are no children to look up.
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

public final class ItemUgcTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public static ItemUgcTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Freshly inflated views still go through bind, so the same type check applies to them.
    View root = inflater.inflate(R.layout.item_ugc_tag, parent, false);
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

  private ItemUgcTagBinding(@NonNull RegularTextView rootView, @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemUgcTagBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here and
    // reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemUgcTagBinding((RegularTextView) rootView, tvTag);
  }
}
