/*
 * Asks the server to switch the app language and reports the outcome to the UI through a state
 * flow. Intents passed to dispatchIntent are emitted into a shared flow, and a collector started
 * in init sends each SwitchLang intent to switchLan. switchLan checks connectivity, sets loading,
 * calls the language endpoint on the IO dispatcher, then turns the reply or exception into a
 * success or error state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.ChoiceLanViewIntent
import com.soltedor.fenvozo.ui.mine.state.ChoiceLangViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChoiceLanVM() : BaseViewModel() {

    private val _state = MutableStateFlow<ChoiceLangViewState>(ChoiceLangViewState.DefaultState)
    val state: StateFlow<ChoiceLangViewState>
        get() = _state
    /**
     * With no replay or buffer, emit suspends until the collector takes the intent, and the
     * collector runs switchLan to completion, so intents are handled one at a time in order.
     */
    private val _intent = MutableSharedFlow<ChoiceLanViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            _intent.collect {
                when (it) {
                    is ChoiceLanViewIntent.SwitchLang -> {
                        switchLan(it.lang)
                    }
                }
            }
        }
    }

    suspend fun switchLan(lan: String) {
        // When offline, this fails fast with code -2 and never enters the loading state.
        if (!NetworkMonitor.hasNet) {
            _state.value = ChoiceLangViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }
        _state.value = ChoiceLangViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.switchLang(mapOf("lang" to lan))
            }
        }
        result.onSuccess {
            withContext(Dispatchers.Main) {
                // A reply counts as success only when the code is 0 and data is non-null, so code
                // 0 with null data is reported as an error carrying the server's code and message.
                if (it.code == 0 && it.data != null) {
                    _state.value = ChoiceLangViewState.SwitchLangSuccess
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = ChoiceLangViewState.HandleError(
                        it.code, it.msg
                    )
                }
            }
        }
        result.onFailure {
            val exMsg = it.message
            // Service not initialized yet: restart the app
            if (it is UninitializedPropertyAccessException && exMsg != null && exMsg.contains("service")) {
                // No state is set on this path, so the state stays at LoadingState.
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    // Throwables that are not Exceptions get the fixed -2 connection error instead
                    // of a derived code.
                    if (it is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = ChoiceLangViewState.HandleError(
                            errorCode, errorMsg
                        )
                    } else {
                        _state.value = ChoiceLangViewState.HandleError(
                            -2,
                            "net work failed to connect"
                        )
                    }
                }
            }
        }
    }

    /**
     * Emitting inside a launched coroutine lets non-suspending callers send intents.
     */
    fun dispatchIntent(choiceLanViewIntent: ChoiceLanViewIntent) {
        viewModelScope.launch {
            _intent.emit(choiceLanViewIntent)
        }
    }
}
