/*
 * Wraps the fragment_explore layout, whose root is a MultiStateView, and exposes the root along
 * with two child views as typed fields. inflate builds the tree and calls bind. bind takes the
 * root by cast, finds the two children, and throws with the name of the first one missing.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.aliyun.widget.explore.ExploreFunctionListView;
import com.kennyc.view.MultiStateView;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ExploreFunctionListView videoListView;

  @NonNull
  public final View viewStatus;

  private FragmentExploreBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateView, @NonNull ExploreFunctionListView videoListView,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.videoListView = videoListView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself for bind; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById checks only the root's
      // children. This cast runs first, so a wrong root type fails with ClassCastException before
      // any lookup.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.video_list_view;
      ExploreFunctionListView videoListView = ViewBindings.findChildViewById(rootView, id);
      if (videoListView == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentExploreBinding((MultiStateView) rootView, multiStateView, videoListView,
          viewStatus);
    }
    // Reached via a break with id on the failed lookup, for example R.id.view_status when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
