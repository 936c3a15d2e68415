/*
 * Inflates or wraps the item_trailer_detail_list layout and exposes its root RelativeLayout and
 * its single required child, the image view ivCover, as typed fields. Both inflate overloads end
 * in bind, which checks that the child exists and is the only caller of the private constructor.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ItemTrailerDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public static ItemTrailerDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params for it, but attachment
    // is left to the next step; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_trailer_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemTrailerDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemTrailerDetailListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      return new ItemTrailerDetailListBinding((RelativeLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
