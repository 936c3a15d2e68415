/*
 * Binds the item_mine_option layout, exposing nine child views as public final fields alongside
 * the private root. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, then defers to bind. bind walks the children in a fixed order and either returns a fully
 * populated wrapper or throws when any one is absent. Every field is assigned once in the private
 * constructor, and only bind calls it, so a returned wrapper never has a null field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemMineOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMsgPoint;

  @NonNull
  public final RegularTextView tvExtra;

  @NonNull
  public final RegularTextView tvExtraContent;

  /**
   * Unlike the other text fields this one is a BoldTextView. The layout must declare tvMsgPoint
   * with that class, or the assignment of the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final BoldTextView tvMsgPoint;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Plain View type, so bind accepts any widget with this id.
   */
  @NonNull
  public final View vPaddingLeft;

  private ItemMineOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExtra,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivMsgPoint,
      @NonNull RegularTextView tvExtra, @NonNull RegularTextView tvExtraContent,
      @NonNull BoldTextView tvMsgPoint, @NonNull RegularTextView tvTitle,
      @NonNull View vPaddingLeft) {
    this.rootView = rootView;
    this.ivExtra = ivExtra;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivMsgPoint = ivMsgPoint;
    this.tvExtra = tvExtra;
    this.tvExtraContent = tvExtraContent;
    this.tvMsgPoint = tvMsgPoint;
    this.tvTitle = tvTitle;
    this.vPaddingLeft = vPaddingLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the root's XML layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView is called separately, which keeps the inflated root as
    // the return value. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_mine_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run from ivExtra through vPaddingLeft. If ivMsgPoint is missing, id holds
    // R.id.ivMsgPoint at the break, and the five later views are not looked up.
    missingId: {
      id = R.id.ivExtra;
      ImageView ivExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivExtra == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMsgPoint;
      ImageView ivMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPoint == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      RegularTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvExtraContent;
      RegularTextView tvExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraContent == null) {
        break missingId;
      }

      id = R.id.tvMsgPoint;
      BoldTextView tvMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPoint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPaddingLeft;
      View vPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (vPaddingLeft == null) {
        break missingId;
      }

      return new ItemMineOptionBinding((ConstraintLayout) rootView, ivExtra, ivIcon, ivMore,
          ivMsgPoint, tvExtra, tvExtraContent, tvMsgPoint, tvTitle, vPaddingLeft);
    }
    // Reached only through a break, so id always names a view for which the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
