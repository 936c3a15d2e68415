/*
 * Holds direct references to the views of the item_author_collection_list layout so callers do not
 * repeat view lookups. Both inflate overloads build the view tree and pass its root to bind.
 * Callers can also call bind directly on a view inflated elsewhere. bind looks up each required
 * child once, in alphabetical order of id, and hands them all to the private constructor, which is
 * the only way an instance is made. All fields are final, and getRoot returns the same
 * ConstraintLayout object that clGroup refers to.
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

public final class ItemAuthorCollectionListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object as clGroup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so clGroup and getRoot() return
   * one object.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final AppCompatImageView ivCollectionLike;

  @NonNull
  public final AppCompatImageView ivCollectionMore;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvCollectionValue;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final RegularTextView tvLikeValue;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvPlayValue;

  @NonNull
  public final RegularTextView tvPoint;

  @NonNull
  public final RegularTextView tvState;

  @NonNull
  public final RegularTextView tvTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTopLine;

  /**
   * Only bind calls this, and only after every looked-up child has been found non-null.
   */
  private ItemAuthorCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clGroup,
      @NonNull AppCompatImageView ivCollection, @NonNull AppCompatImageView ivCollectionLike,
      @NonNull AppCompatImageView ivCollectionMore, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvCollectionValue,
      @NonNull RegularTextView tvDesc, @NonNull RegularTextView tvLikeValue,
      @NonNull RegularTextView tvName, @NonNull RegularTextView tvPlayValue,
      @NonNull RegularTextView tvPoint, @NonNull RegularTextView tvState,
      @NonNull RegularTextView tvTime, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clGroup = clGroup;
    this.ivCollection = ivCollection;
    this.ivCollectionLike = ivCollectionLike;
    this.ivCollectionMore = ivCollectionMore;
    this.ivPlay = ivPlay;
    this.rivCover = rivCover;
    this.tvCollectionValue = tvCollectionValue;
    this.tvDesc = tvDesc;
    this.tvLikeValue = tvLikeValue;
    this.tvName = tvName;
    this.tvPlayValue = tvPlayValue;
    this.tvPoint = tvPoint;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ItemAuthorCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the item root itself, which bind
    // needs. Passing parent still lets the inflater build matching layout params, and attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.item_author_collection_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is absent, so only that
   * id is reported; if both tvDesc and tvTime are absent, the exception names tvDesc because its
   * check runs first.
   */
  @NonNull
  public static ItemAuthorCollectionListBinding bind(@NonNull View rootView) {
    // Any missing child leaves this block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns null for an absent id. A view that is present but of another
      // class passes that check and instead fails this assignment with a ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root itself serves as clGroup. This cast, and the one in the return, throw a
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.ivCollection;
      AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivCollectionLike;
      AppCompatImageView ivCollectionLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionLike == null) {
        break missingId;
      }

      id = R.id.ivCollectionMore;
      AppCompatImageView ivCollectionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvCollectionValue;
      RegularTextView tvCollectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionValue == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tvPoint;
      RegularTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvState;
      RegularTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new ItemAuthorCollectionListBinding((ConstraintLayout) rootView, cardView, clGroup,
          ivCollection, ivCollectionLike, ivCollectionMore, ivPlay, rivCover, tvCollectionValue,
          tvDesc, tvLikeValue, tvName, tvPlayValue, tvPoint, tvState, tvTime, vTopLine);
    }
    // id still holds the id that failed the lookup. getResourceName turns it into
    // package:type/name form, so the message ends in, for example, id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
