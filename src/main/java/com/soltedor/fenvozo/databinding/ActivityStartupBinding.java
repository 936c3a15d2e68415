/*
 * Holds the views of the activity_startup layout under a ConstraintLayout root: an ImageView,
 * ivLogo, and three RegularTextView fields, tvInto, tvRequest and tvVersion. bind looks them up in
 * that order and builds the binding only if all four are present. The inflate overloads inflate
 * the layout and defer to bind.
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

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RegularTextView tvInto;

  @NonNull
  public final RegularTextView tvRequest;

  @NonNull
  public final RegularTextView tvVersion;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ActivityStartupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RegularTextView tvInto, @NonNull RegularTextView tvRequest,
      @NonNull RegularTextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvInto = tvInto;
    this.tvRequest = tvRequest;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, reaches bind; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at the failing view's id, so the exception below
    // reports only the first missing view, not every one.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvInto;
      RegularTextView tvInto = ViewBindings.findChildViewById(rootView, id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      RegularTextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      RegularTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityStartupBinding((ConstraintLayout) rootView, ivLogo, tvInto, tvRequest,
          tvVersion);
    }
    // getResourceName gives a readable name for the int id; for example, a layout missing
    // tvRequest produces a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
