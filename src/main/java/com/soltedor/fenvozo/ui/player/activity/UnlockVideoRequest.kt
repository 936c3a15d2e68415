package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.UnlockVideoEntity

internal suspend fun unlockVideoRequest(
    videoType: Int,
    map: MutableMap<String, String>
): ResponseResult<UnlockVideoEntity> {
    // UGC videos unlock through a separate client; the same map is sent to either service.
    return if (UgcHelper.isUgcVideo(videoType)) {
        UgcRetrofitClient.service.unlockVideo(map)
    } else {
        RetrofitClient.service.unlockVideo(map)
    }
}
