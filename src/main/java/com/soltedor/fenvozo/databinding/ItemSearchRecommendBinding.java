/*
 * Gives typed access to the child views of the item_search_recommend layout. Both inflate
 * overloads inflate the layout and then hand the root to bind, and callers can also call bind
 * directly on a view they already have. bind looks up every required child by id before calling
 * the private constructor. A holder is therefore either complete or never built, and its final
 * fields stay tied to the one view tree it was bound to.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSearchRecommendBinding implements ViewBinding {
  /**
   * Only the two-argument constructor call in bind sets this, and bind passes the same root object
   * it also stores in clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RegularTextView flTag;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvPos;

  @NonNull
  public final RegularTextView tvWatchNum;

  /**
   * Private, so bind is the only way to get an instance, and it only calls this after every lookup
   * has returned a non-null view.
   */
  private ItemSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clParent, @NonNull RegularTextView flTag,
      @NonNull ImageView ivFire, @NonNull AppCompatImageView rivCover,
      @NonNull RegularTextView tvName, @NonNull RegularTextView tvPos,
      @NonNull RegularTextView tvWatchNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clParent = clParent;
    this.flTag = flTag;
    this.ivFire = ivFire;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvPos = tvPos;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false and attaching is done by hand below, so bind gets the
    // layout root rather than the parent that an attaching inflate would return; passing parent
    // still lets the inflater size the root for that container.
    View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried, so the code
    // after the block knows which child was missing; only a full set of views reaches the return
    // inside.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast, like the one at the return, throws ClassCastException if the layout root is not
      // a ConstraintLayout, and it runs only after cardView has been found.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.flTag;
      RegularTextView flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPos;
      RegularTextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tvWatchNum;
      RegularTextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      return new ItemSearchRecommendBinding((ConstraintLayout) rootView, cardView, clParent, flTag,
          ivFire, rivCover, tvName, tvPos, tvWatchNum);
    }
    // For example, if cardView and flTag are found but ivFire is not, id still holds R.id.ivFire,
    // and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
