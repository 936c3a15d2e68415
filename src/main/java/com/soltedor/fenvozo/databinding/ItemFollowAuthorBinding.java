/*
 * Holds typed references to the views of the item_follow_author layout: a ConstraintLayout root, a
 * card, an image and two plain views. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and builds the holder through the private constructor only when every
 * lookup succeeded, so each public field of a built instance is set.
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

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemFollowAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View endPadding;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final View vBg;

  @NonNull
  public static ItemFollowAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so the call returns the inflated root, which bind needs, rather than the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_follow_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemFollowAuthorBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull View endPadding, @NonNull AppCompatImageView rivCover, @NonNull View vBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.endPadding = endPadding;
    this.rivCover = rivCover;
    this.vBg = vBg;
  }

  @NonNull
  public static ItemFollowAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A break therefore leaves id holding the first id that
    // was not found, and the later ids are never checked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.endPadding;
      View endPadding = ViewBindings.findChildViewById(rootView, id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemFollowAuthorBinding((ConstraintLayout) rootView, cardView, endPadding,
          rivCover, vBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
