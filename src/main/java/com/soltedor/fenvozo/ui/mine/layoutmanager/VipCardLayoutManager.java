/*
 * Pages through a list one item at a time with a `PagerSnapHelper`, telling a listener when pages
 * are selected and released. It also stops forward swipes once the current item reaches a lock
 * position. `onAttachedToWindow` wires up the snap helper, a child attach listener, this touch
 * listener and a scroll listener. When scrolling goes idle or starts dragging, `setCurPosition`
 * records the snapped item and recomputes `mIsNeedUnlock` against `lockPosition`. `onTouch` reads
 * that flag to consume forward moves and to snap back on release. Set the lock position before
 * positions are reported, because the flag is only recomputed on `setCurPosition`.
 */
package com.soltedor.fenvozo.ui.mine.layoutmanager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soltedor.fenvozo.util.ScreenUtils;

import com.soltedor.fenvozo.ui.mine.layoutmanager.OnViewPagerListener;

public class VipCardLayoutManager extends LinearLayoutManager implements View.OnTouchListener {

    /**
     * Signed delta of the last scroll request, either vertical or horizontal.
     */
    private int direction;
    /**
     * Raw screen Y at the last `ACTION_DOWN`, or a value set through `setStartY`.
     */
    private int firstStartY = 0;
    /**
     * True when the current position is at or past `lockPosition`; while true, forward moves are
     * consumed and releases snap back.
     */
    private boolean mIsNeedUnlock = false;
    /**
     * `-1` means unset. While it is `-1`, any position of `-1` or more sets `mIsNeedUnlock` to
     * true.
     */
    private int lockPosition = -1;

    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener;
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * Last `dy` from `onScrolled`; a negative value means the content last moved toward the start.
     */
    private int mdy;
    private int mState;
    private int curPosition = -1;
    private int movedY = 0;


    public VipCardLayoutManager(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPagerSnapHelper = new PagerSnapHelper();
        mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Fires each time an attach leaves exactly one child, such as when the first item
                // is laid out.
                if (mOnViewPagerListener != null && getChildCount() == 1) {
                    mOnViewPagerListener.onInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (direction >= 0) {
                    if (mOnViewPagerListener != null) {
                        mOnViewPagerListener.onPageRelease(getPosition(view), view);
                    }
                } else {
                    if (mOnViewPagerListener != null) {
                        mOnViewPagerListener.onPageRelease(getPosition(view), view);
                    }
                }
            }
        };
    }

    public void clearOnViewPagerListener() {
        this.mOnViewPagerListener = null;
    }

    public void findLockPosition() {
        // Fills the lock only once, and only while it is still unset, using the item currently
        // closest to the snap target.
        if (mPagerSnapHelper != null && lockPosition == -1) {
            View view = mPagerSnapHelper.findSnapView(this);
            if (view != null) {
                lockPosition = getPosition(view);
            }
        }
    }
    public boolean isCanScrollDownward() {
        return mIsNeedUnlock;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // `PagerSnapHelper` refuses to attach when a fling listener is already set, so this check
        // avoids that exception.
        if (null == view.getOnFlingListener()) {
            mPagerSnapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        view.setOnTouchListener(this);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mdy = dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mState = newState;
                switch (mState) {
                    // Idle means the snap has settled, so the snapped item is recorded, and the
                    // lock flag updated, before the listener hears of the selection.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        View view = mPagerSnapHelper.findSnapView(VipCardLayoutManager.this);
                        if (view == null) return;
                        int position = getPosition(view);
                        setCurPosition(position);
                        int childCount = getChildCount();
                        if (mOnViewPagerListener != null) {
                            int itemCount = getItemCount();
                            mOnViewPagerListener.onPageSelected(position, view);
                        }
                        break;
                    // Records the item under the snap target as the drag begins, which updates the
                    // lock flag for this gesture.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        view = mPagerSnapHelper.findSnapView(VipCardLayoutManager.this);
                        if (view == null) return;
                        position = getPosition(view);
                        setCurPosition(position);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

        });
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Layout of stale adapter positions is skipped
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they do not shift as the list scrolls under
                // the finger.
                firstStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                movedY = (int) event.getRawY();
                // While unlocked, swipes towards the next card are consumed
                if (mIsNeedUnlock && movedY <= firstStartY) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPagerSnapHelper != null) {
                    View view = mPagerSnapHelper.findSnapView(this);
                    if (view != null) {
                        int position = getPosition(view);
                        // Reports page 0 again when the last scroll moved toward the start. This
                        // check runs whether or not the list is locked.
                        if (position == 0 && mdy < 0) {
                            if (mOnViewPagerListener != null) {
                                mOnViewPagerListener.onPageSelected(position, view);
                            }
                        }
                    }
                }
                // True only for a drag more than 5dp downward. For example, a down at 800 and a
                // move at 700 gives -100, so the value is false.
                boolean tag = (movedY - firstStartY) > ScreenUtils.dpToPx(5.0f);
                // While locked, any release that was not a downward drag jumps back to the snapped
                // item without animation and re-reports it.
                if (mIsNeedUnlock && !tag) {
                    if (mPagerSnapHelper != null) {
                        View view = mPagerSnapHelper.findSnapView(this);
                        if (view != null) {
                            int position = getPosition(view);
                            scrollToPosition(position);
                            setCurPosition(position);
                            if (mOnViewPagerListener != null) {
                                int itemCount = getItemCount();
                                mOnViewPagerListener.onPageSelected(position, view);
                            }
                        }

                        if (mIsNeedUnlock) {
                            // Consuming the up event keeps `RecyclerView` from starting its own
                            // fling from this gesture.
                            return true;
                        }
                    }
                }

                break;
        }

        return false;
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign of `direction` is read, in the detach listener; a positive `dy` means
        // content moving toward later items.
        direction = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        direction = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * Overwritten the next time `setCurPosition` runs.
     */
    public void setCanScrollDownward(boolean isNeedUnlock) {
        this.mIsNeedUnlock = isNeedUnlock;
    }


    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    /**
     * Lets a caller seed the gesture start when this listener did not see the down event.
     */
    public void setStartY(int firstStartY) {
        this.firstStartY = firstStartY;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        // For example, with `lockPosition` 3, position 3 sets the flag to true and position 2 sets
        // it to false.
        mIsNeedUnlock = curPosition >= lockPosition;
    }

    public void setLockPosition(int position) {
        // A position of zero or less becomes `Integer.MAX_VALUE`, so no reported position ever
        // sets the lock flag.
        if(position > 0) {
            this.lockPosition = position;
        } else {
            this.lockPosition = Integer.MAX_VALUE;
        }
    }

    public boolean viewPagerListenerIsNull() {
        return mOnViewPagerListener == null;
    }
}
