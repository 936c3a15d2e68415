/*
 * Gives typed access to the activity_redemption_code layout, whose root is a ConstraintLayout
 * holding an EditText, an ImageView and several custom text views. inflate builds the tree and
 * passes its root to bind. bind finds each of nine child ids in order and calls the private
 * constructor only when all are present, so no public field of a returned instance is null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ActivityRedemptionCodeBinding implements ViewBinding {
  /**
   * The layout's root; the cast in bind makes it a ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final EditText editRedemptionCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BoldTextView tvRedeem;

  @NonNull
  public final BoldTextView tvRedemptionCodeTitle;

  @NonNull
  public final RegularTextView tvResultTip;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the views as given; bind is the only caller and has already checked each one.
   */
  private ActivityRedemptionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull EditText editRedemptionCode,
      @NonNull ImageView ivBack, @NonNull BoldTextView tvRedeem,
      @NonNull BoldTextView tvRedemptionCodeTitle, @NonNull RegularTextView tvResultTip,
      @NonNull BoldTextView tvTitle, @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.editRedemptionCode = editRedemptionCode;
    this.ivBack = ivBack;
    this.tvRedeem = tvRedeem;
    this.tvRedemptionCodeTitle = tvRedemptionCodeTitle;
    this.tvResultTip = tvResultTip;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so LayoutInflater returns the layout root, not the parent; a
   * non-null parent still shapes the layout params. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redemption_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedemptionCodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups go in field order: if only viewStatus were absent, all eight earlier ids would
    // succeed and the block would be left with id equal to R.id.viewStatus.
    missingId: {
      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.editRedemptionCode;
      EditText editRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (editRedemptionCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      BoldTextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvRedemptionCodeTitle;
      BoldTextView tvRedemptionCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvResultTip;
      RegularTextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Runs only after every child was found; casting the root throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityRedemptionCodeBinding((ConstraintLayout) rootView, clTopBar,
          editRedemptionCode, ivBack, tvRedeem, tvRedemptionCodeTitle, tvResultTip, tvTitle, vTop,
          viewStatus);
    }
    // getResourceName gives the package:id/entry name of the absent id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
