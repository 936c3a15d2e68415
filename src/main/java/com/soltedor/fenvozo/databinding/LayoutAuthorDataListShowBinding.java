/*
 * Gives typed access to the views of layout_author_data_list_show: an AppCompatImageView, a
 * RecyclerView, three RegularTextViews, three plain Views and the ConstraintLayout root. A holder
 * comes either from inflate, which hands the fresh root to bind, or from bind alone for a view
 * inflated elsewhere. bind looks up all eight children by id and constructs the holder only when
 * every one is found. Because the constructor is private and called only from bind, a holder never
 * has a missing reference.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutAuthorDataListShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RegularTextView tvDataSubTitle;

  @NonNull
  public final RegularTextView tvDataTitle;

  @NonNull
  public final RegularTextView tvViewMore;

  /**
   * vLine, vTagColor and viewMore are typed as plain View, so callers get only the base View API
   * on them.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vTagColor;

  @NonNull
  public final View viewMore;

  private LayoutAuthorDataListShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull RecyclerView rvData,
      @NonNull RegularTextView tvDataSubTitle, @NonNull RegularTextView tvDataTitle,
      @NonNull RegularTextView tvViewMore, @NonNull View vLine, @NonNull View vTagColor,
      @NonNull View viewMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rvData = rvData;
    this.tvDataSubTitle = tvDataSubTitle;
    this.tvDataTitle = tvDataTitle;
    this.tvViewMore = tvViewMore;
    this.vLine = vLine;
    this.vTagColor = vTagColor;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorDataListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is unattached and carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorDataListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root. With true it
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_author_data_list_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorDataListShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from ivMore through viewMore, and id is reassigned before each
    // one, so after a break it names the first absent child. For example, if the first four
    // children are present and tvViewMore is not, id ends as R.id.tvViewMore.
    missingId: {
      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDataSubTitle;
      RegularTextView tvDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      RegularTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      RegularTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTagColor;
      View vTagColor = ViewBindings.findChildViewById(rootView, id);
      if (vTagColor == null) {
        break missingId;
      }

      id = R.id.viewMore;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout but holds every child throws ClassCastException at this point.
      return new LayoutAuthorDataListShowBinding((ConstraintLayout) rootView, ivMore, rvData,
          tvDataSubTitle, tvDataTitle, tvViewMore, vLine, vTagColor, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
