/*
 * Holds typed references to the views of the include_video_bottom_unlock layout: twenty-two public
 * fields, one of which, rlAdArea, is the RelativeLayout root. Both inflate overloads inflate that
 * layout and pass the root to bind. bind searches for the twenty-one child ids in the alphabetical
 * order of their fields and casts the root for rlAdArea. It then builds the binding, or, on the
 * first id not found, throws a NullPointerException naming it. Every field is final and set once
 * in the private constructor, so a binding always reflects the view tree it was bound to.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

public final class IncludeVideoBottomUnlockBinding implements ViewBinding {
  /**
   * Root of the inflated layout; rlAdArea holds the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAdUnLock;

  @NonNull
  public final ConstraintLayout clAutoUnlock;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clUnLock;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAutoUnlock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Not a child: bind casts the root into this field, so changes made through it apply to the
   * whole view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlAdArea;

  @NonNull
  public final MediumBoldTv tvAdUnlock;

  @NonNull
  public final UbuntuRegularTextView tvAdUnlockChances;

  @NonNull
  public final UbuntuRegularTextView tvAutoUnlock;

  @NonNull
  public final UbuntuRegularTextView tvBalance;

  @NonNull
  public final UbuntuMediumTextView tvBalanceBonusValue;

  @NonNull
  public final UbuntuMediumTextView tvBalanceCoinValue;

  @NonNull
  public final MediumBoldTv tvConfirmUnlock;

  @NonNull
  public final UbuntuRegularTextView tvPrice;

  @NonNull
  public final UbuntuMediumTextView tvPriceValue;

  @NonNull
  public final View viewEmpty;

  /**
   * Private; instances come only from bind, after every lookup has returned non-null.
   */
  private IncludeVideoBottomUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAdUnLock, @NonNull ConstraintLayout clAutoUnlock,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clUnLock,
      @NonNull ImageView ivAd, @NonNull ImageView ivAutoUnlock, @NonNull ImageView ivClose,
      @NonNull ImageView ivLock, @NonNull ImageView ivReward, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlAdArea,
      @NonNull MediumBoldTv tvAdUnlock, @NonNull UbuntuRegularTextView tvAdUnlockChances,
      @NonNull UbuntuRegularTextView tvAutoUnlock, @NonNull UbuntuRegularTextView tvBalance,
      @NonNull UbuntuMediumTextView tvBalanceBonusValue,
      @NonNull UbuntuMediumTextView tvBalanceCoinValue, @NonNull MediumBoldTv tvConfirmUnlock,
      @NonNull UbuntuRegularTextView tvPrice, @NonNull UbuntuMediumTextView tvPriceValue,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clAdUnLock = clAdUnLock;
    this.clAutoUnlock = clAutoUnlock;
    this.clContent = clContent;
    this.clUnLock = clUnLock;
    this.ivAd = ivAd;
    this.ivAutoUnlock = ivAutoUnlock;
    this.ivClose = ivClose;
    this.ivLock = ivLock;
    this.ivReward = ivReward;
    this.llBalance = llBalance;
    this.llPrice = llPrice;
    this.rlAdArea = rlAdArea;
    this.tvAdUnlock = tvAdUnlock;
    this.tvAdUnlockChances = tvAdUnlockChances;
    this.tvAutoUnlock = tvAutoUnlock;
    this.tvBalance = tvBalance;
    this.tvBalanceBonusValue = tvBalanceBonusValue;
    this.tvBalanceCoinValue = tvBalanceCoinValue;
    this.tvConfirmUnlock = tvConfirmUnlock;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams, so its size depends on
   * the container the caller later adds it to.
   */
  @NonNull
  public static IncludeVideoBottomUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoBottomUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's RelativeLayout root rather than
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.include_video_bottom_unlock, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static IncludeVideoBottomUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every search, so a break leaves it naming the first missing view.
    // For example, if tv_balance is absent, the fourteen searches before it succeed, id is left as
    // R.id.tv_balance, and the break skips the constructor and goes to the throw.
    missingId: {
      id = R.id.cl_ad_un_lock;
      // findChildViewById has a generic return type, so the cast to the declared field type
      // happens at this assignment. A view in the layout whose class does not match the field's
      // type throws ClassCastException here, not the missing-id exception.
      ConstraintLayout clAdUnLock = ViewBindings.findChildViewById(rootView, id);
      if (clAdUnLock == null) {
        break missingId;
      }

      id = R.id.cl_auto_unlock;
      ConstraintLayout clAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clAutoUnlock == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_un_lock;
      ConstraintLayout clUnLock = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks before the next id is assigned; that is what keeps id pointing at
      // the view that failed.
      if (clUnLock == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_auto_unlock;
      ImageView ivAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoUnlock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // rlAdArea is the root itself, cast rather than searched for, and id is not reassigned. A
      // wrong root type raises a ClassCastException that is not routed to the missing-id message.
      RelativeLayout rlAdArea = (RelativeLayout) rootView;

      id = R.id.tv_ad_unlock;
      MediumBoldTv tvAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlock == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock_chances;
      // The three text view classes here differ by type only; each search must find a view of the
      // matching class, following the rule for typed lookups above.
      UbuntuRegularTextView tvAdUnlockChances = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlockChances == null) {
        break missingId;
      }

      id = R.id.tv_auto_unlock;
      UbuntuRegularTextView tvAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUnlock == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      UbuntuRegularTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_bonus_value;
      UbuntuMediumTextView tvBalanceBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusValue == null) {
        break missingId;
      }

      id = R.id.tv_balance_coin_value;
      UbuntuMediumTextView tvBalanceCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm_unlock;
      MediumBoldTv tvConfirmUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUnlock == null) {
        break missingId;
      }

      id = R.id.tv_price;
      UbuntuRegularTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      UbuntuMediumTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and rlAdArea are the
      // same instance.
      return new IncludeVideoBottomUnlockBinding((RelativeLayout) rootView, clAdUnLock, clAutoUnlock,
          clContent, clUnLock, ivAd, ivAutoUnlock, ivClose, ivLock, ivReward, llBalance, llPrice,
          rlAdArea, tvAdUnlock, tvAdUnlockChances, tvAutoUnlock, tvBalance, tvBalanceBonusValue,
          tvBalanceCoinValue, tvConfirmUnlock, tvPrice, tvPriceValue, viewEmpty);
    }
    // Only breaks reach this line. getResourceName turns the numeric id into its full resource
    // name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
