/*
 * Asks the legacy service to unlock one video section, sending its id as the only field.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.EmptyEntity

@Suppress("unused")
suspend fun unlockVideo(sectionId: Int): ResponseResult<EmptyEntity> {
    val map = mapOf(
        "section_id" to sectionId.toString(),
    )
    // A sectionId of 12 is sent as section_id "12".
    return RetrofitClient.legacyService.unlockVideo(map.toMutableMap())
}
