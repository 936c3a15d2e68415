package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.PlayInfo

suspend fun fetchPlayList(
    videoType: Int,
    map: MutableMap<String, Any>
): ResponseResult<List<PlayInfo>> {
    // UGC videos use a separate client; both take the same params and response type.
    return if (UgcHelper.isUgcVideo(videoType)) UgcRetrofitClient.service.getPlayList(map) else RetrofitClient.service.getPlayList(
        map
    )
}
