/*
 * Binds the item_my_list_like_header layout, exposing one image and two bold text views as fields
 * next to the private root. Both inflate overloads end in bind, which looks up the three children
 * in order. It returns the wrapper only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first absent id.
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
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemMyListLikeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final BoldTextView tvFindMore;

  @NonNull
  public final BoldTextView tvMayLike;

  private ItemMyListLikeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull BoldTextView tvFindMore,
      @NonNull BoldTextView tvMayLike) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvFindMore = tvFindMore;
    this.tvMayLike = tvMayLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyListLikeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the header root is returned without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyListLikeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_list_like_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyListLikeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup. For example, with ivEmpty present and tvFindMore
    // missing, id equals R.id.tvFindMore when the block is left, and tvMayLike is never queried.
    missingId: {
      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvFindMore;
      BoldTextView tvFindMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFindMore == null) {
        break missingId;
      }

      id = R.id.tvMayLike;
      BoldTextView tvMayLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMayLike == null) {
        break missingId;
      }

      return new ItemMyListLikeHeaderBinding((ConstraintLayout) rootView, ivEmpty, tvFindMore,
          tvMayLike);
    }
    // Runs only after a break, so id here is the failing view's id and never one left over from a
    // successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
