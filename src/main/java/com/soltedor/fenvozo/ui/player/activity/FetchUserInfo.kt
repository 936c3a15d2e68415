/*
 * Suspending call that requests user info through the retrofit client's service; getUserInfo runs
 * it on the IO dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.UserInfo

internal suspend fun fetchUserInfo(): ResponseResult<UserInfo> {
    return RetrofitClient.service.getUserInfo()
}
