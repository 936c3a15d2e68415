/*
 * Turns touches on the bound video view into horizontal drag-to-seek and long-press signals,
 * without a view of its own. The touch listener records the down point. Once a drag is mostly
 * horizontal and past 25dp, it marks tracking and tells the page layer for the current
 * orientation. It then feeds each per-move X step to that layer's seekByMoveX and shows the
 * returned position in TrackingProgressDialogLayer. On finger up or cancel it hides the dialog and
 * seeks the player to ready2SeekPosition, while long clicks and their end are broadcast through
 * LocalBroadcastManager.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.playback.VideoView
import kotlin.math.abs

class TouchLayer : BaseLayer() {

    /**
     * True from the moment a long click is taken until it ends by lift, cancel or moving more than
     * 10dp; it keeps the end broadcast from being sent twice.
     */
    private var isLongPress = false

    var touchActionDownX = 0
    var touchActionDownY = 0
    var touchDistanceMoveY = 0
    var touchDistanceMoveX = 0
    /**
     * Set on the first horizontal drag past the threshold; while it is true, the long-click
     * listener ignores long clicks.
     */
    var touchCurIsTracking = false
    /**
     * Raw X of the previous move event, so each move passes only the step since then; for example,
     * 300 followed by 312 gives 12.
     */
    var touchOldMoveRawX = 0
    var touchReady2SeekPosition = 0
    var touchSeekByMoveX = false

    override fun tag(): String {
        return "touch_layer"
    }

    /**
     * The layer has no view of its own and only attaches listeners to the VideoView.
     */
    override fun createView(parent: ViewGroup): View? {
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    override fun onBindVideoView(videoView: VideoView) {
        super.onBindVideoView(videoView)
        // The listener always returns false, so the view's own touch handling still runs and can
        // still fire the long-click listener below.
        videoView.setOnTouchListener { view, event ->
            var intercepted = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchActionDownX = event.rawX.toInt()
                    touchActionDownY = event.rawY.toInt()
                    touchDistanceMoveX = 0
                    touchDistanceMoveY = 0
                    // Each new gesture starts with no pending seek target and lets parents
                    // intercept again.
                    ready2SeekPosition = 0
                    touchOldMoveRawX = touchActionDownX
                    touchSeekByMoveX = false
                    videoView.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveRawX = event.rawX.toInt()
                    val moveRawY = event.rawY.toInt()
                    // Distances are measured from the down point, so the threshold check sees
                    // total travel rather than per-move steps. For example, down at (100,500) and
                    // a move to (190,520) give X 90 against Y 20, and seeking starts if 90px
                    // exceeds 25dp.
                    touchDistanceMoveX = abs(touchActionDownX - moveRawX)
                    touchDistanceMoveY = abs(touchActionDownY - moveRawY)
                    // A mostly horizontal drag beyond the threshold starts seeking
                    if (touchDistanceMoveX > touchDistanceMoveY && touchDistanceMoveX > DeviceUtils.dpToPx(25)) {
                        // Only the first qualifying move notifies the page layer; later moves skip
                        // this.
                        if (!touchCurIsTracking) {
                            touchCurIsTracking = true
                            handleTracking()
                        }
                        touchSeekByMoveX = true
                        // Keeps parent containers from taking over the gesture once seeking has
                        // started.
                        videoView.requestDisallowInterceptTouchEvent(true)
                    }
                    if (touchSeekByMoveX && touchCurIsTracking) {
                        handleActionMove(moveRawX - touchOldMoveRawX)
                        touchOldMoveRawX = moveRawX
                    }

                    if (isLongPress) {
                        // A finger drifting more than 10dp on either axis ends the long press and
                        // broadcasts false.
                        val threshold = DeviceUtils.dpToPx(10)
                        if (touchDistanceMoveY > threshold || touchDistanceMoveX > threshold) {
                            isLongPress = false
                            onLongPress(false)
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The seek is committed only for gestures that actually dragged horizontally.
                    if (touchSeekByMoveX && touchCurIsTracking) {
                        handleAfterActionUp()
                    }
                    if (isLongPress) {
                        isLongPress = false
                        onLongPress(false)
                    }
                }

            }
            intercepted
        }
        videoView.setOnLongClickListener {
            // Returns true, consuming the long click, only when no seek tracking is active.
            val intercepted = !touchCurIsTracking
            if (!touchCurIsTracking) {
                isLongPress = true
                onLongPress(true)
            }
            intercepted
        }
    }

    /**
     * Lets the portrait or landscape page layer react to seeking starting; nothing happens if that
     * layer is absent.
     */
    private fun handleTracking() {
        val playPageLayer = findLayer(
            if (PlayerHelper.ins.mCurOrientation == VideoOrientation.PORTRAIT) {
                PlayPageLayer::class.java
            } else PlayPageLanLayer::class.java
        )
        playPageLayer?.onTracking()

    }

    /**
     * Portrait tries PlayPageLayer first, which also updates its UI, and falls back to
     * ForYouPageLayer; landscape uses PlayPageLanLayer. Whichever layer answers returns the
     * progress list shown in the dialog.
     */
    private fun handleActionMove(distance: Int) {
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.PORTRAIT) {
            val playPageLayer = findLayer(PlayPageLayer::class.java)
            if (playPageLayer != null) {
                playPageLayer?.handleActionMove2UI()
                val progressData = playPageLayer.seekByMoveX(distance)
                showTimeProgressDialog(progressData)
            } else {
                val forYouPageLayer = findLayer(ForYouPageLayer::class.java)
                val progressData = forYouPageLayer?.seekByMoveX(distance)
                progressData?.let {
                    showTimeProgressDialog(it)
                }
            }
        } else {
            val playPageLanLayer = findLayer(PlayPageLanLayer::class.java)
            val progressData = playPageLanLayer?.seekByMoveX(distance)
            progressData?.let {
                showTimeProgressDialog(it)
            }
        }
    }

    /**
     * Uses the same layer choice as handleActionMove. The player is seeked only if the matching
     * layer exists, and the page layer's UI is restored after the seek.
     */
    private fun handleAfterActionUp() {
        dismissTimeProgressDialog()
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.PORTRAIT) {
            val playPageLayer = findLayer(PlayPageLayer::class.java)
            if (playPageLayer != null) {
                seekTo()
                playPageLayer.handleAfterActionUp2UI()
            } else {
                val forYouPageLayer = findLayer(ForYouPageLayer::class.java)
                if (forYouPageLayer != null) {
                    seekTo()
                }
            }
        } else {
            val playPageLanLayer = findLayer(PlayPageLanLayer::class.java)
            if (playPageLanLayer != null) {
                seekTo()
                playPageLanLayer.handleAfterActionUp2UI()
            }
        }
    }

    private fun seekTo() {
        // A negative target means there is nothing to seek, so the tracking event is skipped as
        // well.
        if (ready2SeekPosition < 0) return
        val player = player() ?: return
        if (player.isInPlaybackState) {
            // A paused player is started before seeking, so the drag also resumes playback.
            if (player.isPaused) {
                player.start()
                player.seekTo(ready2SeekPosition.toLong())
            } else {
                player.seekTo(ready2SeekPosition.toLong())
            }
        }
        // 更新打点时间
        PlayerEventUtils.trackingTouchDuration(ready2SeekPosition.toLong())
    }

    /**
     * Expects the current position at index 0 and the total duration at index 1; an empty list
     * leaves the dialog untouched.
     */
    private fun showTimeProgressDialog(progressData: ArrayList<Long>) {
        if (progressData.isEmpty()) return
        val dialogLayer = findLayer(TrackingProgressDialogLayer::class.java)
        if (dialogLayer != null) {
            if (!dialogLayer.isShowing()) {
                dialogLayer.animateShow(false)
            }
            val curPosition = progressData[0]
            val totalDuration = progressData[1]
            dialogLayer.setCurrentPosition(curPosition, totalDuration)
        }
    }

    private fun dismissTimeProgressDialog() {
        val tracingDialog = findLayer(TrackingProgressDialogLayer::class.java)
        if (tracingDialog == null || !tracingDialog.isShowing()) return
        tracingDialog.animateDismiss()
    }

    /**
     * Sends ACTION_LONG_PRESS with LONG_PRESS_STATE set to true on start and false on end; nothing
     * is sent without a context.
     */
    private fun onLongPress(isLongPress: Boolean) {
        context()?.let {
            val intent = Intent()
            intent.action = ACTION_LONG_PRESS
            intent.putExtra(LONG_PRESS_STATE, isLongPress)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    companion object {
         const val ACTION_LONG_PRESS = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer/long_press"
         const val LONG_PRESS_STATE = "long_press_state"
    }
}
