/*
 * Binds the bookshelf list layout: a MultiStateView root holding a SmartRefreshLayout and a
 * RecyclerView. inflate loads the layout and delegates to bind. bind casts the root first, then
 * requires both children, and throws NullPointerException naming the first ID it does not find.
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

public final class FragmentBookshelfListDataBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView multiStateView;

  private FragmentBookshelfListDataBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultiStateView multiStateView) {
    this.rootView = rootView;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.multiStateView = multiStateView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens afterwards so that bind receives
    // the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_bookshelf_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfListDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast comes before any lookup, a wrong root type fails with ClassCastException
      // before any child is checked. multiStateView and rootView end up as the same object.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcvResult;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentBookshelfListDataBinding((MultiStateView) rootView, rcvResult,
          refreshLayout, multiStateView);
    }
    // This point is reached only by a break, so id holds the last ID assigned, either
    // R.id.rcvResult or R.id.refreshLayout. getResourceName turns that ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
