/*
 * Inflates fragment_home_recommend and binds its views. bind finds each required child by id, in
 * field order, and throws a NullPointerException that names the first missing id. The included
 * last-watch layout is found as a plain view and wrapped by LayoutLastWatchVideoBinding.bind. The
 * root must be a ConstraintLayout for the final cast.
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

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltedor.fenvozo.R;

/**
 * Holds the views of fragment_home_recommend, the home tab of the older app version
 * (HomeFragment): the recommended list under a refresh layout and a state view, the sign-in coin
 * and the last-watched bar.
 */
public final class FragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLastWatchVideoBinding includeLastWatch;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvHomeList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View viewStatus;

  /**
   * Private; instances come only from bind.
   */
  private FragmentHomeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLastWatchVideoBinding includeLastWatch, @NonNull ImageView ivGold,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvHomeList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.includeLastWatch = includeLastWatch;
    this.ivGold = ivGold;
    this.multiStateView = multiStateView;
    this.rcvHomeList = rcvHomeList;
    this.refreshLayout = refreshLayout;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand, so bind gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeLastWatch;
      // Only the include's presence is checked here.
      View includeLastWatch = ViewBindings.findChildViewById(rootView, id);
      if (includeLastWatch == null) {
        break missingId;
      }
      // Views inside the include are looked up by LayoutLastWatchVideoBinding.bind, before the
      // remaining lookups here run.
      LayoutLastWatchVideoBinding binding_includeLastWatch = LayoutLastWatchVideoBinding.bind(includeLastWatch);

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      // Unlike the For You binding, the state view here is a child found by id, not the root.
      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rcvHomeList;
      RecyclerView rcvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeList == null) {
        break missingId;
      }

      // The layout id is refresh_layout while the field is refreshLayout; a rename must keep the
      // id in the layout and this lookup matched.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type throws ClassCastException here.
      return new FragmentHomeRecommendBinding((ConstraintLayout) rootView, binding_includeLastWatch,
          ivGold, multiStateView, rcvHomeList, refreshLayout, viewStatus);
    }
    // Example: when rcvHomeList is absent, id still holds R.id.rcvHomeList, so the message names
    // the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
