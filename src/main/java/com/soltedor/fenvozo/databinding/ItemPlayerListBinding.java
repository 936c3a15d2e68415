/*
 * Turns the item_player_list layout into one object holding typed references to its views. The
 * inflate overloads expand the layout detached, add it to the parent only when asked, and then
 * pass the root to bind. bind looks up each required descendant by ID in a fixed order and stops
 * at the first one that is absent. The included notification block is wrapped in its own
 * ViewNotificationTurnOnBinding rather than exposed as a View. The root must be a FrameLayout; it
 * is stored twice, once behind getRoot and once in the public rootView field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.LikeView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class ItemPlayerListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same FrameLayout object as the public rootView field,
   * because bind passes the one root view into both constructor parameters.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMoreEpisode;

  @NonNull
  public final ConstraintLayout clNotWiFi;

  /**
   * Found by searching the root's descendants, so this is a FrameLayout inside the layout, not the
   * root itself.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBottomMask;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCtrlFollow;

  @NonNull
  public final ImageView ivCtrlLike;

  @NonNull
  public final ImageView ivCtrlShare;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LottieAnimationView lavFollow;

  @NonNull
  public final LottieAnimationView lavLike;

  /**
   * Bound to the view whose ID is lottieAnimaLoading, so a missing-view error for this field names
   * that ID rather than loadingView.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MediumBoldTv tvContinuePlay;

  @NonNull
  public final MediumBoldTv tvCtrlFollow;

  @NonNull
  public final MediumBoldTv tvCtrlLike;

  @NonNull
  public final MediumBoldTv tvCtrlShare;

  @NonNull
  public final TextView tvEpisodeNum;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final MediumBoldTv tvUpdateInfo;

  /**
   * Holds the binding that ViewNotificationTurnOnBinding.bind built from the
   * viewNotificationTurnOn view, not the View itself.
   */
  @NonNull
  public final ViewNotificationTurnOnBinding viewNotificationTurnOn;

  private ItemPlayerListBinding(@NonNull FrameLayout rootView_,
      @NonNull ConstraintLayout clMoreEpisode, @NonNull ConstraintLayout clNotWiFi,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBottomMask, @NonNull ImageView ivCover,
      @NonNull ImageView ivCtrlFollow, @NonNull ImageView ivCtrlLike,
      @NonNull ImageView ivCtrlShare, @NonNull ImageView ivEpisode,
      @NonNull ImageView ivPlayState, @NonNull ImageView ivRightArrow,
      @NonNull LottieAnimationView lavFollow, @NonNull LottieAnimationView lavLike,
      @NonNull LottieAnimationView loadingView, @NonNull LikeView lvLike,
      @NonNull FrameLayout rootView, @NonNull AppCompatSeekBar seekBar,
      @NonNull MediumBoldTv tvContinuePlay, @NonNull MediumBoldTv tvCtrlFollow,
      @NonNull MediumBoldTv tvCtrlLike, @NonNull MediumBoldTv tvCtrlShare,
      @NonNull TextView tvEpisodeNum, @NonNull TextView tvSeriesName,
      @NonNull MediumBoldTv tvUpdateInfo, @NonNull ViewNotificationTurnOnBinding viewNotificationTurnOn) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.clMoreEpisode = clMoreEpisode;
    this.clNotWiFi = clNotWiFi;
    this.flRoot = flRoot;
    this.ivBottomMask = ivBottomMask;
    this.ivCover = ivCover;
    this.ivCtrlFollow = ivCtrlFollow;
    this.ivCtrlLike = ivCtrlLike;
    this.ivCtrlShare = ivCtrlShare;
    this.ivEpisode = ivEpisode;
    this.ivPlayState = ivPlayState;
    this.ivRightArrow = ivRightArrow;
    this.lavFollow = lavFollow;
    this.lavLike = lavLike;
    this.loadingView = loadingView;
    this.lvLike = lvLike;
    this.seekBar = seekBar;
    this.tvContinuePlay = tvContinuePlay;
    this.tvCtrlFollow = tvCtrlFollow;
    this.tvCtrlLike = tvCtrlLike;
    this.tvCtrlShare = tvCtrlShare;
    this.tvEpisodeNum = tvEpisodeNum;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateInfo = tvUpdateInfo;
    this.viewNotificationTurnOn = viewNotificationTurnOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent, if any, supply only layout parameters.
    // Attaching is done afterwards through addView, so bind always receives the layout's own root.
    // Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerListBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. When the labeled block is left by break, id still
    // names the view that was not found. For example, if ivCover is absent, id equals
    // R.id.ivCover, and no later lookup runs.
    int id;
    missingId: {
      id = R.id.clMoreEpisode;
      ConstraintLayout clMoreEpisode = ViewBindings.findChildViewById(rootView, id);
      if (clMoreEpisode == null) {
        break missingId;
      }

      id = R.id.clNotWiFi;
      ConstraintLayout clNotWiFi = ViewBindings.findChildViewById(rootView, id);
      if (clNotWiFi == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ivBottomMask;
      ImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCtrlFollow;
      ImageView ivCtrlFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlFollow == null) {
        break missingId;
      }

      id = R.id.ivCtrlLike;
      ImageView ivCtrlLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlLike == null) {
        break missingId;
      }

      id = R.id.ivCtrlShare;
      ImageView ivCtrlShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlShare == null) {
        break missingId;
      }

      id = R.id.ivEpisode;
      ImageView ivEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.lavFollow;
      LottieAnimationView lavFollow = ViewBindings.findChildViewById(rootView, id);
      if (lavFollow == null) {
        break missingId;
      }

      id = R.id.lavLike;
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }

      id = R.id.lottieAnimaLoading;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a FrameLayout throws
      // ClassCastException here, but only after every lookup above has succeeded. A missing ID
      // earlier in the sequence is reported first as a NullPointerException.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvContinuePlay;
      MediumBoldTv tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tvCtrlFollow;
      MediumBoldTv tvCtrlFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlFollow == null) {
        break missingId;
      }

      id = R.id.tvCtrlLike;
      MediumBoldTv tvCtrlLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlLike == null) {
        break missingId;
      }

      id = R.id.tvCtrlShare;
      MediumBoldTv tvCtrlShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlShare == null) {
        break missingId;
      }

      id = R.id.tvEpisodeNum;
      TextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      MediumBoldTv tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.viewNotificationTurnOn;
      // This view is fetched as a plain View because it is only handed to the nested binding's
      // bind. That nested binding is built only after the null check passes.
      View viewNotificationTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationTurnOn == null) {
        break missingId;
      }
      ViewNotificationTurnOnBinding binding_viewNotificationTurnOn = ViewNotificationTurnOnBinding
          .bind(viewNotificationTurnOn);

      // The root is cast again here and passed as the first argument, while rootView1 fills the
      // later rootView parameter. Both fields therefore end up holding the same object.
      return new ItemPlayerListBinding((FrameLayout) rootView, clMoreEpisode, clNotWiFi, flRoot,
          ivBottomMask, ivCover, ivCtrlFollow, ivCtrlLike, ivCtrlShare, ivEpisode, ivPlayState,
          ivRightArrow, lavFollow, lavLike, loadingView, lvLike, rootView1, seekBar, tvContinuePlay,
          tvCtrlFollow, tvCtrlLike, tvCtrlShare, tvEpisodeNum, tvSeriesName, tvUpdateInfo,
          binding_viewNotificationTurnOn);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the missing view, for example one ending in
    // id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
