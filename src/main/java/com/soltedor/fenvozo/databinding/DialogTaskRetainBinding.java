/*
 * Inflates the dialog_task_retain layout and keeps typed references to its root and three child
 * views, so callers need no id lookups of their own. Both inflate overloads end in bind. bind
 * resolves each required id in a fixed order and calls the private constructor only after all
 * three are found, so every instance holds non-null views.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogTaskRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRetain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BoldTextView tvClaim;

  private DialogTaskRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRetain, @NonNull ImageView ivClose,
      @NonNull BoldTextView tvClaim) {
    this.rootView = rootView;
    this.clRetain = clRetain;
    this.ivClose = ivClose;
    this.tvClaim = tvClaim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params. The
    // addView below does any attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRetainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.clRetain;
      ConstraintLayout clRetain = ViewBindings.findChildViewById(rootView, id);
      if (clRetain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      BoldTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogTaskRetainBinding((ConstraintLayout) rootView, clRetain, ivClose, tvClaim);
    }
    // Reached only through a break. If clRetain and tvClaim were both absent, the message names
    // only clRetain's resource, because lookup stops at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
