/*
 * Maps the item_vip_card_dialog_v_3_0_0 layout onto typed fields: a ConstraintLayout root, one
 * nested ConstraintLayout, two ImageViews and ten text views of three widget classes. inflate
 * builds the layout from a LayoutInflater and passes its root on to bind; bind can also be called
 * directly on a view that already has these children. bind performs thirteen lookups in a fixed
 * order, each recording its id first, and on the first miss converts that id to its resource name
 * and throws a NullPointerException. A successful bind fills every field once through the private
 * constructor, and nothing changes them afterwards.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.RotateBoldTextView;

/**
 * Instances exist only through inflate or bind, since the constructor is private and every field
 * is final.
 */
public final class ItemVipCardDialogV300Binding implements ViewBinding {
  /**
   * The root itself is not looked up by id; bind receives it directly and only casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final RegularTextView tvBonusInstantly;

  @NonNull
  public final RegularTextView tvBonusObtain;

  @NonNull
  public final BoldTextView tvBonusValue;

  @NonNull
  public final RegularTextView tvCoinInstantly;

  @NonNull
  public final RegularTextView tvCoinObtain;

  @NonNull
  public final BoldTextView tvCoinValue;

  @NonNull
  public final RotateBoldTextView tvPercent;

  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final BoldTextView tvTotalGet;

  @NonNull
  public final RegularTextView tvTotalTag;

  /**
   * Reached only from bind after all thirteen lookups returned non-null views, so each parameter
   * is guaranteed present.
   */
  private ItemVipCardDialogV300Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBonus, @NonNull ImageView ivCoin,
      @NonNull RegularTextView tvBonusInstantly, @NonNull RegularTextView tvBonusObtain,
      @NonNull BoldTextView tvBonusValue, @NonNull RegularTextView tvCoinInstantly,
      @NonNull RegularTextView tvCoinObtain, @NonNull BoldTextView tvCoinValue,
      @NonNull RotateBoldTextView tvPercent, @NonNull BoldTextView tvPrice,
      @NonNull BoldTextView tvTotalGet, @NonNull RegularTextView tvTotalTag) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBonus = ivBonus;
    this.ivCoin = ivCoin;
    this.tvBonusInstantly = tvBonusInstantly;
    this.tvBonusObtain = tvBonusObtain;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinInstantly = tvCoinInstantly;
    this.tvCoinObtain = tvCoinObtain;
    this.tvCoinValue = tvCoinValue;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvTotalGet = tvTotalGet;
    this.tvTotalTag = tvTotalTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardDialogV300Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardDialogV300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_card_dialog_v_3_0_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardDialogV300Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The label lets any failed lookup jump straight to the error path while id still holds the id
    // that was being searched for.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivBonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvBonusInstantly;
      RegularTextView tvBonusInstantly = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusInstantly == null) {
        break missingId;
      }

      id = R.id.tvBonusObtain;
      RegularTextView tvBonusObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusObtain == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      BoldTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoinInstantly;
      RegularTextView tvCoinInstantly = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinInstantly == null) {
        break missingId;
      }

      id = R.id.tvCoinObtain;
      RegularTextView tvCoinObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinObtain == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      // Example: if tvPercent is missing, ten lookups have already succeeded, id equals
      // R.id.tvPercent at the break, and tvPrice, tvTotalGet and tvTotalTag are never searched.
      id = R.id.tvPercent;
      RotateBoldTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      BoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalGet;
      BoldTextView tvTotalGet = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGet == null) {
        break missingId;
      }

      id = R.id.tvTotalTag;
      RegularTextView tvTotalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTag == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other View type raises
      // ClassCastException here instead of the NullPointerException below.
      return new ItemVipCardDialogV300Binding((ConstraintLayout) rootView, clContent, ivBonus,
          ivCoin, tvBonusInstantly, tvBonusObtain, tvBonusValue, tvCoinInstantly, tvCoinObtain,
          tvCoinValue, tvPercent, tvPrice, tvTotalGet, tvTotalTag);
    }
    // Only the break path reaches this line; getResourceName turns the recorded numeric id into
    // its readable resource name, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
