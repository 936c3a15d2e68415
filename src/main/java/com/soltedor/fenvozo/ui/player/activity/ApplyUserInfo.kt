/*
 * Applies a user-info response to the play page: only a zero code with data reaches the helper and
 * the save-and-group-check step.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UserInfo

internal fun BaseUgcPlayPageActivity<*, *>.applyUserInfo(res: ResponseResult<UserInfo>) {
    if (res.code == 0 && res.data != null) {
        val userInfo = res.data
        userInfo?.let {
            res.info
            mHelperIns.getUserInfo(userInfo)
            saveUserInfoAndCheckGroup(userInfo)
        }
    } else {
        res.code
        res.msg.length
    }
}
