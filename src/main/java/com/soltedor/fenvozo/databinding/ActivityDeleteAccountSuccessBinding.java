/*
 * Wraps the views of the delete-account-success layout in typed fields so callers don't repeat
 * lookups. Both inflate overloads lead into bind, which finds each required child under the root,
 * wraps the included top bar in its own binding class, and builds the instance. If any child is
 * absent, bind throws an exception that names that view's resource id. The fields are final, so an
 * instance never changes after construction.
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

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class ActivityDeleteAccountSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clDelete;
    @NonNull
    public final ConstraintLayout clDeleteSuccess;
    @NonNull
    public final IncludeTopBarBinding includeTopBar;
    @NonNull
    public final ImageView ivDeleteSuccess;
    @NonNull
    public final MediumBoldTv tvCommit;
    @NonNull
    public final MediumBoldTv tvOk;

    private ActivityDeleteAccountSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clDeleteSuccess,
            @NonNull IncludeTopBarBinding includeTopBar, @NonNull ImageView ivDeleteSuccess,
            @NonNull MediumBoldTv tvCommit, @NonNull MediumBoldTv tvOk) {
        this.rootView = rootView;
        this.clDelete = clDelete;
        this.clDeleteSuccess = clDeleteSuccess;
        this.includeTopBar = includeTopBar;
        this.ivDeleteSuccess = ivDeleteSuccess;
        this.tvCommit = tvCommit;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs; attaching is then done by hand. Callers passing true must also pass a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_delete_account_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityDeleteAccountSuccessBinding.bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountSuccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labelled block sends every failed lookup to one shared error path, and the id stored
        // last is the one reported.
        missingId: {
            id = R.id.clDelete;
            ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
            if (clDelete == null) {
                break missingId;
            }

            id = R.id.clDeleteSuccess;
            ConstraintLayout clDeleteSuccess = ViewBindings.findChildViewById(rootView, id);
            if (clDeleteSuccess == null) {
                break missingId;
            }

            id = R.id.includeTopBar;
            View includeTopBar = ViewBindings.findChildViewById(rootView, id);
            if (includeTopBar == null) {
                break missingId;
            }
            // The included layout is wrapped by its own binding class before the remaining lookups
            // run.
            IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

            id = R.id.ivDeleteSuccess;
            ImageView ivDeleteSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteSuccess == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            MediumBoldTv tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tvOk;
            MediumBoldTv tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root is cast without a check, so bind only accepts a ConstraintLayout (or
            // subclass) as rootView; any other view raises ClassCastException.
            return new ActivityDeleteAccountSuccessBinding((ConstraintLayout) rootView, clDelete,
                    clDeleteSuccess, binding_includeTopBar, ivDeleteSuccess, tvCommit, tvOk);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
