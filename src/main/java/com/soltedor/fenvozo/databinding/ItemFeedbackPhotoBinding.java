/*
 * Inflates the item_feedback_photo layout and binds two image children, ivDelete and ivPhoto,
 * under a ConstraintLayout root. Creation flows from inflate to bind to the private constructor,
 * and bind alone serves for a view inflated elsewhere.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ItemFeedbackPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as AppCompatImageView, so the layout element with this id must be that class or a
   * subclass. Otherwise the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public static ItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it; the add below is conditional.
    View root = inflater.inflate(R.layout.item_feedback_photo, parent, false);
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

  private ItemFeedbackPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull AppCompatImageView ivPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemFeedbackPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // ivDelete is looked up first, so it is the id named when both children are missing.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Both lookups succeeded here, so the constructor receives only non-null views.
      return new ItemFeedbackPhotoBinding((ConstraintLayout) rootView, ivDelete, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
