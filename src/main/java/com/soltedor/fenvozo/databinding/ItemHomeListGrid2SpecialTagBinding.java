/*
 * Binds the item_home_list_grid_2_special_tag layout, whose root is itself a single
 * RegularTextView. bind does no child lookup, so rootView and tvTag end up as the same view
 * object, and text set through either field shows on the one tag.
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

public final class ItemHomeListGrid2SpecialTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvTag;

  private ItemHomeListGrid2SpecialTagBinding(@NonNull RegularTextView rootView,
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
  public static ItemHomeListGrid2SpecialTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListGrid2SpecialTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_list_grid_2_special_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListGrid2SpecialTagBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but that annotation is not enforced at runtime, so this
    // check gives a null argument a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RegularTextView.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemHomeListGrid2SpecialTagBinding((RegularTextView) rootView, tvTag);
  }
}
