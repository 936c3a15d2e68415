/*
 * Checks a collect or uncollect response and sends any failure's code and message to the view
 * model's normal error handling.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.HandleResultEntity

internal fun ForYouVM.handleCollectResult(
    result: ResponseResult<List<HandleResultEntity>>
) {
    // A response counts as failed even with code 0 if data is null; both cases reach
    // handleNormalErrorCode.
    if (result.code != 0 || result.data == null) {
        val errorCode = result.code //错误码
        val errorMsg = result.msg //错误信息
        handleNormalErrorCode(
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }
}
