/*
 * Gives typed, final references to the children of the dialog_recharge_off layout, among them a
 * LottieAnimationView from the Lottie library and several custom text and list views. Either
 * inflate method inflates the layout and passes its root to bind, which can also be called on a
 * root inflated elsewhere. bind finds every required child by id, stopping at the first one
 * missing and throwing with its resource name. Only when all are present does it call the private
 * constructor, so no field of a returned binding is null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldColorTextView;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.ThirdPayListView;

public final class DialogRechargeOffBinding implements ViewBinding {
  /**
   * Holds the root given to bind after the ConstraintLayout cast; getRoot returns this exact
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivColonMin;

  @NonNull
  public final ImageView ivColonSec;

  @NonNull
  public final ImageView ivRechargeOff;

  @NonNull
  public final ImageView ivRechargeOffTime;

  /**
   * Typed as ConstraintLayout despite its ll prefix; bind assigns the lookup result to this type,
   * so the layout must put this id on a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llRetainCounting;

  @NonNull
  public final LottieAnimationView lottieBuy;

  @NonNull
  public final RegularTextView tvAutoRenew;

  @NonNull
  public final BoldTextView tvHour;

  @NonNull
  public final BoldTextView tvInfo;

  @NonNull
  public final BoldTextView tvMin;

  @NonNull
  public final BoldTextView tvRechargeOff;

  @NonNull
  public final BoldTextView tvRechargeOffPrice;

  @NonNull
  public final RegularTextView tvRechargeOffPriceOr;

  @NonNull
  public final BoldTextView tvSec;

  @NonNull
  public final BoldColorTextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final ThirdPayListView vThirdPay;

  @NonNull
  public final View vTopPadding;

  /**
   * Reached only from bind, after every argument passed its null check; nothing is validated again
   * here.
   */
  private DialogRechargeOffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivColonMin, @NonNull ImageView ivColonSec,
      @NonNull ImageView ivRechargeOff, @NonNull ImageView ivRechargeOffTime,
      @NonNull ConstraintLayout llRetainCounting, @NonNull LottieAnimationView lottieBuy,
      @NonNull RegularTextView tvAutoRenew, @NonNull BoldTextView tvHour,
      @NonNull BoldTextView tvInfo, @NonNull BoldTextView tvMin,
      @NonNull BoldTextView tvRechargeOff, @NonNull BoldTextView tvRechargeOffPrice,
      @NonNull RegularTextView tvRechargeOffPriceOr, @NonNull BoldTextView tvSec,
      @NonNull BoldColorTextView tvTitle, @NonNull View vBg, @NonNull View vBtPadding,
      @NonNull ThirdPayListView vThirdPay, @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivColonMin = ivColonMin;
    this.ivColonSec = ivColonSec;
    this.ivRechargeOff = ivRechargeOff;
    this.ivRechargeOffTime = ivRechargeOffTime;
    this.llRetainCounting = llRetainCounting;
    this.lottieBuy = lottieBuy;
    this.tvAutoRenew = tvAutoRenew;
    this.tvHour = tvHour;
    this.tvInfo = tvInfo;
    this.tvMin = tvMin;
    this.tvRechargeOff = tvRechargeOff;
    this.tvRechargeOffPrice = tvRechargeOffPrice;
    this.tvRechargeOffPriceOr = tvRechargeOffPriceOr;
    this.tvSec = tvSec;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBtPadding = vBtPadding;
    this.vThirdPay = vThirdPay;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent and no
   * parent-derived layout params.
   */
  @NonNull
  public static DialogRechargeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the inflater would then return the parent rather than the
    // layout's own root, which bind needs as the tree to search and cast.
    View root = inflater.inflate(R.layout.dialog_recharge_off, parent, false);
    // Attaching is done here instead; with attachToParent true a null parent fails at addView, and
    // the view stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeOffBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is then reported.
    int id;
    // Lookups follow the field order and id is updated before each search, so when several
    // children are missing the message names only the first in this sequence, for example
    // ivColonMin before tvSec.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.ivRechargeOff;
      ImageView ivRechargeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeOff == null) {
        break missingId;
      }

      id = R.id.ivRechargeOffTime;
      ImageView ivRechargeOffTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeOffTime == null) {
        break missingId;
      }

      id = R.id.llRetainCounting;
      // The generic lookup casts its result to the type on the left, so a view with this id of
      // another class throws ClassCastException here instead of reaching the missing-view message.
      ConstraintLayout llRetainCounting = ViewBindings.findChildViewById(rootView, id);
      if (llRetainCounting == null) {
        break missingId;
      }

      id = R.id.lottieBuy;
      LottieAnimationView lottieBuy = ViewBindings.findChildViewById(rootView, id);
      if (lottieBuy == null) {
        break missingId;
      }

      id = R.id.tvAutoRenew;
      RegularTextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      id = R.id.tvHour;
      BoldTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      BoldTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMin;
      BoldTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvRechargeOff;
      BoldTextView tvRechargeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeOff == null) {
        break missingId;
      }

      id = R.id.tvRechargeOffPrice;
      BoldTextView tvRechargeOffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeOffPrice == null) {
        break missingId;
      }

      id = R.id.tvRechargeOffPriceOr;
      RegularTextView tvRechargeOffPriceOr = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeOffPriceOr == null) {
        break missingId;
      }

      id = R.id.tvSec;
      BoldTextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldColorTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.vThirdPay;
      ThirdPayListView vThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPay == null) {
        break missingId;
      }

      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty lookups, so a root of another class passes
      // every null check and fails at this cast.
      return new DialogRechargeOffBinding((ConstraintLayout) rootView, ivClose, ivColonMin,
          ivColonSec, ivRechargeOff, ivRechargeOffTime, llRetainCounting, lottieBuy, tvAutoRenew,
          tvHour, tvInfo, tvMin, tvRechargeOff, tvRechargeOffPrice, tvRechargeOffPriceOr, tvSec,
          tvTitle, vBg, vBtPadding, vThirdPay, vTopPadding);
    }
    // Resolves the numeric id to its full resource name, so the message carries a readable name,
    // for example one ending in id/vBg when that view is missing, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a layout without one of these children must catch
    // NullPointerException; the name in the message is the only detail on which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
