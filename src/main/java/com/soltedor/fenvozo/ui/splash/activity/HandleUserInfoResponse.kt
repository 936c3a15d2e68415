/*
 * Saves the user info and checks its group only when the code is 0 and data is present; otherwise
 * it does nothing.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.UserInfo

internal suspend fun ApiRequest.handleUserInfoResponse(response: ResponseResult<UserInfo>) {
    val userInfo = response.data
    if (response.code == 0 && userInfo != null) {
        saveUserInfoAndCheckGroup(userInfo)
    }
}
