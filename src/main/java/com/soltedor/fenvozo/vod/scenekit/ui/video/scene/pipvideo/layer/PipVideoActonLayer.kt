/*
 * A layer with no view that turns playback events into local broadcasts. Once bound to a
 * controller it hears state events and sends the value under ACTION_PIP_PLAYER_STATE, with the
 * number in ACTION_PIP_PLAYER_STATE_EXTRA. LocalBroadcastManager delivers it only to receivers
 * registered with it in the same process.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.layer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.bytedance.playerkit.player.PlayerEvent
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher

/**
 * Tells the play page whether the floating player plays (1) or stands (0), so its watch task
 * counts along.
 */
class PipVideoActonLayer : BaseLayer() {

    /**
     * Other events, such as PREPARED, send nothing, so a receiver keeps the last state it heard.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            PlayerEvent.State.STARTED -> sendState(1)
            PlayerEvent.State.PAUSED,
            PlayerEvent.State.COMPLETED,
            PlayerEvent.State.RELEASED -> sendState(0)
        }
    }

    override fun tag(): String = "pip_video_action"

    /**
     * Returns no view; the layer exists only for its listener.
     */
    override fun createView(parent: ViewGroup): View? = null

    private fun sendState(state: Int) {
        // When context() is null the state is dropped, not queued.
        val context = context() ?: return
        val intent = Intent(ACTION_PIP_PLAYER_STATE)
        intent.putExtra(ACTION_PIP_PLAYER_STATE_EXTRA, state)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Added per controller and removed on unbind, so the layer reports only the controller it is
     * bound to.
     */
    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }

    companion object {
        const val ACTION_PIP_PLAYER_STATE =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.layer.PipVideoActonLayer/pip_player_state"
        const val ACTION_PIP_PLAYER_STATE_EXTRA = "pip_player_state_extra"
    }
}
