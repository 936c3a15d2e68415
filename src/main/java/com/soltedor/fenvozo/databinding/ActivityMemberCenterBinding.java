/*
 * Binds the member-center layout to typed view references. `inflate` builds the view tree from
 * R.layout.activity_member_center and hands its root to `bind`, which looks up each required child
 * by id and passes them all to the private constructor. The root of this layout is itself a
 * MultiStateView, so `getRoot` and the `multiStateView` field return one and the same object. A
 * binding exists only when every looked-up view was found; otherwise `bind` throws before any
 * instance is made.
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
import com.soltedor.fenvozo.widget.CircleImageView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final ConstraintLayout clMemberInfo;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivVipStatus;

  /**
   * Not looked up by id: `bind` casts the root view into this field, so it aliases `rootView`.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvPrivilege;

  @NonNull
  public final RegularTextView tvInfoDes;

  @NonNull
  public final RegularTextView tvMemberStatus;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final RegularTextView tvUserName;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from `bind`, which has already checked that each child view is
   * non-null.
   */
  private ActivityMemberCenterBinding(@NonNull MultiStateView rootView,
      @NonNull CircleImageView cIvAvatar, @NonNull ConstraintLayout clMemberInfo,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull ImageView ivLock, @NonNull ImageView ivVipStatus,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvPrivilege,
      @NonNull RegularTextView tvInfoDes, @NonNull RegularTextView tvMemberStatus,
      @NonNull BoldTextView tvTitle, @NonNull RegularTextView tvUserName, @NonNull View vTop,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cIvAvatar = cIvAvatar;
    this.clMemberInfo = clMemberInfo;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivLock = ivLock;
    this.ivVipStatus = ivVipStatus;
    this.multiStateView = multiStateView;
    this.rcvPrivilege = rcvPrivilege;
    this.tvInfoDes = tvInfoDes;
    this.tvMemberStatus = tvMemberStatus;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from XML are not applied and nothing is
    // attached; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` lets the inflater build layout params for the root, while `false` defers
    // attaching to the next step; `parent` must be non-null whenever `attachToParent` is true, or
    // `addView` throws.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Falling out of this block without returning means one lookup failed, and control goes
    // straight to the error below.
    missingId: {
      // Each id is assigned before its lookup so that after a break `id` still names the absent
      // view; e.g. if ivHelp is missing, the checks for cIvAvatar through ivBack passed and `id`
      // equals R.id.ivHelp.
      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.clMemberInfo;
      ConstraintLayout clMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMemberInfo == null) {
        break missingId;
      }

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

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivVipStatus;
      ImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      // The root itself is the MultiStateView, so no lookup is made; passing a root of any other
      // type fails here with ClassCastException.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcvPrivilege;
      RecyclerView rcvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rcvPrivilege == null) {
        break missingId;
      }

      id = R.id.tvInfoDes;
      RegularTextView tvInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDes == null) {
        break missingId;
      }

      id = R.id.tvMemberStatus;
      RegularTextView tvMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      RegularTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast again for the `rootView` argument, so the first and ninth arguments refer
      // to one object.
      return new ActivityMemberCenterBinding((MultiStateView) rootView, cIvAvatar, clMemberInfo,
          clTop, ivBack, ivHelp, ivLock, ivVipStatus, multiStateView, rcvPrivilege, tvInfoDes,
          tvMemberStatus, tvTitle, tvUserName, vTop, viewStatus);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
