package com.unity3d.ads.adplayer

import com.unity3d.scar.adapter.common.GMAEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards GMA events from a flow to the WebView ad player.
 */
internal class GmaEventForwarder(
    private val player: WebViewAdPlayer
) : FlowCollector<GMAEvent> {
    /**
     * Each event is handed to the player in collection order; a thrown error stops the whole
     * collection.
     */
    override suspend fun emit(value: GMAEvent) {
        player.sendGmaEvent(value)
    }
}
