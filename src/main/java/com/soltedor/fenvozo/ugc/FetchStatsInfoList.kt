/*
 * Loads one page of a relation list, picking the service endpoint by type.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.StatsInfoListEntity

import kotlin.collections.mapOf

internal suspend fun fetchStatsInfoList(pageNo: Int, type: Int): ResponseResult<StatsInfoListEntity> {
    // The page size is fixed at 20, so callers can move through results only with pageNo, and each
    // call requests at most that many rows.
    val params = mapOf(
        "page_no" to pageNo.toString(),
        "page_size" to "20",
    )
    // type 0 loads the fans list, any other value the follow list
    return if (type == 0) {
        UgcRetrofitClient.service.fansList(params)
    } else {
        UgcRetrofitClient.service.followList(params)
    }
}
