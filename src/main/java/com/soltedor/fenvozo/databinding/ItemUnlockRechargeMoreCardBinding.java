/*
 * Binds the item_unlock_recharge_more_card layout: a root ConstraintLayout holding one required
 * ConstraintLayout, clMoreRecharge. inflate creates the tree, and bind checks for the child before
 * the private constructor stores both references.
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

public final class ItemUnlockRechargeMoreCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoreRecharge;

  @NonNull
  public static ItemUnlockRechargeMoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlockRechargeMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // when attachToParent is true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.item_unlock_recharge_more_card, parent, false);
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

  private ItemUnlockRechargeMoreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreRecharge) {
    this.rootView = rootView;
    this.clMoreRecharge = clMoreRecharge;
  }

  @NonNull
  public static ItemUnlockRechargeMoreCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.clMoreRecharge;
      ConstraintLayout clMoreRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clMoreRecharge == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so an absent clMoreRecharge is reported by
      // name even if the root has the wrong type.
      return new ItemUnlockRechargeMoreCardBinding((ConstraintLayout) rootView, clMoreRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
