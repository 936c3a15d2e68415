/*
 * View binding for the dialog_series layout. inflate builds the view tree and hands its root to
 * bind, which looks up each required child by ID and stores it in a final field. If a child is
 * absent, bind throws a NullPointerException naming the ID. The root must be a RelativeLayout,
 * because bind casts it and also exposes it as clParent.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MaxLimitRecyclerView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class DialogSeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clFollow;

  /**
   * Same object as the root view; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout clParent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivClose;

  /**
   * The lookup for this field is typed to MaxLimitRecyclerView, so the matching layout element
   * must be of that class.
   */
  @NonNull
  public final MaxLimitRecyclerView rcvListData;

  @NonNull
  public final RecyclerView rcvTabs;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final MediumBoldTv tvFollow;

  @NonNull
  public final TextView tvFollowTip;

  @NonNull
  public final MediumBoldTv tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLine;

  private DialogSeriesBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clFollow, @NonNull RelativeLayout clParent,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBell, @NonNull ImageView ivClose,
      @NonNull MaxLimitRecyclerView rcvListData, @NonNull RecyclerView rcvTabs,
      @NonNull RelativeLayout rlTop, @NonNull MediumBoldTv tvFollow, @NonNull TextView tvFollowTip,
      @NonNull MediumBoldTv tvTitle, @NonNull TextView tvUpdateInfo, @NonNull View viewEmpty,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clFollow = clFollow;
    this.clParent = clParent;
    this.ivAdd = ivAdd;
    this.ivBell = ivBell;
    this.ivClose = ivClose;
    this.rcvListData = rcvListData;
    this.rcvTabs = rcvTabs;
    this.rlTop = rlTop;
    this.tvFollow = tvFollow;
    this.tvFollowTip = tvFollowTip;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
    this.viewEmpty = viewEmpty;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent is still used to build the root's layout
    // params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_series, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, with id
    // still holding the last ID tried.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clFollow;
      ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      // There is no lookup here; the cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout clParent = (RelativeLayout) rootView;

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvListData;
      // findChildViewById searches the root's descendants and returns a generic type, so a view of
      // another class under this ID fails with ClassCastException.
      MaxLimitRecyclerView rcvListData = ViewBindings.findChildViewById(rootView, id);
      if (rcvListData == null) {
        break missingId;
      }

      id = R.id.rcvTabs;
      RecyclerView rcvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rcvTabs == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      MediumBoldTv tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowTip;
      TextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have returned non-null views.
      return new DialogSeriesBinding((RelativeLayout) rootView, clBottom, clFollow, clParent, ivAdd,
          ivBell, ivClose, rcvListData, rcvTabs, rlTop, tvFollow, tvFollowTip, tvTitle,
          tvUpdateInfo, viewEmpty, viewLine);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message is readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
