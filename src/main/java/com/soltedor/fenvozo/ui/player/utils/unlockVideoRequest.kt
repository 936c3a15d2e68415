package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.UnlockVideoEntity

/**
 * 根据video_type走不同的接口服务：UGC视频走UGC接口，其他走原接口
 */
suspend fun unlockVideoRequest(videoType: Int, map: Map<String, Any>): ResponseResult<UnlockVideoEntity> {
    // UGC video types use the UGC service; every other type uses the main service with the same
    // map.
    return if (UgcHelper.isUgcVideo(videoType)) {
        UgcRetrofitClient.service.unlockVideo(map)
    } else {
        RetrofitClient.service.unlockVideo(map)
    }
}
