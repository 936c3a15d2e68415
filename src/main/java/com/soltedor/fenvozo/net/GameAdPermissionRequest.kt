/*
 * Fetches the game ad permission response on the IO dispatcher and returns it unchanged; errors
 * propagate to the caller.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.GamePermissionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun gameAdPermissionRequest(): ResponseResult<GamePermissionEntity> = withContext(Dispatchers.IO) {
    RetrofitClient.service.gameAdPermission()
}
