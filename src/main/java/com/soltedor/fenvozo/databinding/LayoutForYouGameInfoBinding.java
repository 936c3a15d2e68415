/*
 * Gives typed access to the views of layout_for_you_game_info: a card, two image views and four
 * text views under a root ConstraintLayout. Either inflate overload passes the new tree to bind.
 * bind looks up all seven children by id in a fixed order. It builds the binding only when every
 * one is found. Otherwise it throws a NullPointerException naming the first id that was missing.
 * The root is not assigned to any named field, so it is reached only through getRoot.
 */
package com.soltedor.fenvozo.databinding;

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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutForYouGameInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout when the binding is built; a root of another
   * type throws ClassCastException there, after all seven lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivGameOnline;

  /**
   * Typed as AppCompatImageView, so the view with id rivCover must be that class or a subclass, or
   * the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvGameDesc;

  @NonNull
  public final RegularTextView tvGameName;

  @NonNull
  public final RegularTextView tvGameOnlineValue;

  @NonNull
  public final RegularTextView tvPlay;

  private LayoutForYouGameInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivGameOnline,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvGameDesc,
      @NonNull RegularTextView tvGameName, @NonNull RegularTextView tvGameOnlineValue,
      @NonNull RegularTextView tvPlay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivGameOnline = ivGameOnline;
    this.rivCover = rivCover;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
    this.tvGameOnlineValue = tvGameOnlineValue;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForYouGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForYouGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false takes layout params from the parent without adding to it;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_for_you_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForYouGameInfoBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its id is reported below.
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id holds
    // that child's id; if cardView, tvGameName and tvPlay are all missing, cardView is reported
    // because it is checked first.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivGameOnline;
      AppCompatImageView ivGameOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivGameOnline == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      RegularTextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      RegularTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameOnlineValue;
      RegularTextView tvGameOnlineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGameOnlineValue == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      RegularTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every field of the binding is
      // set.
      return new LayoutForYouGameInfoBinding((ConstraintLayout) rootView, cardView, ivGameOnline,
          rivCover, tvGameDesc, tvGameName, tvGameOnlineValue, tvPlay);
    }
    // getResourceName turns the numeric id into a readable name so the exception points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
