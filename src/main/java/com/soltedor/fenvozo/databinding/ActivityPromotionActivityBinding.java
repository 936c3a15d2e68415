/*
 * Gives typed access to the views of the activity_promotion_activity layout, whose root is a
 * MultiStateView. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every required child by id before the private constructor runs, so each public field of
 * a returned instance is non-null. The root view fills both rootView and multiStateView, because
 * it is cast rather than looked up.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.kennyc.view.MultiStateView;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 */
public final class ActivityPromotionActivityBinding implements ViewBinding {
  /**
   * Same object as multiStateView; getRoot hands it back so the caller can place the whole layout.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final ConstraintLayout webViewGroup;

  private ActivityPromotionActivityBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivBack, @NonNull LottieAnimationView loadingView,
      @NonNull MultiStateView multiStateView, @NonNull ProgressBar progressBar,
      @NonNull BoldTextView tvTitle, @NonNull View vTop, @NonNull ConstraintLayout webViewGroup) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.multiStateView = multiStateView;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.webViewGroup = webViewGroup;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so LayoutInflater returns the layout's own root instead of the
   * parent, while a non-null parent still supplies layout params; the manual addView then attaches
   * it. With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPromotionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Ids are tried in field order, so if clParent and clTop exist but ivBack does not, the block
    // is left with id equal to R.id.ivBack and later ids are never checked.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast; a layout
      // whose root is not a MultiStateView fails here with ClassCastException.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.webViewGroup;
      ConstraintLayout webViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (webViewGroup == null) {
        break missingId;
      }

      return new ActivityPromotionActivityBinding((MultiStateView) rootView, clParent, clTop, ivBack,
          loadingView, multiStateView, progressBar, tvTitle, vTop, webViewGroup);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
