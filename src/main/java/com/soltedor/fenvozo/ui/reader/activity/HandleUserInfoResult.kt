/*
 * Saves the fetched user info only when the response succeeded.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.UserInfo

internal fun ApiRequest.handleUserInfoResult(response: ResponseResult<UserInfo>) {
    // A nonzero code or null data drops the response without saving.
    if (response.code != 0 || response.data == null) {
        return
    }
    val userInfo = response.data!!
    saveUserInfoAndCheckGroup(userInfo)
}
