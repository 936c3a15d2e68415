/*
 * Packs a series id and two type codes as strings into a map, then returns the share-info response
 * from the shared Retrofit service.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShareResultEntity

/**
 * 获取短剧分享信息
 */
suspend fun fetchSeriesShareInfo(
    seriesId:Int,
    objType:Int,
    subType:Int
): ResponseResult<ShareResultEntity> {
    val params = hashMapOf(
        "series_id" to seriesId.toString(),
        "obj_type" to objType.toString(),
        "sub_type" to subType.toString()
    )
    return RetrofitClient.service.getSeriesShareInfo(params)
}
