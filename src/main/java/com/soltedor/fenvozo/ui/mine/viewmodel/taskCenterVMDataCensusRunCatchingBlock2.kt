/*
 * Checks a dataCensus response and passes it to handleNormalErrorCode only on a nonzero code or
 * null data. On success it does nothing.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

internal fun BaseViewModel.taskCenterVMDataCensusRunCatchingBlock2(result: ResponseResult<EmptyEntity>) {
    if (result.code != 0 || result.data == null) {
        handleNormalErrorCode(result.code, result.msg)
    }
}
