/*
 * Drives a play-page row's seek bar, portrait for type 0 and landscape for any other value. A
 * touch fills the current and total labels, resets the seeking state and shows only the seek info.
 * User moves then update the current label. Release hides the seeking info, restores the elements
 * and reports first that tracking stopped, then the new position.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage

import android.widget.SeekBar
import com.soltedor.fenvozo.util.formatTime

/**
 * Seek bar listener of a play-page row; type 0 is the portrait bar, 1 the landscape one. While
 * the user drags, the row shows only the seeking info with the time under the finger; on release
 * the controls come back and the new position goes to the adapter's seek bar listener.
 */
class ClickListener(private val type: Int, private val holder: PlayPageItemViewHolder) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code, such as playback updates, leaves the labels alone.
        if (!fromUser) {
            return
        }
        // The bars run in milliseconds; the labels show seconds.
        if (type == 0) {
            // Example: progress 65,400 gives 65 seconds; the integer division drops the remainder.
            holder.getTvDurationPor().text = formatTime(progress / 1000)
        } else {
            holder.getTvDurationLan().text = formatTime(progress / 1000)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (type == 0) {
            holder.getTvDurationPor().text = formatTime(seekBar.progress / 1000)
            holder.getTvTotalDurationPor().text = formatTime(seekBar.max / 1000)
            holder.resetProSeekingParams()
            holder.showProSeekInfoOnly()
        } else {
            holder.getTvDurationLan().text = formatTime(seekBar.progress / 1000)
            holder.getTvTotalDurationLan().text = formatTime(seekBar.max / 1000)
            holder.resetLanSeekingParams()
            holder.showLanSeekInfoOnly()
        }
        PlayPageListAdapter.mSeekBarListener?.onIsTracking(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (type == 0) {
            holder.hideAndResetProSeekingInfo()
            holder.hidePorElementAfterSeek()
        } else {
            holder.hideAndResetLanSeekingInfo()
            holder.hideLanElementAfterSeek()
        }
        // Tracking off is sent before the seek, so the listener knows the drag has ended when the
        // seek arrives.
        PlayPageListAdapter.mSeekBarListener?.onIsTracking(false)
        // Progress is passed on in milliseconds, with the row's current adapter position.
        PlayPageListAdapter.mSeekBarListener?.onSeek(holder.bindingAdapterPosition, seekBar.progress.toLong())
    }
}
