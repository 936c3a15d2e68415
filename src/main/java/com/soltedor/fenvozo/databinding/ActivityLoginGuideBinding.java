/*
 * Wraps the inflated login-guide layout and holds typed references to its views, so callers reach
 * them as fields instead of repeated id lookups. The two inflate methods build the view tree from
 * R.layout.activity_login_guide and pass it to bind. bind can also wrap a tree that was inflated
 * elsewhere. It finds each required descendant by id and only then calls the private constructor.
 * Because construction happens only inside bind, a returned instance has every field set to a view
 * found in that tree, and a tree lacking any of them ends in an exception instead of a binding.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.DINSemiBoldTextView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class ActivityLoginGuideBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFaceBook;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivLoginFbLogo;

  @NonNull
  public final LinearLayout llRewardValue;

  @NonNull
  public final TextView tvLoginRule;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final DINSemiBoldTextView tvRewardValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTv tvTitle;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references as given and checks nothing itself.
   */
  private ActivityLoginGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFaceBook, @NonNull ImageView ivClose,
      @NonNull ImageView ivGoogle, @NonNull ImageView ivLoginFbLogo,
      @NonNull LinearLayout llRewardValue, @NonNull TextView tvLoginRule,
      @NonNull TextView tvRewardTip, @NonNull DINSemiBoldTextView tvRewardValue,
      @NonNull TextView tvSubTitle, @NonNull MediumBoldTv tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.clFaceBook = clFaceBook;
    this.ivClose = ivClose;
    this.ivGoogle = ivGoogle;
    this.ivLoginFbLogo = ivLoginFbLogo;
    this.llRewardValue = llRewardValue;
    this.tvLoginRule = tvLoginRule;
    this.tvRewardTip = tvRewardTip;
    this.tvRewardValue = tvRewardValue;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params can be generated from
    // it, and attaching is done separately with addView. When attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the layout had no view with id ivGoogle, the first two lookups succeed, id is
    // set to R.id.ivGoogle, the third lookup returns null, and control jumps past the block with
    // id still holding that value. The message then names ivGoogle, not a later view.
    missingId: {
      id = R.id.clFaceBook;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the variable's declared type, so a view with this id but of
      // another class fails with ClassCastException rather than null.
      ConstraintLayout clFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (clFaceBook == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivLoginFbLogo;
      ImageView ivLoginFbLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFbLogo == null) {
        break missingId;
      }

      id = R.id.llRewardValue;
      LinearLayout llRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (llRewardValue == null) {
        break missingId;
      }

      id = R.id.tvLoginRule;
      TextView tvLoginRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRule == null) {
        break missingId;
      }

      id = R.id.tvRewardTip;
      TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tvRewardValue;
      DINSemiBoldTextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a tree whose root is another ViewGroup
      // passes every lookup and then fails with ClassCastException.
      return new ActivityLoginGuideBinding((ConstraintLayout) rootView, clFaceBook, ivClose,
          ivGoogle, ivLoginFbLogo, llRewardValue, tvLoginRule, tvRewardTip, tvRewardValue,
          tvSubTitle, tvTitle, vTop);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry for the message.
    // Reaching this line means a required view was absent, and an exception is thrown rather than
    // a partly filled binding returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
