/*
 * Binds the fragment_new_home_data layout, whose root is a MultiStateView holding a top bar with
 * search, a tab layout over a ViewPager2, task reward views and three included sub-layouts. Both
 * inflate methods route to bind, which resolves every required child by id in a fixed order and
 * throws on the first one that is absent, so a returned binding never carries a null field.
 * Included sections are exposed as nested bindings, each bound as soon as its container view is
 * found.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.kennyc.view.MultiStateView;

public final class FragmentNewHomeDataBinding implements ViewBinding {
    /**
     * The private root, reached through getRoot. It is the same object as multiStateView.
     */
    @NonNull
    private final MultiStateView rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clRightBottomCorner;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clTopBar;

    /**
     * includeActive, includeLastWatch and includeWhatsapp hold nested bindings, not views. Use
     * them to reach the children of each included layout.
     */
    @NonNull
    public final LayoutActiveIconBinding includeActive;

    @NonNull
    public final LayoutLastWatchVideoBinding includeLastWatch;

    @NonNull
    public final LayoutWhatsappRewardIconBinding includeWhatsapp;

    @NonNull
    public final AppCompatImageView ivMainBannerBg;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final ImageView ivTaskReward;

    @NonNull
    public final LottieAnimationView lavTaskReward;

    /**
     * A second reference to the root view. bind assigns it by casting rootView, so it and getRoot
     * return one and the same MultiStateView.
     */
    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final TextSwitcher tsSearchRecommend;

    @NonNull
    public final BoldTextView tvTaskRewardValue;

    @NonNull
    public final View viewPadding;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View viewStatus;

    /**
     * Private, leaving bind as the single place that checks the views before an instance exists.
     */
    private FragmentNewHomeDataBinding(@NonNull MultiStateView rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRightBottomCorner,
            @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTopBar,
            @NonNull LayoutActiveIconBinding includeActive,
            @NonNull LayoutLastWatchVideoBinding includeLastWatch,
            @NonNull LayoutWhatsappRewardIconBinding includeWhatsapp,
            @NonNull AppCompatImageView ivMainBannerBg, @NonNull AppCompatImageView ivSearch,
            @NonNull ImageView ivTaskReward, @NonNull LottieAnimationView lavTaskReward,
            @NonNull MultiStateView multiStateView, @NonNull DslTabLayout tabLayout,
            @NonNull TextSwitcher tsSearchRecommend, @NonNull BoldTextView tvTaskRewardValue,
            @NonNull View viewPadding, @NonNull ViewPager2 viewPager, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clRightBottomCorner = clRightBottomCorner;
        this.clSearch = clSearch;
        this.clTopBar = clTopBar;
        this.includeActive = includeActive;
        this.includeLastWatch = includeLastWatch;
        this.includeWhatsapp = includeWhatsapp;
        this.ivMainBannerBg = ivMainBannerBg;
        this.ivSearch = ivSearch;
        this.ivTaskReward = ivTaskReward;
        this.lavTaskReward = lavTaskReward;
        this.multiStateView = multiStateView;
        this.tabLayout = tabLayout;
        this.tsSearchRecommend = tsSearchRecommend;
        this.tvTaskRewardValue = tvTaskRewardValue;
        this.viewPadding = viewPadding;
        this.viewPager = viewPager;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and does not attach, so the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewHomeDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, with the parent only supplying layout parameters.
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_new_home_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomeDataBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Because id is assigned before each lookup, a break leaves the id of the missing view.
        // For example, with the four ConstraintLayouts present and includeActive absent, the
        // message names R.id.includeActive and the later views are never checked.
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.clRightBottomCorner;
            ConstraintLayout clRightBottomCorner = ViewBindings.findChildViewById(rootView, id);
            if (clRightBottomCorner == null) {
                break missingId;
            }

            id = R.id.clSearch;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.clTopBar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.includeActive;
            View includeActive = ViewBindings.findChildViewById(rootView, id);
            if (includeActive == null) {
                break missingId;
            }
            // Binding the included layout here may throw for a view missing inside it before the
            // rest of this layout is checked.
            LayoutActiveIconBinding binding_includeActive = LayoutActiveIconBinding.bind(includeActive);

            id = R.id.includeLastWatch;
            View includeLastWatch = ViewBindings.findChildViewById(rootView, id);
            if (includeLastWatch == null) {
                break missingId;
            }
            LayoutLastWatchVideoBinding binding_includeLastWatch = LayoutLastWatchVideoBinding.bind(includeLastWatch);

            id = R.id.includeWhatsapp;
            View includeWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (includeWhatsapp == null) {
                break missingId;
            }
            LayoutWhatsappRewardIconBinding binding_includeWhatsapp = LayoutWhatsappRewardIconBinding.bind(includeWhatsapp);

            id = R.id.ivMainBannerBg;
            AppCompatImageView ivMainBannerBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMainBannerBg == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivTaskReward;
            ImageView ivTaskReward = ViewBindings.findChildViewById(rootView, id);
            if (ivTaskReward == null) {
                break missingId;
            }

            id = R.id.lavTaskReward;
            LottieAnimationView lavTaskReward = ViewBindings.findChildViewById(rootView, id);
            if (lavTaskReward == null) {
                break missingId;
            }

            // The cast sits between lookups. A wrong root type therefore throws ClassCastException
            // only after the first eleven lookups pass, not at the start.
            MultiStateView multiStateView = (MultiStateView) rootView;

            // Lookup order decides which id is reported when several are missing: only the first
            // absent one in this sequence reaches the message.
            id = R.id.tabLayout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tsSearchRecommend;
            // A view with this id but of another type fails with ClassCastException at this
            // assignment rather than returning null.
            TextSwitcher tsSearchRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tsSearchRecommend == null) {
                break missingId;
            }

            id = R.id.tvTaskRewardValue;
            BoldTextView tvTaskRewardValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRewardValue == null) {
                break missingId;
            }

            id = R.id.viewPadding;
            View viewPadding = ViewBindings.findChildViewById(rootView, id);
            if (viewPadding == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. rootView is cast again and passed
            // both as the root and as multiStateView.
            return new FragmentNewHomeDataBinding((MultiStateView) rootView, clContent,
                    clRightBottomCorner, clSearch, clTopBar, binding_includeActive,
                    binding_includeLastWatch, binding_includeWhatsapp, ivMainBannerBg, ivSearch,
                    ivTaskReward, lavTaskReward, multiStateView, tabLayout, tsSearchRecommend,
                    tvTaskRewardValue, viewPadding, viewPager, viewStatus);
        }
        // Resolves the leftover numeric id to its resource name, so the exception text names the
        // absent view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required id fails here when it is bound, not later when a field
        // is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
