/*
 * Exposes the views of the dialog_play_page_more layout through final, non-null fields, so callers
 * can reach the nine children without their own id lookups. Control runs inflate → bind → private
 * constructor. The two inflate overloads differ only in whether a parent is supplied for layout
 * params and attachment. bind verifies each child in the order the fields are declared. A missing
 * child ends binding with a NullPointerException whose message carries that child's resource name.
 * The root is kept privately and reached only through getRoot.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogPlayPageMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMediaRoute;

  @NonNull
  public final BoldTextView tvFeedback;

  /**
   * Despite the tv prefix, this field is typed as plain View. Its lookup therefore accepts
   * whatever class of view carries the tvMediaRoute id.
   */
  @NonNull
  public final View tvMediaRoute;

  @NonNull
  public final BoldTextView tvMediaRouteTitle;

  /**
   * viewMiddleLine, viewMiddleLine1 and viewStatus are likewise plain View fields, bound only by
   * id.
   */
  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewMiddleLine1;

  @NonNull
  public final View viewStatus;

  private DialogPlayPageMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llMediaRoute, @NonNull BoldTextView tvFeedback,
      @NonNull View tvMediaRoute, @NonNull BoldTextView tvMediaRouteTitle,
      @NonNull View viewMiddleLine, @NonNull View viewMiddleLine1, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llFeedback = llFeedback;
    this.llMediaRoute = llMediaRoute;
    this.tvFeedback = tvFeedback;
    this.tvMediaRoute = tvMediaRoute;
    this.tvMediaRouteTitle = tvMediaRouteTitle;
    this.viewMiddleLine = viewMiddleLine;
    this.viewMiddleLine1 = viewMiddleLine1;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the root passed to bind, of which clContent is a descendant.
    return rootView;
  }

  @NonNull
  public static DialogPlayPageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the overload below with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayPageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the inflated root. Attaching is decided by the
    // flag below, so the inflater is told not to attach.
    View root = inflater.inflate(R.layout.dialog_play_page_more, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. A null parent here raises NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayPageMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking from this label bypasses the return, so the lines after the block serve only as the
    // failure path.
    missingId: {
      // Lookups are searched beneath rootView, in the same order as the fields. The first null
      // ends the search.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llMediaRoute;
      LinearLayout llMediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (llMediaRoute == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      BoldTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMediaRoute;
      // Typed as View, this lookup succeeds for any view class carrying the id.
      View tvMediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaRoute == null) {
        break missingId;
      }

      id = R.id.tvMediaRouteTitle;
      BoldTextView tvMediaRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaRouteTitle == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine1;
      View viewMiddleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine1 == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // All nine children were found. The root must still be a ConstraintLayout, or this cast
      // throws.
      return new DialogPlayPageMoreBinding((ConstraintLayout) rootView, clContent, llFeedback,
          llMediaRoute, tvFeedback, tvMediaRoute, tvMediaRouteTitle, viewMiddleLine,
          viewMiddleLine1, viewStatus);
    }
    // For example, if every view through viewMiddleLine resolves but viewMiddleLine1 does not, id
    // still holds viewMiddleLine1, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
