/*
 * Gives typed access to the views of the activity_bill layout, whose root is a MultiStateView.
 * inflate builds the view tree and passes its root to bind. bind looks up nineteen views by id in
 * a fixed order and stores them, together with the root, in a new immutable instance. The root is
 * held twice, as rootView and as multiStateView, both the same object. A missing view stops bind
 * with a NullPointerException naming that view's id, so a returned binding never holds a null
 * view.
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
import com.kennyc.view.MultiStateView;

public final class ActivityBillBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this field and multiStateView to the same MultiStateView
   * object.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clAutoUnlock;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clBonusExpiredDate;

  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final ConstraintLayout clSpendingHistory;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTopUpHistory;

  @NonNull
  public final ImageView ivAutoUnlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivCoin;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RegularTextView tvBonus;

  @NonNull
  public final BoldTextView tvBonusValue;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final BoldTextView tvCoinValue;

  @NonNull
  public final BoldTextView tvRecharge;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTop;

  /**
   * Private so that instances come only from bind, once every lookup has produced a non-null view
   * and the root has passed its cast.
   */
  private ActivityBillBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clAutoUnlock, @NonNull ConstraintLayout clBonus,
      @NonNull ConstraintLayout clBonusExpiredDate, @NonNull ConstraintLayout clCoins,
      @NonNull ConstraintLayout clSpendingHistory, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clTopUpHistory, @NonNull ImageView ivAutoUnlock,
      @NonNull ImageView ivBack, @NonNull ImageView ivBonus, @NonNull ImageView ivCoin,
      @NonNull MultiStateView multiStateView, @NonNull RegularTextView tvBonus,
      @NonNull BoldTextView tvBonusValue, @NonNull RegularTextView tvCoin,
      @NonNull BoldTextView tvCoinValue, @NonNull BoldTextView tvRecharge,
      @NonNull BoldTextView tvTitle, @NonNull View vLine, @NonNull View vTop) {
    this.rootView = rootView;
    this.clAutoUnlock = clAutoUnlock;
    this.clBonus = clBonus;
    this.clBonusExpiredDate = clBonusExpiredDate;
    this.clCoins = clCoins;
    this.clSpendingHistory = clSpendingHistory;
    this.clTop = clTop;
    this.clTopUpHistory = clTopUpHistory;
    this.ivAutoUnlock = ivAutoUnlock;
    this.ivBack = ivBack;
    this.ivBonus = ivBonus;
    this.ivCoin = ivCoin;
    this.multiStateView = multiStateView;
    this.tvBonus = tvBonus;
    this.tvBonusValue = tvBonusValue;
    this.tvCoin = tvCoin;
    this.tvCoinValue = tvCoinValue;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent, when given, only shapes the root's layout
    // params. Attaching happens below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still set to the id that was not found.
    missingId: {
      // Lookups follow the alphabetical order of the fields, so when several views are missing
      // only the first is reported. For example, with both tvCoin and vLine absent, the loop stops
      // at tvCoin and the message names it; vLine is never tried.
      id = R.id.clAutoUnlock;
      ConstraintLayout clAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clAutoUnlock == null) {
        break missingId;
      }

      id = R.id.clBonus;
      ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBonus == null) {
        break missingId;
      }

      id = R.id.clBonusExpiredDate;
      ConstraintLayout clBonusExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (clBonusExpiredDate == null) {
        break missingId;
      }

      id = R.id.clCoins;
      ConstraintLayout clCoins = ViewBindings.findChildViewById(rootView, id);
      if (clCoins == null) {
        break missingId;
      }

      id = R.id.clSpendingHistory;
      ConstraintLayout clSpendingHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSpendingHistory == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clTopUpHistory;
      ConstraintLayout clTopUpHistory = ViewBindings.findChildViewById(rootView, id);
      if (clTopUpHistory == null) {
        break missingId;
      }

      id = R.id.ivAutoUnlock;
      ImageView ivAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoUnlock == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // The root is reused rather than searched for, so there is no null check here and id keeps
      // the value from the previous lookup. A root that is not a MultiStateView fails this cast
      // with ClassCastException before any later lookup runs.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.tvBonus;
      RegularTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      BoldTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      RegularTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      BoldTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the first argument and multiStateView
      // refer to one object.
      return new ActivityBillBinding((MultiStateView) rootView, clAutoUnlock, clBonus,
          clBonusExpiredDate, clCoins, clSpendingHistory, clTop, clTopUpHistory, ivAutoUnlock,
          ivBack, ivBonus, ivCoin, multiStateView, tvBonus, tvBonusValue, tvCoin, tvCoinValue,
          tvRecharge, tvTitle, vLine, vTop);
    }
    // getResourceName converts the numeric id into its package:type/name form so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
