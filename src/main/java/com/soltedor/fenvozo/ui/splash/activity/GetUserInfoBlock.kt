/*
 * Fetches user info through the shared ApiClient service and returns the wrapped reply unchecked;
 * loginAfterApiRequest runs it on IO and catches failures.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.UserInfo

internal suspend fun getUserInfoBlock(): ResponseResult<UserInfo> {
    val response: ResponseResult<UserInfo> = ApiClient.getInstance().apiService.getUserInfo()
    return response
}
