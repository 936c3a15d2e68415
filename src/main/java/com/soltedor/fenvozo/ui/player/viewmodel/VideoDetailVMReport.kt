/*
 * Builds a form of a link visit with string values, sends it to the legacy service and returns the
 * wrapped result.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.EmptyEntity

@Suppress("unused")
suspend fun report(linkId: Int, visitId: Int, isNewInstall: Int): ResponseResult<EmptyEntity> {
    val map = mapOf(
        "link_id" to linkId.toString(),
        "visit_id" to visitId.toString(),
        "is_new_install" to isNewInstall.toString()
    )
    // Each Int becomes its decimal string, so an isNewInstall of 1 is sent as "1"; the map is
    // copied into a mutable one for the call.
    return RetrofitClient.legacyService.report(map.toMutableMap())
}
