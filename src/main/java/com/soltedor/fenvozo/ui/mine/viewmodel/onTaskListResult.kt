/*
 * Interprets a completed task-list response: success needs code 0 and non-null data, and every
 * outcome clears isRequesting before the new state is emitted.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.TaskListEntity

/**
 * Apply the task-list API outcome to [TaskCenterVM.state] and notify [PageExposeUtils] on success.
 *
 * @see TaskCenterViewState.GetTaskListSuccess
 */
internal fun TaskCenterVM.onTaskListResult(
    result: ResponseResult<TaskListEntity>,
    model: BaseViewModel,
) {
    // Code 0 with null data still counts as a failure, which yields HandleError(0, msg,
    // "getTaskList").
    if (result.code == 0 && result.data != null) {
        isRequesting = false
        _state.value = TaskCenterViewState.GetTaskListSuccess(result.data!!)
        PageExposeUtils.taskListInterface()
    } else {
        // The base model's shared error-code handling runs before the page-specific error state is
        // set.
        model.handleNormalErrorCode(result.code, result.msg)
        isRequesting = false
        _state.value = TaskCenterViewState.HandleError(
            result.code, result.msg, "getTaskList"
        )
    }
}
