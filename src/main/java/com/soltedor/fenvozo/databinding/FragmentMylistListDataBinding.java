/*
 * Binds the fragment_mylist_list_data layout, whose root is a MultiStateView holding a refresh
 * layout and two RecyclerViews. Both inflate methods end in bind, which looks up each required
 * child by id and throws when one is absent, so a returned instance always has every field set.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMylistListDataBinding implements ViewBinding {
    @NonNull
    private final MultiStateView rootView;

    /**
     * The same object as the root view. bind fills it by casting rootView rather than by searching
     * for a child.
     */
    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView rcvMayLike;

    @NonNull
    public final RecyclerView rcvResult;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private, leaving bind as the only place where instances are built.
     */
    private FragmentMylistListDataBinding(@NonNull MultiStateView rootView,
            @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvMayLike,
            @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.rcvMayLike = rcvMayLike;
        this.rcvResult = rcvResult;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMylistListDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMylistListDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when asked. attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_mylist_list_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMylistListDataBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a MultiStateView throws
            // ClassCastException before any child id is checked.
            MultiStateView multiStateView = (MultiStateView) rootView;

            id = R.id.rcvMayLike;
            RecyclerView rcvMayLike = ViewBindings.findChildViewById(rootView, id);
            if (rcvMayLike == null) {
                break missingId;
            }

            id = R.id.rcvResult;
            RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
            if (rcvResult == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rootView is cast again here and passed twice, once as the root and once as
            // multiStateView.
            return new FragmentMylistListDataBinding((MultiStateView) rootView, multiStateView,
                    rcvMayLike, rcvResult, refreshLayout);
        }
        // id holds whichever of rcvMayLike, rcvResult or refreshLayout was found missing first,
        // turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
