/*
 * Holds typed references to the root of R.layout.item_vip_dialog and to its twenty-three named
 * children. The set matches ItemVipCardNewBinding except that tvPerDay takes the place of
 * tvOriginalPrice. Either inflate overload creates the tree and passes the root to bind. bind
 * resolves each child once, in a fixed order, and stops with an exception at the first id it
 * cannot find. Every field is final and refers to a view inside the inflated tree, so callers
 * update the dialog item through these fields.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemVipDialogBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so any other root class raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields can be null on a constructed instance, since bind exits with an
   * exception before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final AppCompatImageView ivTimeIcon;

  @NonNull
  public final ImageView ivVipAdFree;

  @NonNull
  public final ImageView ivVipPriority;

  @NonNull
  public final ImageView ivVipQuality;

  @NonNull
  public final ImageView ivVipViewing;

  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final RegularTextView tvAutoRenew;

  @NonNull
  public final RegularTextView tvNewTag;

  @NonNull
  public final RegularTextView tvPerDay;

  @NonNull
  public final RegularTextView tvPriceUnit;

  @NonNull
  public final BoldTextView tvPriceValue;

  @NonNull
  public final RegularTextView tvTimeContent;

  @NonNull
  public final RegularTextView tvVipInfoAdFree;

  @NonNull
  public final RegularTextView tvVipInfoViewing;

  @NonNull
  public final RegularTextView tvVipSubTitle;

  @NonNull
  public final BoldTextView tvVipTitle;

  @NonNull
  public final View vInfoArea1;

  @NonNull
  public final View vInfoArea2;

  @NonNull
  public final View vInfoArea3;

  @NonNull
  public final View vInfoArea4;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ItemVipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clVipInfo, @NonNull AppCompatImageView ivTimeIcon,
      @NonNull ImageView ivVipAdFree, @NonNull ImageView ivVipPriority,
      @NonNull ImageView ivVipQuality, @NonNull ImageView ivVipViewing,
      @NonNull ConstraintLayout llTag, @NonNull RegularTextView tvAutoRenew,
      @NonNull RegularTextView tvNewTag, @NonNull RegularTextView tvPerDay,
      @NonNull RegularTextView tvPriceUnit, @NonNull BoldTextView tvPriceValue,
      @NonNull RegularTextView tvTimeContent, @NonNull RegularTextView tvVipInfoAdFree,
      @NonNull RegularTextView tvVipInfoViewing, @NonNull RegularTextView tvVipSubTitle,
      @NonNull BoldTextView tvVipTitle, @NonNull View vInfoArea1, @NonNull View vInfoArea2,
      @NonNull View vInfoArea3, @NonNull View vInfoArea4) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPrice = clPrice;
    this.clVipInfo = clVipInfo;
    this.ivTimeIcon = ivTimeIcon;
    this.ivVipAdFree = ivVipAdFree;
    this.ivVipPriority = ivVipPriority;
    this.ivVipQuality = ivVipQuality;
    this.ivVipViewing = ivVipViewing;
    this.llTag = llTag;
    this.tvAutoRenew = tvAutoRenew;
    this.tvNewTag = tvNewTag;
    this.tvPerDay = tvPerDay;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPriceValue = tvPriceValue;
    this.tvTimeContent = tvTimeContent;
    this.tvVipInfoAdFree = tvVipInfoAdFree;
    this.tvVipInfoViewing = tvVipInfoViewing;
    this.tvVipSubTitle = tvVipSubTitle;
    this.tvVipTitle = tvVipTitle;
    this.vInfoArea1 = vInfoArea1;
    this.vInfoArea2 = vInfoArea2;
    this.vInfoArea3 = vInfoArea3;
    this.vInfoArea4 = vInfoArea4;
  }

  /**
   * Gives back the view originally handed to bind; this is the view to add to a container or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only together with attachToParent false; otherwise parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so LayoutInflater returns the layout root rather than the parent. The
    // parent is used only to produce layout parameters, and the root is attached separately below.
    View root = inflater.inflate(R.layout.item_vip_dialog, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a failing bind still leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an existing tree without inflating anything, so it also serves callers that inflated
   * the layout on their own.
   */
  @NonNull
  public static ItemVipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.clContent;
      // The target type of each lookup comes from the local variable's declared class. A view
      // found under the right id but of another class throws ClassCastException rather than taking
      // the break. For example, if only tvPerDay is absent, the first ten checks pass and id is
      // R.id.tvPerDay when the block is left.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.clVipInfo;
      ConstraintLayout clVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVipInfo == null) {
        break missingId;
      }

      id = R.id.ivTimeIcon;
      AppCompatImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.ivVipAdFree;
      ImageView ivVipAdFree = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAdFree == null) {
        break missingId;
      }

      id = R.id.ivVipPriority;
      ImageView ivVipPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPriority == null) {
        break missingId;
      }

      id = R.id.ivVipQuality;
      ImageView ivVipQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivVipQuality == null) {
        break missingId;
      }

      id = R.id.ivVipViewing;
      ImageView ivVipViewing = ViewBindings.findChildViewById(rootView, id);
      if (ivVipViewing == null) {
        break missingId;
      }

      id = R.id.llTag;
      ConstraintLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tvAutoRenew;
      RegularTextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      id = R.id.tvNewTag;
      RegularTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // The one lookup with no counterpart in ItemVipCardNewBinding. A layout that lacks this id
      // cannot be bound by this class.
      id = R.id.tvPerDay;
      RegularTextView tvPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDay == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      RegularTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      BoldTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvTimeContent;
      RegularTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tvVipInfoAdFree;
      RegularTextView tvVipInfoAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfoAdFree == null) {
        break missingId;
      }

      id = R.id.tvVipInfoViewing;
      RegularTextView tvVipInfoViewing = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfoViewing == null) {
        break missingId;
      }

      id = R.id.tvVipSubTitle;
      RegularTextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      BoldTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.vInfoArea1;
      View vInfoArea1 = ViewBindings.findChildViewById(rootView, id);
      if (vInfoArea1 == null) {
        break missingId;
      }

      id = R.id.vInfoArea2;
      View vInfoArea2 = ViewBindings.findChildViewById(rootView, id);
      if (vInfoArea2 == null) {
        break missingId;
      }

      id = R.id.vInfoArea3;
      View vInfoArea3 = ViewBindings.findChildViewById(rootView, id);
      if (vInfoArea3 == null) {
        break missingId;
      }

      id = R.id.vInfoArea4;
      View vInfoArea4 = ViewBindings.findChildViewById(rootView, id);
      if (vInfoArea4 == null) {
        break missingId;
      }

      // Only reachable after all 23 lookups succeeded.
      return new ItemVipDialogBinding((ConstraintLayout) rootView, clContent, clPrice, clVipInfo,
          ivTimeIcon, ivVipAdFree, ivVipPriority, ivVipQuality, ivVipViewing, llTag, tvAutoRenew,
          tvNewTag, tvPerDay, tvPriceUnit, tvPriceValue, tvTimeContent, tvVipInfoAdFree,
          tvVipInfoViewing, tvVipSubTitle, tvVipTitle, vInfoArea1, vInfoArea2, vInfoArea3,
          vInfoArea4);
    }
    // id is left at the value that failed, and getResourceName gives its full package:type/name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout missing any required id surfaces at once rather than at the
    // first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
