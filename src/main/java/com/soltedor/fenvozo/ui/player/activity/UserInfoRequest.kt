/*
 * Requests the current user's profile through the shared Retrofit service with no parameters and
 * suspends until it returns.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.UserInfo

internal suspend fun userInfoRequest(): ResponseResult<UserInfo> {
    return RetrofitClient.service.getUserInfo()
}
