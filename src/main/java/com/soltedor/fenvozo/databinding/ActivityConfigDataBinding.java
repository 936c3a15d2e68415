/*
 * Gives typed access to the views of the activity_config_data layout: a record-log row, two linear
 * sections, a set of text views, two plain views and an included top bar. inflate creates the
 * layout and forwards its root to bind. bind looks up every child by id in declaration order and
 * builds an IncludeTopBarBinding from the included bar's root. It returns a binding only when all
 * lookups succeed. Callers read the public final fields directly and get the ConstraintLayout root
 * from getRoot; a missing view makes bind throw a NullPointerException that carries the resource
 * name of the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ActivityConfigDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecordLogs;

  /**
   * Nested binding for the included top bar, so its inner views are reached as includeTopBar's
   * fields rather than here.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivRecordLog;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final RegularTextView tvAppVersion;

  @NonNull
  public final RegularTextView tvBrand;

  @NonNull
  public final RegularTextView tvDevice;

  @NonNull
  public final RegularTextView tvDeviceNumber;

  @NonNull
  public final RegularTextView tvLanguage;

  @NonNull
  public final RegularTextView tvManufacturer;

  @NonNull
  public final RegularTextView tvModel;

  @NonNull
  public final RegularTextView tvTimeZone;

  @NonNull
  public final RegularTextView tvToken;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Private so that the only way to obtain an instance is bind, which has already checked each
   * argument for null.
   */
  private ActivityConfigDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecordLogs, @NonNull IncludeTopBarBinding includeTopBar,
      @NonNull ImageView ivRecordLog, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llOtherInfo, @NonNull RegularTextView tvAppVersion,
      @NonNull RegularTextView tvBrand, @NonNull RegularTextView tvDevice,
      @NonNull RegularTextView tvDeviceNumber, @NonNull RegularTextView tvLanguage,
      @NonNull RegularTextView tvManufacturer, @NonNull RegularTextView tvModel,
      @NonNull RegularTextView tvTimeZone, @NonNull RegularTextView tvToken, @NonNull View vTop,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clRecordLogs = clRecordLogs;
    this.includeTopBar = includeTopBar;
    this.ivRecordLog = ivRecordLog;
    this.llBaseInfo = llBaseInfo;
    this.llOtherInfo = llOtherInfo;
    this.tvAppVersion = tvAppVersion;
    this.tvBrand = tvBrand;
    this.tvDevice = tvDevice;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvLanguage = tvLanguage;
    this.tvManufacturer = tvManufacturer;
    this.tvModel = tvModel;
    this.tvTimeZone = tvTimeZone;
    this.tvToken = tvToken;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root, not parent; bind
    // depends on receiving that root, so attaching is done afterwards with addView. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The id is updated before every lookup, so at a break it still holds the failing one. For
      // example, if every view up to tvModel is found but tvTimeZone is not, the exception names
      // tvTimeZone and tvToken, vTop and viewStatus are never searched.
      id = R.id.clRecordLogs;
      ConstraintLayout clRecordLogs = ViewBindings.findChildViewById(rootView, id);
      if (clRecordLogs == null) {
        break missingId;
      }

      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so if a later view is missing the
      // nested binding is created and then dropped along with the rest.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.ivRecordLog;
      ImageView ivRecordLog = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordLog == null) {
        break missingId;
      }

      id = R.id.llBaseInfo;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.llOtherInfo;
      LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      RegularTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      RegularTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      RegularTextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceNumber;
      RegularTextView tvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      RegularTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      RegularTextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvModel;
      RegularTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      RegularTextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tvToken;
      RegularTextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after every lookup passed; the cast throws ClassCastException when rootView
      // is not a ConstraintLayout.
      return new ActivityConfigDataBinding((ConstraintLayout) rootView, clRecordLogs,
          binding_includeTopBar, ivRecordLog, llBaseInfo, llOtherInfo, tvAppVersion, tvBrand,
          tvDevice, tvDeviceNumber, tvLanguage, tvManufacturer, tvModel, tvTimeZone, tvToken, vTop,
          viewStatus);
    }
    // Converts the numeric id to a name of the form package:id/entry for the message;
    // getResourceName itself throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
