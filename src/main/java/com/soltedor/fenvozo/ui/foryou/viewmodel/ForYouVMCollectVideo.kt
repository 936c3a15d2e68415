package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.HandleResultEntity

/**
 * UGC videos use separate collect and uncollect endpoints keyed by obj_id/obj_type; other videos
 * share one collect endpoint and pass is_delete instead.
 */
private suspend fun ForYouVM.collectVideo(
    videoType: Int,
    objId: Int,
    isCollect: Boolean
): ResponseResult<List<HandleResultEntity>> {
    return if (UgcHelper.isUgcVideo(videoType)) {
        val map = mapOf(
            Pair("obj_id", objId.toString()),
            Pair("obj_type", videoType.toString()),
        )
        if (isCollect) {
            UgcRetrofitClient.service.collect(
                params = map
            )
        } else {
            UgcRetrofitClient.service.unCollect(
                params = map
            )
        }
    } else {
        val map = mapOf(
            Pair("series_id", objId.toString()),
            Pair("is_delete", if (isCollect) "0" else "1"),
            Pair("video_type", videoType.toString()),
        )
        RetrofitClient.service.collect(
            params = map
        )
    }
}
