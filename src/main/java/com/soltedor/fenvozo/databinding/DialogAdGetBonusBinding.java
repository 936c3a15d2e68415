/*
 * Binds the fifteen required views of the dialog_ad_get_bonus layout to public final fields.
 * inflate builds the tree from that layout and passes its root to bind. bind checks the ids one by
 * one in a fixed order and stops at the first absent view, throwing with its resource name.
 * Otherwise it hands every found view to the private constructor, so callers get either a binding
 * with every field filled or an exception, never a partial one.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DialogAdGetBonusBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the same object bind was given, cast
     * to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Every public field is assigned once in the constructor, from a lookup that bind has already
     * checked against null, so readers need no null checks.
     */
    @NonNull public final CardView cardView;

    @NonNull public final ConstraintLayout clAdUnLock;

    /**
     * ivAd and ivClose are plain ImageView while the logo and cover views are AppCompatImageView.
     * The generic lookup in bind is cast to whatever type the variable declares, so changing a
     * view's class in the layout without changing its field type fails with ClassCastException at
     * bind time.
     */
    @NonNull public final ImageView ivAd;

    @NonNull public final AppCompatImageView ivBonusLogo;

    @NonNull public final ImageView ivClose;

    @NonNull public final AppCompatImageView ivCoinLogo;

    @NonNull public final AppCompatImageView ivCover;

    @NonNull public final LinearLayout llMoreRewards;

    @NonNull public final RegularTextView tvBalance;

    @NonNull public final BoldTextView tvBonusValue;

    @NonNull public final BoldTextView tvCoinValue;

    @NonNull public final RegularTextView tvPrice;

    @NonNull public final BoldTextView tvPriceValue;

    @NonNull public final RegularTextView tvTodayWatchNum;

    @NonNull public final BoldTextView tvWatchAdUnlock;

    @NonNull
    public static DialogAdGetBonusBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; the caller decides where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdGetBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout root rather than the parent, which
        // is the view bind needs. Attaching is done by hand below and requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_ad_get_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdGetBonusBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and can be
        // reported after it.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing.
            // For example, with both cardView and tvPrice absent, the message names cardView
            // because the block exits at the first null.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.clAdUnLock;
            ConstraintLayout clAdUnLock = ViewBindings.findChildViewById(rootView, id);
            if (clAdUnLock == null) {
                break missingId;
            }

            id = R.id.ivAd;
            ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.ivBonusLogo;
            AppCompatImageView ivBonusLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBonusLogo == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivCoinLogo;
            AppCompatImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinLogo == null) {
                break missingId;
            }

            id = R.id.ivCover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.llMoreRewards;
            LinearLayout llMoreRewards = ViewBindings.findChildViewById(rootView, id);
            if (llMoreRewards == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            RegularTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvBonusValue;
            BoldTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusValue == null) {
                break missingId;
            }

            id = R.id.tvCoinValue;
            BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinValue == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            RegularTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceValue;
            BoldTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceValue == null) {
                break missingId;
            }

            id = R.id.tvTodayWatchNum;
            RegularTextView tvTodayWatchNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayWatchNum == null) {
                break missingId;
            }

            id = R.id.tvWatchAdUnlock;
            BoldTextView tvWatchAdUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAdUnlock == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null; the cast assumes the root
            // of the layout is a ConstraintLayout.
            return new DialogAdGetBonusBinding((ConstraintLayout) rootView, cardView, clAdUnLock,
                    ivAd, ivBonusLogo, ivClose, ivCoinLogo, ivCover, llMoreRewards, tvBalance,
                    tvBonusValue, tvCoinValue, tvPrice, tvPriceValue, tvTodayWatchNum,
                    tvWatchAdUnlock);
        }
        // Reached only through a break, so id holds the first missing view's id; getResourceName
        // gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogAdGetBonusBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ConstraintLayout clAdUnLock, @NonNull ImageView ivAd,
            @NonNull AppCompatImageView ivBonusLogo, @NonNull ImageView ivClose,
            @NonNull AppCompatImageView ivCoinLogo, @NonNull AppCompatImageView ivCover,
            @NonNull LinearLayout llMoreRewards, @NonNull RegularTextView tvBalance,
            @NonNull BoldTextView tvBonusValue, @NonNull BoldTextView tvCoinValue,
            @NonNull RegularTextView tvPrice, @NonNull BoldTextView tvPriceValue,
            @NonNull RegularTextView tvTodayWatchNum, @NonNull BoldTextView tvWatchAdUnlock) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clAdUnLock = clAdUnLock;
        this.ivAd = ivAd;
        this.ivBonusLogo = ivBonusLogo;
        this.ivClose = ivClose;
        this.ivCoinLogo = ivCoinLogo;
        this.ivCover = ivCover;
        this.llMoreRewards = llMoreRewards;
        this.tvBalance = tvBalance;
        this.tvBonusValue = tvBonusValue;
        this.tvCoinValue = tvCoinValue;
        this.tvPrice = tvPrice;
        this.tvPriceValue = tvPriceValue;
        this.tvTodayWatchNum = tvTodayWatchNum;
        this.tvWatchAdUnlock = tvWatchAdUnlock;
    }

    /**
     * Returns the view passed to bind, never any parent it was attached to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
