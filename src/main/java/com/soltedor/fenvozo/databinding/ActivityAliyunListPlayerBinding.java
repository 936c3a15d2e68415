/*
 * Wraps the view tree of the activity_aliyun_list_player layout so callers get typed references to
 * its ten named child views without calling findViewById themselves. Either inflate overload
 * builds the tree and hands its root to bind. bind finds each required child under that root and
 * stops at the first one absent, throwing with that view's resource name. An instance exists only
 * when every lookup succeeded, so every public field is non-null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.AliyunListPlayerView;

public final class ActivityAliyunListPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLastSeries;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLastSeriesBack;

  @NonNull
  public final ImageView ivLinkClose;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final AliyunListPlayerView listPlayerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Private so that bind is the only way to build an instance, which means every argument here has
   * already passed a null check.
   */
  private ActivityAliyunListPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLastSeries, @NonNull ConstraintLayout clLink,
      @NonNull ImageView ivBack, @NonNull ImageView ivLastSeriesBack,
      @NonNull ImageView ivLinkClose, @NonNull ImageView ivLinkIcon,
      @NonNull AliyunListPlayerView listPlayerView, @NonNull TextView tvTitle,
      @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clLastSeries = clLastSeries;
    this.clLink = clLink;
    this.ivBack = ivBack;
    this.ivLastSeriesBack = ivLastSeriesBack;
    this.ivLinkClose = ivLinkClose;
    this.ivLinkIcon = ivLinkIcon;
    this.listPlayerView = listPlayerView;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliyunListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliyunListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent still supplies layout params for that container. When attachToParent is true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_aliyun_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliyunListPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block, which skips the return below and leaves id on the
    // lookup that failed. For example, if cl_link is absent, id holds R.id.cl_link and the
    // exception names it. The checks run in this fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.cl_last_series;
      ConstraintLayout clLastSeries = ViewBindings.findChildViewById(rootView, id);
      if (clLastSeries == null) {
        break missingId;
      }

      id = R.id.cl_link;
      ConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
      if (clLink == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_last_series_back;
      ImageView ivLastSeriesBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLastSeriesBack == null) {
        break missingId;
      }

      id = R.id.iv_link_close;
      ImageView ivLinkClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkClose == null) {
        break missingId;
      }

      id = R.id.iv_link_icon;
      ImageView ivLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkIcon == null) {
        break missingId;
      }

      id = R.id.listPlayerView;
      AliyunListPlayerView listPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAliyunListPlayerBinding((ConstraintLayout) rootView, clLastSeries,
          clLink, ivBack, ivLastSeriesBack, ivLinkClose, ivLinkIcon, listPlayerView, tvTitle,
          vTop, viewStatus);
    }
    // Reached only through a break; getResourceName turns the recorded ID into text of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
