/*
 * Binds nine required views of the dialog_ad_h5_reward layout to public final fields. inflate
 * builds the tree and passes its root to bind. bind checks each id in turn and throws, naming the
 * first absent one, or builds the binding from all the found views. Several ids here are snake
 * case while the fields are camel case, so a field name alone does not give the id to search for
 * in the layout.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogAdH5RewardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * Looked up as R.id.cl_content; the field name is the camel case form of that id.
     */
    @NonNull public final ConstraintLayout clContent;

    /**
     * Comes from R.id.iv_close, whereas DialogAdH5UnlockBinding looks up its ivClose field by
     * R.id.ivClose.
     */
    @NonNull public final ImageView ivClose;

    @NonNull public final ImageView ivPlay;

    @NonNull public final LinearLayout llGo;

    @NonNull public final BoldTextView tvButton;

    @NonNull public final BoldTextView tvReward;

    @NonNull public final RegularTextView tvTips;

    @NonNull public final BoldTextView tvTitle;

    /**
     * Typed as plain View, so bind accepts any view class for v_top; callers get no
     * subtype-specific methods without a cast.
     */
    @NonNull public final View vTop;

    @NonNull
    public static DialogAdH5RewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdH5RewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so that LayoutInflater returns the inflated root, the view bind
        // expects. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.dialog_ad_h5_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdH5RewardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id naming the missing view; the
            // first null in this order is the one reported.
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.llGo;
            LinearLayout llGo = ViewBindings.findChildViewById(rootView, id);
            if (llGo == null) {
                break missingId;
            }

            id = R.id.tvButton;
            BoldTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            BoldTextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            RegularTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Reached only with all nine views found; the cast requires the layout root to be a
            // ConstraintLayout.
            return new DialogAdH5RewardBinding((ConstraintLayout) rootView, clContent, ivClose,
                    ivPlay, llGo, tvButton, tvReward, tvTips, tvTitle, vTop);
        }
        // Here id is the first missing id; getResourceName expands it to a full resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogAdH5RewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
            @NonNull ImageView ivPlay, @NonNull LinearLayout llGo, @NonNull BoldTextView tvButton,
            @NonNull BoldTextView tvReward, @NonNull RegularTextView tvTips,
            @NonNull BoldTextView tvTitle, @NonNull View vTop) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.llGo = llGo;
        this.tvButton = tvButton;
        this.tvReward = tvReward;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
