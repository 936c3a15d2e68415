/*
 * Fetches the current user's profile through a suspending call on the shared Retrofit service and
 * returns the wrapped result unchanged.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.UserInfo

internal class RechargeBlocGetUserInfoRequest {
    suspend fun execute(): ResponseResult<UserInfo> {
        return RetrofitClient.service.getUserInfo()
    }
}
