/*
 * Binds four required views of the dialog_ad_unlock layout: two Lottie animation views and two
 * text views. inflate builds the tree and passes its root to bind. bind looks up each id in order,
 * throws naming the first absent one, and otherwise builds the binding. It holds the same views as
 * AdRewardsBinding, except for adLoading.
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

public final class DialogAdUnlockBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final LottieAnimationView lottieAnimationView;

    @NonNull public final LottieAnimationView lottieAnimationViewBottom;

    @NonNull public final RegularTextView tvDesc;

    @NonNull public final BoldTextView tvTitle;

    @NonNull
    public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflater returns this layout's root for bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_ad_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdUnlockBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves the id of the missing view here for the
        // message.
        int id;
        missingId: {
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

            // Reached only when all four views were found; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new DialogAdUnlockBinding((ConstraintLayout) rootView, lottieAnimationView,
                    lottieAnimationViewBottom, tvDesc, tvTitle);
        }
        // getResourceName expands the missing id into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogAdUnlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieAnimationView,
            @NonNull LottieAnimationView lottieAnimationViewBottom, @NonNull RegularTextView tvDesc,
            @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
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
