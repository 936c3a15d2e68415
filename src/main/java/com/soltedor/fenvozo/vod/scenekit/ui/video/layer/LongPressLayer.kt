/*
 * Overlay that plays the current video at double speed for as long as a long press lasts, with a
 * "2.0x" label, an animation and a vibration. longPressToSpeed drives it: a press that starts
 * while the layer is hidden calls show, which starts a paused player and sets speed 2 through the
 * video view's controller, and every other call dismisses. dismiss restores the speed from
 * PlayerOptionUtils and stops the animation. While the layer is bound to a playback controller, a
 * listener also dismisses it on some playback events.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewLongPressActionBinding
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.AnimateLayer
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher

class LongPressLayer : AnimateLayer() {
    private var mBinding: ViewLongPressActionBinding? = null
    private var content = ""

    /**
     * Codes 1003, 3004 and 10002 dismiss the overlay and so restore the saved speed; all other
     * events are ignored.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            1003, 3004, 10002 -> dismiss()
        }
    }

    override fun createView(parent: ViewGroup): View? {
        mBinding = ViewLongPressActionBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_long_press_action, parent, false)
        )
        return mBinding?.root
    }

    override fun dismiss() {
        val player = player()
        // Dismissal happens whenever a player is bound, whether it is playing, paused or completed.
        if (player != null) {
            super.dismiss()
            mBinding?.apply {
                // The speed goes back to the saved current play speed, not a fixed 1.0, so a
                // stored speed of 1.5 is restored.
                player.speed = PlayerOptionUtils.ins.getCurrPlaySpeed()
                LottieHelper.stop(speedView)
            }
        }
    }

    override fun tag(): String {
        return "long_press"
    }

    fun longPressToSpeed(isLongPress: Boolean) {
        // A true value while the layer is already showing also reaches dismiss, just as false
        // does.
        if (isLongPress && !isShowing) {
            show()
            content = "2.0x"
        } else {
            dismiss()
        }
    }

    override fun onBindPlaybackController(controller: PlaybackController) {
        // The listener is added here and removed on unbind, so a controller that is no longer
        // bound cannot dismiss this layer.
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }

    override fun show() {
        // Without a player, the layer is not shown.
        val player = player() ?: return
        super.show()
        mBinding?.apply {
            // Any exception silently skips the remaining steps and leaves the layer shown with
            // only the steps already done.
            try {
                // If the video view or its controller is missing, the layer stays shown but the
                // speed is not changed.
                val vv = videoView() ?: return
                val pc = vv.controller() ?: return
                if (!player.isPlaying) {
                    player.start()
                }
                pc.setSpeed(2f)
                tvSpeed.text = "2.0x"
                PlayerHelper.ins.vibrateOnce()
                LottieHelper.play(
                    vv.context,
                    speedView,
                    "lottie/long_press_speed.json",
                    0L,
                    true,
                    false
                )
            } catch (_: Exception) {
            }
        }
    }
}
