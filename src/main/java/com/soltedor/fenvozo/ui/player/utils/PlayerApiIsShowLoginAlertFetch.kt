/*
 * Calls the Retrofit service's isShowLoginAlert endpoint and returns its ResponseResult unchanged;
 * any exception goes to the caller.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShowLoginAlertEntity

internal suspend fun playerApiIsShowLoginAlertFetch(): ResponseResult<ShowLoginAlertEntity> {
    return RetrofitClient.service.isShowLoginAlert()
}
