/*
 * Gives typed access to the views of the activity_recharge layout, whose root is a MultiStateView
 * holding a SmartRefreshLayout, a ThirdPayListView and several custom widget types. inflate builds
 * the tree and delegates to bind. bind checks thirteen child ids one by one and builds the
 * instance only when all are present; otherwise it throws, naming the first absent id.
 * multiStateView and rootView end up as the same object.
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
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.ThirdPayListView;
import com.soltedor.fenvozo.widget.recharge.RechargeGridWidget;
import com.soltedor.fenvozo.widget.recharge.RechargeSpecialWidget;
import com.soltedor.fenvozo.widget.recharge.VipWidget;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in multiStateView; both come from the same cast in bind.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clThirdPay;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RegularTextView tvHelp;

  @NonNull
  public final RegularTextView tvRestore;

  @NonNull
  public final ThirdPayListView vThirdPay;

  @NonNull
  public final View vThirdPayEmpty;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final RechargeGridWidget viewRechargeGrid;

  @NonNull
  public final RechargeSpecialWidget viewRechargeSpecial;

  @NonNull
  public final VipWidget viewSubscription;

  /**
   * Only assigns, because bind has already made sure every argument is non-null; rootView and
   * multiStateView receive the same reference.
   */
  private ActivityRechargeBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clThirdPay, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView ivBack, @NonNull MultiStateView multiStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RegularTextView tvHelp,
      @NonNull RegularTextView tvRestore, @NonNull ThirdPayListView vThirdPay,
      @NonNull View vThirdPayEmpty, @NonNull View vTop, @NonNull View vTopBg,
      @NonNull RechargeGridWidget viewRechargeGrid,
      @NonNull RechargeSpecialWidget viewRechargeSpecial, @NonNull VipWidget viewSubscription) {
    this.rootView = rootView;
    this.clThirdPay = clThirdPay;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.tvHelp = tvHelp;
    this.tvRestore = tvRestore;
    this.vThirdPay = vThirdPay;
    this.vThirdPayEmpty = vThirdPayEmpty;
    this.vTop = vTop;
    this.vTopBg = vTopBg;
    this.viewRechargeGrid = viewRechargeGrid;
    this.viewRechargeSpecial = viewRechargeSpecial;
    this.viewSubscription = viewSubscription;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation. Attachment happens through
   * addView, so the returned root is the inflated layout, not the parent. attachToParent true with
   * a null parent fails at addView.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With thirteen lookups in order, a layout lacking only viewSubscription still runs all twelve
    // earlier ones before leaving with id set to R.id.viewSubscription.
    missingId: {
      id = R.id.clThirdPay;
      ConstraintLayout clThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPay == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No id check here: the root itself is the MultiStateView, and findChildViewById would not
      // match the root, so it is cast. A different root type throws ClassCastException.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      RegularTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      RegularTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.vThirdPay;
      ThirdPayListView vThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPay == null) {
        break missingId;
      }

      id = R.id.vThirdPayEmpty;
      View vThirdPayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPayEmpty == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.viewRechargeGrid;
      RechargeGridWidget viewRechargeGrid = ViewBindings.findChildViewById(rootView, id);
      if (viewRechargeGrid == null) {
        break missingId;
      }

      id = R.id.viewRechargeSpecial;
      RechargeSpecialWidget viewRechargeSpecial = ViewBindings.findChildViewById(rootView, id);
      if (viewRechargeSpecial == null) {
        break missingId;
      }

      id = R.id.viewSubscription;
      VipWidget viewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast repeats the one above, so the rootView
      // and multiStateView arguments are one object.
      return new ActivityRechargeBinding((MultiStateView) rootView, clThirdPay, clTopBar, ivBack,
          multiStateView, refreshLayout, tvHelp, tvRestore, vThirdPay, vThirdPayEmpty, vTop, vTopBg,
          viewRechargeGrid, viewRechargeSpecial, viewSubscription);
    }
    // id still holds the first absent view's id; getResourceName maps it to a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
