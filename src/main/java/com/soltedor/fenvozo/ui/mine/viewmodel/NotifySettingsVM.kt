/*
 * Backs a notification-settings screen: the UI passes intents to dispatchIntent, which emits them
 * into a shared flow that a coroutine started in init collects. Each intent runs a network read or
 * write of the notice status on the IO dispatcher, then publishes the outcome as a
 * NotifySettingsViewState through settingViewState. Each request first resets the state to
 * DefaultState, and clearState does the same. Because a StateFlow drops a value equal to its
 * current one, this reset lets an identical result such as SetSuccessState reach collectors again.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.NotifySettingsViewIntent
import com.soltedor.fenvozo.ui.mine.state.NotifySettingsViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NotifySettingsVM : BaseViewModel() {

    private val _state = MutableStateFlow<NotifySettingsViewState>(NotifySettingsViewState.DefaultState)
    val settingViewState: StateFlow<NotifySettingsViewState> get() = _state
    /**
     * No replay is configured, so an intent reaches handleIntent only if it is emitted while that
     * collector is running.
     */
    private val notifyIntent = MutableSharedFlow<NotifySettingsViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // The collect body suspends on each network call, so intents are handled one at a time
            // in emission order; a second intent waits until the first request has finished.
            notifyIntent.collect {
                when (it) {
                    is NotifySettingsViewIntent.GetNotifyState -> getNotifyState()
                    is NotifySettingsViewIntent.SetNotifyState -> setNotifyState(
                        isReceiveAllNotify = it.isReceiveAllNotify,
                        isReceiveSignNotify = it.isReceiveSignNotify,
                        isReceiveSeriesNotify = it.isReceiveSeriesNotify,
                        isReceiveActivityNotify = it.isReceiveActivityNotify,
                        isReceiveLikeNotify = it.isReceiveLikeNotify,
                        isReceiveCommentNotify = it.isReceiveCommentNotify,
                        isReceiveAuthorNotify = it.isReceiveAuthorNotify
                    )
                }
            }
        }
    }

    private suspend fun getNotifyState() {
        // When there is no network, the read returns without changing state or reporting anything,
        // unlike setNotifyState, which publishes a failure.
        if (!NetworkMonitor.hasNet) {
            return
        }
        _state.value = NotifySettingsViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getNoticeStatus()
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // A result is published only when code is 0 and data is non-null; any other reply
                // goes to the base class error handler and leaves the state at DefaultState.
                if (response.code == 0 && response.data != null) {
                    response.data?.let {
                        _state.value = NotifySettingsViewState.GetSuccessState(it)
                    }
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                }
            }
        }.onFailure {
            // For a read, failures never produce a failure state; other exceptions are only
            // logged.
            when {
                // The network service is not initialized yet: restart the app
                it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                    FlexApp.resetStart()
                }
                else -> withContext(Dispatchers.Main) {
                    // A Throwable that is not an Exception is ignored here.
                    if (it is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message.orEmpty()
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                    }
                }
            }
        }
    }

    private suspend fun setNotifyState(
        isReceiveAllNotify: Boolean,
        isReceiveSignNotify: Boolean,
        isReceiveSeriesNotify: Boolean,
        isReceiveActivityNotify: Boolean,
        isReceiveLikeNotify: Boolean,
        isReceiveCommentNotify: Boolean,
        isReceiveAuthorNotify: Boolean
    ) {
        if (!NetworkMonitor.hasNet) {
            // The code -2 marks the no-network case here and in the non-Exception branch below.
            _state.value = NotifySettingsViewState.SetFailedState(-2, "net work failed to connect")
            return
        }
        _state.value = NotifySettingsViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // Each flag is sent as the string "1" or "0". For example, isReceiveLikeNotify =
                // true gives like_notice_status = "1". The series flag is sent under the recommend
                // key and the author flag under the publish-work key.
                val map = mapOf(
                    "all_notice_status" to ((if (isReceiveAllNotify) 1 else 0).toString()),
                    "sign_notice_status" to ((if (isReceiveSignNotify) 1 else 0).toString()),
                    "recommend_notice_status" to ((if (isReceiveSeriesNotify) 1 else 0).toString()),
                    "activity_notice_status" to ((if (isReceiveActivityNotify) 1 else 0).toString()),
                    "like_notice_status" to ((if (isReceiveLikeNotify) 1 else 0).toString()),
                    "comment_notice_status" to ((if (isReceiveCommentNotify) 1 else 0).toString()),
                    "publish_work_notice_status" to ((if (isReceiveAuthorNotify) 1 else 0).toString())
                )
                RetrofitClient.service.setNoticeStatus(map)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // A reply with code 0 and null data counts as a failure and takes the else branch.
                if (response.code == 0 && response.data != null) {
                    _state.value = NotifySettingsViewState.SetSuccessState
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    // The server's code and message are passed both to the shared handler and to
                    // the UI state.
                    _state.value = NotifySettingsViewState.SetFailedState(response.code, response.msg)
                }
            }
        }.onFailure {
            when {
                // The network service is not initialized yet: restart the app
                it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                    FlexApp.resetStart()
                }
                else -> withContext(Dispatchers.Main) {
                    if (it is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message.orEmpty()
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        // The UI code comes from BaseConstant.fetchUiCode rather than from a
                        // server reply.
                        _state.value = NotifySettingsViewState.SetFailedState(errorCode, errorMsg)
                    } else {
                        _state.value = NotifySettingsViewState.SetFailedState(-2, "net work failed to connect")
                    }
                }
            }
        }
    }

    /**
     * A StateFlow hands its current value to every new collector, so resetting here keeps a
     * consumed success or failure from being handled again.
     */
    fun clearState() {
        _state.value = NotifySettingsViewState.DefaultState
    }

    /**
     * Emitting runs in a launched coroutine so callers need not suspend; the emit waits until the
     * intent collector takes the value.
     */
    fun dispatchIntent(notifySettingsViewIntent: NotifySettingsViewIntent) {
        viewModelScope.launch {
            notifyIntent.emit(notifySettingsViewIntent)
        }
    }
}
