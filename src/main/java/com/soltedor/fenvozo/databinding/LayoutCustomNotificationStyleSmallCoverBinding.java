/*
 * Binds the small-cover notification layout to typed view fields. inflate builds the view tree
 * from the layout resource and hands the root to bind. bind looks up each required child by id and
 * either returns a binding that holds all of them or throws. Every field is set once in the
 * private constructor, so callers can obtain a binding only through inflate or bind.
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

public final class LayoutCustomNotificationStyleSmallCoverBinding implements ViewBinding {
  /**
   * Root of the inflated tree, also returned by getRoot. bind casts the passed view to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverSmall;

  @NonNull
  public final LinearLayout llTitleGroupSmall;

  @NonNull
  public final TextView tvContentSmall;

  @NonNull
  public final TextView tvTagSmall;

  @NonNull
  public final TextView tvTitleSmall;

  @NonNull
  public final TextView tvWatchSmall;

  private LayoutCustomNotificationStyleSmallCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverSmall, @NonNull LinearLayout llTitleGroupSmall,
      @NonNull TextView tvContentSmall, @NonNull TextView tvTagSmall, @NonNull TextView tvTitleSmall,
      @NonNull TextView tvWatchSmall) {
    this.rootView = rootView;
    this.ivCoverSmall = ivCoverSmall;
    this.llTitleGroupSmall = llTitleGroupSmall;
    this.tvContentSmall = tvContentSmall;
    this.tvTagSmall = tvTagSmall;
    this.tvTitleSmall = tvTitleSmall;
    this.tvWatchSmall = tvWatchSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationStyleSmallCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationStyleSmallCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for it. Attaching happens separately below, so attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_custom_notification_style_small_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationStyleSmallCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so after a break id names the first missing
    // view in this fixed order. A view found under the right id but of the wrong type fails with
    // ClassCastException at the assignment instead.
    missingId: {
      id = R.id.iv_cover_small;
      ImageView ivCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverSmall == null) {
        break missingId;
      }

      id = R.id.ll_title_group_small;
      LinearLayout llTitleGroupSmall = ViewBindings.findChildViewById(rootView, id);
      if (llTitleGroupSmall == null) {
        break missingId;
      }

      id = R.id.tv_content_small;
      TextView tvContentSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSmall == null) {
        break missingId;
      }

      id = R.id.tv_tag_small;
      TextView tvTagSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSmall == null) {
        break missingId;
      }

      id = R.id.tv_title_small;
      TextView tvTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSmall == null) {
        break missingId;
      }

      id = R.id.tv_watch_small;
      TextView tvWatchSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchSmall == null) {
        break missingId;
      }

      return new LayoutCustomNotificationStyleSmallCoverBinding((RelativeLayout) rootView,
          ivCoverSmall, llTitleGroupSmall, tvContentSmall, tvTagSmall, tvTitleSmall, tvWatchSmall);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_tag_small is
    // reported with its id entry in the message rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
