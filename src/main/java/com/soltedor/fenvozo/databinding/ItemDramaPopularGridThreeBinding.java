/*
 * Wraps the three-column popular grid item layout. inflate builds the tree from
 * R.layout.item_drama_popular_grid_three, and bind finds the cover image and two bold text views
 * by id. bind stores them with the ConstraintLayout root. The constructor is private, so every
 * instance comes from bind with all three child fields non-null; a layout missing any of those ids
 * makes bind throw instead.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemDramaPopularGridThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvSign;

  @NonNull
  public static ItemDramaPopularGridThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaPopularGridThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params for the root, and false leaves attaching
    // to the check below.
    View root = inflater.inflate(R.layout.item_drama_popular_grid_three, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDramaPopularGridThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rivCover, @NonNull BoldTextView tvName,
      @NonNull BoldTextView tvSign) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @NonNull
  public static ItemDramaPopularGridThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The lookup order is rivCover, tvName, tvSign; the first null one breaks out with id still
    // holding its id. So if rivCover and tvName are found but tvSign is not, the message names
    // tvSign.
    missingId: {
      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSign;
      BoldTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDramaPopularGridThreeBinding((ConstraintLayout) rootView, rivCover, tvName,
          tvSign);
    }
    // The resource name of the missing id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
