/*
 * Binds the dialog_lucky_draw_success layout: two nested ConstraintLayouts, three ImageViews and
 * three text views under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which resolves all eight children in declaration order and constructs the holder only when every
 * one is found. The fields are final and public, so callers read them directly and the holder
 * stays tied to the single tree it was bound to.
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

public final class DialogLuckyDrawSuccessBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clDrawSuccess;

  @NonNull
  public final ImageView ivAdPlay;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RegularTextView tvBonusValue;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final BoldTextView tvCongratulations;

  private DialogLuckyDrawSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout clDrawSuccess,
      @NonNull ImageView ivAdPlay, @NonNull ImageView ivBonus, @NonNull ImageView ivClose,
      @NonNull RegularTextView tvBonusValue, @NonNull BoldTextView tvConfirm,
      @NonNull BoldTextView tvCongratulations) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.clDrawSuccess = clDrawSuccess;
    this.ivAdPlay = ivAdPlay;
    this.ivBonus = ivBonus;
    this.ivClose = ivClose;
    this.tvBonusValue = tvBonusValue;
    this.tvConfirm = tvConfirm;
    this.tvCongratulations = tvCongratulations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent rather than the layout root, so
    // attachment is done separately with addView and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_lucky_draw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With eight lookups the reported id is the first gap in order: if ivBonus and tvConfirm are
    // both absent, the first three succeed, id stops at R.id.ivBonus, and tvConfirm is never
    // checked.
    missingId: {
      id = R.id.clConfirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.clDrawSuccess;
      ConstraintLayout clDrawSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clDrawSuccess == null) {
        break missingId;
      }

      id = R.id.ivAdPlay;
      // The generic lookup casts to ImageView on assignment, so a view with this id of an
      // unrelated class throws ClassCastException instead of breaking out.
      ImageView ivAdPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPlay == null) {
        break missingId;
      }

      id = R.id.ivBonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      RegularTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      BoldTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      return new DialogLuckyDrawSuccessBinding((ConstraintLayout) rootView, clConfirm, clDrawSuccess,
          ivAdPlay, ivBonus, ivClose, tvBonusValue, tvConfirm, tvCongratulations);
    }
    // The exception names the first missing view by its full resource name and is thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
