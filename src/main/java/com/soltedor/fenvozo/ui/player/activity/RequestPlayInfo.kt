package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.PlayInfo
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * The video type picks the backend, UGC videos use UgcRetrofitClient and others use RetrofitClient, with
 * the same params.
 */
suspend fun BaseUgcPlayPageActivity<*, *>.requestPlayInfo(videoType: Int, params: MutableMap<String, Any>): ResponseResult<PlayInfo> {
    return if (videoType.isUgcVideo()) {
        UgcRetrofitClient.service.getPlayInfo(params)
    } else {
        RetrofitClient.service.getPlayInfo(params)
    }
}
