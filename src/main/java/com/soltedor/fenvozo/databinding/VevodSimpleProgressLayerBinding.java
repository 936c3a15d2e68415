/*
 * Wraps the progress-layer layout in typed view references. A layout is either inflated or passed
 * in as an existing view tree, and bind looks up the full-screen button, seek bar, progress
 * container and shadow by id. It hands them, with the root, to the private constructor. Both
 * inflate overloads end in bind, so every instance has passed the same lookups. The root is also
 * stored as controlPanel, so controlPanel and getRoot() return the same FrameLayout.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.vod.scenekit.ui.widgets.MediaSeekBar;

public final class VevodSimpleProgressLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView; bind does not look this up by id but casts the root itself.
   */
  @NonNull
  public final FrameLayout controlPanel;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final MediaSeekBar mediaSeekBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final View shadow;

  private VevodSimpleProgressLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout controlPanel, @NonNull ImageView fullScreen,
      @NonNull MediaSeekBar mediaSeekBar, @NonNull LinearLayout progressContainer,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.controlPanel = controlPanel;
    this.fullScreen = fullScreen;
    this.mediaSeekBar = mediaSeekBar;
    this.progressContainer = progressContainer;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VevodSimpleProgressLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VevodSimpleProgressLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching false lets the inflater build layout params from parent without
    // adding the view. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.vevod_simple_progress_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VevodSimpleProgressLayerBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout. Otherwise this cast throws ClassCastException before any
    // child lookup, not the named error below.
    FrameLayout controlPanel = (FrameLayout) rootView;

    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups stop at the first null, so only one missing view is reported. For example, if
    // mediaSeekBar is absent, id still holds R.id.mediaSeekBar when the block is left.
    missingId: {
      id = R.id.fullScreen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.mediaSeekBar;
      MediaSeekBar mediaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new VevodSimpleProgressLayerBinding((FrameLayout) rootView, controlPanel, fullScreen,
          mediaSeekBar, progressContainer, shadow);
    }
    // Turns the recorded id into its full resource name, in package:type/entry form, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
