/*
 * Binds the item_sales_gold_pack layout, exposing sixteen child views as final fields on a
 * ConstraintLayout root. Either inflate overload inflates R.layout.item_sales_gold_pack and hands
 * the root to bind. bind resolves the sixteen ids one at a time in a fixed order and builds the
 * binding only when all are present. The first absent id aborts binding with a
 * NullPointerException that names it. Unlike bindings that alias the root in a field, the root
 * here is reached only through getRoot.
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

public final class ItemSalesGoldPackBinding implements ViewBinding {
  /**
   * The inflated root; no public field points to it, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDaysCoin;

  @NonNull
  public final ImageView ivInsCoin;

  @NonNull
  public final ImageView ivRechargeCoin;

  @NonNull
  public final ImageView ivRechargeTotalCoin;

  @NonNull
  public final BoldTextView tvDaysCoin;

  @NonNull
  public final RegularTextView tvDaysTag;

  @NonNull
  public final BoldTextView tvInsCoin;

  @NonNull
  public final RegularTextView tvInsTag;

  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final BoldTextView tvRechargeCoin;

  @NonNull
  public final BoldTextView tvRechargeTotalCoin;

  @NonNull
  public final BoldTextView tvTotalEnd;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vBuyBg;

  @NonNull
  public final View vLeftBg;

  @NonNull
  public final View vRightBg;

  /**
   * A ConstraintLayout found among the root's descendants, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout vTotalBg;

  private ItemSalesGoldPackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDaysCoin,
      @NonNull ImageView ivInsCoin, @NonNull ImageView ivRechargeCoin,
      @NonNull ImageView ivRechargeTotalCoin, @NonNull BoldTextView tvDaysCoin,
      @NonNull RegularTextView tvDaysTag, @NonNull BoldTextView tvInsCoin,
      @NonNull RegularTextView tvInsTag, @NonNull BoldTextView tvPrice,
      @NonNull BoldTextView tvRechargeCoin, @NonNull BoldTextView tvRechargeTotalCoin,
      @NonNull BoldTextView tvTotalEnd, @NonNull View vBuyBg, @NonNull View vLeftBg,
      @NonNull View vRightBg, @NonNull ConstraintLayout vTotalBg) {
    this.rootView = rootView;
    this.ivDaysCoin = ivDaysCoin;
    this.ivInsCoin = ivInsCoin;
    this.ivRechargeCoin = ivRechargeCoin;
    this.ivRechargeTotalCoin = ivRechargeTotalCoin;
    this.tvDaysCoin = tvDaysCoin;
    this.tvDaysTag = tvDaysTag;
    this.tvInsCoin = tvInsCoin;
    this.tvInsTag = tvInsTag;
    this.tvPrice = tvPrice;
    this.tvRechargeCoin = tvRechargeCoin;
    this.tvRechargeTotalCoin = tvRechargeTotalCoin;
    this.tvTotalEnd = tvTotalEnd;
    this.vBuyBg = vBuyBg;
    this.vLeftBg = vLeftBg;
    this.vRightBg = vRightBg;
    this.vTotalBg = vTotalBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesGoldPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is detached and has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesGoldPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // The manual addView below then attaches it, so attachToParent true with a null parent ends in
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_sales_gold_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesGoldPackBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here to the throw after the block, with id left on the view that
    // was not found. Finding all sixteen returns from inside the block.
    missingId: {
      id = R.id.ivDaysCoin;
      // Lookups run in field order, so the first absence wins. For example, if both tvPrice and
      // vBuyBg are missing, tvPrice is reported because it is checked first.
      ImageView ivDaysCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivDaysCoin == null) {
        break missingId;
      }

      id = R.id.ivInsCoin;
      ImageView ivInsCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivInsCoin == null) {
        break missingId;
      }

      id = R.id.ivRechargeCoin;
      ImageView ivRechargeCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeCoin == null) {
        break missingId;
      }

      id = R.id.ivRechargeTotalCoin;
      ImageView ivRechargeTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeTotalCoin == null) {
        break missingId;
      }

      id = R.id.tvDaysCoin;
      BoldTextView tvDaysCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysCoin == null) {
        break missingId;
      }

      id = R.id.tvDaysTag;
      RegularTextView tvDaysTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTag == null) {
        break missingId;
      }

      id = R.id.tvInsCoin;
      BoldTextView tvInsCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvInsCoin == null) {
        break missingId;
      }

      id = R.id.tvInsTag;
      RegularTextView tvInsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInsTag == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      BoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRechargeCoin;
      BoldTextView tvRechargeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCoin == null) {
        break missingId;
      }

      id = R.id.tvRechargeTotalCoin;
      BoldTextView tvRechargeTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTotalCoin == null) {
        break missingId;
      }

      id = R.id.tvTotalEnd;
      BoldTextView tvTotalEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEnd == null) {
        break missingId;
      }

      id = R.id.vBuyBg;
      // vBuyBg, vLeftBg and vRightBg are typed as View, so their lookups fail only when the id is
      // absent, never because of the view's class.
      View vBuyBg = ViewBindings.findChildViewById(rootView, id);
      if (vBuyBg == null) {
        break missingId;
      }

      id = R.id.vLeftBg;
      View vLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBg == null) {
        break missingId;
      }

      id = R.id.vRightBg;
      View vRightBg = ViewBindings.findChildViewById(rootView, id);
      if (vRightBg == null) {
        break missingId;
      }

      id = R.id.vTotalBg;
      // The assignment casts to ConstraintLayout, so a view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout vTotalBg = ViewBindings.findChildViewById(rootView, id);
      if (vTotalBg == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemSalesGoldPackBinding((ConstraintLayout) rootView, ivDaysCoin, ivInsCoin,
          ivRechargeCoin, ivRechargeTotalCoin, tvDaysCoin, tvDaysTag, tvInsCoin, tvInsTag, tvPrice,
          tvRechargeCoin, tvRechargeTotalCoin, tvTotalEnd, vBuyBg, vLeftBg, vRightBg, vTotalBg);
    }
    // Converts the failing int id into its package:id/name resource name, for example one ending
    // in id/vTotalBg, so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
