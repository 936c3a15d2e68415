/*
 * Binds the twelve views with ids in the dialog_special_retain_charge_item layout to typed fields
 * under a ConstraintLayout root. Callers inflate through either inflate overload or pass an
 * existing root to bind, which checks each id in declaration order and throws a
 * NullPointerException naming the first one missing, so a returned instance has every field set.
 * Most text fields use the UbuntuRegularTextView, UbuntuMediumTextView and UbuntuBoldTextView
 * classes, and the view found under each id must be of the declared class or bind fails with
 * ClassCastException.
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
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.UbuntuBoldTextView;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

public final class DialogSpecialRetainChargeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAutoUnlock;

  @NonNull
  public final ImageView ivAutoUnlock;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBox;

  @NonNull
  public final UbuntuRegularTextView tvAutoUnlock;

  /**
   * tvBonusValue, tvCoinValue and tvPriceValue share UbuntuMediumTextView, so their positional
   * constructor arguments can be swapped without a compile error; bind's call order must match the
   * parameter order.
   */
  @NonNull
  public final UbuntuMediumTextView tvBonusValue;

  @NonNull
  public final UbuntuMediumTextView tvCoinValue;

  @NonNull
  public final UbuntuRegularTextView tvExpireTime;

  @NonNull
  public final UbuntuBoldTextView tvPercent;

  @NonNull
  public final UbuntuMediumTextView tvPriceValue;

  @NonNull
  public final MediumBoldTv tvTitle;

  @NonNull
  public static DialogSpecialRetainChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialRetainChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent, which bind
    // expects; parent, if given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_special_retain_charge_item, parent, false);
    // Attaching is done here instead; with attachToParent true a null parent makes addView throw a
    // NullPointerException.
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

  /**
   * Private, so bind is the only way to build an instance and no field can be null.
   */
  private DialogSpecialRetainChargeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoUnlock, @NonNull ImageView ivAutoUnlock,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivTopBox,
      @NonNull UbuntuRegularTextView tvAutoUnlock, @NonNull UbuntuMediumTextView tvBonusValue,
      @NonNull UbuntuMediumTextView tvCoinValue, @NonNull UbuntuRegularTextView tvExpireTime,
      @NonNull UbuntuBoldTextView tvPercent, @NonNull UbuntuMediumTextView tvPriceValue,
      @NonNull MediumBoldTv tvTitle) {
    this.rootView = rootView;
    this.clAutoUnlock = clAutoUnlock;
    this.ivAutoUnlock = ivAutoUnlock;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTopBox = ivTopBox;
    this.tvAutoUnlock = tvAutoUnlock;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinValue = tvCoinValue;
    this.tvExpireTime = tvExpireTime;
    this.tvPercent = tvPercent;
    this.tvPriceValue = tvPriceValue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSpecialRetainChargeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null result breaks out with id naming that view; for example, a missing ivClose
    // leaves id at R.id.ivClose after clAutoUnlock, ivAutoUnlock and ivBg were found, and the
    // eight later lookups never run.
    missingId: {
      id = R.id.clAutoUnlock;
      ConstraintLayout clAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clAutoUnlock == null) {
        break missingId;
      }

      id = R.id.ivAutoUnlock;
      ImageView ivAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoUnlock == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBox;
      ImageView ivTopBox = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBox == null) {
        break missingId;
      }

      id = R.id.tvAutoUnlock;
      UbuntuRegularTextView tvAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUnlock == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      UbuntuMediumTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      UbuntuMediumTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      UbuntuRegularTextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      UbuntuBoldTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      UbuntuMediumTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and runs only after all
      // twelve lookups succeed.
      return new DialogSpecialRetainChargeItemBinding((ConstraintLayout) rootView, clAutoUnlock,
          ivAutoUnlock, ivBg, ivClose, ivTopBox, tvAutoUnlock, tvBonusValue, tvCoinValue,
          tvExpireTime, tvPercent, tvPriceValue, tvTitle);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
