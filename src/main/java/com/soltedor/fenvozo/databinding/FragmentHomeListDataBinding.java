/*
 * Binds the fragment_home_list_data layout to typed view fields. The inflate overloads expand the
 * layout detached, add it to the parent only when asked, then pass the root to bind. bind looks up
 * each required descendant by ID and throws a NullPointerException naming the first one it cannot
 * find. The root is a MultiStateView and is exposed both through getRoot and through the
 * multiStateView field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeListDataBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeListDataBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.rcvList = rcvList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent, if any, only supplies layout
    // parameters. Attaching happens separately through addView, so bind always receives the
    // layout's own root. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListDataBinding bind(@NonNull View rootView) {
    // The root itself is the MultiStateView, so no lookup is made. A root of any other type throws
    // ClassCastException here, before any child is checked.
    MultiStateView multiStateView = (MultiStateView) rootView;

    int id;
    // id always holds the ID of the lookup in progress. When a lookup returns null, break leaves
    // the block with id still naming that view, and the failure path below reports it. For
    // example, if rcvList is found but refresh_layout is not, id equals R.id.refresh_layout.
    missingId: {
      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentHomeListDataBinding((MultiStateView) rootView, multiStateView, rcvList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
