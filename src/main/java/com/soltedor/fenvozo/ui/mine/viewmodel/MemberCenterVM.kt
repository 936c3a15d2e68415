/*
 * A view model for the member centre that turns view intents into a user-info request and
 * publishes the outcome as a StateFlow. Intents are emitted into a shared flow, and the collector
 * started in init handles them one after another, so each getUserInfo call finishes before the
 * next intent is taken. getUserInfo checks connectivity, calls the service on the IO dispatcher
 * and writes either the user data or a HandleError with a code and message on Main. clearState
 * puts the state back to DefaultState.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.MemberCenterViewIntent
import com.soltedor.fenvozo.ui.mine.action.MemberIntent
import com.soltedor.fenvozo.ui.mine.state.MemberCenterViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemberCenterVM : BaseViewModel() {

    private val _state = MutableStateFlow<MemberCenterViewState>(MemberCenterViewState.DefaultState)
    val state: StateFlow<MemberCenterViewState>
        get() = _state

    /**
     * With no replay and no buffer, emit waits until the collector takes the intent, and an intent
     * emitted while nothing collects is dropped.
     */
    private val intent = MutableSharedFlow<MemberCenterViewIntent>()

    init {
        handleIntent()
    }

    fun clearState() {
        _state.value = MemberCenterViewState.DefaultState
    }

    /**
     * Launching lets plain UI code call this, but it returns before the intent is handled.
     */
    fun dispatchIntent(viewAction: MemberCenterViewIntent) {
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    /**
     * Requests of the older member centre: Refresh reloads the user info, Track sends one tracking
     * event (its result is not shown).
     */
    fun dispatchIntent(viewAction: MemberIntent) {
        when (viewAction) {
            MemberIntent.Refresh -> dispatchIntent(MemberCenterViewIntent.GetUserInfo)
            is MemberIntent.Track -> viewModelScope.launch {
                // Only a returned response reaches handleNormalErrorCode; an exception is caught
                // by runCatching and ignored.
                runCatching {
                    withContext(Dispatchers.IO) {
                        eventTrackBlock1(viewAction.eventId, viewAction.eventKey, viewAction.timestamp)
                    }
                }.onSuccess { handleNormalErrorCode(it.code, it.msg) }
            }
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            intent.collect {
                when (it) {
                    MemberCenterViewIntent.GetUserInfo -> {
                        getUserInfo()
                    }
                }
            }
        }
    }

    private suspend fun getUserInfo() {
        // When offline, the service is never called and the state becomes HandleError with code
        // -2.
        if (!NetworkMonitor.hasNet) {
            _state.value = MemberCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = MemberCenterViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getUserInfo()
            }
        }.onSuccess { responseData ->
            withContext(Dispatchers.Main) {
                val data = responseData.data
                // Success needs both code 0 and non-null data, so a code 0 response with null data
                // takes the error branch and carries the server's code and message.
                if (responseData.code == 0 && data != null) {
                    _state.value = MemberCenterViewState.GetUserInfoSuccess(data)
                } else {
                    handleNormalErrorCode(responseData.code, responseData.msg)
                    _state.value = MemberCenterViewState.HandleError(
                        responseData.code,
                        responseData.msg
                    )
                }
            }
        }.onFailure {
            // The network service is not initialized yet: restart the app
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (it is Exception) {
                        // The UI code comes from fetchUiCode, and a missing message becomes an
                        // empty string.
                        val error = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""

                        // 将错误信息反馈到UI
                        MultiDnsManager.log("UI层：errorCode=$error ,errorMsg=$errorMsg")

                        _state.value = MemberCenterViewState.HandleError(
                            error,
                            errorMsg
                        )
                    } else {
                        // A Throwable that is not an Exception gets the same -2 error as having no
                        // network.
                        _state.value = MemberCenterViewState.HandleError(
                            -2,
                            "net work failed to connect"
                        )
                    }
                }
            }
        }
    }
}
