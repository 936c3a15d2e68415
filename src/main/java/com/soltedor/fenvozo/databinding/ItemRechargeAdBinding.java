/*
 * Binds the item_recharge_ad layout to typed fields. clParent is the ConstraintLayout root itself,
 * and clContent, tvAd, tvAdUnlockCount, tvTitle and viewSelectPoint are found by id beneath it.
 * inflate inflates the layout and hands the root to bind. bind checks the ids in that order and
 * returns a binding only when all five are present. Otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRechargeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final BoldTextView tvAd;

  @NonNull
  public final RegularTextView tvAdUnlockCount;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewSelectPoint;

  private ItemRechargeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clParent,
      @NonNull BoldTextView tvAd, @NonNull RegularTextView tvAdUnlockCount,
      @NonNull BoldTextView tvTitle, @NonNull View viewSelectPoint) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clParent = clParent;
    this.tvAd = tvAd;
    this.tvAdUnlockCount = tvAdUnlockCount;
    this.tvTitle = tvTitle;
    this.viewSelectPoint = viewSelectPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a parent only supplies layout parameters, and the add, if any,
    // happens below.
    View root = inflater.inflate(R.layout.item_recharge_ad, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeAdBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // id is set before each lookup. If clContent is missing, the block exits before the root is
    // cast; if tvAd is found but tvAdUnlockCount is not, id ends as R.id.tvAdUnlockCount.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Cast after the clContent lookup, so a missing clContent is reported before any
      // ClassCastException from a root that is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.tvAd;
      BoldTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvAdUnlockCount;
      RegularTextView tvAdUnlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlockCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSelectPoint;
      View viewSelectPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPoint == null) {
        break missingId;
      }

      return new ItemRechargeAdBinding((ConstraintLayout) rootView, clContent, clParent, tvAd,
          tvAdUnlockCount, tvTitle, viewSelectPoint);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
