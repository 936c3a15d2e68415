/*
 * Inflates the dialog_vip_help layout and binds its root and five child views to final fields: a
 * content container, a close image, a confirm text, a title and a description text. The inflate
 * overloads create the views and defer to bind, which checks every required id before the private
 * constructor stores them. Any missing id stops binding with an exception naming that id, so a
 * constructed instance always holds all five views.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogVipHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BoldTextView tvGotIt;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final RegularTextView tvVipDes;

  private DialogVipHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull BoldTextView tvGotIt, @NonNull BoldTextView tvTitle,
      @NonNull RegularTextView tvVipDes) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
    this.tvVipDes = tvVipDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching; the caller must
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; a non-null parent here only supplies
    // layout params. The addView below attaches it when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_vip_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_content;
      // The layout's cl_content id backs the clContent field; it is checked first, so its absence
      // is reported ahead of any other missing view.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      BoldTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipDes;
      RegularTextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new DialogVipHelpBinding((ConstraintLayout) rootView, clContent, ivClose, tvGotIt,
          tvTitle, tvVipDes);
    }
    // id still holds the value that failed, so a layout lacking both tvGotIt and tvVipDes reports
    // only tvGotIt, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
