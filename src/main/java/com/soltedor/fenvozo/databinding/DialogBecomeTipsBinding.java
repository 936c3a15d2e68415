/*
 * Binds the dialog_become_tips layout into typed fields: the ConstraintLayout root, thirteen plain
 * views and a nested LayoutLoadingViewBinding. inflate creates the tree from the layout resource
 * and always finishes by calling bind on the new root. bind looks up fourteen children in
 * declaration order and either passes them all to the private constructor or throws, naming the
 * first one it could not find. Callers read the public final fields after construction; none of
 * them is reassigned.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogBecomeTipsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as ConstraintLayout, the type bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A nested binding rather than a View; bind wraps the child found under R.id.loading, and that
   * layout's inner views are reached through this object.
   */
  @NonNull
  public final LayoutLoadingViewBinding loading;

  @NonNull
  public final RegularTextView tvAccount;

  @NonNull
  public final RegularTextView tvAccountValue;

  @NonNull
  public final BoldTextView tvBecomeTitle;

  @NonNull
  public final RegularTextView tvCountry;

  @NonNull
  public final RegularTextView tvCountryTips;

  @NonNull
  public final RegularTextView tvCountryValue;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final RegularTextView tvType;

  @NonNull
  public final RegularTextView tvTypeTips;

  @NonNull
  public final RegularTextView tvTypeValue;

  @NonNull
  public final View vBtPadding;

  /**
   * Private, so instances come only from bind, which passes fourteen child references already
   * checked for null.
   */
  private DialogBecomeTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogBg,
      @NonNull AppCompatImageView ivClose, @NonNull LayoutLoadingViewBinding loading,
      @NonNull RegularTextView tvAccount, @NonNull RegularTextView tvAccountValue,
      @NonNull BoldTextView tvBecomeTitle, @NonNull RegularTextView tvCountry,
      @NonNull RegularTextView tvCountryTips, @NonNull RegularTextView tvCountryValue,
      @NonNull BoldTextView tvOk, @NonNull RegularTextView tvType,
      @NonNull RegularTextView tvTypeTips, @NonNull RegularTextView tvTypeValue,
      @NonNull View vBtPadding) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.ivClose = ivClose;
    this.loading = loading;
    this.tvAccount = tvAccount;
    this.tvAccountValue = tvAccountValue;
    this.tvBecomeTitle = tvBecomeTitle;
    this.tvCountry = tvCountry;
    this.tvCountryTips = tvCountryTips;
    this.tvCountryValue = tvCountryValue;
    this.tvOk = tvOk;
    this.tvType = tvType;
    this.tvTypeTips = tvTypeTips;
    this.tvTypeValue = tvTypeValue;
    this.vBtPadding = vBtPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root returns detached, with layout params only from
    // its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_become_tips, parent, false);
    // Runs before bind, so the root is already in the parent when the lookups start. When
    // attachToParent is false, the root comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialogBg;
      // Returns null when no descendant of rootView carries this id; the result's type is inferred
      // from the assignment.
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wraps the loading view at once; if a later lookup breaks out, this wrapper is discarded
      // with the other locals.
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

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

      id = R.id.tvBecomeTitle;
      BoldTextView tvBecomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeTitle == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      RegularTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryTips;
      RegularTextView tvCountryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTips == null) {
        break missingId;
      }

      id = R.id.tvCountryValue;
      RegularTextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvType;
      RegularTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeTips;
      RegularTextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      RegularTextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeed. The cast requires a ConstraintLayout root,
      // or ClassCastException is thrown.
      return new DialogBecomeTipsBinding((ConstraintLayout) rootView, dialogBg, ivClose,
          binding_loading, tvAccount, tvAccountValue, tvBecomeTitle, tvCountry, tvCountryTips,
          tvCountryValue, tvOk, tvType, tvTypeTips, tvTypeValue, vBtPadding);
    }
    // id names the first gap in order. If only vBtPadding is missing, all thirteen earlier lookups
    // and the loading wrapper finish first, then the message ends in id/vBtPadding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
