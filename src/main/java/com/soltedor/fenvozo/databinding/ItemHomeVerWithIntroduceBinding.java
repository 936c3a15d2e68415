/*
 * Binds a vertical item layout with a ConstraintLayout root to seven required children: a play-now
 * container with its icon and label, a cover image, and text views for the series name, the
 * introduction and the update info. inflate builds the tree and delegates to bind. bind resolves
 * each child by id in a fixed order and stops at the first one that is absent. The result is
 * either a holder with every field non-null or an exception naming the missing id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemHomeVerWithIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayNow;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvIntroduce;

  @NonNull
  public final BoldTextView tvPlayNow;

  @NonNull
  public final BoldTextView tvSeriesName;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  private ItemHomeVerWithIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayNow, @NonNull ImageView ivPlayIcon,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvIntroduce,
      @NonNull BoldTextView tvPlayNow, @NonNull BoldTextView tvSeriesName,
      @NonNull RegularTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.clPlayNow = clPlayNow;
    this.ivPlayIcon = ivPlayIcon;
    this.rivCover = rivCover;
    this.tvIntroduce = tvIntroduce;
    this.tvPlayNow = tvPlayNow;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVerWithIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVerWithIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root with parent's LayoutParams.
    // addView attaches it afterward only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_ver_with_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVerWithIntroduceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks here with id set to that child's id. The order is cl_play_now,
    // iv_play_icon, riv_cover, tv_introduce, tv_play_now, tv_series_name, tv_update_info. So if
    // tv_introduce and tv_update_info are both missing, the message names tv_introduce.
    missingId: {
      id = R.id.cl_play_now;
      // findChildViewById returns null for an absent id. It casts a found view to
      // ConstraintLayout, so a view of another class with this id throws ClassCastException
      // instead of breaking.
      ConstraintLayout clPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (clPlayNow == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      RegularTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_play_now;
      BoldTextView tvPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNow == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      BoldTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // All seven children were found by this point; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemHomeVerWithIntroduceBinding((ConstraintLayout) rootView, clPlayNow, ivPlayIcon,
          rivCover, tvIntroduce, tvPlayNow, tvSeriesName, tvUpdateInfo);
    }
    // The resource name of the last id tried appears in the message, which tells the caller which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
