/*
 * Shows an error overlay on top of the video. showError stores a message and shows the layer, and
 * each show writes that message into the title text. The layer hides itself in two cases: when the
 * controller it is bound to reports PREPARED or STARTED, and when the video view gets a new data
 * source. Clicking the feedback text runs feedbackAction.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewPlayErrorBinding
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.bytedance.playerkit.player.PlayerEvent
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.utils.event.Dispatcher

/**
 * Tells that the video can't be played, with a way to the feedback page.
 */
class PlayErrorLayer : BaseLayer() {

    private var binding: ViewPlayErrorBinding? = null
    /**
     * Kept apart from the view so a message given before the view exists is still written on the
     * next show; null shows as empty text.
     */
    private var mMessage: String? = null

    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            PlayerEvent.State.PREPARED,
            PlayerEvent.State.STARTED -> dismiss()
        }
    }

    override fun tag(): String = "play_error"

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_play_error, parent, false)
        binding = ViewPlayErrorBinding.bind(view).apply {
            ivNoFound.setImageResource(R.mipmap.ic_play_icon)
            tvFeedback.setOnClickListener { feedbackAction() }
        }
        return view
    }

    fun showError(message: String?) {
        mMessage = message
        show()
    }

    override fun show() {
        super.show()
        // Runs on every show after super.show(), so the title carries the latest message; while
        // binding is still null nothing is written.
        binding?.tvNoFoundTitle?.text = mMessage ?: ""
    }

    /**
     * A new episode bound to the view drops the old episode's error.
     */
    override fun onVideoViewBindDataSource(dataSource: MediaSource?) {
        dismiss()
    }

    /**
     * The listener is added per controller and removed on unbind, so the layer only hears the
     * controller it is bound to.
     */
    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }

    companion object {
        const val ACTION_FEEDBACK_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayErrorLayer/feedback_click"
    }
}
