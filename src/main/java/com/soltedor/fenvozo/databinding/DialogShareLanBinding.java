/*
 * Binds the views of the share dialog variant that wraps its content in a NestedScrollView.
 * Compared with the share dialog binding, it adds scrollContent and viewEmpty and has no close
 * icon or indicator. inflate builds the layout and hands its root to bind. bind requires each
 * listed id to be present, in a fixed order, and throws for the first one it cannot find. The
 * resulting object only holds references and getRoot returns the top-level ConstraintLayout.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogShareLanBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout. If the layout's root is of another
   * class, construction fails with ClassCastException once the child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivChange;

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

  /**
   * Found like any other child, so it must sit below the root rather than be the root itself.
   */
  @NonNull
  public final NestedScrollView scrollContent;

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
   * Any View class with this id is accepted; bind checks only that the view exists.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Only bind calls this, and only after every argument has been found non-null. The many
   * same-typed parameters mean a reordered call would compile yet bind the wrong views.
   */
  private DialogShareLanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChange, @NonNull ConstraintLayout clCopy,
      @NonNull ConstraintLayout clShare, @NonNull ImageView ivChange, @NonNull ImageView ivCopy,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivLinkIcon, @NonNull ImageView ivMessenger,
      @NonNull ImageView ivOthers, @NonNull ImageView ivTwitter, @NonNull ImageView ivWhatsapp,
      @NonNull NestedScrollView scrollContent, @NonNull RegularTextView tvChange,
      @NonNull RegularTextView tvCopy, @NonNull RegularTextView tvFacebook,
      @NonNull RegularTextView tvLinkContent, @NonNull RegularTextView tvMessenger,
      @NonNull RegularTextView tvOthers, @NonNull RegularTextView tvShareTitle,
      @NonNull RegularTextView tvShareTo, @NonNull RegularTextView tvTwitter,
      @NonNull RegularTextView tvWhatsapp, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clChange = clChange;
    this.clCopy = clCopy;
    this.clShare = clShare;
    this.ivChange = ivChange;
    this.ivCopy = ivCopy;
    this.ivFacebook = ivFacebook;
    this.ivLinkIcon = ivLinkIcon;
    this.ivMessenger = ivMessenger;
    this.ivOthers = ivOthers;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.scrollContent = scrollContent;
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
    this.viewEmpty = viewEmpty;
  }

  /**
   * Gives back the exact view bind received, not a wrapper or copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ width and height cannot be turned into LayoutParams here.
   * The container that later receives the root decides its size.
   */
  @NonNull
  public static DialogShareLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. That way inflate returns the layout root
    // that bind expects, while the parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_share_lan, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, because lookups go through its
   * descendants via findChildViewById.
   */
  @NonNull
  public static DialogShareLanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming exactly the view that was
    // null. Falling out of the block is the failure path.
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

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. For example, if viewEmpty, the last lookup, is
      // absent, all 22 earlier lookups run before the break.
      return new DialogShareLanBinding((ConstraintLayout) rootView, clChange, clCopy, clShare,
          ivChange, ivCopy, ivFacebook, ivLinkIcon, ivMessenger, ivOthers, ivTwitter, ivWhatsapp,
          scrollContent, tvChange, tvCopy, tvFacebook, tvLinkContent, tvMessenger, tvOthers,
          tvShareTitle, tvShareTo, tvTwitter, tvWhatsapp, viewEmpty);
    }
    // Resolves the failing numeric id to its resource name, so a missing scrollContent yields a
    // message ending with id/scrollContent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first absent view only; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
