/*
 * Holds typed references to the views of the search screen layout so callers reach them without id
 * lookups. inflate loads the layout resource and passes its root to bind. bind looks up every
 * required descendant by id in a fixed order and stops at the first absent one, throwing an
 * exception that names it; otherwise it passes all results to the private constructor. A
 * constructed binding therefore has every field set, and the root view doubles as clParent. Adding
 * or removing a view means changing the field, the constructor parameter and assignment, the
 * lookup in bind and the constructor call together.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.hotwordflowlayout.HotWordFlowLayout;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field is final and assigned once in the constructor; none can be null on an instance
 * because bind refuses to construct one when any lookup fails.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Same object as clParent; getRoot exposes it to satisfy ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHistory;

    @NonNull
    public final ConstraintLayout clNoResult;

    /**
     * Not found through a child lookup: bind casts the root view itself into this field, so this
     * field and getRoot refer to one view.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ConstraintLayout clRecommend;

    @NonNull
    public final ConstraintLayout clRecommendAndNoResult;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clSearchResult;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout clTrending;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View deleteArea;

    @NonNull
    public final EditText editSearchRecommend;

    /**
     * Declared as HotWordFlowLayout, while the similarly named flHotWord fields below are
     * LinearLayouts; rely on the declared types rather than the name prefixes.
     */
    @NonNull
    public final HotWordFlowLayout flHistory;

    /**
     * The four numbered hot-word slots each come as a LinearLayout, an ImageView and a
     * RegularTextView sharing the same digit; each is a separate field looked up on its own, with
     * no array or list joining them.
     */
    @NonNull
    public final LinearLayout flHotWord1;

    @NonNull
    public final LinearLayout flHotWord2;

    @NonNull
    public final LinearLayout flHotWord3;

    @NonNull
    public final LinearLayout flHotWord4;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCleanSearchWord;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDeleteHistory;

    @NonNull
    public final ImageView ivHotWord1;

    @NonNull
    public final ImageView ivHotWord2;

    @NonNull
    public final ImageView ivHotWord3;

    @NonNull
    public final ImageView ivHotWord4;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llDeleteTips;

    @NonNull
    public final LinearLayout llNoResultContent;

    /**
     * Its type comes from an external library; a layout lacking it still fails at bind rather than
     * at first use.
     */
    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final NestedScrollView nScrollView;

    @NonNull
    public final RecyclerView rcvRecommend;

    @NonNull
    public final RecyclerView rcvSearchResult;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RegularTextView tvDeleteCancel;

    @NonNull
    public final RegularTextView tvDeleteTrue;

    /**
     * BoldTextView and RegularTextView are separate widget types from the app's widget package, so
     * changing one to the other in the layout makes bind throw for that id.
     */
    @NonNull
    public final BoldTextView tvHistoryTitle;

    @NonNull
    public final RegularTextView tvHotWord1;

    @NonNull
    public final RegularTextView tvHotWord2;

    @NonNull
    public final RegularTextView tvHotWord3;

    @NonNull
    public final RegularTextView tvHotWord4;

    @NonNull
    public final BoldTextView tvNoResultTitle;

    @NonNull
    public final BoldTextView tvRecommendTitle;

    @NonNull
    public final BoldTextView tvTrendTitle;

    @NonNull
    public final View vTop;

    /**
     * Last field and last lookup; a new view can go anywhere as long as the field, constructor
     * parameter, assignment and argument in bind all agree in position.
     */
    @NonNull
    public final View viewStatus;

    /**
     * Parameters are positional, with ten ConstraintLayouts, nine ImageViews and six
     * RegularTextViews among them, so swapping two of the same type in the call from bind still
     * compiles but wires fields to the wrong views; keep this list, the assignments and that call
     * in the same order.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clNoResult,
            @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clRecommend,
            @NonNull ConstraintLayout clRecommendAndNoResult, @NonNull ConstraintLayout clSearch,
            @NonNull ConstraintLayout clSearchResult, @NonNull ConstraintLayout clTop,
            @NonNull ConstraintLayout clTrending, @NonNull View deleteArea,
            @NonNull EditText editSearchRecommend, @NonNull HotWordFlowLayout flHistory,
            @NonNull LinearLayout flHotWord1, @NonNull LinearLayout flHotWord2,
            @NonNull LinearLayout flHotWord3, @NonNull LinearLayout flHotWord4,
            @NonNull ImageView ivBack, @NonNull ImageView ivCleanSearchWord,
            @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteHistory,
            @NonNull ImageView ivHotWord1, @NonNull ImageView ivHotWord2,
            @NonNull ImageView ivHotWord3, @NonNull ImageView ivHotWord4,
            @NonNull ImageView ivSearch, @NonNull LinearLayout llDeleteTips,
            @NonNull LinearLayout llNoResultContent, @NonNull MultiStateView multiStateView,
            @NonNull NestedScrollView nScrollView, @NonNull RecyclerView rcvRecommend,
            @NonNull RecyclerView rcvSearchResult, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RegularTextView tvDeleteCancel, @NonNull RegularTextView tvDeleteTrue,
            @NonNull BoldTextView tvHistoryTitle, @NonNull RegularTextView tvHotWord1,
            @NonNull RegularTextView tvHotWord2, @NonNull RegularTextView tvHotWord3,
            @NonNull RegularTextView tvHotWord4, @NonNull BoldTextView tvNoResultTitle,
            @NonNull BoldTextView tvRecommendTitle, @NonNull BoldTextView tvTrendTitle,
            @NonNull View vTop, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.clHistory = clHistory;
        this.clNoResult = clNoResult;
        // Receives the same object as rootView when called from bind.
        this.clParent = clParent;
        this.clRecommend = clRecommend;
        this.clRecommendAndNoResult = clRecommendAndNoResult;
        this.clSearch = clSearch;
        this.clSearchResult = clSearchResult;
        this.clTop = clTop;
        this.clTrending = clTrending;
        this.deleteArea = deleteArea;
        this.editSearchRecommend = editSearchRecommend;
        this.flHistory = flHistory;
        this.flHotWord1 = flHotWord1;
        this.flHotWord2 = flHotWord2;
        this.flHotWord3 = flHotWord3;
        this.flHotWord4 = flHotWord4;
        this.ivBack = ivBack;
        this.ivCleanSearchWord = ivCleanSearchWord;
        this.ivDelete = ivDelete;
        this.ivDeleteHistory = ivDeleteHistory;
        this.ivHotWord1 = ivHotWord1;
        this.ivHotWord2 = ivHotWord2;
        this.ivHotWord3 = ivHotWord3;
        this.ivHotWord4 = ivHotWord4;
        this.ivSearch = ivSearch;
        this.llDeleteTips = llDeleteTips;
        this.llNoResultContent = llNoResultContent;
        this.multiStateView = multiStateView;
        this.nScrollView = nScrollView;
        this.rcvRecommend = rcvRecommend;
        this.rcvSearchResult = rcvSearchResult;
        this.refreshLayout = refreshLayout;
        this.tvDeleteCancel = tvDeleteCancel;
        this.tvDeleteTrue = tvDeleteTrue;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvHotWord1 = tvHotWord1;
        this.tvHotWord2 = tvHotWord2;
        this.tvHotWord3 = tvHotWord3;
        this.tvHotWord4 = tvHotWord4;
        this.tvNoResultTitle = tvNoResultTitle;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvTrendTitle = tvTrendTitle;
        this.vTop = vTop;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout root, the same view as clParent.
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout root instead of parent,
        // which bind needs; parent is still passed so the root's layout params are built for it.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // Attaching by hand dereferences parent, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is absent the exception comes with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere from the same layout; the root must
     * be a ConstraintLayout because it is cast both for clParent and for the root field.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets every failed lookup jump to one error path, and id is reassigned
        // before each lookup so that path knows which one failed. For example, a layout without
        // R.id.ivSearch passes the first twenty-three lookups and then reports ivSearch's resource
        // name.
        missingId: {
            id = R.id.clHistory;
            // findChildViewById returns a generic type, so assigning it here casts to
            // ConstraintLayout; a view with this id but another type throws ClassCastException
            // instead of reaching the null check.
            ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
            if (clHistory == null) {
                break missingId;
            }

            id = R.id.clNoResult;
            ConstraintLayout clNoResult = ViewBindings.findChildViewById(rootView, id);
            if (clNoResult == null) {
                break missingId;
            }

            // The root itself becomes clParent without a lookup, because findChildViewById
            // searches only below the root. If the root is not a ConstraintLayout this cast throws
            // ClassCastException before any later missing id gets reported.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.clRecommend;
            ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
            if (clRecommend == null) {
                break missingId;
            }

            id = R.id.clRecommendAndNoResult;
            ConstraintLayout clRecommendAndNoResult = ViewBindings.findChildViewById(rootView, id);
            if (clRecommendAndNoResult == null) {
                break missingId;
            }

            id = R.id.clSearch;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.clSearchResult;
            ConstraintLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (clSearchResult == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.clTrending;
            ConstraintLayout clTrending = ViewBindings.findChildViewById(rootView, id);
            if (clTrending == null) {
                break missingId;
            }

            id = R.id.deleteArea;
            // Only a View is required here, so a view of any type with this id passes.
            View deleteArea = ViewBindings.findChildViewById(rootView, id);
            if (deleteArea == null) {
                break missingId;
            }

            id = R.id.editSearchRecommend;
            EditText editSearchRecommend = ViewBindings.findChildViewById(rootView, id);
            if (editSearchRecommend == null) {
                break missingId;
            }

            id = R.id.flHistory;
            HotWordFlowLayout flHistory = ViewBindings.findChildViewById(rootView, id);
            if (flHistory == null) {
                break missingId;
            }

            id = R.id.flHotWord1;
            // The hot-word lookups run by kind, not slot by slot: all four containers, then later
            // all four icons, then all four labels.
            LinearLayout flHotWord1 = ViewBindings.findChildViewById(rootView, id);
            if (flHotWord1 == null) {
                break missingId;
            }

            id = R.id.flHotWord2;
            LinearLayout flHotWord2 = ViewBindings.findChildViewById(rootView, id);
            if (flHotWord2 == null) {
                break missingId;
            }

            id = R.id.flHotWord3;
            LinearLayout flHotWord3 = ViewBindings.findChildViewById(rootView, id);
            if (flHotWord3 == null) {
                break missingId;
            }

            id = R.id.flHotWord4;
            LinearLayout flHotWord4 = ViewBindings.findChildViewById(rootView, id);
            if (flHotWord4 == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCleanSearchWord;
            ImageView ivCleanSearchWord = ViewBindings.findChildViewById(rootView, id);
            if (ivCleanSearchWord == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivDeleteHistory;
            ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteHistory == null) {
                break missingId;
            }

            id = R.id.ivHotWord1;
            ImageView ivHotWord1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHotWord1 == null) {
                break missingId;
            }

            id = R.id.ivHotWord2;
            ImageView ivHotWord2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHotWord2 == null) {
                break missingId;
            }

            id = R.id.ivHotWord3;
            ImageView ivHotWord3 = ViewBindings.findChildViewById(rootView, id);
            if (ivHotWord3 == null) {
                break missingId;
            }

            id = R.id.ivHotWord4;
            ImageView ivHotWord4 = ViewBindings.findChildViewById(rootView, id);
            if (ivHotWord4 == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.llDeleteTips;
            LinearLayout llDeleteTips = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteTips == null) {
                break missingId;
            }

            id = R.id.llNoResultContent;
            LinearLayout llNoResultContent = ViewBindings.findChildViewById(rootView, id);
            if (llNoResultContent == null) {
                break missingId;
            }

            id = R.id.multiStateView;
            // Checked before the scroll, list and refresh views, so a layout missing several of
            // them reports multiStateView first.
            MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.nScrollView;
            NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nScrollView == null) {
                break missingId;
            }

            id = R.id.rcvRecommend;
            RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rcvRecommend == null) {
                break missingId;
            }

            id = R.id.rcvSearchResult;
            RecyclerView rcvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rcvSearchResult == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // SmartRefreshLayout comes from an external library; as with the widget text views, a
            // type mismatch here surfaces as ClassCastException, not as the missing-view error.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvDeleteCancel;
            RegularTextView tvDeleteCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteCancel == null) {
                break missingId;
            }

            id = R.id.tvDeleteTrue;
            RegularTextView tvDeleteTrue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteTrue == null) {
                break missingId;
            }

            id = R.id.tvHistoryTitle;
            BoldTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            id = R.id.tvHotWord1;
            RegularTextView tvHotWord1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHotWord1 == null) {
                break missingId;
            }

            id = R.id.tvHotWord2;
            RegularTextView tvHotWord2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHotWord2 == null) {
                break missingId;
            }

            id = R.id.tvHotWord3;
            RegularTextView tvHotWord3 = ViewBindings.findChildViewById(rootView, id);
            if (tvHotWord3 == null) {
                break missingId;
            }

            id = R.id.tvHotWord4;
            RegularTextView tvHotWord4 = ViewBindings.findChildViewById(rootView, id);
            if (tvHotWord4 == null) {
                break missingId;
            }

            id = R.id.tvNoResultTitle;
            BoldTextView tvNoResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultTitle == null) {
                break missingId;
            }

            id = R.id.tvRecommendTitle;
            BoldTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = R.id.tvTrendTitle;
            BoldTextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrendTitle == null) {
                break missingId;
            }

            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            // Last lookup; reaching the return means all forty-three searched views were found.
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // The root is passed both as rootView and again through clParent, so getRoot and
            // clParent return one object; arguments must follow the constructor's parameter order
            // exactly.
            return new ActivitySearchBinding((ConstraintLayout) rootView, clHistory, clNoResult,
                    clParent, clRecommend, clRecommendAndNoResult, clSearch, clSearchResult, clTop,
                    clTrending, deleteArea, editSearchRecommend, flHistory, flHotWord1, flHotWord2,
                    flHotWord3, flHotWord4, ivBack, ivCleanSearchWord, ivDelete, ivDeleteHistory,
                    ivHotWord1, ivHotWord2, ivHotWord3, ivHotWord4, ivSearch, llDeleteTips,
                    llNoResultContent, multiStateView, nScrollView, rcvRecommend, rcvSearchResult,
                    refreshLayout, tvDeleteCancel, tvDeleteTrue, tvHistoryTitle, tvHotWord1,
                    tvHotWord2, tvHotWord3, tvHotWord4, tvNoResultTitle, tvRecommendTitle,
                    tvTrendTitle, vTop, viewStatus);
        }
        // Reached only via break. getResourceName turns the numeric id into its package:type/name
        // form for the message, and itself throws Resources.NotFoundException if the id is unknown
        // to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
