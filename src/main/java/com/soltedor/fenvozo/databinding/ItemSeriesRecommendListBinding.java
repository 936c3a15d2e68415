/*
 * Binds the item_series_recommend_list layout to typed fields. inflate builds the view tree from
 * the layout resource, can add it to a parent, then hands the root to bind. bind looks up seven
 * child views by id and fails on the first one that is absent. Otherwise it stores them all with
 * the root in an immutable holder, so callers read the public final fields and nothing is looked
 * up again.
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

public final class ItemSeriesRecommendListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final BoldTextView tvPlay;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemSeriesRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlay, @NonNull AppCompatImageView ivCover,
      @NonNull ImageView ivPlayState, @NonNull RegularTextView tvDesc, @NonNull BoldTextView tvPlay,
      @NonNull BoldTextView tvTitle, @NonNull RegularTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.ivCover = ivCover;
    this.ivPlayState = ivPlayState;
    this.tvDesc = tvDesc;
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
  public static ItemSeriesRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to resolve its layout_ attributes against, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's layout params without attaching
    // it, so the call returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_series_recommend_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesRecommendListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first miss. If both ivCover and tvTitle are
    // absent, the block breaks at ivCover, so only ivCover is reported and tvTitle is never
    // searched.
    missingId: {
      id = R.id.clPlay;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      BoldTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      return new ItemSeriesRecommendListBinding((ConstraintLayout) rootView, clPlay, ivCover,
          ivPlayState, tvDesc, tvPlay, tvTitle, tvUpdateInfo);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
