/*
 * Drives playback for the paged play list the same way, with no upgrade-dialog flag. It adds two
 * things: a pause that applies only to the current page, and a replay-layout check that replaces
 * starting playback with hiding the loading view. mCurrentPosition, set through
 * onSetStateBeforeSelected, gates onPrepared, onPauseVideo and the preload trigger. curPlayAble
 * blocks playback starts and the foreground resume, while stopOtherPlayer runs after every
 * selection or start request.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget.playpage;

import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageFunctionListAdapter.PlayPageFunctionListViewHolder;
import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageItemViewHolder;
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
public class PlayPageFunctionListController {

    private final PlayerPreload mAliPlayerPreload;
    /**
     * Selected page index. It defaults to 0, and position-checked callbacks for any other page are
     * ignored.
     */
    private int mCurrentPosition;
    private static final int BUFFER_POSITION = 5000;
    /**
     * Limits moveToSerial to one request per selected page; onSetStateBeforeSelected resets it.
     */
    private boolean mIsPreloading = false;
    private boolean curPlayAble = true; // 是否有权继续播放

    public PlayPageFunctionListController() {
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

    /**
     * 设置是否有权继续播放
     */
    public void setCurPlayAble(boolean curPlayAble) {
        this.curPlayAble = curPlayAble;
    }

    /**
     * 准备完成后，当前页开始播放
     */
    public void onPrepared(int position, PlayPageItemViewHolder holder) {
        // Only the page that is still selected starts when its player finishes preparing, and only
        // while playback is permitted.
        if (holder instanceof PlayPageFunctionListViewHolder && mCurrentPosition == position && curPlayAble) {
            PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
            realHolder.startPlay();
        }
    }

    /**
     * 暂停当前页视频并显示播放图标
     */
    public void onPauseVideo(int position, PlayPageItemViewHolder holder){
        // A pause for a page that is no longer current is dropped, so it cannot affect a holder
        // that has scrolled off.
        if (holder instanceof PlayPageFunctionListViewHolder && mCurrentPosition == position) {
            PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
            realHolder.pause();
            holder.showPlayIcon(false, true);
        }
    }

    /**
     * 开始渲染视频画面
     */
    public void onRenderingStart(int position, long renderTime, PlayPageItemViewHolder holder) {
        if (holder instanceof PlayPageFunctionListViewHolder) {
            PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
            realHolder.hideLoadingView(); // 隐藏loading展示
        }
    }

    //是否为循环播放
    public void openLoopPlay(boolean isLoop){
        PlayerPool.openLoopPlay(isLoop);
    }

    // 当前页缓冲足够后，开始预加载后续视频
    public void updateBufferPosition(int position, long getVideoCachedDuration){
        // On the current page, 4999 leaves preloading idle, while 5000 or more calls moveToSerial
        // once; further updates are skipped until the selection changes.
        if (!mIsPreloading && position == mCurrentPosition && getVideoCachedDuration >= BUFFER_POSITION) {
            mAliPlayerPreload.moveToSerial(position);
            mIsPreloading = true;
        }
    }

    public void onPageSelected(int position, String sectionId, String playUrl, PlayPageItemViewHolder holder) {
        // Page state is reset before the holder is touched, so prepare and buffer callbacks that
        // arrive during startPlay already see the new position.
        onSetStateBeforeSelected(position);

        if (holder instanceof PlayPageFunctionListViewHolder) {
            // While the replay layout is showing, the video is not restarted and only the loading
            // view is hidden. If playback is not permitted and no replay layout is showing, the
            // loading view is left as it is.
            if(!holder.replayLayoutShowing()){
                if(curPlayAble){
                    PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
                    realHolder.startPlay();//开始播放
                }
            }else{
                holder.hideLoadingView();
            }
        }
        stopOtherPlayer(sectionId);//关闭其他播放器
    }

    /**
     * Kept separate so callers can move the current position and reset preloading without starting
     * playback.
     */
    public void onSetStateBeforeSelected(int position) {
        setCurrentPosition(position);
        mIsPreloading = false;
        mAliPlayerPreload.cancel(position);
    }

    public void stopOtherPlayer(String sectionId) {
        //释放其他的正在运行的
        PlayerPool.stopOtherPlayer(sectionId);
    }

    /**
     * 播放当前item，并停止其他播放器
     */
    public void onStartPlay(PlayPageItemViewHolder holder, String sectionId) {
        if (holder != null && holder instanceof PlayPageFunctionListViewHolder) {
            // Same replay-layout rule as onPageSelected, but the current position is not changed
            // here.
            if(!holder.replayLayoutShowing()) {
                if(curPlayAble) {
                    PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
                    realHolder.startPlay();
                }
            }else{
                holder.hideLoadingView();
            }
        }
        stopOtherPlayer(sectionId);
    }

    public void setCurrentPosition(int position){
        mCurrentPosition = position;
    }

    // 拖拽中切走页面
    public void onPageHideHalf(int position, PlayPageItemViewHolder holder) {
        if (holder instanceof PlayPageFunctionListViewHolder) {
            PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
            realHolder.pause();
            holder.showPlayIcon(false, true);
        }
    }

    // 切走页面
    public void onPageRelease(int position, PlayPageItemViewHolder holder) {
        if (holder instanceof PlayPageFunctionListViewHolder) {
            PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
            // Resetting to 0 and showing the cover means a page the user returns to starts from
            // the beginning behind its cover.
            realHolder.seekTo(0); // 切到其它页重置进度
            realHolder.pause();
            holder.showCover(); // 展示封面
            holder.unbindPlayerLayout();
        }
    }

    public void seekTo(long duration, PlayPageItemViewHolder holder){
        if (holder instanceof PlayPageFunctionListViewHolder) {
            PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
            realHolder.seekTo(duration);
        }
    }

    public void changePlayState(PlayPageItemViewHolder holder){
        if(holder instanceof PlayPageFunctionListViewHolder){
            holder.changePlayState();
        }
    }

    /**
     * hasPlayInfo is passed to the holder unchanged in both directions, and a null onBackground
     * throws on unboxing.
     */
    public void setOnBackground(PlayPageItemViewHolder holder, Boolean onBackground, Boolean hasPlayInfo) {
        if (!onBackground) { // 前台
            // Only the foreground resume depends on curPlayAble; moving to the background is
            // always forwarded to the holder.
            if (curPlayAble) {
                if (holder instanceof PlayPageFunctionListViewHolder) {
                    PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
                    realHolder.playOnBackground(false, hasPlayInfo);
                }
            }
        } else {
            if (holder instanceof PlayPageFunctionListViewHolder) {
                PlayPageFunctionListViewHolder realHolder = (PlayPageFunctionListViewHolder) holder;
                realHolder.playOnBackground(true, hasPlayInfo);
            }
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void destroy() {
    }

}
