/*
 * Binds the views of the item_explore_list layout to typed fields, so callers reach each child
 * without their own findViewById calls. Both inflate overloads end in bind, which looks up
 * twenty-one required children one after another, stops at the first one that is absent and
 * reports it by resource name. A successful bind hands every view to the private constructor,
 * which only stores them; no other state exists and nothing runs after construction. The root must
 * be a FrameLayout, and callers can reach it two ways: through getRoot and through the public
 * rootView field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

public final class ItemExploreListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind always fills it with the same object that also lands in the public
   * rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ConstraintLayout clEp;

  @NonNull
  public final ConstraintLayout clNotWiFi;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBottomMask;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCtrlFollow;

  @NonNull
  public final ImageView ivEpList;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivTopMask;

  @NonNull
  public final LottieAnimationView lavFollow;

  @NonNull
  public final LinearLayout llTrackingSeekbar;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same FrameLayout
   * that getRoot returns, not a child.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MediumBoldTv tvContinuePlay;

  @NonNull
  public final UbuntuMediumTextView tvCtrlFollow;

  @NonNull
  public final MediumBoldTv tvCurDurationPor;

  @NonNull
  public final UbuntuRegularTextView tvEpisodeNum;

  @NonNull
  public final UbuntuMediumTextView tvList;

  @NonNull
  public final UbuntuMediumTextView tvSeriesName;

  @NonNull
  public final MediumBoldTv tvTotalDurationPor;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the body only assigns fields.
   */
  private ItemExploreListBinding(@NonNull FrameLayout rootView_,
      @NonNull ConstraintLayout clEp, @NonNull ConstraintLayout clNotWiFi,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBottomMask, @NonNull ImageView ivCover,
      @NonNull ImageView ivCtrlFollow, @NonNull ImageView ivEpList, @NonNull ImageView ivList,
      @NonNull ImageView ivPlayState, @NonNull ImageView ivTopMask,
      @NonNull LottieAnimationView lavFollow, @NonNull LinearLayout llTrackingSeekbar,
      @NonNull LottieAnimationView loadingView, @NonNull FrameLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull MediumBoldTv tvContinuePlay,
      @NonNull UbuntuMediumTextView tvCtrlFollow, @NonNull MediumBoldTv tvCurDurationPor,
      @NonNull UbuntuRegularTextView tvEpisodeNum, @NonNull UbuntuMediumTextView tvList,
      @NonNull UbuntuMediumTextView tvSeriesName, @NonNull MediumBoldTv tvTotalDurationPor) {
    this.rootView_ = rootView_;
    this.clEp = clEp;
    this.clNotWiFi = clNotWiFi;
    this.flRoot = flRoot;
    this.ivBottomMask = ivBottomMask;
    this.ivCover = ivCover;
    this.ivCtrlFollow = ivCtrlFollow;
    this.ivEpList = ivEpList;
    this.ivList = ivList;
    this.ivPlayState = ivPlayState;
    this.ivTopMask = ivTopMask;
    this.lavFollow = lavFollow;
    this.llTrackingSeekbar = llTrackingSeekbar;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvContinuePlay = tvContinuePlay;
    this.tvCtrlFollow = tvCtrlFollow;
    this.tvCurDurationPor = tvCurDurationPor;
    this.tvEpisodeNum = tvEpisodeNum;
    this.tvList = tvList;
    this.tvSeriesName = tvSeriesName;
    this.tvTotalDurationPor = tvTotalDurationPor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build layout
   * params from; the three-argument form gives it one.
   */
  @NonNull
  public static ItemExploreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_explore_list, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup as a direct bind call, so a layout missing a required id throws here after
    // the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemExploreListBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id of the view that
    // was missing; only the first missing one in this order is ever reported.
    int id;
    // break missingId skips the return and jumps to the error code after the block; no view after
    // the failing one is searched.
    missingId: {
      id = R.id.clEp;
      // The generic result is cast to the local variable's type, so a view of another class under
      // this id throws ClassCastException here instead of taking the missing path.
      ConstraintLayout clEp = ViewBindings.findChildViewById(rootView, id);
      if (clEp == null) {
        break missingId;
      }

      id = R.id.cl_not_WiFi;
      ConstraintLayout clNotWiFi = ViewBindings.findChildViewById(rootView, id);
      if (clNotWiFi == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_bottom_mask;
      ImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_ctrl_follow;
      ImageView ivCtrlFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlFollow == null) {
        break missingId;
      }

      id = R.id.iv_ep_list;
      ImageView ivEpList = ViewBindings.findChildViewById(rootView, id);
      if (ivEpList == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_top_mask;
      ImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMask == null) {
        break missingId;
      }

      id = R.id.lav_follow;
      LottieAnimationView lavFollow = ViewBindings.findChildViewById(rootView, id);
      if (lavFollow == null) {
        break missingId;
      }

      id = R.id.ll_tracking_seekbar;
      LinearLayout llTrackingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingSeekbar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast mid-sequence: a root that is not a FrameLayout throws ClassCastException
      // after the thirteen lookups above succeed and before seekBar is searched.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_continue_play;
      MediumBoldTv tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tv_ctrl_follow;
      UbuntuMediumTextView tvCtrlFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlFollow == null) {
        break missingId;
      }

      id = R.id.tv_cur_duration_por;
      MediumBoldTv tvCurDurationPor = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDurationPor == null) {
        break missingId;
      }

      id = R.id.tv_episodeNum;
      UbuntuRegularTextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      id = R.id.tv_list;
      UbuntuMediumTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      UbuntuMediumTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_total_duration_por;
      MediumBoldTv tvTotalDurationPor = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationPor == null) {
        break missingId;
      }

      // The root is cast again for the private field; both casts give the same object, so
      // getRoot() and the rootView field always match.
      return new ItemExploreListBinding((FrameLayout) rootView, clEp, clNotWiFi, flRoot,
          ivBottomMask, ivCover, ivCtrlFollow, ivEpList, ivList, ivPlayState, ivTopMask, lavFollow,
          llTrackingSeekbar, loadingView, rootLayout, seekBar, tvContinuePlay, tvCtrlFollow,
          tvCurDurationPor, tvEpisodeNum, tvList, tvSeriesName, tvTotalDurationPor);
    }
    // Turns the numeric id into its full resource name for the message; this line is reached only
    // through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
