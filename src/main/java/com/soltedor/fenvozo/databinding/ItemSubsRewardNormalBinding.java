/*
 * Binds the item_subs_reward_normal layout to typed fields. The layout holds a Lottie animation
 * view, an image and two text views inside a clParent container. Here clParent is a separate child
 * looked up by ID under the root, so the binding holds two distinct ConstraintLayouts. inflate
 * creates the tree and delegates to bind. bind checks five IDs in order and either builds the
 * binding or throws, naming the first one missing.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSubsRewardNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LottieAnimationView lavSignTask;

  @NonNull
  public final RegularTextView tvDay;

  @NonNull
  public final BoldTextView tvRewardValue;

  private ItemSubsRewardNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivReward,
      @NonNull LottieAnimationView lavSignTask, @NonNull RegularTextView tvDay,
      @NonNull BoldTextView tvRewardValue) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivReward = ivReward;
    this.lavSignTask = lavSignTask;
    this.tvDay = tvDay;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsRewardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsRewardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_subs_reward_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsRewardNormalBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.clParent;
      // clParent is looked up beneath the root rather than taken from it. This is why rootView and
      // clParent are separate constructor arguments.
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.lavSignTask;
      // The view under this ID must be a LottieAnimationView from the Lottie library. Any other
      // class makes the assignment throw ClassCastException.
      LottieAnimationView lavSignTask = ViewBindings.findChildViewById(rootView, id);
      if (lavSignTask == null) {
        break missingId;
      }

      id = R.id.tvDay;
      RegularTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvRewardValue;
      BoldTextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // The root cast runs only after all five children resolve, so a non-ConstraintLayout root is
      // detected last.
      return new ItemSubsRewardNormalBinding((ConstraintLayout) rootView, clParent, ivReward,
          lavSignTask, tvDay, tvRewardValue);
    }
    // id holds the ID that broke out of the block. If lavSignTask is the first absent view, the
    // message names a resource ending in :id/lavSignTask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
