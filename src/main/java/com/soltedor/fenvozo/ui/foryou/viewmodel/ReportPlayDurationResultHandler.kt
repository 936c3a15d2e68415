/*
 * Checks a play-duration report response and passes any failure to the view model's common
 * error-code handling.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel

/**
 * 上报播放时长成功回调
 */
internal fun handleReportPlayDurationResult(model: BaseViewModel, result: ResponseResult<*>) {
    // Only code 0 with non-null data counts as success, so code 0 with null data still reaches
    // handleNormalErrorCode.
    if (result.code == 0 && result.data != null) {
        // 成功，不处理
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        val errorCode = result.code
        val errorMsg = result.msg
    }
}
