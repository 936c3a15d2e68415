/*
 * Binds layout_custom_notification_style_player to public final fields: two image views, a
 * LinearLayout group and three text views under a RelativeLayout root. inflate produces the tree
 * and passes its root to bind. bind looks up the six children in a fixed order. A missing child
 * ends bind with a NullPointerException carrying that ID's resource name; on success the
 * constructor stores the references, and getRoot returns the same root they were found under.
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

public final class LayoutCustomNotificationStylePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its ID, iv_cover_player, with LayoutCustomNotificationStylePlayerContinueBinding; each
   * binding searches only its own tree, so the two never mix views.
   */
  @NonNull
  public final ImageView ivCoverPlayer;

  @NonNull
  public final ImageView ivPlayPlayer;

  @NonNull
  public final LinearLayout llTitleGroupPlayer;

  @NonNull
  public final TextView tvContentPlayer;

  @NonNull
  public final TextView tvTagPlayer;

  @NonNull
  public final TextView tvTitlePlayer;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after all six views
   * are found.
   */
  private LayoutCustomNotificationStylePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverPlayer, @NonNull ImageView ivPlayPlayer,
      @NonNull LinearLayout llTitleGroupPlayer, @NonNull TextView tvContentPlayer,
      @NonNull TextView tvTagPlayer, @NonNull TextView tvTitlePlayer) {
    this.rootView = rootView;
    this.ivCoverPlayer = ivCoverPlayer;
    this.ivPlayPlayer = ivPlayPlayer;
    this.llTitleGroupPlayer = llTitleGroupPlayer;
    this.tvContentPlayer = tvContentPlayer;
    this.tvTagPlayer = tvTagPlayer;
    this.tvTitlePlayer = tvTitlePlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationStylePlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller gets a detached root whose own layout attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationStylePlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but attach false, so bind always gets the inflated root.
    // Attaching happens through addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_notification_style_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationStylePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the failed lookup. If iv_cover_player is found but iv_play_player
    // is not, the message names iv_play_player and the four later lookups never run.
    missingId: {
      id = R.id.iv_cover_player;
      ImageView ivCoverPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPlayer == null) {
        break missingId;
      }

      id = R.id.iv_play_player;
      // The found view is cast to ImageView on assignment, so a view of another class with this ID
      // throws ClassCastException rather than a missing-view error.
      ImageView ivPlayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPlayer == null) {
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

      id = R.id.tv_tag_player;
      TextView tvTagPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPlayer == null) {
        break missingId;
      }

      id = R.id.tv_title_player;
      TextView tvTitlePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlayer == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only here, so a root of a different class fails
      // after all lookups have passed.
      return new LayoutCustomNotificationStylePlayerBinding((RelativeLayout) rootView, ivCoverPlayer,
          ivPlayPlayer, llTitleGroupPlayer, tvContentPlayer, tvTagPlayer, tvTitlePlayer);
    }
    // The resource name, not the integer, is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
