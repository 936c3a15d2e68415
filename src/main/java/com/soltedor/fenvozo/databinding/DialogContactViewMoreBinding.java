/*
 * Inflates the dialog_contact_view_more layout and gives typed access to a plain View, two
 * AppCompatImageViews and a RegularTextView under a ConstraintLayout root. Control runs from
 * either inflate overload into bind. bind finds all four children by ID before calling the private
 * constructor, and there is no other way to get an instance.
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

public final class DialogContactViewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class under this ID passes the lookup without a type
   * failure.
   */
  @NonNull
  public final View infoArea;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final RegularTextView tvInfo;

  private DialogContactViewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View infoArea, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCopy, @NonNull RegularTextView tvInfo) {
    this.rootView = rootView;
    this.infoArea = infoArea;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller decides where the root goes and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only resolves layout attributes here. Adding the root to it is done by
    // the check below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contact_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactViewMoreBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Four lookups run in the order infoArea, ivClose, ivCopy, tvInfo. If only tvInfo is absent,
    // the first three succeed, id ends as R.id.tvInfo, and the error names tvInfo.
    missingId: {
      id = R.id.infoArea;
      View infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      RegularTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DialogContactViewMoreBinding((ConstraintLayout) rootView, infoArea, ivClose,
          ivCopy, tvInfo);
    }
    // Turns the failed ID back into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
