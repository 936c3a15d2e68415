/*
 * Binds the views of layout_long_video_item into one object, so callers reach each child view
 * through a typed final field instead of repeated ID lookups. Either inflate method builds the
 * view tree and hands its root to bind. bind looks up all 32 child IDs in a fixed order and passes
 * the results, with the root cast to ConstraintLayout, to the private constructor. If any ID is
 * absent, bind stops at that ID and throws a NullPointerException naming it, so no instance ever
 * holds a null view.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MarqueeText;
import com.soltedor.fenvozo.widget.MediumBoldTv;

/**
 * Instances cannot change after creation, because every field is final and the only constructor is
 * private, so the static bind method is the sole way to obtain one.
 */
public final class LayoutLongVideoItemBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLan;

  @NonNull
  public final ConstraintLayout clNotWiFi;

  @NonNull
  public final ConstraintLayout clPor;

  @NonNull
  public final ConstraintLayout clPorSerialMore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLanBack;

  @NonNull
  public final ImageView ivLanEpisode;

  @NonNull
  public final ImageView ivLanEpisodeForward;

  @NonNull
  public final ImageView ivLanOptionLock;

  @NonNull
  public final ImageView ivLanPlayState;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivPorBack;

  @NonNull
  public final ImageView ivPorFollow;

  @NonNull
  public final ImageView ivPorLike;

  @NonNull
  public final ImageView ivPorMore;

  @NonNull
  public final ImageView ivPorSerial;

  @NonNull
  public final LinearLayout llLanLeftCtrl;

  @NonNull
  public final LinearLayout llLanRightCtrl;

  @NonNull
  public final LinearLayout llPorScreenMode;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final SeekBar seekBarLan;

  @NonNull
  public final SeekBar seekBarPor;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final MediumBoldTv tvContinuePlay;

  @NonNull
  public final TextView tvLanCurTime;

  @NonNull
  public final TextView tvLanTitle;

  @NonNull
  public final TextView tvLanTotalTime;

  @NonNull
  public final MarqueeText tvPorBottomTitle;

  @NonNull
  public final MediumBoldTv tvPorFollow;

  @NonNull
  public final MediumBoldTv tvPorLike;

  @NonNull
  public final TextView tvPorTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The argument order must match
   * the order bind passes them in: many neighbouring parameters share a type, so a swap would
   * still compile and silently wire the wrong view to a field.
   */
  private LayoutLongVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLan, @NonNull ConstraintLayout clNotWiFi,
      @NonNull ConstraintLayout clPor, @NonNull ConstraintLayout clPorSerialMore,
      @NonNull ImageView ivCover, @NonNull ImageView ivLanBack, @NonNull ImageView ivLanEpisode,
      @NonNull ImageView ivLanEpisodeForward, @NonNull ImageView ivLanOptionLock,
      @NonNull ImageView ivLanPlayState, @NonNull ImageView ivPlayState,
      @NonNull ImageView ivPorBack, @NonNull ImageView ivPorFollow, @NonNull ImageView ivPorLike,
      @NonNull ImageView ivPorMore, @NonNull ImageView ivPorSerial,
      @NonNull LinearLayout llLanLeftCtrl, @NonNull LinearLayout llLanRightCtrl,
      @NonNull LinearLayout llPorScreenMode, @NonNull LottieAnimationView loadingView,
      @NonNull SeekBar seekBarLan, @NonNull SeekBar seekBarPor, @NonNull TextureView textureView,
      @NonNull MediumBoldTv tvContinuePlay, @NonNull TextView tvLanCurTime,
      @NonNull TextView tvLanTitle, @NonNull TextView tvLanTotalTime,
      @NonNull MarqueeText tvPorBottomTitle, @NonNull MediumBoldTv tvPorFollow,
      @NonNull MediumBoldTv tvPorLike, @NonNull TextView tvPorTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clLan = clLan;
    this.clNotWiFi = clNotWiFi;
    this.clPor = clPor;
    this.clPorSerialMore = clPorSerialMore;
    this.ivCover = ivCover;
    this.ivLanBack = ivLanBack;
    this.ivLanEpisode = ivLanEpisode;
    this.ivLanEpisodeForward = ivLanEpisodeForward;
    this.ivLanOptionLock = ivLanOptionLock;
    this.ivLanPlayState = ivLanPlayState;
    this.ivPlayState = ivPlayState;
    this.ivPorBack = ivPorBack;
    this.ivPorFollow = ivPorFollow;
    this.ivPorLike = ivPorLike;
    this.ivPorMore = ivPorMore;
    this.ivPorSerial = ivPorSerial;
    this.llLanLeftCtrl = llLanLeftCtrl;
    this.llLanRightCtrl = llLanRightCtrl;
    this.llPorScreenMode = llPorScreenMode;
    this.loadingView = loadingView;
    this.seekBarLan = seekBarLan;
    this.seekBarPor = seekBarPor;
    this.textureView = textureView;
    this.tvContinuePlay = tvContinuePlay;
    this.tvLanCurTime = tvLanCurTime;
    this.tvLanTitle = tvLanTitle;
    this.tvLanTotalTime = tvLanTotalTime;
    this.tvPorBottomTitle = tvPorBottomTitle;
    this.tvPorFollow = tvPorFollow;
    this.tvPorLike = tvPorLike;
    this.tvPorTitle = tvPorTitle;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same root instance the binding was created with, typed as ConstraintLayout rather
   * than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutLongVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root from that parent,
   * even though inflation itself never attaches. Passing attachToParent true requires a non-null
   * parent, because the attach is done by parent.addView.
   */
  @NonNull
  public static LayoutLongVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the returned View is the layout root itself; with
    // true, LayoutInflater would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_long_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing ID throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Checks the child IDs in field order, and the first absent one decides the exception message.
   * For example, if both clPor and ivCover are missing, the error names clPor because it is
   * checked first.
   */
  @NonNull
  public static LayoutLongVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.clLan;
      // The result is cast to the declared local type, so an ID that belongs to a view of a
      // different class fails with ClassCastException rather than with the missing-view error.
      ConstraintLayout clLan = ViewBindings.findChildViewById(rootView, id);
      if (clLan == null) {
        break missingId;
      }

      id = R.id.clNotWiFi;
      ConstraintLayout clNotWiFi = ViewBindings.findChildViewById(rootView, id);
      if (clNotWiFi == null) {
        break missingId;
      }

      id = R.id.clPor;
      ConstraintLayout clPor = ViewBindings.findChildViewById(rootView, id);
      if (clPor == null) {
        break missingId;
      }

      id = R.id.clPorSerialMore;
      ConstraintLayout clPorSerialMore = ViewBindings.findChildViewById(rootView, id);
      if (clPorSerialMore == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLanBack;
      ImageView ivLanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLanBack == null) {
        break missingId;
      }

      id = R.id.ivLanEpisode;
      ImageView ivLanEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivLanEpisode == null) {
        break missingId;
      }

      id = R.id.ivLanEpisodeForward;
      ImageView ivLanEpisodeForward = ViewBindings.findChildViewById(rootView, id);
      if (ivLanEpisodeForward == null) {
        break missingId;
      }

      id = R.id.ivLanOptionLock;
      ImageView ivLanOptionLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLanOptionLock == null) {
        break missingId;
      }

      id = R.id.ivLanPlayState;
      ImageView ivLanPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivLanPlayState == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivPorBack;
      ImageView ivPorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPorBack == null) {
        break missingId;
      }

      id = R.id.ivPorFollow;
      ImageView ivPorFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivPorFollow == null) {
        break missingId;
      }

      id = R.id.ivPorLike;
      ImageView ivPorLike = ViewBindings.findChildViewById(rootView, id);
      if (ivPorLike == null) {
        break missingId;
      }

      id = R.id.ivPorMore;
      ImageView ivPorMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPorMore == null) {
        break missingId;
      }

      id = R.id.ivPorSerial;
      ImageView ivPorSerial = ViewBindings.findChildViewById(rootView, id);
      if (ivPorSerial == null) {
        break missingId;
      }

      id = R.id.llLanLeftCtrl;
      LinearLayout llLanLeftCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llLanLeftCtrl == null) {
        break missingId;
      }

      id = R.id.llLanRightCtrl;
      LinearLayout llLanRightCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llLanRightCtrl == null) {
        break missingId;
      }

      id = R.id.llPorScreenMode;
      LinearLayout llPorScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (llPorScreenMode == null) {
        break missingId;
      }

      // The ID here is loading_view while the field is loadingView, so renaming that ID in the
      // layout means changing this line, not the field.
      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.seekBarLan;
      SeekBar seekBarLan = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLan == null) {
        break missingId;
      }

      id = R.id.seekBarPor;
      SeekBar seekBarPor = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPor == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvContinuePlay;
      MediumBoldTv tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tvLanCurTime;
      TextView tvLanCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLanCurTime == null) {
        break missingId;
      }

      id = R.id.tvLanTitle;
      TextView tvLanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanTitle == null) {
        break missingId;
      }

      id = R.id.tvLanTotalTime;
      TextView tvLanTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLanTotalTime == null) {
        break missingId;
      }

      id = R.id.tvPorBottomTitle;
      MarqueeText tvPorBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPorBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvPorFollow;
      MediumBoldTv tvPorFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvPorFollow == null) {
        break missingId;
      }

      id = R.id.tvPorLike;
      MediumBoldTv tvPorLike = ViewBindings.findChildViewById(rootView, id);
      if (tvPorLike == null) {
        break missingId;
      }

      id = R.id.tvPorTitle;
      TextView tvPorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPorTitle == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The root cast comes last, so a root
      // that is not a ConstraintLayout passes every child lookup and then fails here with
      // ClassCastException.
      return new LayoutLongVideoItemBinding((ConstraintLayout) rootView, clLan, clNotWiFi, clPor,
          clPorSerialMore, ivCover, ivLanBack, ivLanEpisode, ivLanEpisodeForward, ivLanOptionLock,
          ivLanPlayState, ivPlayState, ivPorBack, ivPorFollow, ivPorLike, ivPorMore, ivPorSerial,
          llLanLeftCtrl, llLanRightCtrl, llPorScreenMode, loadingView, seekBarLan, seekBarPor,
          textureView, tvContinuePlay, tvLanCurTime, tvLanTitle, tvLanTotalTime, tvPorBottomTitle,
          tvPorFollow, tvPorLike, tvPorTitle, viewStatus);
    }
    // Reached only through a break, so id still holds the failing lookup's ID. getResourceName
    // turns it into package:type/entry form; a missing clPor gives a message ending in id/clPor.
    // The local shares its name with the label, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers need no try block and a layout missing any
    // required ID fails at the moment it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
