/*
 * Gives typed, non-null references to the views of layout item_home_discover_grid_two. Both
 * inflate overloads inflate that layout and pass its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind looks up each required child by id in a fixed order
 * and throws on the first one missing, so a returned instance always has every field set.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemHomeDiscoverGridTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not a child lookup: bind casts the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Points at the stub itself; after ViewStub.inflate() swaps it out of the hierarchy, this field
   * still refers to the detached stub.
   */
  @NonNull
  public final ViewStub flTagVs;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvSign;

  @NonNull
  public final RegularTextView tvWatchNum;

  private ItemHomeDiscoverGridTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clParent, @NonNull ViewStub flTagVs,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvName,
      @NonNull RegularTextView tvSign, @NonNull RegularTextView tvWatchNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clParent = clParent;
    this.flTagVs = flTagVs;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiscoverGridTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiscoverGridTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_home_discover_grid_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiscoverGridTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first absent view:
    // if tvSign is missing, cardView through tvName pass and the message names tvSign.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, but only once
      // cardView has been found.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.flTagVs;
      ViewStub flTagVs = ViewBindings.findChildViewById(rootView, id);
      if (flTagVs == null) {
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

      return new ItemHomeDiscoverGridTwoBinding((ConstraintLayout) rootView, cardView, clParent,
          flTagVs, rivCover, tvName, tvSign, tvWatchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
