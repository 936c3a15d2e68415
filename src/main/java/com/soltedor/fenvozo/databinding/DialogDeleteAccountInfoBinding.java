/*
 * Binds the dialog_delete_account_info layout. It holds a nested ConstraintLayout, a background
 * ImageView, a bold title, several RegularTextViews and three plain views. Four of the text views
 * come in pairs whose names differ only by a Value suffix: tvBonus, tvCoins, tvUid and tvVIP.
 * inflate builds the layout and passes its root to bind. bind finds all sixteen children by ID in
 * a fixed order and throws on the first one missing. Otherwise the binding stores the children in
 * final fields, so each reference stays fixed for the life of the binding.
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

public final class DialogDeleteAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container found by ID inside the root. It is not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Typed as ImageView, so bind requires the view with this ID to be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RegularTextView tvBonus;

  @NonNull
  public final RegularTextView tvBonusValue;

  @NonNull
  public final RegularTextView tvCancel;

  @NonNull
  public final RegularTextView tvCoins;

  @NonNull
  public final RegularTextView tvCoinsValue;

  @NonNull
  public final RegularTextView tvDelete;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final RegularTextView tvUid;

  @NonNull
  public final RegularTextView tvUidValue;

  @NonNull
  public final RegularTextView tvVIP;

  @NonNull
  public final RegularTextView tvVIPValue;

  /**
   * vBg, vBtPadding and vTopPadding are typed as plain View. bind only requires that they exist,
   * so any View subclass satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vTopPadding;

  /**
   * Private, so bind is the only way to create an instance. The arguments follow the field
   * declaration order and must stay aligned with the call in bind when views are added or removed.
   */
  private DialogDeleteAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView ivBg, @NonNull RegularTextView tvBonus,
      @NonNull RegularTextView tvBonusValue, @NonNull RegularTextView tvCancel,
      @NonNull RegularTextView tvCoins, @NonNull RegularTextView tvCoinsValue,
      @NonNull RegularTextView tvDelete, @NonNull BoldTextView tvTitle,
      @NonNull RegularTextView tvUid, @NonNull RegularTextView tvUidValue,
      @NonNull RegularTextView tvVIP, @NonNull RegularTextView tvVIPValue, @NonNull View vBg,
      @NonNull View vBtPadding, @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivBg = ivBg;
    this.tvBonus = tvBonus;
    this.tvBonusValue = tvBonusValue;
    this.tvCancel = tvCancel;
    this.tvCoins = tvCoins;
    this.tvCoinsValue = tvCoinsValue;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.tvUid = tvUid;
    this.tvUidValue = tvUidValue;
    this.tvVIP = tvVIP;
    this.tvVIPValue = tvVIPValue;
    this.vBg = vBg;
    this.vBtPadding = vBtPadding;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params. With
    // attachToParent true the root is added below, and a null parent then throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.dialog_delete_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Sixteen lookups follow, in the same order as the fields. The first null result breaks out,
      // so later views are not checked. For example, with tvBonusValue and tvUid both absent, only
      // tvBonusValue is reported.
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ivBg;
      // The generic lookup casts to the declared type on assignment. A view with this ID that is
      // not an ImageView throws ClassCastException here.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      RegularTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      RegularTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RegularTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      RegularTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsValue;
      RegularTextView tvCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsValue == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      RegularTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // This lookup requires a BoldTextView, while every other text lookup in this method requires
      // a RegularTextView.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUid;
      RegularTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvUidValue;
      RegularTextView tvUidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUidValue == null) {
        break missingId;
      }

      id = R.id.tvVIP;
      RegularTextView tvVIP = ViewBindings.findChildViewById(rootView, id);
      if (tvVIP == null) {
        break missingId;
      }

      id = R.id.tvVIPValue;
      RegularTextView tvVIPValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVIPValue == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views. The root cast can still
      // throw ClassCastException if it is not a ConstraintLayout.
      return new DialogDeleteAccountInfoBinding((ConstraintLayout) rootView, clInfo, ivBg, tvBonus,
          tvBonusValue, tvCancel, tvCoins, tvCoinsValue, tvDelete, tvTitle, tvUid, tvUidValue,
          tvVIP, tvVIPValue, vBg, vBtPadding, vTopPadding);
    }
    // id holds the ID that broke out of the block, and getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
