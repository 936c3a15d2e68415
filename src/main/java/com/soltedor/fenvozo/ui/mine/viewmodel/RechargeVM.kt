/*
 * Loads the user's info for the recharge screen through an intent-driven flow and exposes the
 * result as one state value. The UI calls dispatchIntent, which emits onto a shared flow. The
 * collector started in init sends each GetUserInfo intent to getUserInfo. That method checks
 * connectivity, runs the service call on the IO dispatcher, then writes a success or error state
 * on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.RechargeViewIntent
import com.soltedor.fenvozo.ui.mine.state.RechargeViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeVM : BaseViewModel() {
    internal val _rechargeState = MutableStateFlow<RechargeViewState>(RechargeViewState.DefaultState)
    val rechargeViewState: StateFlow<RechargeViewState> get() = _rechargeState
    private val rechargeIntent: MutableSharedFlow<RechargeViewIntent> = MutableSharedFlow()

    /**
     * The collector must be running before any intent arrives, because this shared flow has no
     * replay and an emit with no subscriber is dropped.
     */
    init {
        handleIntent()
    }

    private suspend fun getUserInfo() {
        // Without a connection no request is made and the state becomes an error with code -2.
        if (!NetworkMonitor.hasNet) {
            _rechargeState.value = RechargeViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _rechargeState.value = RechargeViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getUserInfo()
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                val data = response.data
                // A zero code with null data is still treated as an error, carrying code 0.
                if (response.code != 0 || data == null) {
                    handleNormalErrorCode(response.code, response.msg)
                    _rechargeState.value = RechargeViewState.HandleError(response.code, response.msg)
                } else {
                    _rechargeState.value = RechargeViewState.GetUserInfoSuccess(data)
                }
            }
        }.onFailure { throwable ->
            // The network service is not initialized yet: restart the app
            if (throwable is UninitializedPropertyAccessException && throwable.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (throwable is Exception) {
                        val code = BaseConstant.fetchUiCode(throwable)
                        val message = throwable.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$code ,errorMsg=$message")
                        _rechargeState.value = RechargeViewState.HandleError(code, message)
                    } else {
                        // Throwables that are not Exceptions fall back to the same -2 error used
                        // when offline.
                        _rechargeState.value = RechargeViewState.HandleError(-2, "net work failed to connect")
                    }
                }
            }
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Intents are handled one at a time, since getUserInfo suspends inside the collector.
            rechargeIntent.collect { intent ->
                when (intent) {
                    is RechargeViewIntent.GetUserInfo -> getUserInfo()
                }
            }
        }
    }

    fun dispatchIntent(rechargeViewIntent: RechargeViewIntent) {
        viewModelScope.launch {
            rechargeIntent.emit(rechargeViewIntent)
        }
    }

    /**
     * StateFlow gives its current value to each new collector, so resetting keeps a handled result
     * from being delivered again.
     */
    fun clearState() {
        _rechargeState.value = RechargeViewState.DefaultState
    }
}
