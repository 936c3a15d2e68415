/*
 * Gives typed access to the five required views of the dialog_get_bonus_success layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the layout detached and pass its root to
 * bind. bind resolves each id in field order and constructs the binding only if none is missing.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import com.soltedor.fenvozo.widget.DINMediumTextView;
import com.soltedor.fenvozo.widget.DINSemiBoldTextView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class DialogGetBonusSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  /**
   * This field uses the DINMediumTextView type, so the view with this id in the layout must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final DINMediumTextView tvBonusValue;

  @NonNull
  public final DINSemiBoldTextView tvCoinValue;

  @NonNull
  public final MediumBoldTv tvConfirm;

  @NonNull
  public final MediumBoldTv tvTitle;

  private DialogGetBonusSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull DINMediumTextView tvBonusValue, @NonNull DINSemiBoldTextView tvCoinValue,
      @NonNull MediumBoldTv tvConfirm, @NonNull MediumBoldTv tvTitle) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinValue = tvCoinValue;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetBonusSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetBonusSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is always the
    // dialog's own root and can be passed to bind.
    View root = inflater.inflate(R.layout.dialog_get_bonus_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetBonusSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. If tv_bonus_value is absent, for example, the break
    // leaves id equal to R.id.tv_bonus_value, and the message names that view.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_bonus_value;
      DINMediumTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      DINSemiBoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumBoldTv tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new DialogGetBonusSuccessBinding((ConstraintLayout) rootView, ivCoin, tvBonusValue,
          tvCoinValue, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
