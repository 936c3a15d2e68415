/*
 * Wraps the widget_watch_task layout in a holder with typed fields for its root and nine views:
 * two ConstraintLayouts, a close ImageView, a reward LinearLayout, two Lottie animation views, two
 * BoldTextViews and a padding View. inflate builds the view tree and hands it to bind. bind
 * resolves each child by ID in a fixed order. It either returns a fully populated binding or
 * throws, naming the first ID it could not find, so every field is non-null once construction
 * succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class WidgetWatchTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view object as rootView; bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clLottieView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LottieAnimationView lottieViewFinish;

  @NonNull
  public final LottieAnimationView lottieViewStart;

  @NonNull
  public final BoldTextView tvTaskContent;

  @NonNull
  public final BoldTextView tvTaskReward;

  @NonNull
  public final View vEndPadding;

  private WidgetWatchTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clLottieView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llReward,
      @NonNull LottieAnimationView lottieViewFinish, @NonNull LottieAnimationView lottieViewStart,
      @NonNull BoldTextView tvTaskContent, @NonNull BoldTextView tvTaskReward,
      @NonNull View vEndPadding) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.clLottieView = clLottieView;
    this.ivClose = ivClose;
    this.llReward = llReward;
    this.lottieViewFinish = lottieViewFinish;
    this.lottieViewStart = lottieViewStart;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskReward = tvTaskReward;
    this.vEndPadding = vEndPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWatchTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWatchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the layout use the parent's
    // layout params; addView then attaches only when asked.
    View root = inflater.inflate(R.layout.widget_watch_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWatchTaskBinding bind(@NonNull View rootView) {
    // The root itself serves as clGroup, so no lookup for it can fail; a root that is not a
    // ConstraintLayout throws ClassCastException here.
    final ConstraintLayout clGroup = (ConstraintLayout) rootView;
    int id;
    // Each step stores the ID before searching, so a break leaves id holding the first missing
    // view's ID. For example, if ivClose is absent the message names R.id.ivClose, even though
    // later views were never checked.
    missingId: {
      id = R.id.clLottieView;
      ConstraintLayout clLottieView = ViewBindings.findChildViewById(rootView, id);
      if (clLottieView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.lottieViewFinish;
      LottieAnimationView lottieViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewFinish == null) {
        break missingId;
      }

      id = R.id.lottieViewStart;
      LottieAnimationView lottieViewStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewStart == null) {
        break missingId;
      }

      id = R.id.tvTaskContent;
      BoldTextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tvTaskReward;
      BoldTextView tvTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.vEndPadding;
      View vEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (vEndPadding == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned non-null; rootView is passed twice,
      // once as root and once as clGroup.
      return new WidgetWatchTaskBinding((ConstraintLayout) rootView, clGroup, clLottieView, ivClose,
          llReward, lottieViewFinish, lottieViewStart, tvTaskContent, tvTaskReward, vEndPadding);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
