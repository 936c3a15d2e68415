/*
 * Sends a like or unlike for one series through the Retrofit service and returns the server's
 * ResponseResult.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.LikeBodyEntity

internal suspend fun playerApiLike(
    delete: Int,
    seriesId: Int,
    videoType: Int
): ResponseResult<List<HandleResultEntity>> {
    // Only delete == 1 unlikes, with a one-item LikeBodyEntity list; any other value likes,
    // sending the ids as strings, so seriesId 42 becomes "42".
    return if (delete == 1) {
        RetrofitClient.service.unlike(
            listOf(
                LikeBodyEntity(seriesId, videoType)
            )
        )
    } else {
        RetrofitClient.service.like(
            mapOf(
                "obj_id" to seriesId.toString(),
                "obj_type" to videoType.toString(),
            )
        )
    }
}
