/*
 * Binds the item_search_result_header layout, whose root holds a single required child,
 * tvSearchResultTitle. The inflate overloads inflate the layout and pass the root to bind. bind
 * either returns a holder with both views set or throws when the title view is absent.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSearchResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvSearchResultTitle;

  private ItemSearchResultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView tvSearchResultTitle) {
    // Set only by bind, after the title lookup has succeeded and the root has been cast to
    // ConstraintLayout.
    this.rootView = rootView;
    this.tvSearchResultTitle = tvSearchResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, and attaching happens separately, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_search_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // With only one lookup, the single break carries R.id.tvSearchResultTitle to the code after
    // the block.
    missingId: {
      id = R.id.tvSearchResultTitle;
      RegularTextView tvSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when the
      // title view was found.
      return new ItemSearchResultHeaderBinding((ConstraintLayout) rootView, tvSearchResultTitle);
    }
    // Reached only when the title lookup returned null, so this always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
