/*
 * Binds the item_story layout, a ConstraintLayout root holding a cover image and three text views,
 * to typed fields. Both inflate overloads build the tree and then call bind. bind looks up the
 * four children by ID in a fixed order and builds the binding only when all are found. The first
 * absent ID ends the lookups with an exception.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvSign;

  @NonNull
  public final RegularTextView tvWatchNum;

  private ItemStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rivCover, @NonNull BoldTextView tvName,
      @NonNull BoldTextView tvSign, @NonNull RegularTextView tvWatchNum) {
    this.rootView = rootView;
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
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below attaches the root, not the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.rivCover;
      // If a view with this ID exists but is not an AppCompatImageView, the assignment throws
      // ClassCastException rather than reporting a missing view.
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSign;
      BoldTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvWatchNum;
      RegularTextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A layout with all four children but a
      // non-ConstraintLayout root therefore fails with ClassCastException, not the missing-view
      // message.
      return new ItemStoryBinding((ConstraintLayout) rootView, rivCover, tvName, tvSign,
          tvWatchNum);
    }
    // getResourceName turns the failed numeric ID into a readable name. If tvSign is the first
    // absent view, the message ends in :id/tvSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
