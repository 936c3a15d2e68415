/*
 * Binds the item_choice_tag_list layout, whose root is a ConstraintLayout holding one
 * TagPageFlowLayout. inflate builds the tree, and bind looks up tagFlow below the root. If tagFlow
 * is absent, a NullPointerException names its id; otherwise a new instance keeps the root and that
 * view.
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
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagPageFlowLayout;

public final class ItemChoiceTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagPageFlowLayout tagFlow;

  private ItemChoiceTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagPageFlowLayout tagFlow) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it gains the root only when attachToParent is true,
    // and then it must be non-null.
    View root = inflater.inflate(R.layout.item_choice_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceTagListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tagFlow;
      // The result type is inferred from the variable, so a view with this id that is not a
      // TagPageFlowLayout fails with ClassCastException rather than returning null.
      TagPageFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      return new ItemChoiceTagListBinding((ConstraintLayout) rootView, tagFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
