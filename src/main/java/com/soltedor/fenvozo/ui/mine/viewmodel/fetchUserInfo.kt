/*
 * Fetches user info from the shared Retrofit service without parameters and returns the response
 * wrapper as is.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.UserInfo

internal suspend fun MineVM.fetchUserInfo(): ResponseResult<UserInfo> {
    return RetrofitClient.service.getUserInfo()
}
