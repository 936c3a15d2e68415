/*
 * Binds the views of the item_recharge layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree and then hand its root to bind.
 * bind finds ten required child views by id in a fixed order and passes them, with the root cast
 * to ConstraintLayout, to the private constructor. A missing view ends the search early and
 * becomes a NullPointerException naming that view's resource. Once built, the object only holds
 * view references and never changes which views they point to.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class ItemRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsExtra;

  @NonNull
  public final MediumBoldTv tvExtraPercent;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final MediumBoldTv tvPrice;

  @NonNull
  public final MediumBoldTv tvSymbol;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoins, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clPrice, @NonNull ImageView ivTag, @NonNull TextView tvCoins,
      @NonNull TextView tvCoinsExtra, @NonNull MediumBoldTv tvExtraPercent,
      @NonNull TextView tvOriginalPrice, @NonNull MediumBoldTv tvPrice,
      @NonNull MediumBoldTv tvSymbol) {
    this.rootView = rootView;
    this.clCoins = clCoins;
    this.clParent = clParent;
    this.clPrice = clPrice;
    this.ivTag = ivTag;
    this.tvCoins = tvCoins;
    this.tvCoinsExtra = tvCoinsExtra;
    this.tvExtraPercent = tvExtraPercent;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout_ attributes have nothing to build layout params
    // against, so the returned root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
    // layout params for the root, and the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a null result leaves id naming that view. For
      // example, if cl_coins and cl_parent are found but cl_price is not, the break leaves id
      // equal to R.id.cl_price.
      id = R.id.cl_coins;
      ConstraintLayout clCoins = ViewBindings.findChildViewById(rootView, id);
      if (clCoins == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins_extra;
      TextView tvCoinsExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsExtra == null) {
        break missingId;
      }

      id = R.id.tv_extra_percent;
      // findChildViewById returns its result through a generic cast to the declared type. A view
      // at tv_extra_percent that is not a MediumBoldTv therefore fails here with
      // ClassCastException rather than returning null.
      MediumBoldTv tvExtraPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPercent == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MediumBoldTv tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      MediumBoldTv tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemRechargeBinding((ConstraintLayout) rootView, clCoins, clParent, clPrice, ivTag,
          tvCoins, tvCoinsExtra, tvExtraPercent, tvOriginalPrice, tvPrice, tvSymbol);
    }
    // getResourceName gives the package:type/entry form, so the cl_price case above reports
    // com.soltedor.fenvozo:id/cl_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
