/*
 * Suspends on the service's isShowLoginAlert call and returns its ResponseResult unchanged,
 * leaving success checks to callers.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShowLoginAlertEntity

/**
 * 功能：获取是否显示登录提醒接口
 */
class ShowLoginAlertRequest {

    suspend fun run(): ResponseResult<ShowLoginAlertEntity> {
        return RetrofitClient.service.isShowLoginAlert()
    }
}
