/*
 * Fetches the app configuration for an about-us screen and publishes the outcome as a state flow.
 * Callers send intents through dispatchIntent, which emits them into a shared flow. The collector
 * started in init turns each AppConfig intent into a call to appConfig. That collector handles
 * intents one after another, so a new request waits until the previous one has finished. The state
 * ends as AppConfigSuccess or HandleError, and is set to DefaultState when a request starts.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.AboutUsViewIntent
import com.soltedor.fenvozo.ui.mine.state.AboutUsViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AboutUsVM : BaseViewModel() {

    private val _state = MutableStateFlow<AboutUsViewState>(AboutUsViewState.DefaultState)
    val state: StateFlow<AboutUsViewState> get() = _state

    /**
     * This flow has no replay and no buffer. An intent emitted while nothing collects is dropped,
     * and emit suspends until the collector takes the intent.
     */
    private val _intent = MutableSharedFlow<AboutUsViewIntent>()

    init {
        handleIntent()
    }

    private suspend fun appConfig() {
        if (NetworkMonitor.hasNet) {
            // Resetting first lets a repeated identical HandleError count as a change, since
            // StateFlow skips values equal to the current one.
            _state.value = AboutUsViewState.DefaultState
            runCatching {
                withContext(Dispatchers.IO) {
                    RetrofitClient.service.appConfig()
                }
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // Success needs both code 0 and non-null data. Code 0 with null data still
                    // becomes HandleError carrying the server code and message.
                    if (it.code == 0 && it.data != null) {
                        _state.value = AboutUsViewState.AppConfigSuccess(appConfig = it.data!!)
                    } else {
                        handleNormalErrorCode(it.code, it.msg)
                        _state.value = AboutUsViewState.HandleError(
                            errorCode = it.code,
                            errorMsg = it.msg
                        )
                    }
                }
            }.onFailure { error ->
                when {
                    // The service is not initialized yet, so restart the app
                    error is UninitializedPropertyAccessException && error.message?.contains("service") == true -> {
                        FlexApp.resetStart()
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            if (error is Exception) {
                                // Exceptions are mapped to a UI error code and logged before being
                                // published. A null message becomes an empty string.
                                val errorCode = BaseConstant.fetchUiCode(error)
                                val errorMsg = error.message ?: ""
                                MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                                _state.value = AboutUsViewState.HandleError(
                                    errorCode = errorCode,
                                    errorMsg = errorMsg
                                )
                            } else {
                                // runCatching also catches throwables that are not Exception, such
                                // as Errors, and these get the fixed code -2.
                                _state.value = AboutUsViewState.HandleError(
                                    errorCode = -2,
                                    errorMsg = "net work failed to connect"
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // With no network, no request is sent and the state is not reset first; the -2 error
            // is published directly.
            _state.value = AboutUsViewState.HandleError(
                errorCode = -2,
                errorMsg = "net work failed to connect"
            )
        }
    }


    private fun handleIntent() {
        viewModelScope.launch {
            _intent.collect { intent ->
                when (intent) {
                    AboutUsViewIntent.AppConfig -> {
                        appConfig()
                    }
                }
            }
        }
    }

    fun dispatchIntent(aboutUsViewIntent: AboutUsViewIntent) {
        // Launching here lets callers dispatch without suspending, even while the collector is
        // busy with an earlier intent.
        viewModelScope.launch {
            _intent.emit(aboutUsViewIntent)
        }
    }
}
