package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.scar.GmaEventData
import com.unity3d.scar.adapter.common.GMAEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of GmaEventData to its non-null GMA events.
 */
class GmaEventFlow(
    private val source: Flow<GmaEventData>
) : Flow<GMAEvent> {

    /**
     * Cold wrapper: each collect starts a fresh collection of source, with no buffering of its
     * own.
     */
    override suspend fun collect(collector: FlowCollector<GMAEvent>) {
        source.collect(GmaEventCollector(collector))
    }
}
