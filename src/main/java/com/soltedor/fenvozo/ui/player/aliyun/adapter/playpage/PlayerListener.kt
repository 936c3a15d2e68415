/*
 * Relays the events of one row's player to the play page's shared player listener, putting the
 * row's position in place of the player's. The holder is the only state, and the position is read
 * anew at each event. A row that moved after inserts therefore reports where it is now, and a row
 * that is no longer bound reports RecyclerView.NO_POSITION. An event is dropped when no adapter
 * listener is set.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.soltedor.fenvozo.ui.player.aliyun.listener.PlayerListener as PlayerEventListener

/**
 * Set on the player a play-page row shows. The player reports -1 as its position; this puts the
 * row's current adapter position in its place and passes each event on to the adapter's player
 * listener.
 */
open class PlayerListener(private val holder: PlayPageItemViewHolder) : PlayerEventListener {

    /**
     * Read on every call and never cached, so it follows the row through inserts and removals.
     */
    private val position: Int
        get() = holder.bindingAdapterPosition

    override fun onRenderingStart(position: Int, renderCost: Long) {
        // All other arguments, renderCost included, pass through unchanged.
        PlayPageListAdapter.mPlayerListener?.onRenderingStart(this.position, renderCost)
    }

    override fun onPrepared(position: Int) {
        PlayPageListAdapter.mPlayerListener?.onPrepared(this.position)
    }

    override fun onError(position: Int, error: ErrorInfo?) {
        PlayPageListAdapter.mPlayerListener?.onError(this.position, error)
    }

    override fun onInfo(position: Int, info: InfoBean?) {
        PlayPageListAdapter.mPlayerListener?.onInfo(this.position, info)
    }

    override fun onCompletion(position: Int) {
        PlayPageListAdapter.mPlayerListener?.onCompletion(this.position)
    }

    override fun onSubtitleHide(position: Int, trackIndex: Int, subtitleID: Long) {
        PlayPageListAdapter.mPlayerListener?.onSubtitleHide(this.position, trackIndex, subtitleID)
    }

    override fun onSubtitleShow(position: Int, trackIndex: Int, subtitleID: Long, data: String?) {
        PlayPageListAdapter.mPlayerListener?.onSubtitleShow(this.position, trackIndex, subtitleID, data)
    }

    override fun onSubtitleExtAdded(position: Int, trackIndex: Int, url: String?) {
        PlayPageListAdapter.mPlayerListener?.onSubtitleExtAdded(this.position, trackIndex, url)
    }

    override fun onPlayStateChanged(position: Int, isPlaying: Boolean) {
        PlayPageListAdapter.mPlayerListener?.onPlayStateChanged(this.position, isPlaying)
    }
}

/**
 * Set again when a row takes back a player another page used meanwhile; it reports the same
 * events with the row's position.
 */
class ReBindListener(holder: PlayPageItemViewHolder) : PlayerListener(holder)
