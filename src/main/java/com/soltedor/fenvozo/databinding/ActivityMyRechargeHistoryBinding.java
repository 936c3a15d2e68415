/*
 * Wraps the recharge-history layout and exposes its list-screen pieces: a nested binding for the
 * included top bar, a MultiStateView, a SwipeRecyclerView and a SmartRefreshLayout. inflate builds
 * the tree from R.layout.activity_my_recharge_history and hands it to bind. bind resolves each
 * view by id in a fixed order and constructs the binding only when all of them are found;
 * otherwise it throws an exception naming the first missing id.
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

public final class ActivityMyRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included top-bar layout, built by IncludeTopBarBinding.bind from the view
   * found under R.id.includeTopBar; the top bar's own views are reached through this object.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SwipeRecyclerView rcvMyFavorite;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyRechargeHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMyRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRechargeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeTopBar;
      // The include is found as a plain View and then wrapped by the nested bind. That bind runs
      // before the later lookups, so it runs even when a later view such as refreshLayout turns
      // out to be missing.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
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

      // The root is cast to ConstraintLayout here, after all lookups have passed; a root of
      // another type fails with ClassCastException.
      return new ActivityMyRechargeHistoryBinding((ConstraintLayout) rootView, binding_includeTopBar,
          multiStateView, rcvMyFavorite, refreshLayout);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // refreshLayout is absent, id is R.id.refreshLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
