/*
 * Maps the analytics-stat response onto vm's state: the statistics on success, or null after the
 * code and message go to the shared error handler.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.AuthorAnalyticsStatEntity

/** 数据统计接口结果处理。 */
internal suspend fun ugcVMAnalyticsStatApply(
    result: ResponseResult<AuthorAnalyticsStatEntity>,
    model: BaseViewModel,
    vm: UgcVM
) {
    // Null data with a zero code also counts as failure.
    if (result.code == 0 && result.data != null) {
        vm._state.value = UgcState.AuthorAnalyticsStatResult(result.data)
    } else {
        model.handleNormalErrorCode(
            result.code,
            result.msg
        )
        vm._state.value = UgcState.AuthorAnalyticsStatResult(null)
    }
}
