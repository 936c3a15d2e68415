/*
 * Wraps the vertical VOD play-page control layout: a bottom mask plus image, animation and text
 * views for follow, comment and list. inflate() builds the tree and passes its root to bind().
 * bind() checks each of the eight required children in turn. It returns a binding only when every
 * child is found and throws at the first one missing, so the public fields are never null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;

public final class ViewVodPlayPageVerCtrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomMask;

  @NonNull
  public final ImageView ivCommentPor;

  @NonNull
  public final ImageView ivFollowPor;

  @NonNull
  public final ImageView ivListPor;

  @NonNull
  public final LottieAnimationView lavFollowPor;

  @NonNull
  public final UbuntuMediumTextView tvCommentPor;

  @NonNull
  public final UbuntuMediumTextView tvFollowPor;

  @NonNull
  public final UbuntuMediumTextView tvListPor;

  /**
   * Private and called only from bind() after all eight lookups succeed, which is what keeps every
   * field non-null.
   */
  private ViewVodPlayPageVerCtrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomMask, @NonNull ImageView ivCommentPor,
      @NonNull ImageView ivFollowPor, @NonNull ImageView ivListPor,
      @NonNull LottieAnimationView lavFollowPor, @NonNull UbuntuMediumTextView tvCommentPor,
      @NonNull UbuntuMediumTextView tvFollowPor, @NonNull UbuntuMediumTextView tvListPor) {
    this.rootView = rootView;
    this.ivBottomMask = ivBottomMask;
    this.ivCommentPor = ivCommentPor;
    this.ivFollowPor = ivFollowPor;
    this.ivListPor = ivListPor;
    this.lavFollowPor = lavFollowPor;
    this.tvCommentPor = tvCommentPor;
    this.tvFollowPor = tvFollowPor;
    this.tvListPor = tvListPor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVodPlayPageVerCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodPlayPageVerCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams, and attachment is done separately below. When
    // attachToParent is true the parent must not be null, otherwise addView throws.
    View root = inflater.inflate(R.layout.view_vod_play_page_ver_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodPlayPageVerCtrlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to that view's id. For example, if tv_follow_por
    // is absent but the five views checked before it exist, the message names tv_follow_por and no
    // later id is checked.
    missingId: {
      id = R.id.iv_bottom_mask;
      ImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.iv_comment_por;
      ImageView ivCommentPor = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPor == null) {
        break missingId;
      }

      id = R.id.iv_follow_por;
      ImageView ivFollowPor = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowPor == null) {
        break missingId;
      }

      id = R.id.iv_list_por;
      ImageView ivListPor = ViewBindings.findChildViewById(rootView, id);
      if (ivListPor == null) {
        break missingId;
      }

      id = R.id.lav_follow_por;
      LottieAnimationView lavFollowPor = ViewBindings.findChildViewById(rootView, id);
      if (lavFollowPor == null) {
        break missingId;
      }

      id = R.id.tv_comment_por;
      UbuntuMediumTextView tvCommentPor = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPor == null) {
        break missingId;
      }

      id = R.id.tv_follow_por;
      UbuntuMediumTextView tvFollowPor = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowPor == null) {
        break missingId;
      }

      id = R.id.tv_list_por;
      UbuntuMediumTextView tvListPor = ViewBindings.findChildViewById(rootView, id);
      if (tvListPor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewVodPlayPageVerCtrlBinding((ConstraintLayout) rootView, ivBottomMask,
          ivCommentPor, ivFollowPor, ivListPor, lavFollowPor, tvCommentPor, tvFollowPor, tvListPor);
    }
    // Reached only through a break. It reports the first missing view's resource name in a
    // NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
