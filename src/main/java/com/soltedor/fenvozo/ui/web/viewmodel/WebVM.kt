/*
 * Runs the web screen's account-closing flow. The UI sends intents through dispatchIntent, and a
 * collector started at construction routes them to closeAccount, which publishes the outcome as a
 * WebViewState read through getState. closeAccount checks connectivity, calls the service on the
 * IO dispatcher, and turns success, server error codes and thrown failures into states, while
 * clearState resets to the default.
 */
package com.soltedor.fenvozo.ui.web.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.web.action.WebViewIntent
import com.soltedor.fenvozo.ui.web.state.WebViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebVM : BaseViewModel() {
    private val _state: MutableStateFlow<WebViewState> =
        MutableStateFlow(WebViewState.DefaultState)
    private val state = _state.asStateFlow()

    /**
     * Has no replay or buffer, so an intent emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val aIntent: MutableSharedFlow<WebViewIntent> = MutableSharedFlow()

    init {
        // Starting the collector here gives dispatchIntent a subscriber for the whole life of the
        // view model.
        handleIntent()
    }

    fun getState(): StateFlow<WebViewState> {
        return state
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Each intent is handled to completion before the next is collected, because
            // closeAccount suspends inside this lambda.
            aIntent.collect {
                when (it) {
                    is WebViewIntent.CloseAccount -> {
                        closeAccount()
                    }
                }
            }
        }
    }

    fun clearState() {
        _state.value = WebViewState.DefaultState
    }

    fun dispatchIntent(webViewIntent: WebViewIntent) {
        viewModelScope.launch {
            aIntent.emit(webViewIntent)
        }
    }

    private suspend fun closeAccount() {
        // When offline, this reports code -2 without calling the service.
        if (!NetworkMonitor.hasNet) {
            _state.value = WebViewState.CloseAccountError(
                -2,
                "net work failed to connect"
            )
            return
        }
        // Clears any earlier result while the request runs.
        _state.value = WebViewState.DefaultState
        val res = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.closeAccount()
            }
        }
        res.onSuccess { value ->
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data; a reply with code 0 but null data
                // becomes CloseAccountError with code 0.
                if (value.code == 0 && value.data != null) {
                    _state.value = WebViewState.CloseAccountSuccess
                } else {
                    handleNormalErrorCode(value.code, value.msg)
                    _state.value = WebViewState.CloseAccountError(value.code, value.msg)
                }

            }
        }.onFailure { err ->
            // An uninitialized network service restarts the app instead of reporting an error
            if (err is UninitializedPropertyAccessException &&
                err.message?.contains("service") == true) {
                FlexApp.resetStart()
            }else {
                withContext(Dispatchers.Main) {
                    // Throwables that are not Exceptions, such as Errors, get the same -2 offline
                    // message.
                    if (err is java.lang.Exception) {
                        val errCode = BaseConstant.fetchUiCode(err)
                        val errMsg = err.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errCode ,errorMsg=$errMsg")
                        _state.value = WebViewState.CloseAccountError(errCode, errMsg)
                    } else {
                        _state.value = WebViewState.CloseAccountError(
                            -2,
                            "net work failed to connect"
                        )
                    }
                }
            }
        }
    }

}
