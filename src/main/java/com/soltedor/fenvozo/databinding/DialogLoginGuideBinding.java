/*
 * Binds the ten required child views of the dialog_login_guide layout, whose root is a
 * ConstraintLayout, to final typed fields. inflate builds the layout detached, optionally adds it
 * to the given parent, and delegates to bind. bind resolves ids in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException with that id's resource name. A
 * successful bind therefore never leaves a field null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.DINSemiBoldTextView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class DialogLoginGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFaceBook;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivLoginFbLogo;

  @NonNull
  public final LinearLayout llRewardValue;

  @NonNull
  public final TextView tvLoginRule;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final DINSemiBoldTextView tvRewardValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTv tvTitle;

  /**
   * Several parameters share a type, three ImageView and three TextView, so reordering them here
   * or in the call from bind would still compile but would attach views to the wrong fields.
   */
  private DialogLoginGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFaceBook, @NonNull ImageView ivClose,
      @NonNull ImageView ivGoogle, @NonNull ImageView ivLoginFbLogo,
      @NonNull LinearLayout llRewardValue, @NonNull TextView tvLoginRule,
      @NonNull TextView tvRewardTip, @NonNull DINSemiBoldTextView tvRewardValue,
      @NonNull TextView tvSubTitle, @NonNull MediumBoldTv tvTitle) {
    this.rootView = rootView;
    this.clFaceBook = clFaceBook;
    this.ivClose = ivClose;
    this.ivGoogle = ivGoogle;
    this.ivLoginFbLogo = ivLoginFbLogo;
    this.llRewardValue = llRewardValue;
    this.tvLoginRule = tvLoginRule;
    this.tvRewardTip = tvRewardTip;
    this.tvRewardValue = tvRewardValue;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root; when attachToParent is true
    // the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginGuideBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up; the error path relies on it to report which view was
    // absent.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, starting here; if several views are
      // absent, only the first one reached is reported.
      id = R.id.cl_face_book;
      ConstraintLayout clFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (clFaceBook == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_login_fb_logo;
      ImageView ivLoginFbLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFbLogo == null) {
        break missingId;
      }

      id = R.id.ll_reward_value;
      LinearLayout llRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (llRewardValue == null) {
        break missingId;
      }

      id = R.id.tv_login_rule;
      TextView tvLoginRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRule == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      // The view with this id must be a DINSemiBoldTextView; a view of a different class fails
      // with a ClassCastException at this assignment instead of producing the missing-id error.
      DINSemiBoldTextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLoginGuideBinding((ConstraintLayout) rootView, clFaceBook, ivClose, ivGoogle,
          ivLoginFbLogo, llRewardValue, tvLoginRule, tvRewardTip, tvRewardValue, tvSubTitle,
          tvTitle);
    }
    // getResourceName converts the integer id into its full name, such as one ending in
    // id/tv_title when tv_title is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
