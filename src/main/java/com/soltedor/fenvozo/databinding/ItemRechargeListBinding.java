/*
 * Turns the item_recharge_list layout into typed view fields. The inflate overloads create the
 * view tree and pass it to bind. bind looks up ten children by id and reuses the root itself as
 * clParent. It then hands everything to the private constructor, which assigns each final field
 * once. If any looked-up child is absent, binding ends with a NullPointerException naming the
 * first missing id.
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

public final class ItemRechargeListBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot returns it, and clParent holds this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Same instance as rootView: bind takes it from the root rather than finding it by id, so it
     * can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivCoinLogo;

    @NonNull
    public final LottieAnimationView lavGuide;

    @NonNull
    public final RegularTextView tvBonusUnit;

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
     * Typed as plain View, so any view class under this id is accepted without a cast failure.
     */
    @NonNull
    public final View viewSelectPoint;

    @NonNull
    public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; passing parent only lets it create suitable layout params,
        // and attaching is handled by the branch below.
        View root = inflater.inflate(R.layout.item_recharge_list, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemRechargeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clParent,
            @NonNull ImageView ivCoinLogo, @NonNull LottieAnimationView lavGuide,
            @NonNull RegularTextView tvBonusUnit, @NonNull RegularTextView tvBonusValue,
            @NonNull BoldTextView tvCoinValue, @NonNull BoldTextView tvDiscountRate,
            @NonNull RegularTextView tvPrice, @NonNull BoldTextView tvSign,
            @NonNull View viewSelectPoint) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clParent = clParent;
        this.ivCoinLogo = ivCoinLogo;
        this.lavGuide = lavGuide;
        this.tvBonusUnit = tvBonusUnit;
        this.tvBonusValue = tvBonusValue;
        this.tvCoinValue = tvCoinValue;
        this.tvDiscountRate = tvDiscountRate;
        this.tvPrice = tvPrice;
        this.tvSign = tvSign;
        this.viewSelectPoint = viewSelectPoint;
    }

    @NonNull
    public static ItemRechargeListBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its id.
        int id;
        // Lookups run in field order and stop at the first null; that lookup's id is left in id
        // for the error path after the block.
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // The root plays the clParent role directly. The cast throws ClassCastException if the
            // layout root is not a ConstraintLayout, before any later child is checked.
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

            id = R.id.tvBonusUnit;
            RegularTextView tvBonusUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusUnit == null) {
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
            // Checked last, so it is reported only when all nine earlier lookups succeeded.
            View viewSelectPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectPoint == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; clParent and the cast rootView are the
            // same object here.
            return new ItemRechargeListBinding((ConstraintLayout) rootView, clContent, clParent,
                    ivCoinLogo, lavGuide, tvBonusUnit, tvBonusValue, tvCoinValue, tvDiscountRate,
                    tvPrice, tvSign, viewSelectPoint);
        }
        // Resolves id to its full resource name, of the form package:id/entry, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
