/*
 * Holds typed references to the three child views of the item_exit_push_drama_img layout and its
 * ConstraintLayout root. inflate inflates that layout and passes it to bind, which looks up
 * frame_layout, iv_cover and tv_title in that order. bind either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RoundImageView;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;

public final class ItemExitPushDramaImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final UbuntuMediumTextView tvTitle;

  private ItemExitPushDramaImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RoundImageView ivCover,
      @NonNull UbuntuMediumTextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExitPushDramaImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExitPushDramaImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item's own root comes back; with the one-argument overload the
    // caller must add it to a container itself.
    View root = inflater.inflate(R.layout.item_exit_push_drama_img, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExitPushDramaImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each search sets id first, so after a break id names the first missing view among the three.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The view found under iv_cover must be a RoundImageView or a subclass, or this assignment
      // throws ClassCastException.
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      UbuntuMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only here, after all three lookups. A wrong
      // root type therefore surfaces only once every child has been found.
      return new ItemExitPushDramaImgBinding((ConstraintLayout) rootView, frameLayout, ivCover,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
