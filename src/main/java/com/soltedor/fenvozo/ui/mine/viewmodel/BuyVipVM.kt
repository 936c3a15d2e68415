/*
 * Loads the current user's info for the VIP purchase screen and exposes the outcome as observable
 * state. Callers pass intents to dispatchIntent, which emits them onto a shared flow that a
 * coroutine started at construction collects. A GetUserInfo intent runs getUserInfo, which checks
 * connectivity, fetches on the IO dispatcher and publishes success or an error code and message to
 * the StateFlow. clearState returns the state to its default.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.BuyVipViewIntent
import com.soltedor.fenvozo.ui.mine.state.BuyVipViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuyVipVM: BaseViewModel() {

    private val _intent: MutableSharedFlow<BuyVipViewIntent> = MutableSharedFlow()
    private val _state: MutableStateFlow<BuyVipViewState> = MutableStateFlow(BuyVipViewState.DefaultState)
    val state: StateFlow<BuyVipViewState>
        get() = _state

    init {
        // Collection must start at construction, because emitting to a shared flow without replay
        // drops the value when nothing is collecting.
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Intents are handled one at a time, so a second GetUserInfo waits until the previous
            // request finishes.
            _intent.collect {
                when (it) {
                    BuyVipViewIntent.GetUserInfo -> {
                        getUserInfo()
                    }
                }
            }
        }
    }

    fun dispatchIntent(viewIntent: BuyVipViewIntent) {
        viewModelScope.launch {
            _intent.emit(viewIntent)
        }
    }

    fun clearState() {
        _state.value = BuyVipViewState.DefaultState
    }

    private suspend fun getUserInfo() {
        // When offline, no request is sent and the fixed -2 error is reported.
        if (!NetworkMonitor.hasNet) {
            _state.value = BuyVipViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        // Resetting first means a result equal to the previous state still reaches collectors as a
        // change.
        _state.value = BuyVipViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getUserInfo()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // Code 0 with null data still counts as an error.
                if (it.code == 0 && it.data != null) {
                    _state.value = BuyVipViewState.GetUserInfoSuccess(it.data!!)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = BuyVipViewState.HandleError(it.code, it.msg)
                }
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (e is Exception) {
                        val networkErrorCode = BaseConstant.fetchUiCode(e)
                        val networkErrorMsg = e.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$networkErrorCode ,errorMsg=$networkErrorMsg")
                        _state.value = BuyVipViewState.HandleError(networkErrorCode, networkErrorMsg)
                    } else {
                        _state.value = BuyVipViewState.HandleError(
                            -2,
                            "net work failed to connect"
                        )
                    }
                }
            }
        }
    }
}
