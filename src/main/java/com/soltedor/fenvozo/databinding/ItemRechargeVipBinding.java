/*
 * Binds the item_recharge_vip layout to typed final fields so callers reach its views without
 * repeated id lookups. Both inflate overloads build the view tree from R.layout.item_recharge_vip
 * and hand it to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every one is found. The first missing child ends the search with a
 * NullPointerException naming that id, and a root that is not a ConstraintLayout fails at the cast
 * instead. Once built, no field of the binding is null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRechargeVipBinding implements ViewBinding {
  /**
   * Holds the inflated root that getRoot returns; clParent refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Never looked up by id: bind stores the root view itself here, so clParent == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final LottieAnimationView lavGuide;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final BoldTextView tvSign;

  @NonNull
  public final BoldTextView tvTimeContent;

  @NonNull
  public final BoldTextView tvVipName;

  @NonNull
  public final RegularTextView tvVipPrice;

  @NonNull
  public final RegularTextView tvVipTips;

  @NonNull
  public final View viewSelectPoint;

  private ItemRechargeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clParent,
      @NonNull ImageView ivTimeIcon, @NonNull ImageView ivVipLogo,
      @NonNull LottieAnimationView lavGuide, @NonNull LinearLayout llTag,
      @NonNull BoldTextView tvSign, @NonNull BoldTextView tvTimeContent,
      @NonNull BoldTextView tvVipName, @NonNull RegularTextView tvVipPrice,
      @NonNull RegularTextView tvVipTips, @NonNull View viewSelectPoint) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clParent = clParent;
    this.ivTimeIcon = ivTimeIcon;
    this.ivVipLogo = ivVipLogo;
    this.lavGuide = lavGuide;
    this.llTag = llTag;
    this.tvSign = tvSign;
    this.tvTimeContent = tvTimeContent;
    this.tvVipName = tvVipName;
    this.tvVipPrice = tvVipPrice;
    this.tvVipTips = tvVipTips;
    this.viewSelectPoint = viewSelectPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it, and attaching
    // is done on the next line. Calling with attachToParent true and a null parent therefore fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeVipBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the view that was not found. A full run returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.clContent;
      // A null result means no descendant of the root carries this id. The break then reports
      // clContent, and no later view is checked.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This is a cast, not a search. It throws ClassCastException if the layout's root is another
      // class, before any later child is looked up.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivTimeIcon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.ivVipLogo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.lavGuide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tvSign;
      BoldTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvTimeContent;
      BoldTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      BoldTextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      RegularTextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tvVipTips;
      RegularTextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.viewSelectPoint;
      View viewSelectPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPoint == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every constructor argument is non-null.
      return new ItemRechargeVipBinding((ConstraintLayout) rootView, clContent, clParent, ivTimeIcon,
          ivVipLogo, lavGuide, llTag, tvSign, tvTimeContent, tvVipName, tvVipPrice, tvVipTips,
          viewSelectPoint);
    }
    // Turns the numeric id into its full resource name, of the form package:id/ivVipLogo, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
