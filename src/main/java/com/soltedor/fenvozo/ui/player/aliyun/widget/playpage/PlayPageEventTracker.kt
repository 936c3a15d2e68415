/*
 * Turns a prompt's tap actions into page-listener events: track fills in the fixed eventId and
 * passes through onEventTrack, which does nothing when no listener was given.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget.playpage

import com.soltedor.fenvozo.ui.player.aliyun.listener.playpage.OnEventTrackListener
import com.soltedor.fenvozo.ui.player.aliyun.listener.playpage.OnPageListener

/**
 * Reports the taps on one of the play page's prompts (e.g. the turn-on-notifications prompt) as
 * events: track(action) sends the prompt's eventId with the action as key to the page listener.
 */
class PlayPageEventTracker(
    private val eventId: String,
    private val onPageListener: OnPageListener?
) : OnEventTrackListener {

    fun track(action: String) {
        onEventTrack(eventId, action)
    }

    /**
     * The eventId argument, not the constructor's, is what gets forwarded, so direct callers of
     * this method report the id they pass.
     */
    override fun onEventTrack(eventId: String, eventKey: String) {
        onPageListener?.onPushTurnOnTrackEvent(eventId, eventKey)
    }
}
