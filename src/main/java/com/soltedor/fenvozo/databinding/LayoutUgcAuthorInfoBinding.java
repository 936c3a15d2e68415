/*
 * Binds the author-info layout. It inflates the layout, finds nine required child views by id
 * under a ConstraintLayout root, and exposes them as final fields. One of those fields is itself a
 * nested binding for an included layout. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so an instance never holds a null view. A missing view stops
 * binding with a NullPointerException naming that id's resource name; no partial binding is
 * returned.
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

public final class LayoutUgcAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivUgcAvatar;

  @NonNull
  public final RegularTextView tvBuyTips;

  @NonNull
  public final BoldTextView tvFollowAuthor;

  @NonNull
  public final BoldTextView tvUgcName;

  @NonNull
  public final RegularTextView tvUgcTips;

  @NonNull
  public final RegularTextView tvUgcTitle;

  /**
   * Wraps the sub-layout found under R.id.ugcAct, so callers reach its inner views through this
   * nested binding instead of through a plain View.
   */
  @NonNull
  public final LayoutUgcActivityInfoBinding ugcAct;

  @NonNull
  public final View vBg;

  private LayoutUgcAuthorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivUgcAvatar,
      @NonNull RegularTextView tvBuyTips, @NonNull BoldTextView tvFollowAuthor,
      @NonNull BoldTextView tvUgcName, @NonNull RegularTextView tvUgcTips,
      @NonNull RegularTextView tvUgcTitle, @NonNull LayoutUgcActivityInfoBinding ugcAct,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivUgcAvatar = ivUgcAvatar;
    this.tvBuyTips = tvBuyTips;
    this.tvFollowAuthor = tvFollowAuthor;
    this.tvUgcName = tvUgcName;
    this.tvUgcTips = tvUgcTips;
    this.tvUgcTitle = tvUgcTitle;
    this.ugcAct = ugcAct;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUgcAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUgcAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without attaching. Attachment happens below only when requested, and if
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_ugc_author_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUgcAuthorInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if only tvBuyTips is absent, id was last set to R.id.tvBuyTips, the break skips the
    // return, and the message names that resource.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivUgcAvatar;
      AppCompatImageView ivUgcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUgcAvatar == null) {
        break missingId;
      }

      id = R.id.tvBuyTips;
      RegularTextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tvFollowAuthor;
      BoldTextView tvFollowAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAuthor == null) {
        break missingId;
      }

      id = R.id.tvUgcName;
      BoldTextView tvUgcName = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcName == null) {
        break missingId;
      }

      id = R.id.tvUgcTips;
      RegularTextView tvUgcTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcTips == null) {
        break missingId;
      }

      id = R.id.tvUgcTitle;
      RegularTextView tvUgcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcTitle == null) {
        break missingId;
      }

      id = R.id.ugcAct;
      View ugcAct = ViewBindings.findChildViewById(rootView, id);
      if (ugcAct == null) {
        break missingId;
      }
      // The nested binding is built before vBg is looked up. If ugcAct is present but vBg is
      // absent, the sub-layout is bound and then discarded when the throw below runs.
      LayoutUgcActivityInfoBinding binding_ugcAct = LayoutUgcActivityInfoBinding.bind(ugcAct);

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, and only after every lookup has succeeded.
      return new LayoutUgcAuthorInfoBinding((ConstraintLayout) rootView, cardView, ivUgcAvatar,
          tvBuyTips, tvFollowAuthor, tvUgcName, tvUgcTips, tvUgcTitle, binding_ugcAct, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
