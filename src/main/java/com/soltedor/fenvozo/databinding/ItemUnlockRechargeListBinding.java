/*
 * Binds the item_unlock_recharge_list layout: the root ConstraintLayout, which is also exposed as
 * clParent, and seven children looked up by id, namely two ConstraintLayouts, four text views in
 * two font classes and a plain View. inflate feeds bind, and bind checks each child in declaration
 * order and gives up at the first missing one. The private constructor is reached only when all
 * seven are present.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemUnlockRechargeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RegularTextView tvBonusValue;

  @NonNull
  public final BoldTextView tvCoinValue;

  @NonNull
  public final BoldTextView tvDiscountRate;

  @NonNull
  public final RegularTextView tvPrice;

  @NonNull
  public final View viewSelectStatus;

  @NonNull
  public static ItemUnlockRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlockRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation instead of by the inflater, so the inflater
    // returns the layout's own root rather than the parent, and that root is what bind needs; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_unlock_recharge_list, parent, false);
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

  private ItemUnlockRechargeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoins, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clParent, @NonNull RegularTextView tvBonusValue,
      @NonNull BoldTextView tvCoinValue, @NonNull BoldTextView tvDiscountRate,
      @NonNull RegularTextView tvPrice, @NonNull View viewSelectStatus) {
    this.rootView = rootView;
    this.clCoins = clCoins;
    this.clContent = clContent;
    this.clParent = clParent;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinValue = tvCoinValue;
    this.tvDiscountRate = tvDiscountRate;
    this.tvPrice = tvPrice;
    this.viewSelectStatus = viewSelectStatus;
  }

  @NonNull
  public static ItemUnlockRechargeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.clCoins;
      ConstraintLayout clCoins = ViewBindings.findChildViewById(rootView, id);
      if (clCoins == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // clParent needs no lookup because it is the root. With the cast placed between lookups,
      // clCoins and clContent are checked before a wrong root type throws ClassCastException.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.tvBonusValue;
      RegularTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      BoldTextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RegularTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewSelectStatus;
      // viewSelectStatus is typed only as View, so any view class carrying this id is accepted.
      View viewSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectStatus == null) {
        break missingId;
      }

      return new ItemUnlockRechargeListBinding((ConstraintLayout) rootView, clCoins, clContent,
          clParent, tvBonusValue, tvCoinValue, tvDiscountRate, tvPrice, viewSelectStatus);
    }
    // Example: if tvPrice is absent, id was last set to R.id.tvPrice, so the message carries that
    // id's full resource name, and the later viewSelectStatus lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
