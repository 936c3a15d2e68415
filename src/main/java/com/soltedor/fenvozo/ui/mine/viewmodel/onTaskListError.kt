/*
 * Converts a failed task-list request into a HandleError tagged "getTaskList", which sets it apart
 * from untagged errors, and clears the in-flight flag.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

/**
 * Map task-list fetch failures into [TaskCenterViewState.HandleError] tagged "getTaskList".
 */
internal fun TaskCenterVM.onTaskListError(e: Throwable) {
    if (e is Exception) {
        val uiErrorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=${uiErrorCode} ,errorMsg=${errorMsg}")
        // isRequesting is cleared in both branches before the state is emitted; without this it
        // would stay set after any failure.
        isRequesting = false
        _state.value = TaskCenterViewState.HandleError(uiErrorCode, errorMsg, "getTaskList")
    } else {
        isRequesting = false
        _state.value = TaskCenterViewState.HandleError(
            -2, "net work failed to connect", "getTaskList"
        )
    }
}
