/*
 * Maps a finished user-info ResponseResult onto the view model's _state as GetUserInfoSuccess or
 * HandleError. Before publishing HandleError, the error path passes the server's code and msg to
 * BaseViewModel.handleNormalErrorCode.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.UserInfo

/**
 * 请求结果处理：用户信息
 * 对应 [TaskCenterVM.getUserInfo] 的结果处理部分
 *
 * 成功 → TaskCenterViewState.GetUserInfoSuccess(data)
 * 业务失败 → TaskCenterViewState.HandleError(...)
 */
class GetUserInfoResultHandler(
    private val result: ResponseResult<UserInfo>,
    private val model: BaseViewModel,
    private val vm: TaskCenterVM,
) {

    fun handle() {
        if (result.code == 0 && result.data != null) {
            vm._state.value = TaskCenterViewState.GetUserInfoSuccess(result.data!!)
        } else {
            // Reached for any nonzero code, and also for code 0 with null data, which is then
            // reported as HandleError with code 0.
            model.handleNormalErrorCode(result.code, result.msg)
            vm._state.value =
                TaskCenterViewState.HandleError(errorCode = result.code, errorMsg = result.msg)
        }
    }

}
