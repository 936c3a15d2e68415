/*
 * Holds typed references to the views of the item_author_report_info layout so a report entry can
 * be filled without repeated id lookups. An instance comes from inflate, which builds the view
 * tree and hands it to bind, or from bind alone when the tree already exists. bind resolves every
 * child once, and the constructor stores them in final fields, so each reference stays fixed for
 * the life of the binding.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemAuthorReportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final RegularTextView tvReportContent;

  @NonNull
  public final RegularTextView tvReportTips;

  @NonNull
  public final RegularTextView tvReportTitle;

  @NonNull
  public final RegularTextView tvTicketNo;

  @NonNull
  public static ItemAuthorReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new root, and bind needs the root; attaching is done by hand below, and
    // parent must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_author_report_info, parent, false);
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

  private ItemAuthorReportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCopy, @NonNull RegularTextView tvReportContent,
      @NonNull RegularTextView tvReportTips, @NonNull RegularTextView tvReportTitle,
      @NonNull RegularTextView tvTicketNo) {
    this.rootView = rootView;
    this.clCopy = clCopy;
    this.tvReportContent = tvReportContent;
    this.tvReportTips = tvReportTips;
    this.tvReportTitle = tvReportTitle;
    this.tvTicketNo = tvTicketNo;
  }

  @NonNull
  public static ItemAuthorReportInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on a break id names the first view that was not
    // found; lookups run in this order and only the first absent one is reported.
    missingId: {
      id = R.id.clCopy;
      ConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
      if (clCopy == null) {
        break missingId;
      }

      id = R.id.tvReportContent;
      RegularTextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.tvReportTips;
      RegularTextView tvReportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTips == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      RegularTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvTicketNo;
      RegularTextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      return new ItemAuthorReportInfoBinding((ConstraintLayout) rootView, clCopy, tvReportContent,
          tvReportTips, tvReportTitle, tvTicketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
