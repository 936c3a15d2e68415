/*
 * Binds the dialog_ad_h5_unlock layout's required views, including an included item whose own
 * binding is nested as a field. inflate builds the tree and passes its root to bind. bind checks
 * each id in a fixed order and throws, naming the first one absent. Otherwise it builds the
 * binding from the found views and the nested item binding.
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

public final class DialogAdH5UnlockBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout clContent;

    /**
     * Not a raw view: bind wraps the included itemTask view in ItemAdH5TaskBinding, so its
     * children are reached through this object.
     */
    @NonNull public final ItemAdH5TaskBinding itemTask;

    @NonNull public final ImageView ivClose;

    @NonNull public final LinearLayout llTaskGroup;

    @NonNull public final BoldTextView tvConfirm;

    @NonNull public final RegularTextView tvContent;

    @NonNull public final BoldTextView tvTitle;

    @NonNull
    public static DialogAdH5UnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach; placing the returned root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdH5UnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout root itself. The manual addView then
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_ad_h5_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdH5UnlockBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that, after a break, it still names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.itemTask;
            // Looked up as a plain View because only the container is checked here; its children
            // are bound by ItemAdH5TaskBinding.bind.
            View itemTask = ViewBindings.findChildViewById(rootView, id);
            if (itemTask == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before ivClose and the
            // later ids are checked.
            ItemAdH5TaskBinding binditemTask = ItemAdH5TaskBinding.bind(itemTask);

            // Unlike cl_content above, this id and those below are camel case and match the field
            // names directly.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llTaskGroup;
            LinearLayout llTaskGroup = ViewBindings.findChildViewById(rootView, id);
            if (llTaskGroup == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvContent;
            RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the cast needs the layout root to be a
            // ConstraintLayout.
            return new DialogAdH5UnlockBinding((ConstraintLayout) rootView, clContent, binditemTask,
                    ivClose, llTaskGroup, tvConfirm, tvContent, tvTitle);
        }
        // getResourceName turns the first missing id into its full name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogAdH5UnlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ItemAdH5TaskBinding itemTask,
            @NonNull ImageView ivClose, @NonNull LinearLayout llTaskGroup,
            @NonNull BoldTextView tvConfirm, @NonNull RegularTextView tvContent,
            @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.itemTask = itemTask;
        this.ivClose = ivClose;
        this.llTaskGroup = llTaskGroup;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
