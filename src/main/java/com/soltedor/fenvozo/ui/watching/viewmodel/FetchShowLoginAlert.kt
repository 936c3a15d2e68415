/*
 * Asks the shared Retrofit service whether to show the login alert, returning its response
 * unchanged.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShowLoginAlertEntity

suspend fun WatchingVM.fetchShowLoginAlert(): ResponseResult<ShowLoginAlertEntity> {
    return RetrofitClient.service.isShowLoginAlert()
}
