/*
 * Holds typed references to the views of the feed-video layout: a back bar with a title, a top
 * view and a FrameLayout container. inflate builds the tree and calls bind, which looks up the 5
 * required views by id and throws on the first one that is missing.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ActivityFeedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackPor;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BoldTextView tvTitlePor;

  @NonNull
  public final View vTop;

  /**
   * Private, so only bind, after all five lookups succeed, can create an instance.
   */
  private ActivityFeedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackPor, @NonNull FrameLayout flParent,
      @NonNull AppCompatImageView ivBack, @NonNull BoldTextView tvTitlePor, @NonNull View vTop) {
    this.rootView = rootView;
    this.clBackPor = clBackPor;
    this.flParent = flParent;
    this.ivBack = ivBack;
    this.tvTitlePor = tvTitlePor;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.clBackPor;
      ConstraintLayout clBackPor = ViewBindings.findChildViewById(rootView, id);
      if (clBackPor == null) {
        break missingId;
      }

      id = R.id.flParent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitlePor;
      BoldTextView tvTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePor == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // All five views were found, and the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityFeedVideoBinding((ConstraintLayout) rootView, clBackPor, flParent, ivBack,
          tvTitlePor, vTop);
    }
    // Reached only via a break. The id is turned into its resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
