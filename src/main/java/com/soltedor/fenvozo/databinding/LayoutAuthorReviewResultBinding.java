/*
 * Binds the layout_author_review_result layout, keeping its ConstraintLayout root and seventeen
 * child views as final fields for direct access. Inflating through either inflate method and
 * binding an existing tree both finish in bind. bind searches for each child by id in field order
 * and builds the instance only once all of them are found. A missing child stops the search there
 * and raises a NullPointerException carrying that child's resource name, so an instance never
 * holds a null reference.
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

public final class LayoutAuthorReviewResultBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns this exact
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each child is typed by the class the layout declares for it. bgArea, vLine, vLine0, vLine1 and
   * vTopPadding are plain View; the rest are CardView, AppCompatImageView, RegularTextView or
   * BoldTextView.
   */
  @NonNull
  public final View bgArea;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivResultLogo;

  @NonNull
  public final RegularTextView tvAccount;

  @NonNull
  public final RegularTextView tvAccountValue;

  @NonNull
  public final RegularTextView tvCountry;

  @NonNull
  public final RegularTextView tvCountryValue;

  @NonNull
  public final RegularTextView tvFailedInfo;

  @NonNull
  public final BoldTextView tvReset;

  @NonNull
  public final RegularTextView tvResultTips;

  @NonNull
  public final RegularTextView tvType;

  @NonNull
  public final RegularTextView tvTypeValue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vTopPadding;

  /**
   * Receives the seventeen children in the same order bind finds them. Neighbours such as the
   * RegularTextView run from tvAccount to tvFailedInfo share a type, so swapping two of those
   * arguments would still compile. Any change must keep bind's call aligned with this parameter
   * order.
   */
  private LayoutAuthorReviewResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bgArea,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivResultLogo, @NonNull RegularTextView tvAccount,
      @NonNull RegularTextView tvAccountValue, @NonNull RegularTextView tvCountry,
      @NonNull RegularTextView tvCountryValue, @NonNull RegularTextView tvFailedInfo,
      @NonNull BoldTextView tvReset, @NonNull RegularTextView tvResultTips,
      @NonNull RegularTextView tvType, @NonNull RegularTextView tvTypeValue, @NonNull View vLine,
      @NonNull View vLine0, @NonNull View vLine1, @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.ivResultLogo = ivResultLogo;
    this.tvAccount = tvAccount;
    this.tvAccountValue = tvAccountValue;
    this.tvCountry = tvCountry;
    this.tvCountryValue = tvCountryValue;
    this.tvFailedInfo = tvFailedInfo;
    this.tvReset = tvReset;
    this.tvResultTips = tvResultTips;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
    this.vLine = vLine;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the returned root has no layout parameters
   * until the caller adds it to a view tree.
   */
  @NonNull
  public static LayoutAuthorReviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself. When
    // attachToParent is true the explicit addView below does the adding, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.layout_author_review_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorReviewResultBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error below.
    int id;
    // The checks follow field order. A tree missing both tvReset and vLine, for example, reports
    // tvReset, the earlier of the two, and leaves vLine unchecked.
    missingId: {
      id = R.id.bgArea;
      View bgArea = ViewBindings.findChildViewById(rootView, id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.cardView;
      // A view with this id but a different class fails with ClassCastException at this assignment
      // rather than reaching the null check.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivResultLogo;
      AppCompatImageView ivResultLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivResultLogo == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      RegularTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountValue;
      RegularTextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      RegularTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryValue;
      RegularTextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvFailedInfo;
      RegularTextView tvFailedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedInfo == null) {
        break missingId;
      }

      id = R.id.tvReset;
      BoldTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvResultTips;
      RegularTextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      id = R.id.tvType;
      RegularTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      RegularTextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast requires the layout's
      // top element to be a ConstraintLayout.
      return new LayoutAuthorReviewResultBinding((ConstraintLayout) rootView, bgArea, cardView,
          ivAvatar, ivResultLogo, tvAccount, tvAccountValue, tvCountry, tvCountryValue,
          tvFailedInfo, tvReset, tvResultTips, tvType, tvTypeValue, vLine, vLine0, vLine1,
          vTopPadding);
    }
    // The id left by the last lookup is resolved through the root's resources, so the message
    // shows a readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
