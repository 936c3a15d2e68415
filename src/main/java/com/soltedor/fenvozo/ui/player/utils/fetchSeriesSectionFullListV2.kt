/*
 * Fetches a video list for a series section, sending the same map to either the UGC Retrofit
 * client or the regular one.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

suspend fun fetchSeriesSectionFullListV2(
    videoType: Int,
    map: Map<String, Any?>
): ResponseResult<VideoDetailEntity> {
    // isUgcVideo on the video type picks the backend; the map, including any null values, is
    // forwarded untouched.
    return if (videoType.isUgcVideo()) {
        UgcRetrofitClient.service.getSeriesSectionFullListV2(map)
    } else {
        RetrofitClient.service.getSeriesSectionFullListV2(map)
    }
}
