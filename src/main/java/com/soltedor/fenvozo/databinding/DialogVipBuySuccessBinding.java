/*
 * Binds the dialog_vip_buy_success layout, a FrameLayout root with four required views: a logo
 * ImageView, two TextViews and a MediumBoldTv title. Both inflate overloads route through bind,
 * which returns the binding only when all four lookups succeed and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class DialogVipBuySuccessBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed root to FrameLayout after all four
   * lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final MediumBoldTv tvTitle;

  @NonNull
  public final TextView tvVipDate;

  private DialogVipBuySuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvConfirm, @NonNull MediumBoldTv tvTitle, @NonNull TextView tvVipDate) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvVipDate = tvVipDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the overload with a null parent and false, so the root's layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent is used only for layout params, and addView
    // does the attaching, failing with NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_vip_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_logo, tv_confirm, tv_title, tv_vip_date. For a layout missing both
    // tv_confirm and tv_vip_date, id still holds tv_confirm when the break happens, so only that
    // one is reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups have
      // passed.
      return new DialogVipBuySuccessBinding((FrameLayout) rootView, ivLogo, tvConfirm, tvTitle,
          tvVipDate);
    }
    // Reached only through a break; the message ends in the entry name of the failing id, such as
    // id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
