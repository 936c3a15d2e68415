/*
 * Binds the item_choice_time_list layout to a holder with the root, tvContent and tvTips. bind
 * casts the root to ConstraintLayout up front, then looks up the two text views beneath it. The
 * first missing one ends the search with a NullPointerException naming its id. On success the new
 * instance's rootView and clGroup fields are the same object.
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

public final class ItemChoiceTimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, so a change made through either reference affects
   * the one root view.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvTips;

  private ItemChoiceTimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull RegularTextView tvContent,
      @NonNull RegularTextView tvTips) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only through addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choice_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceTimeListBinding bind(@NonNull View rootView) {
    // The root layout itself serves as clGroup; stops at the first missing child view.
    ConstraintLayout clGroup = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      RegularTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemChoiceTimeListBinding((ConstraintLayout) rootView, clGroup, tvContent, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
