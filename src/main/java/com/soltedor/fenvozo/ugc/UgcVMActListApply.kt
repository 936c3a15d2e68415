/*
 * Maps an activity-list response onto vm's state; observers read a null list as failure.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.UgcActEntity

/** 活动列表接口结果处理。 */
internal suspend fun ugcVMActListApply(
    result: ResponseResult<List<UgcActEntity>>,
    model: BaseViewModel,
    vm: UgcVM
) {
    // A zero code with null data still takes the failure branch.
    if (result.code == 0 && result.data != null) {
        vm._state.value = UgcState.ActListResult(result.data)
    } else {
        model.handleNormalErrorCode(
            result.code,
            result.msg
        )
        vm._state.value = UgcState.ActListResult(null)
    }
}
