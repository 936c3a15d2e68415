/*
 * Holds typed references to the root and ten child views of the item_recharge_hor layout. The
 * inflate overloads build the view tree and hand its root to bind, or callers may call bind on a
 * root they inflated themselves. bind looks each child up by id in a fixed order. It returns a
 * populated holder only when all ten are present; otherwise it throws, naming the first absent id.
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
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

/**
 * All references are final and assigned once in the private constructor, which bind alone invokes,
 * so a holder always reflects one complete layout instance.
 */
public final class ItemRechargeHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final LottieAnimationView lavGuide;

  @NonNull
  public final UbuntuRegularTextView tvBonusUnit;

  @NonNull
  public final UbuntuMediumTextView tvBonusValue;

  @NonNull
  public final UbuntuRegularTextView tvCoinUnit;

  @NonNull
  public final UbuntuMediumTextView tvCoinValue;

  @NonNull
  public final UbuntuMediumTextView tvPriceValue;

  @NonNull
  public final UbuntuMediumTextView tvTag;

  /**
   * Because this is typed as plain View, its lookup accepts a view of any class that carries this
   * id.
   */
  @NonNull
  public final View viewMarkBaseView;

  private ItemRechargeHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivCoins,
      @NonNull LottieAnimationView lavGuide, @NonNull UbuntuRegularTextView tvBonusUnit,
      @NonNull UbuntuMediumTextView tvBonusValue, @NonNull UbuntuRegularTextView tvCoinUnit,
      @NonNull UbuntuMediumTextView tvCoinValue, @NonNull UbuntuMediumTextView tvPriceValue,
      @NonNull UbuntuMediumTextView tvTag, @NonNull View viewMarkBaseView) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivCoins = ivCoins;
    this.lavGuide = lavGuide;
    this.tvBonusUnit = tvBonusUnit;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinUnit = tvCoinUnit;
    this.tvCoinValue = tvCoinValue;
    this.tvPriceValue = tvPriceValue;
    this.tvTag = tvTag;
    this.viewMarkBaseView = viewMarkBaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the exact object passed to bind, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static ItemRechargeHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent yields a detached root whose layout params do not come from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be derived from it, but attachment is kept off so
    // the call returns the layout root. Adding the root is left to the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null lookup jumps past the return to the throwing code below, and id keeps the last id
    // assigned. For example, when the lookups through lavGuide succeed but tvBonusUnit is absent,
    // the exception names tvBonusUnit.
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
      // Each assignment casts the found view to its declared type. A view of a different class
      // under this id throws ClassCastException instead of breaking to the error path.
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.tvBonusUnit;
      UbuntuRegularTextView tvBonusUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusUnit == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      UbuntuMediumTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoinUnit;
      UbuntuRegularTextView tvCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnit == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      UbuntuMediumTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      UbuntuMediumTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvTag;
      UbuntuMediumTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.viewMarkBaseView;
      View viewMarkBaseView = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkBaseView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ItemRechargeHorBinding((ConstraintLayout) rootView, clParent, ivCoins, lavGuide,
          tvBonusUnit, tvBonusValue, tvCoinUnit, tvCoinValue, tvPriceValue, tvTag,
          viewMarkBaseView);
    }
    // Only a break reaches here. The resource name is the package:type/entry form of id, which
    // makes the exception readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
