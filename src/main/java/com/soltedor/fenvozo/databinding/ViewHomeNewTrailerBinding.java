/*
 * Binds the view_home_new_trailer layout to its ConstraintLayout root and five required children:
 * a NestedScrollableHost, an ImageView, a RecyclerView and two RegularTextView instances. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent, and return
 * bind's result. bind looks the children up in field order and throws for the first absent one.
 * Because construction happens only after every lookup succeeds, each field of a returned binding
 * refers to a view inside the tree returned by getRoot.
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
import com.soltedor.fenvozo.widget.NestedScrollableHost;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewHomeNewTrailerBinding implements ViewBinding {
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
  public final RegularTextView tvTitle;

  private ViewHomeNewTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost contentData, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvData, @NonNull RegularTextView tvMore,
      @NonNull RegularTextView tvTitle) {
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
  public static ViewHomeNewTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNewTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because of the false here; adding it to parent
    // afterwards gives the same attached result while bind still gets the right view.
    View root = inflater.inflate(R.layout.view_home_new_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNewTrailerBinding bind(@NonNull View rootView) {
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
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both text fields share one type here, unlike the other home bindings where the title is a
      // BoldTextView; the unchecked cast of rootView throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ViewHomeNewTrailerBinding((ConstraintLayout) rootView, contentData, ivMore,
          rvData, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
