/*
 * Drives the explore feed's players from the page and player callbacks of the base list. Selecting
 * a page binds that page's player into its row, hands the page to ExploreFunctionListController
 * and reports it to the page listener. Player events then update the row's seek bar, cover and
 * loading view, and they pass on to the controller for prepared, rendering and buffering. Every
 * player event reaches the owner's player listener last. Row actions read the episode at the
 * position and send its ids and flags to the server listener, or move the player through the
 * controller. Positions are adapter positions, and every lookup tolerates rows that are gone or
 * off screen.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget.explore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreFunctionListAdapter;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreFunctionListAdapter.ExploreFunctionListViewHolder;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreItemViewHolder;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreListAdapter;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreListLayoutManager;
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo;
import com.soltedor.fenvozo.ui.player.aliyun.listener.PlayerListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.explore.OnPageListener;
import com.soltedor.fenvozo.ui.player.aliyun.listener.explore.OnServerRequestListener;
import com.soltedor.network.entity.CollectResultEntity;

import java.util.List;

/**
 * The explore feed: a paged list of episodes where the selected page plays. The rows get their
 * players through ExploreFunctionListAdapter, and ExploreFunctionListController decides when a
 * page may play; this view turns page and player events into those calls and reports the user's
 * actions to the page, server and player listeners its owner sets.
 */
public class ExploreFunctionListView extends ExploreListView {

    private ExploreFunctionListController mController;
    private ExploreListLayoutManager mLayoutManager;
    private OnPageListener mOnPageListener;
    private OnServerRequestListener mOnServerRequestListener;
    /**
     * Receives every player event after this view and the controller have handled it; it may be
     * null.
     */
    private PlayerListener mOnPlayerListener;
    /**
     * Set by autoPlayNext and read only when a page completes.
     */
    private boolean mAutoPlayNext;
    /**
     * True while the user drags the seek bar; onInfo stops moving the bar while it is set.
     */
    private boolean mIsTracking;

    public ExploreFunctionListView(@NonNull Context context) {
        super(context);
    }

    public ExploreFunctionListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExploreFunctionListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Made on first use: the base constructor already reaches the callbacks below before this
     * class's constructor runs.
     */
    private ExploreFunctionListController getController() {
        if (mController == null) {
            mController = new ExploreFunctionListController();
        }
        return mController;
    }

    @Override
    public ExploreListAdapter initExploreListAdapter(Context context) {
        // getFunctionAdapter casts the base adapter to this type, so an override must return an
        // ExploreFunctionListAdapter.
        return new ExploreFunctionListAdapter();
    }

    @Override
    public ExploreListLayoutManager initLayoutManager() {
        // Kept in a field as well as returned to the base list.
        mLayoutManager = new ExploreListLayoutManager(getContext());
        return mLayoutManager;
    }

    public void setOnPageListener(OnPageListener onPageListener) {
        mOnPageListener = onPageListener;
    }

    public void setOnServerRequestListener(OnServerRequestListener onServerRequestListener) {
        mOnServerRequestListener = onServerRequestListener;
    }

    public void setOnPlayerListener(PlayerListener onPlayerListener) {
        mOnPlayerListener = onPlayerListener;
    }

    private ExploreFunctionListAdapter getFunctionAdapter() {
        // mExploreListAdapter is the base list's adapter, the one made by initExploreListAdapter.
        return (ExploreFunctionListAdapter) mExploreListAdapter;
    }

    private VideoInfo getVideoInfo(int position) {
        // Positions outside the list, such as RecyclerView.NO_POSITION, give null, so callers
        // holding a stale position do nothing; with 10 rows, position 10 is already out.
        if (position < 0 || position >= mExploreListAdapter.getItemCount()) {
            return null;
        }
        return mExploreListAdapter.getItem(position);
    }

    // ─────────────────────────────── sources ───────────────────────────────

    @Override
    public void loadSources(List<VideoInfo> videoInfoList) {
        super.loadSources(videoInfoList);
        // The controller gets the same list as the adapter, so its positions match the rows.
        getController().loadSources(videoInfoList);
        // The base field is reset so that onBind and onInitComplete treat row 0 as the selected
        // page of the new list.
        mSelectedPosition = 0;
        // The new first page plays once the list has laid it out.
        mRecyclerView.post(() -> selectPage(0));
    }

