/*
 * Wraps the check-in item layout used by the dialog. inflate builds the tree from
 * R.layout.item_dialog_check_in_normal, and bind finds a Lottie animation view, the reward
 * container, reward image, day text and a bold reward value text by id. bind also stores the
 * ConstraintLayout root both as rootView and as clParent. The constructor is private, so instances
 * come only from bind, with every field non-null, and a missing id makes bind throw.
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

public final class ItemDialogCheckInNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView checkInLottie;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final RegularTextView tvDay;

  @NonNull
  public final BoldTextView tvRewardValue;

  @NonNull
  public static ItemDialogCheckInNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCheckInNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root; attaching is decided by
    // attachToParent below instead.
    View root = inflater.inflate(R.layout.item_dialog_check_in_normal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDialogCheckInNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView checkInLottie, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clReward, @NonNull ImageView ivReward,
      @NonNull RegularTextView tvDay, @NonNull BoldTextView tvRewardValue) {
    this.rootView = rootView;
    this.checkInLottie = checkInLottie;
    this.clParent = clParent;
    this.clReward = clReward;
    this.ivReward = ivReward;
    this.tvDay = tvDay;
    this.tvRewardValue = tvRewardValue;
  }

  @NonNull
  public static ItemDialogCheckInNormalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // checkInLottie is checked first, so a missing animation view is reported even if the later
    // ones are also absent; a break leaves id set to the id of the view that was not found.
    missingId: {
      id = R.id.checkInLottie;
      LottieAnimationView checkInLottie = ViewBindings.findChildViewById(rootView, id);
      if (checkInLottie == null) {
        break missingId;
      }

      // Unlike the other fields, clParent is the root itself, cast without lookup; this happens
      // after checkInLottie is found and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // For example, if clReward is absent, the break happens here with id = R.id.clReward, and
      // ivReward, tvDay and tvRewardValue are not looked up.
      id = R.id.clReward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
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

      // rootView and clParent receive the same object.
      return new ItemDialogCheckInNormalBinding((ConstraintLayout) rootView, checkInLottie,
          clParent, clReward, ivReward, tvDay, tvRewardValue);
    }
    // Names the absent view by its resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
