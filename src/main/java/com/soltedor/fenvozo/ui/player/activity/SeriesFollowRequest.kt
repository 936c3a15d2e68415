/*
 * Follows or unfollows a series, choosing the backend by video type: non-UGC videos go to the main
 * service and UGC videos to the UGC service.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

internal suspend fun requestSeriesFollow(
    videoType: Int,
    seriesId: Int,
    delete: Int
): ResponseResult<List<HandleResultEntity>> {
    if (!videoType.isUgcVideo()) {
        // The main service uses a single collect call and receives the delete flag unchanged as
        // is_delete.
        val map = mapOf<String, String>("series_id" to seriesId.toString(), "is_delete" to delete.toString())
        return RetrofitClient.service.collect(map)
    }
    val map = mapOf<String, String>("obj_id" to seriesId.toString(), "obj_type" to videoType.toString())
    // The UGC service splits on the flag instead: 0 calls collect, and any other value calls
    // unCollect. The video type is sent as obj_type.
    return if (delete == 0) {
        UgcRetrofitClient.service.collect(map)
    } else {
        UgcRetrofitClient.service.unCollect(map)
    }
}
