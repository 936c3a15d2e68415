/*
 * Sends a publish request with the id turned into a string in a one-entry map; type 0 goes to the
 * product endpoint and any other type goes to the collection endpoint.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun publishCall(id: Int, type: Int): ResponseResult<EmptyEntity> {
    val map = mapOf("id" to "$id")
    return when (type) {
        0 -> UgcRetrofitClient.service.publishProduct(map)
        else -> UgcRetrofitClient.service.publishCollection(map)
    }
}
