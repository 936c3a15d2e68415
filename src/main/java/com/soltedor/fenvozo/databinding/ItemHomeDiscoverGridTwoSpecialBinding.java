/*
 * Binds layout item_home_discover_grid_two_special to typed fields: the same card, cover, tag stub
 * and three text views as the plain two-column item, plus an image and a bold text view under the
 * ivHotDrama and tvHotDrama ids. Either inflate overload passes the freshly inflated root to bind.
 * bind resolves all eight children by id in declaration order, and either returns a fully
 * populated instance or throws naming the first absent id.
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

public final class ItemHomeDiscoverGridTwoSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Alias of the root view, taken by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Holds the ViewStub, which ViewStub.inflate() removes from its parent; the inflated content
   * must be reached through that call's return value, not through this field.
   */
  @NonNull
  public final ViewStub flTagVs;

  @NonNull
  public final ImageView ivHotDrama;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvHotDrama;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvSign;

  @NonNull
  public final RegularTextView tvWatchNum;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument for null.
   */
  private ItemHomeDiscoverGridTwoSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clParent, @NonNull ViewStub flTagVs,
      @NonNull ImageView ivHotDrama, @NonNull AppCompatImageView rivCover,
      @NonNull BoldTextView tvHotDrama, @NonNull RegularTextView tvName,
      @NonNull RegularTextView tvSign, @NonNull RegularTextView tvWatchNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clParent = clParent;
    this.flTagVs = flTagVs;
    this.ivHotDrama = ivHotDrama;
    this.rivCover = rivCover;
    this.tvHotDrama = tvHotDrama;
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
  public static ItemHomeDiscoverGridTwoSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiscoverGridTwoSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; passing true would make inflate
    // return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_home_discover_grid_two_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiscoverGridTwoSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported when several views are absent: if both ivHotDrama
    // and tvName are missing, the break at ivHotDrama fires first and tvName is never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.flTagVs;
      ViewStub flTagVs = ViewBindings.findChildViewById(rootView, id);
      if (flTagVs == null) {
        break missingId;
      }

      id = R.id.ivHotDrama;
      ImageView ivHotDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivHotDrama == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvHotDrama;
      BoldTextView tvHotDrama = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDrama == null) {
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

      return new ItemHomeDiscoverGridTwoSpecialBinding((ConstraintLayout) rootView, cardView,
          clParent, flTagVs, ivHotDrama, rivCover, tvHotDrama, tvName, tvSign, tvWatchNum);
    }
    // id still holds the value written just before the failed lookup, which getResourceName turns
    // into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
