/*
 * Runs the TV authorization login for a code and publishes the outcome as a view state. Callers
 * send intents through dispatchIntent, and a collector started in init routes each TvLogin intent
 * to tvLogin. tvLogin checks the network, resets the state, calls the login service on the IO
 * dispatcher, and sets success or error on the main dispatcher. The UI reads the results from
 * state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.TvAuthLoginViewIntent
import com.soltedor.fenvozo.ui.mine.state.TvAuthLoginViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TvAuthLoginVM : BaseViewModel() {
    private val _state =
        MutableStateFlow<TvAuthLoginViewState>(TvAuthLoginViewState.DefaultState)
    /**
     * This flow has no replay or buffer, so each emit waits for the collector started in init, and
     * intents are handled one at a time in order.
     */
    private val splashIntent =
        MutableSharedFlow<TvAuthLoginViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            splashIntent.collect {
                when (it) {
                    is TvAuthLoginViewIntent.TvLogin -> {
                        tvLogin(it.code)
                    }
                }
            }
        }
    }

    private suspend fun tvLogin(code: String) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TvAuthLoginViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        // Resets the state to DefaultState before the request so that an earlier result does not
        // stay shown while this one runs.
        _state.value = TvAuthLoginViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.tvLogin(mapOf("code" to code))
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data. For example, code 0 with null data
                // falls to the error branch and is reported with code 0.
                if (it.code == 0 && it.data != null) {
                    _state.value = TvAuthLoginViewState.TvLoginSuccess
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value =
                        TvAuthLoginViewState.HandleError(
                            it.code,
                            it.msg
                        )
                }
            }

        }.onFailure {
            val message = it.message
            // When the service is not yet initialized, which is detected by the exception message
            // naming it, the app restarts instead of showing an error.
            if (it is UninitializedPropertyAccessException && message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (it is Exception) {
                        // 获取错误码
                        val errorCode = BaseConstant.fetchUiCode(it)

                        val errorMsg = it.message ?: ""

                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value =
                            TvAuthLoginViewState.HandleError(errorCode, errorMsg)
                    } else {
                        _state.value = TvAuthLoginViewState.HandleError(
                            -2,
                            "net work failed to connect"
                        )
                    }
                }
            }
        }
    }

    fun dispatchIntent(loginViewIntent: TvAuthLoginViewIntent) {
        viewModelScope.launch {
            splashIntent.emit(loginViewIntent)
        }
    }

    val state: StateFlow<TvAuthLoginViewState>
        get() = _state
}
