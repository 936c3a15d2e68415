/*
 * Inflates the dialog_help_restore layout, whose root is a LinearLayout, and binds four text views
 * to public fields. Either inflate overload ends in bind, which finds the four views by id in a
 * fixed order and constructs the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogHelpRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView tvFeedback;

  @NonNull
  public final RegularTextView tvHelpRestoreSubTitle;

  @NonNull
  public final BoldTextView tvHelpRestoreTitle;

  @NonNull
  public final BoldTextView tvRestore;

  private DialogHelpRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView tvFeedback, @NonNull RegularTextView tvHelpRestoreSubTitle,
      @NonNull BoldTextView tvHelpRestoreTitle, @NonNull BoldTextView tvRestore) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvHelpRestoreSubTitle = tvHelpRestoreSubTitle;
    this.tvHelpRestoreTitle = tvHelpRestoreTitle;
    this.tvRestore = tvRestore;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root even when a parent is passed;
    // the parent still supplies layout params, and attachment, if requested, is done by addView
    // with a required non-null parent.
    View root = inflater.inflate(R.layout.dialog_help_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpRestoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null; with several views absent, only the earliest in this order,
    // starting with tvFeedback, is reported.
    missingId: {
      id = R.id.tvFeedback;
      BoldTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHelpRestoreSubTitle;
      RegularTextView tvHelpRestoreSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpRestoreSubTitle == null) {
        break missingId;
      }

      id = R.id.tvHelpRestoreTitle;
      BoldTextView tvHelpRestoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpRestoreTitle == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      BoldTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings here, this cast requires the layout root to be a
      // LinearLayout.
      return new DialogHelpRestoreBinding((LinearLayout) rootView, tvFeedback, tvHelpRestoreSubTitle,
          tvHelpRestoreTitle, tvRestore);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
