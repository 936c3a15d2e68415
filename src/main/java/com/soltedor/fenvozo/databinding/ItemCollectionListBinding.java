/*
 * Binds the item_collection_list layout: a root ConstraintLayout with a card, a cover image, like
 * and play icons with their value texts, a name text and a progress text. The inflate overloads
 * create the tree and pass it to bind, which checks the eight looked-up children in a fixed order
 * and builds the binding only when all are present; otherwise it throws, naming the first absent
 * id. The fields are final and set once, so a binding always matches the one view tree it was
 * built from.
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

public final class ItemCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the same object as rootView, since bind assigns the root itself here instead of looking
   * up a child; changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final AppCompatImageView ivCollectionLike;

  @NonNull
  public final AppCompatImageView ivCollectionPlay;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvLikeValue;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvPlayValue;

  @NonNull
  public final RegularTextView tvProgress;

  @NonNull
  public static ItemCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout's own
    // root rather than the parent; the parent then receives it through addView, which needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection_list, parent, false);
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

  private ItemCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clGroup,
      @NonNull AppCompatImageView ivCollectionLike, @NonNull AppCompatImageView ivCollectionPlay,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvLikeValue,
      @NonNull RegularTextView tvName, @NonNull RegularTextView tvPlayValue,
      @NonNull RegularTextView tvProgress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clGroup = clGroup;
    this.ivCollectionLike = ivCollectionLike;
    this.ivCollectionPlay = ivCollectionPlay;
    this.rivCover = rivCover;
    this.tvLikeValue = tvLikeValue;
    this.tvName = tvName;
    this.tvPlayValue = tvPlayValue;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ItemCollectionListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // clGroup is not looked up by id: the root view is reused, so once cardView is found this
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.ivCollectionLike;
      AppCompatImageView ivCollectionLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionLike == null) {
        break missingId;
      }

      id = R.id.ivCollectionPlay;
      AppCompatImageView ivCollectionPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionPlay == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvLikeValue;
      RegularTextView tvLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayValue;
      RegularTextView tvPlayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayValue == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      RegularTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemCollectionListBinding((ConstraintLayout) rootView, cardView, clGroup,
          ivCollectionLike, ivCollectionPlay, rivCover, tvLikeValue, tvName, tvPlayValue,
          tvProgress);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, with every view but tvLikeValue present, id was last set to R.id.tvLikeValue and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
