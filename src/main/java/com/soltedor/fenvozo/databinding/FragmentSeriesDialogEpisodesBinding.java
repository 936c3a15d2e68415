/*
 * Binds the episodes dialog layout to typed references: a MultiStateView root plus twelve children
 * that are each found by id. Both inflate overloads end in bind, and bind can also be called
 * directly on a tree that is already inflated. bind resolves the children in a fixed order. It
 * either builds the holder or throws, naming the first id it could not find. The root is exposed
 * twice, through getRoot and through the multiStateView field, and both refer to the same view
 * object.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public final class FragmentSeriesDialogEpisodesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the multiStateView field below holds this same object.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * Not a child lookup: bind fills this by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvListData;

  @NonNull
  public final RecyclerView rcvTabs;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final BoldTextView tvFollow;

  @NonNull
  public final RegularTextView tvFollowTip;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all fields are non-null
   * for the life of the holder.
   */
  private FragmentSeriesDialogEpisodesBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clFollow,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBell, @NonNull AppCompatImageView ivCover,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvListData,
      @NonNull RecyclerView rcvTabs, @NonNull RelativeLayout rlTop, @NonNull BoldTextView tvFollow,
      @NonNull RegularTextView tvFollowTip, @NonNull BoldTextView tvTitle,
      @NonNull RegularTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clFollow = clFollow;
    this.ivAdd = ivAdd;
    this.ivBell = ivBell;
    this.ivCover = ivCover;
    this.multiStateView = multiStateView;
    this.rcvListData = rcvListData;
    this.rcvTabs = rcvTabs;
    this.rlTop = rlTop;
    this.tvFollow = tvFollow;
    this.tvFollowTip = tvFollowTip;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  /**
   * Narrows ViewBinding's View return type to MultiStateView, so callers get that type without a
   * cast.
   */
  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDialogEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container; the caller is
    // responsible for placing it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDialogEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding the view to it. The explicit addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_series_dialog_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDialogEpisodesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed,
    // skipping the return and reaching the throw. For example, if cl_bottom is found but cl_follow
    // is not, id is R.id.cl_follow at the break and the message names cl_follow.
    missingId: {
      id = R.id.cl_bottom;
      // A null result means no view with this id exists under rootView. The result is cast to the
      // declared type, so a view of another class with this id fails with ClassCastException
      // instead.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_follow;
      ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // A root that is not a MultiStateView throws ClassCastException here, before the remaining
      // lookups run.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcv_list_data;
      RecyclerView rcvListData = ViewBindings.findChildViewById(rootView, id);
      if (rcvListData == null) {
        break missingId;
      }

      id = R.id.rcv_tabs;
      RecyclerView rcvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rcvTabs == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      BoldTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_tip;
      RegularTextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      return new FragmentSeriesDialogEpisodesBinding((MultiStateView) rootView, clBottom, clFollow,
          ivAdd, ivBell, ivCover, multiStateView, rcvListData, rcvTabs, rlTop, tvFollow, tvFollowTip,
          tvTitle, tvUpdateInfo);
    }
    // Converts the numeric id into its resource name for the message; throwing keeps the guarantee
    // that no field is ever null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
