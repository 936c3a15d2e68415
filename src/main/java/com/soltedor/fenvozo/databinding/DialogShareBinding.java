/*
 * Binds the views of the share dialog layout to typed fields so callers never look them up by
 * hand. Either inflate overload builds the layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order and creates the object only when all are present;
 * otherwise it throws, naming the first absent id. After construction the object holds fixed
 * references: each field keeps the view found at bind time, and getRoot returns the top-level
 * ConstraintLayout.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind fills it by casting the view it was given, so a layout
   * whose root is not a ConstraintLayout fails with ClassCastException, and only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once bind returns, so callers need no null checks. The
   * layout must declare a view with the matching id whose class is compatible with the field type.
   */
  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final ImageView ivMessenger;

  @NonNull
  public final ImageView ivOthers;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final RegularTextView tvChange;

  @NonNull
  public final RegularTextView tvCopy;

  @NonNull
  public final RegularTextView tvFacebook;

  @NonNull
  public final RegularTextView tvLinkContent;

  @NonNull
  public final RegularTextView tvMessenger;

  @NonNull
  public final RegularTextView tvOthers;

  @NonNull
  public final RegularTextView tvShareTitle;

  @NonNull
  public final RegularTextView tvShareTo;

  @NonNull
  public final RegularTextView tvTwitter;

  @NonNull
  public final RegularTextView tvWhatsapp;

  /**
   * Declared as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Private, so instances come only from bind, which passes only views it found. Many parameters
   * share a type, so arguments swapped in the bind call would still compile and silently bind the
   * wrong view.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clChange,
      @NonNull ConstraintLayout clCopy, @NonNull ConstraintLayout clShare,
      @NonNull ImageView ivChange, @NonNull ImageView ivClose, @NonNull ImageView ivCopy,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivLinkIcon, @NonNull ImageView ivMessenger,
      @NonNull ImageView ivOthers, @NonNull ImageView ivTwitter, @NonNull ImageView ivWhatsapp,
      @NonNull RegularTextView tvChange, @NonNull RegularTextView tvCopy,
      @NonNull RegularTextView tvFacebook, @NonNull RegularTextView tvLinkContent,
      @NonNull RegularTextView tvMessenger, @NonNull RegularTextView tvOthers,
      @NonNull RegularTextView tvShareTitle, @NonNull RegularTextView tvShareTo,
      @NonNull RegularTextView tvTwitter, @NonNull RegularTextView tvWhatsapp,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.clChange = clChange;
    this.clCopy = clCopy;
    this.clShare = clShare;
    this.ivChange = ivChange;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivFacebook = ivFacebook;
    this.ivLinkIcon = ivLinkIcon;
    this.ivMessenger = ivMessenger;
    this.ivOthers = ivOthers;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.tvChange = tvChange;
    this.tvCopy = tvCopy;
    this.tvFacebook = tvFacebook;
    this.tvLinkContent = tvLinkContent;
    this.tvMessenger = tvMessenger;
    this.tvOthers = tvOthers;
    this.tvShareTitle = tvShareTitle;
    this.tvShareTo = tvShareTo;
    this.tvTwitter = tvTwitter;
    this.tvWhatsapp = tvWhatsapp;
    this.viewIndicator = viewIndicator;
  }

  /**
   * Returns the same object that was passed to bind, so callers such as a dialog's setContentView
   * receive the inflated tree itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to produce
   * LayoutParams from. Whoever later adds the root must supply its sizing.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so that the call returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Adding the view here is why attachToParent set to true requires a non-null parent; with
    // null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. findChildViewById searches only the descendants of
   * rootView, so the root's own id is never checked.
   */
  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that returns null breaks out with id still holding the failing id,
    // and only a complete pass reaches the return inside.
    missingId: {
      id = R.id.clChange;
      ConstraintLayout clChange = ViewBindings.findChildViewById(rootView, id);
      if (clChange == null) {
        break missingId;
      }

      id = R.id.clCopy;
      ConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
      if (clCopy == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivLinkIcon;
      ImageView ivLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkIcon == null) {
        break missingId;
      }

      id = R.id.ivMessenger;
      ImageView ivMessenger = ViewBindings.findChildViewById(rootView, id);
      if (ivMessenger == null) {
        break missingId;
      }

      id = R.id.ivOthers;
      ImageView ivOthers = ViewBindings.findChildViewById(rootView, id);
      if (ivOthers == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvChange;
      RegularTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      RegularTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      RegularTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvLinkContent;
      RegularTextView tvLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkContent == null) {
        break missingId;
      }

      id = R.id.tvMessenger;
      RegularTextView tvMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvMessenger == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      RegularTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      RegularTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvShareTo;
      RegularTextView tvShareTo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTo == null) {
        break missingId;
      }

      id = R.id.tvTwitter;
      RegularTextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      RegularTextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast happens only after all 23 children have been found, and the argument order must
      // match the constructor's parameter order exactly.
      return new DialogShareBinding((ConstraintLayout) rootView, clChange, clCopy, clShare, ivChange,
          ivClose, ivCopy, ivFacebook, ivLinkIcon, ivMessenger, ivOthers, ivTwitter, ivWhatsapp,
          tvChange, tvCopy, tvFacebook, tvLinkContent, tvMessenger, tvOthers, tvShareTitle,
          tvShareTo, tvTwitter, tvWhatsapp, viewIndicator);
    }
    // Turns the numeric id into its resource name. For example, if the layout lacks tvCopy, the
    // 14th lookup breaks out and the message ends with id/tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one never run, so only the first missing view is reported, even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
