/*
 * Pages the explore feed vertically with a PagerSnapHelper and reports page events to one
 * OnViewPagerListener. The first attached child sets the current page and signals init. A settled
 * scroll shows the snapped page and selects it if it changed. Scrolls in between check whether
 * more than half of the current page is off screen, and detached children are released. Nothing is
 * reported until setOnViewPagerListener has been called.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.explore;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soltedor.fenvozo.ui.player.aliyun.listener.OnViewPagerListener;

/**
 * Vertical one-page-at-a-time layout for the explore feed. It snaps to whole pages and reports
 * to its OnViewPagerListener: init complete when the first page is laid out, a page selected when
 * scrolling settles on a new page, a page half hidden while it is dragged away, and a page
 * released when it leaves the screen.
 */
public class ExploreListLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * NO_POSITION until the first page attaches; after that it is set by a settled scroll or by
     * scrollToPosition.
     */
    private int mCurrentPosition = RecyclerView.NO_POSITION;
    /**
     * The page already reported as half hidden during the current drag, so it is reported once.
     */
    private int mHalfHiddenPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Only the first child, attached before any page is current, counts as init;
                    // later single-child attaches are skipped because mCurrentPosition is set by
                    // then.
                    if (mOnViewPagerListener != null && getChildCount() == 1
                            && mCurrentPosition == RecyclerView.NO_POSITION) {
                        mCurrentPosition = getPosition(view);
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (mOnViewPagerListener != null) {
                        // Fires for every child that leaves the window, including pages that were
                        // only partly scrolled in.
                        mOnViewPagerListener.onPageRelease(getPosition(view));
                    }
                }
            };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Only settled scrolls are handled; the dragging and settling states are ignored.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            // Clearing this here lets the next drag away from the page report it again.
            mHalfHiddenPosition = RecyclerView.NO_POSITION;
            View snapView = mPagerSnapHelper.findSnapView(ExploreListLayoutManager.this);
            if (snapView == null) {
                return;
            }
            int position = getPosition(snapView);
            if (mOnViewPagerListener != null) {
                // onPageShow fires on every settle, even back onto the same page; onPageSelected
                // fires only when the page changes.
                mOnViewPagerListener.onPageShow(position);
                if (position != mCurrentPosition) {
                    mCurrentPosition = position;
                    mOnViewPagerListener.onPageSelected(position);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Skipped until a page is current, and once the current page has already been reported
            // in this drag.
            if (mOnViewPagerListener == null || mCurrentPosition == RecyclerView.NO_POSITION
                    || mHalfHiddenPosition == mCurrentPosition) {
                return;
            }
            View current = findViewByPosition(mCurrentPosition);
            // A page with no laid-out view, or with zero height, cannot be measured.
            if (current == null || current.getHeight() == 0) {
                return;
            }
            // More than half of the current page is off screen.
            int visibleTop = Math.max(current.getTop(), 0);
            int visibleBottom = Math.min(current.getBottom(), getHeight());
            // Example: a 2000 px page whose top is at -1100 shows 900 px; 900 * 2 = 1800 < 2000,
            // so it is reported as half hidden.
            if ((visibleBottom - visibleTop) * 2 < current.getHeight()) {
                mHalfHiddenPosition = mCurrentPosition;
                mOnViewPagerListener.onPageHideHalf(mCurrentPosition);
            }
        }
    };

    public ExploreListLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A second snap helper on the same list would throw.
        if (view.getOnFlingListener() == null) {
            mPagerSnapHelper.attachToRecyclerView(view);
        }
        // Added on each attach and removed on each detach, so every attach and detach pair leaves
        // no listeners behind.
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        view.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        view.removeOnScrollListener(mOnScrollListener);
    }

    /**
     * A jump (after new data) makes that page the current one without a selection report; the
     * list view selects it itself.
     */
    @Override
    public void scrollToPosition(int position) {
        // Set before the jump so that onScrolled measures the new page and a later settle on it is
        // not reported as a new selection.
        mCurrentPosition = position;
        super.scrollToPosition(position);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }
}
