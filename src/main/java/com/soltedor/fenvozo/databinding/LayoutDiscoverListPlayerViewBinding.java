/*
 * Binds the inflated player layout, whose root is a FrameLayout, to typed references for
 * twenty-three named child views plus one nested binding. inflate hands the root to bind. bind
 * checks the children in a fixed order, stops at the first one absent and throws with its resource
 * name. Otherwise it wraps the notification child in ViewNotificationTurnOnBinding and calls the
 * private constructor. All references are final, so the binding holds no state beyond the views it
 * was built with.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.LikeView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class LayoutDiscoverListPlayerViewBinding implements ViewBinding {
  /**
   * Outer FrameLayout, the same object given to bind after a cast, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field below comes from one successful bind lookup and is assigned once, so
   * none is null after construction.
   */
  @NonNull
  public final ConstraintLayout clMoreEpisode;

  @NonNull
  public final ConstraintLayout clNotWiFi;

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
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Three fields share the LottieAnimationView type (lavFollow, lavLike, loadingView), so only
   * their resource ids in bind tell them apart.
   */
  @NonNull
  public final LottieAnimationView lavFollow;

  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final TextureView listPlayerTextureview;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final SeekBar seekBar;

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
   * Holds a binding, not a view. bind wraps the child found under view_notification_turn_on, so
   * callers reach that sub-layout's own fields through this object.
   */
  @NonNull
  public final ViewNotificationTurnOnBinding viewNotificationTurnOn;

  /**
   * Arguments are positional, and many share a type: there are eight ImageView and five
   * MediumBoldTv parameters. Swapping two of them in the call at the end of bind still compiles,
   * so that call's order must match this list.
   */
  private LayoutDiscoverListPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMoreEpisode, @NonNull ConstraintLayout clNotWiFi,
      @NonNull ImageView ivBottomMask, @NonNull ImageView ivCover, @NonNull ImageView ivCtrlFollow,
      @NonNull ImageView ivCtrlLike, @NonNull ImageView ivCtrlShare,
      @NonNull ImageView ivEpisode, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivRightArrow, @NonNull LottieAnimationView lavFollow,
      @NonNull LottieAnimationView lavLike, @NonNull TextureView listPlayerTextureview,
      @NonNull LottieAnimationView loadingView, @NonNull LikeView lvLike,
      @NonNull SeekBar seekBar, @NonNull MediumBoldTv tvContinuePlay,
      @NonNull MediumBoldTv tvCtrlFollow, @NonNull MediumBoldTv tvCtrlLike,
      @NonNull MediumBoldTv tvCtrlShare, @NonNull TextView tvEpisodeNum,
      @NonNull TextView tvSeriesName, @NonNull MediumBoldTv tvUpdateInfo,
      @NonNull ViewNotificationTurnOnBinding viewNotificationTurnOn) {
    this.rootView = rootView;
    this.clMoreEpisode = clMoreEpisode;
    this.clNotWiFi = clNotWiFi;
    this.ivBottomMask = ivBottomMask;
    this.ivCover = ivCover;
    this.ivCtrlFollow = ivCtrlFollow;
    this.ivCtrlLike = ivCtrlLike;
    this.ivCtrlShare = ivCtrlShare;
    this.ivEpisode = ivEpisode;
    this.ivPlayIcon = ivPlayIcon;
    this.ivRightArrow = ivRightArrow;
    this.lavFollow = lavFollow;
    this.lavLike = lavLike;
    this.listPlayerTextureview = listPlayerTextureview;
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
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static LayoutDiscoverListPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach even when attachToParent is true, so parent only shapes the
   * root's layout params. Adding the root is done here, and bind runs after that.
   */
  @NonNull
  public static LayoutDiscoverListPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_discover_list_player_view, parent, false);
    // Calling with attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each local takes its type from the generic lookup. A child of an unexpected class under a
   * listed id therefore fails with ClassCastException at its assignment instead of yielding null.
   */
  @NonNull
  public static LayoutDiscoverListPlayerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one ends the search with its id.
    int id;
    // A miss anywhere breaks out of this block with id left at the child that failed, so only the
    // first absent view in this order is named. For example, a layout missing both seek_bar and
    // tv_series_name reports seek_bar.
    missingId: {
      id = R.id.cl_more_episode;
      ConstraintLayout clMoreEpisode = ViewBindings.findChildViewById(rootView, id);
      if (clMoreEpisode == null) {
        break missingId;
      }

      id = R.id.cl_not_wi_fi;
      ConstraintLayout clNotWiFi = ViewBindings.findChildViewById(rootView, id);
      if (clNotWiFi == null) {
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

      id = R.id.iv_ctrl_like;
      ImageView ivCtrlLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlLike == null) {
        break missingId;
      }

      id = R.id.iv_ctrl_share;
      ImageView ivCtrlShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlShare == null) {
        break missingId;
      }

      id = R.id.iv_episode;
      ImageView ivEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.lav_follow;
      LottieAnimationView lavFollow = ViewBindings.findChildViewById(rootView, id);
      if (lavFollow == null) {
        break missingId;
      }

      id = R.id.lav_like;
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }

      id = R.id.list_player_textureview;
      TextureView listPlayerTextureview = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerTextureview == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lv_like;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_continue_play;
      MediumBoldTv tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tv_ctrl_follow;
      MediumBoldTv tvCtrlFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlFollow == null) {
        break missingId;
      }

      id = R.id.tv_ctrl_like;
      MediumBoldTv tvCtrlLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlLike == null) {
        break missingId;
      }

      id = R.id.tv_ctrl_share;
      MediumBoldTv tvCtrlShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlShare == null) {
        break missingId;
      }

      id = R.id.tv_episode_num;
      TextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_update_Info;
      MediumBoldTv tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Fetched as a plain View because the included sub-layout gets its own binding. The null
      // check here catches an absent include before the nested bind runs.
      id = R.id.view_notification_turn_on;
      View viewNotificationTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationTurnOn == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, since nothing
      // here catches it.
      ViewNotificationTurnOnBinding binding_viewNotificationTurnOn = ViewNotificationTurnOnBinding.bind(viewNotificationTurnOn);

      // Reached only when all twenty-four lookups succeeded. The FrameLayout cast throws
      // ClassCastException if bind was given some other root type.
      return new LayoutDiscoverListPlayerViewBinding((FrameLayout) rootView, clMoreEpisode,
          clNotWiFi, ivBottomMask, ivCover, ivCtrlFollow, ivCtrlLike, ivCtrlShare, ivEpisode,
          ivPlayIcon, ivRightArrow, lavFollow, lavLike, listPlayerTextureview, loadingView, lvLike,
          seekBar, tvContinuePlay, tvCtrlFollow, tvCtrlLike, tvCtrlShare, tvEpisodeNum,
          tvSeriesName, tvUpdateInfo, binding_viewNotificationTurnOn);
    }
    // Resolves the last id tried to its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
