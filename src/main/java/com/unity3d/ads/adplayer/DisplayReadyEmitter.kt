/*
 * Posts a DisplayReady message for the player's opportunity when SCAR event collection starts, so
 * the message goes out before the Show event is awaited.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.ScarEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits display ready callback when client SCAR event collection starts.
 */
internal class DisplayReadyEmitter(
    private val player: AndroidFullscreenWebViewAdPlayer,
    private val showOptions: ShowOptions
) : suspend FlowCollector<ScarEvent>.() -> Unit {
    /**
     * Nothing is sent to collector, and showOptions must be AndroidShowOptions or the cast throws
     * ClassCastException.
     */
    override suspend fun invoke(collector: FlowCollector<ScarEvent>) {
        AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
            DisplayMessage.DisplayReady(
                player.opportunityId, 
                (showOptions as AndroidShowOptions).unityAdsShowOptions
            )
        )
    }
}
