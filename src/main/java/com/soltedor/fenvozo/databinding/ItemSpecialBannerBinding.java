/*
 * Binds the item_special_banner layout, a ConstraintLayout root with one AppCompatImageView child
 * found by id. inflate builds the tree, can add it to a parent, and passes the root to bind, which
 * returns the holder or throws naming the missing id.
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

public final class ItemSpecialBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  private ItemSpecialBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // while the returned view stays the layout's root. addView below does the attaching and needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_special_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBannerBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, so another root class throws a ClassCastException
      // here even after ivBanner was found.
      return new ItemSpecialBannerBinding((ConstraintLayout) rootView, ivBanner);
    }
    // id is still R.id.ivBanner here, the single lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
