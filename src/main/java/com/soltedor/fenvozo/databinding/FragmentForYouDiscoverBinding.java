/*
 * Inflates fragment_for_you_discover and binds its views. bind looks up each required child by id,
 * in field order, inside a labeled block. A null lookup breaks out, and id then still holds the
 * failing id for the NullPointerException message. The root must itself be a MultiStateView, since
 * it is cast for both rootView and multiStateView.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView;
import com.kennyc.view.MultiStateView;

/**
 * Binding for fragment_for_you_discover, the older For You feed of the discover tab
 * (ui.discover.ForYouFragment): the feed and, above it, the nav bar with search and the sign-in
 * reward. Its MultiStateView root also serves as multiStateView.
 */
public final class FragmentForYouDiscoverBinding implements ViewBinding {
  /**
   * The same object as multiStateView.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clForYouNav;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTaskReward;

  @NonNull
  public final LottieAnimationView lavTaskReward;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ShortVideoSceneView svSceneView;

  @NonNull
  public final TextView tvTaskRewardValue;

  @NonNull
  public final View viewStatus;

  /**
   * Private; instances come only from bind.
   */
  private FragmentForYouDiscoverBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clForYouNav, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTaskReward, @NonNull LottieAnimationView lavTaskReward,
      @NonNull MultiStateView multiStateView, @NonNull ShortVideoSceneView svSceneView,
      @NonNull TextView tvTaskRewardValue, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clForYouNav = clForYouNav;
    this.ivSearch = ivSearch;
    this.ivTaskReward = ivTaskReward;
    this.lavTaskReward = lavTaskReward;
    this.multiStateView = multiStateView;
    this.svSceneView = svSceneView;
    this.tvTaskRewardValue = tvTaskRewardValue;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the MultiStateView root, the same view as the multiStateView field.
   */
  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand, so bind gets the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_for_you_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // break jumps past the constructor call to the error path below.
    missingId: {
      id = R.id.clForYouNav;
      ConstraintLayout clForYouNav = ViewBindings.findChildViewById(rootView, id);
      if (clForYouNav == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTaskReward;
      ImageView ivTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskReward == null) {
        break missingId;
      }

      id = R.id.lavTaskReward;
      LottieAnimationView lavTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (lavTaskReward == null) {
        break missingId;
      }

      // No lookup here. A root of another type fails at this cast with ClassCastException, not
      // with the missing-id message.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.svSceneView;
      ShortVideoSceneView svSceneView = ViewBindings.findChildViewById(rootView, id);
      if (svSceneView == null) {
        break missingId;
      }

      id = R.id.tvTaskRewardValue;
      TextView tvTaskRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRewardValue == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both fields point to the same view.
      return new FragmentForYouDiscoverBinding((MultiStateView) rootView, clForYouNav, ivSearch,
          ivTaskReward, lavTaskReward, multiStateView, svSceneView, tvTaskRewardValue, viewStatus);
    }
    // Example: when ivSearch is absent, id is still R.id.ivSearch, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
