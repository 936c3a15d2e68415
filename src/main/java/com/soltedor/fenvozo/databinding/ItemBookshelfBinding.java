/*
 * Turns the bookshelf item layout into a typed holder of its root ConstraintLayout and six child
 * views. Both inflate overloads end in bind. bind looks up each child by id beneath the root and
 * throws a NullPointerException naming the first absent id. When every child is found, bind passes
 * them all to the private constructor, so callers read the public final fields instead of calling
 * findViewById.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagFlowLayout;

/**
 * Instances come only from bind because the constructor is private, and each field is assigned
 * once.
 */
public final class ItemBookshelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flTag;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvAuthor;

  @NonNull
  public final BoldTextView tvTitle;

  private ItemBookshelfBinding(@NonNull ConstraintLayout rootView, @NonNull TagFlowLayout flTag,
      @NonNull ImageView ivFollow, @NonNull ImageView ivSelect,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvAuthor,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivFollow = ivFollow;
    this.ivSelect = ivSelect;
    this.rivCover = rivCover;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root can take layout params
    // from it without being added; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_bookshelf, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id still names the view that was
      // not found; with flTag and ivFollow present but ivSelect absent, id is R.id.ivSelect.
      id = R.id.flTag;
      TagFlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      RegularTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemBookshelfBinding((ConstraintLayout) rootView, flTag, ivFollow, ivSelect,
          rivCover, tvAuthor, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
