/*
 * Wraps the fragment_discover layout, whose root is a MultiStateView, in typed fields for its
 * seven named child views plus the root. inflate builds the tree and delegates to bind. bind looks
 * up each child under the root in order and throws with the first missing view's resource name.
 * The root is exposed twice, through getRoot and the public multiStateView field, and both refer
 * to the same object.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.DiscoverListPlayerView;
import com.soltedor.fenvozo.widget.TextViewNum;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ImageView ivTaskCoin;

  @NonNull
  public final LottieAnimationView lavSignTask;

  /**
   * Same object as the private root, exposed publicly under its layout name.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final DiscoverListPlayerView playerViewDiscover;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextViewNum tvTaskCoinValue;

  @NonNull
  public final View viewStatus;

  /**
   * Private; reached only from bind once every lookup has succeeded.
   */
  private FragmentDiscoverBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clSign, @NonNull ImageView ivTaskCoin,
      @NonNull LottieAnimationView lavSignTask, @NonNull MultiStateView multiStateView,
      @NonNull DiscoverListPlayerView playerViewDiscover, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextViewNum tvTaskCoinValue, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clSign = clSign;
    this.ivTaskCoin = ivTaskCoin;
    this.lavSignTask = lavSignTask;
    this.multiStateView = multiStateView;
    this.playerViewDiscover = playerViewDiscover;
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
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed check breaks here with id still on that lookup; for example, a missing
    // refreshLayout yields an exception naming R.id.refreshLayout.
    missingId: {
      id = R.id.cl_sign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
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

      // The root is taken by cast instead of lookup because findChildViewById searches only the
      // root's children, never the root itself. A root that is not a MultiStateView throws
      // ClassCastException here, after the first three lookups have already passed.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.playerViewDiscover;
      DiscoverListPlayerView playerViewDiscover = ViewBindings.findChildViewById(rootView, id);
      if (playerViewDiscover == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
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

      // Cast again for the private field; it cannot fail once the cast above has succeeded.
      return new FragmentDiscoverBinding((MultiStateView) rootView, clSign, ivTaskCoin,
          lavSignTask, multiStateView, playerViewDiscover, refreshLayout, tvTaskCoinValue,
          viewStatus);
    }
    // Only reached by a break; the recorded ID becomes a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
