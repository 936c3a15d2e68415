/*
 * Wraps the item_my_list_banner layout, giving typed access to a Banner from the com.youth.banner
 * library and its RectangleIndicator. inflate builds the tree, optionally attaches it, and hands
 * it to bind. bind then resolves both views or throws an exception naming the missing one.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ItemMyListBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator rectangleIndicator;

  private ItemMyListBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RectangleIndicator rectangleIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.rectangleIndicator = rectangleIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the inflated root rather than parent; attachment
    // happens through addView just after.
    View root = inflater.inflate(R.layout.item_my_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyListBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // banner is checked before rectangleIndicator, so when both are absent the message names
    // banner. A view with the right id but a different class fails the assignment with a
    // ClassCastException instead.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rectangleIndicator;
      RectangleIndicator rectangleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rectangleIndicator == null) {
        break missingId;
      }

      return new ItemMyListBannerBinding((ConstraintLayout) rootView, banner, rectangleIndicator);
    }
    // Converts the stored id to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
