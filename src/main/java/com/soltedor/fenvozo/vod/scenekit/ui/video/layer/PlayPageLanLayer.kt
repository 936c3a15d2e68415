/*
 * Implements the landscape overlay of the play page: it inflates its views, routes taps to actions
 * in the base layer, and keeps play/pause icons, seek bar, times and video details in step with
 * the player. After onBindPlaybackController registers mPlaybackListener, player events drive
 * onPlayState, handleShow and setProgress, while show() calls syncData to refill every view from
 * the current VideoItem. binding stays null until createView runs, and each method reaches views
 * through safe calls, so earlier calls change nothing. isFirstShow is shared by the icon methods;
 * it starts true and is reset on unbind.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewVodPlayPageLanLayerBinding
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.ui.player.utils.PromotionDataExt
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.utils.TimeUtils
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.event.InfoBufferingUpdate
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.utils.event.Dispatcher
import kotlin.math.max
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

class PlayPageLanLayer : BasePlayPageLayer() {

    companion object {
        /**
         * Action strings for app-local broadcasts; receivers must register for these exact values
         * to get the events.
         */
        const val ACTION_BACK_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/back_click"
        const val ACTION_LAN_SHARE_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/lan_share_click"
    }

    /**
     * Null until createView inflates the layout; all later view access goes through it with safe
     * calls.
     */
    private var binding: ViewVodPlayPageLanLayerBinding? = null

    override fun tag(): String {
        return "play_page_lan_layer"
    }

    override fun createView(parent: ViewGroup): View {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.view_vod_play_page_lan_layer, parent, false)
        // Bound before the listeners below are wired, so every listener captures views from this
        // inflated root.
        binding = ViewVodPlayPageLanLayerBinding.bind(rootView)
        binding?.apply {
            setSeekBarChangeListener(seekBar)
            lottieLayout.setOnClickListener {
                changePlayStateByClick()
            }
            ivBack.setOnClickListener {
                onBackClick(it)
            }
            clLike.setOnClickListener {
                onLikeClick(tvLike, ivLike)
            }
            clCollect.setOnClickListener {
                onCollectClick(tvCollect, ivCollect)
            }
            clComment.setOnClickListener {
                onCommentClick()
            }
            clShare.setOnClickListener {
                onShareClick()
            }
            ivSubTitle.setOnClickListener {
                onSubtitleClick()
            }
            clSerialMore.setOnClickListener {
                onListClick()
            }
            // A title tap opens LanAuthorInfoLayer only for video_type 5; taps on other types, or
            // with no VideoItem in the data source, do nothing.
            tvTitle.setOnClickListener {
                val videoItem = VideoItem.get(dataSource())
                if (videoItem != null) {
                    if (videoItem.video_type == 5) {
                        val layer = findLayer(LanAuthorInfoLayer::class.java)
                        layer?.showLayer()
                    }
                }
            }
            // Delegates to the title so both views share one tap behavior.
            tvSeriesUpdateInfo.setOnClickListener {
                tvTitle.performClick()
            }
            clAuthorGroup.setOnClickListener {
                onAvatarClick()
            }
            tvFollowAuthor.setOnClickListener {
                // Hidden at once, before the follow action runs; syncData later sets it again from
                // the followed-author ID list.
                tvFollowAuthor.visibility = View.GONE
                onFollowAuthorClick()
            }
            tvSpeed.setOnClickListener {
                onSpeedClick()
            }
            tvProgressive.setOnClickListener {
                onProgressiveClick()
            }
            ivTopMore.setOnClickListener {
                val layer = findLayer(LanMorActionLayer::class.java)
                layer?.showLayer()
            }
        }


        return rootView
    }

    /**
     * True after construction and after unbind. The first onPlayState call in landscape only
     * clears it and shows no icon. updatePlayIconState also clears it, and setTrackingVisible
     * leaves the icon container alone while it is true.
     */
    private var isFirstShow = true

    /**
     * Event 1003 maps to state 1 and asks for auto-dismiss, 1004 maps to state 2 and shows the
     * layer, and 2008 maps to state 2 only. The two progress events pass -1 for the values they do
     * not carry: 3009 gives only the buffer percent, 3012 only position and duration.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            20001 -> {
                handleBindPlayerAfter()
            }

            1003 -> {
                onPlayState(1)
                sendAutoDismiss(true)
            }

            1004 -> {
                onPlayState(2)
                handleShow(true)
            }

            2008 -> {
                onPlayState(2)
            }

            3009 -> {
                val info = event.cast(InfoBufferingUpdate::class.java)
                setProgress(-1, -1, info.percent)
            }

            3012 -> {
                val info = event.cast(InfoProgressUpdate::class.java)
                setProgress(info.currentPosition, info.duration, -1)
            }
        }
    }

    /**
     * 点击了返回按钮
     */
    private fun onBackClick(view: View) {
        // Sent through the manager of the view's context, so only receivers in this app hear it;
        // the layer then dismisses itself.
        val intent = Intent()
        intent.action = ACTION_BACK_CLICK
        val broadcastManager = LocalBroadcastManager.getInstance(view.context)
        broadcastManager.sendBroadcast(intent)

        dismiss()
    }

    /**
     * Left empty, so seeking does not restyle this layer's seek bar.
     */
    override fun changeSeekBarStyle(
        seekBar: SeekBar,
        seekBarHeight: Float,
        isSeeking: Boolean
    ) {

    }

    override fun handleShow(isShow: Boolean) {
        // Outside landscape the layer is always dismissed, whatever isShow says, and
        // handleVideoViewClick is not called.
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.LANDSCAPE) {
            if (isShow) {
                show()
            } else {
                dismiss()
            }
            handleVideoViewClick(isShow, true)
        } else {
            dismiss()
        }
    }

    /**
     * 显示播放暂停
     */
    private fun onPlayState(playbackState: Int) {
        // Returns before the isFirstShow check, so in portrait the flag stays set and the next
        // landscape call is still the one skipped.
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.PORTRAIT) return

        if (isFirstShow) {
            isFirstShow = false
            return
        }

        binding?.let {
            it.lottieLayout.visibility = View.VISIBLE
            // Only state 1 counts as playing; any other value shows the pause animation. For state
            // 1, lottiePause is hidden and cancelled, and lottieStart becomes visible and plays
            // vod_start.json.
            val isPlaying = playbackState == 1

            it.lottiePause.visibility = if (isPlaying) View.GONE else View.VISIBLE
            it.lottieStart.visibility = if (isPlaying) View.VISIBLE else View.GONE
            if (isPlaying) {
                cancelAnimation(it.lottiePause)
                playAnimation(it.lottieStart, "lottie/vod_start.json")
            } else {
                cancelAnimation(it.lottieStart)
                playAnimation(it.lottiePause, "lottie/vod_pause.json")
            }
        }
    }

    /**
     * Rewinds both animations to frame 0 and leaves the pause view as the visible child, but hides
     * the whole container.
     */
    private fun resetLottieState() {
        binding?.let {
            cancelAnimation(it.lottiePause)
            cancelAnimation(it.lottieStart)
            it.lottiePause.progress = 0f
            it.lottieStart.progress = 0f
            it.lottieStart.visibility = View.GONE
            it.lottiePause.visibility = View.VISIBLE
            it.lottieLayout.visibility = View.GONE
        }
    }

    /**
     * 根据追剧状态切换控件显示
     */
    private fun setTrackingVisible() {
        binding?.let {
            // Tracking hides the top controls and the author group; the bottom bar always stays
            // visible. syncData runs this first and then resets the more button, subtitle icon and
            // author group from the item data.
            val viewVisible = if (curIsTracking) View.GONE else View.VISIBLE
            it.viewTopMask.visibility = viewVisible
            it.clBack.visibility = viewVisible
            it.ivTopMore.visibility = viewVisible
            it.ivSubTitle.visibility = viewVisible
            it.clAuthorGroup.visibility = viewVisible
            it.clBottom.visibility = View.VISIBLE
            if (!isFirstShow) {
                it.lottieLayout.visibility = viewVisible
            }
        }
    }

    private fun syncData() {
        binding?.let {
            setTrackingVisible()
            // With no VideoItem the whole block ends here. With no detail, only the detail views
            // are skipped, and the subtitle, speed and icon updates below still run.
            val videoItem = VideoItem.get(dataSource()) ?: return@let
            val detail = VideoItem.getExt(videoItem)?.detail
            if (detail != null) {
                val isUgcVideo = videoItem.video_type.isUgcVideo()

                // The top more button is shown only for UGC videos.
                it.ivTopMore.visibility =
                    if (isUgcVideo) View.VISIBLE else View.GONE

                it.tvTitle.text = detail.series_name
                it.tvSeriesUpdateInfo.apply {
                    if (isUgcVideo) {
                        visibility = View.VISIBLE
                        // Each tag is prefixed with # and the tags are joined with spaces, so tags
                        // named a and b give "#a #b". A null name gives a bare #, and null tags
                        // give an empty string.
                        text = videoItem.tags?.let {
                            it.joinToString(" ") { "#${it.name ?: ""}" }
                        } ?: ""
                    } else {
                        val curSeriesNo = videoItem.series_no
                        val lastSeriesNo = detail.last_series_no
                        // Shown only when detail.video_type is not 3 and both numbers exceed 1.
                        // Episode 3 of 20 gives "3/20", while episode 1 hides the view. The old
                        // text is kept when the view is hidden.
                        visibility = if (detail.video_type != 3 && curSeriesNo > 1 && lastSeriesNo > 1) View.VISIBLE else View.GONE
                        if (visibility == View.VISIBLE) {
                            text = curSeriesNo.toString() + "/" + lastSeriesNo.toString()
                        }
                    }
                }
                it.tvBottomTitle.apply {
                    // Type 3 shows the description. Other types show an episode count, where a
                    // last_series_no of 0 is shown as 1. serial_status 1 picks the total-episodes
                    // string; any other value picks the update string.
                    if (detail.video_type == 3) {
                        text = detail.description
                    } else if (detail.video_type != 3) {
                        val episodesCount =
                            detail.last_series_no.let { if (it != 0) it else 1 }.toString()
                        if (detail.serial_status == 1) {
                            text = context()?.getString(R.string.total_episodes, episodesCount)
                        } else {
                            text = context()?.getString(
                                R.string.play_detail_episode_update_formator,
                                episodesCount
                            )
                        }
                    }
                }

                // UGC items take the like state and text from the VideoItem. Others read detail,
                // where only is_liked == 1 counts as liked and a null count string becomes empty.
                // Collect and comment counts below follow the same split.
                var isLiked = false
                var likeStr = ""
                if (isUgcVideo) {
                    isLiked = videoItem.isLiked
                    likeStr = videoItem.likeStr
                } else {
                    isLiked = detail.is_liked == 1
                    likeStr = detail.likes_str ?: ""
                }
                it.ivLike.setImageResource(if (isLiked) R.mipmap.ic_player_like_select else R.mipmap.ic_player_like)
                it.tvLike.text = likeStr

                var isCollect = false
                var collectStr = ""
                if (isUgcVideo) {
                    isCollect = videoItem.isCollected
                    collectStr = videoItem.collectStr
                } else {
                    isCollect = detail.is_collect == 1
                    collectStr = detail.collect_num_str ?: ""
                }
                it.ivCollect.setImageResource(if (isCollect) R.mipmap.ic_collect else R.mipmap.ic_un_collect)
                it.tvCollect.text = collectStr

                var commentStr = ""
                if (isUgcVideo) {
                    commentStr = videoItem.commentStr
                } else {
                    commentStr = detail.total_comment_num_str ?: ""
                }
                it.tvComment.text = commentStr

                if (isUgcVideo) {
                    val author = videoItem.author
                    // The author group is filled only when an author with uid above 0 exists;
                    // otherwise it keeps the visibility setTrackingVisible gave it.
                    if (author != null && author.uid > 0) {
                        it.clAuthorGroup.visibility = if (curIsTracking) View.GONE else View.VISIBLE
                        val avatar = author.avatar ?: ""
                        GlideUtils.loadImg(
                            avatar,
                            it.ivUgcAvatar,
                            R.mipmap.ic_default_avatar,
                            width = coverActual(22),
                            height = coverActual(22)
                        )

                        it.tvUgcName.text = author.name ?: ""
                        val uid = author.uid
                        val isFollowed = PromotionDataExt.getFollowAuthorIds().contains(uid)
                        // The follow button is hidden for the signed-in user's own uid and for
                        // authors already in the followed-ID list.
                        it.tvFollowAuthor.visibility =
                            if (uid == UserUtil.uid || isFollowed) View.GONE else View.VISIBLE
                    }
                } else {
                    // Non-UGC videos never show the author group.
                    it.clAuthorGroup.visibility = View.GONE
                }
            }

            // The subtitle icon shows only when the item has subtitles.
            it.ivSubTitle.visibility =
                if (videoItem.subtitle.isEmpty()) View.GONE else View.VISIBLE
            it.tvSpeed.text = "${PlayerOptionUtils.ins.getCurrPlaySpeed()}x"
            // Runs only with a player. The icons are reset at once, then the container is shown
            // after the next layout pass. lottiePause is prepared with the start animation while
            // paused and the pause animation otherwise.
            player()?.let { player ->
                resetLottieState()
                it.lottieLayout.post {
                    it.lottieLayout.visibility = View.VISIBLE
                    LottieHelper.prepare(
                        context(),
                        it.lottiePause,
                        if (player.isPaused) "lottie/vod_start.json" else "lottie/vod_pause.json"
                    )
                }
            }
        }
    }

    override fun onVideoViewClick(videoView: VideoView?) {
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.LANDSCAPE) {
            // Passes whether the back button is visible as the layer's current shown state; in
            // portrait, taps are ignored here.
            onVideoViewClick(binding?.clBack?.visibility == View.VISIBLE)
        }
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        // Paired with removal in onUnbindPlaybackController, so one controller's events reach this
        // layer only while bound.
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        // The maximum is the duration, but never below 100: a duration of 50 gives 100, and 120000
        // gives 120000.
        binding?.seekBar?.max = max(mDuration.toDouble(), 100.0).toInt()
        binding?.tvDuration?.text = TimeUtils.time2String(mDuration)
    }

    override fun afterStopTrackingTouch() {

    }

    override fun setCachePercent(bufferPercent: Int) {
        binding?.seekBar?.apply {
            // Scales the percent to the bar's range: 40 with max 120000 gives 48000.
            secondaryProgress = (bufferPercent * (max / 100.0f)).toInt()
        }
    }

    override fun setCurrentPosition(currentPosition: Long) {
        // Skipped while the user drags or tracking is active, so playback updates do not overwrite
        // the thumb.
        if (mTouchSeeking || curIsTracking) {
            return
        }

        binding?.seekBar?.apply {
            // Position as a fraction of duration, times max: 30000 of 120000 with max 120000 gives
            // 30000. With mDuration 0, the float division yields NaN or infinity, which toInt
            // turns into 0 or Int.MAX_VALUE.
            val progress = ((currentPosition.toFloat() / mDuration) * max).toInt()
            this.progress = progress
        }
    }

    override fun onProgressChanged(currentPosition: Long) {
        // Rewrites the duration text too, so it follows any change in mDuration.
        binding?.tvCurPosition?.text = TimeUtils.time2String(currentPosition)
        binding?.tvDuration?.text = TimeUtils.time2String(mDuration)
    }

    /**
     * 更新player icon状态
     */
    fun updatePlayIconState() {
        // Does nothing without a player. It clears isFirstShow so later play-state events animate,
        // and shows the pause view while playing and the start view otherwise.
        player()?.let { player ->
            isFirstShow = false
            binding?.let {
                resetLottieState()
                it.lottieLayout.visibility = View.VISIBLE
                it.lottiePause.visibility = if (player.isPlaying) View.VISIBLE else View.GONE
                it.lottieStart.visibility = if (player.isPlaying) View.GONE else View.VISIBLE
            }
        }
    }

    override fun show() {
        // The base show happens only in landscape, but syncData runs in every orientation, so the
        // views stay current while hidden.
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.LANDSCAPE) {
            super.show()
        }
        syncData()
    }

    fun handleAfterActionUp2UI() {
        binding?.let {
            // The bottom bar follows the back button's visibility.
            it.clBottom?.visibility =
                if (it.clBack?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        resetLottieState()
        isFirstShow = true
        controller.removePlaybackListener(mPlaybackListener)
    }

    override fun sendAutoDismiss(isAutoDismiss: Boolean) {
        // Forwards straight to onAutoDismiss with the same flag.
        onAutoDismiss(isAutoDismiss)
    }

    // 左右滑动调整进度
    fun seekByMoveX(distanceX: Int): ArrayList<Long> {
        // Delegates to the base layer with this layer's seek bar, which is null before createView.
        return super.seekByMoveX(distanceX, binding?.seekBar)
    }
}
