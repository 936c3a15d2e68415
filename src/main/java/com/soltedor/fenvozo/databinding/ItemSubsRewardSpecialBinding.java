/*
 * Binds the item_subs_reward_special layout to typed fields: a clParent container, a reward image
 * and two text views. clParent is found by ID beneath the root, so it is a different
 * ConstraintLayout from the root that getRoot returns. Both inflate overloads create the tree and
 * then call bind. bind checks four IDs in order and builds the binding only if every one resolves.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSubsRewardSpecialBinding implements ViewBinding {
  /**
   * The top-level view that getRoot returns, separate from the clParent child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final RegularTextView tvDay;

  @NonNull
  public final BoldTextView tvRewardValue;

  private ItemSubsRewardSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivReward,
      @NonNull RegularTextView tvDay, @NonNull BoldTextView tvRewardValue) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivReward = ivReward;
    this.tvDay = tvDay;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsRewardSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsRewardSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does when requested, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subs_reward_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsRewardSpecialBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.clParent;
      // clParent is searched for among the root's descendants rather than taken from the root
      // itself, so a distinct child must carry this ID.
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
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

      // The root is cast only after all four children are found, so a non-ConstraintLayout root
      // fails with ClassCastException instead of the missing-view message.
      return new ItemSubsRewardSpecialBinding((ConstraintLayout) rootView, clParent, ivReward,
          tvDay, tvRewardValue);
    }
    // id holds the failed ID. If tvDay and tvRewardValue are both absent, tvDay is checked first,
    // and the message ends in :id/tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
