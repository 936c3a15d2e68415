/*
 * Binds R.layout.activity_my_history, whose top bar comes from an included layout and is exposed
 * as its own IncludeTopBarBinding rather than a plain view. `inflate` produces the tree, and
 * `bind` first resolves and wraps the include, then finds the state view, list and refresh layout
 * by id, throwing on the first one absent.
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

public final class ActivityMyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvMyHistory;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rcvMyHistory, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.multiStateView = multiStateView;
    this.rcvMyHistory = rcvMyHistory;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached and gets no layout params from a parent; the caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `false` keeps the layout's root as the view passed to `bind`; `parent` must
    // be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_my_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.includeTopBar;
      // The include is located as a plain View by the include's id, since its concrete type is the
      // included layout's root.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before the remaining ids
      // are checked.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rcvMyHistory;
      RecyclerView rcvMyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyHistory == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new ActivityMyHistoryBinding((ConstraintLayout) rootView, binding_includeTopBar,
          multiStateView, rcvMyHistory, refreshLayout);
    }
    // Only reached through a break, with `id` holding the last id tried; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
