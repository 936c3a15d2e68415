/*
 * Holds typed references to the item_history_list layout: a ConstraintLayout group, two images and
 * three text views under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind checks the six ids in declaration order and builds the holder through the private
 * constructor only when all six are found. Otherwise it throws an exception that names the first
 * missing id.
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
import com.soltedor.fenvozo.widget.RegularTextView;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final BoldTextView tvPlay;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned to bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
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

  /**
   * The constructor is private so that the only way in is bind, after every lookup succeeded.
   */
  private ItemHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlay, @NonNull AppCompatImageView ivCover,
      @NonNull ImageView ivPlayState, @NonNull BoldTextView tvPlay,
      @NonNull RegularTextView tvTitle, @NonNull RegularTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.ivCover = ivCover;
    this.ivPlayState = ivPlayState;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. A break therefore carries the id of the first view not
    // found; for example, a missing ivCover stops the search before ivPlayState and the later ids.
    missingId: {
      id = R.id.clPlay;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      // The declared type is plain ImageView, so any ImageView with this id under the root is
      // accepted.
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      // A view with this id that is not a BoldTextView fails with ClassCastException here, not
      // with the missing-view error.
      BoldTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new ItemHistoryListBinding((ConstraintLayout) rootView, clPlay, ivCover, ivPlayState,
          tvPlay, tvTitle, tvUpdateInfo);
    }
    // getResourceName gives the id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
