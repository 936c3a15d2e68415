/*
 * Binds one inflated layout to typed references for its eight named children. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each child, stops at the
 * first one absent and throws a NullPointerException naming its resource; otherwise it passes all
 * the views to the private constructor. The resulting object holds only final references, so after
 * creation it just gives access to views that belong to the layout tree.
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
import com.soltedor.fenvozo.widget.UbuntuBoldItalicTextView;
import com.soltedor.fenvozo.widget.UbuntuBoldTextView;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

public final class ItemVipDialogV300Binding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout. It is the same view object passed to bind, cast rather
   * than copied, and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a successful bind lookup, so
   * it is non-null for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final UbuntuMediumTextView tvNewTag;

  @NonNull
  public final UbuntuRegularTextView tvOriginalPrice;

  @NonNull
  public final UbuntuBoldTextView tvPriceUnit;

  @NonNull
  public final UbuntuBoldTextView tvPriceValue;

  @NonNull
  public final UbuntuRegularTextView tvVipSubTitle;

  @NonNull
  public final UbuntuBoldItalicTextView tvVipTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found.
   */
  private ItemVipDialogV300Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPrice,
      @NonNull UbuntuMediumTextView tvNewTag, @NonNull UbuntuRegularTextView tvOriginalPrice,
      @NonNull UbuntuBoldTextView tvPriceUnit, @NonNull UbuntuBoldTextView tvPriceValue,
      @NonNull UbuntuRegularTextView tvVipSubTitle,
      @NonNull UbuntuBoldItalicTextView tvVipTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPrice = clPrice;
    this.tvNewTag = tvNewTag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPriceValue = tvPriceValue;
    this.tvVipSubTitle = tvVipSubTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDialogV300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so parent only supplies layout params for
   * the root. The optional add happens here afterwards, before bind runs.
   */
  @NonNull
  public static ItemVipDialogV300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_dialog_v300, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDialogV300Binding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one ends the search with its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that child's resource
    // id, which skips the return. For example, if cl_price and tv_vip_title are both absent, only
    // cl_price is reported, because the search stops there.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      UbuntuMediumTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      UbuntuRegularTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      UbuntuBoldTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      UbuntuBoldTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_title;
      UbuntuRegularTextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      UbuntuBoldItalicTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ItemVipDialogV300Binding((ConstraintLayout) rootView, clContent, clPrice, tvNewTag,
          tvOriginalPrice, tvPriceUnit, tvPriceValue, tvVipSubTitle, tvVipTitle);
    }
    // Turns the last id tried into its full resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
