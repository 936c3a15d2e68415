/*
 * Binds a new-trailer item layout with a ConstraintLayout root to three required children: a type
 * icon, a cover image and a name label. Both inflate overloads build the tree and pass it to bind.
 * bind looks up iv_type, riv_cover and tv_name in that order, and either returns the holder or
 * throws, naming the first id that is missing.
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

public final class ItemHomeNewTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvName;

  private ItemHomeNewTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivType,
      @NonNull AppCompatImageView rivCover, @NonNull BoldTextView tvName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rivCover = rivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; the view is added to parent solely
    // when attachToParent is true, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_new_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewTrailerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // A missing child breaks out with id left at its id. For example, if iv_type is present but
    // riv_cover is absent, the message names riv_cover and tv_name is never looked up.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemHomeNewTrailerBinding((ConstraintLayout) rootView, ivType, rivCover, tvName);
    }
    // Converts the captured integer id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
