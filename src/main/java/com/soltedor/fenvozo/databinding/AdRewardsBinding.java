/*
 * Binds the ad_rewards layout's five required views to public final fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks each id up in a fixed
 * order and throws, naming the first one that is absent. It calls the private constructor only
 * when every view is found, so a binding never has an empty field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class AdRewardsBinding implements ViewBinding {
    /**
     * Top view given to bind and returned by getRoot; bind casts it to ConstraintLayout, so a
     * layout with a different root type fails with ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * The only field that DialogAdUnlockBinding does not also hold; its other views share these
     * names and ids.
     */
    @NonNull public final ConstraintLayout adLoading;

    @NonNull public final LottieAnimationView lottieAnimationView;

    @NonNull public final LottieAnimationView lottieAnimationViewBottom;

    @NonNull public final RegularTextView tvDesc;

    @NonNull public final BoldTextView tvTitle;

    @NonNull
    public static AdRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdRewardsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that LayoutInflater returns the inflated root, which bind needs,
        // rather than the parent. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.ad_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdRewardsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still names the missing view; if several
        // are missing, the first in this order is reported.
        int id;
        missingId: {
            id = R.id.adLoading;
            ConstraintLayout adLoading = ViewBindings.findChildViewById(rootView, id);
            if (adLoading == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.lottieAnimationViewBottom;
            LottieAnimationView lottieAnimationViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewBottom == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdRewardsBinding((ConstraintLayout) rootView, adLoading, lottieAnimationView,
                    lottieAnimationViewBottom, tvDesc, tvTitle);
        }
        // getResourceName expands that id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private AdRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adLoading,
            @NonNull LottieAnimationView lottieAnimationView,
            @NonNull LottieAnimationView lottieAnimationViewBottom, @NonNull RegularTextView tvDesc,
            @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.adLoading = adLoading;
        this.lottieAnimationView = lottieAnimationView;
        this.lottieAnimationViewBottom = lottieAnimationViewBottom;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
