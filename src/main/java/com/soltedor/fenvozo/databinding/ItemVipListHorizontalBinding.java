/*
 * Binds the horizontal list item layout, whose root holds a Lottie animation view and an embedded
 * card subtree. Both inflate overloads pass the root to bind. bind finds both children, then hands
 * the card subtree to ItemVipCardBinding.bind, so the card's own references are reached through
 * vipCard rather than as flat fields here.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;

public final class ItemVipListHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView scanAnimation;

  /**
   * Built by ItemVipCardBinding.bind from the view found under R.id.vipCard.
   */
  @NonNull
  public final ItemVipCardBinding vipCard;

  private ItemVipListHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView scanAnimation, @NonNull ItemVipCardBinding vipCard) {
    this.rootView = rootView;
    this.scanAnimation = scanAnimation;
    this.vipCard = vipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned; parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_vip_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.scanAnimation;
      LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimation == null) {
        break missingId;
      }

      id = R.id.vipCard;
      // Kept as a plain View because this method only needs the subtree; the nested bind does the
      // typed lookups.
      View vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }
      // Runs only after both ids were found. Nothing here catches exceptions, so a failure in the
      // nested bind propagates to this method's caller.
      ItemVipCardBinding binding_vipCard = ItemVipCardBinding.bind(vipCard);

      return new ItemVipListHorizontalBinding((ConstraintLayout) rootView, scanAnimation,
          binding_vipCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
