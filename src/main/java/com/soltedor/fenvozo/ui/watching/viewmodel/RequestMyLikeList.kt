/*
 * Fetches one page of the liked list through the shared Retrofit service.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.CollectListEntity

suspend fun requestMyLikeList(pageNo: Int, pageSize: Int): ResponseResult<CollectListEntity> {
    // Both values are sent as strings, so page 2 of size 20 becomes page_no "2" and page_size
    // "20".
    val map = mapOf(
        "page_no" to pageNo.toString(),
        "page_size" to pageSize.toString()
    )
    return RetrofitClient.service.getWorkLikeList(map)
}
