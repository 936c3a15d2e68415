/*
 * Maps the app log response onto the view state. It counts as a success only when the code is 0
 * and data is present; otherwise it becomes an Error state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

/**
 * APP日志上报结果处理.
 */
internal fun SubscriptionVM.handleReportAppLogResult(result: ResponseResult<EmptyEntity>) {
    // A code 0 response with null data still falls to the error branch.
    if (result.code == 0 && result.data != null) {
        _state.value = SubscriptionState.ReportAppLogSuccess
    } else {
        // This runs before the Error state is published.
        handleNormalErrorCode(result.code, result.msg)
        _state.value = SubscriptionState.Error(result.code, result.msg)
    }
}
