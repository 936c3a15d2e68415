/*
 * Inflates the dialog_choice_time layout and holds its ConstraintLayout root plus seven required
 * child views in final fields. Both inflate overloads hand the new root to bind. bind looks up the
 * child IDs in a fixed order and calls the private constructor only when none of them is missing,
 * so a built instance has no null view fields. A missing ID aborts binding with a
 * NullPointerException that names it.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogChoiceTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so this is that same
   * root object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoiceLeft;

  @NonNull
  public final AppCompatImageView ivChoiceRight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RegularTextView tvConfirmTime;

  @NonNull
  public final RegularTextView tvResetTime;

  @NonNull
  public final RegularTextView tvTimeContent;

  private DialogChoiceTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChoiceLeft, @NonNull AppCompatImageView ivChoiceRight,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvData,
      @NonNull RegularTextView tvConfirmTime, @NonNull RegularTextView tvResetTime,
      @NonNull RegularTextView tvTimeContent) {
    this.rootView = rootView;
    this.ivChoiceLeft = ivChoiceLeft;
    this.ivChoiceRight = ivChoiceRight;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvConfirmTime = tvConfirmTime;
    this.tvResetTime = tvResetTime;
    this.tvTimeContent = tvTimeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a parent to resolve its layout attributes
    // against, and it comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the returned view is the
    // layout's own top view, which bind needs. Attaching happens in the check below, and it needs
    // a non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_choice_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceTimeBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // A successful lookup falls through to the next one, and any null jumps past the return to the
    // throw, leaving id set to the failed lookup. For example, if ivChoiceLeft and ivChoiceRight
    // are found but ivClose is not, id is R.id.ivClose and the message names ivClose.
    missingId: {
      id = R.id.ivChoiceLeft;
      AppCompatImageView ivChoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceLeft == null) {
        break missingId;
      }

      id = R.id.ivChoiceRight;
      AppCompatImageView ivChoiceRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvConfirmTime;
      RegularTextView tvConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTime == null) {
        break missingId;
      }

      id = R.id.tvResetTime;
      RegularTextView tvResetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResetTime == null) {
        break missingId;
      }

      id = R.id.tvTimeContent;
      RegularTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed, so a root of another
      // class fails here with ClassCastException instead of the missing-view error.
      return new DialogChoiceTimeBinding((ConstraintLayout) rootView, ivChoiceLeft, ivChoiceRight,
          ivClose, rvData, tvConfirmTime, tvResetTime, tvTimeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
