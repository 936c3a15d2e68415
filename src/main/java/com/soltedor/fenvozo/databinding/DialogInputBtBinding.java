/*
 * Gives typed access to the views of the dialog_input_bt layout. Both inflate overloads build the
 * view tree and hand its root to bind, which fetches seven children by id in a fixed order and
 * calls the private constructor only when every lookup succeeds. bind also works on a tree
 * inflated elsewhere, and the object it returns keeps final references to that one tree.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogInputBtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btPadding;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final View topPadding;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final RegularTextView tvInputNum;

  @NonNull
  public final RegularTextView tvInputTitle;

  @NonNull
  public final View vInputBg;

  private DialogInputBtBinding(@NonNull ConstraintLayout rootView, @NonNull View btPadding,
      @NonNull EditText etInput, @NonNull View topPadding, @NonNull BoldTextView tvConfirm,
      @NonNull RegularTextView tvInputNum, @NonNull RegularTextView tvInputTitle,
      @NonNull View vInputBg) {
    this.rootView = rootView;
    this.btPadding = btPadding;
    this.etInput = etInput;
    this.topPadding = topPadding;
    this.tvConfirm = tvConfirm;
    this.tvInputNum = tvInputNum;
    this.tvInputTitle = tvInputTitle;
    this.vInputBg = vInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root view gets no layout params from its XML;
    // whatever container later receives it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here in every case, so parent only supplies layout params and attaching
    // happens in the explicit addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_input_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBtBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup either assigns and continues or breaks out of this labeled block. If tvConfirm
    // is absent, the first three lookups succeed, id stays at R.id.tvConfirm, the last three are
    // skipped, and the exception names tvConfirm.
    missingId: {
      id = R.id.btPadding;
      View btPadding = ViewBindings.findChildViewById(rootView, id);
      if (btPadding == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.topPadding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      RegularTextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      RegularTextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.vInputBg;
      View vInputBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputBg == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogInputBtBinding((ConstraintLayout) rootView, btPadding, etInput, topPadding,
          tvConfirm, tvInputNum, tvInputTitle, vInputBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
