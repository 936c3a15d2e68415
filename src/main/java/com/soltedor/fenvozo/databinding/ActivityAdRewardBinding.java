/*
 * Holds typed references to the views of the activity_ad_reward layout so screen code can use them
 * without its own id lookups. Callers either call inflate, which inflates the layout and delegates
 * to bind, or call bind on a view that is already inflated. bind resolves every required child in
 * a fixed order and builds the instance only after all of them are found. A missing child ends in
 * a NullPointerException that names the first absent id, so no partly filled binding is ever
 * returned.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.TaskSeekBar;

public final class ActivityAdRewardBinding implements ViewBinding {
  /**
   * Set to the bound view cast to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btForAppTaskCenter;

  @NonNull
  public final Button btForH5TaskCenter;

  @NonNull
  public final Button btForNewVip;

  @NonNull
  public final Button creativeAdButton;

  /**
   * Stores the nested binding of the included top bar rather than the bare view, so its children
   * are reached through this field.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final Button mediationAdButton;

  @NonNull
  public final Button showAdButton;

  @NonNull
  public final TaskSeekBar taskSeekBar;

  @NonNull
  public final Button testButton;

  private ActivityAdRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btForAppTaskCenter, @NonNull Button btForH5TaskCenter,
      @NonNull Button btForNewVip, @NonNull Button creativeAdButton,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull Button mediationAdButton,
      @NonNull Button showAdButton, @NonNull TaskSeekBar taskSeekBar, @NonNull Button testButton) {
    this.rootView = rootView;
    this.btForAppTaskCenter = btForAppTaskCenter;
    this.btForH5TaskCenter = btForH5TaskCenter;
    this.btForNewVip = btForNewVip;
    this.creativeAdButton = creativeAdButton;
    this.includeTopBar = includeTopBar;
    this.mediationAdButton = mediationAdButton;
    this.showAdButton = showAdButton;
    this.taskSeekBar = taskSeekBar;
    this.testButton = testButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. The
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ad_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labelled block, skips the return and reaches the throw. The first failed
    // lookup therefore decides the message: if both mediationAdButton and testButton are absent,
    // only mediationAdButton is named.
    missingId: {
      id = R.id.btForAppTaskCenter;
      // The result type is inferred from the variable, so a view with this id that is not a Button
      // throws ClassCastException instead of the missing-view error.
      Button btForAppTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (btForAppTaskCenter == null) {
        break missingId;
      }

      id = R.id.btForH5TaskCenter;
      Button btForH5TaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (btForH5TaskCenter == null) {
        break missingId;
      }

      id = R.id.btForNewVip;
      Button btForNewVip = ViewBindings.findChildViewById(rootView, id);
      if (btForNewVip == null) {
        break missingId;
      }

      id = R.id.creativeAdButton;
      Button creativeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (creativeAdButton == null) {
        break missingId;
      }

      id = R.id.includeTopBar;
      View includeTopBar_2131362422 = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar_2131362422 == null) {
        break missingId;
      }
      // Only the binding built from the found view is kept; the raw view is not stored.
      IncludeTopBarBinding includeTopBar = IncludeTopBarBinding.bind(includeTopBar_2131362422);

      id = R.id.mediationAdButton;
      Button mediationAdButton = ViewBindings.findChildViewById(rootView, id);
      if (mediationAdButton == null) {
        break missingId;
      }

      id = R.id.showAdButton;
      Button showAdButton = ViewBindings.findChildViewById(rootView, id);
      if (showAdButton == null) {
        break missingId;
      }

      id = R.id.taskSeekBar;
      TaskSeekBar taskSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (taskSeekBar == null) {
        break missingId;
      }

      id = R.id.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      return new ActivityAdRewardBinding((ConstraintLayout) rootView, btForAppTaskCenter,
          btForH5TaskCenter, btForNewVip, creativeAdButton, includeTopBar, mediationAdButton,
          showAdButton, taskSeekBar, testButton);
    }
    // id still holds the value from the step that failed, and getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
