/*
 * Binds view_tag_special_flow, a layout whose root element is a TagFlowLayout. bind takes no child
 * lookup path: it rejects a null root and exposes the cast root both as flTag and through
 * getRoot(), so both give the same instance.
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

public final class ViewTagSpecialFlowBinding implements ViewBinding {
  @NonNull
  private final TagFlowLayout rootView;

  @NonNull
  public final TagFlowLayout flTag;

  private ViewTagSpecialFlowBinding(@NonNull TagFlowLayout rootView, @NonNull TagFlowLayout flTag) {
    this.rootView = rootView;
    this.flTag = flTag;
  }

  @Override
  @NonNull
  public TagFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagSpecialFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagSpecialFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag_special_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagSpecialFlowBinding bind(@NonNull View rootView) {
    // The @NonNull annotation only documents the contract, so this check is what turns a null
    // argument into an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root element is not a TagFlowLayout.
    TagFlowLayout flTag = (TagFlowLayout) rootView;

    return new ViewTagSpecialFlowBinding((TagFlowLayout) rootView, flTag);
  }
}
