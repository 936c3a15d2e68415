/*
 * Requests a creator's personal info by sending the id in a single-entry map.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcPersonalInfoEntity

suspend fun UgcVM.creatorPersonalInfoRequest(creatorId: Int): ResponseResult<UgcPersonalInfoEntity?> {
    // The id is sent as text, so for example 42 becomes "42" under the creator_id key.
    val map = mapOf("creator_id" to creatorId.toString())
    return UgcRetrofitClient.service.creatorPersonalInfo(map)
}
