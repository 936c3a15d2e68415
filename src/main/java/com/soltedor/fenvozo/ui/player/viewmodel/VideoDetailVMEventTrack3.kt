package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.EmptyEntity

/** Request that reports a tracking event. */
internal fun eventTrackRequest(
        eventId: String,
        eventKey: String,
        timestamp: String
    ): suspend () -> ResponseResult<EmptyEntity> = {
        val params = mapOf("event_id" to eventId, "event_key" to eventKey, "timestamp" to timestamp)
        RetrofitClient.legacyService.eventTrack(params.toMutableMap())
    }
