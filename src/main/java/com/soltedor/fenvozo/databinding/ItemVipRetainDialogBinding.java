/*
 * Binds the item_vip_retain_dialog layout to thirteen typed child views and its root. inflate
 * creates the view tree and passes the root to bind. bind searches for the children one id at a
 * time in a set order, stopping at the first one not found. On success it builds the binding
 * through the private constructor. On failure it throws a NullPointerException carrying the
 * missing view's resource name, so a built instance never holds a null field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemVipRetainDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final AppCompatImageView ivTimeIcon;

  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final RegularTextView tvNewTag;

  @NonNull
  public final RegularTextView tvPerDay;

  @NonNull
  public final RegularTextView tvPriceUnit;

  @NonNull
  public final BoldTextView tvPriceValue;

  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public final RegularTextView tvTimeContent;

  @NonNull
  public final RegularTextView tvVipSubTitle;

  @NonNull
  public final BoldTextView tvVipTitle;

  @NonNull
  public final View vNewTagPadding;

  /**
   * This overload passes no parent, so the layout params declared on the root element are dropped
   * during inflation.
   */
  @NonNull
  public static ItemVipRetainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params without
    // attaching it. The following branch attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_vip_retain_dialog, parent, false);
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

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ItemVipRetainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clPrice,
      @NonNull AppCompatImageView ivTimeIcon, @NonNull ConstraintLayout llTag,
      @NonNull RegularTextView tvNewTag, @NonNull RegularTextView tvPerDay,
      @NonNull RegularTextView tvPriceUnit, @NonNull BoldTextView tvPriceValue,
      @NonNull RegularTextView tvTag, @NonNull RegularTextView tvTimeContent,
      @NonNull RegularTextView tvVipSubTitle, @NonNull BoldTextView tvVipTitle,
      @NonNull View vNewTagPadding) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clPrice = clPrice;
    this.ivTimeIcon = ivTimeIcon;
    this.llTag = llTag;
    this.tvNewTag = tvNewTag;
    this.tvPerDay = tvPerDay;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPriceValue = tvPriceValue;
    this.tvTag = tvTag;
    this.tvTimeContent = tvTimeContent;
    this.tvVipSubTitle = tvVipSubTitle;
    this.tvVipTitle = tvVipTitle;
    this.vNewTagPadding = vNewTagPadding;
  }

  @NonNull
  public static ItemVipRetainDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and goes to the error path. id still holds the
    // value of the lookup that came back null.
    missingId: {
      id = R.id.clParent;
      // A null result means no child carries this id. A child of the wrong class throws
      // ClassCastException at this assignment rather than being reported as missing.
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.ivTimeIcon;
      AppCompatImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.llTag;
      ConstraintLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tvNewTag;
      RegularTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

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

      id = R.id.tvTag;
      RegularTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTimeContent;
      RegularTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      // Unlike the page binding, this layout has a single subtitle view, so only one subtitle id
      // is checked.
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

      // This is the final required view. Once it is found, all thirteen lookups have succeeded.
      id = R.id.vNewTagPadding;
      View vNewTagPadding = ViewBindings.findChildViewById(rootView, id);
      if (vNewTagPadding == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemVipRetainDialogBinding((ConstraintLayout) rootView, clParent, clPrice,
          ivTimeIcon, llTag, tvNewTag, tvPerDay, tvPriceUnit, tvPriceValue, tvTag, tvTimeContent,
          tvVipSubTitle, tvVipTitle, vNewTagPadding);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
