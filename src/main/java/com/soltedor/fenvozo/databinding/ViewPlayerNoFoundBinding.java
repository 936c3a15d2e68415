/*
 * Wraps the view_player_no_found layout, holding typed references to its ConstraintLayout root, a
 * plain ImageView and two text views from the app's widget package. Either inflate overload ends
 * in bind, which resolves ivNoFound, tvNoFoundContent and tvNoFoundTitle in that order and builds
 * the instance only if all three exist; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewPlayerNoFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the framework ImageView, unlike the AppCompatImageView fields in the other player
   * bindings here.
   */
  @NonNull
  public final ImageView ivNoFound;

  @NonNull
  public final RegularTextView tvNoFoundContent;

  @NonNull
  public final BoldTextView tvNoFoundTitle;

  private ViewPlayerNoFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoFound, @NonNull RegularTextView tvNoFoundContent,
      @NonNull BoldTextView tvNoFoundTitle) {
    this.rootView = rootView;
    this.ivNoFound = ivNoFound;
    this.tvNoFoundContent = tvNoFoundContent;
    this.tvNoFoundTitle = tvNoFoundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerNoFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerNoFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.view_player_no_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerNoFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNoFound;
      ImageView ivNoFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFound == null) {
        break missingId;
      }

      id = R.id.tvNoFoundContent;
      RegularTextView tvNoFoundContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFoundContent == null) {
        break missingId;
      }

      id = R.id.tvNoFoundTitle;
      BoldTextView tvNoFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFoundTitle == null) {
        break missingId;
      }

      return new ViewPlayerNoFoundBinding((ConstraintLayout) rootView, ivNoFound, tvNoFoundContent,
          tvNoFoundTitle);
    }
    // getResourceName gives the full name in package:type/entry form; for a missing
    // tvNoFoundTitle, the message ends in :id/tvNoFoundTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
