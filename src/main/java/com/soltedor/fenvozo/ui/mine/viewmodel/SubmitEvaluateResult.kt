/*
 * Interprets a feedback-submission response by running the shared error handler on failure. It
 * changes the view model's state only when files were attached.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.EmptyEntity

class SubmitEvaluateResult(
    private val result: ResponseResult<EmptyEntity>,
    private val model: BaseViewModel,
    private val fileList: List<String>,
    private val viewModel: TaskCenterVM
) {

    fun handle() {
        if (result.code != 0 || result.data == null) {
            model.handleNormalErrorCode(result.code, result.msg)
            val errorCode = result.code
            val errorMsg = result.msg
            // A failure without attachments updates no state. With attachments, the error carries
            // "submitEvaluate" as its third argument.
            if (fileList.isNotEmpty()) {
                viewModel._state.value = TaskCenterViewState.HandleError(
                    errorCode,
                    errorMsg,
                    "submitEvaluate"
                )
            }
            return
        }
        // A success with an empty file list likewise leaves the state unchanged.
        if (fileList.isNotEmpty()) {
            viewModel._state.value = TaskCenterViewState.SubmitEvaluateSuccess
        }
    }
}
