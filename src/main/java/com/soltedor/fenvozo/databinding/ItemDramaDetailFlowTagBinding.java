/*
 * Wraps a tag layout whose root is a single RegularTextView. bind casts that root and stores it
 * both as rootView and as tvTag, so both fields refer to one view and no child lookup is needed.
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

public final class ItemDramaDetailFlowTagBinding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView tvTag;

  @NonNull
  public static ItemDramaDetailFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaDetailFlowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_drama_detail_flow_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RegularTextView getRoot() {
    return rootView;
  }

  private ItemDramaDetailFlowTagBinding(@NonNull RegularTextView rootView,
      @NonNull RegularTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemDramaDetailFlowTagBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root, reported as NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RegularTextView.
    RegularTextView tvTag = (RegularTextView) rootView;

    return new ItemDramaDetailFlowTagBinding((RegularTextView) rootView, tvTag);
  }
}
