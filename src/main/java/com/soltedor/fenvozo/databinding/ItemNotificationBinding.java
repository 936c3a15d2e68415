/*
 * Wraps the item_notification layout in an object holding eleven typed child views plus the root.
 * Both inflate overloads build the tree and hand its root to bind. bind resolves each child by id
 * in a fixed order and constructs the binding only after all of them are found. The first id that
 * is absent stops the lookups and becomes a NullPointerException naming that resource, so a caller
 * gets either a fully populated binding or an exception.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.ExpandableTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btLine;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final ImageView ivViewMore;

  @NonNull
  public final BoldTextView oneLineTitle;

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
  public final View vLine;

  @NonNull
  public final View vRedPoint;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull View btLine,
      @NonNull AppCompatImageView ivBanner, @NonNull ImageView ivViewMore,
      @NonNull BoldTextView oneLineTitle, @NonNull ExpandableTextView tvContent,
      @NonNull RegularTextView tvTimeTitle, @NonNull RegularTextView tvTitle,
      @NonNull RegularTextView tvViewMore, @NonNull View vBg, @NonNull View vLine,
      @NonNull View vRedPoint) {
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
    this.vLine = vLine;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; attaching is done separately below
    // so the view is never added twice.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves id equal to the view that was not
    // found. For example, if btLine is found but ivBanner is not, id is R.id.ivBanner and the nine
    // later lookups are skipped.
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
      BoldTextView oneLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneLineTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, btLine, ivBanner, ivViewMore,
          oneLineTitle, tvContent, tvTimeTitle, tvTitle, tvViewMore, vBg, vLine, vRedPoint);
    }
    // getResourceName turns the numeric id into its full resource name, ending for example in
    // id/ivBanner, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
