/*
 * Holds direct references to the views of the fragment_my_list layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind on a view tree they already have. bind looks up
 * each required child by id in a fixed order and builds an instance only once every lookup
 * succeeds, so every public field of a returned binding is non-null. The included login guide
 * section is exposed as its own nested binding rather than as a plain view.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class FragmentMyListBinding implements ViewBinding {
    /**
     * The top of the inflated tree, kept private and exposed through getRoot. bind casts the view
     * it is given to ConstraintLayout only after all child lookups succeed, so a root of another
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View allArea;

    @NonNull
    public final ConstraintLayout clEditing;

    @NonNull
    public final ConstraintLayout clFollowAuthor;

    /**
     * Not a view but a binding over the included layout. bind builds it by calling
     * LayoutLoginRewardGuideBinding.bind on the view found under R.id.includeLoginGuide, and that
     * layout's children are reached through this object.
     */
    @NonNull
    public final LayoutLoginRewardGuideBinding includeLoginGuide;

    @NonNull
    public final AppCompatImageView ivAll;

    @NonNull
    public final AppCompatImageView ivMyListEdition;

    @NonNull
    public final AppCompatImageView ivSelectAll;

    @NonNull
    public final AppCompatImageView ivTopBg;

    @NonNull
    public final HorizontalRecyclerView ryFollowAuthor;

    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final RegularTextView tvCancel;

    @NonNull
    public final BoldTextView tvFollowList;

    @NonNull
    public final BoldTextView tvGameList;

    @NonNull
    public final BoldTextView tvLikeList;

    @NonNull
    public final BoldTextView tvPlayList;

    @NonNull
    public final RegularTextView tvSelectAll;

    @NonNull
    public final View viewLine;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View viewStatus;

    /**
     * Private, so bind is the only way to build an instance, and every field is backed by a view
     * that was actually found.
     */
    private FragmentMyListBinding(@NonNull ConstraintLayout rootView, @NonNull View allArea,
            @NonNull ConstraintLayout clEditing, @NonNull ConstraintLayout clFollowAuthor,
            @NonNull LayoutLoginRewardGuideBinding includeLoginGuide,
            @NonNull AppCompatImageView ivAll, @NonNull AppCompatImageView ivMyListEdition,
            @NonNull AppCompatImageView ivSelectAll, @NonNull AppCompatImageView ivTopBg,
            @NonNull HorizontalRecyclerView ryFollowAuthor, @NonNull DslTabLayout tabLayout,
            @NonNull RegularTextView tvCancel, @NonNull BoldTextView tvFollowList,
            @NonNull BoldTextView tvGameList, @NonNull BoldTextView tvLikeList,
            @NonNull BoldTextView tvPlayList, @NonNull RegularTextView tvSelectAll,
            @NonNull View viewLine, @NonNull ViewPager2 viewPager, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.allArea = allArea;
        this.clEditing = clEditing;
        this.clFollowAuthor = clFollowAuthor;
        this.includeLoginGuide = includeLoginGuide;
        this.ivAll = ivAll;
        this.ivMyListEdition = ivMyListEdition;
        this.ivSelectAll = ivSelectAll;
        this.ivTopBg = ivTopBg;
        this.ryFollowAuthor = ryFollowAuthor;
        this.tabLayout = tabLayout;
        this.tvCancel = tvCancel;
        this.tvFollowList = tvFollowList;
        this.tvGameList = tvGameList;
        this.tvLikeList = tvLikeList;
        this.tvPlayList = tvPlayList;
        this.tvSelectAll = tvSelectAll;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent is passed only so the root gets layout
        // parameters suited to it, and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_my_list, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Each step stores the id before looking it up. For example, if allArea and clEditing are
        // found but clFollowAuthor is not, the code after the block sees R.id.clFollowAuthor, and
        // the later views are never checked.
        missingId: {
            id = R.id.allArea;
            // Lookups run in this order, so when several views are missing only the first one in
            // this sequence is reported.
            View allArea = ViewBindings.findChildViewById(rootView, id);
            if (allArea == null) {
                break missingId;
            }

            id = R.id.clEditing;
            ConstraintLayout clEditing = ViewBindings.findChildViewById(rootView, id);
            if (clEditing == null) {
                break missingId;
            }

            id = R.id.clFollowAuthor;
            ConstraintLayout clFollowAuthor = ViewBindings.findChildViewById(rootView, id);
            if (clFollowAuthor == null) {
                break missingId;
            }

            id = R.id.includeLoginGuide;
            View includeLoginGuide = ViewBindings.findChildViewById(rootView, id);
            if (includeLoginGuide == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include is found. It can itself throw for a
            // child missing inside the included layout, before the remaining views here are
            // checked.
            LayoutLoginRewardGuideBinding binding_includeLoginGuide = LayoutLoginRewardGuideBinding.bind(includeLoginGuide);

            id = R.id.ivAll;
            AppCompatImageView ivAll = ViewBindings.findChildViewById(rootView, id);
            if (ivAll == null) {
                break missingId;
            }

            id = R.id.ivMyListEdition;
            AppCompatImageView ivMyListEdition = ViewBindings.findChildViewById(rootView, id);
            if (ivMyListEdition == null) {
                break missingId;
            }

            id = R.id.ivSelectAll;
            AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ryFollowAuthor;
            HorizontalRecyclerView ryFollowAuthor = ViewBindings.findChildViewById(rootView, id);
            if (ryFollowAuthor == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            RegularTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvFollowList;
            BoldTextView tvFollowList = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowList == null) {
                break missingId;
            }

            id = R.id.tvGameList;
            BoldTextView tvGameList = ViewBindings.findChildViewById(rootView, id);
            if (tvGameList == null) {
                break missingId;
            }

            id = R.id.tvLikeList;
            BoldTextView tvLikeList = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeList == null) {
                break missingId;
            }

            id = R.id.tvPlayList;
            BoldTextView tvPlayList = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayList == null) {
                break missingId;
            }

            id = R.id.tvSelectAll;
            RegularTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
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

            // Reached only when all nineteen lookups succeeded. The root cast happens last, so a
            // tree with a different root type still passes every id check first.
            return new FragmentMyListBinding((ConstraintLayout) rootView, allArea, clEditing,
                    clFollowAuthor, binding_includeLoginGuide, ivAll, ivMyListEdition, ivSelectAll,
                    ivTopBg, ryFollowAuthor, tabLayout, tvCancel, tvFollowList, tvGameList,
                    tvLikeList, tvPlayList, tvSelectAll, viewLine, viewPager, viewStatus);
        }
        // Turns the numeric id left by the failed step into its full resource name, so the message
        // names the absent view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a mismatch between layout and binding fail at bind time instead of
        // at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
