/*
 * Binds eight views under the root ConstraintLayout of R.layout.dialog_edit_action: four image
 * views, three RegularTextView instances and one plain View. The inflate overloads and bind form
 * one path. inflate creates the tree and optionally adds it to a parent. bind then resolves each
 * id in declaration order and passes all nine references to the private constructor, or throws
 * naming the first id it could not find.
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

public final class DialogEditActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivListed;

  /**
   * Typed as plain View, so any widget class at this id satisfies the lookup, while the typed
   * fields make bind throw ClassCastException on a class mismatch.
   */
  @NonNull
  public final View topPadding;

  @NonNull
  public final RegularTextView tvDelete;

  @NonNull
  public final RegularTextView tvEdit;

  @NonNull
  public final RegularTextView tvListed;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogEditActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivListed,
      @NonNull View topPadding, @NonNull RegularTextView tvDelete, @NonNull RegularTextView tvEdit,
      @NonNull RegularTextView tvListed) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivListed = ivListed;
    this.topPadding = topPadding;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvListed = tvListed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params built for the parent's
    // type without attaching it; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_edit_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivListed;
      AppCompatImageView ivListed = ViewBindings.findChildViewById(rootView, id);
      if (ivListed == null) {
        break missingId;
      }

      // topPadding is checked like the others, so even a view with no typed behaviour must exist
      // in the layout or bind throws.
      id = R.id.topPadding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      RegularTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      RegularTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvListed;
      RegularTextView tvListed = ViewBindings.findChildViewById(rootView, id);
      if (tvListed == null) {
        break missingId;
      }

      return new DialogEditActionBinding((ConstraintLayout) rootView, ivClose, ivDelete, ivEdit,
          ivListed, topPadding, tvDelete, tvEdit, tvListed);
    }
    // id still holds the constant set just before the failed lookup; e.g. with ivEdit and tvListed
    // both absent, the block breaks at ivEdit, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
