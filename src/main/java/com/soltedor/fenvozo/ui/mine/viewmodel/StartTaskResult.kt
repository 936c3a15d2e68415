/*
 * Checks a start-task response and passes failures, meaning a nonzero code or null data, to the
 * base view model's shared error handler. Success triggers nothing further.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

class StartTaskResult(
    private val result: ResponseResult<EmptyEntity>,
    private val viewModel: BaseViewModel
) {

    fun handle() {
        if (result.code != 0 || result.data == null) {
            viewModel.handleNormalErrorCode(result.code, result.msg)
        }
    }
}
