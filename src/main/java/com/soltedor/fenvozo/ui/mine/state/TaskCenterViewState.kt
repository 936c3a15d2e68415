/*
 * Lists every state the task-center screen can report as a single sealed type, so a `when` over it
 * can be exhaustive. Success cases carry the loaded entity, and GetTaskRewardError and HandleError
 * carry an error code and message.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.SignResultEntity
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.soltedor.network.entity.UserInfo

sealed class TaskCenterViewState {
    /**
     * Singleton with no payload, usable as a starting value before any result arrives.
     */
    object DefaultState : TaskCenterViewState()

    data class GetTaskListSuccess(val taskData: TaskListEntity) : TaskCenterViewState()
    data class GetSignListSuccess(val signData: SignListEntity) : TaskCenterViewState()
    data class GetSpecialBannerSuccess(val data: SpecialBannerRootEntity) : TaskCenterViewState()
    data class GetUserInfoSuccess(val userInfo: UserInfo) : TaskCenterViewState()
    /**
     * Keeps the task's Int id beside the reward so the receiver can match the reward to its task.
     */
    data class GetTaskRewardSuccess(val taskId: Int, val data: TaskRewardEntity) : TaskCenterViewState()
    data class GetTaskRewardError(val errorCode: Int, val errorMsg: String) : TaskCenterViewState()
    data class SignSuccess(val day: Int, val signResultEntity: SignResultEntity) : TaskCenterViewState()
    data class SignNoticeSuccess(val data: EmptyEntity) : TaskCenterViewState()
    object SubmitEvaluateSuccess : TaskCenterViewState()
    data class FullInEmailSuccess(val data: EmptyEntity) : TaskCenterViewState()
    data class AdConfigListSuccess(val data: List<AdConfigInfo>) : TaskCenterViewState()
    /**
     * Unlike GetTaskRewardSuccess, the task id here is a String and travels with an activity type.
     */
    data class CompleteTaskSuccess(
        val taskId: String,
        val activityType: Int,
        val data: TaskCompleteEntity
    ) : TaskCenterViewState()

    /**
     * Catch-all error; methodName falls back to an empty string when callers omit it.
     */
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ) : TaskCenterViewState()
}
