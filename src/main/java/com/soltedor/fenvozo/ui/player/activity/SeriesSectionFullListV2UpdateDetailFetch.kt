/*
 * Routes by video type exactly like seriesSectionFullListV2Fetch: UGC types call
 * UgcRetrofitClient, others RetrofitClient, both through getSeriesSectionFullListV2 with the given
 * map, and the ResponseResult is returned as the service gives it.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

suspend fun seriesSectionFullListV2UpdateDetailFetch(videoType: Int, map: Map<String, Any>): ResponseResult<VideoDetailEntity> {
    return if (videoType.isUgcVideo()) {
        UgcRetrofitClient.service.getSeriesSectionFullListV2(map)
    } else {
        RetrofitClient.service.getSeriesSectionFullListV2(map)
    }
}
