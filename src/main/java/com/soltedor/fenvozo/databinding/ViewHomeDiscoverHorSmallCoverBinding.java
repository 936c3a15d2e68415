/*
 * Binds the view_home_discover_hor_small_cover layout: a ConstraintLayout root with five required
 * children, among them a NestedScrollableHost and a RecyclerView. Callers get a binding from
 * either inflate overload, which inflates the layout and passes the root to bind, or by calling
 * bind on a tree they already have. bind resolves the children in field order and constructs the
 * binding only when every lookup succeeds, so all public fields are non-null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.NestedScrollableHost;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewHomeDiscoverHorSmallCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHost contentData;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RegularTextView tvMore;

  @NonNull
  public final BoldTextView tvTitle;

  private ViewHomeDiscoverHorSmallCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost contentData, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvData, @NonNull RegularTextView tvMore,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.contentData = contentData;
    this.ivMore = ivMore;
    this.rvData = rvData;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDiscoverHorSmallCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDiscoverHorSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps the return value the layout
    // root, and attachToParent then decides whether that root is added to parent.
    View root = inflater.inflate(R.layout.view_home_discover_hor_small_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDiscoverHorSmallCoverBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, and a failed lookup breaks out of the labeled block so
    // the code after it reports that id. With lookups in the order content_data, iv_more, rv_data,
    // tv_more, tv_title, a layout lacking both rv_data and tv_title reports only rv_data.
    int id;
    missingId: {
      id = R.id.content_data;
      NestedScrollableHost contentData = ViewBindings.findChildViewById(rootView, id);
      if (contentData == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RegularTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewHomeDiscoverHorSmallCoverBinding((ConstraintLayout) rootView, contentData,
          ivMore, rvData, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
