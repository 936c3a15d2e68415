/*
 * Holds the root and four children of the item_mine_play_list layout, including a nested
 * ConstraintLayout, behind typed fields. Creation flows from inflate to bind to the private
 * constructor. bind fails fast on the first child it cannot find, so a returned instance has all
 * four children set.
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

public final class ItemMinePlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container found by id, separate from rootView, which is the layout's outer
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clPlayPercent;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvPlayPercent;

  private ItemMinePlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayPercent, @NonNull ImageView ivPlayIcon,
      @NonNull AppCompatImageView rivCover, @NonNull BoldTextView tvPlayPercent) {
    this.rootView = rootView;
    this.clPlayPercent = clPlayPercent;
    this.ivPlayIcon = ivPlayIcon;
    this.rivCover = rivCover;
    this.tvPlayPercent = tvPlayPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params unless attachToParent is true, in which case it must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_mine_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePlayListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order is clPlayPercent, ivPlayIcon, rivCover, then tvPlayPercent. If only
    // rivCover is missing, the first two succeed, id becomes R.id.rivCover, and the break skips
    // tvPlayPercent.
    missingId: {
      id = R.id.clPlayPercent;
      ConstraintLayout clPlayPercent = ViewBindings.findChildViewById(rootView, id);
      if (clPlayPercent == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvPlayPercent;
      BoldTextView tvPlayPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPercent == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. Casting rootView requires the layout
      // root to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ItemMinePlayListBinding((ConstraintLayout) rootView, clPlayPercent, ivPlayIcon,
          rivCover, tvPlayPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
