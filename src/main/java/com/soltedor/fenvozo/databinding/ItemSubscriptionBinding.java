/*
 * Holds typed references to the six required children of the item_subscription layout, plus its
 * ConstraintLayout root. The inflate overloads create the view tree and defer to bind. bind
 * resolves each child by id in declaration order and constructs the binding only once all six are
 * present. The first absent one aborts with a NullPointerException carrying its resource name.
 * Three Ubuntu text view classes from the app's widget package appear among the fields, and the
 * layout must use exactly those classes at the matching ids.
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
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final UbuntuRegularTextView tvPerDay;

  @NonNull
  public final UbuntuBoldTextView tvPriceUnit;

  @NonNull
  public final UbuntuBoldTextView tvPriceValue;

  @NonNull
  public final UbuntuRegularTextView tvVipSubTitle;

  @NonNull
  public final UbuntuBoldItalicTextView tvVipTitle;

  /**
   * Private, so every instance passes through bind's null checks; each field is assigned once
   * here.
   */
  private ItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull UbuntuRegularTextView tvPerDay,
      @NonNull UbuntuBoldTextView tvPriceUnit, @NonNull UbuntuBoldTextView tvPriceValue,
      @NonNull UbuntuRegularTextView tvVipSubTitle,
      @NonNull UbuntuBoldItalicTextView tvVipTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvPerDay = tvPerDay;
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
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only provides layout params, and
    // attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so if several views are
      // missing only the earliest is reported, starting with cl_content.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_per_day;
      UbuntuRegularTextView tvPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDay == null) {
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
      // A view at tv_vip_title that is not a UbuntuBoldItalicTextView fails here with
      // ClassCastException, because the generic lookup casts to the declared type.
      UbuntuBoldItalicTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((ConstraintLayout) rootView, clContent, tvPerDay,
          tvPriceUnit, tvPriceValue, tvVipSubTitle, tvVipTitle);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
