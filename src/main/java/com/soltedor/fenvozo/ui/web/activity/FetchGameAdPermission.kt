/*
 * Asks the backend, through the shared Retrofit service, whether game ads are allowed, suspending
 * until the wrapped response arrives.
 */
package com.soltedor.fenvozo.ui.web.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.GamePermissionEntity

internal suspend fun fetchGameAdPermission(): ResponseResult<GamePermissionEntity> {
    return RetrofitClient.service.gameAdPermission()
}
