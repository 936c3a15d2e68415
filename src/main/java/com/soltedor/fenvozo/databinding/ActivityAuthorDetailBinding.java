/*
 * Binds the views of the activity_author_detail layout to typed final fields, using the same
 * inflate-then-bind path as ActivityAuthorCenterBinding. Inflate builds the tree, and bind
 * resolves each required id in order, throwing a NullPointerException that names the first one
 * absent. The authorInfoStub entry is looked up as a plain View and wrapped in a
 * LayoutAuthorInfoBinding, so callers reach its inner views through that nested binding.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAuthorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorCenter;

  /**
   * Nested binding wrapped around the view found under this id; the field holds the binding, not
   * the view.
   */
  @NonNull
  public final LayoutAuthorInfoBinding authorInfoStub;

  @NonNull
  public final ConstraintLayout clMoreAction;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivTopSj;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final View touchView;

  @NonNull
  public final RegularTextView tvEdit;

  @NonNull
  public final BoldTextView tvInto;

  @NonNull
  public final View vTop;

  /**
   * Private; bind is the only caller and passes each view only after its null check, in the same
   * order as the fields.
   */
  private ActivityAuthorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorCenter, @NonNull LayoutAuthorInfoBinding authorInfoStub,
      @NonNull ConstraintLayout clMoreAction, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivTopSj, @NonNull MultiStateView multiStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull View touchView, @NonNull RegularTextView tvEdit, @NonNull BoldTextView tvInto,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.authorCenter = authorCenter;
    this.authorInfoStub = authorInfoStub;
    this.clMoreAction = clMoreAction;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivTopSj = ivTopSj;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.touchView = touchView;
    this.tvEdit = tvEdit;
    this.tvInto = tvInto;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned and handed to bind;
    // attaching, if requested, follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    missingId: {
      // Id is updated before each lookup, so a break leaves it naming the missing view; for
      // example, a layout without refreshLayout ends with id set to R.id.refreshLayout.
      id = R.id.authorCenter;
      ConstraintLayout authorCenter = ViewBindings.findChildViewById(rootView, id);
      if (authorCenter == null) {
        break missingId;
      }

      id = R.id.authorInfoStub;
      View authorInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoStub == null) {
        break missingId;
      }
      // Built right after the null check and before clMoreAction is looked up; the nested bind
      // receives the found view as its own root.
      LayoutAuthorInfoBinding binding_authorInfoStub = LayoutAuthorInfoBinding.bind(authorInfoStub);

      id = R.id.clMoreAction;
      ConstraintLayout clMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (clMoreAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTopSj;
      AppCompatImageView ivTopSj = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSj == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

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

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      RegularTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInto;
      BoldTextView tvInto = ViewBindings.findChildViewById(rootView, id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is cast to ConstraintLayout only
      // at this point.
      return new ActivityAuthorDetailBinding((ConstraintLayout) rootView, authorCenter,
          binding_authorInfoStub, clMoreAction, ivBack, ivLogo, ivMore, ivTopSj, multiStateView,
          refreshLayout, rvData, touchView, tvEdit, tvInto, vTop);
    }
    // Converts the numeric id into its resource name, so the exception identifies the view by name
    // rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
