/*
 * Wraps the item_choice_collection_list layout: inflate creates the view tree and hands its root
 * to bind. bind finds ivSelected, tvInfoBg and tvInfoName under that root, in that order, and
 * stores them with the root in a new instance. A lookup that returns null ends the search and
 * raises a NullPointerException naming that id, so an instance always holds three non-null
 * children.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemChoiceCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final RegularTextView tvInfoBg;

  @NonNull
  public final RegularTextView tvInfoName;

  private ItemChoiceCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull RegularTextView tvInfoBg,
      @NonNull RegularTextView tvInfoName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvInfoBg = tvInfoBg;
    this.tvInfoName = tvInfoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root use the parent's layout params, while
    // attaching is left to attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_choice_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceCollectionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Setting id before every lookup keeps it equal to the view being sought, so a break reports
      // exactly that view; if only tvInfoName is absent, the message names tvInfoName.
      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvInfoBg;
      RegularTextView tvInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBg == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      RegularTextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException after all three lookups succeed.
      return new ItemChoiceCollectionListBinding((ConstraintLayout) rootView, ivSelected, tvInfoBg,
          tvInfoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
