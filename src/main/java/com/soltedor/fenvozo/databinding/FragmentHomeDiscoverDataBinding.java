/*
 * Binds the discover list layout, whose root is a plain FrameLayout rather than the state view.
 * inflate builds R.layout.fragment_home_discover_data, and bind finds four required children by
 * id: the state container, the list, the refresh layout and a tag container. It returns them
 * together or throws on the first one absent. Unlike the game list binding, multiStateView here is
 * a child that must be found, so a layout without it fails with that id instead of a cast error.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeDiscoverDataBinding implements ViewBinding {
  /**
   * The outer container, so getRoot and multiStateView return different views in this binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as FrameLayout, so a view with this id but a different class throws ClassCastException
   * during bind instead of being reported missing.
   */
  @NonNull
  public final FrameLayout stickyMangaTagContainer;

  private FragmentHomeDiscoverDataBinding(@NonNull FrameLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvList,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout stickyMangaTagContainer) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.rcvList = rcvList;
    this.refreshLayout = refreshLayout;
    this.stickyMangaTagContainer = stickyMangaTagContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoverDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoverDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The view is attached by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_discover_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoverDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.multiStateView;
      // Only views below the root are searched, so the FrameLayout root itself never satisfies
      // this id.
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stickyMangaTagContainer;
      FrameLayout stickyMangaTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyMangaTagContainer == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a non-FrameLayout root surfaces
      // last.
      return new FragmentHomeDiscoverDataBinding((FrameLayout) rootView, multiStateView, rcvList,
          refreshLayout, stickyMangaTagContainer);
    }
    // Example: a layout with rcvList but no multiStateView reports the multiStateView id, because
    // that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
