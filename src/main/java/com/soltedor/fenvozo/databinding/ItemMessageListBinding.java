/*
 * Gives typed access to the eight child views of an item_message_list row. Inflation goes through
 * the two-argument inflate or the short overload, which passes no parent; both end in bind. bind
 * looks up every child by id in a fixed order and builds the wrapper only when all of them are
 * found. Callers keep the wrapper, read its public fields, and reach the root through getRoot.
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
import com.soltedor.fenvozo.widget.CircleImageView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivIsRead;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvComment;

  @NonNull
  public final RegularTextView tvDate;

  @NonNull
  public final RegularTextView tvUserName;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View vUnReadBg;

  private ItemMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cIvAvatar, @NonNull CardView cardView,
      @NonNull ImageView ivIsRead, @NonNull AppCompatImageView rivCover,
      @NonNull RegularTextView tvComment, @NonNull RegularTextView tvDate,
      @NonNull RegularTextView tvUserName, @NonNull View vUnReadBg) {
    this.rootView = rootView;
    this.cIvAvatar = cIvAvatar;
    this.cardView = cardView;
    this.ivIsRead = ivIsRead;
    this.rivCover = rivCover;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
    this.vUnReadBg = vUnReadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the inflater build layout params for it
    // without adding the row. With the one-argument overload, parent is null and the row gets no
    // parent layout params.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if both cardView
    // and tvDate are absent, the break happens with id set to R.id.cardView. tvDate is never
    // checked, and only cardView appears in the exception.
    missingId: {
      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivIsRead;
      ImageView ivIsRead = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRead == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvComment;
      RegularTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RegularTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      RegularTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vUnReadBg;
      View vUnReadBg = ViewBindings.findChildViewById(rootView, id);
      if (vUnReadBg == null) {
        break missingId;
      }

      return new ItemMessageListBinding((ConstraintLayout) rootView, cIvAvatar, cardView, ivIsRead,
          rivCover, tvComment, tvDate, tvUserName, vUnReadBg);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
