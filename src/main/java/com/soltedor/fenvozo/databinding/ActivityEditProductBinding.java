/*
 * Holds typed references to the views of the edit-product layout: a list inside a refresh layout
 * and a multi-state container, plus select-all, cancel and delete controls. Both inflate overloads
 * end in bind, which looks up 10 required views by id in declaration order and passes them to the
 * private constructor. The first missing id stops the lookups and is reported in a thrown
 * NullPointerException, so a returned binding has every field set.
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

public final class ActivityEditProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtEdit;

  @NonNull
  public final ConstraintLayout clTopEdit;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  /**
   * Typed with library classes from outside the Android framework, so the matching ids in the
   * layout must be views of those exact classes or bind fails with ClassCastException.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RegularTextView tvCancel;

  @NonNull
  public final BoldTextView tvDeleteCount;

  @NonNull
  public final RegularTextView tvSelectAll;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityEditProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtEdit, @NonNull ConstraintLayout clTopEdit,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivSelectAll,
      @NonNull MultiStateView multiStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvData, @NonNull RegularTextView tvCancel,
      @NonNull BoldTextView tvDeleteCount, @NonNull RegularTextView tvSelectAll) {
    this.rootView = rootView;
    this.clBtEdit = clBtEdit;
    this.clTopEdit = clTopEdit;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.tvCancel = tvCancel;
    this.tvDeleteCount = tvDeleteCount;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_edit_product, parent, false);
    if (attachToParent) {
      // Manual attach. This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProductBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view that was not
    // found.
    missingId: {
      id = R.id.clBtEdit;
      ConstraintLayout clBtEdit = ViewBindings.findChildViewById(rootView, id);
      if (clBtEdit == null) {
        break missingId;
      }

      id = R.id.clTopEdit;
      ConstraintLayout clTopEdit = ViewBindings.findChildViewById(rootView, id);
      if (clTopEdit == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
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

      id = R.id.tvCancel;
      RegularTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDeleteCount;
      BoldTextView tvDeleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCount == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      RegularTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded. The root is cast to ConstraintLayout here, so a
      // root of another type throws ClassCastException.
      return new ActivityEditProductBinding((ConstraintLayout) rootView, clBtEdit, clTopEdit,
          ivDelete, ivSelectAll, multiStateView, refreshLayout, rvData, tvCancel, tvDeleteCount,
          tvSelectAll);
    }
    // Converts the first missing id into its resource name, such as one ending in id/tvSelectAll
    // when that final lookup failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
