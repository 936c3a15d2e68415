/*
 * Gives typed access to the views of the item_third_pay layout. bind treats the root itself as
 * clGroup, then resolves five child ids: clPercentage, ivBg, ivPayLogo, ivUp and tvPercentage.
 * Both inflate overloads inflate the layout and defer to bind, which throws on the first missing
 * id. A root that is not a ConstraintLayout fails at the cast.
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

public final class ItemThirdPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, so getRoot and clGroup are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * Unlike clGroup, this is found by lookup below the root.
   */
  @NonNull
  public final ConstraintLayout clPercentage;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPayLogo;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final BoldTextView tvPercentage;

  /**
   * Private; bind is the only caller and passes the root in the first two slots.
   */
  private ItemThirdPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clPercentage,
      @NonNull ImageView ivBg, @NonNull ImageView ivPayLogo, @NonNull ImageView ivUp,
      @NonNull BoldTextView tvPercentage) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.clPercentage = clPercentage;
    this.ivBg = ivBg;
    this.ivPayLogo = ivPayLogo;
    this.ivUp = ivUp;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind sees the item root. The parent, if any, only provides layout
    // params.
    View root = inflater.inflate(R.layout.item_third_pay, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so clGroup cannot be missing. A root of another class throws
      // ClassCastException here, not the NullPointerException used for missing ids.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      // If clPercentage and ivBg are found but ivPayLogo is not, the break happens with id equal
      // to R.id.ivPayLogo, and ivUp and tvPercentage are skipped.
      id = R.id.clPercentage;
      ConstraintLayout clPercentage = ViewBindings.findChildViewById(rootView, id);
      if (clPercentage == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPayLogo;
      ImageView ivPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLogo == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      BoldTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      return new ItemThirdPayBinding((ConstraintLayout) rootView, clGroup, clPercentage, ivBg,
          ivPayLogo, ivUp, tvPercentage);
    }
    // The resource name of the id that was not found is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
