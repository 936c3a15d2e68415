/*
 * Binds the views of the activity_author_center layout to typed final fields, so callers can reach
 * them without calling findViewById themselves. Either inflate overload builds the view tree and
 * passes its root to bind. Bind looks up each required id below that root in a fixed order, stops
 * at the first one that is absent, and throws a NullPointerException that names it. Only when
 * every lookup succeeds does bind call the private constructor, so each public field of a finished
 * instance refers to a view in that tree. The toolbar entry is stored as its own
 * IncludeTopBarBinding rather than as a raw View.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

/**
 * Holds one reference per bound view and is made only inside bind, which either fills every field
 * or throws; no field is reassigned after construction.
 */
public final class ActivityAuthorCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a root of another type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clAvatarBig;

  @NonNull
  public final View countryArea;

  @NonNull
  public final View countryBtPadding;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final View emailArea;

  @NonNull
  public final View emailBtPadding;

  @NonNull
  public final View getArea;

  @NonNull
  public final AppCompatImageView ivAgreement;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarBig;

  @NonNull
  public final AppCompatImageView ivChange1;

  @NonNull
  public final AppCompatImageView ivChange2;

  @NonNull
  public final AppCompatImageView ivChange3;

  @NonNull
  public final ProgressBar loading;

  /**
   * Kept as the stub itself: inflating the stub later swaps it out of the hierarchy for its
   * layout, and this field keeps pointing at the detached stub rather than at the inflated view.
   */
  @NonNull
  public final ViewStub reviewResult;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Holds the binding for the included top bar, not the included view, so the bar's inner views
   * are reached through this object's own fields.
   */
  @NonNull
  public final IncludeTopBarBinding toolbar;

  @NonNull
  public final BoldTextView tvBecomeAuthor;

  @NonNull
  public final RegularTextView tvBecomeTips;

  @NonNull
  public final RegularTextView tvChange1;

  @NonNull
  public final RegularTextView tvChange2;

  @NonNull
  public final RegularTextView tvChange3;

  @NonNull
  public final RegularTextView tvCountryChoice;

  @NonNull
  public final RegularTextView tvCountryTips;

  @NonNull
  public final RegularTextView tvCountryTitle;

  @NonNull
  public final RegularTextView tvEmailTitle;

  @NonNull
  public final RegularTextView tvGetTitle;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final RegularTextView tvRequiredCountry;

  @NonNull
  public final RegularTextView tvTypeRequired;

  @NonNull
  public final RegularTextView tvTypeTips;

  @NonNull
  public final RegularTextView tvTypeTitle;

  @NonNull
  public final RegularTextView tvWelcome;

  @NonNull
  public final View typeArea;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTopBg;

  /**
   * Private so that only bind, after checking every lookup, can create an instance; many
   * parameters share a type, so a swapped pair in the call from bind would still compile and
   * silently bind the wrong view.
   */
  private ActivityAuthorCenterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clAvatarBig, @NonNull View countryArea,
      @NonNull View countryBtPadding, @NonNull EditText editEmail, @NonNull View emailArea,
      @NonNull View emailBtPadding, @NonNull View getArea, @NonNull AppCompatImageView ivAgreement,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivAvatarBig,
      @NonNull AppCompatImageView ivChange1, @NonNull AppCompatImageView ivChange2,
      @NonNull AppCompatImageView ivChange3, @NonNull ProgressBar loading,
      @NonNull ViewStub reviewResult, @NonNull RecyclerView rvType, @NonNull NestedScrollView scroll,
      @NonNull IncludeTopBarBinding toolbar, @NonNull BoldTextView tvBecomeAuthor,
      @NonNull RegularTextView tvBecomeTips, @NonNull RegularTextView tvChange1,
      @NonNull RegularTextView tvChange2, @NonNull RegularTextView tvChange3,
      @NonNull RegularTextView tvCountryChoice, @NonNull RegularTextView tvCountryTips,
      @NonNull RegularTextView tvCountryTitle, @NonNull RegularTextView tvEmailTitle,
      @NonNull RegularTextView tvGetTitle, @NonNull BoldTextView tvName,
      @NonNull RegularTextView tvRequiredCountry, @NonNull RegularTextView tvTypeRequired,
      @NonNull RegularTextView tvTypeTips, @NonNull RegularTextView tvTypeTitle,
      @NonNull RegularTextView tvWelcome, @NonNull View typeArea, @NonNull View vBg,
      @NonNull View vTop, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clAvatarBig = clAvatarBig;
    this.countryArea = countryArea;
    this.countryBtPadding = countryBtPadding;
    this.editEmail = editEmail;
    this.emailArea = emailArea;
    this.emailBtPadding = emailBtPadding;
    this.getArea = getArea;
    this.ivAgreement = ivAgreement;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBig = ivAvatarBig;
    this.ivChange1 = ivChange1;
    this.ivChange2 = ivChange2;
    this.ivChange3 = ivChange3;
    this.loading = loading;
    this.reviewResult = reviewResult;
    this.rvType = rvType;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvBecomeAuthor = tvBecomeAuthor;
    this.tvBecomeTips = tvBecomeTips;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvChange3 = tvChange3;
    this.tvCountryChoice = tvCountryChoice;
    this.tvCountryTips = tvCountryTips;
    this.tvCountryTitle = tvCountryTitle;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGetTitle = tvGetTitle;
    this.tvName = tvName;
    this.tvRequiredCountry = tvRequiredCountry;
    this.tvTypeRequired = tvTypeRequired;
    this.tvTypeTips = tvTypeTips;
    this.tvTypeTitle = tvTypeTitle;
    this.tvWelcome = tvWelcome;
    this.typeArea = typeArea;
    this.vBg = vBg;
    this.vTop = vTop;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAuthorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the addView branch in the other
    // overload is never taken and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent; a non-null parent is still used to build layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_author_center, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorCenterBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    missingId: {
      // Id is set before each lookup, so when a lookup breaks out it still names the view that
      // failed; for example, if cardView is found but clAvatarBig is not, id ends as
      // R.id.clAvatarBig and the exception reports that name.
      id = R.id.cardView;
      // FindChildViewById returns null rather than throwing when no view with the id is found
      // below rootView. Its generic result is cast to the declared type, so a view of a different
      // class under this id would fail with a ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clAvatarBig;
      ConstraintLayout clAvatarBig = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarBig == null) {
        break missingId;
      }

      id = R.id.countryArea;
      View countryArea = ViewBindings.findChildViewById(rootView, id);
      if (countryArea == null) {
        break missingId;
      }

      id = R.id.countryBtPadding;
      View countryBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (countryBtPadding == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.emailArea;
      View emailArea = ViewBindings.findChildViewById(rootView, id);
      if (emailArea == null) {
        break missingId;
      }

      id = R.id.emailBtPadding;
      View emailBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (emailBtPadding == null) {
        break missingId;
      }

      id = R.id.getArea;
      View getArea = ViewBindings.findChildViewById(rootView, id);
      if (getArea == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      AppCompatImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBig;
      AppCompatImageView ivAvatarBig = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBig == null) {
        break missingId;
      }

      id = R.id.ivChange1;
      AppCompatImageView ivChange1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChange1 == null) {
        break missingId;
      }

      id = R.id.ivChange2;
      AppCompatImageView ivChange2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChange2 == null) {
        break missingId;
      }

      id = R.id.ivChange3;
      AppCompatImageView ivChange3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChange3 == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.reviewResult;
      ViewStub reviewResult = ViewBindings.findChildViewById(rootView, id);
      if (reviewResult == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the stored value is not this view but a binding built
      // from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built mid-sequence, so the toolbar's own views are resolved before tvBecomeAuthor and the
      // later lookups run.
      IncludeTopBarBinding binding_toolbar = IncludeTopBarBinding.bind(toolbar);

      id = R.id.tvBecomeAuthor;
      BoldTextView tvBecomeAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeAuthor == null) {
        break missingId;
      }

      id = R.id.tvBecomeTips;
      RegularTextView tvBecomeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeTips == null) {
        break missingId;
      }

      id = R.id.tvChange1;
      RegularTextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tvChange2;
      RegularTextView tvChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tvChange3;
      RegularTextView tvChange3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange3 == null) {
        break missingId;
      }

      id = R.id.tvCountryChoice;
      RegularTextView tvCountryChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryChoice == null) {
        break missingId;
      }

      id = R.id.tvCountryTips;
      RegularTextView tvCountryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTips == null) {
        break missingId;
      }

      id = R.id.tvCountryTitle;
      RegularTextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      RegularTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvGetTitle;
      RegularTextView tvGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRequiredCountry;
      RegularTextView tvRequiredCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredCountry == null) {
        break missingId;
      }

      id = R.id.tvTypeRequired;
      RegularTextView tvTypeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRequired == null) {
        break missingId;
      }

      id = R.id.tvTypeTips;
      RegularTextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      RegularTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      RegularTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.typeArea;
      View typeArea = ViewBindings.findChildViewById(rootView, id);
      if (typeArea == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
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

      // Reached only when all 39 lookups have succeeded; the cast of rootView to ConstraintLayout
      // happens here, after the id checks.
      return new ActivityAuthorCenterBinding((ConstraintLayout) rootView, cardView, clAvatarBig,
          countryArea, countryBtPadding, editEmail, emailArea, emailBtPadding, getArea, ivAgreement,
          ivAvatar, ivAvatarBig, ivChange1, ivChange2, ivChange3, loading, reviewResult, rvType,
          scroll, binding_toolbar, tvBecomeAuthor, tvBecomeTips, tvChange1, tvChange2, tvChange3,
          tvCountryChoice, tvCountryTips, tvCountryTitle, tvEmailTitle, tvGetTitle, tvName,
          tvRequiredCountry, tvTypeRequired, tvTypeTips, tvTypeTitle, tvWelcome, typeArea, vBg, vTop,
          vTopBg);
    }
    // GetResourceName turns the numeric id into its full package:type/entry name for the message;
    // the variable reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any required id therefore fails here at bind time, not later
    // at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
