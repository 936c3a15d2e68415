/*
 * Binds the six views with ids in the dialog_sign_success layout to typed fields through the same
 * inflate-then-bind path as DialogSignBinding: bind resolves ivCoin through tvTitle in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final MediumBoldTv tvCoinName;

  @NonNull
  public final MediumBoldTv tvCoinValue;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's own root for bind, while parent, if
    // any, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivSun, @NonNull MediumBoldTv tvCoinName, @NonNull MediumBoldTv tvCoinValue,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivSun = ivSun;
    this.tvCoinName = tvCoinName;
    this.tvCoinValue = tvCoinValue;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the failing lookup; for example, a missing tvConfirm stops the search
    // after tvCoinValue with id equal to R.id.tvConfirm, and tvTitle is never looked up.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivSun;
      ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      MediumBoldTv tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      MediumBoldTv tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, ivCoin, ivSun, tvCoinName,
          tvCoinValue, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
