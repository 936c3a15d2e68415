/*
 * Inflates the dialog_ugc_choice_list layout and binds its root, a close image, a RecyclerView and
 * a title text view to final fields. The inflate overloads produce the view and pass it to bind.
 * bind looks each id up in turn and either builds the binding or throws naming the first id it
 * could not find. The RecyclerView is exposed as is, so any adapter or layout manager has to be
 * set by the caller.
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
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogUgcChoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvUgcTitle;

  private DialogUgcChoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvData,
      @NonNull BoldTextView tvUgcTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvUgcTitle = tvUgcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the form to use when the caller places the
    // root itself, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_ugc_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcChoiceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      // ivClose is typed AppCompatImageView, so the view carrying this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvUgcTitle;
      BoldTextView tvUgcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root cast needs the layout's top
      // element to be a ConstraintLayout.
      return new DialogUgcChoiceListBinding((ConstraintLayout) rootView, ivClose, rvData,
          tvUgcTitle);
    }
    // getResourceName turns the failing id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
