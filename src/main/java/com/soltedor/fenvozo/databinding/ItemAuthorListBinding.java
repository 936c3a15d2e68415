/*
 * Wraps one inflated item_author_list layout in typed references to its ConstraintLayout root and
 * eight child views. A caller either inflates the layout through an inflate overload or passes an
 * already inflated view to bind. Both routes end in bind, which looks up each child by id and
 * builds the holder. Every field is final and set once in the private constructor, so a binding
 * keeps the views found at bind time.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemAuthorListBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which gives the ViewBinding root its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivAuthorTag;

  @NonNull
  public final View padding;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvAction;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvTopTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null lookup result.
   */
  private ItemAuthorListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivAuthorTag, @NonNull View padding,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvAction,
      @NonNull RegularTextView tvName, @NonNull RegularTextView tvTopTitle,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAuthorTag = ivAuthorTag;
    this.padding = padding;
    this.rivCover = rivCover;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvTopTitle = tvTopTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a parent to generate its layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent still goes in so
    // it can supply layout params for the root. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_author_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path validates its views here, so a layout that lacks an expected id fails at
    // once rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ItemAuthorListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cardView;
      // A view that carries this id but has another type fails here with a ClassCastException from
      // the generic return, not through the missing-id path below.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAuthorTag;
      AppCompatImageView ivAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorTag == null) {
        break missingId;
      }

      id = R.id.padding;
      View padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvAction;
      RegularTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      RegularTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAuthorListBinding((ConstraintLayout) rootView, cardView, ivAuthorTag, padding,
          rivCover, tvAction, tvName, tvTopTitle, vBottomLine);
    }
    // id still holds the value set just before the failed lookup. For example, if tvAction is
    // absent, the message names the full resource name of R.id.tvAction, and later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
