/*
 * Chooses the UGC or the regular Retrofit service by isUgcVideo on videoType and calls
 * getSeriesSectionFullListV2 with the map. Its body matches SeriesSectionFullListV2Fetcher, and it
 * must be called from a coroutine because the service call suspends.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

internal class SeriesSectionFullListV2UpdateDetailFetcher(
    private val videoType: Int,
    private val map: Map<String, Any?>,
) {
    suspend operator fun invoke(): ResponseResult<VideoDetailEntity> {
        return if (videoType.isUgcVideo()) {
            UgcRetrofitClient.service.getSeriesSectionFullListV2(map)
        } else {
            RetrofitClient.service.getSeriesSectionFullListV2(map)
        }
    }
}