    @Override
    public void addSources(List<VideoInfo> videoInfoList) {
        super.addSources(videoInfoList);
        // Appending changes neither the selected page nor any player.
        getController().addSource(videoInfoList);
    }

    @Override
    public void autoPlayNext(boolean next) {
        mAutoPlayNext = next;
    }

    @Override
    public void openLoopPlay(boolean loop) {
        // Looping is left entirely to the controller.
        getController().openLoopPlay(loop);
    }

    // ─────────────────────────────── pages ───────────────────────────────

    @Override
    public void onInitComplete() {
        // Replays the selection once the base list reports it is set up, so the page selected
        // earlier gets its player.
        selectPage(mSelectedPosition);
    }

    @Override
    public void onPageSelected(int position) {
        // The base handling runs before the player is moved.
        super.onPageSelected(position);
        selectPage(position);
    }

    /**
     * Puts the player of the page at position into its row, lets the controller start it and
     * stop the others, and reports the page.
     */
    private void selectPage(int position) {
        VideoInfo videoInfo = getVideoInfo(position);
        // Nothing happens when the position has no episode, not even the page report.
        if (videoInfo == null) {
            return;
        }
        String sectionId = String.valueOf(videoInfo.getSection_id());
        // Null while the row is not laid out; the controller is still told about the page below.
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        // Without a url no player is bound into the row, but the page is still selected and
        // reported.
        if (holder != null && !TextUtils.isEmpty(videoInfo.getVideo_url())) {
            holder.bindPlayerLayout(position, sectionId, videoInfo.getVideo_url(), true);
        }
        getController().onPageSelected(position, sectionId, videoInfo.getVideo_url(), holder);
        if (mOnPageListener != null) {
            mOnPageListener.onPageSelect(videoInfo.getSeries_id(), videoInfo.getSection_id(), position);
        }
    }

    @Override
    public void onPageHideHalf(int position) {
        // The holder may be null when the row is already off screen; the controller gets it as it
        // is.
        getController().onPageHideHalf(position, getViewHolderByAdapterPosition(position));
    }

    @Override
    public void onPageRelease(int position) {
        // The same holds for a released page: a null holder is passed on unchanged.
        getController().onPageRelease(position, getViewHolderByAdapterPosition(position));
    }

    /**
     * A row bound while it is the selected page (after a redraw) gets its player back; other rows
     * show their cover until they are selected.
     */
    @Override
    public void onBind(int position, VideoInfo videoInfo, ExploreItemViewHolder holder) {
        // RecyclerView reuses holders, so each bind first clears what a former row showed: cover
        // on, play icon off.
        holder.showCover();
        holder.showPlayIcon(false);
        // mSelectedPosition is the base list's field, which loadSources resets to 0.
        if (position == mSelectedPosition && !TextUtils.isEmpty(videoInfo.getVideo_url())) {
            holder.bindPlayerLayout(position, String.valueOf(videoInfo.getSection_id()), videoInfo.getVideo_url(), false);
        }
    }

    /**
     * A row took over a player that is already prepared: its events now go to this row, and it
     * plays on when it is the selected page.
     */
    @Override
    public void onReBindPlayer(int position, String playerId, long mediaPlayerPtr) {
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        // Only rows of ExploreFunctionListAdapter's own holder type can take the listener back;
        // other holders are ignored.
        if (holder instanceof ExploreFunctionListViewHolder) {
            ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
            realHolder.reBindPlayerListener();
            if (mediaPlayerPtr > 0) {
                realHolder.getSeekBar().setMax((int) mediaPlayerPtr);
                realHolder.hideLoadingView();
                realHolder.hideCover();
            }
            // Rows other than the controller's current page get their listener back but are not
            // started here.
            if (position == getController().getCurrentPosition()) {
                getController().onStartPlay(realHolder, playerId);
            }
        }
    }

    // ─────────────────────────────── player events ───────────────────────────────

