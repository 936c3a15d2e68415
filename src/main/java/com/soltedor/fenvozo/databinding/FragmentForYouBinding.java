/*
 * Binds the For You layout, whose MultiStateView root holds a ShortVideoSceneView and a ViewStub
 * for a follow page. inflate loads the layout and calls bind. bind checks followPage, casts the
 * root, then checks svSceneView, throwing NullPointerException naming the first absent ID.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView;
import com.kennyc.view.MultiStateView;

public final class FragmentForYouBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * References the stub, not the follow page content it may later inflate.
   */
  @NonNull
  public final ViewStub followPage;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ShortVideoSceneView svSceneView;

  private FragmentForYouBinding(@NonNull MultiStateView rootView, @NonNull ViewStub followPage,
      @NonNull MultiStateView multiStateView, @NonNull ShortVideoSceneView svSceneView) {
    this.rootView = rootView;
    this.followPage = followPage;
    this.multiStateView = multiStateView;
    this.svSceneView = svSceneView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the returned view that bind needs.
    View root = inflater.inflate(R.layout.fragment_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.followPage;
      ViewStub followPage = ViewBindings.findChildViewById(rootView, id);
      if (followPage == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A wrong root type is reported as ClassCastException
      // only if followPage was found, and before svSceneView is checked.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.svSceneView;
      ShortVideoSceneView svSceneView = ViewBindings.findChildViewById(rootView, id);
      if (svSceneView == null) {
        break missingId;
      }

      // rootView and multiStateView receive the same object, so getRoot and the public field refer
      // to one view.
      return new FragmentForYouBinding((MultiStateView) rootView, followPage, multiStateView,
          svSceneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
