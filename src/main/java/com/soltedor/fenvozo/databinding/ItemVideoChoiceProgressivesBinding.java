/*
 * Binds the item_video_choice_progressives layout: the root ConstraintLayout plus seven children
 * looked up by snake_case ids and stored in camelCase fields, namely a LinearLayout, an ImageView,
 * two text views and three plain Views. inflate hands the tree to bind, which checks the children
 * in a fixed order and throws on the first absent one, so the private constructor only ever
 * receives a complete set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemVideoChoiceProgressivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clGroup;

  @NonNull
  public final ImageView ivProgressiveIcon;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final View vEndPadding;

  @NonNull
  public final View vStartPadding;

  @NonNull
  public final View vTopPadding;

  @NonNull
  public static ItemVideoChoiceProgressivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChoiceProgressivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // while keeping the returned view as the layout root; addView then attaches it when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_choice_progressives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemVideoChoiceProgressivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clGroup, @NonNull ImageView ivProgressiveIcon,
      @NonNull RegularTextView tvContent, @NonNull RegularTextView tvTitle,
      @NonNull View vEndPadding, @NonNull View vStartPadding, @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.ivProgressiveIcon = ivProgressiveIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vEndPadding = vEndPadding;
    this.vStartPadding = vStartPadding;
    this.vTopPadding = vTopPadding;
  }

  @NonNull
  public static ItemVideoChoiceProgressivesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Field names do not mirror the ids here: clGroup comes from R.id.cl_group and is a
      // LinearLayout, not a ConstraintLayout, so a change to the id or view type in the layout
      // must be matched here.
      id = R.id.cl_group;
      LinearLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.iv_progressive_icon;
      ImageView ivProgressiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressiveIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_end_padding;
      // The three padding views are typed as plain View, so any view class with these ids is
      // accepted.
      View vEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (vEndPadding == null) {
        break missingId;
      }

      id = R.id.v_start_padding;
      View vStartPadding = ViewBindings.findChildViewById(rootView, id);
      if (vStartPadding == null) {
        break missingId;
      }

      id = R.id.v_top_padding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast is the last check and throws
      // ClassCastException for a root of another type.
      return new ItemVideoChoiceProgressivesBinding((ConstraintLayout) rootView, clGroup,
          ivProgressiveIcon, tvContent, tvTitle, vEndPadding, vStartPadding, vTopPadding);
    }
    // Example: if v_start_padding is absent, id holds R.id.v_start_padding when the block is left,
    // so that name is reported and v_top_padding is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
