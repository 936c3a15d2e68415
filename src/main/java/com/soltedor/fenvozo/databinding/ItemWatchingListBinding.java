/*
 * Gives typed access to the item_watching_list layout: a play container, cover and two icon
 * images, a play label, a title view and an update-info text. inflate creates the views and bind
 * resolves the seven children by id in a fixed order. The first child that is not found stops the
 * search, and its resource name is reported in a NullPointerException. Otherwise the private
 * constructor stores all views in final fields alongside the ConstraintLayout root.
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

public final class ItemWatchingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final BoldTextView tvPlay;

  /**
   * This field is typed only as View, so text methods need a cast by the caller.
   */
  @NonNull
  public final View tvTitle;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  /**
   * Without a parent, the inflated root ignores the layout params declared in the XML.
   */
  @NonNull
  public static ItemWatchingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, and attachToRoot false defers attaching. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_watching_list, parent, false);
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

  private ItemWatchingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlay, @NonNull AppCompatImageView ivCover,
      @NonNull ImageView ivMore, @NonNull ImageView ivPlayState, @NonNull BoldTextView tvPlay,
      @NonNull View tvTitle, @NonNull RegularTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivPlayState = ivPlayState;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @NonNull
  public static ItemWatchingListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search. On a break it still holds the id of the first missing
    // view, and the remaining views are never looked up.
    missingId: {
      id = R.id.clPlay;
      // A null here means no child has this id. A child of a different class makes the assignment
      // throw ClassCastException instead.
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      BoldTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new ItemWatchingListBinding((ConstraintLayout) rootView, clPlay, ivCover, ivMore,
          ivPlayState, tvPlay, tvTitle, tvUpdateInfo);
    }
    // Reached only through a break. getResourceName renders the numeric id as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
