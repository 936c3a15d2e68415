/*
 * Holds typed references to the views of the activity_collection_detail layout, so screen code can
 * reach them without its own id lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each child by id in a fixed order and wraps the included toolbar in a
 * nested IncludeTopBarBinding. It constructs the binding only once every view is found; otherwise
 * it throws a NullPointerException naming the first absent id. The root itself must be a
 * ConstraintLayout because bind casts it.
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

public final class ActivityCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomArea;

  @NonNull
  public final ConstraintLayout clErrorTips;

  @NonNull
  public final AppCompatImageView ivTopEdit;

  @NonNull
  public final AppCompatImageView ivTopShare;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Nested binding for the included top bar; its views are reached through this object, not as
   * direct fields here.
   */
  @NonNull
  public final IncludeTopBarBinding toolbar;

  @NonNull
  public final BoldTextView tvAddProduct;

  @NonNull
  public final RegularTextView tvErrorTips;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind after every reference has been found.
   */
  private ActivityCollectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomArea, @NonNull ConstraintLayout clErrorTips,
      @NonNull AppCompatImageView ivTopEdit, @NonNull AppCompatImageView ivTopShare,
      @NonNull MultiStateView multiStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvData, @NonNull IncludeTopBarBinding toolbar,
      @NonNull BoldTextView tvAddProduct, @NonNull RegularTextView tvErrorTips,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.clErrorTips = clErrorTips;
    this.ivTopEdit = ivTopEdit;
    this.ivTopShare = ivTopShare;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvAddProduct = tvAddProduct;
    this.tvErrorTips = tvErrorTips;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs, while parent can still supply layout params; attaching is then done by hand.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names exactly the absent view;
      // for example, if bottomArea is found but clErrorTips is not, the error reports clErrorTips
      // and no later view is searched.
      id = R.id.bottomArea;
      View bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.clErrorTips;
      ConstraintLayout clErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (clErrorTips == null) {
        break missingId;
      }

      id = R.id.ivTopEdit;
      AppCompatImageView ivTopEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTopEdit == null) {
        break missingId;
      }

      id = R.id.ivTopShare;
      AppCompatImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShare == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include id locates the included layout's root, and IncludeTopBarBinding.bind binds
      // that subtree's own children.
      IncludeTopBarBinding binding_toolbar = IncludeTopBarBinding.bind(toolbar);

      id = R.id.tvAddProduct;
      BoldTextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      RegularTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityCollectionDetailBinding((ConstraintLayout) rootView, bottomArea,
          clErrorTips, ivTopEdit, ivTopShare, multiStateView, refreshLayout, rvData,
          binding_toolbar, tvAddProduct, tvErrorTips, vTop);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
