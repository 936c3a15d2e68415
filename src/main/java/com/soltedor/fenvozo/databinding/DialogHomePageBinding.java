/*
 * Inflates the dialog_home_page layout and binds its root ConstraintLayout along with eleven child
 * views: two CardViews, seven AppCompatImageViews, a LinearLayout and a plain View. Every instance
 * is built by bind, which resolves the eleven ids one after another and passes them to the private
 * constructor in the same order. The first id that resolves to null aborts the whole binding with
 * an exception naming it, so a layout variant lacking any of these views fails on the first bind.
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

public final class DialogHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivClose1;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCover1;

  @NonNull
  public final AppCompatImageView ivLevelAbove;

  @NonNull
  public final AppCompatImageView ivLevelBottom;

  @NonNull
  public final AppCompatImageView ivStyle5;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBorder;

  /**
   * Takes the root plus eleven views positionally; bind passes them in declaration order, so
   * adding a view means updating the field, this signature and the call in bind together.
   */
  private DialogHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView1, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivClose1, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivCover1, @NonNull AppCompatImageView ivLevelAbove,
      @NonNull AppCompatImageView ivLevelBottom, @NonNull AppCompatImageView ivStyle5,
      @NonNull LinearLayout llBtn, @NonNull View vBorder) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivCover = ivCover;
    this.ivCover1 = ivCover1;
    this.ivLevelAbove = ivLevelAbove;
    this.ivLevelBottom = ivLevelBottom;
    this.ivStyle5 = ivStyle5;
    this.llBtn = llBtn;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is this layout's root; attachToParent
    // true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Eleven lookups share one exit: a null at any step breaks here with id already set to that
    // step's id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClose1;
      AppCompatImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCover1;
      AppCompatImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.ivLevelAbove;
      AppCompatImageView ivLevelAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelAbove == null) {
        break missingId;
      }

      id = R.id.ivLevelBottom;
      AppCompatImageView ivLevelBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBottom == null) {
        break missingId;
      }

      id = R.id.ivStyle5;
      AppCompatImageView ivStyle5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle5 == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // Last lookup; only when it too succeeds does control reach the constructor.
      id = R.id.vBorder;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root class throws
      // ClassCastException instead of the NullPointerException below.
      return new DialogHomePageBinding((ConstraintLayout) rootView, cardView, cardView1, ivClose,
          ivClose1, ivCover, ivCover1, ivLevelAbove, ivLevelBottom, ivStyle5, llBtn, vBorder);
    }
    // getResourceName converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
