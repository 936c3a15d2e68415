/*
 * Passes each player event of a row to the adapter's shared player listener, replacing the
 * reported position with the holder's bindingAdapterPosition at the moment of the event. No method
 * uses the player's own position argument. If no adapter listener is set, events are dropped.
 * PlayerReBindListener adds nothing, so it reports in exactly the same way.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.explore

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.soltedor.fenvozo.ui.player.aliyun.listener.PlayerListener

/**
 * Set on the player a row shows. The player reports -1 as its position; this puts the row's
 * current adapter position in its place and passes each event on to the adapter's player
 * listener.
 */
open class PlayerStateListener(private val holder: ExploreItemViewHolder) : PlayerListener {

    /**
     * Read on every event, so it follows the row when it moves; it is NO_POSITION while the holder
     * has no adapter position.
     */
    private val position: Int
        get() = holder.bindingAdapterPosition

    /**
     * this.position is the holder's position; the parameter is the player's and goes unused.
     */
    override fun onRenderingStart(position: Int, renderCost: Long) {
        ExploreListAdapter.mPlayerListener?.onRenderingStart(this.position, renderCost)
    }

    override fun onPrepared(position: Int) {
        ExploreListAdapter.mPlayerListener?.onPrepared(this.position)
    }

    override fun onError(position: Int, error: ErrorInfo?) {
        ExploreListAdapter.mPlayerListener?.onError(this.position, error)
    }

    override fun onInfo(position: Int, info: InfoBean?) {
        ExploreListAdapter.mPlayerListener?.onInfo(this.position, info)
    }

    override fun onCompletion(position: Int) {
        ExploreListAdapter.mPlayerListener?.onCompletion(this.position)
    }

    override fun onSubtitleHide(position: Int, trackIndex: Int, subtitleID: Long) {
        ExploreListAdapter.mPlayerListener?.onSubtitleHide(this.position, trackIndex, subtitleID)
    }

    override fun onSubtitleShow(position: Int, trackIndex: Int, subtitleID: Long, data: String?) {
        ExploreListAdapter.mPlayerListener?.onSubtitleShow(this.position, trackIndex, subtitleID, data)
    }

    override fun onSubtitleExtAdded(position: Int, trackIndex: Int, url: String?) {
        ExploreListAdapter.mPlayerListener?.onSubtitleExtAdded(this.position, trackIndex, url)
    }

    override fun onPlayStateChanged(position: Int, isPlaying: Boolean) {
        ExploreListAdapter.mPlayerListener?.onPlayStateChanged(this.position, isPlaying)
    }
}

/**
 * Set again when a row takes back a player another page used meanwhile (after a resume); it
 * reports the same events with the row's position.
 */
class PlayerReBindListener(holder: ExploreItemViewHolder) : PlayerStateListener(holder)
