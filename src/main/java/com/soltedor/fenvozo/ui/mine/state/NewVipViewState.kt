/*
 * Defines every state the NewVip screen can be in, as one closed set, so a Kotlin `when` over it
 * can be exhaustive without an else branch. States with no payload are singleton objects. Results
 * and errors are data classes that carry the returned entities or an error code with a message.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.NewVipSignEntity
import com.soltedor.network.entity.NewVipSignListEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.soltedor.network.entity.UserInfo

/**
 * Data-class states compare by value, so two emissions with equal payloads are equal. The object
 * states are single shared instances. SignSuccess keeps the day beside its entity, and both task
 * results keep their taskId, so a receiver can tell which item the result belongs to.
 * GetDataSuccess carries the sign list and the ad configs together.
 */
sealed class NewVipViewState {
    /**
     * 默认状态
     */
    object DefaultState : NewVipViewState()

    /**
     * 刷新状态
     */
    object RefreshState : NewVipViewState()

    /**
     * 加载更多状态
     */
    object LoadMoreState : NewVipViewState()

    /**
     * 加载状态
     */
    object LoadingState : NewVipViewState()

    /**
     * 埋点上报回调
     */
    object EventTrackSuccess : NewVipViewState()

    /**
     * 开始签到成功回调
     */
    data class SignSuccess(val day: Int, val signData: NewVipSignEntity) : NewVipViewState()

    /**
     * 领取任务奖励成功回调
     */
    data class GetTaskRewardSuccess(val taskId: Int, val data: TaskRewardEntity) : NewVipViewState()

    /**
     * 完成任务回调
     */
    data class CompleteTaskSuccess(val taskId: Int, val data: TaskCompleteEntity) : NewVipViewState()

    /**
     * 领取奖励错误回调
     */
    data class GetTaskRewardError(val errorCode: Int, val errorMsg: String) : NewVipViewState()

    /**
     * 获取活动数据回调
     */
    data class GetDataSuccess(val signData: NewVipSignListEntity, val adListData: List<AdConfigInfo>) : NewVipViewState()

    /**
     * 获取任务回调
     */
    data class GetTaskListSuccess(val taskData: TaskListEntity) : NewVipViewState()

    /**
     * 获取用户信息回调
     */
    data class GetUserInfoSuccess(val userInfo: UserInfo) : NewVipViewState()

    /**
     * 授权注册成功
     */
    data class AuthRegisterSuccess(val data: RegisterEntity) : NewVipViewState()

    /**
     * 授权注册失败
     */
    data class AuthRegisterError(val errorCode: Int, val msg: String) : NewVipViewState()

    /**
     * 数采上报回调
     */
    data class DataCensusSuccess(val data: EmptyEntity) : NewVipViewState()

    /**
     * 通用错误处理
     */
    data class HandleError(val errorCode: Int, val errorMsg: String) : NewVipViewState()
}
