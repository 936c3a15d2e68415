// Stands in for com.kennyc.view.MultiStateView (Kenny Campagna's MultiStateView 2.x, served only from jitpack,
// not from Maven Central). A FrameLayout that shows one of its content, loading, empty and error views.
// Attributes are the app's R.styleable.MultiStateView (msv_animateViewChanges, msv_emptyView, msv_errorView,
// msv_loadingView, msv_viewState with content=0, error=1, empty=2, loading=3).
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltedor.fenvozo.R;

public class MultiStateView extends FrameLayout {

    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private boolean animateViewChanges;
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(@NonNull Context context) {
        this(context, null);
    }

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView, defStyleAttr, 0);
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            int loadingRes = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
            if (loadingRes != 0) setViewForState(inflater.inflate(loadingRes, this, false), ViewState.LOADING, false);
            int emptyRes = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
            if (emptyRes != 0) setViewForState(inflater.inflate(emptyRes, this, false), ViewState.EMPTY, false);
            int errorRes = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
            if (errorRes != 0) setViewForState(inflater.inflate(errorRes, this, false), ViewState.ERROR, false);
            switch (a.getInt(R.styleable.MultiStateView_msv_viewState, 0)) {
                case 1: viewState = ViewState.ERROR; break;
                case 2: viewState = ViewState.EMPTY; break;
                case 3: viewState = ViewState.LOADING; break;
                default: viewState = ViewState.CONTENT; break;
            }
            animateViewChanges = a.getBoolean(R.styleable.MultiStateView_msv_animateViewChanges, false);
        } finally {
            a.recycle();
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    /**
     * No state listener hears of the change here, unlike the library's view, which calls its
     * StateListener.
     */
    public void setViewState(@NonNull ViewState state) {
        if (state == viewState) return;
        viewState = state;
        showState();
    }

    /** The view shown for the given state, or null when none was set. */
    @Nullable
    public View getView(@NonNull ViewState state) {
        switch (state) {
            case LOADING: return loadingView;
            case ERROR: return errorView;
            case EMPTY: return emptyView;
            default: return contentView;
        }
    }

    public void setViewForState(@LayoutRes int layoutRes, @NonNull ViewState state) {
        setViewForState(layoutRes, state, false);
    }

    public void setViewForState(@LayoutRes int layoutRes, @NonNull ViewState state, boolean switchToState) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        setViewForState(view, state, switchToState);
    }

    public void setViewForState(@NonNull View view, @NonNull ViewState state, boolean switchToState) {
        View old = getView(state);
        if (old != null) removeView(old);
        switch (state) {
            case LOADING: loadingView = view; break;
            case ERROR: errorView = view; break;
            case EMPTY: emptyView = view; break;
            default: contentView = view; break;
        }
        addView(view);
        if (switchToState) {
            setViewState(state);
        } else {
            view.setVisibility(state == viewState ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showState();
    }

    private void showState() {
        View shown = getView(viewState);
        for (ViewState state : ViewState.values()) {
            View view = getView(state);
            if (view == null) continue;
            if (view == shown) {
                view.setVisibility(View.VISIBLE);
                if (animateViewChanges && isAttachedToWindow()) {
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setDuration(250L).start();
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    private boolean isStateView(View child) {
        return child != null && (child == loadingView || child == errorView || child == emptyView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child that is none of the state views is the content (the layout's own child).
        if (!isStateView(child)) {
            contentView = child;
            child.setVisibility(viewState == ViewState.CONTENT ? View.VISIBLE : View.GONE);
        }
        super.addView(child, index, params);
    }
}
