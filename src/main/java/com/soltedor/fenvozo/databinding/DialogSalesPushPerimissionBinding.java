/*
 * Gives typed access to the views of the dialog_sales_push_perimission layout. inflate builds the
 * view tree from that layout and passes the root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id, in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * missing view. The included loading view is wrapped in its own LayoutLoadingViewBinding rather
 * than kept as a bare View.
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

public final class DialogSalesPushPerimissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is the same object as the root, because bind assigns the cast root here instead of
   * looking up a child, so a change made through clGroup also shows on getRoot().
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LayoutLoadingViewBinding loading;

  @NonNull
  public final RegularTextView tvLater;

  @NonNull
  public final RegularTextView tvOpen;

  @NonNull
  public final RegularTextView tvTips;

  @NonNull
  public final RegularTextView tvTitle;

  private DialogSalesPushPerimissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGroup,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivClose,
      @NonNull LayoutLoadingViewBinding loading, @NonNull RegularTextView tvLater,
      @NonNull RegularTextView tvOpen, @NonNull RegularTextView tvTips,
      @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clGroup = clGroup;
    this.clParent = clParent;
    this.ivClose = ivClose;
    this.loading = loading;
    this.tvLater = tvLater;
    this.tvOpen = tvOpen;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalesPushPerimissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesPushPerimissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root and not the
    // parent, which is what bind needs. Passing attachToParent as true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_sales_push_perimission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalesPushPerimissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.clContent;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and it returns null when the root is not a ViewGroup.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root is not searched by the lookups, so it is cast directly. A root of another type
      // throws ClassCastException here, but only after clContent has been found.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included layout's root, found above as a plain View, is handed to its own binding
      // class.
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

      id = R.id.tvLater;
      RegularTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      RegularTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTips;
      RegularTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSalesPushPerimissionBinding((ConstraintLayout) rootView, clContent, clGroup,
          clParent, ivClose, binding_loading, tvLater, tvOpen, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so a missing
    // tvOpen gives a message ending in id/tvOpen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
