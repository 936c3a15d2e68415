/*
 * Wraps the item_banner layout, whose root ConstraintLayout contains a card, a banner image, a
 * bottom shadow image and a title, in typed non-null fields. Instances come from inflate, which
 * builds the tree and calls bind, or from bind on an existing tree; bind checks the four children
 * in order and throws on the first missing one, so a binding never holds a null field.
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

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * Typed as a plain ImageView while ivBanner is an AppCompatImageView; the lookup below assigns
   * to this same type, and a view of an unrelated class under that id would fail the assignment
   * with ClassCastException.
   */
  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and with no parent-derived layout parameters,
    // so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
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

  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivBanner, @NonNull ImageView ivBottomShadow,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBanner = ivBanner;
    this.ivBottomShadow = ivBottomShadow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the constructor and falls through to the exception below,
    // with id left at the missing view's id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      ImageView ivBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBannerBinding((ConstraintLayout) rootView, cardView, ivBanner, ivBottomShadow,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
