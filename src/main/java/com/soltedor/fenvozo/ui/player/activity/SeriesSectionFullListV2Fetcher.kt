/*
 * Picks which Retrofit client sends the getSeriesSectionFullListV2 request: the UGC service when
 * isUgcVideo holds for videoType, the regular service otherwise. The same map goes to both, and
 * the Loader calls it on the IO dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

internal class SeriesSectionFullListV2Fetcher(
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
