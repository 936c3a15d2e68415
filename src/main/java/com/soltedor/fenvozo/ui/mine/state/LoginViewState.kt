/*
 * Lists every state a login screen can report: loading, refresh and load-more markers, visitor and
 * authorized registration results with their success entities or error code and message, a general
 * error, a default, task completion and the login-alert result.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.TaskCompleteEntity

/**
 * Sealed, so a when over all eleven cases can be exhaustive with no else branch.
 */
sealed class LoginViewState {
    /**
     * 加载中
     */
    object LoadingState : LoginViewState()

    /**
     * 刷新
     */
    object RefreshState : LoginViewState()

    /**
     * 加载更多
     */
    object LoadMoreState : LoginViewState()

    /**
     * 访客登录成功
     */
    data class VisitorRegisterSuccess(val data: RegisterEntity) : LoginViewState()

    /**
     * 访客登录失败
     */
    data class VisitorRegisterError(val errorCode: Int, val msg: String) : LoginViewState()

    /**
     * 登录成功
     */
    data class AuthRegisterSuccess(val data: RegisterEntity) : LoginViewState()

    /**
     * 登录失败
     */
    data class AuthRegisterError(val errorCode: Int, val msg: String) : LoginViewState()

    /**
     * 错误信息
     */
    data class HandleError(val errorCode: Int, val errorMsg: String) : LoginViewState()

    /**
     * 默认状态
     */
    object DefaultState : LoginViewState()

    /**
     * 任务完成返回
     */
    data class CompleteTaskSuccess(val data: TaskCompleteEntity) : LoginViewState()

    /**
     * Wraps a ShowLoginAlertEntity as a success result; unlike the registration states, it has no
     * matching error case in this class.
     */
    data class IsShowLoginAlertSuccess(val data: ShowLoginAlertEntity) : LoginViewState()
}
