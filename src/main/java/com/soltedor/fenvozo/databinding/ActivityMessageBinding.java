/*
 * Holds typed references to the views of R.layout.activity_message, whose root is a
 * ConstraintLayout. `inflate` builds the tree and forwards it to `bind`, which resolves seven
 * child views by id in a fixed order and stops at the first one that is absent. Unlike the
 * member-center binding, `multiStateView` here is a child found by id, not the root.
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
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vTop;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvMessage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BoldTextView tvTitle,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.multiStateView = multiStateView;
    this.rcvMessage = rcvMessage;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so `bind` always receives the layout's own root; if `attachToParent`
    // is true, `parent` must not be null or `addView` throws.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Setting `id` before each lookup keeps it pointing at the view being checked, so a break
      // reports exactly that view.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      // Found as a child by id here, so `refreshLayout` and `rcvMessage` are separate lookups
      // rather than derived from it.
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rcvMessage;
      RecyclerView rcvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // even when all seven children were found.
      return new ActivityMessageBinding((ConstraintLayout) rootView, clTop, ivBack, multiStateView,
          rcvMessage, refreshLayout, tvTitle, vTop);
    }
    // Reached only after a break; the id is resolved to its resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
