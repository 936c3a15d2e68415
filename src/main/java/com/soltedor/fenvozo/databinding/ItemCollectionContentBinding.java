/*
 * Binds the item_collection_content layout: inflate produces the tree, and bind finds clGroup,
 * endPadding, ivCollectionLogo and tvCollectionName below the root, in that order. The first null
 * lookup stops the search and throws a NullPointerException with that id's resource name.
 * Otherwise the four views and the root go to the private constructor and are kept in final
 * fields.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemCollectionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View endPadding;

  @NonNull
  public final AppCompatImageView ivCollectionLogo;

  @NonNull
  public final RegularTextView tvCollectionName;

  private ItemCollectionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull View endPadding,
      @NonNull AppCompatImageView ivCollectionLogo,
      @NonNull RegularTextView tvCollectionName) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.endPadding = endPadding;
    this.ivCollectionLogo = ivCollectionLogo;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root joins it solely through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each id is written before its lookup, so after a break, id names the absent view; with
      // clGroup and endPadding present but the logo missing, the message names ivCollectionLogo.
      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.endPadding;
      View endPadding = ViewBindings.findChildViewById(rootView, id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.ivCollectionLogo;
      AppCompatImageView ivCollectionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionLogo == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      RegularTextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // after every lookup succeeded.
      return new ItemCollectionContentBinding((ConstraintLayout) rootView, clGroup, endPadding,
          ivCollectionLogo, tvCollectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
