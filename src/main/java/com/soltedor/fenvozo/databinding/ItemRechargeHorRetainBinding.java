/*
 * Gathers the sixteen required children of the item_recharge_hor_retain layout into final fields
 * on one object: three ImageViews, an AppCompatImageView, a Lottie animation view, three
 * ConstraintLayouts and eight text views. The inflate overloads create the tree and hand it to
 * bind, which is also the only route to the private constructor. bind resolves each child below
 * the root in a fixed order and throws at the first absent one. A returned binding therefore has
 * all seventeen references set.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRechargeHorRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivColonMin;

  @NonNull
  public final ImageView ivColonSec;

  /**
   * Typed narrower than the other images, so the view under this id must be an AppCompatImageView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivTimeIcon;

  @NonNull
  public final LottieAnimationView lavGuide;

  /**
   * Like llTag, typed as ConstraintLayout, so the view found for this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ConstraintLayout llRetainCounting;

  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final BoldTextView tvBonusValue;

  @NonNull
  public final BoldTextView tvCoinValue;

  @NonNull
  public final BoldTextView tvHour;

  @NonNull
  public final BoldTextView tvMin;

  @NonNull
  public final RegularTextView tvPriceValue;

  @NonNull
  public final BoldTextView tvSec;

  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public final RegularTextView tvTimeContent;

  /**
   * Private and fed only by bind after every lookup succeeds; many arguments share a type, such as
   * tvHour, tvMin and tvSec, so reordering them here or in bind's call would compile yet swap the
   * views.
   */
  private ItemRechargeHorRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivCoins,
      @NonNull ImageView ivColonMin, @NonNull ImageView ivColonSec,
      @NonNull AppCompatImageView ivTimeIcon, @NonNull LottieAnimationView lavGuide,
      @NonNull ConstraintLayout llRetainCounting, @NonNull ConstraintLayout llTag,
      @NonNull BoldTextView tvBonusValue, @NonNull BoldTextView tvCoinValue,
      @NonNull BoldTextView tvHour, @NonNull BoldTextView tvMin,
      @NonNull RegularTextView tvPriceValue, @NonNull BoldTextView tvSec,
      @NonNull RegularTextView tvTag, @NonNull RegularTextView tvTimeContent) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivCoins = ivCoins;
    this.ivColonMin = ivColonMin;
    this.ivColonSec = ivColonSec;
    this.ivTimeIcon = ivTimeIcon;
    this.lavGuide = lavGuide;
    this.llRetainCounting = llRetainCounting;
    this.llTag = llTag;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinValue = tvCoinValue;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvPriceValue = tvPriceValue;
    this.tvSec = tvSec;
    this.tvTag = tvTag;
    this.tvTimeContent = tvTimeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHorRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHorRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root, not the parent, which the cast in bind
    // relies on; the flag is then honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_hor_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHorRetainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first view that is missing.
    int id;
    missingId: {
      // Looked up below the root by id, not taken from the root itself.
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.ivColonMin;
      ImageView ivColonMin = ViewBindings.findChildViewById(rootView, id);
      if (ivColonMin == null) {
        break missingId;
      }

      id = R.id.ivColonSec;
      ImageView ivColonSec = ViewBindings.findChildViewById(rootView, id);
      if (ivColonSec == null) {
        break missingId;
      }

      id = R.id.ivTimeIcon;
      AppCompatImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.lavGuide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.llRetainCounting;
      ConstraintLayout llRetainCounting = ViewBindings.findChildViewById(rootView, id);
      if (llRetainCounting == null) {
        break missingId;
      }

      id = R.id.llTag;
      ConstraintLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      BoldTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvHour;
      BoldTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // With several absent views, the first in this order is named: if tvMin and tvSec are both
      // missing, the block breaks here at tvMin and tvSec is never looked up.
      id = R.id.tvMin;
      BoldTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      RegularTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvSec;
      BoldTextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RegularTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTimeContent;
      RegularTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      // Every reference passed here has passed its null check, matching the non-null annotations;
      // the root cast runs last, after the sixteen lookups.
      return new ItemRechargeHorRetainBinding((ConstraintLayout) rootView, clParent, ivCoins,
          ivColonMin, ivColonSec, ivTimeIcon, lavGuide, llRetainCounting, llTag, tvBonusValue,
          tvCoinValue, tvHour, tvMin, tvPriceValue, tvSec, tvTag, tvTimeContent);
    }
    // Only a break reaches this line, leaving id set to the lookup that failed; getResourceName
    // renders it as package:type/name, so for the example above the message ends in id/tvMin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
