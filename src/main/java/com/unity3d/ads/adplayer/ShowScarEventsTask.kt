package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.scar.GmaEventData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.SharedFlow

/**
 * Waits for the listener and the SCAR show event, then sends GMA events to the WebView ad player.
 */
internal class ShowScarEventsTask (
    private val listenerStarted: CompletableDeferred<Unit>,
    private val player: AndroidFullscreenWebViewAdPlayer,
    private val scarEvents: SharedFlow<GmaEventData>,
    private val showOptions: ShowOptions
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits for the display message listener, so the DisplayReady message emitted below has a
        // receiver.
        listenerStarted.await()

        // Suspends until the first Show event; earlier events are discarded and first() then
        // cancels this collection.
        player.onScarEvent
            .onStart(DisplayReadyEmitter(player, showOptions))
            .first(ShowEventFilter())

        // Because scarEvents is a SharedFlow this never completes, so the task runs until its
        // scope is cancelled.
        GmaEventFlow(scarEvents).collect(GmaEventForwarder(player.webViewAdPlayer))
    }
}
