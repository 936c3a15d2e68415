/*
 * Binds the item_book_tag layout, a ConstraintLayout wrapping one tag text view, giving callers a
 * typed handle to it.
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

public final class ItemBookTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public static ItemBookTagBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached, for callers that add it to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so the inflated root, not parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.item_book_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBookTagBinding(@NonNull ConstraintLayout rootView, @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemBookTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child is searched for among rootView's descendants; if it is absent, the break leaves
      // id set to it for the error message below.
      id = R.id.tvTag;
      RegularTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemBookTagBinding((ConstraintLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
