/*
 * Looks up the views of the sheets-all fragment layout once and keeps them in final fields, so
 * callers can reach them without searching again. Callers either pass an already inflated root to
 * bind, or let inflate build it from R.layout.fragment_sheets_all and then bind it. bind fetches
 * each required child in a fixed order and stops at the first one that is absent, throwing with
 * that child's resource name. Otherwise it hands every view to the private constructor in one
 * call.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class FragmentSheetsAllBinding implements ViewBinding {
  /**
   * This is the same object as multiStateView, because bind casts the root once for each field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView choiceScroll;

  /**
   * The four stub fields hold the ViewStub objects themselves. Once a stub is inflated, its field
   * still points at the stub, so the inflated content has to be taken from what ViewStub.inflate
   * returns.
   */
  @NonNull
  public final ViewStub collectViewStub;

  @NonNull
  public final ViewStub incomeViewStub;

  @NonNull
  public final ViewStub likeViewStub;

  /**
   * This is a nested binding over the included loading layout, not a single view.
   */
  @NonNull
  public final LayoutLoadingViewBinding loading;

  @NonNull
  public final ConstraintLayout multiStateView;

  @NonNull
  public final RegularTextView tvCustom;

  @NonNull
  public final RegularTextView tvDay;

  @NonNull
  public final RegularTextView tvLastMonth;

  @NonNull
  public final RegularTextView tvMonth;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final ViewStub watchViewStub;

  private FragmentSheetsAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView choiceScroll, @NonNull ViewStub collectViewStub,
      @NonNull ViewStub incomeViewStub, @NonNull ViewStub likeViewStub,
      @NonNull LayoutLoadingViewBinding loading, @NonNull ConstraintLayout multiStateView,
      @NonNull RegularTextView tvCustom, @NonNull RegularTextView tvDay,
      @NonNull RegularTextView tvLastMonth, @NonNull RegularTextView tvMonth,
      @NonNull RegularTextView tvTitle, @NonNull ViewStub watchViewStub) {
    this.rootView = rootView;
    this.choiceScroll = choiceScroll;
    this.collectViewStub = collectViewStub;
    this.incomeViewStub = incomeViewStub;
    this.likeViewStub = likeViewStub;
    this.loading = loading;
    this.multiStateView = multiStateView;
    this.tvCustom = tvCustom;
    this.tvDay = tvDay;
    this.tvLastMonth = tvLastMonth;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.watchViewStub = watchViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetsAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with the parent used only for layout params, and
    // addView below does any attaching. A caller passing attachToParent as true must therefore
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sheets_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetsAllBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // Because id is reassigned before every lookup, a break skips all remaining lookups and leaves
    // id naming the one that failed.
    missingId: {
      id = R.id.choiceScroll;
      HorizontalScrollView choiceScroll = ViewBindings.findChildViewById(rootView, id);
      if (choiceScroll == null) {
        break missingId;
      }

      id = R.id.collectViewStub;
      ViewStub collectViewStub = ViewBindings.findChildViewById(rootView, id);
      if (collectViewStub == null) {
        break missingId;
      }

      id = R.id.incomeViewStub;
      ViewStub incomeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (incomeViewStub == null) {
        break missingId;
      }

      id = R.id.likeViewStub;
      ViewStub likeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (likeViewStub == null) {
        break missingId;
      }

      id = R.id.loading;
      // This is fetched as a plain View because LayoutLoadingViewBinding.bind does the typed
      // lookups inside the included layout; none of those inner checks happen here.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

      // The root itself is used, not a child, so this step needs no lookup and cannot be reported
      // missing. A root that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout multiStateView = (ConstraintLayout) rootView;

      id = R.id.tvCustom;
      // findChildViewById returns whatever type the receiving variable asks for. A view found
      // under this id but of an unrelated class therefore fails at this assignment with
      // ClassCastException rather than being reported as missing.
      RegularTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvDay;
      RegularTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLastMonth;
      RegularTextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      RegularTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.watchViewStub;
      ViewStub watchViewStub = ViewBindings.findChildViewById(rootView, id);
      if (watchViewStub == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null. The root goes into the
      // constructor twice, once as rootView and once as multiStateView.
      return new FragmentSheetsAllBinding((ConstraintLayout) rootView, choiceScroll,
          collectViewStub, incomeViewStub, likeViewStub, binding_loading, multiStateView, tvCustom,
          tvDay, tvLastMonth, tvMonth, tvTitle, watchViewStub);
    }
    // For example, if tvDay is absent, id still holds R.id.tvDay. getResourceName then yields a
    // name of the form package:id/tvDay, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
