/*
 * Binds the dialog_ad_unlock_retain layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds six required child views by id and stores them,
 * with the root, in a new instance. Callers reach the children through the public final fields and
 * the root through getRoot. If any child is absent, bind throws instead of returning a partly
 * filled object.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogAdUnlockRetainBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdUnLock;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RegularTextView tvTodayWatchNum;

  @NonNull
  public final BoldTextView tvWatchAdUnlock;

  /**
   * Private, so every instance comes from bind, which has already checked each of these views for
   * null.
   */
  private DialogAdUnlockRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdUnLock, @NonNull ImageView ivAd, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivCover, @NonNull RegularTextView tvTodayWatchNum,
      @NonNull BoldTextView tvWatchAdUnlock) {
    this.rootView = rootView;
    this.clAdUnLock = clAdUnLock;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvTodayWatchNum = tvTodayWatchNum;
    this.tvWatchAdUnlock = tvWatchAdUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdUnlockRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdUnlockRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only shapes the layout
    // params; the root is then added by hand. attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ad_unlock_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdUnlockRetainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.clAdUnLock;
      ConstraintLayout clAdUnLock = ViewBindings.findChildViewById(rootView, id);
      if (clAdUnLock == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTodayWatchNum;
      RegularTextView tvTodayWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWatchNum == null) {
        break missingId;
      }

      id = R.id.tvWatchAdUnlock;
      BoldTextView tvWatchAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdUnlock == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout's root element is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogAdUnlockRetainBinding((ConstraintLayout) rootView, clAdUnLock, ivAd, ivClose,
          ivCover, tvTodayWatchNum, tvWatchAdUnlock);
    }
    // id still holds the failing id; with both ivAd and ivClose absent, the break at ivAd ends the
    // search, so only ivAd is named, in package:id/ivAd form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
