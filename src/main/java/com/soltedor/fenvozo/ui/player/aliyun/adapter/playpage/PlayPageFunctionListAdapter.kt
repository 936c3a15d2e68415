/*
 * Shows a vertical play page where each view holder puts a PlayerRenderView's texture view in its
 * own rootView and that render view's subtitle view in llSubtitle. The adapter changes VideoInfo
 * items in place, and some of those changes trigger a row refresh. bindPlayerLayout either creates
 * a render view for a new url through PlayerRenderManager or reuses the registered one.
 * unbindPlayerLayout finds the views to remove by the two fixed ids below. Subtitles are set up in
 * order: bindExtSubtitleLayout stores the track index and moves the subtitle view, and
 * addExtSubtitle later reads that index.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage

import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.soltedor.fenvozo.databinding.ItemPlayPageListBinding
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderManager
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderView
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.widget.subtitle.SubtitleView
import com.soltedor.network.entity.PlayInfo
import com.bumptech.glide.Glide
import com.soltedor.fenvozo.widget.subtitle.Subtitle as Subtitle2
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo
import com.soltedor.fenvozo.util.DeviceUtils

/**
 * Fixed id given to the render view's subtitle view when it is placed, so findViewById can later
 * find it and remove it.
 */
private const val SUBTITLE_VIEW_ID = 2131363897
/**
 * Fixed id given to every texture view added to rootView; unbindPlayerLayout looks up the view to
 * remove by this id.
 */
private const val PLAYER_VIEW_ID = 2131363898

class PlayPageFunctionListAdapter : PlayPageListAdapter() {

    /**
     * Every item gets the same holder type, which carries all the player and subtitle handling
     * below.
     */
    override fun customCreateViewHolder(binding: ItemPlayPageListBinding): PlayPageItemViewHolder {
        return PlayPageFunctionListViewHolder(binding)
    }

    /**
     * Keeps one PlayerRenderView reference at a time; binding another url replaces it.
     */
    class PlayPageFunctionListViewHolder(binding: ItemPlayPageListBinding) : PlayPageItemViewHolder(binding) {

        // 当前页面的播放渲染视图
        private var playerRenderView: PlayerRenderView? = null

        /**
         * There are three cases, chosen by PlayerRenderManager.hasRenderView(url) and
         * hasInitTextureView(). An unknown url gets a new render view, which is prepared with url
         * and id. A known url with no texture view in this holder reuses the registered render
         * view. A known url whose texture view is already here first removes the old views. In
         * both reuse cases nothing is prepared again; mOnBindListener.onReBindPlayer gets the
         * type, the url and the player's current duration instead.
         */
        override fun bindPlayerLayout(type: Int, url: String, id: String) {
            if (!PlayerRenderManager.hasRenderView(url)) {
                if (hasInitTextureView()) {
                    // Removes the views left from a previous url, so rootView holds only one view
                    // tagged with PLAYER_VIEW_ID.
                    unbindPlayerLayout()
                }
                playerRenderView = PlayerRenderManager.createRenderView(1000, url, "init_from_play_page")
                // The listener is attached before bindUrlAndPrepare below, so callbacks raised
                // while preparing reach this holder.
                playerRenderView?.setOnPlayerListener(PlayerListener(this))
                showLoadingView()
                playerRenderView?.let {
                    val view = it.initTextureView()
                    view.id = PLAYER_VIEW_ID
                    rootView.addView(view)
                    // Prepare starts only after the texture view is in the layout.
                    it.bindUrlAndPrepare(url, id)
                }
            } else {
                // 检查 PlayerRenderView 宣染视图是否已经初始化
                if (!hasInitTextureView()) {
                    playerRenderView = PlayerRenderManager.getRenderView(url)
                    playerRenderView?.let {
                        val view = it.initTextureView()
                        view.id = PLAYER_VIEW_ID
                        rootView.addView(view)
                        showLoadingView()
                        mOnBindListener?.onReBindPlayer(type, url, it.aliPlayer.duration)
                    }
                } else {
                    playerRenderView = PlayerRenderManager.getRenderView(url)
                    // The old views are removed after the lookup and before a texture view from
                    // initTextureView is added again.
                    unbindPlayerLayout()

                    playerRenderView?.let {
                        val view = it.initTextureView()
                        view.id = PLAYER_VIEW_ID
                        rootView.addView(view)
                        showLoadingView()
                        mOnBindListener?.onReBindPlayer(type, url, it.aliPlayer.duration)
                    }
                }
            }
        }

