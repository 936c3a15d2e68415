/*
 * Holds typed references to the item_game_list layout: a card, two images and four
 * RegularTextViews under a ConstraintLayout root. Callers either inflate, which builds the tree
 * and passes it to bind, or call bind on a tree they already have. bind resolves each id in turn.
 * It calls the private constructor only when all seven lookups succeeded, so every public field is
 * non-null for the life of the object.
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

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivGameStar;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvGameDesc;

  @NonNull
  public final RegularTextView tvGameName;

  @NonNull
  public final RegularTextView tvGameStarValue;

  @NonNull
  public final RegularTextView tvPlay;

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach gives a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, which bind needs, while the parent
    // still shapes the root's layout params. parent must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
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

  /**
   * The constructor is private and is reached only after bind has found all seven children.
   */
  private ItemGameListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivGameStar, @NonNull AppCompatImageView rivCover,
      @NonNull RegularTextView tvGameDesc, @NonNull RegularTextView tvGameName,
      @NonNull RegularTextView tvGameStarValue, @NonNull RegularTextView tvPlay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivGameStar = ivGameStar;
    this.rivCover = rivCover;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
    this.tvGameStarValue = tvGameStarValue;
    this.tvPlay = tvPlay;
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. Breaking out of this block leaves it naming the first
    // view that was not found; for example, a missing tvGameDesc stops the search before
    // tvGameName, tvGameStarValue and tvPlay are checked.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches only beneath the root and returns null on no match. A match of
      // the wrong type throws ClassCastException at this assignment.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivGameStar;
      AppCompatImageView ivGameStar = ViewBindings.findChildViewById(rootView, id);
      if (ivGameStar == null) {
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

      id = R.id.tvGameStarValue;
      RegularTextView tvGameStarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStarValue == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      RegularTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new ItemGameListBinding((ConstraintLayout) rootView, cardView, ivGameStar, rivCover,
          tvGameDesc, tvGameName, tvGameStarValue, tvPlay);
    }
    // getResourceName converts the int id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
