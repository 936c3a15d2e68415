/*
 * Gives typed access to the activity_recharge_history layout, whose root is a ConstraintLayout.
 * bind resolves an included top bar, a MultiStateView, a SwipeRecyclerView and a
 * SmartRefreshLayout by id, binding the include through its own generated class. It throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the top bar's own views are reached through this object.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  /**
   * Here the MultiStateView is a child looked up by id, while getRoot returns the
   * ConstraintLayout.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SwipeRecyclerView rcvMyFavorite;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityRechargeHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned root is the layout itself; attachToParent true
   * needs a non-null parent for addView.
   */
  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The include's root carries the include id, so it is found as a plain View and handed to
      // IncludeTopBarBinding.bind, which checks its own children. A missing child there throws
      // from that call instead of from the throw at the end of this method.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRechargeHistoryBinding((ConstraintLayout) rootView, binding_includeTopBar,
          multiStateView, rcvMyFavorite, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