        override fun unbindPlayerLayout() {
            val playerView = rootView.findViewById<TextureView>(PLAYER_VIEW_ID)
            playerView?.let {
                rootView.removeView(playerView)
            }
            val subtitleView = rootView.findViewById<SubtitleView>(SUBTITLE_VIEW_ID)
            subtitleView?.let {
                rootView.removeView(subtitleView)
            }
        }

        override fun addExtSubtitle(extSubtitle: String, forceSet: Boolean) {
            // Posts to the main looper with a 500 ms delay, so the subtitle work runs on the main
            // thread whatever thread calls this.
            Handler(Looper.getMainLooper())
                .postDelayed({ addExtSubtitleNow(extSubtitle, forceSet) }, 500)
        }

        /**
         * Must run before addExtSubtitle, because addExtSubtitleNow reads the index stored by
         * initTrackIndex back through getmTrackIndex. Does nothing while no render view is bound.
         */
        override fun bindExtSubtitleLayout(
            extIndex: Int,
            isExpand: Boolean,
            videoOrientation: VideoOrientation
        ) {
            playerRenderView?.let {
                it.initTrackIndex(extIndex)
                resetSubTitleLayoutParams(isExpand, videoOrientation)
                // Removing an older subtitle view by id first keeps a single subtitle view inside
                // llSubtitle.
                val existingSubtitleView = viewBinding.llSubtitle.findViewById<SubtitleView>(SUBTITLE_VIEW_ID)
                existingSubtitleView?.let { view ->
                    viewBinding.llSubtitle.removeView(view)
                }

                val subtitleView = it.subtitleView
                (subtitleView.parent as? ViewGroup)?.removeView(subtitleView)
                // The moved view starts with no subtitles shown.
                subtitleView.clearSubtitles()
                subtitleView.id = SUBTITLE_VIEW_ID

                viewBinding.llSubtitle.addView(subtitleView)
            }
        }

        override fun hideExtSubtitle(subtitleIndex: Long) {
            playerRenderView?.let {
                // Subtitles are keyed by the index as a string; for example 3 becomes "3".
                it.subtitleView.removeSubtitle(subtitleIndex.toString())
            }
        }

        override fun showExtSubtitle(
            subtitle: Subtitle2,
            videoOrientation: VideoOrientation,
            isExpand: Boolean
        ) {
            playerRenderView?.let {
                it.subtitleView.showSubtitle(subtitle, videoOrientation, isExpand)
            }
        }

        override fun getPlayerRenderView(): PlayerRenderView {
            // Throws if called before bindPlayerLayout has set a render view.
            return playerRenderView!!
        }

        override fun changePlayState() {
            super.changePlayState()
            // The second flag passed to showPlayIcon matches the paused state here and in
            // playOnBackground: true after pause, false after start.
            playerRenderView?.apply {
                if (isPlaying()) {
                    pause()
                    showPlayIcon(true, true)
                } else {
                    start()
                    showPlayIcon(true, false)
                }
            }
        }

        override fun reBindPlayerListener() {
            // Replaces the PlayerListener set in bindPlayerLayout with a ReBindListener on the
            // same render view.
            playerRenderView?.setOnPlayerListener(ReBindListener(this))
        }

        // 检查字幕视图
        fun checkSubTitleView(isExpand: Boolean, videoOrientation: VideoOrientation) {
            // Unlike bindExtSubtitleLayout, this keeps any subtitle view already present and does
            // not touch the track index. Only when llSubtitle has no view with the fixed id is the
            // render view's subtitle view moved in.
            val subtitleView = viewBinding.llSubtitle.findViewById<SubtitleView>(SUBTITLE_VIEW_ID)
            playerRenderView?.let {
                resetSubTitleLayoutParams(isExpand, videoOrientation)
            }
            if (subtitleView == null) {
                // Needs a bound render view: if none is set and no subtitle view exists, the
                // assertion throws.
                val subTitleView = playerRenderView!!.subtitleView
                (subTitleView.parent as? ViewGroup)?.removeView(subTitleView)
                subTitleView.clearSubtitles()
                subTitleView.id = SUBTITLE_VIEW_ID

                viewBinding.llSubtitle.addView(subTitleView)
            }
        }

