/*
 * Binds layout_custom_notification_style_no_cover to public final fields. Its RelativeLayout root
 * holds a LinearLayout group and four text views, and no image view is bound. inflate builds the
 * tree and calls bind with its root. bind finds the five children by ID in order and throws a
 * NullPointerException naming the first absent one, so the constructor always receives a complete
 * set.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class LayoutCustomNotificationStyleNoCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitleGroupNo;

  @NonNull
  public final TextView tvContentNo;

  @NonNull
  public final TextView tvTagNo;

  @NonNull
  public final TextView tvTitleNo;

  @NonNull
  public final TextView tvWatchNo;

  /**
   * Reached only through bind, which calls it after all five lookups succeed; the constructor
   * stores the references without checking them.
   */
  private LayoutCustomNotificationStyleNoCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitleGroupNo, @NonNull TextView tvContentNo,
      @NonNull TextView tvTagNo, @NonNull TextView tvTitleNo, @NonNull TextView tvWatchNo) {
    this.rootView = rootView;
    this.llTitleGroupNo = llTitleGroupNo;
    this.tvContentNo = tvContentNo;
    this.tvTagNo = tvTagNo;
    this.tvTitleNo = tvTitleNo;
    this.tvWatchNo = tvWatchNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationStyleNoCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationStyleNoCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters and never attaches during inflation. When
    // attachToParent is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_notification_style_no_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationStyleNoCoverBinding bind(@NonNull View rootView) {
    int id;
    // At a break, id holds the lookup that failed. If ll_title_group_no and tv_content_no exist
    // but tv_tag_no does not, the message names tv_tag_no and the last two IDs are not searched.
    missingId: {
      id = R.id.ll_title_group_no;
      // findChildViewById searches the descendants of rootView. Because the result is cast on
      // assignment, a view of the wrong class throws ClassCastException instead of breaking out.
      LinearLayout llTitleGroupNo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleGroupNo == null) {
        break missingId;
      }

      id = R.id.tv_content_no;
      TextView tvContentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNo == null) {
        break missingId;
      }

      id = R.id.tv_tag_no;
      TextView tvTagNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNo == null) {
        break missingId;
      }

      id = R.id.tv_title_no;
      TextView tvTitleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNo == null) {
        break missingId;
      }

      id = R.id.tv_watch_no;
      TextView tvWatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNo == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check: a root of another class throws
      // ClassCastException here even when every child was found.
      return new LayoutCustomNotificationStyleNoCoverBinding((RelativeLayout) rootView,
          llTitleGroupNo, tvContentNo, tvTagNo, tvTitleNo, tvWatchNo);
    }
    // The message carries the resource name of the failed ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
