/*
 * Binds the item_video_choice_speeds layout to typed fields: its ConstraintLayout root, a
 * RegularTextView title and a plain View. Both inflate overloads build the layout and end in bind,
 * which resolves each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Fields are final and set once, so every instance comes from inflate or
 * bind.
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

public final class ItemVideoChoiceSpeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final View vTopPadding;

  private ItemVideoChoiceSpeedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView tvTitle, @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChoiceSpeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChoiceSpeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by hand
    // below, so attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.item_video_choice_speeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChoiceSpeedsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the child that failed and
    // skips the lookups after it.
    missingId: {
      id = R.id.tv_title;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top_padding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other View raises ClassCastException
      // here.
      return new ItemVideoChoiceSpeedsBinding((ConstraintLayout) rootView, tvTitle, vTopPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
