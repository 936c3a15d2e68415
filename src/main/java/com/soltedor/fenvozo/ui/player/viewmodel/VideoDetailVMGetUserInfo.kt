/*
 * Suspends on the legacy service's getUserInfo call and returns its ResponseResult unchanged,
 * leaving error handling to callers.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.UserInfo

suspend fun fetchUserInfo(): ResponseResult<UserInfo> {
    return RetrofitClient.legacyService.getUserInfo()
}
