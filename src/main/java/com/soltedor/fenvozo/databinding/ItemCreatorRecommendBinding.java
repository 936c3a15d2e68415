/*
 * Wraps the creator recommendation item layout. inflate builds the view tree from
 * R.layout.item_creator_recommend and passes it to bind. bind finds the card, avatar and cover
 * images, author name, follow text and background view by id, then stores them with the
 * ConstraintLayout root. The constructor is private, so bind is the only way to get an instance.
 * Each of the six child fields is therefore non-null, and a layout without one of those ids makes
 * bind throw.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemCreatorRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final BoldTextView tvAuthorName;

  @NonNull
  public final RegularTextView tvFollow;

  @NonNull
  public final View vBg;

  @NonNull
  public static ItemCreatorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create fitting layout params for the root, while
    // false keeps it detached until the check below.
    View root = inflater.inflate(R.layout.item_creator_recommend, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCreatorRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivCover, @NonNull BoldTextView tvAuthorName,
      @NonNull RegularTextView tvFollow, @NonNull View vBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvAuthorName = tvAuthorName;
    this.tvFollow = tvFollow;
    this.vBg = vBg;
  }

  @NonNull
  public static ItemCreatorRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view. For
    // example, with cardView and ivAvatar present but ivCover absent, the break happens at the
    // third check with id = R.id.ivCover, and no later ids are checked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      BoldTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      RegularTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the inflated root is some other view type.
      return new ItemCreatorRecommendBinding((ConstraintLayout) rootView, cardView, ivAvatar,
          ivCover, tvAuthorName, tvFollow, vBg);
    }
    // The resource name, not the raw integer, goes into the message that reports the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
