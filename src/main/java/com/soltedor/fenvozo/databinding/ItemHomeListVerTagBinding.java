/*
 * Binds the item_home_list_ver_tag layout, which consists of one RegularTextView serving as both
 * root and tag. inflate hands that view to bind, which checks it for null and wraps it without
 * searching for children.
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

public final class ItemHomeListVerTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvTag;

  private ItemHomeListVerTagBinding(@NonNull RegularTextView rootView,
      @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListVerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListVerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_home_list_ver_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListVerTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a layout whose root is not a RegularTextView fails here with
    // ClassCastException.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemHomeListVerTagBinding((RegularTextView) rootView, tvTag);
  }
}
