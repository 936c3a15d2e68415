/*
 * Picks the play-list endpoint by video type. UGC types go to UgcRetrofitClient's service and all
 * others go to RetrofitClient's, both with the same params and the same ResponseResult shape.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.PlayInfo
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

internal suspend fun fetchPlayList(videoType: Int, params: Map<String, Any?>): ResponseResult<List<PlayInfo>> {
    return if (videoType.isUgcVideo()) {
        UgcRetrofitClient.service.getPlayList(params)
    } else {
        RetrofitClient.service.getPlayList(params)
    }
}
