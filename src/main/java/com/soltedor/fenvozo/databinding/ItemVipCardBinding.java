/*
 * Gives typed access to the item_vip_card layout: a ConstraintLayout root holding three nested
 * ConstraintLayouts, one AppCompatImageView and eight text views. Callers get a binding either
 * from inflate, which builds the layout and forwards its root, or from bind on a view they already
 * hold; both routes run the same twelve id lookups. Lookups go in field order and stop at the
 * first missing child, whose resource name goes into a NullPointerException, so a binding either
 * holds all twelve references or is never created. The fields are public and final, read directly
 * by callers.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemVipCardBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns this same object, typed as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final AppCompatImageView ivTimeIcon;

  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final RegularTextView tvAutoRenew;

  @NonNull
  public final RegularTextView tvNewTag;

  @NonNull
  public final RegularTextView tvOriginalPrice;

  @NonNull
  public final RegularTextView tvPriceUnit;

  @NonNull
  public final BoldTextView tvPriceValue;

  @NonNull
  public final RegularTextView tvTimeContent;

  @NonNull
  public final RegularTextView tvVipSubTitle;

  @NonNull
  public final BoldTextView tvVipTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ItemVipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPrice,
      @NonNull AppCompatImageView ivTimeIcon, @NonNull ConstraintLayout llTag,
      @NonNull RegularTextView tvAutoRenew, @NonNull RegularTextView tvNewTag,
      @NonNull RegularTextView tvOriginalPrice, @NonNull RegularTextView tvPriceUnit,
      @NonNull BoldTextView tvPriceValue, @NonNull RegularTextView tvTimeContent,
      @NonNull RegularTextView tvVipSubTitle, @NonNull BoldTextView tvVipTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPrice = clPrice;
    this.ivTimeIcon = ivTimeIcon;
    this.llTag = llTag;
    this.tvAutoRenew = tvAutoRenew;
    this.tvNewTag = tvNewTag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPriceValue = tvPriceValue;
    this.tvTimeContent = tvTimeContent;
    this.tvVipSubTitle = tvVipSubTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root's layout_ attributes
    // from the XML are dropped until the caller attaches it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachToParent is honoured by the addView call
    // below instead, which fails if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.item_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Leaving this block by break means a lookup failed; falling through is impossible because the
    // block ends in a return.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.ivTimeIcon;
      AppCompatImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.llTag;
      ConstraintLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tvAutoRenew;
      RegularTextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      // Example: if tvNewTag is absent, id equals R.id.tvNewTag when the break runs and the six
      // lookups after it never execute.
      id = R.id.tvNewTag;
      RegularTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      RegularTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      RegularTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      BoldTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvTimeContent;
      RegularTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tvVipSubTitle;
      RegularTextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      BoldTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout; any other View
      // type raises ClassCastException.
      return new ItemVipCardBinding((ConstraintLayout) rootView, clContent, clPrice, ivTimeIcon,
          llTag, tvAutoRenew, tvNewTag, tvOriginalPrice, tvPriceUnit, tvPriceValue, tvTimeContent,
          tvVipSubTitle, tvVipTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // so the exception text shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
