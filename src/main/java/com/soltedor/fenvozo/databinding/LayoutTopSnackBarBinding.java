/*
 * Binds the top snack bar layout: a card view, an avatar, a cover image and user name and content
 * text views under a ConstraintLayout root that is also exposed as clGroup. inflate builds the
 * view tree and hands its root to bind. bind resolves each child and either returns a binding
 * holding all of them or throws a NullPointerException naming the first one not found. The fields
 * are final and set once by the private constructor.
 */
package com.soltedor.fenvozo.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.CircleImageView;
import com.soltedor.fenvozo.widget.RegularTextView;

@SuppressLint("NonConstantResourceId")
public final class LayoutTopSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvUserName;

  private LayoutTopSnackBarBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clGroup, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvContent,
      @NonNull RegularTextView tvUserName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clGroup = clGroup;
    this.ivAvatar = ivAvatar;
    this.rivCover = rivCover;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a parent only lends layout params; attaching happens below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_top_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopSnackBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // cardView is checked before the root cast below, so a layout missing it reports cardView
      // even when the root is also of the wrong type.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // clGroup is the root itself, found without a lookup, so it never triggers the missing-view
      // path; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      RegularTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Both casts act on the same object, so clGroup and the value getRoot returns are identical.
      return new LayoutTopSnackBarBinding((ConstraintLayout) rootView, cardView, clGroup, ivAvatar,
          rivCover, tvContent, tvUserName);
    }
    // Worked case: with cardView and ivAvatar found but rivCover absent, id was last set to
    // R.id.rivCover, so the message names rivCover, and tvContent and tvUserName are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
