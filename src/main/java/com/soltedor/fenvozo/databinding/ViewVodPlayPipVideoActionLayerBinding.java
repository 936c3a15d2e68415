/*
 * Wraps the layout view_vod_play_pip_video_action_layer and exposes its RelativeLayout root along
 * with five ImageView controls and a MediaSeekBar. inflate builds the tree and passes it to bind.
 * bind searches for the six children by id in a fixed order and throws NullPointerException naming
 * the first one absent. Every field of a returned instance is therefore non-null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.vod.scenekit.ui.widgets.MediaSeekBar;

public final class ViewVodPlayPipVideoActionLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionBarClose;

  @NonNull
  public final ImageView actionBarToggle;

  @NonNull
  public final ImageView actionFast;

  @NonNull
  public final MediaSeekBar mediaSeekbar;

  @NonNull
  public final ImageView playPause;

  /**
   * Private so instances come only from bind after all six lookups succeed.
   */
  private ViewVodPlayPipVideoActionLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBack, @NonNull ImageView actionBarClose,
      @NonNull ImageView actionBarToggle, @NonNull ImageView actionFast,
      @NonNull MediaSeekBar mediaSeekbar, @NonNull ImageView playPause) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBarClose = actionBarClose;
    this.actionBarToggle = actionBarToggle;
    this.actionFast = actionFast;
    this.mediaSeekbar = mediaSeekbar;
    this.playPause = playPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewVodPlayPipVideoActionLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodPlayPipVideoActionLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies LayoutParams and attaching
    // happens once below.
    View root = inflater.inflate(R.layout.view_vod_play_pip_video_action_layer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodPlayPipVideoActionLayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing child.
    int id;
    // Labeled block: any null lookup breaks out to the error path, skipping the remaining lookups.
    missingId: {
      id = R.id.actionBack;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionBarClose;
      ImageView actionBarClose = ViewBindings.findChildViewById(rootView, id);
      if (actionBarClose == null) {
        break missingId;
      }

      id = R.id.actionBarToggle;
      ImageView actionBarToggle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarToggle == null) {
        break missingId;
      }

      id = R.id.actionFast;
      ImageView actionFast = ViewBindings.findChildViewById(rootView, id);
      if (actionFast == null) {
        break missingId;
      }

      id = R.id.mediaSeekbar;
      // The generic result is cast to MediaSeekBar on assignment, so a view of another type under
      // this id throws ClassCastException.
      MediaSeekBar mediaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekbar == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails only once every child was found.
      return new ViewVodPlayPipVideoActionLayerBinding((RelativeLayout) rootView, actionBack,
          actionBarClose, actionBarToggle, actionFast, mediaSeekbar, playPause);
    }
    // Turns the failing id into its resource name for the exception message; only the first
    // missing id in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
