/*
 * Inflates the dialog_feedback layout and binds its root ConstraintLayout plus six children, among
 * them a RecyclerView and a plain View, to public final fields. Callers get an instance from
 * either inflate overload or from bind on an already inflated view. In every path bind looks up
 * the children in a fixed order and builds the holder only when all six exist; otherwise it
 * throws, naming the first absent id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView ryFeedback;

  @NonNull
  public final RegularTextView tvFeedbackTips;

  @NonNull
  public final BoldTextView tvFeedbackTo;

  @NonNull
  public final BoldTextView tvSubmit;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View viewIndicator;

  private DialogFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView ryFeedback, @NonNull RegularTextView tvFeedbackTips,
      @NonNull BoldTextView tvFeedbackTo, @NonNull BoldTextView tvSubmit,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ryFeedback = ryFeedback;
    this.tvFeedbackTips = tvFeedbackTips;
    this.tvFeedbackTo = tvFeedbackTo;
    this.tvSubmit = tvSubmit;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching here keeps the returned view the layout root;
    // addView then runs only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result jumps past the constructor call to the throw, with id left at the view that
    // was not found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ryFeedback;
      RecyclerView ryFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ryFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTips;
      RegularTextView tvFeedbackTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTips == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTo;
      BoldTextView tvFeedbackTo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new DialogFeedbackBinding((ConstraintLayout) rootView, ivClose, ryFeedback,
          tvFeedbackTips, tvFeedbackTo, tvSubmit, viewIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
