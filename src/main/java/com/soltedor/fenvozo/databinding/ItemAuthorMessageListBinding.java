/*
 * Binds the item_author_message_list layout by resolving eight required child views under a
 * ConstraintLayout root into final public fields. Both inflate overloads inflate the layout and
 * hand its root to bind. bind checks the ids one after another and either returns a complete
 * binding or throws, naming the first id it could not find. Callers then read the fields directly,
 * and getRoot gives the view to place in a list or container.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemAuthorMessageListBinding implements ViewBinding {
  /**
   * Held privately and exposed only via getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIsRead;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvDate;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vTopPadding;

  @NonNull
  public final View vUnReadBg;

  /**
   * Only bind calls this, after every argument has been found, so no field is ever null.
   */
  private ItemAuthorMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIsRead, @NonNull AppCompatImageView ivLogo,
      @NonNull RegularTextView tvContent, @NonNull RegularTextView tvDate,
      @NonNull RegularTextView tvTitle, @NonNull View vBtPadding, @NonNull View vTopPadding,
      @NonNull View vUnReadBg) {
    this.rootView = rootView;
    this.ivIsRead = ivIsRead;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vBtPadding = vBtPadding;
    this.vTopPadding = vTopPadding;
    this.vUnReadBg = vUnReadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment. The caller then owns adding
    // the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself and not the
    // parent. Attaching happens separately, and a null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_author_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even on a freshly inflated layout, so a mismatch between this class and the layout
    // resource surfaces as an exception here.
    return bind(root);
  }

  @NonNull
  public static ItemAuthorMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ivIsRead;
      // Lookups run in field order. If several ids are missing, only the first in this sequence is
      // reported.
      AppCompatImageView ivIsRead = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRead == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RegularTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      id = R.id.vUnReadBg;
      View vUnReadBg = ViewBindings.findChildViewById(rootView, id);
      if (vUnReadBg == null) {
        break missingId;
      }

      // All eight lookups returned non-null views. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemAuthorMessageListBinding((ConstraintLayout) rootView, ivIsRead, ivLogo,
          tvContent, tvDate, tvTitle, vBtPadding, vTopPadding, vUnReadBg);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the message is
    // readable. For example, a missing vUnReadBg yields the message followed by that id's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
