/*
 * Holds typed references to the views of the dialog_decision layout: a title, a content text, two
 * buttons and two plain spacer views. Both inflate overloads create the layout and pass its root
 * to bind. bind can also be called on a root that is already inflated. bind looks up each required
 * child by ID and stores them in final fields, so callers can read them directly and reach the
 * container through getRoot.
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

public final class DialogDecisionBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout whose root has another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView ddBtnEnd;

  @NonNull
  public final BoldTextView ddBtnStart;

  @NonNull
  public final RegularTextView ddTvContent;

  @NonNull
  public final BoldTextView ddTvTitle;

  @NonNull
  public final View spaceH;

  @NonNull
  public final View spaceMiddle;

  private DialogDecisionBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView ddBtnEnd,
      @NonNull BoldTextView ddBtnStart, @NonNull RegularTextView ddTvContent,
      @NonNull BoldTextView ddTvTitle, @NonNull View spaceH, @NonNull View spaceMiddle) {
    this.rootView = rootView;
    this.ddBtnEnd = ddBtnEnd;
    this.ddBtnStart = ddBtnStart;
    this.ddTvContent = ddTvContent;
    this.ddTvTitle = ddTvTitle;
    this.spaceH = spaceH;
    this.spaceMiddle = spaceMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params for the root. When
    // attachToParent is true the root is added on the next lines, so parent must then be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecisionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so it still names the failed view after the break. For
      // example, if dd_btn_end is found but dd_btn_start is not, the exception names dd_btn_start
      // and the later views are never looked up.
      id = R.id.dd_btn_end;
      BoldTextView ddBtnEnd = ViewBindings.findChildViewById(rootView, id);
      if (ddBtnEnd == null) {
        break missingId;
      }

      id = R.id.dd_btn_start;
      BoldTextView ddBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (ddBtnStart == null) {
        break missingId;
      }

      id = R.id.dd_tv_content;
      RegularTextView ddTvContent = ViewBindings.findChildViewById(rootView, id);
      if (ddTvContent == null) {
        break missingId;
      }

      id = R.id.dd_tv_title;
      BoldTextView ddTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ddTvTitle == null) {
        break missingId;
      }

      id = R.id.space_h;
      View spaceH = ViewBindings.findChildViewById(rootView, id);
      if (spaceH == null) {
        break missingId;
      }

      id = R.id.space_middle;
      View spaceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (spaceMiddle == null) {
        break missingId;
      }

      return new DialogDecisionBinding((ConstraintLayout) rootView, ddBtnEnd, ddBtnStart,
          ddTvContent, ddTvTitle, spaceH, spaceMiddle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
