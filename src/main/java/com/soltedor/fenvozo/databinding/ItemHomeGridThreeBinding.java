/*
 * Binds the item_home_grid_three layout, whose ConstraintLayout root holds a card, a type icon, a
 * cover image and two text views. inflate builds the view tree and passes its root to bind. bind
 * resolves the five children by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Here tvName is a RegularTextView and tvSign is a BoldTextView, so the
 * same field names carry different types in the other item bindings.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemHomeGridThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final BoldTextView tvSign;

  private ItemHomeGridThreeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivType, @NonNull AppCompatImageView rivCover,
      @NonNull RegularTextView tvName, @NonNull BoldTextView tvSign) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivType = ivType;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGridThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is set. In that
    // case parent is dereferenced, so passing a null parent together with true fails.
    View root = inflater.inflate(R.layout.item_home_grid_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridThreeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child can be reported by name.
    int id;
    // A missing view breaks out with id left at the failed lookup. For example, if rivCover is
    // absent, the message names rivCover even if tvName and tvSign are also missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSign;
      BoldTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ItemHomeGridThreeBinding((ConstraintLayout) rootView, cardView, ivType, rivCover,
          tvName, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
