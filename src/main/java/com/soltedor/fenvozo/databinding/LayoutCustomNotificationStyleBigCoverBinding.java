/*
 * Binds layout_custom_notification_style_big_cover to public final fields: an image, a
 * LinearLayout group and four text views, all under a RelativeLayout root. Either inflate overload
 * builds the tree and passes its root to bind. bind can also be used directly on an existing tree.
 * It fills the fields in a fixed order and aborts with a NullPointerException naming the first
 * missing ID, so a binding exists only when all six views are present.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class LayoutCustomNotificationStyleBigCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverBig;

  @NonNull
  public final LinearLayout llTitleGroupBig;

  @NonNull
  public final TextView tvContentBig;

  @NonNull
  public final TextView tvTagBig;

  @NonNull
  public final TextView tvTitleBig;

  @NonNull
  public final TextView tvWatchBig;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private LayoutCustomNotificationStyleBigCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverBig, @NonNull LinearLayout llTitleGroupBig,
      @NonNull TextView tvContentBig, @NonNull TextView tvTagBig, @NonNull TextView tvTitleBig,
      @NonNull TextView tvWatchBig) {
    this.rootView = rootView;
    this.ivCoverBig = ivCoverBig;
    this.llTitleGroupBig = llTitleGroupBig;
    this.tvContentBig = tvContentBig;
    this.tvTagBig = tvTagBig;
    this.tvTitleBig = tvTitleBig;
    this.tvWatchBig = tvWatchBig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationStyleBigCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller receives a detached tree and must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationStyleBigCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and attaching is done by addView below. This keeps the returned
    // root as the inflated view while the parent still supplies layout parameters. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_notification_style_big_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationStyleBigCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so at the break it names the view that was not found. If
    // only tv_watch_big is missing, the first five lookups pass and id ends as R.id.tv_watch_big.
    missingId: {
      id = R.id.iv_cover_big;
      // The assignment casts the found view to the field's type. A view with this ID but of
      // another class throws ClassCastException rather than being reported as missing.
      ImageView ivCoverBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBig == null) {
        break missingId;
      }

      id = R.id.ll_title_group_big;
      LinearLayout llTitleGroupBig = ViewBindings.findChildViewById(rootView, id);
      if (llTitleGroupBig == null) {
        break missingId;
      }

      id = R.id.tv_content_big;
      TextView tvContentBig = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBig == null) {
        break missingId;
      }

      id = R.id.tv_tag_big;
      TextView tvTagBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBig == null) {
        break missingId;
      }

      id = R.id.tv_title_big;
      TextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_watch_big;
      TextView tvWatchBig = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchBig == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once every child is found, so a root of another class
      // fails here with ClassCastException.
      return new LayoutCustomNotificationStyleBigCoverBinding((RelativeLayout) rootView, ivCoverBig,
          llTitleGroupBig, tvContentBig, tvTagBig, tvTitleBig, tvWatchBig);
    }
    // Converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
