/*
 * Binds the item_recharge_vip_new layout so its views can be read as typed, final, non-null
 * fields. The inflate overloads build the view tree from R.layout.item_recharge_vip_new and pass
 * its root to bind. bind checks eleven child ids one after another and constructs the binding only
 * if all of them resolve. The first id that does not resolve is reported by name in a
 * NullPointerException. The root must be a ConstraintLayout, because it is cast twice: once to
 * fill clParent and once as the binding's root.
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

public final class ItemRechargeVipNewBinding implements ViewBinding {
  /**
   * Holds the view that getRoot returns; bind also places it in clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Filled with the cast root rather than a child lookup, so it shares its identity with rootView.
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

  private ItemRechargeVipNewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRechargeVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the parent only supplies layout params here.
    // Attaching happens below and requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge_vip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeVipNewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the code after this block, where id names the culprit. A
    // successful pass returns early, so the throw runs only on failure.
    missingId: {
      id = R.id.clContent;
      // Looks only among the root's descendants. For example, a layout without clContent stops
      // here, and the message names clContent even if other views are also absent.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other class, before ivTimeIcon and
      // the views after it are checked.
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

      // All eleven lookups succeeded, which satisfies every @NonNull parameter of the private
      // constructor.
      return new ItemRechargeVipNewBinding((ConstraintLayout) rootView, clContent, clParent,
          ivTimeIcon, ivVipLogo, lavGuide, llTag, tvSign, tvTimeContent, tvVipName, tvVipPrice,
          tvVipTips, viewSelectPoint);
    }
    // getResourceName turns the int id into a readable package:id/name string, for example one
    // ending in id/tvVipTips when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
