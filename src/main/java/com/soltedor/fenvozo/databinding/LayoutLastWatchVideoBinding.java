/*
 * Gives typed access to the views of layout_last_watch_video: a card, three image views and two
 * text views under a root ConstraintLayout that is also exposed as clLastWatch. Inflating passes
 * the tree to bind. bind looks up the children in a fixed order, with the root assigned to
 * clLastWatch just after the card lookup. It returns a binding only when every child is found.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutLastWatchVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView, since bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout clLastWatch;

  /**
   * Bound from the id iv_close, whose name differs in style from the other ids, so renaming either
   * the field or the id must keep this lookup pointing at the right view.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivLastPlay;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  private LayoutLastWatchVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clLastWatch, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivLastPlay,
      @NonNull RegularTextView tvTitle, @NonNull RegularTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clLastWatch = clLastWatch;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivLastPlay = ivLastPlay;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only supplies layout params; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_last_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastWatchVideoBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its id is reported below.
    int id;
    // id is set before each lookup so a break reports the first missing child; if ivCover and
    // tvTitle are both absent, ivCover is named.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast runs only after cardView was found, so a non-ConstraintLayout root without a
      // card fails with the missing-id NullPointerException rather than ClassCastException.
      ConstraintLayout clLastWatch = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLastPlay;
      ImageView ivLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLastPlay == null) {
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

      return new LayoutLastWatchVideoBinding((ConstraintLayout) rootView, cardView, clLastWatch,
          ivClose, ivCover, ivLastPlay, tvTitle, tvUpdateInfo);
    }
    // The numeric id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
