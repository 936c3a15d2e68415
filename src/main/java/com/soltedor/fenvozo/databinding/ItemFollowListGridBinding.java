/*
 * Holds typed references to the views of the item_follow_list_grid layout: a card, two
 * ConstraintLayout groups, three images, a plain view and three RegularTextViews, all under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind finds each child by
 * id in declaration order and passes them all to the private constructor, so a built instance
 * never has a missing field. If the layout lacks any of these ids, bind throws instead of
 * returning a partial holder.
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

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemFollowListGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clPlayPercent;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final View rivCoverShadow;

  @NonNull
  public final RegularTextView tvLikeNum;

  @NonNull
  public final RegularTextView tvPlayPercent;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public static ItemFollowListGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root stays unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root and not the parent. A non-null
    // parent only supplies layout params, and it is required when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_follow_list_grid, parent, false);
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

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every argument.
   */
  private ItemFollowListGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clPlayPercent, @NonNull AppCompatImageView ivPlayIcon,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView rivCover,
      @NonNull View rivCoverShadow, @NonNull RegularTextView tvLikeNum,
      @NonNull RegularTextView tvPlayPercent, @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clLike = clLike;
    this.clPlayPercent = clPlayPercent;
    this.ivPlayIcon = ivPlayIcon;
    this.ivSelect = ivSelect;
    this.rivCover = rivCover;
    this.rivCoverShadow = rivCoverShadow;
    this.tvLikeNum = tvLikeNum;
    this.tvPlayPercent = tvPlayPercent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFollowListGridBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id set to the
    // view that was not found. For example, if only tvLikeNum were absent, the break after its
    // lookup leaves id as R.id.tvLikeNum, and tvPlayPercent and tvTitle are never searched.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. A view that has this id but another type fails with
      // ClassCastException at this assignment.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clLike;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.clPlayPercent;
      ConstraintLayout clPlayPercent = ViewBindings.findChildViewById(rootView, id);
      if (clPlayPercent == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      AppCompatImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.rivCoverShadow;
      View rivCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (rivCoverShadow == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      RegularTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvPlayPercent;
      RegularTextView tvPlayPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the inflated or supplied view to be a ConstraintLayout.
      return new ItemFollowListGridBinding((ConstraintLayout) rootView, cardView, clLike,
          clPlayPercent, ivPlayIcon, ivSelect, rivCover, rivCoverShadow, tvLikeNum, tvPlayPercent,
          tvTitle);
    }
    // This line is reached only through a break. The message ends with the full resource name of
    // the first missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
