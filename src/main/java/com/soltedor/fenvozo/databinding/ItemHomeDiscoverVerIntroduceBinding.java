/*
 * Binds the views of the item_home_discover_ver_introduce layout: a ConstraintLayout root holding
 * a card, a tag ViewStub, two images, a cover and six text views. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up every child by id, then either builds the
 * binding or throws an exception naming the first id it could not find. Each field is final and
 * set once in the private constructor, so callers only reach these views through a binding whose
 * every lookup succeeded.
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

/**
 * Holds direct references to the layout's views so callers avoid repeated id lookups; instances
 * come only from bind, either directly or through inflate.
 */
public final class ItemHomeDiscoverVerIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the stub itself, not the views it inflates into, so code that inflates it must keep the
   * returned view to reach them.
   */
  @NonNull
  public final ViewStub flTagVs;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHotDrama;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvHotDrama;

  @NonNull
  public final RegularTextView tvIntroduce;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final RegularTextView tvSeriesNo;

  @NonNull
  public final RegularTextView tvSign;

  @NonNull
  public final RegularTextView tvWatchNum;

  private ItemHomeDiscoverVerIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ViewStub flTagVs, @NonNull ImageView ivBg,
      @NonNull ImageView ivHotDrama, @NonNull AppCompatImageView rivCover,
      @NonNull BoldTextView tvHotDrama, @NonNull RegularTextView tvIntroduce,
      @NonNull BoldTextView tvName, @NonNull RegularTextView tvSeriesNo,
      @NonNull RegularTextView tvSign, @NonNull RegularTextView tvWatchNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flTagVs = flTagVs;
    this.ivBg = ivBg;
    this.ivHotDrama = ivHotDrama;
    this.rivCover = rivCover;
    this.tvHotDrama = tvHotDrama;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvSeriesNo = tvSeriesNo;
    this.tvSign = tvSign;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiscoverVerIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params in the root's XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiscoverVerIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params and returns the
    // layout's own root rather than the parent. Attachment is done by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_discover_ver_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiscoverVerIntroduceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child can be reported by name.
    int id;
    // Each lookup runs in order, and on the first null it breaks out of this labeled block with id
    // still holding that view's id. If several views are missing, only the earliest in this order
    // is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flTagVs;
      ViewStub flTagVs = ViewBindings.findChildViewById(rootView, id);
      if (flTagVs == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.tvIntroduce;
      RegularTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSeriesNo;
      RegularTextView tvSeriesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesNo == null) {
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

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, for
      // instance when bind is handed the root of another layout.
      return new ItemHomeDiscoverVerIntroduceBinding((ConstraintLayout) rootView, cardView,
          flTagVs, ivBg, ivHotDrama, rivCover, tvHotDrama, tvIntroduce, tvName, tvSeriesNo, tvSign,
          tvWatchNum);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
