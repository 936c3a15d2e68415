/*
 * Binds a tag item whose whole layout is one RegularTextView, so the root itself serves as the tag
 * label. No child lookup takes place, and bind fails only when the root is null or of another
 * class.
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

public final class ItemHomeListGrid2TagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvTag;

  private ItemHomeListGrid2TagBinding(@NonNull RegularTextView rootView,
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
  public static ItemHomeListGrid2TagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListGrid2TagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_list_grid2_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListGrid2TagBinding bind(@NonNull View rootView) {
    // This is the only check: with no id lookups, no missing-id error can arise here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tag view is the root itself, so rootView and tvTag refer to the same object. A root of
    // any other class throws ClassCastException.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemHomeListGrid2TagBinding((RegularTextView) rootView, tvTag);
  }
}
