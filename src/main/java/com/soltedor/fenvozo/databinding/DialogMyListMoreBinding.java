/*
 * Holds typed references to the views of the dialog_my_list_more layout: a ConstraintLayout root,
 * two image views, two linear layouts and one RegularTextView. Both inflate methods inflate that
 * layout and then hand its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up each child by id in a fixed order. It builds the binding only if all five children
 * are found, and otherwise throws an exception naming the first id it could not find.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogMyListMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDisplayMode;

  @NonNull
  public final ImageView ivTopTriangle;

  @NonNull
  public final LinearLayout llDisplayMode;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RegularTextView tvDisplayMode;

  private DialogMyListMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDisplayMode, @NonNull ImageView ivTopTriangle,
      @NonNull LinearLayout llDisplayMode, @NonNull LinearLayout llEdit,
      @NonNull RegularTextView tvDisplayMode) {
    this.rootView = rootView;
    this.ivDisplayMode = ivDisplayMode;
    this.ivTopTriangle = ivTopTriangle;
    this.llDisplayMode = llDisplayMode;
    this.llEdit = llEdit;
    this.tvDisplayMode = tvDisplayMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, already narrowed to ConstraintLayout by the cast
    // in bind.
    return rootView;
  }

  @NonNull
  public static DialogMyListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout params from any parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is left to the explicit addView below, so false is passed here.
    View root = inflater.inflate(R.layout.dialog_my_list_more, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyListMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return inside it. The throw
    // after the block is therefore reached only on failure, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.ivDisplayMode;
      ImageView ivDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayMode == null) {
        break missingId;
      }

      id = R.id.ivTopTriangle;
      ImageView ivTopTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTriangle == null) {
        break missingId;
      }

      id = R.id.llDisplayMode;
      LinearLayout llDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayMode == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvDisplayMode;
      RegularTextView tvDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMode == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even when all
      // five children were found.
      return new DialogMyListMoreBinding((ConstraintLayout) rootView, ivDisplayMode, ivTopTriangle,
          llDisplayMode, llEdit, tvDisplayMode);
    }
    // getResourceName renders the id as package:type/entry. For example, if ivDisplayMode,
    // ivTopTriangle and llDisplayMode resolve but llEdit does not, the message ends in id/llEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
