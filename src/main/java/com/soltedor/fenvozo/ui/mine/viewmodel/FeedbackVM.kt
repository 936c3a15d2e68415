/*
 * Bridges a feedback screen and the network service: UI intents go in, and one observable state
 * value comes out. Callers push intents through dispatchIntent, and a collector started at
 * construction runs the matching suspend request for each one. Both requests follow the same path.
 * They check connectivity, reset the state to DefaultState, call the service on the IO dispatcher,
 * and then publish a success or error state on Main.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.FeedbackViewIntent
import com.soltedor.fenvozo.ui.mine.state.FeedbackViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackVM : BaseViewModel() {

    /**
     * StateFlow skips a value equal to the current one, so each request resets to DefaultState
     * first to let a repeated result be delivered again.
     */
    private val _state = MutableStateFlow<FeedbackViewState>(FeedbackViewState.DefaultState)
    val state: StateFlow<FeedbackViewState> = _state

    /**
     * Has no replay or buffer, so emit waits until the collector in handleIntent is ready; intents
     * are therefore handled one at a time, in the order they were emitted.
     */
    private val intent = MutableSharedFlow<FeedbackViewIntent>()

    init {
        handleIntent()
    }

    private suspend fun getFeedbackList(pageNo: Int) {
        // When offline, publishes code -2 and never calls the service.
        if (!NetworkMonitor.hasNet) {
            _state.value = FeedbackViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }
        _state.value = FeedbackViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getFeedbackList(mapOf("page_no" to pageNo.toString()))
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // A zero code with null data also counts as an error; handleNormalErrorCode from
                // the base class runs before the error state is published.
                if (it.code == 0 && it.data != null) {
                    _state.value = FeedbackViewState.GetFeedbackListSuccess(it.data!!)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = FeedbackViewState.HandleError(it.code, it.msg)
                }
            }
        }.onFailure {
            val exceptionMessage = it.message
            // An UninitializedPropertyAccessException whose message mentions "service" restarts
            // the app through FlexApp.resetStart and publishes no error state.
            if (it is UninitializedPropertyAccessException && exceptionMessage != null && exceptionMessage.contains(
                    "service"
                )
            ) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    // Exceptions get a code from BaseConstant.fetchUiCode and are logged; any
                    // other Throwable gets the same -2 state as the offline case.
                    if (it is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = FeedbackViewState.HandleError(errorCode, errorMsg)
                    } else {
                        _state.value = FeedbackViewState.HandleError(
                            -2,
                            "net work failed to connect"
                        )
                    }
                }
            }
        }
    }

    /**
     * Lets the UI return the state to DefaultState.
     */
    fun clearState() {
        _state.value = FeedbackViewState.DefaultState
    }

    fun dispatchIntent(viewIntent: FeedbackViewIntent) {
        // Launches a coroutine for each call, so the caller never suspends even while an earlier
        // intent is still being handled.
        viewModelScope.launch {
            intent.emit(viewIntent)
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            intent.collect {
                when (it) {
                    is FeedbackViewIntent.GetFeedbackList -> {
                        getFeedbackList(it.pageNo)
                    }

                    is FeedbackViewIntent.ReplyStatus -> {
                        replyStatus(it.is_read)
                    }
                }
            }
        }
    }

    /**
     * Mirrors getFeedbackList step for step, but posts the read flag and reports
     * GetReplyStatusSuccess.
     */
    private suspend fun replyStatus(isRead: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = FeedbackViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }
        _state.value = FeedbackViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // The flag is sent as a string under "is_read", so 1 becomes "1".
                RetrofitClient.service.replyStatus(mapOf("is_read" to isRead.toString()))
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                if (it.code == 0 && it.data != null) {
                    _state.value = FeedbackViewState.GetReplyStatusSuccess(it.data!!)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = FeedbackViewState.HandleError(it.code, it.msg)
                }
            }
        }.onFailure {
            val exceptionMessage = it.message
            if (it is UninitializedPropertyAccessException && exceptionMessage != null && exceptionMessage.contains(
                    "service"
                )
            ) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (it is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = FeedbackViewState.HandleError(errorCode, errorMsg)
                    } else {
                        _state.value = FeedbackViewState.HandleError(
                            -2,
                            "net work failed to connect"
                        )
                    }
                }
            }
        }
    }
}
