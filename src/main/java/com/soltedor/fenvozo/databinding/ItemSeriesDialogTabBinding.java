/*
 * Binds the item_series_dialog_tab layout to its root, tvTab and a plain View called
 * tabIndicatorBottomLine. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up tabIndicatorBottomLine, then tvTab, and throws on the first that is absent. Only a
 * complete pair yields an instance.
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
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemSeriesDialogTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any class of view carrying this id satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View tabIndicatorBottomLine;

  @NonNull
  public final BoldTextView tvTab;

  private ItemSeriesDialogTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tabIndicatorBottomLine, @NonNull BoldTextView tvTab) {
    this.rootView = rootView;
    this.tabIndicatorBottomLine = tabIndicatorBottomLine;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDialogTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDialogTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root; attaching is done afterwards only
    // when requested.
    View root = inflater.inflate(R.layout.item_series_dialog_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDialogTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Lookups run in a fixed order, and a break keeps the id of the first miss, so a layout
    // missing both children reports tabIndicatorBottomLine.
    missingId: {
      id = R.id.tabIndicatorBottomLine;
      View tabIndicatorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTab;
      BoldTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSeriesDialogTabBinding((ConstraintLayout) rootView, tabIndicatorBottomLine,
          tvTab);
    }
    // Converts the failing numeric id into its resource name before building the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
