/*
 * Binds view_tag_flow, whose root element is itself a TagFlowLayout. No child lookup is done, so
 * flTag and getRoot() refer to the same object, and bind only checks for null and casts.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagFlowLayout;

public final class ViewTagFlowBinding implements ViewBinding {
  @NonNull
  private final TagFlowLayout rootView;

  @NonNull
  public final TagFlowLayout flTag;

  private ViewTagFlowBinding(@NonNull TagFlowLayout rootView, @NonNull TagFlowLayout flTag) {
    this.rootView = rootView;
    this.flTag = flTag;
  }

  @Override
  @NonNull
  public TagFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagFlowBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast replaces the id lookup; a root of another type fails with ClassCastException and not
    // with a missing-id message.
    TagFlowLayout flTag = (TagFlowLayout) rootView;

    return new ViewTagFlowBinding((TagFlowLayout) rootView, flTag);
  }
}
