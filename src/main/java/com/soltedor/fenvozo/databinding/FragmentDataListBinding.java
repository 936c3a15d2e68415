/*
 * Binds the data list layout: a ConstraintLayout root with a refresh layout, a RecyclerView and
 * two included layouts for the loading and no-data states. bind finds each included layout as a
 * plain View and wraps it in that layout's own binding class, so loading and noData expose nested
 * typed views rather than a bare root. Lookups run in field order, and the first missing ID ends
 * binding with a NullPointerException.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoadingViewBinding loading;

  @NonNull
  public final LayoutAuthorNoDataListBinding noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  private FragmentDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingViewBinding loading, @NonNull LayoutAuthorNoDataListBinding noData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.loading = loading;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      // The included layout is fetched as a View and handed to its nested bind before the next
      // lookup runs. An exception from that nested bind propagates from here, so later IDs are
      // never checked.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutAuthorNoDataListBinding binding_noData = LayoutAuthorNoDataListBinding.bind(noData);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException only when every child was found.
      return new FragmentDataListBinding((ConstraintLayout) rootView, binding_loading, binding_noData,
          refreshLayout, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
