/*
 * Inflates or binds the buy-VIP dialog layout and keeps typed references to its required child
 * views, including a nested binding for the included loading view. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each id in a fixed order and builds the
 * loading sub-binding from its found view. It then calls the private constructor, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MaxHeightScrollView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.ThirdPayListView;

public final class DialogBuyVipBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike the child fields, it is the cast root view itself and never
   * comes from a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clThirdPay;

  @NonNull
  public final ImageView ivBuyBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * This field is a child binding, not a view: it is created from the included view found under
   * R.id.loading, so its own views are reached through it.
   */
  @NonNull
  public final LayoutLoadingViewBinding loading;

  @NonNull
  public final RecyclerView rcvVipList;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final RegularTextView tvTips2;

  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final ThirdPayListView vThirdPay;

  private DialogBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clThirdPay, @NonNull ImageView ivBuyBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopBg, @NonNull LayoutLoadingViewBinding loading,
      @NonNull RecyclerView rcvVipList, @NonNull MaxHeightScrollView scrollView,
      @NonNull RegularTextView tvTips2, @NonNull ImageView tvTitle, @NonNull View vBtPadding,
      @NonNull ThirdPayListView vThirdPay) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clThirdPay = clThirdPay;
    this.ivBuyBg = ivBuyBg;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.loading = loading;
    this.rcvVipList = rcvVipList;
    this.scrollView = scrollView;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.vBtPadding = vBtPadding;
    this.vThirdPay = vThirdPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but never attaches here; attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The first missing id in this order is the one reported; if both ivTopBg and vThirdPay are
    // absent, the message names ivTopBg.
    missingId: {
      id = R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.clThirdPay;
      ConstraintLayout clThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPay == null) {
        break missingId;
      }

      id = R.id.ivBuyBg;
      ImageView ivBuyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The sub-binding is built as soon as its view is found, before the later checks run.
      // Anything thrown by LayoutLoadingViewBinding.bind is not caught here and skips the
      // missing-id message below.
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

      id = R.id.rcvVipList;
      RecyclerView rcvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      RegularTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The declared ImageView type is applied through the lookup's generic cast, so a view of
      // another class with this id raises a ClassCastException.
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when every lookup has succeeded; the root is cast to ConstraintLayout, so a
      // different root class throws a ClassCastException here.
      return new DialogBuyVipBinding((ConstraintLayout) rootView, clBg, clThirdPay, ivBuyBg, ivClose,
          ivTopBg, binding_loading, rcvVipList, scrollView, tvTips2, tvTitle, vBtPadding, vThirdPay);
    }
    // The id left by the failed check is turned into its full resource name, for example
    // "com.soltedor.fenvozo:id/clBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