        // 重设字幕布局位置
        fun resetSubTitleLayoutParams(isExpand: Boolean, videoOrientation: VideoOrientation) {
            // Only the margins of llSubtitle change: 5 dp on the left and right, plus a bottom
            // margin. The bottom is 10 dp in landscape. In portrait it is 150 dp when the
            // description is collapsed, and the gap below the video plus 15 dp when it is
            // expanded. Nothing changes while no render view is bound.
            val params = viewBinding.llSubtitle.layoutParams as ConstraintLayout.LayoutParams
            playerRenderView?.let {
                // 是否竖屏播放视频
                if (videoOrientation == VideoOrientation.PORTRAIT) {
                    val videoHeight = it.aliPlayer.videoHeight
                    val videoWidth = it.aliPlayer.videoWidth
                    val screenWidth = DeviceUtils.getScreenWidth()
                    val screenHeight = DeviceUtils.getScreenHeight()
                    // A zero or negative video width is replaced by the screen height to avoid
                    // dividing by zero. Taking the min and max of the screen sides gives the same
                    // result whichever side the device reports as width.
                    val w = if (videoWidth <= 0) screenHeight else videoWidth
                    // 获取视频渲染高度
                    val renderHeight = Math.min(screenHeight, screenWidth) * videoHeight / w
                    // 视频渲染区域距屏幕底部的高度
                    val renderBottom = (Math.max(screenHeight, screenWidth) - renderHeight) / 2
                    // 判断是否展开简介
                    var bottomHeight = renderBottom + DeviceUtils.dpToPx(12 + 3)
                    // When collapsed, a fixed 150 dp replaces the gap computed from the video
                    // size.
                    if (!isExpand) {
                        // 未展开简介时预留150dp
                        bottomHeight = DeviceUtils.dpToPx(150)
                    }
                    // Worked example: a 1080x2340 screen and a 720x1280 video give renderHeight =
                    // 1080*1280/720 = 1920 and renderBottom = (2340-1920)/2 = 210. An expanded
                    // page therefore gets 210 px plus 15 dp.
                    params.setMargins(
                        DeviceUtils.dpToPx(5),
                        0,
                        DeviceUtils.dpToPx(5),
                        bottomHeight
                    )
                } else {
                    // 横屏字幕布局设置到底部
                    params.setMargins(
                        DeviceUtils.dpToPx(5),
                        0,
                        DeviceUtils.dpToPx(5),
                        DeviceUtils.dpToPx(10)
                    )
                }
                // 重设布局参数
                viewBinding.llSubtitle.layoutParams = params
            }
        }

        fun startPlay() {
            playerRenderView?.start()
        }

        fun seekTo(position: Long) {
            playerRenderView?.apply {
                this.aliPlayer?.let {
                    // Negative positions are ignored without any error.
                    if (position >= 0) {
                        it.seekTo(position, IPlayer.SeekMode.Accurate);
                    }
                }
            }
        }

        fun isPlaying(): Boolean {
            // False when no render view is bound.
            return playerRenderView?.isPlaying() ?: false
        }

        fun playOnBackground(isBackground: Boolean, isPlayWhenReady: Boolean) {
            // Going to the background always pauses. Coming back starts playback only when
            // isPlayWhenReady is true, and the icon's first flag is isPlayWhenReady in both cases.
            playerRenderView?.apply {
                if (isBackground) {
                    pause()
                    showPlayIcon(isPlayWhenReady, true)
                } else {
                    if (isPlayWhenReady) {
                        start()
                    }
                    showPlayIcon(isPlayWhenReady, false)
                }
            }
        }

        fun pause() {
            playerRenderView?.pause()
        }

        fun setPlayerScaleMode(scaleMode: IPlayer.ScaleMode) {
            playerRenderView?.aliPlayer?.setScaleMode(scaleMode)
        }

