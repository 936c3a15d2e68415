/*
 * Holds typed references to the views of the layout_list_player_view layout, whose root is a
 * FrameLayout, so callers reach child views through fields instead of repeated lookups. Either
 * inflate overload builds the view tree from that layout and hands its root to bind, while callers
 * that already have a tree call bind directly. bind resolves every child id in a fixed order,
 * wraps one child in its own ViewNotificationTurnOnBinding, and only then calls the private
 * constructor, so an instance exists only when every view was found. The first absent id stops the
 * lookups and is reported as a NullPointerException carrying that id's resource name.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.CircleImageView;
import com.soltedor.fenvozo.widget.FolderTextView;
import com.soltedor.fenvozo.widget.LikeView;
import com.soltedor.fenvozo.widget.MarqueeText;
import com.soltedor.fenvozo.widget.MediumBoldTv;

/**
 * Immutable once built: every field is final and assigned once by the private constructor, so a
 * binding stays tied to the one view tree that was passed to bind.
 */
public final class LayoutListPlayerViewBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed only through getRoot, whose return
   * type narrows ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field below is final and marked non-null, and that holds because bind throws
   * before the constructor is reached if any of them is missing, so callers need no null checks.
   */
  @NonNull
  public final CircleImageView cIvTrailerAvatar;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout clExitFullScreen;

  @NonNull
  public final ConstraintLayout clNotWiFi;

  @NonNull
  public final ConstraintLayout clSerialMore;

  @NonNull
  public final FolderTextView ftvDesc;

  @NonNull
  public final ImageView ivBlurCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCtrlShare;

  @NonNull
  public final ImageView ivDiscountBg;

  @NonNull
  public final ImageView ivDiscountCoin;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivExitFullScreen;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFullScreenPlay;

  @NonNull
  public final ImageView ivFullScreenSpeed;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivSerial;

  @NonNull
  public final ImageView ivTrailerFollow;

  @NonNull
  public final ImageView ivTrailerLike;

  @NonNull
  public final ImageView ivTrailerPlay;

  @NonNull
  public final ImageView ivUnlock;

  /**
   * Fields run in alphabetical order of name, so views of the same type, such as the four
   * LottieAnimationView fields, are not grouped; the constructor parameters and the lookups in
   * bind follow this same order.
   */
  @NonNull
  public final LottieAnimationView laRetainCoin;

  @NonNull
  public final LottieAnimationView lavFollow;

  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final TextureView listPlayerTextureview;

  @NonNull
  public final LinearLayout llFullScreen;

  @NonNull
  public final LinearLayout llFullScreenPlayCtrl;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final ProgressBar pbTrailer;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as plain View, so only View methods are available on this field without a cast.
   */
  @NonNull
  public final View seekBarBaseLine;

  @NonNull
  public final MarqueeText tvBottomTitle;

  @NonNull
  public final MediumBoldTv tvContinuePlay;

  @NonNull
  public final MediumBoldTv tvCtrlShare;

  @NonNull
  public final TextView tvCurDuration;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final MediumBoldTv tvFollow;

  @NonNull
  public final TextView tvHideDesc;

  @NonNull
  public final MediumBoldTv tvLike;

  @NonNull
  public final MediumBoldTv tvOverTime;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final MediumBoldTv tvTrailerFollow;

  @NonNull
  public final MediumBoldTv tvTrailerLike;

  @NonNull
  public final MediumBoldTv tvTrailerPlay;

  /**
   * Holds a nested binding rather than a view: ViewNotificationTurnOnBinding.bind builds it from
   * the child with id viewNotificationTurnOn, and that child's own views are reached through it.
   */
  @NonNull
  public final ViewNotificationTurnOnBinding viewNotificationTurnOn;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share a type
   * (eighteen ImageView parameters), so swapping two of them in the call would still compile but
   * would wire the wrong views to the fields.
   */
  private LayoutListPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView cIvTrailerAvatar, @NonNull ConstraintLayout clDiscount,
      @NonNull ConstraintLayout clExitFullScreen, @NonNull ConstraintLayout clNotWiFi,
      @NonNull ConstraintLayout clSerialMore, @NonNull FolderTextView ftvDesc,
      @NonNull ImageView ivBlurCover, @NonNull ImageView ivCover, @NonNull ImageView ivCtrlShare,
      @NonNull ImageView ivDiscountBg, @NonNull ImageView ivDiscountCoin, @NonNull ImageView ivExit,
      @NonNull ImageView ivExitFullScreen, @NonNull ImageView ivFollow,
      @NonNull ImageView ivFullScreenPlay, @NonNull ImageView ivFullScreenSpeed,
      @NonNull ImageView ivLike, @NonNull ImageView ivMore, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivSerial, @NonNull ImageView ivTrailerFollow,
      @NonNull ImageView ivTrailerLike, @NonNull ImageView ivTrailerPlay,
      @NonNull ImageView ivUnlock, @NonNull LottieAnimationView laRetainCoin,
      @NonNull LottieAnimationView lavFollow, @NonNull LottieAnimationView lavLike,
      @NonNull TextureView listPlayerTextureview, @NonNull LinearLayout llFullScreen,
      @NonNull LinearLayout llFullScreenPlayCtrl, @NonNull LottieAnimationView loadingView,
      @NonNull LikeView lvLike, @NonNull ProgressBar pbTrailer, @NonNull SeekBar seekBar,
      @NonNull View seekBarBaseLine, @NonNull MarqueeText tvBottomTitle,
      @NonNull MediumBoldTv tvContinuePlay, @NonNull MediumBoldTv tvCtrlShare,
      @NonNull TextView tvCurDuration, @NonNull TextView tvExit, @NonNull MediumBoldTv tvFollow,
      @NonNull TextView tvHideDesc, @NonNull MediumBoldTv tvLike, @NonNull MediumBoldTv tvOverTime,
      @NonNull TextView tvSeriesName, @NonNull TextView tvTotalDuration,
      @NonNull MediumBoldTv tvTrailerFollow, @NonNull MediumBoldTv tvTrailerLike,
      @NonNull MediumBoldTv tvTrailerPlay,
      @NonNull ViewNotificationTurnOnBinding viewNotificationTurnOn) {
    // Plain assignments with no checks, so the non-null guarantee rests entirely on bind having
    // found each view first.
    this.rootView = rootView;
    this.cIvTrailerAvatar = cIvTrailerAvatar;
    this.clDiscount = clDiscount;
    this.clExitFullScreen = clExitFullScreen;
    this.clNotWiFi = clNotWiFi;
    this.clSerialMore = clSerialMore;
    this.ftvDesc = ftvDesc;
    this.ivBlurCover = ivBlurCover;
    this.ivCover = ivCover;
    this.ivCtrlShare = ivCtrlShare;
    this.ivDiscountBg = ivDiscountBg;
    this.ivDiscountCoin = ivDiscountCoin;
    this.ivExit = ivExit;
    this.ivExitFullScreen = ivExitFullScreen;
    this.ivFollow = ivFollow;
    this.ivFullScreenPlay = ivFullScreenPlay;
    this.ivFullScreenSpeed = ivFullScreenSpeed;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivPlayIcon = ivPlayIcon;
    this.ivSerial = ivSerial;
    this.ivTrailerFollow = ivTrailerFollow;
    this.ivTrailerLike = ivTrailerLike;
    this.ivTrailerPlay = ivTrailerPlay;
    this.ivUnlock = ivUnlock;
    this.laRetainCoin = laRetainCoin;
    this.lavFollow = lavFollow;
    this.lavLike = lavLike;
    this.listPlayerTextureview = listPlayerTextureview;
    this.llFullScreen = llFullScreen;
    this.llFullScreenPlayCtrl = llFullScreenPlayCtrl;
    this.loadingView = loadingView;
    this.lvLike = lvLike;
    this.pbTrailer = pbTrailer;
    this.seekBar = seekBar;
    this.seekBarBaseLine = seekBarBaseLine;
    this.tvBottomTitle = tvBottomTitle;
    this.tvContinuePlay = tvContinuePlay;
    this.tvCtrlShare = tvCtrlShare;
    this.tvCurDuration = tvCurDuration;
    this.tvExit = tvExit;
    this.tvFollow = tvFollow;
    this.tvHideDesc = tvHideDesc;
    this.tvLike = tvLike;
    this.tvOverTime = tvOverTime;
    this.tvSeriesName = tvSeriesName;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTrailerFollow = tvTrailerFollow;
    this.tvTrailerLike = tvTrailerLike;
    this.tvTrailerPlay = tvTrailerPlay;
    this.viewNotificationTurnOn = viewNotificationTurnOn;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, whether it came from inflate or from the
   * caller; when inflate did not attach it, this is the view the caller must add to a hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has no container to build layout params from, and
    // the root element's layout_* attributes are not applied; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because with true
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root.
    // Passing parent still lets the inflater build layout params for the root that match the
    // parent's type.
    View root = inflater.inflate(R.layout.layout_list_player_view, parent, false);
    // Adding the view afterwards has the same effect as attachToRoot=true. attachToParent=true
    // needs a non-null parent, since a null one reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when bind throws for a missing view, the inflated root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, but its root must be a FrameLayout, or the
   * final cast throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static LayoutListPlayerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets every failed lookup jump to the same error code with id still
    // holding the id that failed. The label shares its name with the String declared after the
    // block, which Java allows because labels and local variables live in separate namespaces.
    missingId: {
      id = R.id.cIvTrailerAvatar;
      // findChildViewById returns a value typed by the assignment target, so a view that has this
      // id but an incompatible class fails here with ClassCastException, not with the missing-view
      // error.
      CircleImageView cIvTrailerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvTrailerAvatar == null) {
        break missingId;
      }

      id = R.id.clDiscount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.clExitFullScreen;
      ConstraintLayout clExitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (clExitFullScreen == null) {
        break missingId;
      }

      id = R.id.clNotWiFi;
      ConstraintLayout clNotWiFi = ViewBindings.findChildViewById(rootView, id);
      if (clNotWiFi == null) {
        break missingId;
      }

      id = R.id.clSerialMore;
      ConstraintLayout clSerialMore = ViewBindings.findChildViewById(rootView, id);
      if (clSerialMore == null) {
        break missingId;
      }

      id = R.id.ftvDesc;
      FolderTextView ftvDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftvDesc == null) {
        break missingId;
      }

      id = R.id.ivBlurCover;
      ImageView ivBlurCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurCover == null) {
        break missingId;
      }

      // Example: if only ivCover is absent, the lookups from cIvTrailerAvatar through ivBlurCover
      // succeed, id is set to R.id.ivCover, the null check breaks out of the block, and the thrown
      // message names the entry ivCover of type id.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCtrlShare;
      ImageView ivCtrlShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlShare == null) {
        break missingId;
      }

      id = R.id.ivDiscountBg;
      ImageView ivDiscountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountBg == null) {
        break missingId;
      }

      id = R.id.ivDiscountCoin;
      ImageView ivDiscountCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountCoin == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivExitFullScreen;
      ImageView ivExitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivExitFullScreen == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivFullScreenPlay;
      ImageView ivFullScreenPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenPlay == null) {
        break missingId;
      }

      id = R.id.ivFullScreenSpeed;
      ImageView ivFullScreenSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenSpeed == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivSerial;
      ImageView ivSerial = ViewBindings.findChildViewById(rootView, id);
      if (ivSerial == null) {
        break missingId;
      }

      id = R.id.ivTrailerFollow;
      ImageView ivTrailerFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailerFollow == null) {
        break missingId;
      }

      id = R.id.ivTrailerLike;
      ImageView ivTrailerLike = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailerLike == null) {
        break missingId;
      }

      id = R.id.ivTrailerPlay;
      ImageView ivTrailerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailerPlay == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.laRetainCoin;
      LottieAnimationView laRetainCoin = ViewBindings.findChildViewById(rootView, id);
      if (laRetainCoin == null) {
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

      id = R.id.listPlayerTextureview;
      TextureView listPlayerTextureview = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerTextureview == null) {
        break missingId;
      }

      id = R.id.llFullScreen;
      LinearLayout llFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreen == null) {
        break missingId;
      }

      id = R.id.llFullScreenPlayCtrl;
      LinearLayout llFullScreenPlayCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreenPlayCtrl == null) {
        break missingId;
      }

      // When several views are missing, only the earliest in this sequence is reported, so
      // restoring that one may expose the next missing id on the following run.
      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.pbTrailer;
      ProgressBar pbTrailer = ViewBindings.findChildViewById(rootView, id);
      if (pbTrailer == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarBaseLine;
      // Looked up as plain View, so a view of any class with this id satisfies it.
      View seekBarBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBaseLine == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      MarqueeText tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvContinuePlay;
      MediumBoldTv tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tvCtrlShare;
      MediumBoldTv tvCtrlShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlShare == null) {
        break missingId;
      }

      id = R.id.tvCurDuration;
      TextView tvCurDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDuration == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      MediumBoldTv tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvHideDesc;
      TextView tvHideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDesc == null) {
        break missingId;
      }

      id = R.id.tvLike;
      MediumBoldTv tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvOverTime;
      MediumBoldTv tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTrailerFollow;
      MediumBoldTv tvTrailerFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerFollow == null) {
        break missingId;
      }

      id = R.id.tvTrailerLike;
      MediumBoldTv tvTrailerLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerLike == null) {
        break missingId;
      }

      id = R.id.tvTrailerPlay;
      MediumBoldTv tvTrailerPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerPlay == null) {
        break missingId;
      }

      // Looked up as a plain View first, so its absence is reported by this id through the same
      // break as the other views, before the nested binding is built.
      id = R.id.viewNotificationTurnOn;
      View viewNotificationTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationTurnOn == null) {
        break missingId;
      }
      // The nested bind does its own work inside this child, and any exception from it propagates
      // out of this method. Because it runs before the constructor, a failure here leaves no
      // partly built binding.
      ViewNotificationTurnOnBinding binding_viewNotificationTurnOn = ViewNotificationTurnOnBinding.bind(viewNotificationTurnOn);

      // Reached only when every lookup succeeded. The arguments must stay in the constructor's
      // order, and the cast to FrameLayout is the only check made on rootView's type.
      return new LayoutListPlayerViewBinding((FrameLayout) rootView, cIvTrailerAvatar, clDiscount,
          clExitFullScreen, clNotWiFi, clSerialMore, ftvDesc, ivBlurCover, ivCover, ivCtrlShare,
          ivDiscountBg, ivDiscountCoin, ivExit, ivExitFullScreen, ivFollow, ivFullScreenPlay,
          ivFullScreenSpeed, ivLike, ivMore, ivPlayIcon, ivSerial, ivTrailerFollow, ivTrailerLike,
          ivTrailerPlay, ivUnlock, laRetainCoin, lavFollow, lavLike, listPlayerTextureview,
          llFullScreen, llFullScreenPlayCtrl, loadingView, lvLike, pbTrailer, seekBar,
          seekBarBaseLine, tvBottomTitle, tvContinuePlay, tvCtrlShare, tvCurDuration, tvExit,
          tvFollow, tvHideDesc, tvLike, tvOverTime, tvSeriesName, tvTotalDuration, tvTrailerFollow,
          tvTrailerLike, tvTrailerPlay, binding_viewNotificationTurnOn);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, for example one ending in id/ivCover, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required id as this NullPointerException, raised from bind
    // directly or through either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
