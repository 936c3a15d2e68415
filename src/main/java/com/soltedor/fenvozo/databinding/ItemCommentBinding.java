/*
 * Binds the item_comment layout, giving typed access to its avatar images, icons, name, time,
 * content and count texts, a loading frame, a linear layout and several plain views. Inflation and
 * binding follow one pattern: inflate builds the tree, bind resolves all sixteen children by id
 * and fails on the first absent one, and the private constructor stores them. Because every field
 * is required, a layout lacking any of these ids cannot be bound by this class at all.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.CircleImageView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivCommentExp;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llActorCommunity;

  @NonNull
  public final FrameLayout loadingGroup;

  @NonNull
  public final RegularTextView tvComment;

  @NonNull
  public final BoldTextView tvCommentExp;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvLikeNum;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final RegularTextView tvTime;

  /**
   * The four View fields are typed only as View, so callers get no widget-specific methods on
   * them, and bind accepts any view type under these ids.
   */
  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vCommentExp;

  @NonNull
  public final View vLike;

  @NonNull
  public final View vLine;

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_width and layout_height attributes are not applied until it is added elsewhere.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater apply the parent's
    // layout params to the root without adding it; the optional addView below does that, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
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

  /**
   * Private, so instances come only from bind, which has already confirmed each argument is
   * non-null; the argument order must match the call in bind, since several parameters share a
   * type and a swap would still compile.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivCommentExp, @NonNull ImageView ivLike,
      @NonNull LinearLayout llActorCommunity, @NonNull FrameLayout loadingGroup,
      @NonNull RegularTextView tvComment, @NonNull BoldTextView tvCommentExp,
      @NonNull RegularTextView tvContent, @NonNull RegularTextView tvLikeNum,
      @NonNull BoldTextView tvName, @NonNull RegularTextView tvTime, @NonNull View vBtPadding,
      @NonNull View vCommentExp, @NonNull View vLike, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCommentExp = ivCommentExp;
    this.ivLike = ivLike;
    this.llActorCommunity = llActorCommunity;
    this.loadingGroup = loadingGroup;
    this.tvComment = tvComment;
    this.tvCommentExp = tvCommentExp;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vBtPadding = vBtPadding;
    this.vCommentExp = vCommentExp;
    this.vLike = vLike;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    // Lookups run in the order written here, which decides which id the error names when more than
    // one child is missing; for example, with ivLike and tvTime both absent, ivLike is reported.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivCommentExp;
      ImageView ivCommentExp = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentExp == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llActorCommunity;
      LinearLayout llActorCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llActorCommunity == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      FrameLayout loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.tvComment;
      RegularTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentExp;
      BoldTextView tvCommentExp = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentExp == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      RegularTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.vCommentExp;
      View vCommentExp = ViewBindings.findChildViewById(rootView, id);
      if (vCommentExp == null) {
        break missingId;
      }

      id = R.id.vLike;
      View vLike = ViewBindings.findChildViewById(rootView, id);
      if (vLike == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so it must be a ConstraintLayout or a
      // ClassCastException is thrown after all sixteen lookups succeed.
      return new ItemCommentBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarBg, ivCommentExp,
          ivLike, llActorCommunity, loadingGroup, tvComment, tvCommentExp, tvContent, tvLikeNum,
          tvName, tvTime, vBtPadding, vCommentExp, vLike, vLine);
    }
    // The NullPointerException carries the resource name, so a missing id shows up readably rather
    // than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
