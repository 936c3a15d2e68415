package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.OfferwallShowEvent

/**
 * Filter that returns true only for OfferwallShowEvent.Show events.
 */
internal class OfferwallShowEventFilter : suspend (OfferwallShowEvent) -> Boolean {
    /**
     * Compares by equality with the Show object, so every other offerwall event is rejected.
     */
    override suspend fun invoke(event: OfferwallShowEvent): Boolean = event == OfferwallShowEvent.Show
}
