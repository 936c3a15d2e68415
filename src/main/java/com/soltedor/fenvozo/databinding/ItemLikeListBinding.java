/*
 * Binds the item_like_list layout to typed references for its seven child views, so callers read
 * fields instead of searching the tree themselves. Either inflate overload creates the view tree
 * and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind looks up each child
 * in a fixed order and builds the binding only when all are present; otherwise it throws, naming
 * the first missing id. Fields are final and set once in the private constructor, so a binding
 * reflects one view tree.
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

public final class ItemLikeListBinding implements ViewBinding {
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

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  private ItemLikeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlay, @NonNull AppCompatImageView ivCover,
      @NonNull ImageView ivMore, @NonNull ImageView ivPlayState, @NonNull BoldTextView tvPlay,
      @NonNull RegularTextView tvTitle, @NonNull RegularTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivPlayState = ivPlayState;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs; parent still supplies layout params, and adding to it happens separately below.
    View root = inflater.inflate(R.layout.item_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeListBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block and is reassigned before each lookup, so after any break
    // it holds the id that was not found; e.g. if cl_play is found but iv_cover is not, the
    // message names iv_cover.
    int id;
    missingId: {
      id = R.id.cl_play;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.tv_play;
      BoldTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException instead of the missing-view message.
      return new ItemLikeListBinding((ConstraintLayout) rootView, clPlay, ivCover, ivMore,
          ivPlayState, tvPlay, tvTitle, tvUpdateInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
