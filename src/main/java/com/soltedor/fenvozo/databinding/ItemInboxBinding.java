/*
 * Holds typed references to the views in the item_inbox layout. inflate builds the view tree from
 * that layout and passes it to bind. bind finds each of the twelve required views under the root
 * and passes them, with the root cast to ConstraintLayout, to the private constructor. A missing
 * view stops binding with a NullPointerException naming the first absent id, so a returned binding
 * has every field set and final.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.ExpandableTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemInboxBinding implements ViewBinding {
  /**
   * Unlike the public fields, this is not looked up: it is the view given to bind, cast to
   * ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast. The same holds for
   * vBg, vBtPadding, vLine and vRedPoint.
   */
  @NonNull
  public final View btLine;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final ImageView ivViewMore;

  @NonNull
  public final RegularTextView oneLineTitle;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final RegularTextView tvTimeTitle;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvViewMore;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vRedPoint;

  private ItemInboxBinding(@NonNull ConstraintLayout rootView, @NonNull View btLine,
      @NonNull AppCompatImageView ivBanner, @NonNull ImageView ivViewMore,
      @NonNull RegularTextView oneLineTitle, @NonNull ExpandableTextView tvContent,
      @NonNull RegularTextView tvTimeTitle, @NonNull RegularTextView tvTitle,
      @NonNull RegularTextView tvViewMore, @NonNull View vBg, @NonNull View vBtPadding,
      @NonNull View vLine, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.btLine = btLine;
    this.ivBanner = ivBanner;
    this.ivViewMore = ivViewMore;
    this.oneLineTitle = oneLineTitle;
    this.tvContent = tvContent;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
    this.vBg = vBg;
    this.vBtPadding = vBtPadding;
    this.vLine = vLine;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no LayoutParams built from its
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by hand below. A true attachToParent
    // therefore needs a non-null parent to call addView on.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Views are checked in this order, and id holds the last one tried. The reported view is
    // therefore the first missing one in this sequence.
    missingId: {
      id = R.id.btLine;
      View btLine = ViewBindings.findChildViewById(rootView, id);
      if (btLine == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivViewMore;
      ImageView ivViewMore = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMore == null) {
        break missingId;
      }

      id = R.id.oneLineTitle;
      RegularTextView oneLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneLineTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // findChildViewById is generic, so the cast to ExpandableTextView happens at this
      // assignment. A view of another type with this id throws ClassCastException here, not the
      // NullPointerException below.
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      RegularTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      RegularTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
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

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vRedPoint;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. A root that is not a
      // ConstraintLayout fails on this cast.
      return new ItemInboxBinding((ConstraintLayout) rootView, btLine, ivBanner, ivViewMore,
          oneLineTitle, tvContent, tvTimeTitle, tvTitle, tvViewMore, vBg, vBtPadding, vLine,
          vRedPoint);
    }
    // For example, if vLine is the first view not found, the message names <package>:id/vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
