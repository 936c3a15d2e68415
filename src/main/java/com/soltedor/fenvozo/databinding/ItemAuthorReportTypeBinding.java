/*
 * Binds the item_author_report_type layout, whose root ConstraintLayout holds a state image and a
 * content text view, to typed fields. inflate builds the tree and defers to bind, which looks up
 * both children, and the private constructor only runs once both are found.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemAuthorReportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReportState;

  @NonNull
  public final RegularTextView tvReportContent;

  @NonNull
  public static ItemAuthorReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_author_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemAuthorReportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReportState, @NonNull RegularTextView tvReportContent) {
    this.rootView = rootView;
    this.ivReportState = ivReportState;
    this.tvReportContent = tvReportContent;
  }

  @NonNull
  public static ItemAuthorReportTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivReportState;
      AppCompatImageView ivReportState = ViewBindings.findChildViewById(rootView, id);
      if (ivReportState == null) {
        break missingId;
      }

      id = R.id.tvReportContent;
      RegularTextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after all children were found.
      return new ItemAuthorReportTypeBinding((ConstraintLayout) rootView, ivReportState,
          tvReportContent);
    }
    // id still holds the id of the first lookup that returned null, for example ivReportState if
    // the image is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
