/*
 * Wraps the dialog_recharge_billing layout in a holder exposing eleven child views, one of which
 * is itself a nested binding for a loading layout. Both inflate overloads build the tree and pass
 * its root to bind. bind resolves the IDs in field order and wraps the loading view with
 * LayoutLoadingViewBinding.bind as soon as it is found. The holder is built only when every lookup
 * succeeds, and since its fields are final it always reflects the single tree it was bound to.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.ThirdPayListView;

public final class DialogRechargeBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * Holds the nested binding rather than the raw view; the loading layout's own views are reached
   * through it, and its bind runs during this class's bind.
   */
  @NonNull
  public final LayoutLoadingViewBinding loading;

  /**
   * bind requires rcvRecharge, rcvRechargeHor and rcvVipList, so the layout must contain all three
   * lists even when a caller shows only some of them.
   */
  @NonNull
  public final RecyclerView rcvRecharge;

  @NonNull
  public final RecyclerView rcvRechargeHor;

  @NonNull
  public final RecyclerView rcvVipList;

  @NonNull
  public final RegularTextView tvBalance;

  @NonNull
  public final RegularTextView tvBalanceBonusValue;

  @NonNull
  public final RegularTextView tvBalanceCoinValue;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final ThirdPayListView vThirdPay;

  private DialogRechargeBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBalance,
      @NonNull LayoutLoadingViewBinding loading, @NonNull RecyclerView rcvRecharge,
      @NonNull RecyclerView rcvRechargeHor, @NonNull RecyclerView rcvVipList,
      @NonNull RegularTextView tvBalance, @NonNull RegularTextView tvBalanceBonusValue,
      @NonNull RegularTextView tvBalanceCoinValue, @NonNull View vBtPadding,
      @NonNull ThirdPayListView vThirdPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBalance = llBalance;
    this.loading = loading;
    this.rcvRecharge = rcvRecharge;
    this.rcvRechargeHor = rcvRechargeHor;
    this.rcvVipList = rcvVipList;
    this.tvBalance = tvBalance;
    this.tvBalanceBonusValue = tvBalanceBonusValue;
    this.tvBalanceCoinValue = tvBalanceCoinValue;
    this.vBtPadding = vBtPadding;
    this.vThirdPay = vThirdPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned View is the layout root that bind expects; addView
    // then attaches it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_recharge_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBillingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.loading;
      // Typed as a plain View because only the nested binding is kept; if this ID is absent, the
      // error names loading rather than anything inside it.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested bind completes, or fails, before
      // rcvRecharge and the later views are checked.
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

      id = R.id.rcvRecharge;
      RecyclerView rcvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecharge == null) {
        break missingId;
      }

      id = R.id.rcvRechargeHor;
      RecyclerView rcvRechargeHor = ViewBindings.findChildViewById(rootView, id);
      if (rcvRechargeHor == null) {
        break missingId;
      }

      id = R.id.rcvVipList;
      RecyclerView rcvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipList == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      RegularTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceBonusValue;
      RegularTextView tvBalanceBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusValue == null) {
        break missingId;
      }

      id = R.id.tvBalanceCoinValue;
      RegularTextView tvBalanceCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoinValue == null) {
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

      // Passes binding_loading rather than the view that was found; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new DialogRechargeBillingBinding((ConstraintLayout) rootView, ivClose, llBalance,
          binding_loading, rcvRecharge, rcvRechargeHor, rcvVipList, tvBalance, tvBalanceBonusValue,
          tvBalanceCoinValue, vBtPadding, vThirdPay);
    }
    // For example, if every view up to tvBalance exists but tvBalanceBonusValue does not, id is
    // R.id.tvBalanceBonusValue and the message ends with its full resource name;
    // tvBalanceCoinValue, vBtPadding and vThirdPay go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
