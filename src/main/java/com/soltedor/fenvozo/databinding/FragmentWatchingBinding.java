/*
 * Holds typed references to the views of the fragment_watching layout, whose root is a
 * MultiStateView. Either inflate overload inflates that layout and passes the root to bind. bind
 * looks up each required child by id in a fixed order, binds the nested login guide through that
 * layout's own binding class, and builds an instance only when every lookup succeeds. The first id
 * that cannot be found is turned into its resource name and thrown in a NullPointerException, so a
 * layout that drops or renames one of these ids fails at bind time rather than on a later field
 * access.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWatchingBinding implements ViewBinding {
  /**
   * The inflated root. bind casts rootView for both this field and multiStateView, so the two
   * refer to one view.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Binding for the included login guide layout. It wraps the view found under
   * include_login_guide, and that layout's own views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final LayoutLoginRewardGuideBinding includeLoginGuide;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final MultiStateView multiStateViewWatching;

  @NonNull
  public final RecyclerView rcvMyWatching;

  @NonNull
  public final RecyclerView rcvRecentlyWatched;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumBoldTv tvMyWatching;

  @NonNull
  public final MediumBoldTv tvRecentlyWatched;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentWatchingBinding(@NonNull MultiStateView rootView, @NonNull ConstraintLayout clTop,
      @NonNull LayoutLoginRewardGuideBinding includeLoginGuide,
      @NonNull MultiStateView multiStateView, @NonNull MultiStateView multiStateViewWatching,
      @NonNull RecyclerView rcvMyWatching, @NonNull RecyclerView rcvRecentlyWatched,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MediumBoldTv tvMyWatching,
      @NonNull MediumBoldTv tvRecentlyWatched, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.includeLoginGuide = includeLoginGuide;
    this.multiStateView = multiStateView;
    this.multiStateViewWatching = multiStateViewWatching;
    this.rcvMyWatching = rcvMyWatching;
    this.rcvRecentlyWatched = rcvRecentlyWatched;
    this.refreshLayout = refreshLayout;
    this.tvMyWatching = tvMyWatching;
    this.tvRecentlyWatched = tvRecentlyWatched;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes produce LayoutParams for it, but attaching
    // is left to the next step. This way inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_watching, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWatchingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching. A break therefore leaves id holding the first
    // required view not found, in the order below, and only that one is reported.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.include_login_guide;
      View includeLoginGuide = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginGuide == null) {
        break missingId;
      }
      // Reached only after the include's root was found. A failure inside the nested bind comes
      // from that class, not from the missingId path here.
      LayoutLoginRewardGuideBinding binding_includeLoginGuide = LayoutLoginRewardGuideBinding.bind(includeLoginGuide);

      // multiStateView is the layout root itself, so rootView is cast rather than searched for. A
      // root of any other type throws ClassCastException here, which the missing-id message below
      // does not cover.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.multi_state_view_watching;
      MultiStateView multiStateViewWatching = ViewBindings.findChildViewById(rootView, id);
      if (multiStateViewWatching == null) {
        break missingId;
      }

      id = R.id.rcv_my_watching;
      RecyclerView rcvMyWatching = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyWatching == null) {
        break missingId;
      }

      id = R.id.rcv_recently_watched;
      RecyclerView rcvRecentlyWatched = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecentlyWatched == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_watching;
      MediumBoldTv tvMyWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWatching == null) {
        break missingId;
      }

      id = R.id.tv_recently_watched;
      MediumBoldTv tvRecentlyWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyWatched == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentWatchingBinding((MultiStateView) rootView, clTop, binding_includeLoginGuide,
          multiStateView, multiStateViewWatching, rcvMyWatching, rcvRecentlyWatched, refreshLayout,
          tvMyWatching, tvRecentlyWatched, viewStatus);
    }
    // Reached only by a break. getResourceName turns the failing id into its full resource name
    // for the message; for example, a layout without rcv_my_watching reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
