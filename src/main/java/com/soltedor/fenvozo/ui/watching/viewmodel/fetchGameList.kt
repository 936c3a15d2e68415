/*
 * Fetches one page of the game interaction list through RetrofitClient and returns the unprocessed
 * response for the result handlers.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.GameListEntity

import kotlin.collections.mapOf

/**
 * 获取游戏互动列表数据
 */
suspend fun fetchGameList(
    pageNo: Int, pageSize: Int
): ResponseResult<GameListEntity> {
    // Paging values are sent as strings, e.g. pageNo 2 and pageSize 20 become "2" and "20".
    val params = mapOf(
        "page_no" to pageNo.toString(), "page_size" to pageSize.toString()
    )
    return RetrofitClient.service.getGameList(params)
}
