/*
 * Requests task coins for a fixed task id through the shared Retrofit service.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.network.entity.NotificationTaskCoinsEntity

suspend fun fetchNotificationTaskCoins(): ResponseResult<NotificationTaskCoinsEntity> {
    // watch_num is read from CommonUtils.playerCount at the moment the call is made.
    val paramMap = mapOf(
        "task_id" to "90001",
        "watch_num" to CommonUtils.playerCount.toString(),
    )
    return RetrofitClient.service.getTaskCoins(paramMap)
}
