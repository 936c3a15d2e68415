/*
 * Binds the official-website choice dialog layout (R.layout.dialog_choice_official_website) to
 * typed fields. The layout has four ConstraintLayout groups, Gray, PreRelease, Release and Test.
 * Each group has matching tv…Name and tv…Value text views, and there is also a bold title. inflate
 * builds the tree and delegates to bind, which finds all thirteen views and passes them to the
 * private constructor. A missing view ends bind with a NullPointerException naming the first
 * absent id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogChoiceOfficialWebsiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four containers and their text views are each found by id among the root's descendants,
   * not through one another. Moving a text view into a different container therefore needs no
   * change here, as long as its id stays.
   */
  @NonNull
  public final ConstraintLayout clGray;

  @NonNull
  public final ConstraintLayout clPreRelease;

  @NonNull
  public final ConstraintLayout clRelease;

  @NonNull
  public final ConstraintLayout clTest;

  /**
   * The eight name and value views are declared as RegularTextView, and only tvTitle is a
   * BoldTextView. Each view in the layout must be of its declared type, because each lookup
   * assigns the found view to that type.
   */
  @NonNull
  public final RegularTextView tvGrayName;

  @NonNull
  public final RegularTextView tvGrayValue;

  @NonNull
  public final RegularTextView tvPreReleaseName;

  @NonNull
  public final RegularTextView tvPreReleaseValue;

  @NonNull
  public final RegularTextView tvReleaseName;

  @NonNull
  public final RegularTextView tvReleaseValue;

  @NonNull
  public final RegularTextView tvTestName;

  @NonNull
  public final RegularTextView tvTestValue;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only bind calls this constructor, passing views it has already checked for null, so every
   * field is set once and none is null.
   */
  private DialogChoiceOfficialWebsiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGray, @NonNull ConstraintLayout clPreRelease,
      @NonNull ConstraintLayout clRelease, @NonNull ConstraintLayout clTest,
      @NonNull RegularTextView tvGrayName, @NonNull RegularTextView tvGrayValue,
      @NonNull RegularTextView tvPreReleaseName, @NonNull RegularTextView tvPreReleaseValue,
      @NonNull RegularTextView tvReleaseName, @NonNull RegularTextView tvReleaseValue,
      @NonNull RegularTextView tvTestName, @NonNull RegularTextView tvTestValue,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clGray = clGray;
    this.clPreRelease = clPreRelease;
    this.clRelease = clRelease;
    this.clTest = clTest;
    this.tvGrayName = tvGrayName;
    this.tvGrayValue = tvGrayValue;
    this.tvPreReleaseName = tvPreReleaseName;
    this.tvPreReleaseValue = tvPreReleaseValue;
    this.tvReleaseName = tvReleaseName;
    this.tvReleaseValue = tvReleaseValue;
    this.tvTestName = tvTestName;
    this.tvTestValue = tvTestValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, for adding to a window or container.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not resolved against a
   * container and nothing is attached.
   */
  @NonNull
  public static DialogChoiceOfficialWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attaching is a separate
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogChoiceOfficialWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_official_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is the four containers, then the Gray, PreRelease, Release and Test name/value
   * pairs, then tvTitle. Example: if tvReleaseValue is missing, the nine earlier lookups succeed,
   * id is left as R.id.tvReleaseValue, tvTestName and the views after it are never checked, and
   * the exception names tvReleaseValue.
   */
  @NonNull
  public static DialogChoiceOfficialWebsiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its id for the exception below.
    int id;
    // Any failed lookup breaks out of this block to the throw below. A complete pass leaves the
    // block only through the return.
    missingId: {
      id = R.id.clGray;
      ConstraintLayout clGray = ViewBindings.findChildViewById(rootView, id);
      if (clGray == null) {
        break missingId;
      }

      id = R.id.clPreRelease;
      ConstraintLayout clPreRelease = ViewBindings.findChildViewById(rootView, id);
      if (clPreRelease == null) {
        break missingId;
      }

      id = R.id.clRelease;
      ConstraintLayout clRelease = ViewBindings.findChildViewById(rootView, id);
      if (clRelease == null) {
        break missingId;
      }

      id = R.id.clTest;
      ConstraintLayout clTest = ViewBindings.findChildViewById(rootView, id);
      if (clTest == null) {
        break missingId;
      }

      id = R.id.tvGrayName;
      RegularTextView tvGrayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayName == null) {
        break missingId;
      }

      id = R.id.tvGrayValue;
      RegularTextView tvGrayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayValue == null) {
        break missingId;
      }

      id = R.id.tvPreReleaseName;
      RegularTextView tvPreReleaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreReleaseName == null) {
        break missingId;
      }

      id = R.id.tvPreReleaseValue;
      RegularTextView tvPreReleaseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreReleaseValue == null) {
        break missingId;
      }

      id = R.id.tvReleaseName;
      RegularTextView tvReleaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseName == null) {
        break missingId;
      }

      id = R.id.tvReleaseValue;
      RegularTextView tvReleaseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseValue == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      RegularTextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.tvTestValue;
      RegularTextView tvTestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTestValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view passed to bind is not a ConstraintLayout, even
      // though every child was found.
      return new DialogChoiceOfficialWebsiteBinding((ConstraintLayout) rootView, clGray,
          clPreRelease, clRelease, clTest, tvGrayName, tvGrayValue, tvPreReleaseName,
          tvPreReleaseValue, tvReleaseName, tvReleaseValue, tvTestName, tvTestValue, tvTitle);
    }
    // Converts the numeric id into its package:type/entry name for the message. An id with no
    // resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
