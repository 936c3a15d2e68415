/*
 * Binds the item_vip_list_vertical layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the Lottie animation view and the card child by id, wraps the card
 * in its own nested binding, and returns an object holding the root and both children. The lookups
 * run in a fixed order and stop at the first view that is not found. That view's resource name is
 * then reported in a NullPointerException.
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

public final class ItemVipListVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView scanAnimation;

  @NonNull
  public final ItemVipCardBinding vipCard;

  @NonNull
  public static ItemVipListVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attachToRoot
    // stays false. The root is added below only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_list_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemVipListVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView scanAnimation, @NonNull ItemVipCardBinding vipCard) {
    this.rootView = rootView;
    this.scanAnimation = scanAnimation;
    this.vipCard = vipCard;
  }

  @NonNull
  public static ItemVipListVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that failed. For
    // example, a missing card leaves id at R.id.vipCard for the message.
    missingId: {
      id = R.id.scanAnimation;
      LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimation == null) {
        break missingId;
      }

      id = R.id.vipCard;
      View vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }
      ItemVipCardBinding binding_vipCard = ItemVipCardBinding.bind(vipCard);

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new ItemVipListVerticalBinding((ConstraintLayout) rootView, scanAnimation,
          binding_vipCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
