/*
 * Wraps the normal daily check-in item layout. inflate builds the view tree from
 * R.layout.item_daily_check_in_normal, and bind collects the reward container, reward image, day
 * text and reward value text by id. The root itself is exposed both as rootView and as clParent.
 * The private constructor is reached only through bind, so all fields are non-null once an
 * instance exists.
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

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemDailyCheckInNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final RegularTextView tvDay;

  @NonNull
  public final RegularTextView tvRewardValue;

  @NonNull
  public static ItemDailyCheckInNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckInNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, while false keeps the inflater from attaching it
    // so the flag below decides.
    View root = inflater.inflate(R.layout.item_daily_check_in_normal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDailyCheckInNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clReward,
      @NonNull ImageView ivReward, @NonNull RegularTextView tvDay,
      @NonNull RegularTextView tvRewardValue) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clReward = clReward;
    this.ivReward = ivReward;
    this.tvDay = tvDay;
    this.tvRewardValue = tvRewardValue;
  }

  @NonNull
  public static ItemDailyCheckInNormalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // clParent is not looked up; it is the root cast to ConstraintLayout, so a
      // non-ConstraintLayout root throws ClassCastException here, before any id check.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // From here lookups run in field order, and the first null one breaks out with id naming it,
      // e.g. a missing ivReward leaves id = R.id.ivReward.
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
      RegularTextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // rootView and clParent are passed the same object.
      return new ItemDailyCheckInNormalBinding((ConstraintLayout) rootView, clParent, clReward,
          ivReward, tvDay, tvRewardValue);
    }
    // The id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
