/*
 * Binds the for-you layer layout rooted at a FrameLayout. It finds masks, padding views, a seek
 * bar, image and text controls and two included sub-layouts, and keeps typed references to each.
 * The two included views are wrapped in their own binding classes, so callers reach their children
 * through clGameGroup and clUgc rather than through raw views. Both inflate overloads finish in
 * bind, which walks the ids in a fixed order and stops at the first one absent, throwing with its
 * name. Otherwise bind passes every found view to the private constructor in one call.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewVodForYouLayerBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same FrameLayout as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final ConstraintLayout clBuyTipsCenter;

  @NonNull
  public final ConstraintLayout clEp;

  /**
   * Holds a nested binding built from the view with id clGameGroup, not the view itself; that
   * view's children are reached through it.
   */
  @NonNull
  public final LayoutForYouGameInfoBinding clGameGroup;

  /**
   * Like clGameGroup, a nested binding over the view with id clUgc.
   */
  @NonNull
  public final LayoutUgcAuthorInfoBinding clUgc;

  @NonNull
  public final ConstraintLayout clUnlockBuy;

  @NonNull
  public final AppCompatImageView ivBottomMask;

  @NonNull
  public final AppCompatImageView ivCtrlCollect;

  @NonNull
  public final AppCompatImageView ivCtrlLike;

  @NonNull
  public final AppCompatImageView ivEpList;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTopMask;

  @NonNull
  public final LinearLayout llChange2Lan;

  /**
   * Public reference to the root FrameLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RegularTextView tvBuy;

  @NonNull
  public final RegularTextView tvBuyCountdown;

  @NonNull
  public final RegularTextView tvBuyTipsLeft;

  @NonNull
  public final BoldTextView tvCtrlCollect;

  @NonNull
  public final BoldTextView tvCtrlLike;

  @NonNull
  public final RegularTextView tvEpisodeNum;

  @NonNull
  public final BoldTextView tvList;

  @NonNull
  public final RegularTextView tvNext;

  @NonNull
  public final RegularTextView tvNextNew;

  @NonNull
  public final RegularTextView tvReLook;

  @NonNull
  public final BoldTextView tvSeriesName;

  @NonNull
  public final BoldTextView tvShare;

  @NonNull
  public final BoldTextView tvUnlockBuyNow;

  @NonNull
  public final RegularTextView tvUnlockBuyTips;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vReport;

  @NonNull
  public final View vSpeedLeft;

  @NonNull
  public final View vSpeedRight;

  @NonNull
  public final View vTopPadding;

  /**
   * Parameters are positional and many share a type, so the call in bind must list them in exactly
   * this order. Swapping two of the same type, such as tvNext and tvNextNew, would compile and
   * silently bind the wrong views.
   */
  private ViewVodForYouLayerBinding(@NonNull FrameLayout rootView_, @NonNull View bottomPadding,
      @NonNull ConstraintLayout clBuyTipsCenter, @NonNull ConstraintLayout clEp,
      @NonNull LayoutForYouGameInfoBinding clGameGroup, @NonNull LayoutUgcAuthorInfoBinding clUgc,
      @NonNull ConstraintLayout clUnlockBuy, @NonNull AppCompatImageView ivBottomMask,
      @NonNull AppCompatImageView ivCtrlCollect, @NonNull AppCompatImageView ivCtrlLike,
      @NonNull AppCompatImageView ivEpList, @NonNull AppCompatImageView ivList,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTopMask,
      @NonNull LinearLayout llChange2Lan, @NonNull FrameLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull RegularTextView tvBuy,
      @NonNull RegularTextView tvBuyCountdown, @NonNull RegularTextView tvBuyTipsLeft,
      @NonNull BoldTextView tvCtrlCollect, @NonNull BoldTextView tvCtrlLike,
      @NonNull RegularTextView tvEpisodeNum, @NonNull BoldTextView tvList,
      @NonNull RegularTextView tvNext, @NonNull RegularTextView tvNextNew,
      @NonNull RegularTextView tvReLook, @NonNull BoldTextView tvSeriesName,
      @NonNull BoldTextView tvShare, @NonNull BoldTextView tvUnlockBuyNow,
      @NonNull RegularTextView tvUnlockBuyTips, @NonNull View vBtPadding, @NonNull View vReport,
      @NonNull View vSpeedLeft, @NonNull View vSpeedRight, @NonNull View vTopPadding) {
    this.rootView_ = rootView_;
    this.bottomPadding = bottomPadding;
    this.clBuyTipsCenter = clBuyTipsCenter;
    this.clEp = clEp;
    this.clGameGroup = clGameGroup;
    this.clUgc = clUgc;
    this.clUnlockBuy = clUnlockBuy;
    this.ivBottomMask = ivBottomMask;
    this.ivCtrlCollect = ivCtrlCollect;
    this.ivCtrlLike = ivCtrlLike;
    this.ivEpList = ivEpList;
    this.ivList = ivList;
    this.ivShare = ivShare;
    this.ivTopMask = ivTopMask;
    this.llChange2Lan = llChange2Lan;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvBuy = tvBuy;
    this.tvBuyCountdown = tvBuyCountdown;
    this.tvBuyTipsLeft = tvBuyTipsLeft;
    this.tvCtrlCollect = tvCtrlCollect;
    this.tvCtrlLike = tvCtrlLike;
    this.tvEpisodeNum = tvEpisodeNum;
    this.tvList = tvList;
    this.tvNext = tvNext;
    this.tvNextNew = tvNextNew;
    this.tvReLook = tvReLook;
    this.tvSeriesName = tvSeriesName;
    this.tvShare = tvShare;
    this.tvUnlockBuyNow = tvUnlockBuyNow;
    this.tvUnlockBuyTips = tvUnlockBuyTips;
    this.vBtPadding = vBtPadding;
    this.vReport = vReport;
    this.vSpeedLeft = vSpeedLeft;
    this.vSpeedRight = vSpeedRight;
    this.vTopPadding = vTopPadding;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewVodForYouLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built against any parent, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodForYouLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind casts to
    // FrameLayout; with true it would return parent instead. So attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vod_for_you_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws for a missing view, parent still holds the
    // inflated root.
    return bind(root);
  }

  @NonNull
  public static ViewVodForYouLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks here to the error path with id left at the failed lookup. For
    // example, if clEp and tvShare are both absent, clEp is checked first and is the only one
    // named.
    missingId: {
      id = R.id.bottomPadding;
      // Typed by the assignment, so a view found with this id but of a different class throws
      // ClassCastException here rather than reaching the missing-view message.
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.clBuyTipsCenter;
      ConstraintLayout clBuyTipsCenter = ViewBindings.findChildViewById(rootView, id);
      if (clBuyTipsCenter == null) {
        break missingId;
      }

      id = R.id.clEp;
      ConstraintLayout clEp = ViewBindings.findChildViewById(rootView, id);
      if (clEp == null) {
        break missingId;
      }

      id = R.id.clGameGroup;
      // Looked up as a plain View because it is only handed on to the nested binding's bind below.
      View clGameGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGameGroup == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups,
      // and the binding rather than the view goes to the constructor.
      LayoutForYouGameInfoBinding binding_clGameGroup = LayoutForYouGameInfoBinding.bind(clGameGroup);

      id = R.id.clUgc;
      View clUgc = ViewBindings.findChildViewById(rootView, id);
      if (clUgc == null) {
        break missingId;
      }
      // Same pattern as clGameGroup: the found view is wrapped before checking continues.
      LayoutUgcAuthorInfoBinding binding_clUgc = LayoutUgcAuthorInfoBinding.bind(clUgc);

      id = R.id.clUnlockBuy;
      ConstraintLayout clUnlockBuy = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockBuy == null) {
        break missingId;
      }

      id = R.id.ivBottomMask;
      AppCompatImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.ivCtrlCollect;
      AppCompatImageView ivCtrlCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlCollect == null) {
        break missingId;
      }

      id = R.id.ivCtrlLike;
      AppCompatImageView ivCtrlLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCtrlLike == null) {
        break missingId;
      }

      id = R.id.ivEpList;
      AppCompatImageView ivEpList = ViewBindings.findChildViewById(rootView, id);
      if (ivEpList == null) {
        break missingId;
      }

      id = R.id.ivList;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTopMask;
      AppCompatImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMask == null) {
        break missingId;
      }

      id = R.id.llChange2Lan;
      LinearLayout llChange2Lan = ViewBindings.findChildViewById(rootView, id);
      if (llChange2Lan == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookups search below the root. This
      // step cannot take the missing-view path, but it throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout rootViewLayout = (FrameLayout) rootView;

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      RegularTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyCountdown;
      RegularTextView tvBuyCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCountdown == null) {
        break missingId;
      }

      id = R.id.tvBuyTipsLeft;
      RegularTextView tvBuyTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTipsLeft == null) {
        break missingId;
      }

      id = R.id.tvCtrlCollect;
      BoldTextView tvCtrlCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlCollect == null) {
        break missingId;
      }

      id = R.id.tvCtrlLike;
      BoldTextView tvCtrlLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlLike == null) {
        break missingId;
      }

      id = R.id.tvEpisodeNum;
      RegularTextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      id = R.id.tvList;
      BoldTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      // tvNext and tvNextNew share a type, so only their ids keep them apart. The id here must
      // name the view meant for the tvNext field.
      id = R.id.tvNext;
      RegularTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNextNew;
      RegularTextView tvNextNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNextNew == null) {
        break missingId;
      }

      id = R.id.tvReLook;
      RegularTextView tvReLook = ViewBindings.findChildViewById(rootView, id);
      if (tvReLook == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      BoldTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      BoldTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUnlockBuyNow;
      BoldTextView tvUnlockBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBuyNow == null) {
        break missingId;
      }

      id = R.id.tvUnlockBuyTips;
      RegularTextView tvUnlockBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBuyTips == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.vReport;
      View vReport = ViewBindings.findChildViewById(rootView, id);
      if (vReport == null) {
        break missingId;
      }

      // vSpeedLeft and vSpeedRight are plain Views, so a view of any class with these ids passes
      // the type check.
      id = R.id.vSpeedLeft;
      View vSpeedLeft = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedLeft == null) {
        break missingId;
      }

      id = R.id.vSpeedRight;
      View vSpeedRight = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedRight == null) {
        break missingId;
      }

      // This is the last check. Control reaches the return only when every lookup above succeeds,
      // so a partly built binding is never handed out.
      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView_ and once as rootViewLayout for the
      // public rootView field, so both refer to one FrameLayout.
      return new ViewVodForYouLayerBinding((FrameLayout) rootView, bottomPadding, clBuyTipsCenter,
          clEp, binding_clGameGroup, binding_clUgc, clUnlockBuy, ivBottomMask, ivCtrlCollect,
          ivCtrlLike, ivEpList, ivList, ivShare, ivTopMask, llChange2Lan, rootViewLayout, seekBar, tvBuy,
          tvBuyCountdown, tvBuyTipsLeft, tvCtrlCollect, tvCtrlLike, tvEpisodeNum, tvList, tvNext,
          tvNextNew, tvReLook, tvSeriesName, tvShare, tvUnlockBuyNow, tvUnlockBuyTips, vBtPadding,
          vReport, vSpeedLeft, vSpeedRight, vTopPadding);
    }
    // Reached only by a break out of the labelled block. getResourceName turns id into a name such
    // as package:id/vReport, so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
