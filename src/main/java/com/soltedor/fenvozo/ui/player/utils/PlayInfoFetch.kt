package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.PlayInfo
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Fetches play info from the UGC service for UGC videos, otherwise from the main service.
 */
suspend fun fetchPlayInfo(
    videoType: Int,
    params: Map<String, String>
): ResponseResult<PlayInfo> {
    // The video type alone picks the service; both services take the same params map.
    return if (videoType.isUgcVideo()) {
        UgcRetrofitClient.service.getPlayInfo(params)
    } else {
        // Every non-UGC type, including unknown values, goes to the main service.
        RetrofitClient.service.getPlayInfo(params)
    }
}
