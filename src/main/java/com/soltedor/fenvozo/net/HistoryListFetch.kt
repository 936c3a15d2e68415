/*
 * Requests the first history page of ten items through the shared Retrofit service.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.HistoryListEntity

suspend fun fetchHistoryList(): ResponseResult<HistoryListEntity> {
    // Both paging values are sent as strings.
    val paramMap = mapOf(
        "page_no" to "1",
        "page_size" to "10"
    )
    return RetrofitClient.service.getHistoryList(paramMap)
}
