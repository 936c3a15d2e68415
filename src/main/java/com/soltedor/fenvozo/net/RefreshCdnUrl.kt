/*
 * Sends the expired play URL under the key "url" to the refresh endpoint and returns the response
 * unchanged.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RefreshCDNUrlEntity

/**
 * 更新CDN地址
 */
suspend fun refreshCdnPlayUrlFetch(expiredUrl: String): ResponseResult<RefreshCDNUrlEntity> {
    val params = mapOf(
        "url" to expiredUrl
    )
    return RetrofitClient.service.refreshUrl(params)
}
