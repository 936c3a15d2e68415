/*
 * Maps a completed VIP card response onto _mineState: a success that has data emits the card list,
 * and anything else emits HandleError.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.MineViewState
import com.soltedor.network.entity.SubsCardEntity

internal fun MineVM.handleSubscribeVipCardResult(
    result: ResponseResult<List<SubsCardEntity>>,
    model: BaseViewModel
) {
    // Both checks are required: a response with code 0 and null data falls into the error branch
    // and reports code 0.
    if (result.code == 0 && result.data != null) {
        val list = result.data!!
        _mineState.value = MineViewState.GetSubscribeVipCardSuccess(list)
    } else {
        //异常错误码处理
        model.handleNormalErrorCode(result.code, result.msg)
        // This state is set after the shared handler runs and carries the server's code and msg
        // unchanged.
        _mineState.value = MineViewState.HandleError(result.code, result.msg)
    }
}
