/*
 * Binds view_snack_toast, a ConstraintLayout root with an icon ImageView and a RegularTextView for
 * the message. Either inflate overload ends in bind, which looks up the icon first and then the
 * message by id. Construction happens only when both lookups return a view; otherwise the
 * exception names the first id that failed.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewSnackToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RegularTextView tvMessage;

  private ViewSnackToastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RegularTextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is a separate
    // step, so the binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_snack_toast, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackToastBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups sets which id is reported. If ivIcon is found but tvMessage is not,
    // id equals R.id.tvMessage at the break, and that name goes into the message.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      RegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Both views are non-null here; the root cast throws ClassCastException if the root element
      // is not a ConstraintLayout.
      return new ViewSnackToastBinding((ConstraintLayout) rootView, ivIcon, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
