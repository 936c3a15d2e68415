/*
 * Wraps a layout rooted in a ConstraintLayout that holds a HorizontalRecyclerView for banners.
 * Both inflate overloads end in bind, which looks up that one child by id. If the child is absent,
 * bind throws an exception naming its resource id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;

public final class ViewHomeDiscoverBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind and never null on a built instance.
   */
  @NonNull
  public final HorizontalRecyclerView rcvBanner;

  private ViewHomeDiscoverBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalRecyclerView rcvBanner) {
    this.rootView = rootView;
    this.rcvBanner = rcvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_discover_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDiscoverBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If rcvBanner is not found, control skips the constructor, and id still holds R.id.rcvBanner
    // for the message.
    missingId: {
      id = R.id.rcvBanner;
      HorizontalRecyclerView rcvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rcvBanner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after the
      // banner lookup has succeeded.
      return new ViewHomeDiscoverBannerBinding((ConstraintLayout) rootView, rcvBanner);
    }
    // Resolves the id to a package:type/entry name, ending in id/rcvBanner in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
