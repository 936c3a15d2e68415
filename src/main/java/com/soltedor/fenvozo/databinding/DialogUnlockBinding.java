/*
 * Binds the dialog_unlock layout, a RelativeLayout root with thirteen required descendants: two
 * ConstraintLayout groups, three ImageViews, a LinearLayout, two TextViews, two MediumBoldTv texts
 * and three plain Views. The inflate overloads create the tree and pass it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks the views up in a fixed order and constructs the
 * binding only when all thirteen are found, so every public field of an instance is non-null. The
 * first id that is missing ends the search and is named in a NullPointerException.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class DialogUnlockBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAutoUnlock;

  @NonNull
  public final ConstraintLayout clUnLock;

  @NonNull
  public final ImageView ivAutoUnlock;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSecondBg;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final TextView tvAutoUnlock;

  @NonNull
  public final MediumBoldTv tvCoinValue;

  @NonNull
  public final MediumBoldTv tvConfirmUnlock;

  @NonNull
  public final TextView tvTitle;

  /**
   * The last three fields are declared as plain View, so bind accepts a view of any class under
   * view_empty, view_empty_top_line and view_indicator.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewEmptyTopLine;

  @NonNull
  public final View viewIndicator;

  private DialogUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAutoUnlock, @NonNull ConstraintLayout clUnLock,
      @NonNull ImageView ivAutoUnlock, @NonNull ImageView ivLock, @NonNull ImageView ivSecondBg,
      @NonNull LinearLayout llUnlock, @NonNull TextView tvAutoUnlock,
      @NonNull MediumBoldTv tvCoinValue, @NonNull MediumBoldTv tvConfirmUnlock,
      @NonNull TextView tvTitle, @NonNull View viewEmpty, @NonNull View viewEmptyTopLine,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.clAutoUnlock = clAutoUnlock;
    this.clUnLock = clUnLock;
    this.ivAutoUnlock = ivAutoUnlock;
    this.ivLock = ivLock;
    this.ivSecondBg = ivSecondBg;
    this.llUnlock = llUnlock;
    this.tvAutoUnlock = tvAutoUnlock;
    this.tvCoinValue = tvCoinValue;
    this.tvConfirmUnlock = tvConfirmUnlock;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
    this.viewEmptyTopLine = viewEmptyTopLine;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_ attributes on the root are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent build the root's layout
    // params; attaching happens only through addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a null result, through the break, leaves the id of the
    // failing view for the error message. Lookups after the first missing one never run.
    missingId: {
      id = R.id.cl_auto_unlock;
      ConstraintLayout clAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clAutoUnlock == null) {
        break missingId;
      }

      id = R.id.cl_un_lock;
      ConstraintLayout clUnLock = ViewBindings.findChildViewById(rootView, id);
      if (clUnLock == null) {
        break missingId;
      }

      id = R.id.iv_auto_unlock;
      ImageView ivAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoUnlock == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_second_bg;
      ImageView ivSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBg == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.tv_auto_unlock;
      TextView tvAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUnlock == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      // The generic lookup casts its result to the declared type, so a view under tv_coin_value
      // that is not a MediumBoldTv throws ClassCastException here rather than the missing-view
      // error; the same holds for each typed lookup.
      MediumBoldTv tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm_unlock;
      MediumBoldTv tvConfirmUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUnlock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_empty_top_line;
      View viewEmptyTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTopLine == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all thirteen lookups succeed.
      return new DialogUnlockBinding((RelativeLayout) rootView, clAutoUnlock, clUnLock,
          ivAutoUnlock, ivLock, ivSecondBg, llUnlock, tvAutoUnlock, tvCoinValue, tvConfirmUnlock,
          tvTitle, viewEmpty, viewEmptyTopLine, viewIndicator);
    }
    // If view_indicator, the last lookup, is missing, all twelve earlier views were found and the
    // message ends in id/view_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
