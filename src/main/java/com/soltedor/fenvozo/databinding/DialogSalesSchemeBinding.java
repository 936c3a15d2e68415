/*
 * Gives typed access to the dialog_sales_scheme layout through sixteen final fields plus its
 * ConstraintLayout root: images, three LinearLayout containers, text views of two styles, and a
 * placeholder view. inflate builds the view tree and gives the root to bind, and bind also serves
 * a tree inflated elsewhere. bind checks each id in the order the fields are declared and throws a
 * NullPointerException naming the first one it cannot find. The private constructor runs only
 * after every check passes, so each field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogSalesSchemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPercent;

  @NonNull
  public final LinearLayout llBottomTimeLeft;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * This field is a BoldTextView while most text fields here are RegularTextView, and bind casts
   * each lookup to whatever type its field declares.
   */
  @NonNull
  public final BoldTextView tvAction;

  @NonNull
  public final RegularTextView tvAddCoin;

  @NonNull
  public final RegularTextView tvBtHour;

  @NonNull
  public final RegularTextView tvBtMin;

  @NonNull
  public final RegularTextView tvBtSec;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final RegularTextView tvPrice;

  @NonNull
  public final BoldTextView tvTips;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * This is a plain View, so bind only requires that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View vPlaceholder;

  /**
   * The constructor is private, so instances come only from bind. It stores the references without
   * checking them.
   */
  private DialogSalesSchemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivPercent,
      @NonNull LinearLayout llBottomTimeLeft, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llPrice, @NonNull BoldTextView tvAction,
      @NonNull RegularTextView tvAddCoin, @NonNull RegularTextView tvBtHour,
      @NonNull RegularTextView tvBtMin, @NonNull RegularTextView tvBtSec,
      @NonNull RegularTextView tvCoin, @NonNull RegularTextView tvPrice,
      @NonNull BoldTextView tvTips, @NonNull BoldTextView tvTitle, @NonNull View vPlaceholder) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPercent = ivPercent;
    this.llBottomTimeLeft = llBottomTimeLeft;
    this.llCoins = llCoins;
    this.llPrice = llPrice;
    this.tvAction = tvAction;
    this.tvAddCoin = tvAddCoin;
    this.tvBtHour = tvBtHour;
    this.tvBtMin = tvBtMin;
    this.tvBtSec = tvBtSec;
    this.tvCoin = tvCoin;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vPlaceholder = vPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalesSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root comes
    // back without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_sales_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalesSchemeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // This is the first of sixteen lookups. When several ids are missing, only the earliest in
      // this order is reported: with ivClose and tvTitle both absent, the message names ivClose.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPercent;
      ImageView ivPercent = ViewBindings.findChildViewById(rootView, id);
      if (ivPercent == null) {
        break missingId;
      }

      id = R.id.llBottomTimeLeft;
      // The result is cast to LinearLayout on assignment, so a view with this id of an unrelated
      // class throws ClassCastException rather than NullPointerException.
      LinearLayout llBottomTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTimeLeft == null) {
        break missingId;
      }

      id = R.id.llCoins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvAddCoin;
      RegularTextView tvAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoin == null) {
        break missingId;
      }

      id = R.id.tvBtHour;
      RegularTextView tvBtHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBtHour == null) {
        break missingId;
      }

      id = R.id.tvBtMin;
      RegularTextView tvBtMin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtMin == null) {
        break missingId;
      }

      id = R.id.tvBtSec;
      RegularTextView tvBtSec = ViewBindings.findChildViewById(rootView, id);
      if (tvBtSec == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      RegularTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RegularTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTips;
      BoldTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPlaceholder;
      // This view is checked last, so it can only be reported once every other view has been
      // found.
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      // The root cast happens only here, after all sixteen children were found, and fails with
      // ClassCastException for a root of another type.
      return new DialogSalesSchemeBinding((ConstraintLayout) rootView, ivBg, ivClose, ivPercent,
          llBottomTimeLeft, llCoins, llPrice, tvAction, tvAddCoin, tvBtHour, tvBtMin, tvBtSec,
          tvCoin, tvPrice, tvTips, tvTitle, vPlaceholder);
    }
    // This line is reached only through break, and id still holds the value set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
