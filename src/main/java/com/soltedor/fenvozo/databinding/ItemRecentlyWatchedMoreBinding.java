/*
 * Binds the item_recently_watched_more layout: clParent is the ConstraintLayout root itself, and
 * four children are found by id beneath it. inflate inflates the layout and passes the root to
 * bind. bind casts the root, then looks up ivCover, ivMask, ivMore and tvMore in that order. It
 * builds the binding only if all four are present; otherwise it throws a NullPointerException
 * naming the first id not found.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRecentlyWatchedMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the root cast.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RegularTextView tvMore;

  private ItemRecentlyWatchedMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivCover,
      @NonNull ImageView ivMask, @NonNull ImageView ivMore, @NonNull RegularTextView tvMore) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivCover = ivCover;
    this.ivMask = ivMask;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyWatchedMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyWatchedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout parameters; the add, if requested,
    // follows once.
    View root = inflater.inflate(R.layout.item_recently_watched_more, parent, false);
    // With attachToParent true, a null parent fails here, so a parent must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyWatchedMoreBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Taken from the root instead of a lookup, so it can never be the missing view; the cast
      // throws ClassCastException if the root is another type.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Each lookup first records its id; if ivCover and ivMask are found but ivMore is not, id
      // ends as R.id.ivMore and tvMore is skipped.
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      RegularTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemRecentlyWatchedMoreBinding((ConstraintLayout) rootView, clParent, ivCover,
          ivMask, ivMore, tvMore);
    }
    // Resolves the remaining id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
