/*
 * Runs the network requests for the mine screen and publishes their outcome as a StateFlow of
 * MineViewState. Callers send a MineViewIntent through dispatchIntent into a shared flow, and a
 * collector started in init passes each intent to MineIntentCollector. Each request method first
 * checks connectivity, then sets a default or loading state. It runs its fetch on the IO
 * dispatcher and passes the result or error to a handler on the main dispatcher. A failure that is
 * an uninitialized property access whose message mentions "service" restarts the app through
 * FlexApp.resetStart instead of reaching the error handler.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.ui.mine.action.MineViewIntent
import com.soltedor.fenvozo.ui.mine.state.MineViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineVM : BaseViewModel() {
    /**
     * This is internal, so any code in the module can write the state, while screens read it
     * through mineViewState. It starts as DefaultState.
     */
    internal val _mineState: MutableStateFlow<MineViewState> =
        MutableStateFlow(MineViewState.DefaultState)
    /**
     * The flow has no replay or buffer, so emit waits until the collector takes each intent. An
     * intent emitted while no collector is subscribed is dropped.
     */
    private val mineIntent: MutableSharedFlow<MineViewIntent> = MutableSharedFlow()

    init {
        // The collector must start here, or no dispatched intent would ever reach a request
        // method.
        handleIntent()
    }


    /**
     * Returns the same flow as _mineState, typed read-only.
     */
    val mineViewState: StateFlow<MineViewState>
        get() = _mineState


    fun clearState() {
        // StateFlow skips a value equal to its current one. Resetting to DefaultState lets a later
        // state that equals an earlier one reach collectors again.
        _mineState.value = MineViewState.DefaultState
    }


    fun dispatchIntent(mineViewIntent: MineViewIntent) {
        // Each intent is emitted from its own coroutine, so callers never suspend while the
        // collector is busy.
        viewModelScope.launch { mineIntent.emit(mineViewIntent) }
    }


    private fun handleIntent() {
        viewModelScope.launch {
            // A shared flow never completes, so this collect keeps running until viewModelScope is
            // cancelled.
            mineIntent.collect(MineIntentCollector(this@MineVM))
        }
    }

    /*
        获取VIP订阅卡片
        请求在IO线程执行，结果和错误在主线程处理
    */
    internal suspend fun getSubscribeVipCard() {
        // Offline, the request is skipped and HandleError with code -2 is posted.
        if (!NetworkMonitor.hasNet) {
            _mineState.value = MineViewState.HandleError(-2, "net work failed to connect")
            return
        }
        // This request resets to DefaultState rather than showing LoadingState.
        _mineState.value = MineViewState.DefaultState
        // A failure from the IO block lands in onFailure instead of propagating out of this
        // suspend function.
        runCatching {
            withContext(Dispatchers.IO) {
                fetchSubscribeVipCard()
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                handleSubscribeVipCardResult(result, this@MineVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleSubscribeVipCardError(e)
                }
            }
        }
    }

    /*
        获取用户信息
        请求在IO线程执行，结果和错误在主线程处理
    */
    internal suspend fun getUserInfo(jumpType: Int) {
        if (!NetworkMonitor.hasNet) {
            // Offline errors here use GetUserInfoError instead of HandleError, still with code -2.
            _mineState.value = MineViewState.GetUserInfoError(-2, "net work failed to connect")
            return
        }
        _mineState.value = MineViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                fetchUserInfo()
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                // jumpType is not used by the request and is only forwarded to the result handler.
                handleUserInfoResult(result, this@MineVM, jumpType)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleUserInfoError(e)
                }
            }
        }
    }

    /*
        获取是否显示用户登录通知
        请求在IO线程执行，结果和错误在主线程处理
    */
    internal suspend fun isShowLoginAlert() {
        if (!NetworkMonitor.hasNet) {
            _mineState.value = MineViewState.HandleError(-2, "net work failed to connect")
            return
        }
        // As with the VIP card request, the state is reset to DefaultState instead of
        // LoadingState.
        _mineState.value = MineViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                fetchShowLoginAlert()
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                handleShowLoginAlertResult(result, this@MineVM, this@MineVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleIsShowLoginAlertFailure(e, this@MineVM)
                }
            }
        }
    }

    /*
        更新回复的已读状态
        请求在IO线程执行，结果和错误在主线程处理
    */
    internal suspend fun replyStatus(isRead: Int) {
        if (!NetworkMonitor.hasNet) {
            _mineState.value = MineViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _mineState.value = MineViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                // The isRead value is sent unchanged, and the handler receives whatever
                // fetchReplyStatus returns.
                fetchReplyStatus(isRead = isRead)
            }
        }.onSuccess { progress ->
            withContext(Dispatchers.Main) {
                handleReplyStatusResult(progress, this@MineVM, this@MineVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleReplyStatusFailure(e, this@MineVM)
                }
            }
        }
    }

    /*
        提交反馈信息
        请求在IO线程执行，结果和错误在主线程处理
    */
    internal suspend fun submitFeedback(content: String, positiveVoteStar: Int, feedbackFrom: Int) {
        if (!NetworkMonitor.hasNet) {
            _mineState.value = MineViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _mineState.value = MineViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                // All three arguments are forwarded unchanged, and the returned code goes to
                // handleSubmitFeedbackResult.
                submitFeedbackRequest(
                    content = content,
                    positiveVoteStar = positiveVoteStar,
                    feedbackFrom = feedbackFrom
                )
            }
        }.onSuccess { code ->
            withContext(Dispatchers.Main) {
                handleSubmitFeedbackResult(code, this@MineVM, this@MineVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleSubmitFeedbackFailure(e, this@MineVM)
                }
            }
        }
    }


    /*
        创建游客
        请求在IO线程执行，结果和错误在主线程处理
    */
    internal suspend fun visitorRegister() {
        if (!NetworkMonitor.hasNet) {
            // Offline errors here use VisitorRegisterError, code -2, so screens can tell them
            // apart from HandleError.
            _mineState.value = MineViewState.VisitorRegisterError(-2, "net work failed to connect")
            return
        }
        _mineState.value = MineViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                requestVisitorRegister()
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                handleVisitorRegisterResult(result, this@MineVM)
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    // Unlike the failure handlers for the login alert, reply status and feedback
                    // requests, this handler gets only the exception and not the view model.
                    handleVisitorRegisterError(e)
                }
            }
        }
    }


}
