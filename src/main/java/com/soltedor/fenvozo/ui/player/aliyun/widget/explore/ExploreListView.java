/*
 * Shows a vertically paged list of VideoInfo items in a RecyclerView inflated into this
 * FrameLayout; subclasses supply the adapter and layout manager through abstract factories, and
 * the view registers itself as every adapter and paging listener. A private copy of the loaded
 * items sits beside the adapter's list so that page selection can tell how close the user is to
 * the end and request more once per batch. The view is also its own LifecycleOwner, with state
 * driven by window attach, detach and visibility changes. Construction runs init, then
 * initRecyclerView, so the factories are called while the superclass constructor is still running.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.discover.DiscoverLoadDataListener;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreItemViewHolder;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreListAdapter;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreListLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo;
import com.soltedor.fenvozo.ui.player.aliyun.listener.OnRecyclerViewItemClickListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.explore.OnListItemClickListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.OnCompletionListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.OnLoadDataListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.OnViewPagerListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.OnSeekChangedListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.explore.OnBindListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.PlayerListener;

public abstract class ExploreListView extends FrameLayout implements LifecycleOwner,
        OnRecyclerViewItemClickListener, OnViewPagerListener, OnListItemClickListener, OnSeekChangedListener,
        PlayerListener, OnBindListener {

    /**
     * Distance from the end that triggers a load-more request; onPageSelected requires size minus
     * position to be strictly below this.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 2;

    protected RecyclerView mRecyclerView;
    protected ExploreListAdapter mExploreListAdapter;
    protected Context mContext;

    /**
     * Updated on every page selection; read by subclasses.
     */
    protected int mSelectedPosition;

    private ExploreListLayoutManager mExploreListLayoutManager;
    /**
     * Moved to CREATED on attach, STARTED/RESUMED or back to CREATED on window visibility changes,
     * and DESTROYED on detach.
     */
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * True while a load-more request is outstanding, so later page selections don't send another;
     * only addSources clears it.
     */
    private boolean mIsLoadMore = false;
    /**
     * Once set through setNoMoreData(true), onPageSelected stops asking for more data.
     */
    private boolean isNoMoreData = false;

    private OnLoadDataListener mOnLoadDataListener;
    private OnCompletionListener mLoadMoreListener;
    private OnCompletionListener mReloadListener;
    private String mLoadMoreUrl;

    /**
     * Mirrors what was handed to the adapter; only its size is used, in onPageSelected.
     */
    private final List<VideoInfo> mDataList = new ArrayList<>();

    public ExploreListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ExploreListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExploreListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Passing attachToRoot true adds the layout under this view and returns this view, so the
        // lookup below searches the inflated children.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.include_explore_item, this, true);
        mRecyclerView = inflate.findViewById(R.id.rv_explore_item);
        initRecyclerView();
    }

    /**
     * Appends a page to both lists and clears the pending flag, so the next selection near the new
     * end can request again.
     */
    public void addSources(List<VideoInfo> videoInfoList) {
        mIsLoadMore = false;
        mDataList.addAll(videoInfoList);
        mExploreListAdapter.addAll(videoInfoList);
    }

    public abstract void autoPlayNext(boolean next);

    /**
     * Returns null when no holder is bound at that position; the cast assumes the adapter only
     * creates ExploreItemViewHolder instances.
     */
    public ExploreItemViewHolder findRecyclerViewLastVisibleHolder() {
        int lastVisiblePosition = mExploreListLayoutManager.findLastVisibleItemPosition();
        return (ExploreItemViewHolder) mRecyclerView.findViewHolderForAdapterPosition(lastVisiblePosition);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Adapter position counts pending adapter changes, while the layout-position variant below
     * uses positions from the last layout pass; both return null for items not currently laid out.
     */
    public ExploreItemViewHolder getViewHolderByAdapterPosition(int position) {
        return (ExploreItemViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    public ExploreItemViewHolder getViewHolderByLayoutPosition(int position) {
        return (ExploreItemViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
    }

    public abstract ExploreListAdapter initExploreListAdapter(Context context);

    public abstract ExploreListLayoutManager initLayoutManager();

    /**
     * Because this runs from the constructor, subclass implementations of initExploreListAdapter
     * and initLayoutManager execute before the subclass's own field initializers, so they can't
     * rely on those fields.
     */
    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // A null animator disables change and move animations when items are replaced.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mExploreListAdapter = initExploreListAdapter(mContext);
        mExploreListLayoutManager = initLayoutManager();
        // The paging listener is attached before the manager is installed, so the first page
        // events reach onPageSelected.
        mExploreListLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(mExploreListLayoutManager);
        mRecyclerView.setAdapter(mExploreListAdapter);

        // This view receives every adapter callback; most handlers below are empty hooks for
        // subclasses.
        mExploreListAdapter.setOnItemClickListener(this);
        mExploreListAdapter.setOnListItemClickListener(this);
        mExploreListAdapter.setOnSeekBarStateChangeListener(this);
        mExploreListAdapter.setOnPlayerListener(this);
        mExploreListAdapter.setOnBindListener(this);
    }

    /**
     * Only records the URL; the callback argument is not stored.
     */
    public void loadMoreData(String url, OnCompletionListener callback) {
        mLoadMoreUrl = url;
    }

    /**
     * Replaces the whole list: scroll to the top first, refill the local copy, then hand the new
     * list to the adapter and force a full rebind.
     */
    public void loadSources(List<VideoInfo> videoInfoList) {
        mRecyclerView.scrollToPosition(0);
        mDataList.clear();
        mDataList.addAll(videoInfoList);
        mExploreListAdapter.submitList(videoInfoList);
        mExploreListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attachment moves the lifecycle only to CREATED; started and resumed follow from window
        // visibility.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    public void onAvatarClick(int position) {

    }

    @Override
    public abstract void onBind(int position, VideoInfo videoInfo, ExploreItemViewHolder holder);

    @Override
    public void onCompletion(int position) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public abstract void onError(int position, ErrorInfo errorInfo);

    @Override
    public void onFollowClick(int position) {

    }

    @Override
    public void onInfo(int position, InfoBean infoBean) {

    }

    public abstract void onInitComplete();

    @Override
    public void onIsTracking(boolean isTracking) {

    }

    @Override
    public void onItemClick(int position, boolean playing) {
        // The position is treated as a layout position; when that row has no bound holder (for
        // example scrolled away) the click is ignored.
        ExploreItemViewHolder holder = getViewHolderByLayoutPosition(position);
        if (holder == null) {
            return;
        }
        holder.changePlayState();
    }

    public void onLikeClick(int position) {

    }

    @Override
    public void onLoadingBegin(int position) {

    }

    @Override
    public void onLoadingEnd(int position) {

    }

    @Override
    public void onPageHideHalf(int position) {

    }

    @Override
    public void onPageRelease(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        mSelectedPosition = position;
        // With 10 items, selecting position 9 gives 10 - 9 = 1 < 2 and requests more, while
        // position 8 gives 2 and does not, so with the threshold of 2 a request starts only on the
        // last item.
        if (mDataList.size() - position < DEFAULT_PRELOAD_NUMBER && !mIsLoadMore && !isNoMoreData) {
            // 加载更多
            mIsLoadMore = true;
            // The listener must actually be a DiscoverLoadDataListener or the cast throws; with no
            // listener the pending flag still stays true until addSources runs.
            if (mOnLoadDataListener != null) {
                ((DiscoverLoadDataListener) mOnLoadDataListener).onLoadMore();
            }
        }
    }

    @Override
    public void onPageShow(int index) {

    }

    @Override
    public void onPlayStateChanged(int state, boolean isPlaying) {

    }

    @Override
    public void onPrepared(int position) {

    }

    @Override
    public abstract void onReBindPlayer(int position, String playerId, long mediaPlayerPtr);

    @Override
    public void onRenderingStart(int position, long costTime) {

    }

    @Override
    public void onSeek(int startPosition, long duration) {

    }

    public void onShare(int position) {

    }

    @Override
    public void onSnapShotSuccess(int position) {

    }

    @Override
    public abstract void onSubtitleExtAdded(int position, int trackIndex, String url);

    @Override
    public abstract void onSubtitleHide(int position, int trackIndex, long duration);

    @Override
    public abstract void onSubtitleShow(int position, int trackIndex, long duration, String content);

    @Override
    public void onTitleAreaClick(int position) {

    }

    @Override
    public void onToSeriesDetail(int position, boolean isLike) {

    }

    @Override
    public abstract void onTouch(@NotNull MotionEvent motionEvent);

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWatchAll(int position) {

    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Events are sent in pairs so the registry steps through STARTED to RESUMED on show, and
        // through STARTED back to CREATED on hide.
        if (visibility == View.VISIBLE) {
            // resume
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            // pause
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    public abstract void openLoopPlay(boolean loop);

    /**
     * Written only by reloadData; its callback argument is not stored either.
     */
    private String mReloadUrl;

    public void reloadData(String url, OnCompletionListener callback) {
        mReloadUrl = url;
    }

    /**
     * Pass true once the source is exhausted; pass false again before loading a fresh list if
     * paging should resume.
     */
    public void setNoMoreData(boolean noMoreData) {
        isNoMoreData = noMoreData;
    }

    public void setOnLoadDataListener(OnLoadDataListener listener) {
        mOnLoadDataListener = listener;
    }

    public void showPlayProgressBar(boolean show) {

    }

    public void showPlayStatusTapChange(boolean show) {

    }

    public void showPlayTitleContent(boolean show) {

    }

}
