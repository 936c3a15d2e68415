/*
 * Gives typed access to every view of the activity_author_info layout, including the views of an
 * included top bar. inflate builds the tree and hands its root to bind. bind looks up each child
 * by id, stops at the first one it cannot find, and otherwise passes all of them to the private
 * constructor, which stores them in final public fields. Because creation goes only through bind,
 * any instance holds a non-null reference for every field, and callers can use the views without
 * null checks.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ActivityAuthorInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is the same object getRoot returns and is not among the
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and each public field below is set once by the constructor from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final View bgArea;

  @NonNull
  public final View btPadding;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View emailArea;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarEdit;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivMcnHelp;

  @NonNull
  public final AppCompatImageView ivNameEdit;

  @NonNull
  public final AppCompatImageView ivTipsEdit;

  @NonNull
  public final View mcnArea;

  @NonNull
  public final View nameArea;

  @NonNull
  public final View phoneArea;

  @NonNull
  public final View tipsArea;

  /**
   * Unlike the other fields this is a binding, not a view. It comes from the view under
   * R.id.toolbar, and that included layout's own views are reached through it.
   */
  @NonNull
  public final IncludeTopBarBinding toolbar;

  @NonNull
  public final View topPadding;

  @NonNull
  public final RegularTextView tvAuthorId;

  @NonNull
  public final RegularTextView tvAvatarState;

  @NonNull
  public final RegularTextView tvCountry;

  @NonNull
  public final RegularTextView tvCountryValue;

  @NonNull
  public final RegularTextView tvEmail;

  @NonNull
  public final RegularTextView tvEmailValue;

  @NonNull
  public final RegularTextView tvFeedback;

  @NonNull
  public final RegularTextView tvMcn;

  @NonNull
  public final RegularTextView tvMcnValue;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvNameState;

  @NonNull
  public final RegularTextView tvNameValue;

  @NonNull
  public final RegularTextView tvPhone;

  @NonNull
  public final RegularTextView tvPhoneValue;

  @NonNull
  public final RegularTextView tvTips;

  @NonNull
  public final RegularTextView tvTipsState;

  @NonNull
  public final RegularTextView tvTipsValue;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vTop;

  @NonNull
  public static ActivityAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, because with true LayoutInflater would return the
    // parent instead of the layout root that bind needs. The parent is still used for layout
    // params.
    View root = inflater.inflate(R.layout.activity_author_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's parameter order, and the first null one breaks out of the
    // block, so later ids are never searched. Example: if bgArea and btPadding are found but
    // cardView is absent, id holds R.id.cardView at the break and the exception names cardView's
    // resource.
    missingId: {
      id = R.id.bgArea;
      View bgArea = ViewBindings.findChildViewById(rootView, id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.btPadding;
      View btPadding = ViewBindings.findChildViewById(rootView, id);
      if (btPadding == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.emailArea;
      View emailArea = ViewBindings.findChildViewById(rootView, id);
      if (emailArea == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById is generic, so the expected type is set by this declaration. A view of
      // another class under this id fails here with ClassCastException, not with the missing-id
      // message.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarEdit;
      AppCompatImageView ivAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEdit == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivMcnHelp;
      AppCompatImageView ivMcnHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMcnHelp == null) {
        break missingId;
      }

      id = R.id.ivNameEdit;
      AppCompatImageView ivNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNameEdit == null) {
        break missingId;
      }

      id = R.id.ivTipsEdit;
      AppCompatImageView ivTipsEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsEdit == null) {
        break missingId;
      }

      id = R.id.mcnArea;
      View mcnArea = ViewBindings.findChildViewById(rootView, id);
      if (mcnArea == null) {
        break missingId;
      }

      id = R.id.nameArea;
      View nameArea = ViewBindings.findChildViewById(rootView, id);
      if (nameArea == null) {
        break missingId;
      }

      id = R.id.phoneArea;
      View phoneArea = ViewBindings.findChildViewById(rootView, id);
      if (phoneArea == null) {
        break missingId;
      }

      id = R.id.tipsArea;
      View tipsArea = ViewBindings.findChildViewById(rootView, id);
      if (tipsArea == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View, because its root type is not checked
      // here; it is wrapped only after the null check.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The result is stored without a null check. Any exception thrown inside this call leaves
      // bind directly rather than going through the missing-id message.
      IncludeTopBarBinding binding_toolbar = IncludeTopBarBinding.bind(toolbar);

      id = R.id.topPadding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // The text lookups from here on use RegularTextView, so these ids must map to that class or
      // a subclass, or the assignment throws.
      id = R.id.tvAuthorId;
      RegularTextView tvAuthorId = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorId == null) {
        break missingId;
      }

      id = R.id.tvAvatarState;
      RegularTextView tvAvatarState = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarState == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      RegularTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryValue;
      RegularTextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      RegularTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailValue;
      RegularTextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      RegularTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMcn;
      RegularTextView tvMcn = ViewBindings.findChildViewById(rootView, id);
      if (tvMcn == null) {
        break missingId;
      }

      id = R.id.tvMcnValue;
      RegularTextView tvMcnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMcnValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameState;
      RegularTextView tvNameState = ViewBindings.findChildViewById(rootView, id);
      if (tvNameState == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      RegularTextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      RegularTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneValue;
      RegularTextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvTips;
      RegularTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsState;
      RegularTextView tvTipsState = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsState == null) {
        break missingId;
      }

      id = R.id.tvTipsValue;
      RegularTextView tvTipsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsValue == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // vLine through vLine4 are separate ids with separate checks, so each can report itself as
      // missing on its own.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      // Last lookup. Reaching past this check means every required child exists.
      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException even though all children were found.
      return new ActivityAuthorInfoBinding((ConstraintLayout) rootView, bgArea, btPadding, cardView,
          emailArea, ivAvatar, ivAvatarEdit, ivFeedback, ivMcnHelp, ivNameEdit, ivTipsEdit,
          mcnArea, nameArea, phoneArea, tipsArea, binding_toolbar, topPadding, tvAuthorId,
          tvAvatarState, tvCountry, tvCountryValue, tvEmail, tvEmailValue, tvFeedback, tvMcn,
          tvMcnValue, tvName, tvNameState, tvNameValue, tvPhone, tvPhoneValue, tvTips, tvTipsState,
          tvTipsValue, vBg, vLine, vLine1, vLine2, vLine3, vLine4, vTop);
    }
    // Reached only by a break. getResourceName turns the last id assigned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root and never re-inflates, so every call gives the same view.
    return rootView;
  }

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * of every field. Arguments must keep the same order as bind passes them, because several share
   * the type View or RegularTextView and a swap would still compile.
   */
  private ActivityAuthorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgArea,
      @NonNull View btPadding, @NonNull CardView cardView, @NonNull View emailArea,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivAvatarEdit,
      @NonNull AppCompatImageView ivFeedback, @NonNull AppCompatImageView ivMcnHelp,
      @NonNull AppCompatImageView ivNameEdit, @NonNull AppCompatImageView ivTipsEdit,
      @NonNull View mcnArea, @NonNull View nameArea, @NonNull View phoneArea,
      @NonNull View tipsArea, @NonNull IncludeTopBarBinding toolbar, @NonNull View topPadding,
      @NonNull RegularTextView tvAuthorId, @NonNull RegularTextView tvAvatarState,
      @NonNull RegularTextView tvCountry, @NonNull RegularTextView tvCountryValue,
      @NonNull RegularTextView tvEmail, @NonNull RegularTextView tvEmailValue,
      @NonNull RegularTextView tvFeedback, @NonNull RegularTextView tvMcn,
      @NonNull RegularTextView tvMcnValue, @NonNull RegularTextView tvName,
      @NonNull RegularTextView tvNameState, @NonNull RegularTextView tvNameValue,
      @NonNull RegularTextView tvPhone, @NonNull RegularTextView tvPhoneValue,
      @NonNull RegularTextView tvTips, @NonNull RegularTextView tvTipsState,
      @NonNull RegularTextView tvTipsValue, @NonNull View vBg, @NonNull View vLine,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vTop) {
    // Plain assignments with no checks; the non-null rule rests entirely on bind.
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.btPadding = btPadding;
    this.cardView = cardView;
    this.emailArea = emailArea;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivFeedback = ivFeedback;
    this.ivMcnHelp = ivMcnHelp;
    this.ivNameEdit = ivNameEdit;
    this.ivTipsEdit = ivTipsEdit;
    this.mcnArea = mcnArea;
    this.nameArea = nameArea;
    this.phoneArea = phoneArea;
    this.tipsArea = tipsArea;
    this.toolbar = toolbar;
    this.topPadding = topPadding;
    this.tvAuthorId = tvAuthorId;
    this.tvAvatarState = tvAvatarState;
    this.tvCountry = tvCountry;
    this.tvCountryValue = tvCountryValue;
    this.tvEmail = tvEmail;
    this.tvEmailValue = tvEmailValue;
    this.tvFeedback = tvFeedback;
    this.tvMcn = tvMcn;
    this.tvMcnValue = tvMcnValue;
    this.tvName = tvName;
    this.tvNameState = tvNameState;
    this.tvNameValue = tvNameValue;
    this.tvPhone = tvPhone;
    this.tvPhoneValue = tvPhoneValue;
    this.tvTips = tvTips;
    this.tvTipsState = tvTipsState;
    this.tvTipsValue = tvTipsValue;
    this.vBg = vBg;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vTop = vTop;
  }
}
