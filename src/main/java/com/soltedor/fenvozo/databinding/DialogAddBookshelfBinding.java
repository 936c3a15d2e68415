/*
 * Holds the three views of the dialog_add_bookshelf layout: a cancel text, an OK text and a title.
 * Creation always ends in bind, which looks each one up by id and builds the instance only when
 * all three exist. Callers then attach listeners or text through the fields and show getRoot.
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

public final class DialogAddBookshelfBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout when building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvCancel;

  @NonNull
  public final BoldTextView tvOK;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogAddBookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView tvCancel, @NonNull BoldTextView tvOK, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_add_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBookshelfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      RegularTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      BoldTextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after tvCancel, tvOK and tvTitle were all found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogAddBookshelfBinding((ConstraintLayout) rootView, tvCancel, tvOK, tvTitle);
    }
    // The message names only the first absent id in lookup order, for example tvCancel even if
    // tvOK is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
