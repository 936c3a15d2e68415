/*
 * Fetches the current user info through the shared Retrofit service; getUserInfoAndSave runs it on
 * IO.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.UserInfo

internal suspend fun requestUserInfo(): ResponseResult<UserInfo> {
    return RetrofitClient.service.getUserInfo()
}
