/*
 * Binds the view tree inflated from R.layout.activity_server_update, exposing its five required
 * children as final, non-null fields and its ConstraintLayout root through getRoot. Both inflate
 * methods end in bind, which throws naming the first absent child ID rather than returning a
 * partial binding.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ActivityServerUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvTryLater;

  /**
   * Typed as a plain View, so callers get only View methods on it; bind finds it under the ID
   * v_top, not a camel-case ID like the other fields.
   */
  @NonNull
  public final View vTop;

  private ActivityServerUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scroll, @NonNull RegularTextView tvContent,
      @NonNull BoldTextView tvTitle, @NonNull BoldTextView tvTryLater, @NonNull View vTop) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTryLater = tvTryLater;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so parent only lends layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_server_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a missing child still throws after the root has been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityServerUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // A failed lookup breaks out here past the return, leaving id at the ID that was not found.
    missingId: {
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryLater;
      BoldTextView tvTryLater = ViewBindings.findChildViewById(rootView, id);
      if (tvTryLater == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityServerUpdateBinding((ConstraintLayout) rootView, scroll, tvContent,
          tvTitle, tvTryLater, vTop);
    }
    // A tree missing both scroll and tvTitle reports only scroll, because scroll is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
