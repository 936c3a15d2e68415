/*
 * Sends an unlike or a like call for one video object and returns the server's ResponseResult for
 * handleLikeResult to check.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.LikeBodyEntity

/**
 * 点赞/取消点赞网络请求。与 [logLikeFailure]、[handleLikeResult] 配合使用。
 */
internal suspend fun likeRequest(
    isLike: Boolean,
    objId: Int,
    videoType: Int
): ResponseResult<List<HandleResultEntity>> {
    // The two endpoints take different bodies: unlike gets a one-item list of LikeBodyEntity,
    // while like gets a string map.
    return if (!isLike) {
        RetrofitClient.service.unlike(
            listOf(
                LikeBodyEntity(
                    objId,
                    videoType
                )
            )
        )
    } else {
        // Both ids are sent as strings, so objId 42 with videoType 1 becomes {obj_id=42,
        // obj_type=1}.
        val obj: Map<String, String> = mapOf(
            "obj_id" to objId.toString(),
            "obj_type" to videoType.toString()
        )
        RetrofitClient.service.like(obj)
    }
}
