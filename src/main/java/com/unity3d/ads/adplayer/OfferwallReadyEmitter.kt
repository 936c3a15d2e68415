/*
 * When invoked on a collector of offerwall show events, posts a DisplayReady message with the
 * player's opportunity id and Unity show options to the shared displayMessages flow.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.OfferwallShowEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits display ready callback for offerwall.
 */
internal class OfferwallReadyEmitter(
    private val player: AndroidFullscreenWebViewAdPlayer,
    private val showOptions: ShowOptions
) : suspend FlowCollector<OfferwallShowEvent>.() -> Unit {
    /**
     * Nothing is sent to collector, and showOptions must be AndroidShowOptions or the cast throws
     * ClassCastException.
     */
    override suspend fun invoke(collector: FlowCollector<OfferwallShowEvent>) {
        AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
            DisplayMessage.DisplayReady(
                player.opportunityId,
                (showOptions as AndroidShowOptions).unityAdsShowOptions
            )
        )
    }
}
