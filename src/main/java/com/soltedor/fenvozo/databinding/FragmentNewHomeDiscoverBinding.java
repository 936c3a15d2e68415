/*
 * Binds the fragment_new_home_discover layout, a ConstraintLayout root that holds only a ViewStub,
 * so its content is created only when the stub is inflated. bind requires the stub to be present
 * and throws, naming its id, otherwise.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class FragmentNewHomeDiscoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the stub itself. Once inflated, a ViewStub replaces itself in the hierarchy, so
     * this field never points to the inflated content and cannot be inflated a second time.
     */
    @NonNull
    public final ViewStub discoverData;

    private FragmentNewHomeDiscoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub discoverData) {
        this.rootView = rootView;
        this.discoverData = discoverData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_new_home_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomeDiscoverBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.discoverData;
            ViewStub discoverData = ViewBindings.findChildViewById(rootView, id);
            if (discoverData == null) {
                break missingId;
            }

            // The root cast happens only after the stub is found, so a root that is not a
            // ConstraintLayout still passes the id check before failing.
            return new FragmentNewHomeDiscoverBinding((ConstraintLayout) rootView, discoverData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
