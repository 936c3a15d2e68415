/*
 * Calls the endpoint that decides whether the login dialog should show and returns its wrapped
 * response unchecked.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShowLoginAlertEntity

/**
 * 判断是否要显示登录弹窗
 */
suspend fun isShowLoginAlertRequest(): ResponseResult<ShowLoginAlertEntity> {
    return RetrofitClient.service.isShowLoginAlert()
}
