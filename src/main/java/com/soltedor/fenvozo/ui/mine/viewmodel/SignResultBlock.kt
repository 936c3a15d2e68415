/*
 * Turns a sign ResponseResult into SignSuccess or HandleError on the view model. The requested day
 * is carried next to the returned entity, so the state shows which day was signed.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState
import com.soltedor.network.entity.NewVipSignEntity

internal class SignResultBlock(
    private val result: ResponseResult<NewVipSignEntity>,
    private val model: BaseViewModel,
    private val vm: NewVipVM,
    private val day: Int
) {
    fun run() {
        when {
            // Both code 0 and non-null data are required. For example, code 0 with null data takes
            // the error path and reports code 0.
            result.code == 0 && result.data != null -> {
                vm._state.value = NewVipViewState.SignSuccess(day, result.data!!)
            }

            else -> {
                // Failed responses go to the base model's shared handling before HandleError is
                // published.
                model.handleNormalErrorCode(result.code, result.msg)
                vm._state.value = NewVipViewState.HandleError(result.code, result.msg)
            }
        }
    }
}
