/*
 * Checks a follow or unfollow response and sends a failure's code and message to the view model's
 * normal error handling.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

internal fun ForYouVM.handleFollowResult(
    result: ResponseResult<EmptyEntity>
) {
    // A nonzero code or a null data field counts as failure, so code 0 with null data is still
    // reported.
    if (result.code != 0 || result.data == null) {
        val errorCode = result.code //错误码
        val errorMsg = result.msg //错误信息
        handleNormalErrorCode(
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }
}
