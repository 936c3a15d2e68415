/*
 * Wraps the dialog_pip_permission layout, exposing eight child views as final fields: five text
 * views and three plain View fields. The inflate overloads produce the root and delegate to bind,
 * which checks the children in a fixed sequence. The first missing child aborts binding with an
 * exception naming its id, so no partly filled binding is ever returned. The root must be a
 * ConstraintLayout, because bind casts it before calling the private constructor.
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

public final class DialogPipPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvCancel;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvContent1;

  @NonNull
  public final BoldTextView tvOK;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * vBg, vBtPadding and vTopPadding are typed as plain View, so their lookups can fail only on
   * absence and never on the class of the view found.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vTopPadding;

  private DialogPipPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView tvCancel, @NonNull RegularTextView tvContent,
      @NonNull RegularTextView tvContent1, @NonNull BoldTextView tvOK,
      @NonNull BoldTextView tvTitle, @NonNull View vBg, @NonNull View vBtPadding,
      @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBtPadding = vBtPadding;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogPipPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; callers that need layout params from a container should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPipPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching happens below, when
    // requested.
    View root = inflater.inflate(R.layout.dialog_pip_permission, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPipPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom in this block. For example, if both tvTitle and vBg are absent,
    // binding stops at tvTitle and the message names tvTitle, because vBg is never searched for.
    missingId: {
      id = R.id.tvCancel;
      RegularTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      RegularTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvOK;
      // findChildViewById is generic, so the result is checked against BoldTextView on assignment.
      // A view of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      BoldTextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast to ConstraintLayout throws if the root
      // has a different class.
      return new DialogPipPermissionBinding((ConstraintLayout) rootView, tvCancel, tvContent,
          tvContent1, tvOK, tvTitle, vBg, vBtPadding, vTopPadding);
    }
    // Converts the numeric id left from the failed lookup into its readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
