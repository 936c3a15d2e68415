/*
 * Gives typed access to the item_vip_list_vertical_new layout. inflate creates the views and bind
 * resolves two children by id: a Lottie animation view and a card view, the card being wrapped in
 * an ItemVipCardNewBinding. The result holds the root and both children in final fields. If either
 * lookup returns null, the search stops there and a NullPointerException names the missing id.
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

public final class ItemVipListVerticalNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView scanAnimation;

  @NonNull
  public final ItemVipCardNewBinding vipCard;

  @NonNull
  public static ItemVipListVerticalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListVerticalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that adding to the parent is decided by attachToParent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_vip_list_vertical_new, parent, false);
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

  private ItemVipListVerticalNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView scanAnimation, @NonNull ItemVipCardNewBinding vipCard) {
    this.rootView = rootView;
    this.scanAnimation = scanAnimation;
    this.vipCard = vipCard;
  }

  @NonNull
  public static ItemVipListVerticalNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code. id keeps the value
    // of the lookup that failed.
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
      // The card's root view is handed to the nested binding only after it has been found, so that
      // binding never receives null from this method.
      ItemVipCardNewBinding binding_vipCard = ItemVipCardNewBinding.bind(vipCard);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemVipListVerticalNewBinding((ConstraintLayout) rootView, scanAnimation,
          binding_vipCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