        /**
         * Runs from the delayed post, so it reads whichever render view is bound at that moment.
         * An empty extSubtitle or a missing render view does nothing. A stored track index above 0
         * with forceSet false selects that track. Otherwise the player is asked to add
         * extSubtitle, for example when the index is 0 or forceSet is true.
         */
        private fun addExtSubtitleNow(extSubtitle: String, forceSet: Boolean) {
            if (playerRenderView != null && extSubtitle.isNotEmpty()) {
                playerRenderView?.setHasSubtitle(true)
                if (playerRenderView?.getmTrackIndex()!! > 0 && !forceSet) {
                    playerRenderView?.aliPlayer?.selectExtSubtitle(playerRenderView!!.getmTrackIndex(), true)
                } else {
                    playerRenderView?.aliPlayer?.addExtSubtitle(extSubtitle)
                }
            }
        }

    }

    /**
     * 更新清晰度
     */
    fun updateDefinition(definition: String) {
        // Applies to every item, not only the current one. The progressive entry whose title
        // equals definition becomes selected, and its video_url is copied to both
        // playInfo.video_url and the item's videoUrl; every other entry is deselected. An item
        // with no matching entry keeps its url but loses all selections. No refresh is posted.
        for (i in 0..< itemCount) {
            getItem(i)?.playInfo?.let {
                if (it.progressive.isNotEmpty()) {
                    // 变更清晰度时变更当前播放清晰度地址
                    for (j in 0..< it.progressive.size) {
                        if (it.progressive[j].title == definition) {
                            it.video_url = it.progressive[j].video_url
                            getItem(i)?.videoUrl = it.progressive[j].video_url
                            it.progressive[j].isSelect = true
                        } else {
                            it.progressive[j].isSelect = false
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新字幕当前选中语言
     */
    fun updateSubTitleSelect(position: Int, embedSub: String) {
        // Loops only to reach position and then stops. Marks the subtitle whose lang equals
        // embedSub and clears the rest. An out-of-range position changes nothing.
        for (i in 0..< itemCount) {
            if (position == i) {
                getItem(i)?.playInfo?.let {
                    if (it.subtitle.isNotEmpty()) {
                        // 变更字幕语言时变更当前播放字幕语言显示
                        for (j in 0..< it.subtitle.size) {
                            if (it.subtitle[j].lang == embedSub) {
                                it.subtitle[j].isSelect = true
                            } else {
                                it.subtitle[j].isSelect = false
                            }
                        }
                    }
                }
                break
            }
        }
    }

    /**
     * 获取当前选择显示的字幕地址即第三方字幕地址
     */
    fun getSubtitleUrl(position: Int): String {
        // Returns the url of the last selected subtitle at position. It returns "" when nothing is
        // selected, when the url is null, or when position is out of range.
        var subtitleUrl = ""
        for (i in 0..< itemCount) {
            if (position == i) {
                getItem(i)?.playInfo?.let {
                    if (it.subtitle.isNotEmpty()) {
                        for (j in 0..< it.subtitle.size) {
                            if (it.subtitle[j].isSelect) {
                                subtitleUrl = it.subtitle[j].subtitle_url ?: ""
                            }
                        }
                    }
                }
                break
            }
        }
        return subtitleUrl
    }

    /**
     * 按视频ID查找列表中的视频
     */
    fun hasPlayInfo(videoId: Int): VideoInfo? {
        // Returns the first item with a matching id, or null.
        for (i in 0..< itemCount) {
            if (getItem(i)?.id == videoId) {
                return getItem(i)
            }
        }
        return null
    }

    /**
     * Replaces the url and PlayInfo of the first item matching videoId and posts a refresh for
     * that position. Returns null when no item matches.
     */
    fun updatePlayInfo(videoId: Int, result: PlayInfo): VideoInfo? {
        for (i in 0..< itemCount) {
            if (getItem(i)?.id == videoId) {
                getItem(i)?.videoUrl = result.video_url
                getItem(i)?.playInfo = result
                invokeNotifyItemChanged(i)
                return getItem(i)
            }
        }
        return null
    }

    fun updatePlayInfo(
        videoInfo: VideoInfo,
        result: PlayInfo?
    ): VideoInfo {
        // A null result leaves videoInfo unchanged and posts no refresh; the item is returned
        // either way. The refreshed position comes from getItemPosition.
        result?.let {
            videoInfo.videoUrl = it.video_url
            videoInfo.playInfo = result
            invokeNotifyItemChanged(getItemPosition(videoInfo))
        }
        return videoInfo
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PlayPageItemViewHolder) {
            // Clearing both Glide targets cancels pending loads, so a recycled holder does not
            // show the previous item's images.
            Glide.with(holder.coverView.context)
                .clear(holder.coverView)
            Glide.with(holder.snapCoverView.context)
                .clear(holder.snapCoverView)
        }
    }

    /**
     * 更新当前视频播放加载广告更改动状态
     */
    fun updateCanAdUnlock(canAdUnlock: Int) {
        // Sets the same value on every item; no refresh is posted.
        for (i in 0..< itemCount) {
            getItem(i)?.canAdUnlock = canAdUnlock
        }
    }

    /**
     * 更新当前是否需要更换横竖屏功能
     */
    fun updateVideoOrientation(videoOrientation: VideoOrientation) {
        // Posts one refresh per position, so every item rebinds with the new orientation.
        for (i in 0..< itemCount) {
            getItem(i)?.videoOrientation = videoOrientation
            invokeNotifyItemChanged(i)
        }
    }

    fun invokeNotifyItemChanged(position: Int) {
        // Callers on any thread can request a refresh this way. The notification runs later on the
        // main thread instead of inside the current call.
        Handler(Looper.getMainLooper()).post { notifyItemChanged(position) }
    }

    /**
     * 更新当前视频投屏功能
     */
    fun updateCanLanScreenState(videoId: Int, canLanScreen: Boolean, lanScreenType: Int, lanScreenValue: Int) {
        for (i in 0..< itemCount) {
            // Only the first matching item is updated, and then the loop stops.
            if (getItem(i)?.id == videoId) {
                getItem(i)?.canLanScreen = canLanScreen
                getItem(i)?.lanScreenType = lanScreenType
                getItem(i)?.lanScreenValue = lanScreenValue
                invokeNotifyItemChanged(i)
                break
            }
        }
    }

    /**
     * 更新点赞状态
     */
    fun updateListLikeState(videoId: Int, likeId: String, state: Int) {
        for (i in 0..< itemCount) {
            // state is the like state before the tap: 1 becomes 0, and any other value becomes 1.
            // Only the first matching item changes, and no refresh is posted.
            if (getItem(i)?.id == videoId) {
                getItem(i)?.likeId = likeId
                if (state == 1) {
                    // 已经点赞 则取消点赞
                    getItem(i)?.likeState = 0
                } else {
                    getItem(i)?.likeState = 1
                }
                break
            }
        }
    }

    /**
     * 更新关注状态
     */
    fun updateListFollowState(authorId: Int, followId: String, state: Int) {
        for (i in 0..< itemCount) {
            // Every item by the same author changes, not just the first match. As with likes, 1
            // becomes 0 and any other value becomes 1.
            if (getItem(i)?.authorId == authorId) {
                // 更新当前关注后的ID只对当前已缓存的UP主ID重新赋值
                getItem(i)?.followId = followId
                if (state == 1) {
                    // 已经关注 则取消关注
                    getItem(i)?.followState = 0
                } else {
                    getItem(i)?.followState = 1
                }
            }
        }
    }

    /**
     * 更新评论数量
     */
    fun updateCommentState(commentCount: Int) {
        for (i in 0..< itemCount) {
            // Stores the count as text on every item.
            getItem(i)?.commentCount = commentCount.toString()
        }
    }

    /**
     * 更新当前视频播放加载活动折扣状态
     */
    fun updateActivityDiscountState(id: Int, type: Long, discountState: Int) {
        for (i in 0..< itemCount) {
            // Sets the same discountState on every item.
            getItem(i)?.discountState = discountState
        }
    }

    /**
     * 更新清屏模式状态
     */
    fun updateCleanModeState(cleanMode: Boolean) {
        for (i in 0..< itemCount) {
            // Every item gets the flag; no refresh is posted.
            getItem(i)?.cleanMode = cleanMode
        }
    }

    /**
     * 更新支付状态
     */
    fun updatePayState(videoId: Int, paySuccess: Boolean) {
        for (i in 0..< itemCount) {
            if (getItem(i)?.id == videoId) {
                // payState is 1 after a successful payment and 0 otherwise.
                if (paySuccess) {
                    // 已购买状态
                    getItem(i)?.payState = 1
                } else {
                    getItem(i)?.payState = 0
                }
                // Called directly rather than through invokeNotifyItemChanged, so this method must
                // be called on the main thread.
                notifyItemChanged(i)
                break
            }
        }
    }

}
