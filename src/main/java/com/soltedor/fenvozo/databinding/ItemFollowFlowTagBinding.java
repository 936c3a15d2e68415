/*
 * Binds the item_follow_flow_tag layout, whose root is itself a RegularTextView. The only child
 * reference, tvTag, is therefore the same object as the root.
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

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemFollowFlowTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public static ItemFollowFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowFlowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so this returns the inflated root. A given parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_follow_flow_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RegularTextView getRoot() {
    return rootView;
  }

  private ItemFollowFlowTagBinding(@NonNull RegularTextView rootView,
      @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemFollowFlowTagBinding bind(@NonNull View rootView) {
    // The check is explicit because the step below is a plain cast. A cast lets null pass through,
    // so without this check the constructor would store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done here. The root is cast and reused as tvTag, so a root of any other type
    // throws ClassCastException.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemFollowFlowTagBinding((RegularTextView) rootView, tvTag);
  }
}
