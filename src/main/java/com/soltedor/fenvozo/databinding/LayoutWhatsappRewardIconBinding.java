/*
 * Binds a small layout whose root ConstraintLayout also serves as the clWhatsapp field and holds
 * one required text view. Both inflate overloads end in bind, and a missing text view raises a
 * NullPointerException naming its id.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutWhatsappRewardIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWhatsapp;

  @NonNull
  public final RegularTextView tvReward;

  private LayoutWhatsappRewardIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWhatsapp, @NonNull RegularTextView tvReward) {
    this.rootView = rootView;
    this.clWhatsapp = clWhatsapp;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsappRewardIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsappRewardIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it only when attachToParent is
    // true, and a null parent makes that addView throw.
    View root = inflater.inflate(R.layout.layout_whatsapp_reward_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsappRewardIconBinding bind(@NonNull View rootView) {
    // The root view itself is the clWhatsapp container.
    ConstraintLayout clWhatsapp = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_reward;
      RegularTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // rootView and clWhatsapp are the same object, so getRoot() and clWhatsapp give the same
      // view.
      return new LayoutWhatsappRewardIconBinding((ConstraintLayout) rootView, clWhatsapp, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
