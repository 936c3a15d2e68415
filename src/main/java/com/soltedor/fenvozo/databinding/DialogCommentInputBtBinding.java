/*
 * Inflates the dialog_comment_input_bt layout and binds five required views under its
 * ConstraintLayout root: a nested ConstraintLayout, an EditText, an ImageView and two plain views.
 * Callers go through either inflate overload or straight to bind. bind checks the five IDs in turn
 * before the private constructor runs. The root given to bind must itself be a ConstraintLayout,
 * because it is cast just before construction.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class DialogCommentInputBtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.clInput below the root. It is a separate field from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vInputBg;

  private DialogCommentInputBtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull EditText etComment, @NonNull ImageView ivSend,
      @NonNull View vBg, @NonNull View vInputBg) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.vBg = vBg;
    this.vInputBg = vInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment_input_bt, parent, false);
    // When attachToParent is true, addView adds the root as the parent's last child. A null parent
    // in that case throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBtBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.etComment;
      // The declared type fixes the generic return type of findChildViewById. A view with this ID
      // that is not an EditText throws ClassCastException here instead of being reported as
      // missing.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vInputBg;
      View vInputBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputBg == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new DialogCommentInputBtBinding((ConstraintLayout) rootView, clInput, etComment, ivSend,
          vBg, vInputBg);
    }
    // For example, if ivSend is missing, the resource name for R.id.ivSend is appended to the
    // fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
