/*
 * Binds the activity_tv_login layout to typed fields. Each inflate overload builds the view tree
 * from the layout resource, can attach it to a parent, and passes the root to bind. bind looks up
 * ten required child views by resource id in a fixed order and passes them all to the private
 * constructor, so an instance exists only when every view was found. The fields are final and set
 * once, so callers hold direct references and never repeat the lookups.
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

public final class ActivityTvLoginBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTv;

  @NonNull
  public final RegularTextView tvAuthCancel;

  @NonNull
  public final RegularTextView tvAuthLogin;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final RegularTextView tvTvLoginDesc;

  @NonNull
  public final BoldTextView tvTvLoginTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull markings on the public fields hold.
   */
  private ActivityTvLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivTv,
      @NonNull RegularTextView tvAuthCancel, @NonNull RegularTextView tvAuthLogin,
      @NonNull BoldTextView tvTitle, @NonNull RegularTextView tvTvLoginDesc,
      @NonNull BoldTextView tvTvLoginTitle, @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivTv = ivTv;
    this.tvAuthCancel = tvAuthCancel;
    this.tvAuthLogin = tvAuthLogin;
    this.tvTitle = tvTitle;
    this.tvTvLoginDesc = tvTvLoginDesc;
    this.tvTvLoginTitle = tvTvLoginTitle;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_tv_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, a layout lacking ivTv passes two lookups, stops at the third and reports ivTv's
    // name.
    missingId: {
      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTv;
      ImageView ivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTv == null) {
        break missingId;
      }

      id = R.id.tvAuthCancel;
      RegularTextView tvAuthCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCancel == null) {
        break missingId;
      }

      id = R.id.tvAuthLogin;
      RegularTextView tvAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTvLoginDesc;
      RegularTextView tvTvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tvTvLoginTitle;
      BoldTextView tvTvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTvLoginTitle == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityTvLoginBinding((ConstraintLayout) rootView, clTopBar, ivBack, ivTv,
          tvAuthCancel, tvAuthLogin, tvTitle, tvTvLoginDesc, tvTvLoginTitle, vTop, viewStatus);
    }
    // Turns the failing numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
