/*
 * Binds the inbox screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_inbox and hands its root to bind. bind looks up thirty-one child views by id
 * and passes them, with the root, to the private constructor. Instances come only from bind or the
 * inflate overloads, so every public field is final, set once and non-null. If a required view is
 * absent, bind throws before any object is built and names the first missing id in its lookup
 * order.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;

/**
 * Keeps direct references to the views so callers avoid repeated id lookups. The references stay
 * tied to the one inflated tree they were found in.
 */
public final class ActivityInboxBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot. bind fills it by casting
   * the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotifyTips;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView icTips;

  @NonNull
  public final ImageView ivActionMsg;

  @NonNull
  public final ImageView ivActionMsgNext;

  @NonNull
  public final ImageView ivAuthorMsg;

  @NonNull
  public final ImageView ivAuthorMsgNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivNotifyNext;

  /**
   * The MultiStateView from the kennyc library is stored as found, and no state is set on it here.
   * Callers choose which state it shows.
   */
  @NonNull
  public final MultiStateView multiStateView;

  /**
   * No adapter is attached here, so the caller must supply one before the list shows items.
   */
  @NonNull
  public final RecyclerView ryInbox;

  @NonNull
  public final RegularTextView tvActionMsgTips;

  @NonNull
  public final RegularTextView tvActionMsgTitle;

  @NonNull
  public final RegularTextView tvAuthorMsgTips;

  @NonNull
  public final RegularTextView tvAuthorMsgTitle;

  @NonNull
  public final RegularTextView tvNotifyOpen;

  @NonNull
  public final RegularTextView tvNotifyTips;

  @NonNull
  public final RegularTextView tvNotifyTitle;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Typed as RegularTextView despite the v prefix used by the plain View fields, so text can be
   * set on it directly. The same holds for vAuthorMsgNum and vNotifyNum.
   */
  @NonNull
  public final RegularTextView vActionMsgNum;

  @NonNull
  public final RegularTextView vAuthorMsgNum;

  @NonNull
  public final View vBtLine;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View vCenterLine1;

  @NonNull
  public final View vClickActionMsg;

  @NonNull
  public final View vClickAuthorMsg;

  @NonNull
  public final View vClickNotify;

  @NonNull
  public final RegularTextView vNotifyNum;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTopBg;

  /**
   * Private, so that only bind creates instances, after checking every view. It stores each
   * argument in the field of the same name.
   */
  private ActivityInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotifyTips, @NonNull ConstraintLayout clTop,
      @NonNull ImageView icTips, @NonNull ImageView ivActionMsg, @NonNull ImageView ivActionMsgNext,
      @NonNull ImageView ivAuthorMsg, @NonNull ImageView ivAuthorMsgNext,
      @NonNull ImageView ivBack, @NonNull ImageView ivNotify, @NonNull ImageView ivNotifyNext,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView ryInbox,
      @NonNull RegularTextView tvActionMsgTips, @NonNull RegularTextView tvActionMsgTitle,
      @NonNull RegularTextView tvAuthorMsgTips, @NonNull RegularTextView tvAuthorMsgTitle,
      @NonNull RegularTextView tvNotifyOpen, @NonNull RegularTextView tvNotifyTips,
      @NonNull RegularTextView tvNotifyTitle, @NonNull BoldTextView tvTitle,
      @NonNull RegularTextView vActionMsgNum, @NonNull RegularTextView vAuthorMsgNum,
      @NonNull View vBtLine, @NonNull View vCenterLine, @NonNull View vCenterLine1,
      @NonNull View vClickActionMsg, @NonNull View vClickAuthorMsg, @NonNull View vClickNotify,
      @NonNull RegularTextView vNotifyNum, @NonNull View vTop, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.clNotifyTips = clNotifyTips;
    this.clTop = clTop;
    this.icTips = icTips;
    this.ivActionMsg = ivActionMsg;
    this.ivActionMsgNext = ivActionMsgNext;
    this.ivAuthorMsg = ivAuthorMsg;
    this.ivAuthorMsgNext = ivAuthorMsgNext;
    this.ivBack = ivBack;
    this.ivNotify = ivNotify;
    this.ivNotifyNext = ivNotifyNext;
    this.multiStateView = multiStateView;
    this.ryInbox = ryInbox;
    this.tvActionMsgTips = tvActionMsgTips;
    this.tvActionMsgTitle = tvActionMsgTitle;
    this.tvAuthorMsgTips = tvAuthorMsgTips;
    this.tvAuthorMsgTitle = tvAuthorMsgTitle;
    this.tvNotifyOpen = tvNotifyOpen;
    this.tvNotifyTips = tvNotifyTips;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvTitle = tvTitle;
    this.vActionMsgNum = vActionMsgNum;
    this.vAuthorMsgNum = vAuthorMsgNum;
    this.vBtLine = vBtLine;
    this.vCenterLine = vCenterLine;
    this.vCenterLine1 = vCenterLine1;
    this.vClickActionMsg = vClickActionMsg;
    this.vClickAuthorMsg = vClickAuthorMsg;
    this.vClickNotify = vClickNotify;
    this.vNotifyNum = vNotifyNum;
    this.vTop = vTop;
    this.vTopBg = vTopBg;
  }

  /**
   * Returns the same ConstraintLayout on every call. This is the view to place on screen or add to
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, LayoutInflater.inflate
    // would return the parent instead, and bind would then search the wrong view. parent is still
    // passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if bind throws, the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. That view must be a ConstraintLayout whose subtree holds
   * every id looked up below.
   */
  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code, with id still holding the id that failed.
    missingId: {
      id = R.id.clNotifyTips;
      ConstraintLayout clNotifyTips = ViewBindings.findChildViewById(rootView, id);
      if (clNotifyTips == null) {
        break missingId;
      }

      // Example: if clNotifyTips is found but clTop is not, id equals R.id.clTop when the break
      // fires, and the exception message names clTop's resource.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The resource id is ic_tips while the field is icTips, so renaming the id in the layout
      // means changing this line too.
      id = R.id.ic_tips;
      ImageView icTips = ViewBindings.findChildViewById(rootView, id);
      if (icTips == null) {
        break missingId;
      }

      id = R.id.ivActionMsg;
      ImageView ivActionMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMsg == null) {
        break missingId;
      }

      id = R.id.ivActionMsgNext;
      ImageView ivActionMsgNext = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMsgNext == null) {
        break missingId;
      }

      id = R.id.ivAuthorMsg;
      ImageView ivAuthorMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorMsg == null) {
        break missingId;
      }

      id = R.id.ivAuthorMsgNext;
      ImageView ivAuthorMsgNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorMsgNext == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivNotifyNext;
      ImageView ivNotifyNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyNext == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      // The lookup returns the type of the variable it is assigned to. A view with this id but
      // another class therefore fails here with ClassCastException rather than returning null.
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.ryInbox;
      RecyclerView ryInbox = ViewBindings.findChildViewById(rootView, id);
      if (ryInbox == null) {
        break missingId;
      }

      id = R.id.tvActionMsgTips;
      RegularTextView tvActionMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMsgTips == null) {
        break missingId;
      }

      id = R.id.tvActionMsgTitle;
      RegularTextView tvActionMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthorMsgTips;
      RegularTextView tvAuthorMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorMsgTips == null) {
        break missingId;
      }

      id = R.id.tvAuthorMsgTitle;
      RegularTextView tvAuthorMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvNotifyOpen;
      RegularTextView tvNotifyOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyOpen == null) {
        break missingId;
      }

      id = R.id.tvNotifyTips;
      RegularTextView tvNotifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTips == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      RegularTextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vActionMsgNum;
      RegularTextView vActionMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (vActionMsgNum == null) {
        break missingId;
      }

      id = R.id.vAuthorMsgNum;
      RegularTextView vAuthorMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (vAuthorMsgNum == null) {
        break missingId;
      }

      id = R.id.vBtLine;
      View vBtLine = ViewBindings.findChildViewById(rootView, id);
      if (vBtLine == null) {
        break missingId;
      }

      id = R.id.vCenterLine;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      id = R.id.vCenterLine1;
      View vCenterLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine1 == null) {
        break missingId;
      }

      id = R.id.vClickActionMsg;
      View vClickActionMsg = ViewBindings.findChildViewById(rootView, id);
      if (vClickActionMsg == null) {
        break missingId;
      }

      id = R.id.vClickAuthorMsg;
      View vClickAuthorMsg = ViewBindings.findChildViewById(rootView, id);
      if (vClickAuthorMsg == null) {
        break missingId;
      }

      id = R.id.vClickNotify;
      View vClickNotify = ViewBindings.findChildViewById(rootView, id);
      if (vClickNotify == null) {
        break missingId;
      }

      id = R.id.vNotifyNum;
      RegularTextView vNotifyNum = ViewBindings.findChildViewById(rootView, id);
      if (vNotifyNum == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child id is present.
      return new ActivityInboxBinding((ConstraintLayout) rootView, clNotifyTips, clTop, icTips,
          ivActionMsg, ivActionMsgNext, ivAuthorMsg, ivAuthorMsgNext, ivBack, ivNotify,
          ivNotifyNext, multiStateView, ryInbox, tvActionMsgTips, tvActionMsgTitle, tvAuthorMsgTips,
          tvAuthorMsgTitle, tvNotifyOpen, tvNotifyTips, tvNotifyTitle, tvTitle, vActionMsgNum,
          vAuthorMsgNum, vBtLine, vCenterLine, vCenterLine1, vClickActionMsg, vClickAuthorMsg,
          vClickNotify, vNotifyNum, vTop, vTopBg);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whichever view is missing, so a caller that catches
    // it gets the id only as text in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
