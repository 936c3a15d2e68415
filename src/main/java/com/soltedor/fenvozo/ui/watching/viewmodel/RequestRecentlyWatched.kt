/*
 * Fetches one page of watch history through the shared Retrofit service, sending the paging values
 * as string entries in a map.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HistoryListEntity

suspend fun requestRecentlyWatched(pageNo: Int, pageSize: Int): ResponseResult<HistoryListEntity> {
    val map = mapOf(
        "page_no" to pageNo.toString(),
        "page_size" to pageSize.toString()
    )
    return RetrofitClient.service.getHistoryList(map)
}
