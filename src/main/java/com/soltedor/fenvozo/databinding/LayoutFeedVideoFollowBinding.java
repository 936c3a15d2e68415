/*
 * Gives typed access to the views of layout_feed_video_follow, a root ConstraintLayout holding a
 * cover image, a horizontal list and two bold text views. Inflating hands the tree to bind. bind
 * reuses the root as clGroup and looks up the four children in a fixed order. Any missing child
 * ends the lookup with a NullPointerException naming its id, so a binding exists only for a
 * complete tree.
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
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;

public final class LayoutFeedVideoFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so clGroup and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final AppCompatImageView ivScreenCover;

  @NonNull
  public final HorizontalRecyclerView rvFollow;

  @NonNull
  public final BoldTextView tips;

  @NonNull
  public final BoldTextView title;

  private LayoutFeedVideoFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull AppCompatImageView ivScreenCover,
      @NonNull HorizontalRecyclerView rvFollow, @NonNull BoldTextView tips,
      @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.ivScreenCover = ivScreenCover;
    this.rvFollow = rvFollow;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedVideoFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedVideoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; attachment follows
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feed_video_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedVideoFollowBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its id is reported below.
    int id;
    // Each step stores id before searching, so on a break id names the child that was not found;
    // if rvFollow and title are both absent, rvFollow is reported as it comes first.
    missingId: {
      // The root doubles as clGroup, so a root of any other type throws ClassCastException here
      // before any lookup runs.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.ivScreenCover;
      AppCompatImageView ivScreenCover = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenCover == null) {
        break missingId;
      }

      id = R.id.rvFollow;
      HorizontalRecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.tips;
      BoldTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutFeedVideoFollowBinding((ConstraintLayout) rootView, clGroup, ivScreenCover,
          rvFollow, tips, title);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
