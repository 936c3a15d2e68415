/*
 * Debug overlay that shows one line of green text at the top start of the player: the series and
 * episode of the bound item, the code of the latest playback event and a position in milliseconds.
 * The listener is added on bind and removed on unbind, and the first event shows the layer.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher

/**
 * Debug overlay (setting debug_enable_log_layer): the item, the last player event and the position.
 */
class LogLayer : BaseLayer() {

    /**
     * Set when createView builds the view; until then the safe call drops updates.
     */
    private var textView: TextView? = null

    private val mPlaybackListener = Dispatcher.EventListener { event ->
        if (!isShowing) show()
        val item = VideoItem.get(dataSource())
        // For event code 3012 the position is read from the event cast to InfoProgressUpdate. For
        // any other code it is the player's current position, or 0 without a player.
        val position = if (event.code() == 3012) {
            event.cast(InfoProgressUpdate::class.java).currentPosition
        } else {
            player()?.currentPosition ?: 0L
        }
        // A missing item prints null for both fields, e.g. "series null ep null event 3012
        // 1500ms".
        textView?.text = "series ${item?.series_id} ep ${item?.series_no} event ${event.code()} ${position}ms"
    }

    override fun tag(): String = "log"

    override fun createView(parent: ViewGroup): View {
        return TextView(parent.context).apply {
            setTextColor(Color.GREEN)
            textSize = 10f
            // Wrap-content text pinned to the top start corner of a FrameLayout parent.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START
            )
            textView = this
        }
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }
}
