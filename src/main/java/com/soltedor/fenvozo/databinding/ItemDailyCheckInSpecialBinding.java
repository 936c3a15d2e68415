/*
 * Wraps the special daily check-in item layout. Its views match the normal check-in item: reward
 * container, reward image, day text and reward value text, with the ConstraintLayout root also
 * exposed as clParent. inflate builds the tree from R.layout.item_daily_check_in_special and hands
 * it to bind. bind, the only caller of the private constructor, resolves each id and throws if any
 * is absent.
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

public final class ItemDailyCheckInSpecialBinding implements ViewBinding {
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
  public static ItemDailyCheckInSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching, leaving the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckInSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params here; attaching is left to attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_daily_check_in_special, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDailyCheckInSpecialBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDailyCheckInSpecialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The root doubles as clParent, so no lookup is done for it; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException first.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // The checks stop at the first absent view in field order, e.g. with clReward and ivReward
      // present but tvDay absent, id is left as R.id.tvDay.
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

      // The same root object is stored as both rootView and clParent.
      return new ItemDailyCheckInSpecialBinding((ConstraintLayout) rootView, clParent, clReward,
          ivReward, tvDay, tvRewardValue);
    }
    // Reports the absent view by resource name rather than by integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
