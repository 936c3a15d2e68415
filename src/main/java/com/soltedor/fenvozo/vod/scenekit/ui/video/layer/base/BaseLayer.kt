/*
 * Gives player layers shared helpers: a play-error feedback broadcast, lookup of sibling layers in
 * the same host, and drag state stored on the host's TouchLayer. Since every touch property
 * delegates to that one TouchLayer, all layers see the same gesture values, and seekByMoveX writes
 * its computed position there as ready2SeekPosition.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base

import android.content.Intent
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayErrorLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.bytedance.playerkit.player.playback.VideoLayer
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class BaseLayer : VideoLayer() {

    //播放错误反馈
    fun feedbackAction() {
        // Does nothing without a context; the broadcast is local to the app.
        context()?.apply {
            val intent = Intent().apply {
                action = PlayErrorLayer.ACTION_FEEDBACK_CLICK
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    fun <T : VideoLayer> findLayer(layerClazz: Class<T>?): T? {
        // Null when the layer is not attached to a video view, or when that view has no layer
        // host.
        return videoView()?.layerHost()?.findLayer(layerClazz)
    }

    val touchLayer: TouchLayer?
        get() = findLayer(TouchLayer::class.java)

    /**
     * Like every touch property here, reads fall back to 0 or false and writes are dropped when
     * the host has no TouchLayer.
     */
    var actionDownX: Int
        get() = touchLayer?.touchActionDownX ?: 0
        set(newActionDownX) {
            touchLayer?.touchActionDownX = newActionDownX
        }

    var actionDownY: Int
        get() = touchLayer?.touchActionDownY ?: 0
        set(newActionDownY) {
            touchLayer?.touchActionDownY = newActionDownY
        }

    var oldMoveRawX: Int
        get() = touchLayer?.touchOldMoveRawX ?: 0
        set(newMoveRawX) {
            touchLayer?.touchOldMoveRawX = newMoveRawX
        }

    var distanceMoveX: Int
        get() = touchLayer?.touchDistanceMoveX ?: 0
        set(newDistanceMoveX) {
            touchLayer?.touchDistanceMoveX = newDistanceMoveX
        }

    var distanceMoveY: Int
        get() = touchLayer?.touchDistanceMoveY ?: 0
        set(newDistanceMoveY) {
            touchLayer?.touchDistanceMoveY = newDistanceMoveY
        }

    var ready2SeekPosition: Int
        get() = touchLayer?.touchReady2SeekPosition ?: 0
        set(newReady2SeekPosition) {
            touchLayer?.touchReady2SeekPosition = newReady2SeekPosition
        }

    var curIsTracking: Boolean
        get() = touchLayer?.touchCurIsTracking ?: false
        set(isTracking) {
            touchLayer?.touchCurIsTracking = isTracking
        }

    var seekByMoveX: Boolean
        get() = touchLayer?.touchSeekByMoveX ?: false
        set(isSeekByMoveX) {
            touchLayer?.touchSeekByMoveX = isSeekByMoveX
        }

    /**
     * Open for subclasses to override, unlike requestShow.
     */
    open fun requestDismiss(reason: String) {
        dismiss()
    }

    open fun requestHide(reason: String) {
        hide()
    }

    fun requestShow(reason: String) {
        show()
    }

    /**
     * 根据触摸的x轴距离计算并更新进度条的进度
     * @param distanceX 触摸移动的x轴距离
     * @param progressBar 进度条组件
     * @return 返回包含当前进度和总进度的列表
     */
    fun seekByMoveX(distanceX: Int, progressBar: AppCompatSeekBar?): ArrayList<Long> {
        progressBar?.apply {
            var progress: Long = this.progress.toLong()
            val totalProgress = player()?.duration ?: 0L
            // The drag maps to duration per screen width using integer division: 540 px on a 1080
            // px screen with a duration of 60000 gives 30000.
            val addProgress =
                abs(distanceX) * totalProgress / DeviceUtils.getScreenWidth()
            // Right-to-left layouts mirror the direction, so a leftward drag moves forward; a zero
            // drag takes the backward branch and changes nothing.
            if (LanguageUtil.isRtlLayout() && distanceX <= 0
                || !LanguageUtil.isRtlLayout() && distanceX > 0
            ) {
                progress += addProgress
                // With no player the duration is 0, so a forward drag sets the bar to 0.
                progress = min(progress, totalProgress)
                this.progress = progress.toInt()
            } else if (LanguageUtil.isRtlLayout() && distanceX > 0
                || !LanguageUtil.isRtlLayout() && distanceX <= 0
            ) {
                progress -= addProgress
                progress = max(progress, 0L)
                this.progress = progress.toInt()
            }
            // Stores the bar's progress as read back after the write; the result holds position
            // then duration, or is empty when the bar is null.
            ready2SeekPosition = this.progress
            return arrayListOf(ready2SeekPosition.toLong(), totalProgress)
        }
        return arrayListOf()
    }

    fun setUserInputEnabled(enable: Boolean) {
        // Only a ShortVideoPageView's pager is toggled.
        videoPageView()?.apply {
            if (this is ShortVideoPageView) {
                viewPager()?.isUserInputEnabled = enable
            }
        }
    }
}
