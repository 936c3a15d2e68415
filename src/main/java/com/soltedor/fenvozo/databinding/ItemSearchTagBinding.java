/*
 * Binds the item_search_tag layout, whose root is itself the only bound view. There is no lookup
 * by id: bind casts the root, and both fields hold that one RegularTextView.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final RegularTextView tvTag;

  private ItemSearchTagBinding(@NonNull RegularTextView rootView, @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the RegularTextView root; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // Unlike the id-based bindings, nothing is searched here, so a null root is the only case
    // reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RegularTextView.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemSearchTagBinding((RegularTextView) rootView, tvTag);
  }
}
