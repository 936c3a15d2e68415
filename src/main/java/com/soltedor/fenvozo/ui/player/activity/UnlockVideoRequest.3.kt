package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.UnlockVideoEntity

class UnlockVideoRequest(private val videoType: Int, private val map: Map<String, Any>) {
    suspend fun request(): ResponseResult<UnlockVideoEntity> {
        // The UGC check on videoType picks the backend; both services receive the same parameter
        // map.
        return if (UgcHelper.isUgcVideo(videoType)) {
            UgcRetrofitClient.service.unlockVideo(map)
        } else {
            RetrofitClient.service.unlockVideo(map)
        }
    }
}
