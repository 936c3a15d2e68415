/*
 * Sends a follow or unfollow request for a series and returns the server's response, picking the
 * client and endpoint by video type.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

internal suspend fun requestSeriesFollow(
    videoType: Int,
    seriesId: Int,
    isDelete: Int,
): ResponseResult<List<HandleResultEntity>> {
    // Videos passing isUgcVideo use the UGC client, where isDelete 0 selects collect and any other
    // value selects unCollect.
    return if (videoType.isUgcVideo()) {
        val params = mapOf(
            "obj_id" to seriesId.toString(),
            "obj_type" to videoType.toString()
        )
        if (isDelete == 0) {
            UgcRetrofitClient.service.collect(params)
        } else {
            UgcRetrofitClient.service.unCollect(params)
        }
    } else {
        // Other videos always call collect, sending isDelete as is_delete instead of choosing a
        // different endpoint.
        val params = mapOf(
            "series_id" to seriesId.toString(),
            "is_delete" to isDelete.toString()
        )
        RetrofitClient.service.collect(params)
    }
}
