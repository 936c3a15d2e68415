/*
 * Gives typed access to the views of the item_subscrition layout through final fields, so callers
 * do not repeat id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves thirteen child ids in a fixed order and then calls the private constructor,
 * which only stores the references. A caller that already holds an inflated root can call bind
 * directly. The root must be a ConstraintLayout and every listed id must exist below it, or bind
 * throws before any instance is created.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSubscritionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this by id among the root's descendants, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final Space space;

  @NonNull
  public final RegularTextView tvBonus;

  @NonNull
  public final BoldTextView tvBonusValue;

  @NonNull
  public final BoldTextView tvCoinsValue;

  @NonNull
  public final BoldTextView tvPerDay;

  @NonNull
  public final BoldTextView tvPercent;

  @NonNull
  public final BoldTextView tvPlanName;

  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final BoldTextView tvTotalDesc;

  @NonNull
  public final BoldTextView tvTotalValue;

  /**
   * Private, so bind is the only way to get an instance, and every field is set exactly once here.
   */
  private ItemSubscritionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull LinearLayout llBonus,
      @NonNull LinearLayout llCoin, @NonNull Space space, @NonNull RegularTextView tvBonus,
      @NonNull BoldTextView tvBonusValue, @NonNull BoldTextView tvCoinsValue,
      @NonNull BoldTextView tvPerDay, @NonNull BoldTextView tvPercent,
      @NonNull BoldTextView tvPlanName, @NonNull BoldTextView tvPrice,
      @NonNull BoldTextView tvTotalDesc, @NonNull BoldTextView tvTotalValue) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.llBonus = llBonus;
    this.llCoin = llCoin;
    this.space = space;
    this.tvBonus = tvBonus;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinsValue = tvCoinsValue;
    this.tvPerDay = tvPerDay;
    this.tvPercent = tvPercent;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvTotalDesc = tvTotalDesc;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching would make inflate return the
    // parent instead of the item root. The parent, if given, only supplies layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_subscrition, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscritionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, and only a full pass reaches the return.
    // For example, if clParent and llBonus are found but llCoin is not, the break happens with id
    // equal to R.id.llCoin and the ten later ids are never tried. Only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.llBonus;
      LinearLayout llBonus = ViewBindings.findChildViewById(rootView, id);
      if (llBonus == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      RegularTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      BoldTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoinsValue;
      BoldTextView tvCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsValue == null) {
        break missingId;
      }

      id = R.id.tvPerDay;
      BoldTextView tvPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDay == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      BoldTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      BoldTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      BoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalDesc;
      BoldTextView tvTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      BoldTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSubscritionBinding((ConstraintLayout) rootView, clParent, llBonus, llCoin,
          space, tvBonus, tvBonusValue, tvCoinsValue, tvPerDay, tvPercent, tvPlanName, tvPrice,
          tvTotalDesc, tvTotalValue);
    }
    // Reached only through a break. getResourceName returns a package:type/entry name, such as one
    // ending in id/llCoin, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
