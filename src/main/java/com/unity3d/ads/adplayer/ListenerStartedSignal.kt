package com.unity3d.ads.adplayer

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completes listenerStarted once collection of the display messages has started.
 */
internal class ListenerStartedSignal(
    private val listenerStarted: CompletableDeferred<Unit>
) : suspend FlowCollector<DisplayMessage>.() -> Unit {
    /**
     * Used as an onStart action, so this runs before the first message is collected; it never
     * emits into the collector.
     */
    override suspend fun invoke(collector: FlowCollector<DisplayMessage>) {
        // Completing twice is harmless: later calls return false and leave the deferred unchanged.
        listenerStarted.complete(Unit)
    }
}
