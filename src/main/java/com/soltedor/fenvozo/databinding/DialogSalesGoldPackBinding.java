/*
 * Maps the dialog_sales_gold_pack layout onto typed fields: a recharge container, a list, three
 * time text views, several images and plain views, and a nested binding for the gold_pack_surprise
 * include. Callers create it through an inflate overload, which inflates the tree, attaches it
 * when asked and then calls bind. bind resolves fifteen lookups in a fixed order, wrapping the
 * included view with IncludeGoldPackSurpriseBinding.bind straight after it is found. When a lookup
 * returns null, bind stops and throws a NullPointerException with that id's resource name; only a
 * complete set reaches the private constructor.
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
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogSalesGoldPackBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot exposes it for use as dialog
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecharge;

  /**
   * Not a widget but a nested binding, created from the view found under R.id.gold_pack_surprise,
   * so its own children are reached through this object.
   */
  @NonNull
  public final IncludeGoldPackSurpriseBinding goldPackSurprise;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopUpTo;

  @NonNull
  public final LinearLayout llTimeLeft;

  /**
   * The list view; this binding only holds the reference, and adapters or layout managers must be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView ryGoldPack;

  @NonNull
  public final BoldTextView tvBtHour;

  @NonNull
  public final BoldTextView tvBtMin;

  @NonNull
  public final BoldTextView tvBtSec;

  /**
   * Typed as plain View, so whatever view type has this id in the layout is accepted.
   */
  @NonNull
  public final View tvBtTips;

  @NonNull
  public final BoldTextView tvRechargeTitle;

  /**
   * vBg, vTopClose and vTopPadding are plain Views too, so only their presence is required, not a
   * particular type.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vTopClose;

  @NonNull
  public final View vTopPadding;

  private DialogSalesGoldPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecharge, @NonNull IncludeGoldPackSurpriseBinding goldPackSurprise,
      @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull ImageView ivTopBg,
      @NonNull ImageView ivTopUpTo, @NonNull LinearLayout llTimeLeft,
      @NonNull RecyclerView ryGoldPack, @NonNull BoldTextView tvBtHour,
      @NonNull BoldTextView tvBtMin, @NonNull BoldTextView tvBtSec, @NonNull View tvBtTips,
      @NonNull BoldTextView tvRechargeTitle, @NonNull View vBg, @NonNull View vTopClose,
      @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.clRecharge = clRecharge;
    this.goldPackSurprise = goldPackSurprise;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivTopBg = ivTopBg;
    this.ivTopUpTo = ivTopUpTo;
    this.llTimeLeft = llTimeLeft;
    this.ryGoldPack = ryGoldPack;
    this.tvBtHour = tvBtHour;
    this.tvBtMin = tvBtMin;
    this.tvBtSec = tvBtSec;
    this.tvBtTips = tvBtTips;
    this.tvRechargeTitle = tvRechargeTitle;
    this.vBg = vBg;
    this.vTopClose = vTopClose;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalesGoldPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root has no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesGoldPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root; the parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_sales_gold_pack, parent, false);
    // Manual attaching calls parent.addView, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalesGoldPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits on the first null lookup, and id still names that lookup when the
    // throw below runs; for example, if ivHelp is absent, clRecharge, the include and ivClose have
    // already been resolved, and the message names ivHelp.
    missingId: {
      id = R.id.clRecharge;
      ConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clRecharge == null) {
        break missingId;
      }

      id = R.id.gold_pack_surprise;
      // Looked up as a plain View because the included layout's root type is left to the nested
      // binding.
      View goldPackSurprise = ViewBindings.findChildViewById(rootView, id);
      if (goldPackSurprise == null) {
        break missingId;
      }
      // Wrapped before the remaining ids are checked, so an exception from the nested bind
      // propagates ahead of any missing-view error for ivClose and later views.
      IncludeGoldPackSurpriseBinding binding_goldPackSurprise = IncludeGoldPackSurpriseBinding.bind(goldPackSurprise);

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivTopUpTo;
      ImageView ivTopUpTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopUpTo == null) {
        break missingId;
      }

      id = R.id.llTimeLeft;
      LinearLayout llTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLeft == null) {
        break missingId;
      }

      id = R.id.ryGoldPack;
      // findChildViewById searches all descendants, so the list may sit at any depth below the
      // root.
      RecyclerView ryGoldPack = ViewBindings.findChildViewById(rootView, id);
      if (ryGoldPack == null) {
        break missingId;
      }

      id = R.id.tvBtHour;
      BoldTextView tvBtHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBtHour == null) {
        break missingId;
      }

      id = R.id.tvBtMin;
      BoldTextView tvBtMin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtMin == null) {
        break missingId;
      }

      id = R.id.tvBtSec;
      BoldTextView tvBtSec = ViewBindings.findChildViewById(rootView, id);
      if (tvBtSec == null) {
        break missingId;
      }

      id = R.id.tvBtTips;
      View tvBtTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBtTips == null) {
        break missingId;
      }

      id = R.id.tvRechargeTitle;
      BoldTextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vTopClose;
      View vTopClose = ViewBindings.findChildViewById(rootView, id);
      if (vTopClose == null) {
        break missingId;
      }

      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new DialogSalesGoldPackBinding((ConstraintLayout) rootView, clRecharge,
          binding_goldPackSurprise, ivClose, ivHelp, ivTopBg, ivTopUpTo, llTimeLeft, ryGoldPack,
          tvBtHour, tvBtMin, tvBtSec, tvBtTips, tvRechargeTitle, vBg, vTopClose, vTopPadding);
    }
    // getResourceName gives the readable name of the failing id; if several views are missing,
    // only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
