/*
 * Shows the current and total time as an animated layer while the user drags to seek. TouchLayer
 * pushes positions through setCurrentPosition, which always stores the value but writes the text
 * views only while the layer is showing, using the views bound in createView. show() then repaints
 * from the stored value, falling back to the player's own position when none is stored.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.AnimateLayer
import com.soltedor.fenvozo.vod.scenekit.utils.TimeUtils

class TrackingProgressDialogLayer : AnimateLayer() {

    private var mCurrentPosition: Long = 0
    private var tvCurDuration: TextView? = null
    private var tvTotalDuration: TextView? = null
    override fun tag(): String {
        return "tracking_progress_dialog"
    }

    private fun syncPosition() {
        val player = player()
        if (player?.isInPlaybackState() == true) {
            // Zero counts as no position yet, so the player's current position is used instead.
            if (mCurrentPosition == 0L) {
                mCurrentPosition = player.getCurrentPosition()
            }
            setCurrentPosition(mCurrentPosition, player.getDuration())
        }
    }

    fun setCurrentPosition(currentPosition: Long, duration: Long) {
        mCurrentPosition = currentPosition
        if (!isShowing()) return
        tvCurDuration?.text = TimeUtils.time2String(currentPosition)
        tvTotalDuration?.text = context()?.getString(
            R.string.seek_total_time, TimeUtils.time2String(duration)
        )
    }

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_vod_tracking_progress_dialog_layer, parent, false)
        tvCurDuration = view.findViewById(R.id.tvCurDuration)
        tvTotalDuration = view.findViewById(R.id.tvTotalDuration)
        return view
    }

    override fun show() {
        super.show()
        syncPosition()
    }
}
