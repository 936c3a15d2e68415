/*
 * Binds the included login dialog layout: a ConstraintLayout root holding thirteen required
 * children, namely group layouts, images, a reward row, a Lottie loading animation and text views.
 * inflate creates the layout from R.layout.include_dialog_login and forwards it to bind. bind
 * fetches each child by id in declaration order and either returns a fully populated binding or
 * throws on the first absent child. Once built, the binding holds no state beyond the found views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class IncludeDialogLoginBinding implements ViewBinding {
  /**
   * No public field refers to the root, so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFaceBook;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivLoginFbLogo;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final LinearLayout llRewardValue;

  /**
   * Here loading is a single LottieAnimationView found directly, unlike FragmentSheetsAllBinding,
   * where loading is a nested binding.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RegularTextView tvLoginRule;

  @NonNull
  public final RegularTextView tvRewardTip;

  @NonNull
  public final RegularTextView tvRewardValue;

  @NonNull
  public final RegularTextView tvSubTitle;

  /**
   * tvTitle is a BoldTextView, the only text field in this class that is not a RegularTextView.
   */
  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so no field
   * is ever null.
   */
  private IncludeDialogLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFaceBook, @NonNull ConstraintLayout clGroup,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoogle, @NonNull ImageView ivLoginFbLogo,
      @NonNull ImageView ivTiktok, @NonNull LinearLayout llRewardValue,
      @NonNull LottieAnimationView loading, @NonNull RegularTextView tvLoginRule,
      @NonNull RegularTextView tvRewardTip, @NonNull RegularTextView tvRewardValue,
      @NonNull RegularTextView tvSubTitle, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clFaceBook = clFaceBook;
    this.clGroup = clGroup;
    this.ivClose = ivClose;
    this.ivGoogle = ivGoogle;
    this.ivLoginFbLogo = ivLoginFbLogo;
    this.ivTiktok = ivTiktok;
    this.llRewardValue = llRewardValue;
    this.loading = loading;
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
  public static IncludeDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attachToParent only controls the addView call
    // below. A true flag with a null parent therefore cannot work.
    View root = inflater.inflate(R.layout.include_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogLoginBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // The labelled block lets any failed lookup skip all the later ones, while id keeps the id of
    // the view that was not found.
    missingId: {
      id = R.id.clFaceBook;
      // The generic lookup casts to the variable's type, so a view of an unrelated class under
      // this id throws ClassCastException here instead of being reported missing.
      ConstraintLayout clFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (clFaceBook == null) {
        break missingId;
      }

      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivLoginFbLogo;
      ImageView ivLoginFbLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFbLogo == null) {
        break missingId;
      }

      id = R.id.ivTiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.llRewardValue;
      LinearLayout llRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (llRewardValue == null) {
        break missingId;
      }

      id = R.id.loading;
      // bind only locates the animation view and does not start or stop it.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvLoginRule;
      RegularTextView tvLoginRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRule == null) {
        break missingId;
      }

      id = R.id.tvRewardTip;
      RegularTextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tvRewardValue;
      RegularTextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      RegularTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed, and the root cast happens here,
      // after the children. Four ImageViews and four RegularTextViews share types, so swapping two
      // of them in this argument list would still compile but bind the wrong views.
      return new IncludeDialogLoginBinding((ConstraintLayout) rootView, clFaceBook, clGroup,
          ivClose, ivGoogle, ivLoginFbLogo, ivTiktok, llRewardValue, loading, tvLoginRule,
          tvRewardTip, tvRewardValue, tvSubTitle, tvTitle);
    }
    // For example, if tvRewardTip is absent, the views from clFaceBook through tvLoginRule have
    // been found, id holds R.id.tvRewardTip, and the message names it with a name of the form
    // package:id/tvRewardTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
