/*
 * Maps a finished sign-in ResponseResult onto the view model's _state. Code 0 with non-null data
 * yields SignSuccess. Every other outcome goes through BaseViewModel.handleNormalErrorCode and
 * then becomes HandleError tagged "sign".
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.SignResultEntity

/**
 * 请求结果处理：签到
 * 对应 [TaskCenterVM.sign] 的结果处理部分
 *
 * 成功 → TaskCenterViewState.SignSuccess(day, data)
 * 业务失败 → TaskCenterViewState.HandleError(...)
 */
class SignResultHandler(
    private val result: ResponseResult<SignResultEntity>,
    private val model: BaseViewModel,
    private val vm: TaskCenterVM,
    private val day: Int,
) {

    fun handle() {
        if (result.code == 0 && result.data != null) {
            // day comes from the constructor, not from the response, so SignSuccess echoes the day
            // the caller asked to sign, for example 3 for a third-day tap.
            vm._state.value = TaskCenterViewState.SignSuccess(day, result.data!!)
        } else {
            model.handleNormalErrorCode(result.code, result.msg)
            vm._state.value =
                TaskCenterViewState.HandleError(
                    errorCode = result.code,
                    errorMsg = result.msg,
                    methodName = "sign"
                )
        }
    }

}
