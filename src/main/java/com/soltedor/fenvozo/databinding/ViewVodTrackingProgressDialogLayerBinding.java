/*
 * Wraps the layout view_vod_tracking_progress_dialog_layer, whose LinearLayout root also serves as
 * llTrackingSeekbar. It also exposes two text views, tvCurDuration and tvTotalDuration. bind
 * searches for the two text views in that order and throws, naming the first one that is absent.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ViewVodTrackingProgressDialogLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(); bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llTrackingSeekbar;

  @NonNull
  public final BoldTextView tvCurDuration;

  @NonNull
  public final BoldTextView tvTotalDuration;

  private ViewVodTrackingProgressDialogLayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrackingSeekbar, @NonNull BoldTextView tvCurDuration,
      @NonNull BoldTextView tvTotalDuration) {
    this.rootView = rootView;
    this.llTrackingSeekbar = llTrackingSeekbar;
    this.tvCurDuration = tvCurDuration;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVodTrackingProgressDialogLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodTrackingProgressDialogLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent, if given, only supplies LayoutParams, and a null parent
    // with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.view_vod_tracking_progress_dialog_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodTrackingProgressDialogLayerBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error path can name the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before the text views are searched.
      LinearLayout llTrackingSeekbar = (LinearLayout) rootView;

      id = R.id.tvCurDuration;
      BoldTextView tvCurDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      BoldTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      // Reached only if tvCurDuration was found, so a layout missing both views reports
      // tvCurDuration.
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new ViewVodTrackingProgressDialogLayerBinding((LinearLayout) rootView,
          llTrackingSeekbar, tvCurDuration, tvTotalDuration);
    }
    // Converts the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
