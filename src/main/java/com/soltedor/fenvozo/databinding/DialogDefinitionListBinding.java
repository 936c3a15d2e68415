/*
 * Binds the dialog_definition_list layout: an inner ConstraintLayout, a RecyclerView, a bold title
 * and a plain view named viewEmpty. inflate creates the layout and hands its root to bind. bind
 * resolves the four children in a fixed order and stops at the first one it cannot find. The
 * object only holds references; it never sets an adapter or changes visibility.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogDefinitionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent is a nested child looked up by ID, separate from the rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rcvDataList;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewEmpty;

  private DialogDefinitionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rcvDataList,
      @NonNull BoldTextView tvTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rcvDataList = rcvDataList;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefinitionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefinitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attachToParent true adds it to parent below,
    // which then must not be null.
    View root = inflater.inflate(R.layout.dialog_definition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefinitionListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order clContent, rcvDataList, tvTitle, viewEmpty. When several views
      // are missing, only the first in that order is reported.
      id = R.id.clContent;
      // If a view with this ID exists but is not a ConstraintLayout, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rcvDataList;
      RecyclerView rcvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDataList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new DialogDefinitionListBinding((ConstraintLayout) rootView, clContent, rcvDataList,
          tvTitle, viewEmpty);
    }
    // id still holds the ID whose lookup returned null, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
