/*
 * Binds the dialog_subs_month layout to a holder of eight required child views: three images, a
 * LinearLayout, a RecyclerView and three text views. Both inflate overloads end in bind, which can
 * also be called on a root inflated elsewhere. bind checks ids in declaration order and stops at
 * the first missing one. The holder exposes the views as public final fields and returns the
 * ConstraintLayout root from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogSubsMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckInIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final BoldTextView tvCheckIn;

  @NonNull
  public final RegularTextView tvTip;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogSubsMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckInIcon, @NonNull ImageView ivClose, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llCheckIn, @NonNull RecyclerView rcvData,
      @NonNull BoldTextView tvCheckIn, @NonNull RegularTextView tvTip,
      @NonNull BoldTextView tvTitle) {
    // Only bind calls this, and only after every lookup succeeded, so no argument is null here.
    this.rootView = rootView;
    this.ivCheckInIcon = ivCheckInIcon;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.llCheckIn = llCheckIn;
    this.rcvData = rcvData;
    this.tvCheckIn = tvCheckIn;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root takes layout params from parent
    // but stays unattached. With true, it is then added as parent's last child. A null parent with
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_subs_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsMonthBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // Labeled block: a break skips the constructor call and falls through to the exception code
    // after the block, carrying the id of the first failed lookup. For instance, a layout lacking
    // llCheckIn reports that id even if later views such as tvTip are also absent.
    missingId: {
      id = R.id.ivCheckInIcon;
      ImageView ivCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInIcon == null) {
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

      id = R.id.llCheckIn;
      LinearLayout llCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.rcvData;
      // A RecyclerView is only located here; no adapter or layout manager is set, so the caller
      // must supply both before it shows items.
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      BoldTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvTip;
      RegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSubsMonthBinding((ConstraintLayout) rootView, ivCheckInIcon, ivClose,
          ivTopBg, llCheckIn, rcvData, tvCheckIn, tvTip, tvTitle);
    }
    // Runs only through a break, since the success path returns inside the block. getResourceName
    // can itself throw Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
