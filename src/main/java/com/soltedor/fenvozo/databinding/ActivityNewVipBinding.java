/*
 * Binds the activity_new_vip layout, whose root is a MultiStateView, to typed fields for its
 * containers, images, an animation view, a list, a progress bar and text views. inflate inflates
 * the layout and passes the result to bind. bind checks each required child in a fixed order and
 * constructs the binding only once every lookup has succeeded. The root is kept twice, as the
 * private root returned by getRoot and as the public multiStateView field. Both refer to the same
 * object, so a state change made through one is seen through the other.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.TaskSeekBar;
import com.kennyc.view.MultiStateView;

public final class ActivityNewVipBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed in as multiStateView, so both always refer to the same
   * object.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clAdSign;

  @NonNull
  public final ConstraintLayout clNewBee;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ConstraintLayout clSignArea;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopMask;

  @NonNull
  public final LottieAnimationView lavSignTask;

  @NonNull
  public final LinearLayout llTotalCoin;

  /**
   * Not a child: bind fills this field with the root itself.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvSignList;

  @NonNull
  public final TaskSeekBar taskSeekBar;

  @NonNull
  public final BoldTextView tvAbout;

  @NonNull
  public final RegularTextView tvAboutContent;

  @NonNull
  public final BoldTextView tvAdTask;

  @NonNull
  public final BoldTextView tvBalance;

  @NonNull
  public final BoldTextView tvCheckIn;

  @NonNull
  public final RegularTextView tvExpires;

  @NonNull
  public final RegularTextView tvSignTitle;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvTotalTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewMaskBase;

  @NonNull
  public final View viewStatus;

  private ActivityNewVipBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clAdSign, @NonNull ConstraintLayout clNewBee,
      @NonNull ConstraintLayout clSign, @NonNull ConstraintLayout clSignArea,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivLock,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivTopMask,
      @NonNull LottieAnimationView lavSignTask, @NonNull LinearLayout llTotalCoin,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvSignList,
      @NonNull TaskSeekBar taskSeekBar, @NonNull BoldTextView tvAbout,
      @NonNull RegularTextView tvAboutContent, @NonNull BoldTextView tvAdTask,
      @NonNull BoldTextView tvBalance, @NonNull BoldTextView tvCheckIn,
      @NonNull RegularTextView tvExpires, @NonNull RegularTextView tvSignTitle,
      @NonNull BoldTextView tvTitle, @NonNull BoldTextView tvTotalTitle, @NonNull View vTop,
      @NonNull View viewMaskBase, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clAdSign = clAdSign;
    this.clNewBee = clNewBee;
    this.clSign = clSign;
    this.clSignArea = clSignArea;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivLock = ivLock;
    this.ivTopBg = ivTopBg;
    this.ivTopMask = ivTopMask;
    this.lavSignTask = lavSignTask;
    this.llTotalCoin = llTotalCoin;
    this.multiStateView = multiStateView;
    this.rcvSignList = rcvSignList;
    this.taskSeekBar = taskSeekBar;
    this.tvAbout = tvAbout;
    this.tvAboutContent = tvAboutContent;
    this.tvAdTask = tvAdTask;
    this.tvBalance = tvBalance;
    this.tvCheckIn = tvCheckIn;
    this.tvExpires = tvExpires;
    this.tvSignTitle = tvSignTitle;
    this.tvTitle = tvTitle;
    this.tvTotalTitle = tvTotalTitle;
    this.vTop = vTop;
    this.viewMaskBase = viewMaskBase;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens through addView below, so a
    // null parent combined with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.activity_new_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw after it. The first
    // failure in field order is the one reported: if ivLock and tvTitle are both missing, the
    // message names ivLock.
    missingId: {
      id = R.id.clAdSign;
      // The target type is inferred from the variable, so a view with this id of a different class
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout clAdSign = ViewBindings.findChildViewById(rootView, id);
      if (clAdSign == null) {
        break missingId;
      }

      id = R.id.clNewBee;
      ConstraintLayout clNewBee = ViewBindings.findChildViewById(rootView, id);
      if (clNewBee == null) {
        break missingId;
      }

      id = R.id.clSign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.clSignArea;
      ConstraintLayout clSignArea = ViewBindings.findChildViewById(rootView, id);
      if (clSignArea == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivTopMask;
      ImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMask == null) {
        break missingId;
      }

      id = R.id.lavSignTask;
      // Only the lookup happens here; nothing in this class configures or starts the animation.
      LottieAnimationView lavSignTask = ViewBindings.findChildViewById(rootView, id);
      if (lavSignTask == null) {
        break missingId;
      }

      id = R.id.llTotalCoin;
      LinearLayout llTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (llTotalCoin == null) {
        break missingId;
      }

      // This step does no lookup and does not update id. It casts the root, so a root of another
      // type throws ClassCastException here, after the eleven lookups above have already passed.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcvSignList;
      RecyclerView rcvSignList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSignList == null) {
        break missingId;
      }

      id = R.id.taskSeekBar;
      // Uses the same TaskSeekBar widget type as the ad reward screen, resolved the same way.
      TaskSeekBar taskSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (taskSeekBar == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      BoldTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAboutContent;
      RegularTextView tvAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutContent == null) {
        break missingId;
      }

      id = R.id.tvAdTask;
      BoldTextView tvAdTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTask == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      BoldTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      BoldTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      RegularTextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tvSignTitle;
      RegularTextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      BoldTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      // vTop, viewMaskBase and viewStatus are typed as plain View, so any view class carrying
      // these ids is accepted.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewMaskBase;
      View viewMaskBase = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskBase == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView is cast again for the constructor and passed alongside multiStateView, which is
      // the same object.
      return new ActivityNewVipBinding((MultiStateView) rootView, clAdSign, clNewBee, clSign,
          clSignArea, clTop, ivBack, ivLock, ivTopBg, ivTopMask, lavSignTask, llTotalCoin,
          multiStateView, rcvSignList, taskSeekBar, tvAbout, tvAboutContent, tvAdTask, tvBalance,
          tvCheckIn, tvExpires, tvSignTitle, tvTitle, tvTotalTitle, vTop, viewMaskBase, viewStatus);
    }
    // id still holds the id of the lookup that broke out, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
