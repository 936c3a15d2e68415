/*
 * Binds the item_search_result layout to typed fields, one per required child plus the root.
 * Inflation goes through the three-argument inflate, which always ends in bind. bind resolves
 * children in a fixed order, cardView, flTag, rivCover, tvAlias, tvDesc, tvName, and fails on the
 * first one that is absent. The instance is built only when all of them exist, so none of its
 * fields is ever null.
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
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagFlowLayout;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A TagFlowLayout here, so the generic lookup in bind throws ClassCastException at the
   * assignment if the view with this id is of another class.
   */
  @NonNull
  public final TagFlowLayout flTag;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvAlias;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final RegularTextView tvName;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clParent, @NonNull TagFlowLayout flTag,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvAlias,
      @NonNull RegularTextView tvDesc, @NonNull RegularTextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clParent = clParent;
    this.flTag = flTag;
    this.rivCover = rivCover;
    this.tvAlias = tvAlias;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the value handed to bind equal to the
    // layout root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Every lookup sets id first, so breaking out leaves the failing id in place for the error
    // message after the block.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root doubles as clParent; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the later lookups run.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.flTag;
      TagFlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      RegularTextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((ConstraintLayout) rootView, cardView, clParent, flTag,
          rivCover, tvAlias, tvDesc, tvName);
    }
    // Turns the numeric id of the first missing child into its resource name, e.g. a missing
    // tvAlias reports that name even though tvDesc and tvName were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
