/*
 * Builds and sends a collect or uncollect request, choosing the backend and parameter names by
 * whether the video type is UGC, and returns the response for the caller to inspect.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

internal suspend fun ForYouVM.collectRequest(
    videoType: Int,
    objId: Int,
    isCollect: Boolean
): ResponseResult<List<HandleResultEntity>> {
    // UGC videos go to UgcRetrofitClient as an object id and type, while other videos go to
    // RetrofitClient keyed by series id.
    return if (videoType.isUgcVideo()) {
        val map = mapOf(
            Pair("obj_id", objId.toString()),
            Pair("obj_type", videoType.toString()),
        )
        // The UGC service has separate collect and uncollect calls, so isCollect selects the
        // method.
        if (isCollect) {
            UgcRetrofitClient.service.collect(
                param = map
            )
        } else {
            UgcRetrofitClient.service.unCollect(
                param = map
            )
        }
    } else {
        // The non-UGC backend uses one collect call for both actions: is_delete is "0" when
        // collecting and "1" when removing.
        val map = mapOf(
            Pair("series_id", objId.toString()),
            Pair("is_delete", if (isCollect) "0" else "1"),
            Pair("video_type", videoType.toString()),
        )
        RetrofitClient.service.collect(
            param = map
        )
    }
}
