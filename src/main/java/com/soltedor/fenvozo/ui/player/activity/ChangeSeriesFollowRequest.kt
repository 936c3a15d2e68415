/*
 * Sends a request to follow or unfollow a series, and picks the endpoint and parameter names from
 * the video type.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * 处理剧集追更状态变化的请求
 * @param delete 操作类型，0=追更，其他=取消追更
 */
suspend fun BasePlayPageActivity<*, *>.changeSeriesFollowRequest(videoType: Int, sid: Int, delete: Int): ResponseResult<List<HandleResultEntity>> {
    // Non-UGC videos use a single collect endpoint that carries the delete flag itself, so
    // delete=1 is sent as is_delete=1.
    if (!videoType.isUgcVideo()){
        val params = mapOf(
            "series_id" to sid.toString(),
            "is_delete" to delete.toString()
        )
        return RetrofitClient.service.collect(params)
    }else{
        val params = mapOf(
            "obj_id" to sid.toString(),
            "obj_type" to videoType.toString()
        )
        // UGC requests carry no delete flag. A value of 0 calls collect, and any other value, not
        // only 1, calls unCollect.
        return if (delete == 0) {
            UgcRetrofitClient.service.collect(params)
        }else{
            UgcRetrofitClient.service.unCollect(params)
        }
    }
}
