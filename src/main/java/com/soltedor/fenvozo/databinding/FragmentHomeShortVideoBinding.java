/*
 * Binds the fragment_home_short_video layout, whose root is a MultiStateView, to typed fields for
 * its descendants, among them a RecyclerView, a SmartRefreshLayout, a LottieAnimationView, a
 * TextViewNum and a nested binding for an included layout. The inflate overloads end in bind,
 * which checks each required id in a fixed order and throws NullPointerException naming the first
 * one missing. The root is exposed twice, through getRoot and the multiStateView field, and the
 * included layout's own children are reached through includeLastWatch rather than through fields
 * here.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.TextViewNum;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeShortVideoBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clTopBg;

  /**
   * Holds a binding object rather than a view; its root is the view found under
   * include_last_watch.
   */
  @NonNull
  public final LayoutLastWatchVideoBinding includeLastWatch;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTaskCoin;

  @NonNull
  public final LottieAnimationView lavSignTask;

  /**
   * Same instance as rootView; bind takes it by casting the root instead of by an id lookup.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvHomeList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextViewNum tvTaskCoinValue;

  @NonNull
  public final View viewStatus;

  private FragmentHomeShortVideoBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clTopBg, @NonNull LayoutLastWatchVideoBinding includeLastWatch,
      @NonNull ImageView ivLogo, @NonNull ImageView ivTaskCoin,
      @NonNull LottieAnimationView lavSignTask, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rcvHomeList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextViewNum tvTaskCoinValue, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clTopBg = clTopBg;
    this.includeLastWatch = includeLastWatch;
    this.ivLogo = ivLogo;
    this.ivTaskCoin = ivTaskCoin;
    this.lavSignTask = lavSignTask;
    this.multiStateView = multiStateView;
    this.rcvHomeList = rcvHomeList;
    this.refreshLayout = refreshLayout;
    this.tvTaskCoinValue = tvTaskCoinValue;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so a non-null parent only supplies layout params;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShortVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that the break leaves the id of the first missing view
    // for the error message; later lookups are skipped.
    missingId: {
      id = R.id.cl_top_bg;
      ConstraintLayout clTopBg = ViewBindings.findChildViewById(rootView, id);
      if (clTopBg == null) {
        break missingId;
      }

      id = R.id.include_last_watch;
      // Typed as plain View because only its presence is checked here; the included tree is then
      // handed to LayoutLastWatchVideoBinding.bind.
      View includeLastWatch = ViewBindings.findChildViewById(rootView, id);
      if (includeLastWatch == null) {
        break missingId;
      }
      // Any exception thrown by LayoutLastWatchVideoBinding.bind propagates out of this method
      // before iv_logo and the later views are searched.
      LayoutLastWatchVideoBinding binding_includeLastWatch = LayoutLastWatchVideoBinding.bind(includeLastWatch);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_task_coin;
      ImageView ivTaskCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCoin == null) {
        break missingId;
      }

      id = R.id.lav_sign_task;
      LottieAnimationView lavSignTask = ViewBindings.findChildViewById(rootView, id);
      if (lavSignTask == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a MultiStateView throws
      // ClassCastException after the first four checks pass but before rcv_home_list is searched.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcv_home_list;
      RecyclerView rcvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_task_coin_value;
      TextViewNum tvTaskCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCoinValue == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor, so rootView and multiStateView hold
      // the same object.
      return new FragmentHomeShortVideoBinding((MultiStateView) rootView, clTopBg,
          binding_includeLastWatch, ivLogo, ivTaskCoin, lavSignTask, multiStateView, rcvHomeList,
          refreshLayout, tvTaskCoinValue, viewStatus);
    }
    // Reached only through a break; if refresh_layout is missing, the views before it were all
    // found and the message ends in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
