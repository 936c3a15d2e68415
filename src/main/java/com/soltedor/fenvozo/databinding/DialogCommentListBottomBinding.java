/*
 * Inflates the dialog_comment_list_bottom layout and binds its eight required children, which
 * include a RecyclerView, a MultiStateView and a SmartRefreshLayout from outside libraries
 * alongside custom text views. inflate builds the tree from the layout resource and passes its
 * root to bind. bind resolves the IDs one after another and stops at the first that yields null,
 * throwing with that ID's resource name. The holder only stores the resolved views and attaches no
 * listeners or adapters.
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
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogCommentListBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot returns it as a ConstraintLayout, which
   * narrows the View return type that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryComments;

  @NonNull
  public final RegularTextView tvAddComment;

  @NonNull
  public final BoldTextView tvComments;

  @NonNull
  public final View vBg;

  @NonNull
  public final View viewIndicator;

  private DialogCommentListBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull MultiStateView multiStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryComments,
      @NonNull RegularTextView tvAddComment, @NonNull BoldTextView tvComments, @NonNull View vBg,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.ryComments = ryComments;
    this.tvAddComment = tvAddComment;
    this.tvComments = tvComments;
    this.vBg = vBg;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent. The root comes back unattached, with no parent layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout's own top view instead of the parent, and bind
    // needs that top view as its root. With true, the parent would come back instead and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_comment_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentListBottomBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Eight checks run in field order, from ivClose to viewIndicator. For example, if a layout
    // defines ivClose and multiStateView but not refreshLayout, the block exits at the third check
    // and the message names refreshLayout. The later five IDs are never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.ryComments;
      RecyclerView ryComments = ViewBindings.findChildViewById(rootView, id);
      if (ryComments == null) {
        break missingId;
      }

      id = R.id.tvAddComment;
      RegularTextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tvComments;
      BoldTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast happens after all eight lookups have succeeded, so a root of the wrong class
      // fails with ClassCastException rather than the missing-view error.
      return new DialogCommentListBottomBinding((ConstraintLayout) rootView, ivClose, multiStateView,
          refreshLayout, ryComments, tvAddComment, tvComments, vBg, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, even though no null reference was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
