/*
 * Holds typed references to the landscape player control layout, including its containers, icons,
 * a follow animation, a seek bar with its tracking row, and the title, time, resolution and
 * series-update labels. The inflate overloads create the view tree and hand it to bind. bind looks
 * up each of 26 children in a fixed order and builds the holder only if all are found; otherwise
 * it throws, naming the first absent id. All fields are final and set once in the private
 * constructor, so a binding stays tied to the one tree it was built from.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.soltedor.fenvozo.widget.MarqueeText;
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;

public final class ViewPlayerControlLandscapeBinding implements ViewBinding {
  /**
   * The inflated root that bind received; unlike in the notification binding, clParent here is a
   * separate view found by id, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackLan;

  @NonNull
  public final ConstraintLayout clFollowLan;

  /**
   * Found by id among the root's descendants in bind, so it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clSerialMoreLan;

  @NonNull
  public final ConstraintLayout clShareLan;

  @NonNull
  public final ImageView ivBackLan;

  @NonNull
  public final ImageView ivFollowLan;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayStateLan;

  @NonNull
  public final ImageView ivSerial;

  @NonNull
  public final ImageView ivShareLan;

  @NonNull
  public final ImageView ivSubTitleLan;

  @NonNull
  public final LottieAnimationView lavFollowLan;

  @NonNull
  public final LinearLayout llTrackingSeekbar;

  @NonNull
  public final AppCompatSeekBar seekBarLan;

  @NonNull
  public final MediumBoldTv tvBottomTitleLan;

  @NonNull
  public final MediumBoldTv tvCurDurationLan;

  @NonNull
  public final MediumBoldTv tvCurPositionLan;

  @NonNull
  public final MediumBoldTv tvDurationLan;

  @NonNull
  public final MediumBoldTv tvFollowLan;

  @NonNull
  public final UbuntuMediumTextView tvLine;

  @NonNull
  public final MediumBoldTv tvResolutionLan;

  @NonNull
  public final MediumBoldTv tvSeriesUpdateInfo;

  @NonNull
  public final MediumBoldTv tvShareLan;

  @NonNull
  public final MarqueeText tvTitleLan;

  @NonNull
  public final MediumBoldTv tvTotalDurationLan;

  /**
   * Private, so instances come only from bind, where every argument has been checked non-null.
   * There are nine MediumBoldTv and seven ImageView parameters, so if two of the same type were
   * swapped in the argument list, the code would still compile and each field would silently point
   * at the other view.
   */
  private ViewPlayerControlLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackLan, @NonNull ConstraintLayout clFollowLan,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clSerialMoreLan,
      @NonNull ConstraintLayout clShareLan, @NonNull ImageView ivBackLan,
      @NonNull ImageView ivFollowLan, @NonNull ImageView ivMore, @NonNull ImageView ivPlayStateLan,
      @NonNull ImageView ivSerial, @NonNull ImageView ivShareLan, @NonNull ImageView ivSubTitleLan,
      @NonNull LottieAnimationView lavFollowLan, @NonNull LinearLayout llTrackingSeekbar,
      @NonNull AppCompatSeekBar seekBarLan, @NonNull MediumBoldTv tvBottomTitleLan,
      @NonNull MediumBoldTv tvCurDurationLan, @NonNull MediumBoldTv tvCurPositionLan,
      @NonNull MediumBoldTv tvDurationLan, @NonNull MediumBoldTv tvFollowLan,
      @NonNull UbuntuMediumTextView tvLine, @NonNull MediumBoldTv tvResolutionLan,
      @NonNull MediumBoldTv tvSeriesUpdateInfo, @NonNull MediumBoldTv tvShareLan,
      @NonNull MarqueeText tvTitleLan, @NonNull MediumBoldTv tvTotalDurationLan) {
    this.rootView = rootView;
    this.clBackLan = clBackLan;
    this.clFollowLan = clFollowLan;
    this.clParent = clParent;
    this.clSerialMoreLan = clSerialMoreLan;
    this.clShareLan = clShareLan;
    this.ivBackLan = ivBackLan;
    this.ivFollowLan = ivFollowLan;
    this.ivMore = ivMore;
    this.ivPlayStateLan = ivPlayStateLan;
    this.ivSerial = ivSerial;
    this.ivShareLan = ivShareLan;
    this.ivSubTitleLan = ivSubTitleLan;
    this.lavFollowLan = lavFollowLan;
    this.llTrackingSeekbar = llTrackingSeekbar;
    this.seekBarLan = seekBarLan;
    this.tvBottomTitleLan = tvBottomTitleLan;
    this.tvCurDurationLan = tvCurDurationLan;
    this.tvCurPositionLan = tvCurPositionLan;
    this.tvDurationLan = tvDurationLan;
    this.tvFollowLan = tvFollowLan;
    this.tvLine = tvLine;
    this.tvResolutionLan = tvResolutionLan;
    this.tvSeriesUpdateInfo = tvSeriesUpdateInfo;
    this.tvShareLan = tvShareLan;
    this.tvTitleLan = tvTitleLan;
    this.tvTotalDurationLan = tvTotalDurationLan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, not clParent.
    return rootView;
  }

  @NonNull
  public static ViewPlayerControlLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-specific layout params are created, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerControlLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match that container; attach is false so the add
    // can follow under the flag. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_player_control_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing and bind throws, the root
    // is left attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewPlayerControlLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Each failed check breaks out of this block to the error path below. The only normal exit is
    // the return at its end, so the code after the block runs only on failure.
    missingId: {
      id = R.id.clBackLan;
      // findChildViewById returns whatever type the variable asks for, so a view with this id but
      // a different class fails with ClassCastException here instead of reaching the missing-id
      // report.
      ConstraintLayout clBackLan = ViewBindings.findChildViewById(rootView, id);
      if (clBackLan == null) {
        break missingId;
      }

      id = R.id.clFollowLan;
      ConstraintLayout clFollowLan = ViewBindings.findChildViewById(rootView, id);
      if (clFollowLan == null) {
        break missingId;
      }

      // Unlike the notification layout, clParent is a required child here, and its absence is
      // reported like any other.
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.clSerialMoreLan;
      ConstraintLayout clSerialMoreLan = ViewBindings.findChildViewById(rootView, id);
      if (clSerialMoreLan == null) {
        break missingId;
      }

      id = R.id.clShareLan;
      ConstraintLayout clShareLan = ViewBindings.findChildViewById(rootView, id);
      if (clShareLan == null) {
        break missingId;
      }

      id = R.id.ivBackLan;
      ImageView ivBackLan = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLan == null) {
        break missingId;
      }

      id = R.id.ivFollowLan;
      ImageView ivFollowLan = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowLan == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlayStateLan;
      ImageView ivPlayStateLan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStateLan == null) {
        break missingId;
      }

      id = R.id.ivSerial;
      ImageView ivSerial = ViewBindings.findChildViewById(rootView, id);
      if (ivSerial == null) {
        break missingId;
      }

      id = R.id.ivShareLan;
      ImageView ivShareLan = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLan == null) {
        break missingId;
      }

      id = R.id.ivSubTitleLan;
      ImageView ivSubTitleLan = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitleLan == null) {
        break missingId;
      }

      id = R.id.lavFollowLan;
      LottieAnimationView lavFollowLan = ViewBindings.findChildViewById(rootView, id);
      if (lavFollowLan == null) {
        break missingId;
      }

      id = R.id.llTrackingSeekbar;
      LinearLayout llTrackingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingSeekbar == null) {
        break missingId;
      }

      id = R.id.seekBarLan;
      AppCompatSeekBar seekBarLan = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLan == null) {
        break missingId;
      }

      id = R.id.tvBottomTitleLan;
      MediumBoldTv tvBottomTitleLan = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitleLan == null) {
        break missingId;
      }

      id = R.id.tvCurDurationLan;
      MediumBoldTv tvCurDurationLan = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDurationLan == null) {
        break missingId;
      }

      id = R.id.tvCurPositionLan;
      MediumBoldTv tvCurPositionLan = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPositionLan == null) {
        break missingId;
      }

      id = R.id.tvDurationLan;
      MediumBoldTv tvDurationLan = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLan == null) {
        break missingId;
      }

      id = R.id.tvFollowLan;
      MediumBoldTv tvFollowLan = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowLan == null) {
        break missingId;
      }

      id = R.id.tvLine;
      UbuntuMediumTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvResolutionLan;
      MediumBoldTv tvResolutionLan = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionLan == null) {
        break missingId;
      }

      id = R.id.tvSeriesUpdateInfo;
      MediumBoldTv tvSeriesUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvShareLan;
      MediumBoldTv tvShareLan = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLan == null) {
        break missingId;
      }

      id = R.id.tvTitleLan;
      MarqueeText tvTitleLan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLan == null) {
        break missingId;
      }

      // Last check: once it passes, all 26 references are non-null and the constructor call below
      // can proceed.
      id = R.id.tvTotalDurationLan;
      MediumBoldTv tvTotalDurationLan = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationLan == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast; if the layout's root is not a
      // ConstraintLayout, this throws ClassCastException after all the child lookups have
      // succeeded.
      return new ViewPlayerControlLandscapeBinding((ConstraintLayout) rootView, clBackLan,
          clFollowLan, clParent, clSerialMoreLan, clShareLan, ivBackLan, ivFollowLan, ivMore,
          ivPlayStateLan, ivSerial, ivShareLan, ivSubTitleLan, lavFollowLan, llTrackingSeekbar,
          seekBarLan, tvBottomTitleLan, tvCurDurationLan, tvCurPositionLan, tvDurationLan,
          tvFollowLan, tvLine, tvResolutionLan, tvSeriesUpdateInfo, tvShareLan, tvTitleLan,
          tvTotalDurationLan);
    }
    // id holds the lookup that broke out of the block. If ivMore and tvLine were both missing, for
    // example, only ivMore is named, because it is checked first. getResourceName gives the
    // package:type/entry form, so the message ends in id/ivMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
