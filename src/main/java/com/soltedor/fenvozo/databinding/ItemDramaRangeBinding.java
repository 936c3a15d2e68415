/*
 * Wraps a range tab layout whose root is a single BoldTextView. bind casts that root and stores
 * the same view as both rootView and tvRangeTab, so there is no id lookup and no missing-view
 * case.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemDramaRangeBinding implements ViewBinding {
  @NonNull
  private final BoldTextView rootView;

  @NonNull
  public final BoldTextView tvRangeTab;

  @NonNull
  public static ItemDramaRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_drama_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public BoldTextView getRoot() {
    return rootView;
  }

  private ItemDramaRangeBinding(@NonNull BoldTextView rootView,
      @NonNull BoldTextView tvRangeTab) {
    this.rootView = rootView;
    this.tvRangeTab = tvRangeTab;
  }

  @NonNull
  public static ItemDramaRangeBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BoldTextView.
    BoldTextView tvRangeTab = (BoldTextView) rootView;

    return new ItemDramaRangeBinding((BoldTextView) rootView, tvRangeTab);
  }
}
