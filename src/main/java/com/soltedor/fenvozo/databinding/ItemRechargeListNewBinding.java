/*
 * Turns the item_recharge_list_new layout into typed view fields. It has the same shape as the
 * item_recharge_list binding but has no tvBonusUnit. inflate creates the view tree and calls bind.
 * bind checks nine children by id and uses the root view itself as clParent. Construction happens
 * only after all nine lookups succeed. Otherwise a NullPointerException names the first id that
 * was missing.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRechargeListNewBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and clParent refers
     * to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Taken straight from the root in bind, not looked up by id, so no missing-view error can name
     * it.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivCoinLogo;

    @NonNull
    public final LottieAnimationView lavGuide;

    @NonNull
    public final RegularTextView tvBonusValue;

    @NonNull
    public final BoldTextView tvCoinValue;

    @NonNull
    public final BoldTextView tvDiscountRate;

    @NonNull
    public final RegularTextView tvPrice;

    @NonNull
    public final BoldTextView tvSign;

    /**
     * Declared as plain View, so the view under this id may be of any class.
     */
    @NonNull
    public final View viewSelectPoint;

    @NonNull
    public static ItemRechargeListNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false; the result is not added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater; parent is passed only so the inflater can
        // create matching layout params.
        View root = inflater.inflate(R.layout.item_recharge_list_new, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this addView call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemRechargeListNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clParent,
            @NonNull ImageView ivCoinLogo, @NonNull LottieAnimationView lavGuide,
            @NonNull RegularTextView tvBonusValue, @NonNull BoldTextView tvCoinValue,
            @NonNull BoldTextView tvDiscountRate, @NonNull RegularTextView tvPrice,
            @NonNull BoldTextView tvSign, @NonNull View viewSelectPoint) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clParent = clParent;
        this.ivCoinLogo = ivCoinLogo;
        this.lavGuide = lavGuide;
        this.tvBonusValue = tvBonusValue;
        this.tvCoinValue = tvCoinValue;
        this.tvDiscountRate = tvDiscountRate;
        this.tvPrice = tvPrice;
        this.tvSign = tvSign;
        this.viewSelectPoint = viewSelectPoint;
    }

    @NonNull
    public static ItemRechargeListNewBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its id.
        int id;
        // Each break leaves id set to the lookup that returned null, and the code after the block
        // turns that id into the error. For example, if tvPrice and tvSign are both absent, the
        // tvPrice check breaks first and only tvPrice is reported.
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // Casting the root here throws ClassCastException, not the missing-view error, if the
            // layout root is not a ConstraintLayout.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.ivCoinLogo;
            ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinLogo == null) {
                break missingId;
            }

            id = R.id.lavGuide;
            LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
            if (lavGuide == null) {
                break missingId;
            }

            id = R.id.tvBonusValue;
            RegularTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusValue == null) {
                break missingId;
            }

            id = R.id.tvCoinValue;
            BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinValue == null) {
                break missingId;
            }

            id = R.id.tvDiscountRate;
            BoldTextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountRate == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            RegularTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSign;
            BoldTextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.viewSelectPoint;
            View viewSelectPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectPoint == null) {
                break missingId;
            }

            // Runs only when all nine lookups returned a view; rootView and clParent are passed as
            // the same instance.
            return new ItemRechargeListNewBinding((ConstraintLayout) rootView, clContent, clParent,
                    ivCoinLogo, lavGuide, tvBonusValue, tvCoinValue, tvDiscountRate, tvPrice,
                    tvSign, viewSelectPoint);
        }
        // getResourceName yields the full name, of the form package:id/entry, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
