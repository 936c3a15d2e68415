/*
 * Requests one page of the collection list, sending both integers as decimal strings.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CollectionListEntity

import kotlin.collections.mapOf

internal suspend fun fetchCollectionList(pageNo: Int, withStats: Int): ResponseResult<CollectionListEntity> {
    // For example, pageNo 2 and withStats 1 become page_no "2" and with_stats "1".
    val params = mapOf(
        "page_no" to pageNo.toString(),
        "with_stats" to withStats.toString(),
    )
    return UgcRetrofitClient.service.collections(params)
}
