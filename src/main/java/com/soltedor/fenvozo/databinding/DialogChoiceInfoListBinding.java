/*
 * Binds the choice-list dialog layout (R.layout.dialog_choice_info_list) to typed fields. inflate
 * builds the tree and calls bind. bind looks up seven required views, wraps the included loading
 * view in ViewDefaultLoadingBinding, and hands them all to the private constructor. A missing view
 * makes bind throw a NullPointerException naming its id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogChoiceInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Nested binding built from the view with id loading. The loading view's inner children are
   * reached through this field.
   */
  @NonNull
  public final ViewDefaultLoadingBinding loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvChoiceTitle;

  @NonNull
  public final BoldTextView tvConfirm;

  private DialogChoiceInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatImageView ivClose,
      @NonNull ViewDefaultLoadingBinding loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvData, @NonNull BoldTextView tvChoiceTitle,
      @NonNull BoldTextView tvConfirm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivClose = ivClose;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.tvChoiceTitle = tvChoiceTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static DialogChoiceInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so that the root's layout params fit it. Attaching happens via
   * addView when requested, so the binding always wraps the inflated root. A null parent together
   * with attachToParent true fails at addView.
   */
  @NonNull
  public static DialogChoiceInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bottomLine, ivClose, loading, refreshLayout, rvData, tvChoiceTitle, tvConfirm.
   * Example: if rvData is absent, the first four lookups succeed, id is left as R.id.rvData, and
   * the exception names it.
   */
  @NonNull
  public static DialogChoiceInfoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its id for the exception below.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only the loading view's root is checked here. Its children are resolved by
      // ViewDefaultLoadingBinding.bind.
      ViewDefaultLoadingBinding binding_loading = ViewDefaultLoadingBinding.bind(loading);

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

      id = R.id.tvChoiceTitle;
      BoldTextView tvChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogChoiceInfoListBinding((ConstraintLayout) rootView, bottomLine, ivClose,
          binding_loading, refreshLayout, rvData, tvChoiceTitle, tvConfirm);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
