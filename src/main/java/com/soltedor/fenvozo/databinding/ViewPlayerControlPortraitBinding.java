/*
 * Turns the portrait player-control layout into one object with a typed field for each child view
 * that has an id, so callers never look views up themselves. Either inflate overload builds the
 * view tree and hands its root to bind(). bind() looks up every required child in a fixed order
 * and stops at the first one that is absent. It builds the binding only when all of them are
 * found, so a live instance never holds a null field. The included notification layout is wrapped
 * in its own binding rather than exposed as a plain View.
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
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;

public final class ViewPlayerControlPortraitBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the same object bind() received, cast to
   * ConstraintLayout. It is private and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDiscountPor;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clSerialMorePor;

  @NonNull
  public final ImageView ivBottomMask;

  @NonNull
  public final ImageView ivCommentPor;

  @NonNull
  public final ImageView ivDiscountBg;

  @NonNull
  public final ImageView ivDiscountCoin;

  @NonNull
  public final ImageView ivFollowPor;

  @NonNull
  public final ImageView ivListPor;

  @NonNull
  public final ImageView ivPlayStatePor;

  @NonNull
  public final ImageView ivSubTitlePor;

  @NonNull
  public final LottieAnimationView laRetainCoin;

  @NonNull
  public final LottieAnimationView lavFollowPor;

  @NonNull
  public final LinearLayout llChange2Lan;

  @NonNull
  public final LinearLayout llTrackingSeekbar;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final AppCompatSeekBar seekBarPor;

  @NonNull
  public final UbuntuMediumTextView tvCommentPor;

  @NonNull
  public final MediumBoldTv tvCurDurationPor;

  @NonNull
  public final UbuntuMediumTextView tvCurPositionPor;

  @NonNull
  public final UbuntuMediumTextView tvDurationPor;

  @NonNull
  public final UbuntuMediumTextView tvFollowPor;

  @NonNull
  public final UbuntuMediumTextView tvLine;

  @NonNull
  public final UbuntuMediumTextView tvListPor;

  @NonNull
  public final MediumBoldTv tvOverTime;

  @NonNull
  public final UbuntuMediumTextView tvProgressive;

  @NonNull
  public final UbuntuMediumTextView tvSpeed;

  @NonNull
  public final MediumBoldTv tvTotalDurationPor;

  /**
   * The included notification view, held as its own binding object rather than as a View. Callers
   * reach its children through this object's fields.
   */
  @NonNull
  public final ViewNotificationTurnOnBinding viewNotificationTurnOn;

  @NonNull
  public final View viewSeekBarBaseLine;

  private ViewPlayerControlPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDiscountPor, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clSerialMorePor, @NonNull ImageView ivBottomMask,
      @NonNull ImageView ivCommentPor, @NonNull ImageView ivDiscountBg,
      @NonNull ImageView ivDiscountCoin, @NonNull ImageView ivFollowPor,
      @NonNull ImageView ivListPor, @NonNull ImageView ivPlayStatePor,
      @NonNull ImageView ivSubTitlePor, @NonNull LottieAnimationView laRetainCoin,
      @NonNull LottieAnimationView lavFollowPor, @NonNull LinearLayout llChange2Lan,
      @NonNull LinearLayout llTrackingSeekbar, @NonNull LottieAnimationView loadingView,
      @NonNull AppCompatSeekBar seekBarPor, @NonNull UbuntuMediumTextView tvCommentPor,
      @NonNull MediumBoldTv tvCurDurationPor, @NonNull UbuntuMediumTextView tvCurPositionPor,
      @NonNull UbuntuMediumTextView tvDurationPor, @NonNull UbuntuMediumTextView tvFollowPor,
      @NonNull UbuntuMediumTextView tvLine, @NonNull UbuntuMediumTextView tvListPor,
      @NonNull MediumBoldTv tvOverTime, @NonNull UbuntuMediumTextView tvProgressive,
      @NonNull UbuntuMediumTextView tvSpeed, @NonNull MediumBoldTv tvTotalDurationPor,
      @NonNull ViewNotificationTurnOnBinding viewNotificationTurnOn,
      @NonNull View viewSeekBarBaseLine) {
    this.rootView = rootView;
    this.clDiscountPor = clDiscountPor;
    this.clParent = clParent;
    this.clSerialMorePor = clSerialMorePor;
    this.ivBottomMask = ivBottomMask;
    this.ivCommentPor = ivCommentPor;
    this.ivDiscountBg = ivDiscountBg;
    this.ivDiscountCoin = ivDiscountCoin;
    this.ivFollowPor = ivFollowPor;
    this.ivListPor = ivListPor;
    this.ivPlayStatePor = ivPlayStatePor;
    this.ivSubTitlePor = ivSubTitlePor;
    this.laRetainCoin = laRetainCoin;
    this.lavFollowPor = lavFollowPor;
    this.llChange2Lan = llChange2Lan;
    this.llTrackingSeekbar = llTrackingSeekbar;
    this.loadingView = loadingView;
    this.seekBarPor = seekBarPor;
    this.tvCommentPor = tvCommentPor;
    this.tvCurDurationPor = tvCurDurationPor;
    this.tvCurPositionPor = tvCurPositionPor;
    this.tvDurationPor = tvDurationPor;
    this.tvFollowPor = tvFollowPor;
    this.tvLine = tvLine;
    this.tvListPor = tvListPor;
    this.tvOverTime = tvOverTime;
    this.tvProgressive = tvProgressive;
    this.tvSpeed = tvSpeed;
    this.tvTotalDurationPor = tvTotalDurationPor;
    this.viewNotificationTurnOn = viewNotificationTurnOn;
    this.viewSeekBarBaseLine = viewSeekBarBaseLine;
  }

  /**
   * Returns the stored root unchanged. Callers add this view to a hierarchy or pass it to
   * setContentView, not the inner children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, any layout_* attributes on the
   * layout's root element get no LayoutParams from a parent.
   */
  @NonNull
  public static ViewPlayerControlPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the view will live inside a known container. The parent supplies
   * LayoutParams for the root even when attachToParent is false.
   */
  @NonNull
  public static ViewPlayerControlPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root rather than the
    // parent. Any attachment happens separately below.
    View root = inflater.inflate(R.layout.view_player_control_portrait, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. With false, the caller must add getRoot() to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view exception from bind() can leave the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Needs a view whose tree contains every id listed below, and whose root is a ConstraintLayout.
   * The lookups search the root's descendants, not the root itself.
   */
  @NonNull
  public static ViewPlayerControlPortraitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is the only failure path. Each null result breaks out with id still
    // holding the id that failed, and the code after the block turns it into an exception.
    // Reaching the return at the end means all lookups succeeded.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both iv_comment_por and tv_speed are absent, iv_comment_por is checked first, so only it
      // appears in the message.
      id = R.id.cl_discount_por;
      ConstraintLayout clDiscountPor = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountPor == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cl_serial_more_por;
      ConstraintLayout clSerialMorePor = ViewBindings.findChildViewById(rootView, id);
      if (clSerialMorePor == null) {
        break missingId;
      }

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

      id = R.id.iv_discount_bg;
      ImageView ivDiscountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountBg == null) {
        break missingId;
      }

      id = R.id.iv_discount_coin;
      ImageView ivDiscountCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountCoin == null) {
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

      id = R.id.iv_play_state_por;
      ImageView ivPlayStatePor = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatePor == null) {
        break missingId;
      }

      id = R.id.iv_sub_title_por;
      ImageView ivSubTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitlePor == null) {
        break missingId;
      }

      id = R.id.la_retain_coin;
      LottieAnimationView laRetainCoin = ViewBindings.findChildViewById(rootView, id);
      if (laRetainCoin == null) {
        break missingId;
      }

      id = R.id.lav_follow_por;
      LottieAnimationView lavFollowPor = ViewBindings.findChildViewById(rootView, id);
      if (lavFollowPor == null) {
        break missingId;
      }

      id = R.id.ll_change_2_lan;
      LinearLayout llChange2Lan = ViewBindings.findChildViewById(rootView, id);
      if (llChange2Lan == null) {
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

      id = R.id.seek_bar_por;
      AppCompatSeekBar seekBarPor = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPor == null) {
        break missingId;
      }

      id = R.id.tv_comment_por;
      UbuntuMediumTextView tvCommentPor = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPor == null) {
        break missingId;
      }

      id = R.id.tv_cur_duration_por;
      MediumBoldTv tvCurDurationPor = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDurationPor == null) {
        break missingId;
      }

      id = R.id.tv_cur_position_por;
      UbuntuMediumTextView tvCurPositionPor = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPositionPor == null) {
        break missingId;
      }

      id = R.id.tv_duration_por;
      UbuntuMediumTextView tvDurationPor = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationPor == null) {
        break missingId;
      }

      id = R.id.tv_follow_por;
      UbuntuMediumTextView tvFollowPor = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowPor == null) {
        break missingId;
      }

      id = R.id.tv_line;
      UbuntuMediumTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_list_por;
      UbuntuMediumTextView tvListPor = ViewBindings.findChildViewById(rootView, id);
      if (tvListPor == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      MediumBoldTv tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tv_progressive;
      UbuntuMediumTextView tvProgressive = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressive == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      UbuntuMediumTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total_duration_por;
      MediumBoldTv tvTotalDurationPor = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationPor == null) {
        break missingId;
      }

      // The include is first found as a plain View, then wrapped, so its own binding checks run
      // before the base-line lookup below.
      id = R.id.view_notification_turn_on;
      View viewNotificationTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationTurnOn == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout escapes directly and does not go
      // through this method's missing-id message.
      ViewNotificationTurnOnBinding binding_viewNotificationTurnOn = ViewNotificationTurnOnBinding.bind(viewNotificationTurnOn);

      // Last lookup, so its id is reported only when every earlier view was found.
      id = R.id.view_seek_bar_base_line;
      View viewSeekBarBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekBarBaseLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every child was found.
      return new ViewPlayerControlPortraitBinding((ConstraintLayout) rootView, clDiscountPor,
          clParent, clSerialMorePor, ivBottomMask, ivCommentPor, ivDiscountBg, ivDiscountCoin,
          ivFollowPor, ivListPor, ivPlayStatePor, ivSubTitlePor, laRetainCoin, lavFollowPor,
          llChange2Lan, llTrackingSeekbar, loadingView, seekBarPor, tvCommentPor, tvCurDurationPor,
          tvCurPositionPor, tvDurationPor, tvFollowPor, tvLine, tvListPor, tvOverTime, tvProgressive,
          tvSpeed, tvTotalDurationPor, binding_viewNotificationTurnOn, viewSeekBarBaseLine);
    }
    // Converts the numeric id of the first missing view into its full resource name, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name, not as a
    // null return. Callers therefore never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
