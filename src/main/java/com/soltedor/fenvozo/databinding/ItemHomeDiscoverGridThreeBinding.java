/*
 * Holds typed references to the item_home_discover_grid_three layout: a card, an image and three
 * RegularTextViews, plus clParent, which is the ConstraintLayout root itself. inflate creates the
 * tree and hands it to bind. bind looks up the children by id in order and builds the holder
 * through the private constructor only when all are found. If any is missing, it throws an
 * exception naming that id.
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
public final class ItemHomeDiscoverGridThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvSign;

  @NonNull
  public final RegularTextView tvWatchNum;

  @NonNull
  public static ItemHomeDiscoverGridThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiscoverGridThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root for bind. A given parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_discover_grid_three, parent, false);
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

  private ItemHomeDiscoverGridThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clParent,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvName,
      @NonNull RegularTextView tvSign, @NonNull RegularTextView tvWatchNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clParent = clParent;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvWatchNum = tvWatchNum;
  }

  @NonNull
  public static ItemHomeDiscoverGridThreeBinding bind(@NonNull View rootView) {
    int id;
    // The breaks jump past the constructor call with id naming the first missing view; for
    // example, a missing tvName leaves id as R.id.tvName, and tvSign and tvWatchNum go unchecked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // clParent is not looked up by id. It is the root cast to ConstraintLayout, so clParent and
      // getRoot() return the same object. findChildViewById would not find it anyway, because it
      // searches only beneath the root.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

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

      id = R.id.tvSign;
      RegularTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvWatchNum;
      RegularTextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already stored in clParent.
      return new ItemHomeDiscoverGridThreeBinding((ConstraintLayout) rootView, cardView, clParent,
          rivCover, tvName, tvSign, tvWatchNum);
    }
    // This line is reached only by a break. The full resource name of id is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
