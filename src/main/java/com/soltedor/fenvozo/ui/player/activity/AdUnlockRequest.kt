/*
 * Posts the unlock parameters through the shared Retrofit service; adUnlock runs this on the IO
 * dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun adUnlockRequest(params: Map<String, Any?>): ResponseResult<EmptyEntity> {
    return RetrofitClient.service.adUnlockIsSuccess(params)
}
