/*
 * Binds the login reward guide layout: a ConstraintLayout root holding two image views and two
 * text views, each reached through a public final field. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the children in a fixed order, stops at the first one
 * absent and throws naming it, or else builds the binding. The root is stored twice, as rootView
 * for getRoot and as clLoginGuide.
 */
package com.soltedor.fenvozo.databinding;

import android.annotation.SuppressLint;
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
import com.soltedor.fenvozo.widget.RegularTextView;

@SuppressLint("NonConstantResourceId")
public final class LayoutLoginRewardGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoginGuide;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvGo;

  private LayoutLoginRewardGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoginGuide, @NonNull ImageView ivBonus,
      @NonNull ImageView ivClose, @NonNull RegularTextView tvContent,
      @NonNull RegularTextView tvGo) {
    this.rootView = rootView;
    this.clLoginGuide = clLoginGuide;
    this.ivBonus = ivBonus;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginRewardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginRewardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout params; with attachToParent
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_login_reward_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginRewardGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // clLoginGuide is the root itself, not a looked-up child, so it can never be the missing
      // view; a root of another type throws ClassCastException here before any child is searched.
      ConstraintLayout clLoginGuide = (ConstraintLayout) rootView;

      id = R.id.ivBonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGo;
      RegularTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // rootView and clLoginGuide end up as the same object.
      return new LayoutLoginRewardGuideBinding((ConstraintLayout) rootView, clLoginGuide, ivBonus,
          ivClose, tvContent, tvGo);
    }
    // Worked case: with ivBonus present and ivClose absent, the break leaves id at R.id.ivClose,
    // so the message ends with that name in package:id/ivClose form, and tvContent and tvGo are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
