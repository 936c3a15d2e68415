/*
 * Gives typed access to the item_vip_buy_dialog layout: its ConstraintLayout root and five
 * required children. Both inflate overloads inflate the layout and then call bind. bind finds
 * cl_parent, tv_new_tag, tv_price_value, tv_vip_sub_title and tv_vip_title in that order and
 * builds the binding only when all are found. The first missing id stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.UbuntuBoldTextView;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

public final class ItemVipBuyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final UbuntuMediumTextView tvNewTag;

  @NonNull
  public final UbuntuMediumTextView tvPriceValue;

  @NonNull
  public final UbuntuRegularTextView tvVipSubTitle;

  /**
   * Declared as UbuntuBoldTextView, so the layout must use that class at tv_vip_title; a different
   * view class there fails in bind with ClassCastException.
   */
  @NonNull
  public final UbuntuBoldTextView tvVipTitle;

  private ItemVipBuyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull UbuntuMediumTextView tvNewTag,
      @NonNull UbuntuMediumTextView tvPriceValue, @NonNull UbuntuRegularTextView tvVipSubTitle,
      @NonNull UbuntuBoldTextView tvVipTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvNewTag = tvNewTag;
    this.tvPriceValue = tvPriceValue;
    this.tvVipSubTitle = tvVipSubTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, parent must be non-null for addView
    // to work.
    View root = inflater.inflate(R.layout.item_vip_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBuyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the throw below name the view. For example, a
      // layout lacking only tv_price_value leaves id at R.id.tv_price_value.
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      UbuntuMediumTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      UbuntuMediumTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_title;
      UbuntuRegularTextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      UbuntuBoldTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemVipBuyDialogBinding((ConstraintLayout) rootView, clParent, tvNewTag,
          tvPriceValue, tvVipSubTitle, tvVipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
