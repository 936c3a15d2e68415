/*
 * Checks a like response and passes any failure code and message to the view model's shared error
 * handling.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel

/**
 * 点赞请求成功的结果处理。
 */
internal fun handleLikeResult(model: BaseViewModel, result: ResponseResult<*>) {
    // Success needs both code 0 and non-null data, so code 0 with null data is still handled as an
    // error.
    if (result.code == 0 && result.data != null) {
        // 成功，不处理
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        val errorCode = result.code
        val errorMsg = result.msg
    }
}
