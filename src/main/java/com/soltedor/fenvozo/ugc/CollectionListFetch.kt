/*
 * Fetches the first page of a user's public collections, at most five entries of type 5, and
 * returns null instead of throwing when the request fails.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CollectionListEntity

suspend fun collectionListFetch(uid: Int): ResponseResult<CollectionListEntity>? {
    return try {
        val params = mapOf(
            "uid" to uid.toString(),
            "type" to "5",
            "page" to "1",
            "page_size" to "5"
        )
        UgcRetrofitClient.service.collectionsPublic(params)
    } catch (_: Throwable) {
        null
    }
}
