/*
 * Maps the analytics-home response onto vm's state: the analytics on success, or null after the
 * shared error handler has run.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.AuthorAnalyticsEntity

/** 数据首页接口结果处理。 */
internal suspend fun ugcVMAnalyticsHomeApply(
    result: ResponseResult<AuthorAnalyticsEntity>,
    model: BaseViewModel,
    vm: UgcVM
) {
    // A zero code alone is not enough; the data must also be non-null.
    if (result.code == 0 && result.data != null) {
        vm._state.value = UgcState.AnalyticsHomeResult(result.data)
    } else {
        model.handleNormalErrorCode(
            result.code,
            result.msg
        )
        vm._state.value = UgcState.AnalyticsHomeResult(null)
    }
}
