/*
 * Gives typed access to the views of R.layout.activity_lucky_draw, whose root is a MultiStateView.
 * Both inflate variants build the view tree and pass it to bind. bind finds each required child by
 * id, in field order, and hands the results to the private constructor. The root must be a
 * MultiStateView and every listed child must be present, or bind throws before any binding object
 * exists.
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
import com.soltedor.fenvozo.widget.luckydraw.view.WheelSurfView;
import com.kennyc.view.MultiStateView;

public final class ActivityLuckyDrawBinding implements ViewBinding {
  /**
   * Same object as the public multiStateView field. It is held separately so getRoot can return it
   * as the ViewBinding root.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clLuckyDrawGo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLuckyDrawPlay;

  /**
   * Never looked up by id: bind fills it by casting the root, so it always refers to the same view
   * that getRoot returns.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RegularTextView tvChangesLeftToday;

  @NonNull
  public final RegularTextView tvDescContent;

  @NonNull
  public final BoldTextView tvDescTitle;

  @NonNull
  public final BoldTextView tvLuckyDrawGoTitle;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final WheelSurfView wheelSurfView;

  /**
   * Private, so instances come only from bind, which has already found every view passed here; the
   * constructor just stores them.
   */
  private ActivityLuckyDrawBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clLuckyDrawGo, @NonNull ImageView ivBack,
      @NonNull ImageView ivLuckyDrawPlay, @NonNull MultiStateView multiStateView,
      @NonNull RegularTextView tvChangesLeftToday, @NonNull RegularTextView tvDescContent,
      @NonNull BoldTextView tvDescTitle, @NonNull BoldTextView tvLuckyDrawGoTitle,
      @NonNull BoldTextView tvTitle, @NonNull View vTop, @NonNull View viewStatus,
      @NonNull WheelSurfView wheelSurfView) {
    this.rootView = rootView;
    this.clLuckyDrawGo = clLuckyDrawGo;
    this.ivBack = ivBack;
    this.ivLuckyDrawPlay = ivLuckyDrawPlay;
    this.multiStateView = multiStateView;
    this.tvChangesLeftToday = tvChangesLeftToday;
    this.tvDescContent = tvDescContent;
    this.tvDescTitle = tvDescTitle;
    this.tvLuckyDrawGoTitle = tvLuckyDrawGoTitle;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
    this.wheelSurfView = wheelSurfView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container; the caller must add getRoot to the hierarchy itself.
   */
  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attachment is
    // left false here. With attachment true the inflater would return the parent instead of the
    // layout's root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is absent; a root that is not
   * a MultiStateView fails with ClassCastException instead, once the first three children have
   * been found.
   */
  @NonNull
  public static ActivityLuckyDrawBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if tvTitle is absent, the block exits at its check, and the message names
    // tvTitle even though every earlier child was found.
    missingId: {
      id = R.id.clLuckyDrawGo;
      ConstraintLayout clLuckyDrawGo = ViewBindings.findChildViewById(rootView, id);
      if (clLuckyDrawGo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawPlay;
      ImageView ivLuckyDrawPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawPlay == null) {
        break missingId;
      }

      // The root is bound by a cast, not by the child lookup, because the lookup searches below
      // the root.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.tvChangesLeftToday;
      RegularTextView tvChangesLeftToday = ViewBindings.findChildViewById(rootView, id);
      if (tvChangesLeftToday == null) {
        break missingId;
      }

      id = R.id.tvDescContent;
      RegularTextView tvDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      BoldTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvLuckyDrawGoTitle;
      BoldTextView tvLuckyDrawGoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawGoTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.wheelSurfView;
      WheelSurfView wheelSurfView = ViewBindings.findChildViewById(rootView, id);
      if (wheelSurfView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is passed twice, once as the
      // binding root and once as multiStateView.
      return new ActivityLuckyDrawBinding((MultiStateView) rootView, clLuckyDrawGo, ivBack,
          ivLuckyDrawPlay, multiStateView, tvChangesLeftToday, tvDescContent, tvDescTitle,
          tvLuckyDrawGoTitle, tvTitle, vTop, viewStatus, wheelSurfView);
    }
    // Turns the numeric id of the missing view into its resource name, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
