/*
 * Builds the query for the series share-info endpoint and suspends on the Retrofit service call,
 * returning its wrapped response.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShareResultEntity

/**
 * 请求剧集分享信息
 * */
internal suspend fun requestSeriesShareInfo(seriesId: Int, objType: Int, subType: Int)
        : ResponseResult<ShareResultEntity> {
    // Each id is sent as a string under its snake_case key.
    val map = mapOf(
        "series_id" to seriesId.toString(),
        "obj_type" to objType.toString(),
        "sub_type" to subType.toString()
    )
    return RetrofitClient.service.getSeriesShareInfo(map)
}
