/*
 * Wraps the view tree of the dialog_ad_unlock_tip layout in an object holding direct references to
 * its root and nine child views. Callers either go through an inflate overload, which ends in
 * bind, or pass an already inflated root straight to bind. bind resolves every child by id and
 * either returns a fully populated holder or throws, so each public field is non-null once an
 * instance exists.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;

/**
 * Instances never change after creation, because every field is final and set only by the private
 * constructor, which only bind calls.
 */
public final class DialogAdUnlockTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdUnLock;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAdUnlock;

  @NonNull
  public final MediumBoldTv tvAdUnlock;

  @NonNull
  public final UbuntuRegularTextView tvAdUnlockChances;

  @NonNull
  public final UbuntuRegularTextView tvSubTitle;

  @NonNull
  public final MediumBoldTv tvTitle;

  private DialogAdUnlockTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdUnLock, @NonNull ImageView ivAd, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAdUnlock,
      @NonNull MediumBoldTv tvAdUnlock, @NonNull UbuntuRegularTextView tvAdUnlockChances,
      @NonNull UbuntuRegularTextView tvSubTitle, @NonNull MediumBoldTv tvTitle) {
    this.rootView = rootView;
    this.clAdUnLock = clAdUnLock;
    this.ivAd = ivAd;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llAdUnlock = llAdUnlock;
    this.tvAdUnlock = tvAdUnlock;
    this.tvAdUnlockChances = tvAdUnlockChances;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so it is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static DialogAdUnlockTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdUnlockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off because inflating with attach on would return the parent, not the
    // layout root that bind needs. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ad_unlock_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdUnlockTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error code after it, and id still holds the
    // last id tried. So the message names the first missing view in lookup order: if clAdUnLock
    // and ivAd are found but ivBg is not, it names ivBg.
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

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAdUnlock;
      LinearLayout llAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llAdUnlock == null) {
        break missingId;
      }

      id = R.id.tvAdUnlock;
      MediumBoldTv tvAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlock == null) {
        break missingId;
      }

      id = R.id.tvAdUnlockChances;
      UbuntuRegularTextView tvAdUnlockChances = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlockChances == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      UbuntuRegularTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, and any other root class
      // throws ClassCastException here.
      return new DialogAdUnlockTipBinding((ConstraintLayout) rootView, clAdUnLock, ivAd, ivBg,
          ivClose, llAdUnlock, tvAdUnlock, tvAdUnlockChances, tvSubTitle, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
