/*
 * Binds the VIP retain dialog layout to a holder of its views. These include a content container,
 * close and background images, a nested loading binding, a plan list, a scroll view, text views, a
 * ThirdPayListView and a top view. inflate builds the tree detached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child in declared order, turns the
 * loading include into a LayoutLoadingViewBinding, and throws on the first id it does not find.
 * Only when all are present does it cast the root to ConstraintLayout and build the holder.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.ThirdPayListView;

public final class DialogVipRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Held as the binding of the included loading layout, not as the included view itself.
   */
  @NonNull
  public final LayoutLoadingViewBinding loading;

  @NonNull
  public final RecyclerView rcvVipList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RegularTextView tvBottomTip;

  @NonNull
  public final BoldTextView tvGetVip;

  @NonNull
  public final RegularTextView tvSubTitle;

  /**
   * Typed as ImageView despite its prefix: bind casts whatever view has this id to ImageView, so
   * text setters are not available on it.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final ThirdPayListView vThirdPay;

  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only path to a holder, and it passes arguments only after finding each
   * one.
   */
  private DialogVipRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivTopBg,
      @NonNull LayoutLoadingViewBinding loading, @NonNull RecyclerView rcvVipList,
      @NonNull NestedScrollView scrollView, @NonNull RegularTextView tvBottomTip,
      @NonNull BoldTextView tvGetVip, @NonNull RegularTextView tvSubTitle,
      @NonNull ImageView tvTitle, @NonNull ThirdPayListView vThirdPay, @NonNull View vTop) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.loading = loading;
    this.rcvVipList = rcvVipList;
    this.scrollView = scrollView;
    this.tvBottomTip = tvBottomTip;
    this.tvGetVip = tvGetVip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vThirdPay = vThirdPay;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_retain, parent, false);
    if (attachToParent) {
      // A true attachToParent calls addView on parent, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRetainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The order of lookups decides which id is reported: if both tvGetVip and vTop are absent, id
    // ends as tvGetVip because its check breaks first.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.loading;
      // The include is found as a plain View so that its own binding can be built from it below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built right after the include is found; anything LayoutLoadingViewBinding.bind throws
      // propagates before later ids are checked.
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

      id = R.id.rcvVipList;
      RecyclerView rcvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      RegularTextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvGetVip;
      BoldTextView tvGetVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVip == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      RegularTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The found view is assigned to an ImageView, so a view of another class under this id
      // throws ClassCastException.
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vThirdPay;
      ThirdPayListView vThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPay == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast last, after every child has been found.
      return new DialogVipRetainBinding((ConstraintLayout) rootView, clContent, ivClose, ivTopBg,
          binding_loading, rcvVipList, scrollView, tvBottomTip, tvGetVip, tvSubTitle, tvTitle,
          vThirdPay, vTop);
    }
    // id still names the first missing view, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
