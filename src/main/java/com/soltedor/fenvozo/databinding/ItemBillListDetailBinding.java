/*
 * Binds the item_bill_list_detail layout, whose root ConstraintLayout holds a gold icon, a
 * TextViewNum for the gold value, and time and title text views. inflate creates the tree and
 * passes it to bind, which finds all four children in a fixed order and only then builds the
 * binding, so every public field is non-null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.TextViewNum;

public final class ItemBillListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextViewNum tvGoldValue;

  @NonNull
  public final RegularTextView tvTime;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public static ItemBillListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller owns the placement of the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching it to parent happens
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.item_bill_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBillListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGold, @NonNull TextViewNum tvGoldValue, @NonNull RegularTextView tvTime,
      @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.tvGoldValue = tvGoldValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBillListDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivGold, tvGoldValue, tvTime, tvTitle; if both ivGold and tvTime are missing, id
    // still holds ivGold's value when the break fires, so only the first absent view is named.
    missingId: {
      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tvGoldValue;
      TextViewNum tvGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBillListDetailBinding((ConstraintLayout) rootView, ivGold, tvGoldValue, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
