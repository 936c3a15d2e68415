/*
 * Turns the item_recharge_hor_vip layout into typed view fields, covering ten required children.
 * The inflate overloads create the view tree and delegate to bind. bind looks the children up one
 * at a time and only builds the binding once every one is found. The first child that cannot be
 * found ends binding with a NullPointerException naming its id. No instance is ever returned
 * half-filled.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRechargeHorVipBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout; getRoot returns this view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by id under the root, so it is not taken from the root view itself.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final AppCompatImageView ivTimeIcon;

    @NonNull
    public final LottieAnimationView lavGuide;

    @NonNull
    public final ConstraintLayout llTag;

    @NonNull
    public final RegularTextView tvDesc;

    @NonNull
    public final RegularTextView tvPriceValue;

    @NonNull
    public final RegularTextView tvTag;

    @NonNull
    public final RegularTextView tvTimeContent;

    @NonNull
    public final BoldTextView tvTitle;

    @NonNull
    public static ItemRechargeHorVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeHorVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the new view; parent is passed only so the inflater can create
        // layout params suited to it.
        View root = inflater.inflate(R.layout.item_recharge_hor_vip, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here, since addView is
            // called on parent without a null check.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemRechargeHorVipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull ImageView ivLock,
            @NonNull AppCompatImageView ivTimeIcon, @NonNull LottieAnimationView lavGuide,
            @NonNull ConstraintLayout llTag, @NonNull RegularTextView tvDesc,
            @NonNull RegularTextView tvPriceValue, @NonNull RegularTextView tvTag,
            @NonNull RegularTextView tvTimeContent, @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivLock = ivLock;
        this.ivTimeIcon = ivTimeIcon;
        this.lavGuide = lavGuide;
        this.llTag = llTag;
        this.tvDesc = tvDesc;
        this.tvPriceValue = tvPriceValue;
        this.tvTag = tvTag;
        this.tvTimeContent = tvTimeContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemRechargeHorVipBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its id.
        int id;
        // The labeled block replaces nested ifs: every null result breaks to the shared error path
        // below, with id set to the view that was not found.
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

            id = R.id.ivTimeIcon;
            // The generic lookup returns whatever view carries this id, and the assignment casts
            // it. A view of another class under ivTimeIcon therefore throws ClassCastException
            // instead of being reported as missing.
            AppCompatImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeIcon == null) {
                break missingId;
            }

            id = R.id.lavGuide;
            LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
            if (lavGuide == null) {
                break missingId;
            }

            id = R.id.llTag;
            // llTag is typed as ConstraintLayout, so the view under this id must be one or the
            // cast fails.
            ConstraintLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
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

            id = R.id.tvTag;
            RegularTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTimeContent;
            RegularTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The root cast throws ClassCastException
            // if the inflated root is not a ConstraintLayout.
            return new ItemRechargeHorVipBinding((ConstraintLayout) rootView, clParent, ivLock,
                    ivTimeIcon, lavGuide, llTag, tvDesc, tvPriceValue, tvTag, tvTimeContent,
                    tvTitle);
        }
        // Builds the message from the resource name, such as package:id/tvTag, rather than the
        // numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
