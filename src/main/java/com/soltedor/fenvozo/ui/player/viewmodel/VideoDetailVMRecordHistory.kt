/*
 * Sends a section id to the legacy service's recordHistory call and returns its ResponseResult for
 * callers to check.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.EmptyEntity

suspend fun recordHistoryRequest(sectionId: Int): ResponseResult<EmptyEntity> {
    // The Int goes out as its decimal string under section_id, so 7 becomes "7".
    val options: Map<String, String> = mapOf(
        "section_id" to sectionId.toString()
    )
    return RetrofitClient.legacyService.recordHistory(options.toMutableMap())
}
