/*
 * Runs the account-closing and visitor-registration requests for one screen and reports their
 * progress as a state stream. The screen calls dispatchIntent, which emits into a shared flow, and
 * a collector started at construction sends each intent to closeAccount or visitorRegister. Both
 * handlers take the same path: check connectivity, publish LoadingState, call the service on the
 * IO dispatcher, then turn the response or the thrown error into a state on the main dispatcher.
 * Observers get only the read-only state flow, while both handlers write the one backing flow.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.DeleteAccountViewIntent
import com.soltedor.fenvozo.ui.mine.state.DeleteAccountViewState
import com.soltedor.fenvozo.util.FlavorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeleteAccountVM : BaseViewModel() {

    /**
     * Starts at DefaultState, and each handler overwrites it, so observers see only the latest
     * outcome of either request.
     */
    protected val _state: MutableStateFlow<DeleteAccountViewState> =
        MutableStateFlow(DeleteAccountViewState.DefaultState)
    val state: StateFlow<DeleteAccountViewState> = _state.asStateFlow()
    /**
     * Has no replay buffer, so an intent emitted while no collector is active is dropped rather
     * than kept.
     */
    private val aIntent = MutableSharedFlow<DeleteAccountViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // The handlers are suspend calls made inside collect, so intents run one at a time and
            // a second intent waits until the current request finishes.
            aIntent.collect {
                when (it) {
                    is DeleteAccountViewIntent.CloseAccount -> closeAccount()
                    is DeleteAccountViewIntent.VisitorRegister -> visitorRegister()
                }
            }
        }
    }

    private suspend fun closeAccount() {
        // Without a connection the request is skipped and error code -2 is published at once, with
        // no LoadingState before it.
        if (!NetworkMonitor.hasNet) {
            _state.value = DeleteAccountViewState.CloseAccountError(
                -2,
                "net work failed to connect"
            )
            return
        }
        _state.value = DeleteAccountViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.closeAccount()
            }
        }
            .onSuccess {
                withContext(Dispatchers.Main) {
                    // Success needs both a zero code and a non-null payload, so a zero code with
                    // null data still takes the error branch.
                    if (it.code == 0 && it.data != null) {
                        _state.value = DeleteAccountViewState.CloseAccountSuccess
                    } else {
                        // The shared base handling of the server code runs first, and the screen
                        // still receives the same code and message as an error state.
                        handleNormalErrorCode(it.code, it.msg)
                        _state.value = DeleteAccountViewState.CloseAccountError(it.code, it.msg)
                    }
                }
            }
            .onFailure {
                val message = it.message
                // Matched by exception type plus the word "service" in the message; this branch
                // restarts the app and sets no state, so the flow stays at LoadingState.
                if (it is UninitializedPropertyAccessException && message?.contains("service") == true) {
                    FlexApp.resetStart()
                } else {
                    withContext(Dispatchers.Main) {
                        if (it is Exception) {
                            // Exceptions are mapped to a UI code by BaseConstant.fetchUiCode,
                            // while any other Throwable falls to the fixed -2 code below.
                            val errorCode = BaseConstant.fetchUiCode(it)
                            val errorMsg = it.message.orEmpty()
                            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                            _state.value = DeleteAccountViewState.CloseAccountError(
                                errorCode,
                                errorMsg
                            )
                        } else {
                            _state.value = DeleteAccountViewState.CloseAccountError(
                                -2,
                                "net work failed to connect"
                            )
                        }
                    }
                }
            }
    }

    private suspend fun visitorRegister() {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                DeleteAccountViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = DeleteAccountViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                // The request body holds a single first_app_source entry.
                val map = mutableMapOf("first_app_source" to FlavorUtils.getFirstAppSource())
                RetrofitClient.service.visitorRegister(map)
            }
        }
            .onSuccess {
                withContext(Dispatchers.Main) {
                    if (it.code == 0 && it.data != null) {
                        _state.value = DeleteAccountViewState.VisitorRegisterSuccess(it.data!!)
                    } else {
                        handleNormalErrorCode(it.code, it.msg)
                        _state.value = DeleteAccountViewState.HandleError(it.code, it.msg)
                    }
                }
            }
            .onFailure {
                val message = it.message
                // Same restart rule as in closeAccount, so this branch also sets no state and
                // leaves LoadingState in place.
                if (it is UninitializedPropertyAccessException && message?.contains("service") == true) {
                    FlexApp.resetStart()
                } else {
                    withContext(Dispatchers.Main) {
                        if (it is Exception) {
                            val errorCode = BaseConstant.fetchUiCode(it)
                            val errorMsg = it.message.orEmpty()
                            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                            _state.value = DeleteAccountViewState.HandleError(errorCode, errorMsg)
                        } else {
                            _state.value = DeleteAccountViewState.HandleError(
                                -2,
                                "net work failed to connect"
                            )
                        }
                    }
                }
            }
    }

    fun dispatchIntent(intent: DeleteAccountViewIntent) {
        // Emitting in its own coroutine lets callers dispatch from non-suspending code such as
        // click handlers.
        viewModelScope.launch {
            aIntent.emit(intent)
        }
    }
}
