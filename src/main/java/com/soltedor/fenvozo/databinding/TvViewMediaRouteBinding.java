/*
 * Binds a layout merged into a caller-supplied parent that must contain one media route button.
 * inflate adds the layout's views to the parent and binds against it, so the parent becomes
 * getRoot(). A missing button raises a NullPointerException naming its id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class TvViewMediaRouteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediaRouteButton btnMediaRoute;

  private TvViewMediaRouteBinding(@NonNull View rootView,
      @NonNull MediaRouteButton btnMediaRoute) {
    this.rootView = rootView;
    this.btnMediaRoute = btnMediaRoute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvViewMediaRouteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though the parameter is @NonNull, so a null parent fails before
    // inflation with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches into parent, which is why bind can then find the button by searching parent's
    // descendants.
    inflater.inflate(R.layout.tv_view_media_route, parent);
    return bind(parent);
  }

  @NonNull
  public static TvViewMediaRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id when the required view is missing.
    int id;
    missingId: {
      id = R.id.btn_media_route;
      MediaRouteButton btnMediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnMediaRoute == null) {
        break missingId;
      }

      // The root passed in is the caller's container, not a view created by this layout.
      return new TvViewMediaRouteBinding(rootView, btnMediaRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
