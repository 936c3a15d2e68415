/*
 * Binds the item_ugc_choice_tag layout, exposing the root ConstraintLayout twice, through getRoot
 * and as clParent, plus an ImageView and a text view found by id. inflate always passes the new
 * tree to bind, and bind is the only caller of the private constructor.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemUgcChoiceTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivFlowClose;

  @NonNull
  public final RegularTextView tvFlowTag;

  @NonNull
  public static ItemUgcChoiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcChoiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw; with false, the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_ugc_choice_tag, parent, false);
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

  private ItemUgcChoiceTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivFlowClose,
      @NonNull RegularTextView tvFlowTag) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivFlowClose = ivFlowClose;
    this.tvFlowTag = tvFlowTag;
  }

  @NonNull
  public static ItemUgcChoiceTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // clParent is the root itself, and this cast runs before any id is assigned, so a wrong root
      // type throws ClassCastException here and never reaches the missing-id report.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivFlowClose;
      // Lookups run in field order, so if both children are absent, only ivFlowClose is named in
      // the exception.
      ImageView ivFlowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowClose == null) {
        break missingId;
      }

      id = R.id.tvFlowTag;
      RegularTextView tvFlowTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTag == null) {
        break missingId;
      }

      return new ItemUgcChoiceTagBinding((ConstraintLayout) rootView, clParent, ivFlowClose,
          tvFlowTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
