/*
 * Wraps layout item_home_discover_hor_grid_three in typed fields: a card, a cover image, a tag
 * ViewStub, an image under ivKing, a bold text view under ivNum and two regular text views, with
 * the root also kept as clParent. inflate builds the tree and calls bind. bind resolves the seven
 * children in order and throws NullPointerException naming the first id it cannot find, so no
 * half-filled instance is ever returned.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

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

public final class ItemHomeDiscoverHorGridThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same instance as getRoot(); bind obtains it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ViewStub flTagVs;

  @NonNull
  public final ImageView ivKing;

  /**
   * Typed as BoldTextView, so its content is set through the text API.
   */
  @NonNull
  public final BoldTextView ivNum;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvSign;

  /**
   * Only bind calls this, with every reference already checked for null.
   */
  private ItemHomeDiscoverHorGridThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clParent, @NonNull ViewStub flTagVs,
      @NonNull ImageView ivKing, @NonNull BoldTextView ivNum,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvName,
      @NonNull RegularTextView tvSign) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clParent = clParent;
    this.flTagVs = flTagVs;
    this.ivKing = ivKing;
    this.ivNum = ivNum;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiscoverHorGridThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiscoverHorGridThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_discover_hor_grid_three, parent, false);
    // Adding the view here, after an unattached inflate, keeps root pointing at the layout's own
    // root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiscoverHorGridThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a ConstraintLayout throws ClassCastException
      // once cardView is found.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.flTagVs;
      ViewStub flTagVs = ViewBindings.findChildViewById(rootView, id);
      if (flTagVs == null) {
        break missingId;
      }

      id = R.id.ivKing;
      ImageView ivKing = ViewBindings.findChildViewById(rootView, id);
      if (ivKing == null) {
        break missingId;
      }

      // A failure at ivNum means cardView, flTagVs and ivKing were found; rivCover, tvName and
      // tvSign are then not checked at all.
      id = R.id.ivNum;
      BoldTextView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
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

      return new ItemHomeDiscoverHorGridThreeBinding((ConstraintLayout) rootView, cardView,
          clParent, flTagVs, ivKing, ivNum, rivCover, tvName, tvSign);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
