/*
 * Binds the item_ugc_act_info layout, turning its root ConstraintLayout, a background view, two
 * image views and two text views into typed public fields. inflate builds the view tree and hands
 * it to bind, which looks up each child by id in a fixed order and stops at the first absent one,
 * so a call reports at most one missing id. clGroup is not looked up; it is the root view itself
 * cast to ConstraintLayout.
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

public final class ItemUgcActInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actBg;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final AppCompatImageView ivActLogo;

  @NonNull
  public final AppCompatImageView ivSelectedTag;

  @NonNull
  public final RegularTextView tvActDetail;

  @NonNull
  public final RegularTextView tvActTitle;

  @NonNull
  public static ItemUgcActInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcActInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take layout params from it, while addView, not
    // the inflater, does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ugc_act_info, parent, false);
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

  private ItemUgcActInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View actBg,
      @NonNull ConstraintLayout clGroup, @NonNull AppCompatImageView ivActLogo,
      @NonNull AppCompatImageView ivSelectedTag, @NonNull RegularTextView tvActDetail,
      @NonNull RegularTextView tvActTitle) {
    this.rootView = rootView;
    this.actBg = actBg;
    this.clGroup = clGroup;
    this.ivActLogo = ivActLogo;
    this.ivSelectedTag = ivSelectedTag;
    this.tvActDetail = tvActDetail;
    this.tvActTitle = tvActTitle;
  }

  @NonNull
  public static ItemUgcActInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.actBg;
      View actBg = ViewBindings.findChildViewById(rootView, id);
      if (actBg == null) {
        break missingId;
      }

      // clGroup and rootView are the same object, so this cast throws ClassCastException for a
      // root of any other type, and it does so only after actBg has been found.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.ivActLogo;
      AppCompatImageView ivActLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActLogo == null) {
        break missingId;
      }

      id = R.id.ivSelectedTag;
      AppCompatImageView ivSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTag == null) {
        break missingId;
      }

      id = R.id.tvActDetail;
      RegularTextView tvActDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvActDetail == null) {
        break missingId;
      }

      id = R.id.tvActTitle;
      RegularTextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      // This line is reached only once every lookup returned non-null, which is what lets all six
      // fields be marked NonNull.
      return new ItemUgcActInfoBinding((ConstraintLayout) rootView, actBg, clGroup, ivActLogo,
          ivSelectedTag, tvActDetail, tvActTitle);
    }
    // id still holds the last id assigned before the break, so the message names the exact child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
