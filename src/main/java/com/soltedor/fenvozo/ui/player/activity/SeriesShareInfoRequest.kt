/*
 * Passes the map to getSeriesShareInfo on the shared Retrofit service and returns the response
 * unchanged, catching nothing.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShareResultEntity

/**
 * 拉取剧集分享信息的网络请求。
 */
class SeriesShareInfoRequest(private val map: Map<String, Any?>) {
    suspend operator fun invoke(): ResponseResult<ShareResultEntity> {
        return RetrofitClient.service.getSeriesShareInfo(map)
    }
}
