/*
 * Gives typed access to the dialog_product_error layout: a plain infoArea view, close and copy
 * image views, three regular text views for info and error text, and a bold title. A caller
 * inflates through one of the inflate methods, or calls bind on an existing root. bind finds each
 * child by id in order and constructs the binding only once all seven are present. Otherwise it
 * throws, naming the first missing id.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogProductErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view class under the infoArea id satisfies the lookup.
   */
  @NonNull
  public final View infoArea;

  /**
   * ivClose and ivCopy are typed AppCompatImageView. A view of another class under either id
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final RegularTextView tvErrorContent;

  @NonNull
  public final RegularTextView tvErrorTitle;

  @NonNull
  public final RegularTextView tvInfo;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogProductErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View infoArea,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCopy,
      @NonNull RegularTextView tvErrorContent, @NonNull RegularTextView tvErrorTitle,
      @NonNull RegularTextView tvInfo, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.infoArea = infoArea;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.tvErrorContent = tvErrorContent;
    this.tvErrorTitle = tvErrorTitle;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view given to bind.
    return rootView;
  }

  @NonNull
  public static DialogProductErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params without attaching. The
    // attach, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_product_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.infoArea;
      View infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvErrorContent;
      RegularTextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      RegularTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      RegularTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast to ConstraintLayout throws
      // ClassCastException for a root of any other class.
      return new DialogProductErrorBinding((ConstraintLayout) rootView, infoArea, ivClose, ivCopy,
          tvErrorContent, tvErrorTitle, tvInfo, tvTitle);
    }
    // For example, if ivCopy is missing, the block exits right after its lookup, so tvErrorContent
    // and later ids are never checked and the message names ivCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
