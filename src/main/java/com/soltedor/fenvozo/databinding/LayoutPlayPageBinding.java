/*
 * Wraps the layout_play_page layout so callers reach its nine required child views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves each id in a fixed order and builds the binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing id. The
 * fields are set once in the private constructor and never reassigned, so a binding stays tied to
 * the tree it was built from.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MarqueeText;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class LayoutPlayPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so it throws ClassCastException when handed any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackPor;

  @NonNull
  public final ConstraintLayout clNotWiFi;

  @NonNull
  public final ImageView ivBackPor;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBackPor;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MediumBoldTv tvContinuePlay;

  @NonNull
  public final MediumBoldTv tvSeriesUpdateInfo;

  @NonNull
  public final MarqueeText tvTitlePor;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter only after
   * checking each one for null.
   */
  private LayoutPlayPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackPor, @NonNull ConstraintLayout clNotWiFi,
      @NonNull ImageView ivBackPor, @NonNull ImageView ivMore, @NonNull LinearLayout llBackPor,
      @NonNull RecyclerView recyclerview, @NonNull MediumBoldTv tvContinuePlay,
      @NonNull MediumBoldTv tvSeriesUpdateInfo, @NonNull MarqueeText tvTitlePor) {
    this.rootView = rootView;
    this.clBackPor = clBackPor;
    this.clNotWiFi = clNotWiFi;
    this.ivBackPor = ivBackPor;
    this.ivMore = ivMore;
    this.llBackPor = llBackPor;
    this.recyclerview = recyclerview;
    this.tvContinuePlay = tvContinuePlay;
    this.tvSeriesUpdateInfo = tvSeriesUpdateInfo;
    this.tvTitlePor = tvTitlePor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and no parent supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout parameters, always with attach set to
    // false, and attaches by hand below; attaching inside inflate would return the parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_play_page, parent, false);
    // Passing true requires a non-null parent; with a null parent, addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, while id
    // still holds the id that was just tried.
    missingId: {
      // Lookups run in this order and only the first missing id is reported: if cl_back_por is
      // found but cl_not_wi_fi is not, id equals R.id.cl_not_wi_fi at the break and the message
      // names it, even if later views are missing too.
      id = R.id.cl_back_por;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of yielding null.
      ConstraintLayout clBackPor = ViewBindings.findChildViewById(rootView, id);
      if (clBackPor == null) {
        break missingId;
      }

      id = R.id.cl_not_wi_fi;
      ConstraintLayout clNotWiFi = ViewBindings.findChildViewById(rootView, id);
      if (clNotWiFi == null) {
        break missingId;
      }

      id = R.id.iv_back_por;
      ImageView ivBackPor = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPor == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_back_por;
      LinearLayout llBackPor = ViewBindings.findChildViewById(rootView, id);
      if (llBackPor == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_continue_play;
      MediumBoldTv tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tv_series_update_info;
      MediumBoldTv tvSeriesUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_por;
      MarqueeText tvTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePor == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new LayoutPlayPageBinding((ConstraintLayout) rootView, clBackPor, clNotWiFi, ivBackPor,
          ivMore, llBackPor, recyclerview, tvContinuePlay, tvSeriesUpdateInfo, tvTitlePor);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers need no null check, but they get this exception when the
    // layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
