package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.ScarEvent

/**
 * Filter that returns true only for ScarEvent.Show events.
 */
internal class ShowEventFilter : suspend (ScarEvent) -> Boolean {
    /**
     * Equality against the Show object, so every other event leaves first() still waiting.
     */
    override suspend fun invoke(event: ScarEvent): Boolean = event == ScarEvent.Show
}
