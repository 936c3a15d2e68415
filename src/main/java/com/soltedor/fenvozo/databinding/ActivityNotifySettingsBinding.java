/*
 * Holds typed references to the views of the activity_notify_settings layout so callers do not
 * look them up by id themselves. Either inflate overload builds the view tree and passes its root
 * to bind, which looks up each required child once and stops at the first one that is absent. The
 * private constructor then stores them in final fields together with the root that getRoot
 * returns. Seven ConstraintLayouts, seven ImageViews and a nested binding for the included top bar
 * are exposed, fixed for the life of this object, so a re-inflated tree needs a new binding.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ActivityNotifySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReceiveActivityNotify;

  @NonNull
  public final ConstraintLayout clReceiveAllNotify;

  @NonNull
  public final ConstraintLayout clReceiveAuthorNotify;

  @NonNull
  public final ConstraintLayout clReceiveCommentNotify;

  @NonNull
  public final ConstraintLayout clReceiveLikeNotify;

  @NonNull
  public final ConstraintLayout clReceiveSeriesNotify;

  @NonNull
  public final ConstraintLayout clReceiveSignNotify;

  /**
   * This is the binding of the included layout rather than a view, so the top bar's own views are
   * reached through it.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivReceiveActivityNotify;

  @NonNull
  public final ImageView ivReceiveAllNotify;

  @NonNull
  public final ImageView ivReceiveAuthorNotify;

  @NonNull
  public final ImageView ivReceiveCommentNotify;

  @NonNull
  public final ImageView ivReceiveLikeNotify;

  @NonNull
  public final ImageView ivReceiveSeriesNotify;

  @NonNull
  public final ImageView ivReceiveSignNotify;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every field was
   * found non-null before it is stored.
   */
  private ActivityNotifySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReceiveActivityNotify, @NonNull ConstraintLayout clReceiveAllNotify,
      @NonNull ConstraintLayout clReceiveAuthorNotify, @NonNull ConstraintLayout clReceiveCommentNotify,
      @NonNull ConstraintLayout clReceiveLikeNotify, @NonNull ConstraintLayout clReceiveSeriesNotify,
      @NonNull ConstraintLayout clReceiveSignNotify, @NonNull IncludeTopBarBinding includeTopBar,
      @NonNull ImageView ivReceiveActivityNotify, @NonNull ImageView ivReceiveAllNotify,
      @NonNull ImageView ivReceiveAuthorNotify, @NonNull ImageView ivReceiveCommentNotify,
      @NonNull ImageView ivReceiveLikeNotify, @NonNull ImageView ivReceiveSeriesNotify,
      @NonNull ImageView ivReceiveSignNotify) {
    this.rootView = rootView;
    this.clReceiveActivityNotify = clReceiveActivityNotify;
    this.clReceiveAllNotify = clReceiveAllNotify;
    this.clReceiveAuthorNotify = clReceiveAuthorNotify;
    this.clReceiveCommentNotify = clReceiveCommentNotify;
    this.clReceiveLikeNotify = clReceiveLikeNotify;
    this.clReceiveSeriesNotify = clReceiveSeriesNotify;
    this.clReceiveSignNotify = clReceiveSignNotify;
    this.includeTopBar = includeTopBar;
    this.ivReceiveActivityNotify = ivReceiveActivityNotify;
    this.ivReceiveAllNotify = ivReceiveAllNotify;
    this.ivReceiveAuthorNotify = ivReceiveAuthorNotify;
    this.ivReceiveCommentNotify = ivReceiveCommentNotify;
    this.ivReceiveLikeNotify = ivReceiveLikeNotify;
    this.ivReceiveSeriesNotify = ivReceiveSeriesNotify;
    this.ivReceiveSignNotify = ivReceiveSignNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams for the
    // root's layout attributes, so whoever later adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams for the root;
    // attaching is left to the explicit addView below, so the returned View is always the layout
    // root itself.
    View root = inflater.inflate(R.layout.activity_notify_settings, parent, false);
    // A true flag with a null parent reaches addView on null, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out right after assigning id, so when control reaches the code
    // after this block, id always holds the id of the view that was not found.
    missingId: {
      id = R.id.clReceiveActivityNotify;
      ConstraintLayout clReceiveActivityNotify = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveActivityNotify == null) {
        break missingId;
      }

      id = R.id.clReceiveAllNotify;
      ConstraintLayout clReceiveAllNotify = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveAllNotify == null) {
        break missingId;
      }

      id = R.id.clReceiveAuthorNotify;
      ConstraintLayout clReceiveAuthorNotify = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveAuthorNotify == null) {
        break missingId;
      }

      id = R.id.clReceiveCommentNotify;
      ConstraintLayout clReceiveCommentNotify = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveCommentNotify == null) {
        break missingId;
      }

      id = R.id.clReceiveLikeNotify;
      ConstraintLayout clReceiveLikeNotify = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveLikeNotify == null) {
        break missingId;
      }

      id = R.id.clReceiveSeriesNotify;
      ConstraintLayout clReceiveSeriesNotify = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveSeriesNotify == null) {
        break missingId;
      }

      id = R.id.clReceiveSignNotify;
      ConstraintLayout clReceiveSignNotify = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveSignNotify == null) {
        break missingId;
      }

      // The included layout's root is located as a plain View and then handed to its own binding
      // class, which resolves the top bar's children.
      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.ivReceiveActivityNotify;
      ImageView ivReceiveActivityNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveActivityNotify == null) {
        break missingId;
      }

      id = R.id.ivReceiveAllNotify;
      ImageView ivReceiveAllNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveAllNotify == null) {
        break missingId;
      }

      id = R.id.ivReceiveAuthorNotify;
      ImageView ivReceiveAuthorNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveAuthorNotify == null) {
        break missingId;
      }

      id = R.id.ivReceiveCommentNotify;
      ImageView ivReceiveCommentNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveCommentNotify == null) {
        break missingId;
      }

      id = R.id.ivReceiveLikeNotify;
      ImageView ivReceiveLikeNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveLikeNotify == null) {
        break missingId;
      }

      id = R.id.ivReceiveSeriesNotify;
      ImageView ivReceiveSeriesNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveSeriesNotify == null) {
        break missingId;
      }

      id = R.id.ivReceiveSignNotify;
      ImageView ivReceiveSignNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveSignNotify == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the inflated root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityNotifySettingsBinding((ConstraintLayout) rootView,
          clReceiveActivityNotify, clReceiveAllNotify, clReceiveAuthorNotify, clReceiveCommentNotify,
          clReceiveLikeNotify, clReceiveSeriesNotify, clReceiveSignNotify, binding_includeTopBar,
          ivReceiveActivityNotify, ivReceiveAllNotify, ivReceiveAuthorNotify, ivReceiveCommentNotify,
          ivReceiveLikeNotify, ivReceiveSeriesNotify, ivReceiveSignNotify);
    }
    // For example, if clReceiveAllNotify is absent the first check passes, the second breaks, and
    // the message names the resource ending in id/clReceiveAllNotify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
