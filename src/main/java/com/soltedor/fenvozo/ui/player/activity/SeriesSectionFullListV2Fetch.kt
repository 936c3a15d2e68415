/*
 * Sends the series full-list request to one of two Retrofit services chosen by video type: UGC
 * types use UgcRetrofitClient, all others use RetrofitClient, and each receives the same parameter
 * map.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

suspend fun seriesSectionFullListV2Fetch(videoType: Int, map: Map<String, Any>): ResponseResult<VideoDetailEntity> {
    return if (videoType.isUgcVideo()) {
        UgcRetrofitClient.service.getSeriesSectionFullListV2(map)
    } else {
        RetrofitClient.service.getSeriesSectionFullListV2(map)
    }
}
