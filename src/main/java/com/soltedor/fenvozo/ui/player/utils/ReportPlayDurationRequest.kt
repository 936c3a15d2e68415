/*
 * Sends params to the play-duration report service and returns its response, leaving exceptions
 * and dispatcher choice to the caller.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

suspend fun reportPlayDurationRequest(params: MutableMap<String, String>): ResponseResult<EmptyEntity> {
    val service = RetrofitClient.service
    return service.reportPlayDuration(params)
}
