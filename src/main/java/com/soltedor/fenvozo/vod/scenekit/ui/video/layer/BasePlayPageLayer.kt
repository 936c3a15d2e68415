/*
 * Holds the behaviour shared by play-page overlay layers: it maps seek-bar drags to player seeks,
 * shows or hides the layer on taps, and turns button taps into local broadcasts using the action
 * constants below. Subclasses supply the view-specific parts through the abstract methods. A drag
 * runs onStartTrackingTouch, then onProgressChanged on each move, then onStopTrackingTouch, which
 * seeks and calls afterStopTrackingTouch. mDuration converts progress to time, mTouchSeeking pairs
 * drag start with drag end, and the inherited curIsTracking flag stays set until the next
 * video-view tap.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.airbnb.lottie.LottieAnimationView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.soltedor.network.entity.VideoItem
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

abstract class BasePlayPageLayer : BaseLayer() {
    companion object {
        /**
         * These are the extra keys carried by the ACTION_VIDEO_VIEW_CLICK and
         * ACTION_VIDEO_VIEW_AUTO_DISMISS broadcasts.
         */
        const val IS_VIDEO_VIEW_SHOW = "is_video_view_show"
        const val AUTO_STATE = "auto_state"
        const val IS_VIDEO_LAN = "is_video_lan"

        const val ACTION_VIDEO_VIEW_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_click"
        const val ACTION_VIDEO_VIEW_AUTO_DISMISS =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_stop_auto_dismiss"
        const val ACTION_LIKE_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/like_click"
        const val ACTION_COLLECT_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/collect_click"
        const val ACTION_LIST_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/list_click"
        const val ACTION_AVATAR_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/avatar_click"
        const val ACTION_SHARE_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/share_click"
        const val ACTION_PROGRESSIVE_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/progressive_click"
        const val ACTION_SPEED_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/speed_click"
        const val ACTION_SUBTITLE_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/subtitle_click"
        const val ACTION_FOLLOW_AUTHOR_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/follow_author_click"
        const val ACTION_COMMENT_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/comment_click"
    }

    /**
     * This is the last duration passed to setDuration. While it is 0, every progress value maps to
     * a seek time of 0.
     */
    var mDuration: Long = 0
    /**
     * True between a handled drag start and its matching stop. A repeated start or an unmatched
     * stop is ignored.
     */
    var mTouchSeeking: Boolean = false

    /**
     * Each value is applied only when it is non-negative, so a caller can pass -1 to leave that
     * part unchanged. For example, setProgress(5000, -1, 40) updates the position and buffer but
     * keeps mDuration.
     */
    fun setProgress(currentPosition: Long, duration: Long, bufferPercent: Int) {
        if (duration >= 0) {
            setDuration(duration)
        }
        if (currentPosition >= 0) {
            setCurrentPosition(currentPosition)
        }
        if (bufferPercent >= 0) {
            setCachePercent(bufferPercent)
        }
    }

    abstract fun setCurrentPosition(currentPosition: Long)
    abstract fun setCachePercent(bufferPercent: Int)

    fun getExt() = VideoItem.getExt(dataSource())

    fun setSeekBarChangeListener(seekBar: AppCompatSeekBar?) {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // This is the bar's progress when the current drag began. It belongs to this listener
            // instance.
            var mStartSeekProgress: Int = 0

            override fun onProgressChanged(sb: SeekBar, progress: Int, fromUser: Boolean) {
                val max = sb.max
                // Progress is scaled to time and truncated. For example, progress 250 of max 1000
                // with mDuration 60000 gives 15000.
                val seekTime = (progress.toFloat() / max * mDuration).toInt()
                onProgressChanged(seekTime.toLong())

                // fromUser is not checked, so this also runs when progress is set from code. The
                // dialog is updated only while it is already showing.
                val trackingProgressDialogLayer: TrackingProgressDialogLayer? =
                    findLayer(TrackingProgressDialogLayer::class.java)
                if (trackingProgressDialogLayer != null) {
                    if (trackingProgressDialogLayer.isShowing()) {
                        trackingProgressDialogLayer.setCurrentPosition(seekTime.toLong(), mDuration)
                    }
                }
            }

            override fun onStartTrackingTouch(sb: SeekBar) {
                if (mTouchSeeking) return

                mTouchSeeking = true
                // Progress is recorded only on the first start of a drag.
                mStartSeekProgress = sb.progress

                val max = sb.max
                val seekTime = (mStartSeekProgress.toFloat() / max * mDuration).toInt()

                // Enlarges the bar to height 24f for the drag. onStopTrackingTouch restores it to
                // 17f.
                changeSeekBarStyle(sb, 24f, true)
                // curIsTracking stays true after the drag ends. The next onVideoViewClick clears
                // it, so a later drag while it is still set skips onTracking and the dialog.
                if (!curIsTracking) {
                    curIsTracking = true
                    onTracking()
                    val trackingProgressDialogLayer: TrackingProgressDialogLayer? =
                        findLayer(TrackingProgressDialogLayer::class.java)
                    // The dialog is shown, without animation, only when it exists and is not
                    // already visible.
                    if (trackingProgressDialogLayer == null || trackingProgressDialogLayer.isShowing()) {
                        return
                    }
                    trackingProgressDialogLayer.animateShow(false)
                }
            }

            override fun onStopTrackingTouch(sb: SeekBar) {
                if (!mTouchSeeking) return

                mTouchSeeking = false

                //拖动完毕，跳转到拖动的位置
                val max = sb.max
                val seekProgress = sb.progress
                // Computed the same way as during the drag, but truncated to Long. For example,
                // 500 of 1000 with mDuration 30000 gives 15000.
                val seekTime =
                    (seekProgress.toFloat() / max.toFloat() * mDuration).toLong()
                // With no player, the method returns here. The bar style reset, the tracking
                // event, afterStopTrackingTouch and the dialog dismissal are then all skipped.
                val player = player() ?: return
                if (player.isInPlaybackState) {
                    // A paused player is started before seeking, so releasing the bar resumes
                    // playback at the new position. Outside the playback state, no seek happens.
                    if (player.isPaused) {
                        player.start()
                        player.seekTo(seekTime)
                    } else {
                        player.seekTo(seekTime)
                    }
                }
                changeSeekBarStyle(sb, 17f, false)
                // Reports the target seek time through PlayerEventUtils.
                PlayerEventUtils.trackingTouchDuration(seekTime)
                afterStopTrackingTouch()

                val trackingProgressDialogLayer: TrackingProgressDialogLayer? =
                    findLayer(TrackingProgressDialogLayer::class.java)
                if (trackingProgressDialogLayer != null) {
                    if (trackingProgressDialogLayer.isShowing()) {
                        trackingProgressDialogLayer.animateDismiss()
                    }
                }
            }

        })
    }

    abstract fun onProgressChanged(currentPosition: Long)

    abstract fun afterStopTrackingTouch()

    open fun setDuration(duration: Long) {
        mDuration = duration
    }

    /**
     * Restores the visibility stored by updateShowPlayPageLayer. If the ext, its other part or the
     * flag is null, nothing happens.
     */
    fun handleBindPlayerAfter() {
        val isShowPlayPageLayer = getExt()?.other?.isShowPlayPageLayer ?: return
        handleShow(isShowPlayPageLayer)
    }

    /**
     * Saves the visibility in the data source's ext so handleBindPlayerAfter can apply it again.
     * If the ext or other is null, nothing is saved.
     */
    fun updateShowPlayPageLayer(isShow: Boolean) {
        val other = getExt()?.other
        other?.isShowPlayPageLayer = isShow
    }

    /**
     * Runs when a drag starts. A hidden layer is shown; a visible one gets sendAutoDismiss(false)
     * so that it stays up during the drag.
     */
    open fun onTracking() {
        if (!isShowing()) {
            show()
        } else {
            sendAutoDismiss(false)
        }
    }

    abstract fun sendAutoDismiss(isAutoDismiss: Boolean)

    /**
     * Saves the new visibility, then broadcasts it together with isLan under IS_VIDEO_VIEW_SHOW
     * and IS_VIDEO_LAN. Without a context, neither step runs.
     */
    fun handleVideoViewClick(show: Boolean, isLan: Boolean) {
        val context = context() ?: return
        updateShowPlayPageLayer(show)
        val intent = Intent()
        intent.setAction(ACTION_VIDEO_VIEW_CLICK)
        intent.putExtra(IS_VIDEO_VIEW_SHOW, show)
        intent.putExtra(IS_VIDEO_LAN, isLan)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    abstract fun handleShow(isShow: Boolean)

    /**
     * The first tap after a drag only ends tracking mode: a visible layer gets auto-dismiss back,
     * otherwise the layer is dismissed. In other cases, the layer toggles when the player is
     * playing, paused or completed, and is shown when there is no player or it is not in the
     * playback state. A player in the playback state but in none of those three states leaves the
     * layer unchanged.
     */
    fun onVideoViewClick(isVisible: Boolean) {
        if (curIsTracking) {
            curIsTracking = false
            if (isVisible) {
                sendAutoDismiss(true)
            } else {
                dismiss()
            }
        } else {
            val player = player()
            if (player != null && player.isInPlaybackState) {
                if (player.isPlaying || player.isPaused || player.isCompleted) {
                    handleShow(!isShowing())
                }
            } else {
                handleShow(true)
            }
        }
    }

    /**
     * Broadcasts the auto-dismiss state under AUTO_STATE.
     */
    fun onAutoDismiss(isAutoDismiss: Boolean) {
        val context = context() ?: return
        val intent = Intent()
        intent.setAction(ACTION_VIDEO_VIEW_AUTO_DISMISS)
        intent.putExtra(AUTO_STATE, isAutoDismiss)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * The like views are refreshed before the broadcast. The broadcast is sent only when
     * onAutoLike found the ext detail.
     */
    fun onLikeClick(tvLike: TextView, ivLike: ImageView) {
        val context = context() ?: return
        if (onAutoLike(tvLike, ivLike)) {
            val intent = Intent()
            intent.setAction(ACTION_LIKE_CLICK)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun onSpeedClick() {
        val context = context() ?: return
        val intent = Intent()
        intent.setAction(ACTION_SPEED_CLICK)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun onProgressiveClick() {
        val context = context() ?: return
        val intent = Intent()
        intent.setAction(ACTION_PROGRESSIVE_CLICK)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun onCollectClick(tvCollect: TextView, ivCollect: ImageView) {
        val context = context() ?: return
        if (onAutoCollect(tvCollect, ivCollect)) {
            val intent = Intent()
            intent.setAction(ACTION_COLLECT_CLICK)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun onListClick() {
        val context = context() ?: return
        val intent = Intent()
        intent.setAction(ACTION_LIST_CLICK)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun onAvatarClick() {
        val context = context() ?: return
        val intent = Intent()
        intent.setAction(ACTION_AVATAR_CLICK)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Flips the local follow flag: 1 becomes 0, and any other value, including a missing one,
     * becomes 1. If user_actions is null, nothing changes, but the broadcast is still sent.
     */
    fun onFollowAuthorClick() {
        val context = context() ?: return
        val videoItem = VideoItem.get(dataSource()) ?: return
        val isFollow = if ((((videoItem.user_actions)?.is_following_author) ?: 0) == 1) {
            1
        } else {
            0
        }
        videoItem.user_actions?.is_following_author = isFollow xor 1
        val intent = Intent()
        intent.setAction(ACTION_FOLLOW_AUTHOR_CLICK)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun onShareClick() {
        val context = context() ?: return
        val intent = Intent()
        intent.setAction(ACTION_SHARE_CLICK)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun onCommentClick() {
        val context = context() ?: return
        val intent = Intent()
        intent.setAction(ACTION_COMMENT_CLICK)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun onSubtitleClick() {
        val context = context() ?: return
        val intent = Intent()
        intent.setAction(ACTION_SUBTITLE_CLICK)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Returns false and leaves the views untouched when the ext has no detail. UGC videos take the
     * collected state from VideoItem.isCollected; other videos use detail.is_collect == 1.
     */
    fun onAutoCollect(tvCollect: TextView, ivCollect: ImageView): Boolean {
        val detail = getExt()?.detail ?: return false
        val videoItem = VideoItem.get(dataSource())
        tvCollect.text = getCollectNumStr(videoItem)
        val resId = if (detail.video_type.isUgcVideo()) {
            if (videoItem != null && videoItem.isCollected) {
                R.mipmap.ic_collect
            } else {
                R.mipmap.ic_un_collect
            }
        } else {
            if (detail.is_collect == 1) {
                R.mipmap.ic_collect
            } else {
                R.mipmap.ic_un_collect
            }
        }
        ivCollect.setImageResource(resId)
        return true
    }

    fun getCollectNumStr(item: VideoItem?): String {
        return PlayerDataExt.getCollectNumStr(item)
    }

    /**
     * Works like onAutoCollect: UGC videos read VideoItem.isLiked, and other videos use
     * detail.is_liked == 1. The like count text is set before the icon.
     */
    private fun onAutoLike(tvLike: TextView, ivLike: ImageView): Boolean {
        val detail = getExt()?.detail ?: return false
        tvLike.text = getLikeNumStr()
        val resId = if (detail.video_type.isUgcVideo()) {
            if ((VideoItem.get(dataSource()))?.isLiked == true) {
                R.mipmap.ic_player_like_select
            } else {
                R.mipmap.ic_player_like
            }
        } else {
            if (detail.is_liked == 1) {
                R.mipmap.ic_player_like_select
            } else {
                R.mipmap.ic_player_like
            }
        }
        ivLike.setImageResource(resId)
        return true
    }

    fun getLikeNumStr(): String {
        return PlayerDataExt.getLikeNumStr(VideoItem.get(dataSource()))
    }

    /**
     * In the playback state, a tap toggles between pause and start. With no player, or outside the
     * playback state, it falls back to startPlayback().
     */
    fun changePlayStateByClick() {
        val player = player()
        if (player != null) {
            if (player.isInPlaybackState) {
                if (player.isPlaying) {
                    player.pause()
                } else {
                    player.start()
                }
                return
            }
        }

        startPlayback()
    }

    fun playAnimation(lav: LottieAnimationView, fileName: String) {
        // The animation is played once, without looping.
        LottieHelper.play(context(), lav, fileName, loop = false)
    }

    fun cancelAnimation(lav: LottieAnimationView) {
        LottieHelper.stop(lav)
    }

    /**
     * onStartTrackingTouch calls this with 24f and true, and onStopTrackingTouch calls it with 17f
     * and false.
     */
    abstract fun changeSeekBarStyle(
        seekBar: SeekBar,
        seekBarHeight: Float,
        isSeeking: Boolean
    )

}
