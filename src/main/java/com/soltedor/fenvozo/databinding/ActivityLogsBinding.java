/*
 * Binds the logs screen layout. inflate builds R.layout.activity_logs, and bind resolves four
 * children by id: an included top bar wrapped in IncludeTopBarBinding, the rcvLogs list, and the
 * plain views vTop and viewStatus. The constructor is private, so instances come only from bind
 * after every lookup has succeeded. Lookup order is fixed, so when several views are missing the
 * message names the first one.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ActivityLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final RecyclerView rcvLogs;

  @NonNull
  public final View vTop;

  /**
   * Held as a plain View, so only methods that every View has can be called on it without a cast.
   */
  @NonNull
  public final View viewStatus;

  private ActivityLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull RecyclerView rcvLogs,
      @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.rcvLogs = rcvLogs;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the layout root for bind while
    // still applying the parent's layout params. With a true flag, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // Uses the same IncludeTopBarBinding type as the language screen, but each screen gets its
      // own instance bound to its own included view.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.rcvLogs;
      RecyclerView rcvLogs = ViewBindings.findChildViewById(rootView, id);
      if (rcvLogs == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ActivityLogsBinding((ConstraintLayout) rootView, binding_includeTopBar, rcvLogs,
          vTop, viewStatus);
    }
    // Reached only when a view is missing. The int id is turned into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
