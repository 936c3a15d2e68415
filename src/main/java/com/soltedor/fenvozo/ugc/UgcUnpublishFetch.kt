/*
 * Sends an unpublish request, passing the id as a string body field.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

suspend fun ugcUnpublishFetch(id: Int, type: Int): ResponseResult<EmptyEntity> {
    val body = mapOf("id" to id.toString())
    // Only 0 selects products; any other type unpublishes a collection.
    return if (type == 0) {
        UgcRetrofitClient.service.unpublishProduct(body)
    } else {
        UgcRetrofitClient.service.unpublishCollection(body)
    }
}
