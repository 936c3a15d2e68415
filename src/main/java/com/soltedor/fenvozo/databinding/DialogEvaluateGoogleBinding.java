/*
 * Gathers sixteen views under the root ConstraintLayout of R.layout.dialog_evaluate_google: three
 * nested ConstraintLayouts, four image views, a LinearLayout, a LottieAnimationView and seven text
 * views. Inflation and lookup form one path. An inflate overload creates the tree, optionally
 * attaches it, and calls bind. bind checks each id in the order the fields are declared and calls
 * the private constructor only after all sixteen are found. The first missing id ends the checks
 * and goes into the thrown exception's message.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogEvaluateGoogleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clExample;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ImageView ivClose;

  /**
   * Unlike the other three image fields, this one is typed AppCompatImageView, so bind requires
   * that class or a subclass at R.id.iv_photo and throws ClassCastException for a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llGoogleGo;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RegularTextView tvGoogleGo;

  @NonNull
  public final BoldTextView tvNo1;

  @NonNull
  public final BoldTextView tvNo2;

  @NonNull
  public final BoldTextView tvSubmit;

  @NonNull
  public final RegularTextView tvTips1;

  @NonNull
  public final RegularTextView tvTips2;

  @NonNull
  public final RegularTextView tvUpload;

  /**
   * Takes the root and the sixteen views in the same order bind finds them; it only stores
   * references and does no checks of its own.
   */
  private DialogEvaluateGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clExample,
      @NonNull ConstraintLayout clPhoto, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivPhoto, @NonNull ImageView ivRemove,
      @NonNull ImageView ivUpload, @NonNull LinearLayout llGoogleGo,
      @NonNull LottieAnimationView loadingView, @NonNull RegularTextView tvGoogleGo,
      @NonNull BoldTextView tvNo1, @NonNull BoldTextView tvNo2, @NonNull BoldTextView tvSubmit,
      @NonNull RegularTextView tvTips1, @NonNull RegularTextView tvTips2,
      @NonNull RegularTextView tvUpload) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clExample = clExample;
    this.clPhoto = clPhoto;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.ivRemove = ivRemove;
    this.ivUpload = ivUpload;
    this.llGoogleGo = llGoogleGo;
    this.loadingView = loadingView;
    this.tvGoogleGo = tvGoogleGo;
    this.tvNo1 = tvNo1;
    this.tvNo2 = tvNo2;
    this.tvSubmit = tvSubmit;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root and its layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the type of layout params for the root while attachToRoot stays false;
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_evaluate_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateGoogleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Lookups go through the root's descendants at any depth, so these three ConstraintLayouts
      // may be nested inside one another rather than being direct children.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_example;
      ConstraintLayout clExample = ViewBindings.findChildViewById(rootView, id);
      if (clExample == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_google_go;
      LinearLayout llGoogleGo = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleGo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_google_go;
      RegularTextView tvGoogleGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleGo == null) {
        break missingId;
      }

      // Field names drop the underscores of the snake_case ids, e.g. tv_no_1 becomes tvNo1, while
      // tvSubmit and loadingView use camelCase ids unchanged.
      id = R.id.tv_no_1;
      BoldTextView tvNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tv_no_2;
      BoldTextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      RegularTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      RegularTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      RegularTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast then requires the
      // layout's root view to be a ConstraintLayout.
      return new DialogEvaluateGoogleBinding((ConstraintLayout) rootView, clContent, clExample,
          clPhoto, ivClose, ivPhoto, ivRemove, ivUpload, llGoogleGo, loadingView, tvGoogleGo, tvNo1,
          tvNo2, tvSubmit, tvTips1, tvTips2, tvUpload);
    }
    // id holds the constant of the lookup that broke out; e.g. with only tv_upload absent, all
    // fifteen earlier checks pass and the message names tv_upload, the last id in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
