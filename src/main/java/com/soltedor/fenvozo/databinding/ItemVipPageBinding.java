/*
 * Maps the item_vip_page layout to fourteen typed child views plus its root. Either inflate
 * overload creates the views and then calls bind. bind looks up each child by id in declaration
 * order and casts it to the field's type. The first lookup that returns null ends the search, and
 * its resource name is put into a NullPointerException. Only when every child is found does the
 * private constructor store them, so every field of a built binding is non-null and final.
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

public final class ItemVipPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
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
  public final RegularTextView tvVipSubTitle1;

  @NonNull
  public final BoldTextView tvVipTitle;

  @NonNull
  public final View vNewTagPadding;

  /**
   * With no parent, the root element's own layout params from the XML are not applied, because the
   * inflater has no container to generate them from.
   */
  @NonNull
  public static ItemVipPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but the view is not attached here.
    // attachToParent then adds it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_page, parent, false);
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
   * Only bind calls this constructor, after checking every argument for null.
   */
  private ItemVipPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clPrice,
      @NonNull AppCompatImageView ivTimeIcon, @NonNull ConstraintLayout llTag,
      @NonNull RegularTextView tvNewTag, @NonNull RegularTextView tvPerDay,
      @NonNull RegularTextView tvPriceUnit, @NonNull BoldTextView tvPriceValue,
      @NonNull RegularTextView tvTag, @NonNull RegularTextView tvTimeContent,
      @NonNull RegularTextView tvVipSubTitle, @NonNull RegularTextView tvVipSubTitle1,
      @NonNull BoldTextView tvVipTitle, @NonNull View vNewTagPadding) {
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
    this.tvVipSubTitle1 = tvVipSubTitle1;
    this.tvVipTitle = tvVipTitle;
    this.vNewTagPadding = vNewTagPadding;
  }

  @NonNull
  public static ItemVipPageBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for. A break therefore leaves id
    // naming the first view that was absent, and later views are never searched.
    missingId: {
      id = R.id.clParent;
      // findChildViewById returns null when no child has this id. A child with this id but a
      // different class fails the assignment cast with ClassCastException instead of breaking.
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

      id = R.id.tvVipSubTitle;
      RegularTextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle == null) {
        break missingId;
      }

      // tvVipSubTitle1 is a separate required view from tvVipSubTitle, and each has its own check.
      id = R.id.tvVipSubTitle1;
      RegularTextView tvVipSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      BoldTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all fourteen views were found.
      id = R.id.vNewTagPadding;
      View vNewTagPadding = ViewBindings.findChildViewById(rootView, id);
      if (vNewTagPadding == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemVipPageBinding((ConstraintLayout) rootView, clParent, clPrice, ivTimeIcon,
          llTag, tvNewTag, tvPerDay, tvPriceUnit, tvPriceValue, tvTag, tvTimeContent, tvVipSubTitle,
          tvVipSubTitle1, tvVipTitle, vNewTagPadding);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
