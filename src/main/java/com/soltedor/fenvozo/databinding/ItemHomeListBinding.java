/*
 * Binds the item_home_list layout, whose root is a ConstraintLayout, to eight typed child fields.
 * Callers either inflate, which creates the view and optionally adds it to a parent before
 * binding, or call bind on an existing view; both paths end in the same ordered lookup. The first
 * absent id stops the lookup and is reported by name, so a returned binding always has every field
 * set.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.RoundImageView;

public final class ItemHomeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child fields it is not looked up by id but cast from the view
   * given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlayCount;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final MediumBoldTv tvNumber;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final MediumBoldTv tvTitle;

  private ItemHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPlayCount, @NonNull TextView tvIntroduce,
      @NonNull MediumBoldTv tvNumber, @NonNull TextView tvPlayCount, @NonNull MediumBoldTv tvTitle) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivPlayCount = ivPlayCount;
    this.tvIntroduce = tvIntroduce;
    this.tvNumber = tvNumber;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params suited to parent
    // while the addView below decides whether to attach.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it holds the id that failed; for example,
    // if tvIntroduce is absent, the breaks skip tvNumber, tvPlayCount and tvTitle, and the message
    // names tvIntroduce's resource.
    int id;
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_count;
      ImageView ivPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCount == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      MediumBoldTv tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and only fails here, with
      // ClassCastException.
      return new ItemHomeListBinding((ConstraintLayout) rootView, clInfo, ivCover, ivIcon,
          ivPlayCount, tvIntroduce, tvNumber, tvPlayCount, tvTitle);
    }
    // Reached only through break missingId, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
