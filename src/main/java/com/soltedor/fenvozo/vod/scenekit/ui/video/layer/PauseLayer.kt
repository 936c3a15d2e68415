/*
 * Shows the play icon when the player reports a pause, and hides it on start, completion or
 * release. This runs through a playback listener added on bind and removed on unbind. Tapping the
 * icon resumes a player that is in a playback state, and otherwise asks startPlayback to begin.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.VevodPauseLayerBinding
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.bytedance.playerkit.player.PlayerEvent
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher

/**
 * The play sign over a paused video; it goes when the video plays again or is let go.
 */
class PauseLayer : BaseLayer() {

    private var binding: VevodPauseLayerBinding? = null

    /**
     * Event codes other than these leave the layer as it is.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            PlayerEvent.State.PAUSED -> show()
            PlayerEvent.State.STARTED,
            PlayerEvent.State.COMPLETED,
            PlayerEvent.Action.RELEASE -> dismiss()
        }
    }

    override fun tag(): String = "pause"

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vevod_pause_layer, parent, false)
        binding = VevodPauseLayerBinding.bind(view).apply {
            // The icon and its centered scaling are set in code, on top of whatever the layout
            // defines.
            ivPlayState.setImageResource(R.mipmap.ic_play_icon)
            ivPlayState.scaleType = android.widget.ImageView.ScaleType.CENTER
            // A tap on the sign plays on.
            ivPlayState.setOnClickListener {
                val player = player()
                // A player in a playback state is just resumed; with no player, or one outside
                // that state, startPlayback begins playback.
                if (player != null && player.isInPlaybackState) player.start() else startPlayback()
            }
        }
        return view
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
        // The layer is dismissed on unbind, so no pause icon is left over from the previous
        // controller.
        dismiss()
    }
}
