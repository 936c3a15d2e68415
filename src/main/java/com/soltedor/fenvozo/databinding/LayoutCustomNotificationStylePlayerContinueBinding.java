/*
 * Binds layout_custom_notification_style_player_continue to public final fields. Under a
 * RelativeLayout root it expects an image view, two LinearLayouts and two text views. inflate
 * builds the tree and hands it to bind. bind resolves the five children by ID in order and throws
 * a NullPointerException naming the first absent one. Four of its IDs are the same as those used
 * by LayoutCustomNotificationStylePlayerBinding, but each binding searches only the tree it is
 * given.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class LayoutCustomNotificationStylePlayerContinueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverPlayer;

  @NonNull
  public final LinearLayout llTitleGroupPlayer;

  @NonNull
  public final TextView tvContentPlayer;

  @NonNull
  public final TextView tvTitlePlayer;

  /**
   * Typed as LinearLayout. The view under tv_watch_small must be a LinearLayout or one of its
   * subclasses, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvWatchSmall;

  /**
   * Private, so only bind creates instances, and only after all five lookups return views.
   */
  private LayoutCustomNotificationStylePlayerContinueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverPlayer, @NonNull LinearLayout llTitleGroupPlayer,
      @NonNull TextView tvContentPlayer, @NonNull TextView tvTitlePlayer,
      @NonNull LinearLayout tvWatchSmall) {
    this.rootView = rootView;
    this.ivCoverPlayer = ivCoverPlayer;
    this.llTitleGroupPlayer = llTitleGroupPlayer;
    this.tvContentPlayer = tvContentPlayer;
    this.tvTitlePlayer = tvTitlePlayer;
    this.tvWatchSmall = tvWatchSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationStylePlayerContinueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationStylePlayerContinueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind receives the inflated root. parent is used
    // only to build layout parameters here and is needed non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_notification_style_player_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationStylePlayerContinueBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. If everything but tv_watch_small is found, the first
    // four lookups pass and the message names tv_watch_small.
    missingId: {
      id = R.id.iv_cover_player;
      ImageView ivCoverPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPlayer == null) {
        break missingId;
      }

      id = R.id.ll_title_group_player;
      LinearLayout llTitleGroupPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleGroupPlayer == null) {
        break missingId;
      }

      id = R.id.tv_content_player;
      TextView tvContentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPlayer == null) {
        break missingId;
      }

      id = R.id.tv_title_player;
      TextView tvTitlePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlayer == null) {
        break missingId;
      }

      id = R.id.tv_watch_small;
      // The result is cast to LinearLayout on assignment, so a view of an unrelated class under
      // this ID throws ClassCastException instead of breaking out.
      LinearLayout tvWatchSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchSmall == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // class fails here.
      return new LayoutCustomNotificationStylePlayerContinueBinding((RelativeLayout) rootView,
          ivCoverPlayer, llTitleGroupPlayer, tvContentPlayer, tvTitlePlayer, tvWatchSmall);
    }
    // Resolves the integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
