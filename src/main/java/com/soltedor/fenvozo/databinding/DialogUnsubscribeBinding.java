/*
 * Inflates the dialog_unsubscribe layout and binds its ConstraintLayout root plus three text
 * views: a confirm action, a name and a title. The inflate overloads create the views and pass
 * them to bind. bind checks each required id and builds the binding only when none is missing.
 * Callers reach the root through getRoot and the children through the public final fields.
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

public final class DialogUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvConfirmUnsubscribe;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvConfirmUnsubscribe, @NonNull RegularTextView tvName,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirmUnsubscribe = tvConfirmUnsubscribe;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent; no layout params from a container are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The addView call below does
    // that, which keeps the returned root equal to the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsubscribeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvConfirmUnsubscribe;
      // tvConfirmUnsubscribe and tvTitle share the BoldTextView type while tvName is a
      // RegularTextView. Each assignment casts, so a type swap in the layout throws
      // ClassCastException before the null check.
      BoldTextView tvConfirmUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all three views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogUnsubscribeBinding((ConstraintLayout) rootView, tvConfirmUnsubscribe, tvName,
          tvTitle);
    }
    // The exception carries the resource name of the first missing id, tvConfirmUnsubscribe being
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
