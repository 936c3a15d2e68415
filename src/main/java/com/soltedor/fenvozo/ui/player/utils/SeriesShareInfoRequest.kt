package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShareResultEntity

/**
 * Performs the request on the caller's dispatcher; this function does not switch threads itself.
 */
suspend fun seriesShareInfoRequest(map: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ShareResultEntity> {
    return RetrofitClient.service.getSeriesShareInfo(map)
}
