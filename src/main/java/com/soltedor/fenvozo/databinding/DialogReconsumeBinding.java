/*
 * Holds typed references to the four text views of the dialog_reconsume layout, with a
 * ConstraintLayout as root. Inflating goes through bind, which checks every required child in
 * turn. It either returns a fully populated holder or throws a NullPointerException naming the
 * first id it could not find.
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

public final class DialogReconsumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final BoldTextView tvFirst;

  @NonNull
  public final RegularTextView tvSecond;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogReconsumeBinding(@NonNull ConstraintLayout rootView, @NonNull RegularTextView tvDesc,
      @NonNull BoldTextView tvFirst, @NonNull RegularTextView tvSecond,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReconsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to it, and the
    // explicit addView afterwards attaches the view only on request.
    View root = inflater.inflate(R.layout.dialog_reconsume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReconsumeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block is the only path to the error code after it. id always holds the id
    // that failed, because it is assigned before each lookup.
    missingId: {
      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      BoldTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      RegularTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A view tree with another root type
      // passed to bind fails here with ClassCastException, after all children were found.
      return new DialogReconsumeBinding((ConstraintLayout) rootView, tvDesc, tvFirst, tvSecond,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
