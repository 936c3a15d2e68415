/*
 * Applies a fetched user profile to the player activity only when the code is 0 and the data is
 * non-null, and ignores every other response.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UserInfo

internal fun userInfoApply(
    response: ResponseResult<UserInfo>,
    activity: BasePlayPageActivity<*, *>
) {
    if ((response.code == 0 && response.data != null)) {
        val data = response.data ?: return

        activity.mHelperIns.getUserInfo(data)
        activity.saveUserInfoAndCheckGroup(data)
    }
}
