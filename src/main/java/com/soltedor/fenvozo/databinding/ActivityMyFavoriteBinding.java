/*
 * Binds the favorites screen layout, whose root is a ConstraintLayout, to a holder with a top bar,
 * a MultiStateView, a SwipeRecyclerView and a SmartRefreshLayout. inflate builds the tree
 * detached, optionally adds it to the parent, and hands the root to bind. bind finds each child by
 * id in turn and throws on the first absent one. The top bar is held as its own
 * IncludeTopBarBinding rather than as a plain view.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityMyFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included top bar, so its inner views are reached through this field.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SwipeRecyclerView rcvMyFavorite;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull MultiStateView multiStateView,
      @NonNull SwipeRecyclerView rcvMyFavorite, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.multiStateView = multiStateView;
    this.rcvMyFavorite = rcvMyFavorite;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.includeTopBar;
      // The include is found as a plain View so that its own binding can be built from it.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the include is found, before the other lookups run;
      // whatever IncludeTopBarBinding.bind throws propagates out of this bind.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rcvMyFavorite;
      SwipeRecyclerView rcvMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyFavorite == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMyFavoriteBinding((ConstraintLayout) rootView, binding_includeTopBar,
          multiStateView, rcvMyFavorite, refreshLayout);
    }
    // id still holds the first missing view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
