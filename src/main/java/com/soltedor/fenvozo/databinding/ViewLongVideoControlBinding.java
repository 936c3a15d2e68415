/*
 * Binds the view_long_video_control layout, holding 29 child views plus its ConstraintLayout root
 * in final fields. The children are three ConstraintLayouts, twelve ImageViews, four
 * LinearLayouts, two SeekBars, four TextViews, one MarqueeText, two MediumBoldTvs and one plain
 * View. inflate builds the tree and passes its root to bind, which looks up each id in the same
 * order as the fields and stops at the first missing one with a NullPointerException naming it.
 * Only when all 29 lookups succeed does bind call the private constructor, so a binding never
 * holds a null view.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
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

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MarqueeText;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class ViewLongVideoControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLan;

  @NonNull
  public final ConstraintLayout clPor;

  @NonNull
  public final ConstraintLayout clPorSerialMore;

  @NonNull
  public final ImageView ivLanBack;

  @NonNull
  public final ImageView ivLanBackOptionLock;

  @NonNull
  public final ImageView ivLanEpisodeForward;

  @NonNull
  public final ImageView ivLanPlayState;

  @NonNull
  public final ImageView ivPorBack;

  @NonNull
  public final ImageView ivPorExitFullScreen;

  @NonNull
  public final ImageView ivPorFollow;

  @NonNull
  public final ImageView ivPorFullScreenPlay;

  @NonNull
  public final ImageView ivPorFullScreenSpeed;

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
  public final LinearLayout llPorFullScreenPlayCtrl;

  @NonNull
  public final LinearLayout llPorScreenMode;

  @NonNull
  public final SeekBar seekBarLan;

  @NonNull
  public final SeekBar seekBarPor;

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

  /**
   * Typed as a plain View, so any view class under view_status satisfies the binding.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private, so bind is the only way to get an instance; adding a view means keeping the field,
   * the parameter, the assignment and the lookup in step.
   */
  private ViewLongVideoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLan, @NonNull ConstraintLayout clPor,
      @NonNull ConstraintLayout clPorSerialMore, @NonNull ImageView ivLanBack,
      @NonNull ImageView ivLanBackOptionLock, @NonNull ImageView ivLanEpisodeForward,
      @NonNull ImageView ivLanPlayState, @NonNull ImageView ivPorBack,
      @NonNull ImageView ivPorExitFullScreen, @NonNull ImageView ivPorFollow,
      @NonNull ImageView ivPorFullScreenPlay, @NonNull ImageView ivPorFullScreenSpeed,
      @NonNull ImageView ivPorLike, @NonNull ImageView ivPorMore, @NonNull ImageView ivPorSerial,
      @NonNull LinearLayout llLanLeftCtrl, @NonNull LinearLayout llLanRightCtrl,
      @NonNull LinearLayout llPorFullScreenPlayCtrl, @NonNull LinearLayout llPorScreenMode,
      @NonNull SeekBar seekBarLan, @NonNull SeekBar seekBarPor, @NonNull TextView tvLanCurTime,
      @NonNull TextView tvLanTitle, @NonNull TextView tvLanTotalTime,
      @NonNull MarqueeText tvPorBottomTitle, @NonNull MediumBoldTv tvPorFollow,
      @NonNull MediumBoldTv tvPorLike, @NonNull TextView tvPorTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clLan = clLan;
    this.clPor = clPor;
    this.clPorSerialMore = clPorSerialMore;
    this.ivLanBack = ivLanBack;
    this.ivLanBackOptionLock = ivLanBackOptionLock;
    this.ivLanEpisodeForward = ivLanEpisodeForward;
    this.ivLanPlayState = ivLanPlayState;
    this.ivPorBack = ivPorBack;
    this.ivPorExitFullScreen = ivPorExitFullScreen;
    this.ivPorFollow = ivPorFollow;
    this.ivPorFullScreenPlay = ivPorFullScreenPlay;
    this.ivPorFullScreenSpeed = ivPorFullScreenSpeed;
    this.ivPorLike = ivPorLike;
    this.ivPorMore = ivPorMore;
    this.ivPorSerial = ivPorSerial;
    this.llLanLeftCtrl = llLanLeftCtrl;
    this.llLanRightCtrl = llLanRightCtrl;
    this.llPorFullScreenPlayCtrl = llPorFullScreenPlayCtrl;
    this.llPorScreenMode = llPorScreenMode;
    this.seekBarLan = seekBarLan;
    this.seekBarPor = seekBarPor;
    this.tvLanCurTime = tvLanCurTime;
    this.tvLanTitle = tvLanTitle;
    this.tvLanTotalTime = tvLanTotalTime;
    this.tvPorBottomTitle = tvPorBottomTitle;
    this.tvPorFollow = tvPorFollow;
    this.tvPorLike = tvPorLike;
    this.tvPorTitle = tvPorTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLongVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout parameters from a
    // parent until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLongVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, then added by hand below, so bind receives the
    // layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_long_video_control, parent, false);
    // Passing true requires a non-null parent; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw the NullPointerException from bind if the inflated layout lacks any of the 29
    // required ids.
    return bind(root);
  }

  @NonNull
  public static ViewLongVideoControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup reassigns id before searching, so at any break id holds exactly the id that
    // failed; the code after this block depends on that.
    missingId: {
      // Only the first missing id is reported: a layout lacking both iv_por_more and seek_bar_lan
      // reports iv_por_more, because it is the fourteenth lookup and seek_bar_lan is the
      // twentieth.
      id = R.id.cl_lan;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException rather than being treated as missing.
      ConstraintLayout clLan = ViewBindings.findChildViewById(rootView, id);
      if (clLan == null) {
        break missingId;
      }

      id = R.id.cl_por;
      ConstraintLayout clPor = ViewBindings.findChildViewById(rootView, id);
      if (clPor == null) {
        break missingId;
      }

      id = R.id.cl_por_serial_more;
      ConstraintLayout clPorSerialMore = ViewBindings.findChildViewById(rootView, id);
      if (clPorSerialMore == null) {
        break missingId;
      }

      // Twelve ImageView lookups follow; each accepts an ImageView or any subclass found under its
      // id.
      id = R.id.iv_lan_back;
      ImageView ivLanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLanBack == null) {
        break missingId;
      }

      id = R.id.iv_lan_back_option_lock;
      ImageView ivLanBackOptionLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLanBackOptionLock == null) {
        break missingId;
      }

      id = R.id.iv_lan_episode_forward;
      ImageView ivLanEpisodeForward = ViewBindings.findChildViewById(rootView, id);
      if (ivLanEpisodeForward == null) {
        break missingId;
      }

      id = R.id.iv_lan_play_state;
      ImageView ivLanPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivLanPlayState == null) {
        break missingId;
      }

      id = R.id.iv_por_back;
      ImageView ivPorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPorBack == null) {
        break missingId;
      }

      id = R.id.iv_por_exit_full_screen;
      ImageView ivPorExitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPorExitFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_por_follow;
      ImageView ivPorFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivPorFollow == null) {
        break missingId;
      }

      id = R.id.iv_por_full_screen_play;
      ImageView ivPorFullScreenPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPorFullScreenPlay == null) {
        break missingId;
      }

      id = R.id.iv_por_full_screen_speed;
      ImageView ivPorFullScreenSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPorFullScreenSpeed == null) {
        break missingId;
      }

      id = R.id.iv_por_like;
      ImageView ivPorLike = ViewBindings.findChildViewById(rootView, id);
      if (ivPorLike == null) {
        break missingId;
      }

      id = R.id.iv_por_more;
      ImageView ivPorMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPorMore == null) {
        break missingId;
      }

      id = R.id.iv_por_serial;
      ImageView ivPorSerial = ViewBindings.findChildViewById(rootView, id);
      if (ivPorSerial == null) {
        break missingId;
      }

      // Four LinearLayout lookups; a different ViewGroup type under one of these ids fails the
      // cast rather than the null check.
      id = R.id.ll_lan_left_ctrl;
      LinearLayout llLanLeftCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llLanLeftCtrl == null) {
        break missingId;
      }

      id = R.id.ll_lan_right_ctrl;
      LinearLayout llLanRightCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llLanRightCtrl == null) {
        break missingId;
      }

      id = R.id.ll_por_full_screen_play_ctrl;
      LinearLayout llPorFullScreenPlayCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llPorFullScreenPlayCtrl == null) {
        break missingId;
      }

      id = R.id.ll_por_screen_mode;
      LinearLayout llPorScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (llPorScreenMode == null) {
        break missingId;
      }

      // Both seek bars are separate lookups under different ids, so each one must be present on
      // its own.
      id = R.id.seek_bar_lan;
      SeekBar seekBarLan = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLan == null) {
        break missingId;
      }

      id = R.id.seek_bar_por;
      SeekBar seekBarPor = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPor == null) {
        break missingId;
      }

      id = R.id.tv_lan_cur_time;
      TextView tvLanCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLanCurTime == null) {
        break missingId;
      }

      id = R.id.tv_lan_title;
      TextView tvLanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanTitle == null) {
        break missingId;
      }

      id = R.id.tv_lan_total_time;
      TextView tvLanTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLanTotalTime == null) {
        break missingId;
      }

      // These three require the MarqueeText and MediumBoldTv classes or their subclasses, not just
      // any TextView, so a plain TextView under these ids fails the cast.
      id = R.id.tv_por_bottom_title;
      MarqueeText tvPorBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPorBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_por_follow;
      MediumBoldTv tvPorFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvPorFollow == null) {
        break missingId;
      }

      id = R.id.tv_por_like;
      MediumBoldTv tvPorLike = ViewBindings.findChildViewById(rootView, id);
      if (tvPorLike == null) {
        break missingId;
      }

      id = R.id.tv_por_title;
      TextView tvPorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPorTitle == null) {
        break missingId;
      }

      // Last lookup, and it accepts any View, so here only an absent id can fail.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeeded; many neighbouring arguments share a type, so
      // a reordered argument would still compile but bind the wrong view to a field.
      return new ViewLongVideoControlBinding((ConstraintLayout) rootView, clLan, clPor,
          clPorSerialMore, ivLanBack, ivLanBackOptionLock, ivLanEpisodeForward, ivLanPlayState,
          ivPorBack, ivPorExitFullScreen, ivPorFollow, ivPorFullScreenPlay, ivPorFullScreenSpeed,
          ivPorLike, ivPorMore, ivPorSerial, llLanLeftCtrl, llLanRightCtrl, llPorFullScreenPlayCtrl,
          llPorScreenMode, seekBarLan, seekBarPor, tvLanCurTime, tvLanTitle, tvLanTotalTime,
          tvPorBottomTitle, tvPorFollow, tvPorLike, tvPorTitle, viewStatus);
    }
    // Runs only by a break; getResourceName converts the failing numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout without one of the required ids always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
