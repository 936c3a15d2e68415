/*
 * Maps a list response to UgcVM state: the data on success, null otherwise.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.StatsInfoListEntity

/**
 * 处理获取列表请求结果
 */
fun handleGetListResult(
    vm: UgcVM,
    model: BaseViewModel,
    result: ResponseResult<StatsInfoListEntity>
) {
    // Code 0 with null data counts as a failure, so it also goes through handleNormalErrorCode.
    if (result.code == 0 && result.data != null) {
        vm._state.value = UgcState.GetListResult(result.data)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = UgcState.GetListResult(null)
    }
}
