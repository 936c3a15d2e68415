/*
 * Asks the shared Retrofit service whether to show a login alert and returns its response wrapper
 * unchanged.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShowLoginAlertEntity

internal suspend fun MineVM.fetchShowLoginAlert(): ResponseResult<ShowLoginAlertEntity> {
    return RetrofitClient.service.isShowLoginAlert()
}
