/*
 * Gives typed, final references to the views of the item_recharge_ad_new layout so callers skip
 * their own lookups. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind checks each required child and builds the instance only when all are
 * present; otherwise it throws. The root doubles as clParent, so getRoot and clParent return the
 * same object.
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

public final class ItemRechargeAdNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not a child view: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final BoldTextView tvAd;

  @NonNull
  public final RegularTextView tvAdUnlockCount;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final View viewSelectPoint;

  /**
   * Private so that instances come only from bind, which has checked every argument;
   * tvAdUnlockCount and tvTitle share a type, so swapping them here or in the call would compile
   * yet bind the wrong views.
   */
  private ItemRechargeAdNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clParent,
      @NonNull BoldTextView tvAd, @NonNull RegularTextView tvAdUnlockCount,
      @NonNull RegularTextView tvTitle, @NonNull View viewSelectPoint) {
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
  public static ItemRechargeAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not handed to the inflater, which keeps the returned view the item root that
    // bind casts; attaching is done by addView instead, so a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_recharge_ad_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeAdNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken from the root without an id check, since a cast cannot yield null; a root of another
      // type throws ClassCastException here.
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
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSelectPoint;
      View viewSelectPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPoint == null) {
        break missingId;
      }

      return new ItemRechargeAdNewBinding((ConstraintLayout) rootView, clContent, clParent, tvAd,
          tvAdUnlockCount, tvTitle, viewSelectPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
