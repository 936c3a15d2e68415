/*
 * Checks a series follow or unfollow response and calls onSuccess only when its code is 0 and its
 * data is non-null.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.HandleResultEntity

internal fun handleSeriesFollowResult(
    requestResult: ResponseResult<List<HandleResultEntity>>,
    onSuccess: () -> Unit,
) {
    if (requestResult.code == 0 && requestResult.data != null) {
        val entity = requestResult.data
        val message = requestResult.info
        onSuccess()
    } else {
        val code = requestResult.code
        val message = requestResult.msg
    }
}
