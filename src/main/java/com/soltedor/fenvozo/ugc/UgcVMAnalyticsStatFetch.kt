/*
 * Builds the query map for the analytics-stat request from the date range and ids, then calls the
 * shared UGC Retrofit service.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.AuthorAnalyticsStatEntity

/** UGC 作者中心 · 数据统计接口。 */
internal suspend fun ugcVMAnalyticsStatFetch(
    startDate: String,
    endDate: String,
    itemId: Int,
    collectionId: Int
): ResponseResult<AuthorAnalyticsStatEntity> {
    val params = LinkedHashMap<String, String>()
    params["start_date"] = startDate
    params["end_date"] = endDate
    // Ids become decimal text, so itemId 42 is sent as "42"; the dates pass through unchanged.
    params["item_id"] = itemId.toString()
    params["collection_id"] = collectionId.toString()
    return UgcRetrofitClient.service.analyticsStat(params)
}
