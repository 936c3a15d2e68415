/*
 * Wraps the inflated login-page layout and keeps a direct reference to each of its child views, so
 * callers reach them without repeated id searches. Both inflate overloads end in bind. bind looks
 * up every required child once, in a fixed order, and then either builds the binding through the
 * private constructor or throws naming the first absent id. The object never changes after
 * construction: every view field is final, and only the root is private, exposed through getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class IncludePageLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBt;

  @NonNull
  public final ConstraintLayout clFaceBook;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ConstraintLayout clLogoArea;

  @NonNull
  public final ConstraintLayout clTiktok;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLoginReward;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final BoldTextView tvGoogleTitle;

  @NonNull
  public final RegularTextView tvLastLoginTypeFacebook;

  @NonNull
  public final RegularTextView tvLastLoginTypeGoogle;

  @NonNull
  public final RegularTextView tvLastLoginTypeTiktok;

  @NonNull
  public final RegularTextView tvLoginReward;

  @NonNull
  public final RegularTextView tvLoginRule;

  @NonNull
  public final BoldTextView tvTiktokTitle;

  @NonNull
  public final BoldTextView tvWelcome;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vEmpty;

  private IncludePageLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBt, @NonNull ConstraintLayout clFaceBook,
      @NonNull ConstraintLayout clGoogle, @NonNull ConstraintLayout clLogoArea,
      @NonNull ConstraintLayout clTiktok, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLoginReward, @NonNull LottieAnimationView loading,
      @NonNull BoldTextView tvGoogleTitle, @NonNull RegularTextView tvLastLoginTypeFacebook,
      @NonNull RegularTextView tvLastLoginTypeGoogle, @NonNull RegularTextView tvLastLoginTypeTiktok,
      @NonNull RegularTextView tvLoginReward, @NonNull RegularTextView tvLoginRule,
      @NonNull BoldTextView tvTiktokTitle, @NonNull BoldTextView tvWelcome, @NonNull View vBtPadding,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.clBt = clBt;
    this.clFaceBook = clFaceBook;
    this.clGoogle = clGoogle;
    this.clLogoArea = clLogoArea;
    this.clTiktok = clTiktok;
    this.ivClose = ivClose;
    this.llLoginReward = llLoginReward;
    this.loading = loading;
    this.tvGoogleTitle = tvGoogleTitle;
    this.tvLastLoginTypeFacebook = tvLastLoginTypeFacebook;
    this.tvLastLoginTypeGoogle = tvLastLoginTypeGoogle;
    this.tvLastLoginTypeTiktok = tvLastLoginTypeTiktok;
    this.tvLoginReward = tvLoginReward;
    this.tvLoginRule = tvLoginRule;
    this.tvTiktokTitle = tvTiktokTitle;
    this.tvWelcome = tvWelcome;
    this.vBtPadding = vBtPadding;
    this.vEmpty = vEmpty;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout because bind cast it; this is
   * the view to add to a hierarchy or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes have no parent to
   * resolve against; use the three-argument form when the container is known.
   */
  @NonNull
  public static IncludePageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be resolved, but attachment is always false here;
    // attaching separately below means bind always receives the inflated root rather than the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.include_page_login, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required child exists beneath rootView and that rootView is a
   * ConstraintLayout, then builds the binding; it does no inflation, so it also works on a view
   * inflated elsewhere from the same layout.
   */
  @NonNull
  public static IncludePageLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each step stores its id in id before the
    // lookup, so any break leaves id holding the missing view's id. Example: if cl_bt and
    // clFaceBook are found but clGoogle is not, the break after the clGoogle lookup leaves id =
    // R.id.clGoogle and the error names it.
    missingId: {
      id = R.id.cl_bt;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // carried only by the root would count as missing.
      ConstraintLayout clBt = ViewBindings.findChildViewById(rootView, id);
      if (clBt == null) {
        break missingId;
      }

      id = R.id.clFaceBook;
      ConstraintLayout clFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (clFaceBook == null) {
        break missingId;
      }

      id = R.id.clGoogle;
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.clLogoArea;
      ConstraintLayout clLogoArea = ViewBindings.findChildViewById(rootView, id);
      if (clLogoArea == null) {
        break missingId;
      }

      id = R.id.clTiktok;
      ConstraintLayout clTiktok = ViewBindings.findChildViewById(rootView, id);
      if (clTiktok == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLoginReward;
      LinearLayout llLoginReward = ViewBindings.findChildViewById(rootView, id);
      if (llLoginReward == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvGoogleTitle;
      BoldTextView tvGoogleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleTitle == null) {
        break missingId;
      }

      id = R.id.tvLastLoginTypeFacebook;
      RegularTextView tvLastLoginTypeFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginTypeFacebook == null) {
        break missingId;
      }

      id = R.id.tvLastLoginTypeGoogle;
      RegularTextView tvLastLoginTypeGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginTypeGoogle == null) {
        break missingId;
      }

      id = R.id.tvLastLoginTypeTiktok;
      RegularTextView tvLastLoginTypeTiktok = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginTypeTiktok == null) {
        break missingId;
      }

      id = R.id.tvLoginReward;
      RegularTextView tvLoginReward = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginReward == null) {
        break missingId;
      }

      id = R.id.tvLoginRule;
      RegularTextView tvLoginRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRule == null) {
        break missingId;
      }

      id = R.id.tvTiktokTitle;
      BoldTextView tvTiktokTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      BoldTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.v_bt_padding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id error.
      return new IncludePageLoginBinding((ConstraintLayout) rootView, clBt, clFaceBook, clGoogle,
          clLogoArea, clTiktok, ivClose, llLoginReward, loading, tvGoogleTitle,
          tvLastLoginTypeFacebook, tvLastLoginTypeGoogle, tvLastLoginTypeTiktok, tvLoginReward,
          tvLoginRule, tvTiktokTitle, tvWelcome, vBtPadding, vEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; throwing here rather than returning means callers never receive a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