    @Override
    public void onPrepared(int position) {
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        // The scale mode is set before the controller reacts to the prepared player.
        if (holder instanceof ExploreFunctionListViewHolder) {
            ((ExploreFunctionListViewHolder) holder).setPlayerScaleMode();
        }
        // The holder may be null here; the controller receives it anyway.
        getController().onPrepared(position, holder);
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onPrepared(position);
        }
    }

    @Override
    public void onRenderingStart(int position, long costTime) {
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        if (holder != null) {
            // The player reports its duration with the first frame; it sizes the seek bar.
            if (costTime > 0) {
                holder.getSeekBar().setMax((int) costTime);
            }
            // The cover stays up until the first frame is drawn, so the row shows the still image
            // until video appears.
            holder.hideCover();
        }
        // The controller sees this event with the holder, null or not, before the owner does.
        getController().onRenderingStart(position, costTime, holder);
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onRenderingStart(position, costTime);
        }
    }

    @Override
    public void onInfo(int position, InfoBean infoBean) {
        if (infoBean != null) {
            // For this info code the extra value is the play position, which is taken as an int
            // and moves the bar.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
                // The bar is left to the user's finger while a drag is on.
                if (holder != null && !mIsTracking) {
                    holder.getSeekBar().setProgress((int) infoBean.getExtraValue());
                }
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                // Buffer progress goes to the controller for each position; the bar is not
                // touched.
                getController().updateBufferPosition(position, infoBean.getExtraValue());
            }
        }
        // The owner gets every info event, including a null one.
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onInfo(position, infoBean);
        }
    }

    @Override
    public void onCompletion(int position) {
        // Example: with 10 rows, completing page 8 scrolls to page 9 when auto-play-next is on and
        // page 8 is the controller's current page; completing page 9 scrolls nowhere.
        if (mAutoPlayNext && position == getController().getCurrentPosition()
                && position + 1 < mExploreListAdapter.getItemCount()) {
            // This only scrolls; no player is started here.
            mRecyclerView.smoothScrollToPosition(position + 1);
        }
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onCompletion(position);
        }
    }

    @Override
    public void onError(int position, ErrorInfo errorInfo) {
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        // On error the row drops its loading view and shows the cover again; the controller is not
        // told.
        if (holder != null) {
            holder.hideLoadingView();
            holder.showCover();
        }
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onError(position, errorInfo);
        }
    }

    @Override
    public void onPlayStateChanged(int state, boolean isPlaying) {
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onPlayStateChanged(state, isPlaying);
        }
    }

    @Override
    public void onSubtitleExtAdded(int position, int trackIndex, String url) {
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onSubtitleExtAdded(position, trackIndex, url);
        }
    }

    @Override
    public void onSubtitleHide(int position, int trackIndex, long duration) {
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onSubtitleHide(position, trackIndex, duration);
        }
    }

    @Override
    public void onSubtitleShow(int position, int trackIndex, long duration, String content) {
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onSubtitleShow(position, trackIndex, duration, content);
        }
    }

    /**
     * Rows pass their touches on only to this list's own scrolling; a touch changes nothing else
     * here.
     */
    @Override
    public void onTouch(@NonNull MotionEvent motionEvent) {
        // A new press clears the drag flag, so a drag whose end was never reported stops blocking
        // progress updates.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            mIsTracking = false;
        }
    }

    // ─────────────────────────────── row actions ───────────────────────────────

    @Override
    public void onIsTracking(boolean isTracking) {
        // The row reports the start and end of a drag directly.
        mIsTracking = isTracking;
    }

    /**
     * The user started dragging the seek bar: playback waits for the drop.
     */
    @Override
    public void onPause(int position) {
        // The flag is set before pausing, so progress reports that arrive in the meantime leave
        // the bar alone.
        mIsTracking = true;
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        if (holder instanceof ExploreFunctionListViewHolder) {
            ((ExploreFunctionListViewHolder) holder).pause();
        }
    }

    @Override
    public void onSeeKProgressChanged(int position, int progress) {
        // The drag ends here even when the row or episode is gone and the method returns early.
        mIsTracking = false;
        VideoInfo videoInfo = getVideoInfo(position);
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        if (videoInfo == null || holder == null) {
            return;
        }
        // The seek comes first and the start request after it, so play resumes from the point
        // where the bar was dropped.
        getController().seekTo(progress, holder);
        holder.showPlayIcon(false);
        getController().onStartPlay(holder, String.valueOf(videoInfo.getSection_id()));
    }

    @Override
    public void onSeek(int startPosition, long duration) {
        // The holder may be null when the row is off screen; duration is passed to the
        // controller's seekTo as the target.
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(startPosition);
        getController().seekTo(duration, holder);
    }

    private int getCurProgress(int position) {
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        // Returns 0 when the row is not on screen; otherwise it returns the seek bar's progress,
        // in the same units that onInfo sets it to.
        return holder == null ? 0 : holder.getSeekBar().getProgress();
    }

    @Override
    public void onWatchAll(int position) {
        VideoInfo videoInfo = getVideoInfo(position);
        if (videoInfo != null && mOnServerRequestListener != null) {
            // The request carries the row's current bar progress along with the episode's ids and
            // first flag.
            mOnServerRequestListener.onRequestWatchAll(videoInfo.getSeries_id(), videoInfo.getSection_id(),
                    videoInfo.getIs_first(), getCurProgress(position));
        }
    }

    @Override
    public void onToSeriesDetail(int position, boolean isPlayer) {
        requestSeriesDetail(position, isPlayer, false);
    }

    @Override
    public void onTitleAreaClick(int position) {
        requestSeriesDetail(position, false, true);
    }

    /**
     * A detail tap sends isPlayer as given and isTitleAreaClick false; a title-area tap sends
     * false and true.
     */
    private void requestSeriesDetail(int position, boolean isPlayer, boolean isTitleAreaClick) {
        VideoInfo videoInfo = getVideoInfo(position);
        if (videoInfo != null && mOnServerRequestListener != null) {
            mOnServerRequestListener.onRequestToSeriesDetail(videoInfo.getVideo_type(), videoInfo.getSeries_id(),
                    videoInfo.getSection_id(), videoInfo.getIs_first(), isPlayer, getCurProgress(position),
                    isTitleAreaClick);
        }
    }

    @Override
    public void onAvatarClick(int position) {
        VideoInfo videoInfo = getVideoInfo(position);
        if (videoInfo != null && mOnServerRequestListener != null) {
            // The avatar request carries the series number, not the section id.
            mOnServerRequestListener.onAvatarClick(videoInfo.getSeries_id(), videoInfo.getSeries_no(),
                    videoInfo.getIs_first());
        }
    }

    @Override
    public void onShare(int position) {
        VideoInfo videoInfo = getVideoInfo(position);
        if (videoInfo != null && mOnServerRequestListener != null) {
            // Only the series id is shared; the episode is not sent.
            mOnServerRequestListener.onRequestShare(videoInfo.getSeries_id());
        }
    }

    /**
     * isLike tells the server listener whether the episode is liked now, before the change.
     */
    @Override
    public void onLikeClick(int position) {
        VideoInfo videoInfo = getVideoInfo(position);
        if (videoInfo != null && mOnServerRequestListener != null) {
            // Only an is_like of 1 counts as liked; any other value, 0 included, is sent as false.
            mOnServerRequestListener.onRequestLikeClick(videoInfo.getSeries_id(), videoInfo.getSection_id(),
                    videoInfo.getIs_like() == 1);
        }
    }

    /**
     * isFollow tells the server listener whether the series is followed now, before the change.
     */
    @Override
    public void onFollowClick(int position) {
        VideoInfo videoInfo = getVideoInfo(position);
        if (videoInfo != null && mOnServerRequestListener != null) {
            // Likewise, only an is_collect of 1 is sent as followed.
            mOnServerRequestListener.onRequestFollowClick(videoInfo.getSeries_id(), videoInfo.getIs_collect() == 1);
        }
    }

    // ─────────────────────────────── state from the page ───────────────────────────────

    private ExploreItemViewHolder getCurrentHolder() {
        // Null when the controller's current page has no laid-out row.
        return getViewHolderByAdapterPosition(getController().getCurrentPosition());
    }

    /**
     * Whether the user may play at all; taking it away pauses the page in front.
     */
    public void setPlayAble(boolean playAble) {
        getController().setCurPlayAble(playAble);
        resumeOrPauseCurrent();
    }

    /**
     * An upgrade prompt changes the controller's flag and then re-checks the page in front the
     * same way.
     */
    public void setUpgradeShowing(boolean upgradeShowing) {
        getController().setUpgradeIsShowing(upgradeShowing);
        resumeOrPauseCurrent();
    }

    private void resumeOrPauseCurrent() {
        ExploreItemViewHolder holder = getCurrentHolder();
        VideoInfo videoInfo = getVideoInfo(getController().getCurrentPosition());
        if (holder == null || videoInfo == null) {
            // Nothing changes when the current page has no row on screen or no episode.
            return;
        }
        // Pausing first and then asking the controller means one path serves both taking play away
        // and giving it back.
        if (holder instanceof ExploreFunctionListViewHolder
                && ((ExploreFunctionListViewHolder) holder).isPlaying()) {
            ((ExploreFunctionListViewHolder) holder).pause();
        }
        // The controller starts the page only while playing is allowed and no upgrade shows.
        getController().onStartPlay(holder, String.valueOf(videoInfo.getSection_id()));
    }

    public void setOnBackground(boolean onBackground) {
        ExploreItemViewHolder holder = getCurrentHolder();
        // When the current page has no row on screen, the background change is not passed on.
        if (holder != null) {
            getController().setOnBackground(holder, onBackground);
        }
    }

    /**
     * After the page comes back, the player of the page in front may have been shown elsewhere
     * meanwhile: its surface is moved back into the row and its events come here again.
     */
    public void reBindPlayerViewAfterResume() {
        int position = getController().getCurrentPosition();
        VideoInfo videoInfo = getVideoInfo(position);
        ExploreItemViewHolder holder = getViewHolderByAdapterPosition(position);
        // Only the function list's own holder can be rebound, and only when the episode has a url.
        if (videoInfo == null || !(holder instanceof ExploreFunctionListViewHolder)
                || TextUtils.isEmpty(videoInfo.getVideo_url())) {
            return;
        }
        holder.bindPlayerLayout(position, String.valueOf(videoInfo.getSection_id()), videoInfo.getVideo_url(), true);
        ((ExploreFunctionListViewHolder) holder).reBindPlayerListener();
    }

    /**
     * followState as the rows read it: 1 shows the series as not followed, any other value as
     * followed. Every row of each series in the list gets the new count.
     */
    public void updateFollowState(List<CollectResultEntity> list, int followState, boolean animate) {
        if (list == null) {
            return;
        }
        // Every row is scanned for each entity, so the cost grows with both list sizes.
        for (CollectResultEntity entity : list) {
            for (int i = 0; i < mExploreListAdapter.getItemCount(); i++) {
                VideoInfo videoInfo = mExploreListAdapter.getItem(i);
                if (videoInfo.getSeries_id() != entity.getSeries_id()) {
                    continue;
                }
                // The episode data changes first, so a row redrawn later reads the new count and
                // state.
                videoInfo.setCollect_num_str(entity.getCollect_num_str());
                // Stored the other way round: a followState of 1 gives is_collect 0, and any other
                // followState gives 1.
                videoInfo.setIs_collect(followState == 1 ? 0 : 1);
                ExploreItemViewHolder holder = getViewHolderByAdapterPosition(i);
                if (holder != null) {
                    // A row on screen animates in place; a row off screen is only marked changed,
                    // and its next bind reads the updated episode.
                    holder.changeFollowState(entity.getCollect_num_str(), followState, animate);
                } else {
                    mExploreListAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    public void updateAllFollowState(List<CollectResultEntity> list, int followState, boolean animate) {
        // Takes the same path as updateFollowState.
        updateFollowState(list, followState, animate);
    }

    /**
     * likeState as the rows read it: 1 shows the episode as not liked, any other value as liked.
     */
    public void updateLikeState(int sectionId, String likeNumStr, int likeState, boolean animate) {
        // The adapter changes the likes; this view changes no episode data itself here.
        getFunctionAdapter().updateListLikeState(sectionId, likeNumStr, likeState);
    }
}
