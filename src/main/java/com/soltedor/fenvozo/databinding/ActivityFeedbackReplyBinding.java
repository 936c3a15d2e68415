/*
 * Typed holder for the activity_feedback_reply layout. inflate creates the tree, and bind resolves
 * four descendants by id, including a nested binding for the included top bar, before the private
 * constructor stores them. Binding either returns a complete object or throws a
 * NullPointerException naming the first id it could not find.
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
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedbackReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvReply;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityFeedbackReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rcvReply, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.multiStateView = multiStateView;
    this.rcvReply = rcvReply;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, if asked for,
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackReplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order includeTopBar, multiStateView, rcvReply, refreshLayout, so when
    // several views are missing only the first of these is reported.
    missingId: {
      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining three ids
      // are checked.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rcvReply;
      RecyclerView rcvReply = ViewBindings.findChildViewById(rootView, id);
      if (rcvReply == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityFeedbackReplyBinding((ConstraintLayout) rootView, binding_includeTopBar,
          multiStateView, rcvReply, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
