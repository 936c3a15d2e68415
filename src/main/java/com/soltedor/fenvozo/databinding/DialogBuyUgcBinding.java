/*
 * Inflates or binds the buy-UGC dialog layout and keeps typed references to its required child
 * views in final fields. Both inflate overloads inflate the layout and then call bind, which looks
 * up each child by id in a fixed order. If every lookup succeeds, bind calls the private
 * constructor. If a lookup returns null, bind throws a NullPointerException naming the first
 * missing id. Once built, the binding only hands out the same view references; it holds no other
 * state.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.ThirdPayListView;

public final class DialogBuyUgcBinding implements ViewBinding {
  /**
   * Holds the same object as clGroup, because bind passes the root view for both, so getRoot() and
   * clGroup are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buyTipsArea;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final AppCompatImageView ivBuyUgcTips;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvBuyNow;

  @NonNull
  public final RegularTextView tvBuyTips;

  @NonNull
  public final RegularTextView tvBuyUgcTitle;

  @NonNull
  public final RegularTextView tvUgcBuyContent;

  @NonNull
  public final RegularTextView tvUgcBuyTips;

  @NonNull
  public final RegularTextView tvUgcName;

  @NonNull
  public final RegularTextView tvUgcSold;

  @NonNull
  public final ThirdPayListView vThirdPay;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field of a built binding is null.
   */
  private DialogBuyUgcBinding(@NonNull ConstraintLayout rootView, @NonNull View buyTipsArea,
      @NonNull CardView cardView, @NonNull ConstraintLayout clGroup,
      @NonNull AppCompatImageView ivBuyUgcTips, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView rivCover, @NonNull BoldTextView tvBuyNow,
      @NonNull RegularTextView tvBuyTips, @NonNull RegularTextView tvBuyUgcTitle,
      @NonNull RegularTextView tvUgcBuyContent, @NonNull RegularTextView tvUgcBuyTips,
      @NonNull RegularTextView tvUgcName, @NonNull RegularTextView tvUgcSold,
      @NonNull ThirdPayListView vThirdPay) {
    this.rootView = rootView;
    this.buyTipsArea = buyTipsArea;
    this.cardView = cardView;
    this.clGroup = clGroup;
    this.ivBuyUgcTips = ivBuyUgcTips;
    this.ivClose = ivClose;
    this.rivCover = rivCover;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyTips = tvBuyTips;
    this.tvBuyUgcTitle = tvBuyUgcTitle;
    this.tvUgcBuyContent = tvUgcBuyContent;
    this.tvUgcBuyTips = tvUgcBuyTips;
    this.tvUgcName = tvUgcName;
    this.tvUgcSold = tvUgcSold;
    this.vThirdPay = vThirdPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyUgcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no parent and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater use the parent's layout
    // params without attaching the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.dialog_buy_ugc, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyUgcBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Checks run in field order, so only the first missing view is reported; if both ivClose and
    // tvBuyNow are absent, the error names ivClose.
    missingId: {
      id = R.id.buyTipsArea;
      // The generic lookup casts to the declared type, so a view of the wrong class with this id
      // fails with a ClassCastException instead of the missing-view error.
      View buyTipsArea = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsArea == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.ivBuyUgcTips;
      AppCompatImageView ivBuyUgcTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyUgcTips == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      BoldTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvBuyTips;
      RegularTextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tvBuyUgcTitle;
      RegularTextView tvBuyUgcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyUgcTitle == null) {
        break missingId;
      }

      id = R.id.tvUgcBuyContent;
      RegularTextView tvUgcBuyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcBuyContent == null) {
        break missingId;
      }

      id = R.id.tvUgcBuyTips;
      RegularTextView tvUgcBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcBuyTips == null) {
        break missingId;
      }

      id = R.id.tvUgcName;
      RegularTextView tvUgcName = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcName == null) {
        break missingId;
      }

      id = R.id.tvUgcSold;
      RegularTextView tvUgcSold = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcSold == null) {
        break missingId;
      }

      id = R.id.vThirdPay;
      ThirdPayListView vThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPay == null) {
        break missingId;
      }

      // This line runs only when all thirteen lookups have returned non-null views.
      return new DialogBuyUgcBinding((ConstraintLayout) rootView, buyTipsArea, cardView, clGroup,
          ivBuyUgcTips, ivClose, rivCover, tvBuyNow, tvBuyTips, tvBuyUgcTitle, tvUgcBuyContent,
          tvUgcBuyTips, tvUgcName, tvUgcSold, vThirdPay);
    }
    // getResourceName returns the "package:type/entry" form, so a missing ivClose gives "Missing
    // required view with ID: com.soltedor.fenvozo:id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
