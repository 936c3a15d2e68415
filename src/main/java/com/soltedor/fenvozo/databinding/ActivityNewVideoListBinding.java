/*
 * Wraps the activity_new_video_list layout's views in typed fields, built through either inflate
 * overload or directly through bind. bind finds each required child under the given root in a
 * fixed order. If one is absent, it throws with that view's name before any instance is built. The
 * view with ID include_bottom_unlock is not stored as it is. It is passed to
 * IncludeVideoBottomUnlockBinding.bind and kept as that nested binding, so its inner views are
 * reached through includeBottomUnlock.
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
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.VideoListPlayerView;

public final class ActivityNewVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLastSeries;

  @NonNull
  public final ConstraintLayout clLink;

  /**
   * Nested binding for the included sub-layout; its root is the view found under
   * include_bottom_unlock.
   */
  @NonNull
  public final IncludeVideoBottomUnlockBinding includeBottomUnlock;

  @NonNull
  public final ImageView ivLastSeriesBack;

  @NonNull
  public final ImageView ivLinkClose;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final VideoListPlayerView listPlayerView;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, after all nine lookups and the nested bind have returned.
   */
  private ActivityNewVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLastSeries, @NonNull ConstraintLayout clLink,
      @NonNull IncludeVideoBottomUnlockBinding includeBottomUnlock,
      @NonNull ImageView ivLastSeriesBack, @NonNull ImageView ivLinkClose,
      @NonNull ImageView ivLinkIcon, @NonNull VideoListPlayerView listPlayerView,
      @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clLastSeries = clLastSeries;
    this.clLink = clLink;
    this.includeBottomUnlock = includeBottomUnlock;
    this.ivLastSeriesBack = ivLastSeriesBack;
    this.ivLinkClose = ivLinkClose;
    this.ivLinkIcon = ivLinkIcon;
    this.listPlayerView = listPlayerView;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout's own root comes back for bind; parent only supplies
    // layout params. A true attachToParent needs a non-null parent, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_new_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from any check skips the return and leaves id on the failed lookup. If, say,
    // iv_link_close is absent, the exception names R.id.iv_link_close even though the earlier
    // views were found.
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

      id = R.id.include_bottom_unlock;
      View includeBottomUnlock = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomUnlock == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Any
      // exception it throws leaves from here, before the remaining lookups run.
      IncludeVideoBottomUnlockBinding binding_includeBottomUnlock = IncludeVideoBottomUnlockBinding.bind(includeBottomUnlock);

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
      VideoListPlayerView listPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerView == null) {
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

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException rather
      // than the missing-view error.
      return new ActivityNewVideoListBinding((ConstraintLayout) rootView, clLastSeries, clLink,
          binding_includeBottomUnlock, ivLastSeriesBack, ivLinkClose, ivLinkIcon, listPlayerView,
          vTop, viewStatus);
    }
    // Reached only through a break; getResourceName converts the recorded ID into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
