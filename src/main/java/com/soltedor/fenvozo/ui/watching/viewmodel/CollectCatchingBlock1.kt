/*
 * Sends a collect or un-collect request for one item, choosing the client and parameters by video
 * type. The UGC and series paths build different maps and call different services.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * collect try 内：剧集与 UGC 的收藏/取消收藏请求。
 */
internal suspend fun WatchingVM.collectCatchingBlock1(
    videoType: Int,
    id: Int,
    delete: Int
): ResponseResult<List<HandleResultEntity>> = if (videoType.isUgcVideo()) {
    // UGC requests send the type and choose the endpoint by delete: 0 calls collect, and any other
    // value calls unCollect.
    val map = mapOf(
        "obj_id" to id.toString(),
        "obj_type" to videoType.toString()
    )
    if (delete == 0) {
        UgcRetrofitClient.service.collect(map)
    } else {
        UgcRetrofitClient.service.unCollect(map)
    }
} else {
    // Series requests always use one collect endpoint and pass delete through as is_delete, e.g.
    // delete=1 sends "1".
    val map = mapOf(
        "series_id" to id.toString(),
        "is_delete" to delete.toString()
    )
    RetrofitClient.service.collect(map)
}
