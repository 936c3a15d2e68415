/*
 * Holds the views of the short-story fragment layout, whose root is a MultiStateView that also
 * serves as the multiStateView field. inflate builds the layout from R.layout.fragment_short_story
 * and passes it to bind. bind then finds ivBookshelf, rcvList and refreshLayout in that order and
 * throws on the first one missing, naming it by its resource name.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShortStoryBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ImageView ivBookshelf;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentShortStoryBinding(@NonNull MultiStateView rootView,
      @NonNull ImageView ivBookshelf, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rcvList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivBookshelf = ivBookshelf;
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
  public static FragmentShortStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so attachToParent alone decides whether addView
    // runs; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_short_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortStoryBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // The block is exited either by the return at its end or by the first failed lookup, which
    // leaves id holding that view's id.
    missingId: {
      id = R.id.ivBookshelf;
      ImageView ivBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivBookshelf == null) {
        break missingId;
      }

      // The root is taken by casting, so only a root of another class can fail here, with
      // ClassCastException rather than the missing-view message.
      MultiStateView multiStateView = (MultiStateView) rootView;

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

      // Here root and multiStateView are the same object.
      return new FragmentShortStoryBinding((MultiStateView) rootView, ivBookshelf, multiStateView,
          rcvList, refreshLayout);
    }
    // If ivBookshelf is found but rcvList is absent, id holds R.id.rcvList and refreshLayout is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
