/*
 * Turns the item_recharge_hor_unlock_all_episodes layout into typed view fields. Both inflate
 * overloads build the view tree and pass it to bind. bind finds six required children by id and
 * hands them, with the root, to the private constructor. All fields are final and set once in that
 * constructor, so a binding keeps pointing at the views it was bound to. A missing child stops
 * binding with a NullPointerException that names its id.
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

public final class ItemRechargeHorUnlockAllEpisodesBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to ConstraintLayout; getRoot returns it as is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id under the root rather than taken from the root itself, unlike the list item
     * bindings.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final LottieAnimationView lavGuide;

    @NonNull
    public final RegularTextView tvDesc;

    @NonNull
    public final RegularTextView tvPriceValue;

    @NonNull
    public final BoldTextView tvTitle;

    @NonNull
    public static ItemRechargeHorUnlockAllEpisodesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the inflater has no container to derive
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeHorUnlockAllEpisodesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; passing parent only lets it build matching layout
        // params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_recharge_hor_unlock_all_episodes, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemRechargeHorUnlockAllEpisodesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent,
            @NonNull ImageView ivLock,
            @NonNull LottieAnimationView lavGuide,
            @NonNull RegularTextView tvDesc,
            @NonNull RegularTextView tvPriceValue,
            @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivLock = ivLock;
        this.lavGuide = lavGuide;
        this.tvDesc = tvDesc;
        this.tvPriceValue = tvPriceValue;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemRechargeHorUnlockAllEpisodesBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its id.
        int id;
        // Each failed lookup breaks out of this block while id still holds that lookup's id, so
        // code after the block knows which view was missing. For example, if both ivLock and
        // tvTitle are absent, the check stops at ivLock and only ivLock is reported.
        missingId: {
            id = R.id.clParent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            id = R.id.ivLock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.lavGuide;
            LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
            if (lavGuide == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvPriceValue;
            RegularTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceValue == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Getting here means all six lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ItemRechargeHorUnlockAllEpisodesBinding((ConstraintLayout) rootView,
                    clParent, ivLock, lavGuide, tvDesc, tvPriceValue, tvTitle);
        }
        // getResourceName returns the full name, of the form package:id/entry, so the message
        // names the view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
