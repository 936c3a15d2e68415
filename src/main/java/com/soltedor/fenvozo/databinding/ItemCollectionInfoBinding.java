/*
 * Wraps the item_collection_info layout so callers get its root ConstraintLayout and its card,
 * cover image and name text as typed fields. Either inflate overload builds the view tree and
 * hands it to bind, which resolves each child by id once and stores it in a final field, so later
 * code reaches the views without more lookups. bind can also be called directly on a view inflated
 * elsewhere, provided its root is a ConstraintLayout holding all three ids.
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
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemCollectionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvCollectionName;

  @NonNull
  public static ItemCollectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_info, parent, false);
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

  private ItemCollectionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView rivCover,
      @NonNull BoldTextView tvCollectionName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rivCover = rivCover;
    this.tvCollectionName = tvCollectionName;
  }

  @NonNull
  public static ItemCollectionInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      BoldTextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      return new ItemCollectionInfoBinding((ConstraintLayout) rootView, cardView, rivCover,
          tvCollectionName);
    }
    // The ids are checked in the order cardView, rivCover, tvCollectionName, so with both later
    // views absent the message names rivCover, the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
