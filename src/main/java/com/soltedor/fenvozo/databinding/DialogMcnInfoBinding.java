/*
 * Holds typed references to the twelve child views of the dialog_mcn_info layout under its
 * ConstraintLayout root. Each inflate overload builds the tree and calls bind, which fetches the
 * children one by one in field order and constructs the holder only after every lookup has
 * succeeded. The numbered tvKey and tvValue fields are separate views rather than a collection, so
 * callers address each by name.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogMcnInfoBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View infoArea;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final View topPadding;

  @NonNull
  public final RegularTextView tvInfo;

  @NonNull
  public final RegularTextView tvKey1;

  @NonNull
  public final RegularTextView tvKey2;

  @NonNull
  public final RegularTextView tvKey3;

  @NonNull
  public final RegularTextView tvValue1;

  @NonNull
  public final RegularTextView tvValue2;

  @NonNull
  public final RegularTextView tvValue3;

  @NonNull
  public final RegularTextView tvValue4;

  /**
   * Private so the only way to obtain an instance is through bind, which passes only non-null
   * views.
   */
  private DialogMcnInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View infoArea,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCopy,
      @NonNull View topPadding, @NonNull RegularTextView tvInfo, @NonNull RegularTextView tvKey1,
      @NonNull RegularTextView tvKey2, @NonNull RegularTextView tvKey3,
      @NonNull RegularTextView tvValue1, @NonNull RegularTextView tvValue2,
      @NonNull RegularTextView tvValue3, @NonNull RegularTextView tvValue4) {
    this.rootView = rootView;
    this.infoArea = infoArea;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.topPadding = topPadding;
    this.tvInfo = tvInfo;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the layout root, so attachment
    // is left to addView and bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.dialog_mcn_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcnInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Twelve lookups run in field order and the first null breaks out with id still naming that
    // view; if tvKey2 is missing, six lookups succeed, id stays at R.id.tvKey2, and the five after
    // it are skipped.
    missingId: {
      id = R.id.infoArea;
      View infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // The generic lookup casts to AppCompatImageView on assignment, so a view of another class
      // with this id throws ClassCastException rather than being reported as missing.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.topPadding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      RegularTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvKey1;
      RegularTextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tvKey2;
      RegularTextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tvKey3;
      RegularTextView tvKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      RegularTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      RegularTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      RegularTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // Adding another numbered view means a new field, constructor parameter, lookup step here
      // and constructor argument, kept in the same order.
      id = R.id.tvValue4;
      RegularTextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; several share the RegularTextView
      // type, so a swap would still compile and bind the wrong views.
      return new DialogMcnInfoBinding((ConstraintLayout) rootView, infoArea, ivClose, ivCopy,
          topPadding, tvInfo, tvKey1, tvKey2, tvKey3, tvValue1, tvValue2, tvValue3, tvValue4);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is what the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
