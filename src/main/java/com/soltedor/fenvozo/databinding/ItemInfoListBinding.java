/*
 * Binds the item_info_list layout. inflate creates the tree and passes it to bind, which must find
 * ivSelected and tvInfoName under the root before it builds the binding. A missing one raises a
 * NullPointerException naming the first absent id. The root, cast to ConstraintLayout, is what
 * getRoot returns.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final RegularTextView tvInfoName;

  private ItemInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull RegularTextView tvInfoName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvInfoName = tvInfoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without LayoutParams from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and attaching is done below by hand. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // ivSelected is checked first, so if both views are absent only ivSelected is reported.
      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      RegularTextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root of another type than ConstraintLayout
      // throws ClassCastException here.
      return new ItemInfoListBinding((ConstraintLayout) rootView, ivSelected, tvInfoName);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // <package>:id/tvInfoName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
