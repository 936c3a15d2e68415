/*
 * Exposes the ConstraintLayout root of layout_author_data_show and twelve required children: two
 * AppCompatImageViews, five RegularTextViews, two BoldTextViews and three plain Views. The two
 * inflate overloads build the view tree and pass its root to bind, and bind may also be called
 * directly on a view inflated elsewhere. bind resolves every child by id before constructing, so a
 * returned holder always has all twelve references set. The fields are final, so they stay bound
 * to that one tree.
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

public final class LayoutAuthorDataShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIncomeHelp;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RegularTextView tvData1;

  @NonNull
  public final RegularTextView tvData2;

  @NonNull
  public final RegularTextView tvDataSubTitle;

  @NonNull
  public final RegularTextView tvDataTitle;

  /**
   * tvDataValue1 and tvDataValue2 are the only BoldTextView fields; tvData1 and tvData2 are
   * RegularTextView, so the paired names do not share a type.
   */
  @NonNull
  public final BoldTextView tvDataValue1;

  @NonNull
  public final BoldTextView tvDataValue2;

  @NonNull
  public final RegularTextView tvViewMore;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTagColor;

  @NonNull
  public final View viewMore;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private LayoutAuthorDataShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIncomeHelp, @NonNull AppCompatImageView ivMore,
      @NonNull RegularTextView tvData1, @NonNull RegularTextView tvData2,
      @NonNull RegularTextView tvDataSubTitle, @NonNull RegularTextView tvDataTitle,
      @NonNull BoldTextView tvDataValue1, @NonNull BoldTextView tvDataValue2,
      @NonNull RegularTextView tvViewMore, @NonNull View vLine, @NonNull View vTagColor,
      @NonNull View viewMore) {
    this.rootView = rootView;
    this.ivIncomeHelp = ivIncomeHelp;
    this.ivMore = ivMore;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvDataSubTitle = tvDataSubTitle;
    this.tvDataTitle = tvDataTitle;
    this.tvDataValue1 = tvDataValue1;
    this.tvDataValue2 = tvDataValue2;
    this.tvViewMore = tvViewMore;
    this.vLine = vLine;
    this.vTagColor = vTagColor;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorDataShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attach; the caller adds getRoot() to a
    // hierarchy when ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorDataShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root for bind, and
    // attaching happens separately. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_author_data_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorDataShowBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in declaration order, and each writes id first, so a break leaves id at
    // the first missing child. If ivIncomeHelp through tvDataValue1 are all found but tvDataValue2
    // is not, id is R.id.tvDataValue2 and the later children are never checked.
    missingId: {
      id = R.id.ivIncomeHelp;
      AppCompatImageView ivIncomeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomeHelp == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvData1;
      RegularTextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tvData2;
      RegularTextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tvDataSubTitle;
      RegularTextView tvDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      RegularTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvDataValue1;
      BoldTextView tvDataValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue1 == null) {
        break missingId;
      }

      id = R.id.tvDataValue2;
      BoldTextView tvDataValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue2 == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      RegularTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTagColor;
      View vTagColor = ViewBindings.findChildViewById(rootView, id);
      if (vTagColor == null) {
        break missingId;
      }

      id = R.id.viewMore;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after all children were found.
      return new LayoutAuthorDataShowBinding((ConstraintLayout) rootView, ivIncomeHelp, ivMore,
          tvData1, tvData2, tvDataSubTitle, tvDataTitle, tvDataValue1, tvDataValue2, tvViewMore,
          vLine, vTagColor, viewMore);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
