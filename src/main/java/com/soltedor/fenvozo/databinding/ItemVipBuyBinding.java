/*
 * Binds the item_vip_buy layout's ConstraintLayout root and seven required children to public
 * final fields. bind resolves the children by id one after another, saving each id in a local
 * before the lookup so a failure can be reported by resource name. Once all seven are non-null, it
 * hands them to the private constructor. The inflate overloads only create the view tree and then
 * call bind, so a layout missing any of these ids makes the inflate call itself throw.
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
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

public final class ItemVipBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final UbuntuMediumTextView tvNewTag;

  @NonNull
  public final UbuntuRegularTextView tvPerDay;

  @NonNull
  public final UbuntuMediumTextView tvPriceValue;

  @NonNull
  public final UbuntuMediumTextView tvTag;

  @NonNull
  public final UbuntuRegularTextView tvVipSubTitle;

  @NonNull
  public final UbuntuMediumTextView tvVipTitle;

  /**
   * Private, so instances exist only after bind has checked every argument, and none of the fields
   * is null.
   */
  private ItemVipBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull UbuntuMediumTextView tvNewTag, @NonNull UbuntuRegularTextView tvPerDay,
      @NonNull UbuntuMediumTextView tvPriceValue, @NonNull UbuntuMediumTextView tvTag,
      @NonNull UbuntuRegularTextView tvVipSubTitle, @NonNull UbuntuMediumTextView tvVipTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvNewTag = tvNewTag;
    this.tvPerDay = tvPerDay;
    this.tvPriceValue = tvPriceValue;
    this.tvTag = tvTag;
    this.tvVipSubTitle = tvVipSubTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params for the root while attachToRoot stays false.
    // addView below attaches the root only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      // Ids are checked in the order written, so with tv_new_tag and tv_tag both missing,
      // tv_new_tag is the one named in the exception.
      id = R.id.tv_new_tag;
      UbuntuMediumTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_per_day;
      UbuntuRegularTextView tvPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDay == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      UbuntuMediumTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // If the view at tv_tag is not a UbuntuMediumTextView, the generic lookup's cast fails here
      // with ClassCastException rather than returning null.
      UbuntuMediumTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_title;
      UbuntuRegularTextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      UbuntuMediumTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new ItemVipBuyBinding((ConstraintLayout) rootView, clParent, tvNewTag, tvPerDay,
          tvPriceValue, tvTag, tvVipSubTitle, tvVipTitle);
    }
    // getResourceName yields package:type/entry, e.g. com.soltedor.fenvozo:id/tv_per_day when
    // tv_per_day was the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
