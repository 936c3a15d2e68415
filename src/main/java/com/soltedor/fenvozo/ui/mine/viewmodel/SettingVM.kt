/*
 * Runs the settings screen's logout, visitor registration and account closing, and publishes each
 * outcome as one observable state. The UI calls dispatchIntent, which emits into a shared flow,
 * and a collector started in init runs the matching suspend handler for each intent one at a time.
 * Every handler follows the same steps: check connectivity, set LoadingState, call the remote
 * service on the IO dispatcher, then map the response or the thrown error to a success or error
 * state. clearState puts the state back to DefaultState, because a StateFlow replays its last
 * value to new collectors.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.SettingViewIntent
import com.soltedor.fenvozo.ui.mine.state.SettingViewState
import com.soltedor.fenvozo.util.FlavorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingVM : BaseViewModel() {
    /**
     * The shared flow has no replay or buffer, so emit suspends until the collector takes the
     * intent, and an intent sent while a handler is running waits for that handler to finish.
     */
    private val mineIntent = MutableSharedFlow<SettingViewIntent>()
    private val _state = MutableStateFlow<SettingViewState>(SettingViewState.DefaultState)
    /**
     * Read-only view of _state for the UI; only this class writes states.
     */
    val settingViewState: StateFlow<SettingViewState> get() = _state
    init {
        // The collector starts here so that it is subscribed before any dispatchIntent call emits.
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            mineIntent.collect {
                when (it) {
                    SettingViewIntent.Logout -> logout()
                    SettingViewIntent.VisitorRegister -> visitorRegister()
                    SettingViewIntent.CloseAccount -> closeAccount()
                }
            }
        }
    }

    /**
     * Each call starts its own coroutine, so the caller never suspends even while a previous
     * intent is still being handled.
     */
    fun dispatchIntent(settingViewIntent: SettingViewIntent) {
        viewModelScope.launch {
            mineIntent.emit(settingViewIntent)
        }
    }

    fun clearState() {
        _state.value = SettingViewState.DefaultState
    }

    private suspend fun logout() {
        // When offline, the handler publishes an error with code -2 right away and never enters
        // LoadingState.
        if (!NetworkMonitor.hasNet) {
            _state.value = SettingViewState.LogoutError(-2, "net work failed to connect")
            return
        }
        _state.value = SettingViewState.LoadingState
        // runCatching turns anything thrown by the IO call into a failure result, which onFailure
        // then handles.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.logout()
            }
        }
        result.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data, so a response with code 0 but no
                // data is treated as an error.
                if (response.code == 0 && response.data != null) {
                    _state.value = SettingViewState.LogoutSuccess
                } else {
                    // Passes the server code and message to handleNormalErrorCode before the same
                    // pair is published as a LogoutError.
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value =
                        SettingViewState.LogoutError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            val message = e.message
            // the network service is not initialized yet: restart the app
            if (e is UninitializedPropertyAccessException && message != null && message.contains("service")) {
                FlexApp.resetStart()
                // This returns from the onFailure lambda only and sets no error state, so the
                // state stays LoadingState while the app restarts.
                return@onFailure
            }
            withContext(Dispatchers.Main) {
                // Throwables that are not Exceptions get the same -2 connection error as the
                // offline check instead of a mapped code.
                if (e is Exception) {
                    // fetchUiCode turns the exception into the numeric code shown to the UI, and a
                    // null message becomes an empty string.
                    val errorCode = BaseConstant.fetchUiCode(e)
                    val errorMsg = e.message ?: ""
                    MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=${errorMsg}")
                    _state.value =
                        SettingViewState.LogoutError(errorCode, errorMsg)
                } else {
                    _state.value =
                        SettingViewState.LogoutError(-2, "net work failed to connect")
                }
            }
        }
    }

    /**
     * Follows the same steps as logout, but calls closeAccount and reports CloseAccount states.
     */
    private suspend fun closeAccount() {
        if (!NetworkMonitor.hasNet) {
            _state.value = SettingViewState.CloseAccountError(-2, "net work failed to connect")
            return
        }
        _state.value = SettingViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.closeAccount()
            }
        }
        result.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // As in logout, code 0 with null data is reported as CloseAccountError, not
                // success.
                if (response.code == 0 && response.data != null) {
                    _state.value = SettingViewState.CloseAccountSuccess
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value =
                        SettingViewState.CloseAccountError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            val message = e.message
            // the network service is not initialized yet: restart the app
            if (e is UninitializedPropertyAccessException && message != null && message.contains("service")) {
                FlexApp.resetStart()
                return@onFailure
            }
            withContext(Dispatchers.Main) {
                if (e is Exception) {
                    val errorCode = BaseConstant.fetchUiCode(e)
                    val errorMsg = e.message ?: ""
                    MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=${errorMsg}")
                    _state.value =
                        SettingViewState.CloseAccountError(errorCode, errorMsg)
                } else {
                    _state.value =
                        SettingViewState.CloseAccountError(-2, "net work failed to connect")
                }
            }
        }
    }

    /**
     * Follows the same steps, except that the request sends install information and the success
     * state carries the returned data.
     */
    private suspend fun visitorRegister() {
        if (!NetworkMonitor.hasNet) {
            _state.value = SettingViewState.VisitorRegisterError(-2, "net work failed to connect")
            return
        }
        _state.value = SettingViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                // The request body has one entry, first_app_source, and it is built inside the IO
                // block so that it runs off the main thread.
                val installInfo = mutableMapOf<String, String>()
                installInfo["first_app_source"] = FlavorUtils.getFirstAppSource()
                RetrofitClient.service.visitorRegister(installInfo)
            }
        }
        result.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    // The null check on the line above means data!! never throws here, and the
                    // data is handed to the UI through the success state.
                    _state.value = SettingViewState.VisitorRegisterSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = SettingViewState.VisitorRegisterError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            val message = e.message
            // the network service is not initialized yet: restart the app
            if (e is UninitializedPropertyAccessException && message != null && message.contains("service")) {
                // As in the other handlers, restarting the app leaves the state at LoadingState
                // with no error published.
                FlexApp.resetStart()
                return@onFailure
            }
            withContext(Dispatchers.Main) {
                if (e is Exception) {
                    val errorCode = BaseConstant.fetchUiCode(e)
                    val errorMsg = e.message ?: ""
                    MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=${errorMsg}")
                    _state.value = SettingViewState.VisitorRegisterError(errorCode, errorMsg)
                } else {
                    _state.value =
                        SettingViewState.VisitorRegisterError(-2, "net work failed to connect")
                }
            }
        }
    }

}
