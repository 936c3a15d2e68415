/*
 * Binds the views of the item_author_detail_info layout, which has twenty-five required children.
 * Both inflate overloads inflate the layout detached, optionally add it to parent, and pass the
 * root to bind. bind finds each child once, in alphabetical order of id, and hands them to the
 * private constructor. Unlike the collection-list binding, the root has no named field of its own
 * and is reachable only through getRoot. All fields are final references set once in the
 * constructor.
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
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemAuthorDetailInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is the cast root rather than a child found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * allArea, btBottomPadding, fansArea, likeArea, playArea, vBg and vLine are bound as plain View,
   * so only View methods are available on them without a cast.
   */
  @NonNull
  public final View allArea;

  @NonNull
  public final View btBottomPadding;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View fansArea;

  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivAuthorTag;

  @NonNull
  public final AppCompatImageView ivDescAction;

  @NonNull
  public final View likeArea;

  @NonNull
  public final View playArea;

  @NonNull
  public final AppCompatImageView rivCover;

  /**
   * Typed as HorizontalRecyclerView, so bind fails with a ClassCastException if the layout puts a
   * different view class under this id.
   */
  @NonNull
  public final HorizontalRecyclerView rvCollection;

  @NonNull
  public final RegularTextView tvAll;

  @NonNull
  public final RegularTextView tvAuthorCenterDesc;

  @NonNull
  public final RegularTextView tvAuthorDesc;

  @NonNull
  public final RegularTextView tvAuthorId;

  /**
   * tvAuthorName, tvFansValue, tvFollow, tvLikeValue and tvPlayValue are BoldTextView, while the
   * other text fields are RegularTextView. Using the other class in the layout for any of them
   * breaks the typed lookup in bind.
   */
  @NonNull
  public final BoldTextView tvAuthorName;

  @NonNull
  public final BoldTextView tvFansValue;

  @NonNull
  public final BoldTextView tvFollow;

  @NonNull
  public final BoldTextView tvLikeValue;

  @NonNull
  public final RegularTextView tvNoProduct;

  @NonNull
  public final RegularTextView tvPlayContent;

  @NonNull
  public final BoldTextView tvPlayValue;

  @NonNull
  public final RegularTextView tvProductTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  /**
   * Takes the root and then the twenty-five children, in the same order bind finds them. bind is
   * the only caller and passes only non-null views, so this parameter list and the call in bind
   * must stay aligned.
   */
  private ItemAuthorDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View allArea,
      @NonNull View btBottomPadding, @NonNull CardView cardView, @NonNull View fansArea,
      @NonNull AppCompatImageView ivAll, @NonNull AppCompatImageView ivAuthorTag,
      @NonNull AppCompatImageView ivDescAction, @NonNull View likeArea, @NonNull View playArea,
      @NonNull AppCompatImageView rivCover, @NonNull HorizontalRecyclerView rvCollection,
      @NonNull RegularTextView tvAll, @NonNull RegularTextView tvAuthorCenterDesc,
      @NonNull RegularTextView tvAuthorDesc, @NonNull RegularTextView tvAuthorId,
      @NonNull BoldTextView tvAuthorName, @NonNull BoldTextView tvFansValue,
      @NonNull BoldTextView tvFollow, @NonNull BoldTextView tvLikeValue,
      @NonNull RegularTextView tvNoProduct, @NonNull RegularTextView tvPlayContent,
      @NonNull BoldTextView tvPlayValue, @NonNull RegularTextView tvProductTitle, @NonNull View vBg,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.allArea = allArea;
    this.btBottomPadding = btBottomPadding;
    this.cardView = cardView;
    this.fansArea = fansArea;
    this.ivAll = ivAll;
    this.ivAuthorTag = ivAuthorTag;
    this.ivDescAction = ivDescAction;
    this.likeArea = likeArea;
    this.playArea = playArea;
    this.rivCover = rivCover;
    this.rvCollection = rvCollection;
    this.tvAll = tvAll;
    this.tvAuthorCenterDesc = tvAuthorCenterDesc;
    this.tvAuthorDesc = tvAuthorDesc;
    this.tvAuthorId = tvAuthorId;
    this.tvAuthorName = tvAuthorName;
    this.tvFansValue = tvFansValue;
    this.tvFollow = tvFollow;
    this.tvLikeValue = tvLikeValue;
    this.tvNoProduct = tvNoProduct;
    this.tvPlayContent = tvPlayContent;
    this.tvPlayValue = tvPlayValue;
    this.tvProductTitle = tvProductTitle;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the item root itself, which bind
    // needs. Passing parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.item_author_detail_info, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children one by one and gives up at the first that is absent, so the error names
   * only that id. For instance, if both tvFollow and vBg are missing, tvFollow is reported because
   * its check runs earlier.
   */
  @NonNull
  public static ItemAuthorDetailInfoBinding bind(@NonNull View rootView) {
    // Any missing child leaves this block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.allArea;
      // findChildViewById searches among the root's children and returns null for an absent id,
      // which leads to the exception below. A view of the wrong class instead fails the assignment
      // with a ClassCastException.
      View allArea = ViewBindings.findChildViewById(rootView, id);
      if (allArea == null) {
        break missingId;
      }

      id = R.id.btBottomPadding;
      View btBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (btBottomPadding == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fansArea;
      View fansArea = ViewBindings.findChildViewById(rootView, id);
      if (fansArea == null) {
        break missingId;
      }

      id = R.id.ivAll;
      AppCompatImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ivAuthorTag;
      AppCompatImageView ivAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorTag == null) {
        break missingId;
      }

      id = R.id.ivDescAction;
      AppCompatImageView ivDescAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDescAction == null) {
        break missingId;
      }

      id = R.id.likeArea;
      View likeArea = ViewBindings.findChildViewById(rootView, id);
      if (likeArea == null) {
        break missingId;
      }

      id = R.id.playArea;
      View playArea = ViewBindings.findChildViewById(rootView, id);
      if (playArea == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      HorizontalRecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.tvAll;
      RegularTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAuthorCenterDesc;
      RegularTextView tvAuthorCenterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorCenterDesc == null) {
        break missingId;
      }

      id = R.id.tvAuthorDesc;
      RegularTextView tvAuthorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDesc == null) {
        break missingId;
      }

      id = R.id.tvAuthorId;
      RegularTextView tvAuthorId = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorId == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      BoldTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvFansValue;
      BoldTextView tvFansValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFansValue == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      BoldTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLikeValue;
      BoldTextView tvLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeValue == null) {
        break missingId;
      }

      id = R.id.tvNoProduct;
      RegularTextView tvNoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProduct == null) {
        break missingId;
      }

      id = R.id.tvPlayContent;
      RegularTextView tvPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayContent == null) {
        break missingId;
      }

      id = R.id.tvPlayValue;
      BoldTextView tvPlayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayValue == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      RegularTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a ConstraintLayout,
      // even after every child was found.
      return new ItemAuthorDetailInfoBinding((ConstraintLayout) rootView, allArea,
          btBottomPadding, cardView, fansArea, ivAll, ivAuthorTag, ivDescAction, likeArea,
          playArea, rivCover, rvCollection, tvAll, tvAuthorCenterDesc, tvAuthorDesc, tvAuthorId,
          tvAuthorName, tvFansValue, tvFollow, tvLikeValue, tvNoProduct, tvPlayContent,
          tvPlayValue, tvProductTitle, vBg, vLine);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
