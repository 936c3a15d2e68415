/*
 * Binds the dialog_delete layout: a bold cancel text plus regular-weight title, content and remove
 * texts inside a ConstraintLayout root. Both inflate overloads end in bind. bind looks up the four
 * children by ID in order and either builds the binding or throws for the first one missing.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvCancel is a BoldTextView here, while tvContent, tvRemove and tvTitle are RegularTextViews.
   * bind requires exactly these classes or subclasses for the views with those IDs.
   */
  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvRemove;

  @NonNull
  public final RegularTextView tvTitle;

  private DialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView tvCancel,
      @NonNull RegularTextView tvContent, @NonNull RegularTextView tvRemove,
      @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The IDs tvCancel, tvRemove and tvTitle are shared with other dialog layouts, with
      // different view classes in some of them. Binding another layout's root here can therefore
      // fail on the typed assignment with ClassCastException, not only on a missing view.
      id = R.id.tvCancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      RegularTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, in the order tvCancel, tvContent, tvRemove,
      // tvTitle.
      return new DialogDeleteBinding((ConstraintLayout) rootView, tvCancel, tvContent, tvRemove,
          tvTitle);
    }
    // The message uses the resource name of the first missing ID. For example, if only tvRemove is
    // absent, it names tvRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
