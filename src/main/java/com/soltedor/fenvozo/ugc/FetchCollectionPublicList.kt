/*
 * Requests one page of another user's public collections, identified by uid.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CollectionListEntity

import kotlin.collections.mapOf

internal suspend fun fetchCollectionPublicList(uid: Int, pageNo: Int): ResponseResult<CollectionListEntity> {
    // Only uid and pageNo vary per call; type and with_stats are sent as fixed values on every
    // request.
    val params = mapOf(
        "uid" to uid.toString(),
        "page_no" to pageNo.toString(),
        "type" to "5",
        "with_stats" to "1",
    )
    return UgcRetrofitClient.service.collectionsPublic(params)
}
