/*
 * Binds the item_recharge_hor_normal layout, holding an image view, a Lottie animation view, an
 * inner ConstraintLayout and four text views in final fields. inflate creates the view tree and
 * forwards it to bind. bind resolves the seven children below the root in a fixed order and stops
 * at the first gap with an exception naming that id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRechargeHorNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a view nested inside rootView rather than the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivCoins;

  /**
   * Only the reference is held; nothing here loads, starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView lavGuide;

  @NonNull
  public final BoldTextView tvBonusValue;

  @NonNull
  public final BoldTextView tvCoinValue;

  @NonNull
  public final RegularTextView tvPriceValue;

  @NonNull
  public final RegularTextView tvTag;

  /**
   * Reached only from bind; tvBonusValue and tvCoinValue share a type, as do tvPriceValue and
   * tvTag, so an argument swap would compile and mislabel them.
   */
  private ItemRechargeHorNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivCoins,
      @NonNull LottieAnimationView lavGuide, @NonNull BoldTextView tvBonusValue,
      @NonNull BoldTextView tvCoinValue, @NonNull RegularTextView tvPriceValue,
      @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivCoins = ivCoins;
    this.lavGuide = lavGuide;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinValue = tvCoinValue;
    this.tvPriceValue = tvPriceValue;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHorNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, and the item stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHorNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the call returns the item root, which bind needs;
    // with a true flag the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_recharge_hor_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHorNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.lavGuide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      BoldTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      RegularTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RegularTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child has been found, so a missing
      // child is reported first.
      return new ItemRechargeHorNormalBinding((ConstraintLayout) rootView, clParent, ivCoins,
          lavGuide, tvBonusValue, tvCoinValue, tvPriceValue, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
