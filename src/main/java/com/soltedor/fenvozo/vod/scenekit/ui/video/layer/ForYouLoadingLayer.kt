/*
 * Shows and hides a looping Lottie loading animation over the video, driven by events from the
 * bound playback controller. The listener added on bind maps each event code to showLoading or
 * dismiss. For codes 3007 and 3008 it also reports to PlayerOptionUtils.recordBufferException, and
 * for 20001 it resets that count. showLoading only shows the indicator when the VideoItem passes
 * PlayerDataExt.isPlayAble or when there is no VideoItem. show and dismiss are overridden so the
 * animation starts and stops along with the base layer's show and hide.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.VevodForYouLoadingLayerBinding
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.AnimateLayer
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.event.InfoBufferingStart
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher

class ForYouLoadingLayer : AnimateLayer() {

    /**
     * Null until createView runs, and until then the Lottie calls receive a null view.
     */
    private var binding: VevodForYouLoadingLayerBinding? = null

    // Shows the loading indicator while the player prepares or buffers, hides it otherwise
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            // These codes show the indicator only when the player is both playing and buffering;
            // any other state hides it.
            2004,
            3004,
            3006 -> {
                val player = event.owner(Player::class.java)
                if (player.isPlaying && player.isBuffering) {
                    showLoading()
                } else {
                    dismiss()
                }
            }

            // Same check as above, plus the indicator also shows while the player is preparing.
            1001 -> {
                val player = event.owner(Player::class.java)
                if (player.isPlaying && player.isBuffering) {
                    showLoading()
                } else if (player.isPreparing) {
                    showLoading()
                } else {
                    dismiss()
                }
            }

            // Shows without checking player state, though showLoading still applies its
            // playability check.
            1002,
            1003 -> {
                showLoading()
            }

            1004,
            1005,
            1006 -> {
                dismiss()
            }

            2008,
            2009 -> {
                dismiss()
            }

            // The event is read as InfoBufferingStart; the indicator shows and the record is made
            // only if the player is playing, otherwise the indicator keeps its current state.
            3007 -> {
                val event0 = event.cast(InfoBufferingStart::class.java)
                val bufferId = event0.bufferId
                if (event.owner(Player::class.java).isPlaying) {
                    showLoading()
                    PlayerOptionUtils.ins.recordBufferException(true, false)
                }
            }

            // Hides the indicator and records with the first flag false, pairing with the true
            // record made under 3007.
            3008 -> {
                dismiss()
                PlayerOptionUtils.ins.recordBufferException(false, false)
            }

            10003 -> {
                dismiss()
            }

            // Only resets the counter; the indicator's visibility is left as is.
            20001 -> {
                PlayerOptionUtils.ins.resetBufferExceptionNum()
            }
        }
    }

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vevod_for_you_loading_layer, parent, false)
        binding = VevodForYouLoadingLayerBinding.bind(view)
        return view
    }

    override fun dismiss() {
        super.dismiss()
        LottieHelper.stop(binding?.loadingView)
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    /**
     * The listener is removed before dismiss, so no later event from this controller can show the
     * indicator again.
     */
    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
        dismiss()
    }

    /**
     * Starts the looping animation each time the base layer is shown.
     */
    override fun show() {
        super.show()
        LottieHelper.play(context(), binding?.loadingView, "lottie/video_loading.json", loop = true)
    }

    /**
     * With no VideoItem the indicator is shown anyway; an item that fails isPlayAble hides it
     * instead.
     */
    fun showLoading() {
        val video = VideoItem.get(dataSource())
        if (video == null) {
            show()
            return
        }
        if (PlayerDataExt.isPlayAble(video)) {
            show()
        } else {
            dismiss()
        }
    }


    override fun tag(): String = "for_you_loading"

}
