/*
 * Binds the ad H5 task-state item: the root ConstraintLayout serves as clGroup, and bind looks up
 * the position text and a line view beneath it. Both inflate overloads end in bind, and any
 * missing child aborts with a NullPointerException that names it.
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

public final class ItemAdH5TaskStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final BoldTextView tvPos;

  @NonNull
  public final View vLine;

  private ItemAdH5TaskStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull BoldTextView tvPos, @NonNull View vLine) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.tvPos = tvPos;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdH5TaskStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdH5TaskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ad_h5_task_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdH5TaskStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a wrong root type fails with ClassCastException before any
      // lookup; clGroup is the same object that getRoot returns.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.tvPos;
      BoldTextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // vLine is typed as plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemAdH5TaskStateBinding((ConstraintLayout) rootView, clGroup, tvPos, vLine);
    }
    // Entered only through a break. For example, tvPos found but vLine absent leaves id =
    // R.id.vLine, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
