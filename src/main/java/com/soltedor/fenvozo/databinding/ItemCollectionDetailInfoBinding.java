/*
 * Binds the item_collection_detail_info layout, whose root is a ConstraintLayout, to a holder of
 * eighteen child views: a card, two data groups, three images, ten text views and two plain views.
 * inflate creates the tree and passes its root to bind, which looks up all eighteen by id in a
 * fixed order. bind either throws a NullPointerException naming the first view it cannot find or
 * hands all of them, with the root, to the private constructor. Every public field is therefore
 * non-null once an instance exists, and callers reach the views through these fields directly.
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

/**
 * None of the eighteen public fields or the private root can be reassigned after construction, so
 * a new layout tree needs a new bind call.
 */
public final class ItemCollectionDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clDataGroup1;

  @NonNull
  public final ConstraintLayout clDataGroup2;

  @NonNull
  public final AppCompatImageView ivIncomeHelp;

  @NonNull
  public final AppCompatImageView ivTitleAction;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvData1;

  @NonNull
  public final RegularTextView tvData2;

  @NonNull
  public final RegularTextView tvDataSubTitle;

  @NonNull
  public final RegularTextView tvDataSubTitle2;

  @NonNull
  public final RegularTextView tvDataTitle;

  @NonNull
  public final RegularTextView tvDataTitle2;

  /**
   * The two value fields are BoldTextView while the other text views are RegularTextView; a view
   * with these ids of an incompatible class fails the typed lookup with ClassCastException.
   */
  @NonNull
  public final BoldTextView tvDataValue1;

  @NonNull
  public final BoldTextView tvDataValue2;

  @NonNull
  public final RegularTextView tvNoData;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Typed as plain View, so a widget of any class with these ids satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Arguments arrive in the same order as the lookups in bind, and the constructor only stores
   * them, relying on bind to have rejected nulls.
   */
  private ItemCollectionDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clDataGroup1,
      @NonNull ConstraintLayout clDataGroup2, @NonNull AppCompatImageView ivIncomeHelp,
      @NonNull AppCompatImageView ivTitleAction, @NonNull AppCompatImageView rivCover,
      @NonNull RegularTextView tvData1, @NonNull RegularTextView tvData2,
      @NonNull RegularTextView tvDataSubTitle, @NonNull RegularTextView tvDataSubTitle2,
      @NonNull RegularTextView tvDataTitle, @NonNull RegularTextView tvDataTitle2,
      @NonNull BoldTextView tvDataValue1, @NonNull BoldTextView tvDataValue2,
      @NonNull RegularTextView tvNoData, @NonNull RegularTextView tvTitle, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clDataGroup1 = clDataGroup1;
    this.clDataGroup2 = clDataGroup2;
    this.ivIncomeHelp = ivIncomeHelp;
    this.ivTitleAction = ivTitleAction;
    this.rivCover = rivCover;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvDataSubTitle = tvDataSubTitle;
    this.tvDataSubTitle2 = tvDataSubTitle2;
    this.tvDataTitle = tvDataTitle;
    this.tvDataTitle2 = tvDataTitle2;
    this.tvDataValue1 = tvDataValue1;
    this.tvDataValue2 = tvDataValue2;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root receives no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the root uses parent's layout params without joining it; it joins
    // only through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionDetailInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that came back null;
      // with the first eight views present and tvDataSubTitle absent, the message names
      // tvDataSubTitle.
      id = R.id.cardView;
      // If several views are missing, only the earliest in this order is reported, so fixing one
      // can bring up the next on the following run.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clDataGroup1;
      ConstraintLayout clDataGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (clDataGroup1 == null) {
        break missingId;
      }

      id = R.id.clDataGroup2;
      ConstraintLayout clDataGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (clDataGroup2 == null) {
        break missingId;
      }

      id = R.id.ivIncomeHelp;
      AppCompatImageView ivIncomeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomeHelp == null) {
        break missingId;
      }

      id = R.id.ivTitleAction;
      AppCompatImageView ivTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAction == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvData1;
      RegularTextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tvData2;
      RegularTextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tvDataSubTitle;
      RegularTextView tvDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDataSubTitle2;
      RegularTextView tvDataSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      RegularTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvDataTitle2;
      RegularTextView tvDataTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle2 == null) {
        break missingId;
      }

      id = R.id.tvDataValue1;
      BoldTextView tvDataValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue1 == null) {
        break missingId;
      }

      id = R.id.tvDataValue2;
      BoldTextView tvDataValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue2 == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      RegularTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type passes all
      // eighteen lookups and then throws ClassCastException.
      return new ItemCollectionDetailInfoBinding((ConstraintLayout) rootView, cardView,
          clDataGroup1, clDataGroup2, ivIncomeHelp, ivTitleAction, rivCover, tvData1, tvData2,
          tvDataSubTitle, tvDataSubTitle2, tvDataTitle, tvDataTitle2, tvDataValue1, tvDataValue2,
          tvNoData, tvTitle, vLine, vLine2);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
