/*
 * Coordinates playback for a paged list of videos. Video lists go to the shared PlayerPreload, and
 * page changes and player callbacks start, pause, seek or reset the matching view holder.
 * mCurrentPosition is set when a page is selected, and it gates both onPrepared and the preload
 * trigger, so onPageSelected must run before callbacks for the new page take effect. curPlayAble
 * and upgradeIsShowing together block every start-of-play path and the foreground resume while
 * either one forbids playback. Holders of any other type are ignored, but stopOtherPlayer still
 * runs.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget.explore;

import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreFunctionListAdapter.ExploreFunctionListViewHolder;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreItemViewHolder;
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo;
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerPool;
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerPreload;

import java.util.List;

/**
 * 控制下滑页的item播放
 * 主要做三件事：
 * 1. 播放的时候释放其他player
 * 2. 控制item的状态展示（其实主要是封面的显示、隐藏）
 * 3. 控制播放流程：例如loading展示控制
 */
public class ExploreFunctionListController {

    private final PlayerPreload mAliPlayerPreload;
    /**
     * Index of the selected page. It is 0 until setCurrentPosition or onPageSelected sets it, and
     * callbacks carrying a different position are ignored.
     */
    private int mCurrentPosition;
    private static final int BUFFER_POSITION = 5000;
    /**
     * Makes sure moveToSerial is requested only once per selected page; onPageSelected clears it
     * so the next page can trigger preloading again.
     */
    private boolean mIsPreloading = false;
    private boolean curPlayAble = true; // 是否有权限继续播放
    private boolean upgradeIsShowing = false; // 是否在展示升级弹框

    public ExploreFunctionListController() {
        mAliPlayerPreload = PlayerPreload.getInstance();

    }

    /**
     * 初始化source
     */
    public void loadSources(List<VideoInfo> sources) {
        mAliPlayerPreload.setUrls(sources);
    }

    public void addSource(List<VideoInfo> videoBeans) {
        mAliPlayerPreload.addUrls(videoBeans);
    }

    public void setUpgradeIsShowing(boolean upgradeIsShowing) {
        this.upgradeIsShowing = upgradeIsShowing;
    }

    /**
     * 设置是否有权继续播放
     */
    public void setCurPlayAble(boolean curPlayAble) {
        this.curPlayAble = curPlayAble;
    }

    /**
     * 准备完成后，当前页开始播放
     */
    public void onPrepared(int position, ExploreItemViewHolder holder) {
        // The position check stops a late prepare callback for a page the user has already
        // scrolled past from starting that video.
        if (holder instanceof ExploreFunctionListViewHolder && mCurrentPosition == position && curPlayAble && !upgradeIsShowing) {
            ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
            realHolder.startPlay();
        }
    }

    /**
     * 开始渲染视频画面
     */
    public void onRenderingStart(int position, long renderTime, ExploreItemViewHolder holder) {
        if (holder instanceof ExploreFunctionListViewHolder) {
            ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
            realHolder.hideLoadingView(); // 隐藏loading展示
        }
    }

    //是否为循环播放
    public void openLoopPlay(boolean isLoop){
        PlayerPool.openLoopPlay(isLoop);
    }

    // 当前页缓冲足够后，开始预加载后续视频
    public void updateBufferPosition(int position, long getVideoCachedDuration){
        // The threshold is inclusive. On the current page a cached duration of 4999 does nothing,
        // while 5000 calls moveToSerial once and sets mIsPreloading, so later updates are ignored
        // until another page is selected.
        if (!mIsPreloading && position == mCurrentPosition && getVideoCachedDuration >= BUFFER_POSITION) {
            mAliPlayerPreload.moveToSerial(position);
            mIsPreloading = true;
        }
    }

    public void onPageSelected(int position, String sectionId, String playUrl, ExploreItemViewHolder holder) {
        setCurrentPosition(position);
        // The position is updated and the preload flag is cleared before cancel, so buffer updates
        // for the new page can start a fresh preload.
        mIsPreloading = false;
        mAliPlayerPreload.cancel(position);

        if (holder instanceof ExploreFunctionListViewHolder && curPlayAble && !upgradeIsShowing) {
            ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
            realHolder.startPlay();//开始播放
        }
        // This runs even when playback was blocked or the holder has another type, so players for
        // other sections are stopped on every page change.
        stopOtherPlayer(sectionId);
    }

    /**
     * 播放当前item，并停止其他播放器
     */
    public void onStartPlay(ExploreItemViewHolder holder, String sectionId) {
        if (holder != null && holder instanceof ExploreFunctionListViewHolder && curPlayAble && !upgradeIsShowing) {
            ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
            realHolder.startPlay();
        }
        // As in onPageSelected, other players are stopped whether or not this holder was allowed
        // to start.
        stopOtherPlayer(sectionId);
    }

    public void stopOtherPlayer(String sectionId) {
        //释放其他的正在运行的
        PlayerPool.stopOtherPlayer(sectionId);
    }

    public void setCurrentPosition(int position){
        mCurrentPosition = position;
    }

    // 拖拽中切走页面
    public void onPageHideHalf(int position, ExploreItemViewHolder holder) {
        if (holder instanceof ExploreFunctionListViewHolder) {
            ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
            realHolder.pause();
            holder.showPlayIcon(false);
        }
    }

    // 切走页面
    public void onPageRelease(int position, ExploreItemViewHolder holder) {
        if (holder instanceof ExploreFunctionListViewHolder) {
            ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
            // Seeking to 0 before pausing makes a revisited page play from the start; the cover
            // hides the stale frame and the player layout is unbound from the holder.
            realHolder.seekTo(0); // 切到其它页重置进度
            realHolder.pause();
            holder.showCover(); // 展示封面
            holder.unbindPlayerLayout();
        }
    }

    public void seekTo(long duration, ExploreItemViewHolder holder){
        if (holder instanceof ExploreFunctionListViewHolder) {
            ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
            realHolder.seekTo(duration);
        }
    }

    public void changePlayState(ExploreItemViewHolder holder){
        if(holder instanceof ExploreFunctionListViewHolder){
            holder.changePlayState();
        }
    }

    public void setOnBackground(ExploreItemViewHolder holder, Boolean onBackground) {
        // onBackground is a boxed Boolean, so a null value throws on unboxing.
        if (!onBackground) { // 前台
            // Going to the background is always forwarded, but resuming in the foreground happens
            // only while playback is allowed and no upgrade dialog is shown.
            if (curPlayAble && !upgradeIsShowing) {
                if (holder instanceof ExploreFunctionListViewHolder) {
                    ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
                    realHolder.playOnBackground(false);
                }
            }
        } else {
            if (holder instanceof ExploreFunctionListViewHolder) {
                ExploreFunctionListViewHolder realHolder = (ExploreFunctionListViewHolder) holder;
                realHolder.playOnBackground(true);
            }
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void destroy() {
    }

}
