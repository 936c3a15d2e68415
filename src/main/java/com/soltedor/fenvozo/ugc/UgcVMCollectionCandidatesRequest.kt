/*
 * Fetches one page of collection candidates from the UGC service and returns the raw response for
 * a result handler to interpret.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.ProductListEntity

internal suspend fun collectionCandidatesRequest(pageNo: Int, id: Int, keyword: String): ResponseResult<ProductListEntity> {
    // Numbers are sent as strings, and with_stats is always 1.
    val map = mapOf(
        "page" to pageNo.toString(),
        "id" to id.toString(),
        "keyword" to keyword,
        "with_stats" to "1"
    )
    return UgcRetrofitClient.service.collectionCandidates(map)
}
