/*
 * Binds the feed video layout, whose ConstraintLayout root holds a single ViewStub for content
 * loaded later. inflate loads the layout and calls bind. bind requires the stub's ID and throws
 * NullPointerException naming it if the stub is absent.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class FragmentFeedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the stub itself. Once the stub inflates it is removed from the hierarchy, and the
   * views it creates are not held by this binding.
   */
  @NonNull
  public final ViewStub feedVideoData;

  private FragmentFeedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub feedVideoData) {
    this.rootView = rootView;
    this.feedVideoData = feedVideoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.fragment_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedVideoData;
      ViewStub feedVideoData = ViewBindings.findChildViewById(rootView, id);
      if (feedVideoData == null) {
        break missingId;
      }

      return new FragmentFeedVideoBinding((ConstraintLayout) rootView, feedVideoData);
    }
    // id can hold only R.id.feedVideoData here, the sole required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
