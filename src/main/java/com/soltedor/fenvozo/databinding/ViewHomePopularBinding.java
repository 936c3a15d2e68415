/*
 * Holds typed references to the views of the view_home_popular layout: a ConstraintLayout root
 * plus a more icon, a list, a more label and a title. Both inflate overloads build the layout and
 * hand it to bind. bind looks up each child by id and creates the binding only when all four are
 * found. Otherwise it throws an exception that names the first id it could not find.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewHomePopularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RegularTextView tvMore;

  @NonNull
  public final BoldTextView tvTitle;

  private ViewHomePopularBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvData, @NonNull RegularTextView tvMore,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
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
  public static ViewHomePopularBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added separately, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_home_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePopularBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found. For example, if rv_data is absent, id equals R.id.rv_data and the message names that
    // entry.
    missingId: {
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

      // The layout's root must be a ConstraintLayout, and any other root type makes this cast
      // throw ClassCastException.
      return new ViewHomePopularBinding((ConstraintLayout) rootView, ivMore, rvData, tvMore,
          tvTitle);
    }
    // getResourceName turns the numeric id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
