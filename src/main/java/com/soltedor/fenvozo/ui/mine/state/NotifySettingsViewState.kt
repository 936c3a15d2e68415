package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.NoticeStatusEntity

/**
 * 消息通知设置视图状态类
 */
sealed class NotifySettingsViewState {
    /**
     * 默认状态
     */
    object DefaultState : NotifySettingsViewState()

    /**
     * 获取通知设置请求成功状态
     */
    class GetSuccessState(val data: NoticeStatusEntity) : NotifySettingsViewState()

    /**
     * 设置通知状态请求成功状态
     */
    object SetSuccessState : NotifySettingsViewState()

    /**
     * 设置通知状态请求失败状态
     */
    class SetFailedState(val errorCode: Int, val msg: String) : NotifySettingsViewState()
}
