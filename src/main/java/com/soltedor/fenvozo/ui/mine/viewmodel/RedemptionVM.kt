/*
 * Turns redeem-code intents from the screen into a network request and publishes the result as a
 * RedemptionViewState. dispatchIntent emits into a shared flow. A collector started in init reads
 * it one intent at a time and calls submitRedeemCode. That method checks connectivity, sends the
 * request on the IO dispatcher and sets a success or error state on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.RedemptionViewIntent
import com.soltedor.fenvozo.ui.mine.state.RedemptionViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RedemptionVM : BaseViewModel() {
    private val _state = MutableStateFlow<RedemptionViewState>(RedemptionViewState.DefaultState)

    val state: StateFlow<RedemptionViewState>
        get() = _state

    /**
     * With no replay and no buffer, emit waits until the single collector takes the intent, so
     * intents are handled one after another.
     */
    private val mineIntent = MutableSharedFlow<RedemptionViewIntent>()

    init {
        // Runs in init so the collector is subscribed before any dispatchIntent call; without
        // replay, an intent emitted with no subscriber would be lost.
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            mineIntent.collect {
                when (it) {
                    is RedemptionViewIntent.SubmitRedeemCode -> submitRedeemCode(it.code)
                }
            }
        }
    }

    private suspend fun submitRedeemCode(code: String) {
        if (!NetworkMonitor.hasNet) {
            _state.value = RedemptionViewState.HandleError(-2, "net work failed to connect")
            return
        }
        // Clears any earlier success or error while the request is pending.
        _state.value = RedemptionViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.submitRedeemCode(
                    mapOf("code" to code)
                )
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data; code 0 with null data takes the
                // error branch with code 0.
                if (it.code == 0 && it.data != null) {
                    _state.value = RedemptionViewState.SubmitRedeemCodeSuccess(it.data!!)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = RedemptionViewState.HandleError(it.code, it.msg)
                }
            }
        }.onFailure {
            // The network service was not initialised yet: restart the app
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (it is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = RedemptionViewState.HandleError(errorCode, errorMsg)
                    } else {
                        // Throwables that are not Exceptions get the same fixed -2 code as the
                        // offline check.
                        _state.value = RedemptionViewState.HandleError(-2, "net work failed to connect")
                    }
                }
            }
        }
    }

    /**
     * Launching here lets callers dispatch from non-suspending code.
     */
    fun dispatchIntent(intent: RedemptionViewIntent) {
        viewModelScope.launch {
            mineIntent.emit(intent)
        }
    }
}
