/*
 * Binds the item_manga_rank_info layout. It is used directly through inflate, and also by
 * ItemHomeMangaGridTwoBinding, which calls bind on each of its three included copies. bind
 * requires six views under the root, in a fixed order, and throws a NullPointerException naming
 * the first absent one. When such a failure happens inside an include, the outer binding's own
 * check for that include has already passed. The root is cast to ConstraintLayout and returned by
 * getRoot.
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

public final class ItemMangaRankInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final BoldTextView tvRankNo;

  @NonNull
  public final RegularTextView tvWatchNum;

  @NonNull
  public final AppCompatImageView tvWatchTag;

  private ItemMangaRankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView rivCover,
      @NonNull RegularTextView tvName, @NonNull BoldTextView tvRankNo,
      @NonNull RegularTextView tvWatchNum, @NonNull AppCompatImageView tvWatchTag) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvRankNo = tvRankNo;
    this.tvWatchNum = tvWatchNum;
    this.tvWatchTag = tvWatchTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMangaRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without LayoutParams from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMangaRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching happens below by hand. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_manga_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMangaRankInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checked in order cardView, rivCover, tvName, tvRankNo, tvWatchNum, tvWatchTag, and the first
    // missing one is the one reported.
    missingId: {
      id = R.id.cardView;
      // Lookups run only below rootView. For an included copy, rootView is the include's root, so
      // views with the same ids elsewhere in the outer layout are not picked up.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.tvRankNo;
      BoldTextView tvRankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNo == null) {
        break missingId;
      }

      id = R.id.tvWatchNum;
      RegularTextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      id = R.id.tvWatchTag;
      // This id must resolve to an AppCompatImageView. Any other view type there throws
      // ClassCastException at this assignment, not the NullPointerException below.
      AppCompatImageView tvWatchTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTag == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the root, or the include's
      // root, to be a ConstraintLayout.
      return new ItemMangaRankInfoBinding((ConstraintLayout) rootView, cardView, rivCover, tvName,
          tvRankNo, tvWatchNum, tvWatchTag);
    }
    // For example, a missing tvRankNo inside an included copy gives the message Missing required
    // view with ID: <package>:id/tvRankNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
