/*
 * Binds the item_author_product_grid layout, the smallest of these holders, with four required
 * children under a ConstraintLayout root. inflate creates the view tree and delegates to bind.
 * bind resolves the children in a fixed order and throws with the first missing id's name.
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

public final class ItemAuthorProductGridBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvWatchNum;

  /**
   * Reached only from bind with four non-null children.
   */
  private ItemAuthorProductGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivSelectState,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvWatchNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSelectState = ivSelectState;
    this.rivCover = rivCover;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent requires a non-null parent, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.item_author_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorProductGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The order here fixes which id is named when more than one is missing.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivSelectState;
      // A view that has this id but is not an AppCompatImageView causes a ClassCastException at
      // this assignment instead of a null result.
      AppCompatImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvWatchNum;
      RegularTextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a ConstraintLayout for this cast to pass.
      return new ItemAuthorProductGridBinding((ConstraintLayout) rootView, cardView, ivSelectState,
          rivCover, tvWatchNum);
    }
    // For example, if both ivSelectState and tvWatchNum are missing, id holds R.id.ivSelectState,
    // because the block was left at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
