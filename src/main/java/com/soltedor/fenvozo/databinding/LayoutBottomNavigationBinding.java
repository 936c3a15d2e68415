/*
 * Binds the views of the layout_bottom_navigation resource to typed final fields, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind can also be called on a tree that was already inflated. It searches for twelve
 * required descendants by ID under a ConstraintLayout root and stops with a NullPointerException
 * that names the first absent ID. Once built, the binding holds fixed references, so every field
 * points into the same tree that getRoot returns.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself to fill this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clSheets;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final AppCompatImageView ivNavHome;

  @NonNull
  public final AppCompatImageView ivNavSheets;

  @NonNull
  public final AppCompatImageView ivNavVideo;

  @NonNull
  public final AppCompatImageView ivNavWallet;

  @NonNull
  public final RegularTextView tvNavHome;

  @NonNull
  public final RegularTextView tvNavSheets;

  @NonNull
  public final RegularTextView tvNavVideo;

  @NonNull
  public final RegularTextView tvNavWallet;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter only after
   * all its lookups succeed; the constructor itself stores the references without checks.
   */
  private LayoutBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clHome,
      @NonNull ConstraintLayout clSheets, @NonNull ConstraintLayout clVideo,
      @NonNull ConstraintLayout clWallet, @NonNull AppCompatImageView ivNavHome,
      @NonNull AppCompatImageView ivNavSheets, @NonNull AppCompatImageView ivNavVideo,
      @NonNull AppCompatImageView ivNavWallet, @NonNull RegularTextView tvNavHome,
      @NonNull RegularTextView tvNavSheets, @NonNull RegularTextView tvNavVideo,
      @NonNull RegularTextView tvNavWallet) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.clHome = clHome;
    this.clSheets = clSheets;
    this.clVideo = clVideo;
    this.clWallet = clWallet;
    this.ivNavHome = ivNavHome;
    this.ivNavSheets = ivNavSheets;
    this.ivNavVideo = ivNavVideo;
    this.ivNavWallet = ivNavWallet;
    this.tvNavHome = tvNavHome;
    this.tvNavSheets = tvNavSheets;
    this.tvNavVideo = tvNavVideo;
    this.tvNavWallet = tvNavWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout because bind casts the root to that class; this is the same object
    // as clGroup.
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes have no parent to be
    // resolved against and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are made for that parent type, but always
    // inflates with attach false. Attaching is done by addView instead, so the inflated root
    // rather than the parent is what bind receives. attachToParent may be true only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the failed
    // lookup. For example, if clHome and clSheets are found but clVideo is not, id is R.id.clVideo
    // when the block exits.
    int id;
    missingId: {
      // The root itself serves as clGroup. The cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.clHome;
      // findChildViewById searches the root's descendants. The assignment casts the result, so a
      // view with this ID but of another class throws ClassCastException instead of breaking out.
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.clSheets;
      ConstraintLayout clSheets = ViewBindings.findChildViewById(rootView, id);
      if (clSheets == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.clWallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.ivNavHome;
      AppCompatImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.ivNavSheets;
      AppCompatImageView ivNavSheets = ViewBindings.findChildViewById(rootView, id);
      if (ivNavSheets == null) {
        break missingId;
      }

      id = R.id.ivNavVideo;
      AppCompatImageView ivNavVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavVideo == null) {
        break missingId;
      }

      id = R.id.ivNavWallet;
      AppCompatImageView ivNavWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivNavWallet == null) {
        break missingId;
      }

      id = R.id.tvNavHome;
      RegularTextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHome == null) {
        break missingId;
      }

      id = R.id.tvNavSheets;
      RegularTextView tvNavSheets = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSheets == null) {
        break missingId;
      }

      id = R.id.tvNavVideo;
      RegularTextView tvNavVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNavVideo == null) {
        break missingId;
      }

      id = R.id.tvNavWallet;
      RegularTextView tvNavWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvNavWallet == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null; rootView is passed twice, as the
      // root and as clGroup.
      return new LayoutBottomNavigationBinding((ConstraintLayout) rootView, clGroup, clHome,
          clSheets, clVideo, clWallet, ivNavHome, ivNavSheets, ivNavVideo, ivNavWallet, tvNavHome,
          tvNavSheets, tvNavVideo, tvNavWallet);
    }
    // Turns the numeric ID into its full resource name for the message, such as
    // com.soltedor.fenvozo:id/clVideo.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so only one ID is reported even when several are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
