/*
 * Gives typed access to the activity_restart_crash layout, whose root is a ConstraintLayout
 * containing a ConstraintLayout, a NestedScrollView, an ImageView and five RegularTextView items.
 * inflate creates the view tree and delegates to bind. bind resolves all eight child ids in order
 * and builds the instance only if none is missing; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ActivityRestartCrashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLayer;

  @NonNull
  public final NestedScrollView infoScroll;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RegularTextView tvClose;

  @NonNull
  public final RegularTextView tvCrash;

  @NonNull
  public final RegularTextView tvFeedback;

  @NonNull
  public final RegularTextView tvRestart;

  @NonNull
  public final RegularTextView tvTip;

  /**
   * Stores the views as given; bind is the only caller and has already checked each is non-null.
   */
  private ActivityRestartCrashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayer, @NonNull NestedScrollView infoScroll,
      @NonNull ImageView ivIcon, @NonNull RegularTextView tvClose, @NonNull RegularTextView tvCrash,
      @NonNull RegularTextView tvFeedback, @NonNull RegularTextView tvRestart,
      @NonNull RegularTextView tvTip) {
    this.rootView = rootView;
    this.errorLayer = errorLayer;
    this.infoScroll = infoScroll;
    this.ivIcon = ivIcon;
    this.tvClose = tvClose;
    this.tvCrash = tvCrash;
    this.tvFeedback = tvFeedback;
    this.tvRestart = tvRestart;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestartCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach, so it returns the inflated root, which is then added to
   * parent by hand when asked. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityRestartCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restart_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestartCrashBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if errorLayer and infoScroll are found but ivIcon is not, the block is left at
    // the ivIcon check with id equal to R.id.ivIcon, and the five text views are never looked up.
    missingId: {
      id = R.id.errorLayer;
      ConstraintLayout errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      id = R.id.infoScroll;
      NestedScrollView infoScroll = ViewBindings.findChildViewById(rootView, id);
      if (infoScroll == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvClose;
      RegularTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCrash;
      RegularTextView tvCrash = ViewBindings.findChildViewById(rootView, id);
      if (tvCrash == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      RegularTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      RegularTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvTip;
      RegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if activity_restart_crash has a root other than
      // ConstraintLayout.
      return new ActivityRestartCrashBinding((ConstraintLayout) rootView, errorLayer, infoScroll,
          ivIcon, tvClose, tvCrash, tvFeedback, tvRestart, tvTip);
    }
    // The name from getResourceName, of the form package:id/entry, makes the message point at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
