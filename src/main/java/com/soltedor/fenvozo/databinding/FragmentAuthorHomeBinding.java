/*
 * Binds the views of fragment_author_home, including four ViewStub placeholders, a MultiStateView,
 * and an included top bar that is wrapped in its own IncludeTopBarBinding. The inflate overloads
 * create the layout and delegate to bind. bind resolves every id under the root in a fixed
 * sequence and nests the toolbar binding partway through. The constructor runs only when all
 * lookups succeed; the first missing id ends binding with a NullPointerException naming it.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;

public final class FragmentAuthorHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clUserArea;

  /**
   * Like the other ViewStub fields, this references the placeholder, not its content. Calling
   * inflate() on it replaces the stub in the hierarchy, so the field then points to a detached
   * stub. Calling inflate() a second time throws IllegalStateException because the stub has no
   * parent.
   */
  @NonNull
  public final ViewStub collectionViewStub;

  @NonNull
  public final ViewStub incomeViewStub;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMcnHelp;

  @NonNull
  public final AppCompatImageView ivMcnLogo;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ViewStub overviewViewStub;

  @NonNull
  public final ViewStub productViewStub;

  /**
   * Holds the nested binding of the included layout rather than a View; the included views are
   * reached through its fields.
   */
  @NonNull
  public final IncludeTopBarBinding toolbar;

  @NonNull
  public final RegularTextView tvMcnInfo;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final RegularTextView tvSubNum;

  @NonNull
  public final View vBg;

  private FragmentAuthorHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clUserArea,
      @NonNull ViewStub collectionViewStub, @NonNull ViewStub incomeViewStub,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivMcnHelp,
      @NonNull AppCompatImageView ivMcnLogo, @NonNull LinearLayout llCreate,
      @NonNull MultiStateView multiStateView, @NonNull ViewStub overviewViewStub,
      @NonNull ViewStub productViewStub, @NonNull IncludeTopBarBinding toolbar,
      @NonNull RegularTextView tvMcnInfo, @NonNull BoldTextView tvName,
      @NonNull RegularTextView tvSubNum, @NonNull View vBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clUserArea = clUserArea;
    this.collectionViewStub = collectionViewStub;
    this.incomeViewStub = incomeViewStub;
    this.ivAvatar = ivAvatar;
    this.ivMcnHelp = ivMcnHelp;
    this.ivMcnLogo = ivMcnLogo;
    this.llCreate = llCreate;
    this.multiStateView = multiStateView;
    this.overviewViewStub = overviewViewStub;
    this.productViewStub = productViewStub;
    this.toolbar = toolbar;
    this.tvMcnInfo = tvMcnInfo;
    this.tvName = tvName;
    this.tvSubNum = tvSubNum;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout params, suitable for returning from a
    // fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so that bind receives the layout root itself;
    // attaching, when asked, happens through addView. If attachToParent is true and the parent is
    // null, that addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_author_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Each lookup sets id before searching, so the value left after a break is always the id
      // that failed. In this sequence cardView is checked first and vBg last.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clUserArea;
      ConstraintLayout clUserArea = ViewBindings.findChildViewById(rootView, id);
      if (clUserArea == null) {
        break missingId;
      }

      id = R.id.collectionViewStub;
      ViewStub collectionViewStub = ViewBindings.findChildViewById(rootView, id);
      if (collectionViewStub == null) {
        break missingId;
      }

      id = R.id.incomeViewStub;
      ViewStub incomeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (incomeViewStub == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMcnHelp;
      AppCompatImageView ivMcnHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMcnHelp == null) {
        break missingId;
      }

      id = R.id.ivMcnLogo;
      AppCompatImageView ivMcnLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMcnLogo == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.overviewViewStub;
      ViewStub overviewViewStub = ViewBindings.findChildViewById(rootView, id);
      if (overviewViewStub == null) {
        break missingId;
      }

      id = R.id.productViewStub;
      ViewStub productViewStub = ViewBindings.findChildViewById(rootView, id);
      if (productViewStub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an included layout; its own children are
      // resolved by the nested bind below, not here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvMcnInfo and the later ids are checked, so any exception thrown by the nested
      // bind surfaces ahead of a missing view further down this list.
      IncludeTopBarBinding binding_toolbar = IncludeTopBarBinding.bind(toolbar);

      id = R.id.tvMcnInfo;
      RegularTextView tvMcnInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMcnInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubNum;
      RegularTextView tvSubNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNum == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentAuthorHomeBinding((ConstraintLayout) rootView, cardView, clUserArea,
          collectionViewStub, incomeViewStub, ivAvatar, ivMcnHelp, ivMcnLogo, llCreate,
          multiStateView, overviewViewStub, productViewStub, binding_toolbar, tvMcnInfo, tvName,
          tvSubNum, vBg);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
