/*
 * Wraps the item_sheets_data_list layout, whose root is a RegularTextView and also the one bound
 * view: inflate builds it, can attach it to a parent, and bind casts the root without any child
 * lookup.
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

public final class ItemSheetsDataListBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvContent;

  private ItemSheetsDataListBinding(@NonNull RegularTextView rootView,
      @NonNull RegularTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSheetsDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSheetsDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. With attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_sheets_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSheetsDataListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RegularTextView textRoot = (RegularTextView) rootView;
    // tvContent is the root itself, so both fields point to one view. A root of another class
    // fails the cast above with a ClassCastException.
    RegularTextView tvContent = textRoot;

    return new ItemSheetsDataListBinding((RegularTextView) rootView, tvContent);
  }
}
