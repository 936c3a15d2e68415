/*
 * Holds typed references to the views of the item_home_manga_grid_two layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree from that layout
 * and passes it to bind. bind finds each required view under the root and wraps three included
 * sub-layouts in ItemMangaRankInfoBinding. It then hands everything to the private constructor.
 * Only bind calls that constructor, so a returned binding has every public field set once and
 * final.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemHomeMangaGridTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Not found by id: bind sets this to the root view itself, so clParent and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final RegularTextView flTagVs;

  @NonNull
  public final LinearLayout llSign;

  /**
   * rankGroup1 to rankGroup3 are nested bindings over included layouts. Their inner views are
   * reached through them, for example rankGroup2.tvName, not through fields of this class.
   */
  @NonNull
  public final ItemMangaRankInfoBinding rankGroup1;

  @NonNull
  public final ItemMangaRankInfoBinding rankGroup2;

  @NonNull
  public final ItemMangaRankInfoBinding rankGroup3;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvRank;

  @NonNull
  public final RegularTextView tvSign;

  @NonNull
  public final RegularTextView tvWatchNum;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no argument is null
   * here.
   */
  private ItemHomeMangaGridTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clRank,
      @NonNull RegularTextView flTagVs, @NonNull LinearLayout llSign,
      @NonNull ItemMangaRankInfoBinding rankGroup1,
      @NonNull ItemMangaRankInfoBinding rankGroup2,
      @NonNull ItemMangaRankInfoBinding rankGroup3, @NonNull AppCompatImageView rivCover,
      @NonNull RegularTextView tvName, @NonNull RegularTextView tvRank,
      @NonNull RegularTextView tvSign, @NonNull RegularTextView tvWatchNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clBottom = clBottom;
    this.clParent = clParent;
    this.clRank = clRank;
    this.flTagVs = flTagVs;
    this.llSign = llSign;
    this.rankGroup1 = rankGroup1;
    this.rankGroup2 = rankGroup2;
    this.rankGroup3 = rankGroup3;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvSign = tvSign;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no LayoutParams built from its layout attributes and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemHomeMangaGridTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMangaGridTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so it can build LayoutParams
    // from the root's layout attributes; attaching is done by hand below. Passing attachToParent
    // true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_manga_grid_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the inflated root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeMangaGridTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in this fixed order. The first absent view ends the block with id still holding
    // its resource id, so only that view is reported even when several are missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // view it is given, not at that view itself.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.clRank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.flTagVs;
      RegularTextView flTagVs = ViewBindings.findChildViewById(rootView, id);
      if (flTagVs == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rankGroup1;
      View rankGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (rankGroup1 == null) {
        break missingId;
      }
      // Binding the include here makes ItemMangaRankInfoBinding check its own six views. If one of
      // them is missing, that class throws its own NullPointerException naming the inner id.
      ItemMangaRankInfoBinding binding_rankGroup1 = ItemMangaRankInfoBinding.bind(rankGroup1);

      id = R.id.rankGroup2;
      View rankGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (rankGroup2 == null) {
        break missingId;
      }
      ItemMangaRankInfoBinding binding_rankGroup2 = ItemMangaRankInfoBinding.bind(rankGroup2);

      id = R.id.rankGroup3;
      View rankGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (rankGroup3 == null) {
        break missingId;
      }
      ItemMangaRankInfoBinding binding_rankGroup3 = ItemMangaRankInfoBinding.bind(rankGroup3);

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

      id = R.id.tvRank;
      RegularTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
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

      // The same cast already succeeded when clParent was set, so it cannot fail at this point.
      return new ItemHomeMangaGridTwoBinding((ConstraintLayout) rootView, cardView, clBottom,
          clParent, clRank, flTagVs, llSign, binding_rankGroup1, binding_rankGroup2,
          binding_rankGroup3, rivCover, tvName, tvRank, tvSign, tvWatchNum);
    }
    // getResourceName gives the full package:type/entry name. If tvRank is the first view not
    // found, the message reads Missing required view with ID: <package>:id/tvRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
