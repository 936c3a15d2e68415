/*
 * Binds R.layout.item_new_vip_sign, a ConstraintLayout item with four required children, to final
 * fields. inflate builds the tree and defers to bind. bind checks clTop, ivSignBg, tvDay and
 * tvReward in that order and constructs the binding only when all of them exist. Otherwise it
 * throws a NullPointerException with the resource name of the first missing id.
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

public final class ItemNewVipSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Typed as a framework ImageView; a view with this id whose type is not ImageView or a subclass
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final RegularTextView tvDay;

  @NonNull
  public final BoldTextView tvReward;

  /**
   * Private, so a binding is never built with a null child.
   */
  private ItemNewVipSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivSignBg,
      @NonNull RegularTextView tvDay, @NonNull BoldTextView tvReward) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivSignBg = ivSignBg;
    this.tvDay = tvDay;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the item is neither sized against one nor attached.
   */
  @NonNull
  public static ItemNewVipSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemNewVipSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_vip_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipSignBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If tvDay is missing, clTop and ivSignBg have already been found, but id holds R.id.tvDay
    // when control leaves the block, so that name appears in the exception.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivSignBg;
      ImageView ivSignBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBg == null) {
        break missingId;
      }

      id = R.id.tvDay;
      RegularTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvReward;
      BoldTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all four children were found.
      return new ItemNewVipSignBinding((ConstraintLayout) rootView, clTop, ivSignBg, tvDay,
          tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
