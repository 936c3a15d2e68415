package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.scar.GmaEventData
import com.unity3d.scar.adapter.common.GMAEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the GMA event of each GmaEventData, skipping those without one.
 */
class GmaEventCollector(
    private val collector: FlowCollector<GMAEvent>
) : FlowCollector<GmaEventData> {
    /**
     * Events whose gmaEvent is null are dropped silently rather than forwarded as null.
     */
    override suspend fun emit(value: GmaEventData) {
        // Suspends until the downstream collector has taken the event, so backpressure reaches the
        // source.
        value.gmaEvent?.let {
            collector.emit(it)
        }
    }
}
