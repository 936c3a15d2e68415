/*
 * Wraps the inflated notification turn-on layout so callers reach its bell icon, title, deny and
 * turn-on labels, divider and inner container through typed fields instead of repeated id lookups.
 * Both inflate overloads end in bind, which resolves every required child once and either builds
 * the holder or throws, naming the first child it could not find. The root also serves as
 * clParent, so the two fields always hold the same view.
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
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class ViewNotificationTurnOnBinding implements ViewBinding {
  /**
   * Same object as clParent, since bind passes the root for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final MediumBoldTv tvDeny;

  @NonNull
  public final MediumBoldTv tvTitle;

  @NonNull
  public final MediumBoldTv tvTurnOn;

  @NonNull
  public final View viewMiddleLine;

  private ViewNotificationTurnOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotification, @NonNull ConstraintLayout clParent,
      @NonNull ImageView ivBell, @NonNull MediumBoldTv tvDeny, @NonNull MediumBoldTv tvTitle,
      @NonNull MediumBoldTv tvTurnOn, @NonNull View viewMiddleLine) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.clParent = clParent;
    this.ivBell = ivBell;
    this.tvDeny = tvDeny;
    this.tvTitle = tvTitle;
    this.tvTurnOn = tvTurnOn;
    this.viewMiddleLine = viewMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationTurnOnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationTurnOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given so the root gets layout params that suit that container, but
    // attach is false here and adding happens below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_notification_turn_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationTurnOnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.clNotification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      // No lookup is made here: the root itself becomes clParent, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id message.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.tvDeny;
      MediumBoldTv tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTurnOn;
      MediumBoldTv tvTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOn == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      return new ViewNotificationTurnOnBinding((ConstraintLayout) rootView, clNotification,
          clParent, ivBell, tvDeny, tvTitle, tvTurnOn, viewMiddleLine);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing tvDeny,
    // for example, gives a message ending in id/tvDeny. Only the first missing child in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
