/*
 * Builds the paged collect-list request. pageNo and pageSize go as strings, e.g. page 2 of size 20
 * sends "2" and "20".
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.CollectListEntity

/**
 * collectList try 内的分页收藏列表请求。
 */
internal suspend fun WatchingVM.collectListCatchingBlock(
    pageNo: Int,
    pageSize: Int
): ResponseResult<CollectListEntity> {
    val map = mapOf(
        "page_no" to pageNo.toString(),
        "page_size" to pageSize.toString()
    )
    return RetrofitClient.service.getCollectList(map)
}
