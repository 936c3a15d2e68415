/*
 * Fetches the followed-author list through UgcRetrofitClient and returns the unprocessed response;
 * the result handlers decide whether it succeeded.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.StatsInfoListEntity

import kotlin.collections.mapOf

/**
 * 获取关注作者列表数据
 */
suspend fun fetchFollowAuthorList(): ResponseResult<StatsInfoListEntity> {
    // Paging is fixed at page 1 with 20 items, both sent as strings.
    val params = mapOf("page_no" to "1", "page_size" to "20")
    return UgcRetrofitClient.service.followList(params)
}
