/*
 * Binds the item_special_grid_two_banner layout, a ConstraintLayout root holding one
 * AppCompatImageView named rivCover. inflate creates the tree from the resource, can add it to a
 * parent, and hands the root to bind. bind finds rivCover by id and builds the holder, or throws
 * with the missing id's name.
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

public final class ItemSpecialGridTwoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rivCover;

  /**
   * Private; bind is the only caller, and only after rivCover has been found.
   */
  private ItemSpecialGridTwoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rivCover) {
    this.rootView = rootView;
    this.rivCover = rivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialGridTwoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGridTwoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and false keeps the returned view the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.item_special_grid_two_banner, parent, false);
    // A true flag with a null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialGridTwoBannerBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSpecialGridTwoBannerBinding((ConstraintLayout) rootView, rivCover);
    }
    // Only a failed lookup reaches this line, with id still R.id.rivCover, which getResourceName
    // expands for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
