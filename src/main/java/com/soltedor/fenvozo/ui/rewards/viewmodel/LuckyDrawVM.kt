/*
 * Turns lucky-draw intents into network calls and publishes each outcome as a view state. The UI
 * calls dispatchIntent, which emits on a shared flow, and a single collector started in init
 * routes each intent to one of three suspend loaders. Each loader checks connectivity, resets the
 * state to DefaultState, fetches on the IO dispatcher, then writes a success or HandleError state
 * on the main dispatcher. The screen observes only the state flow, so the last value written is
 * what it shows.
 */
package com.soltedor.fenvozo.ui.rewards.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.rewards.action.LuckyDrawViewIntent
import com.soltedor.fenvozo.ui.rewards.state.LuckyDrawViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LuckyDrawVM : BaseViewModel() {

    /**
     * Holds the current screen state; only the loaders below write to it, and observers see just
     * the latest value.
     */
    private val _state: MutableStateFlow<LuckyDrawViewState> =
        MutableStateFlow(LuckyDrawViewState.DefaultState)
    /**
     * Read-only view of _state for the UI; it starts as DefaultState before any request has run.
     */
    val state: StateFlow<LuckyDrawViewState> = _state

    /**
     * Has no replay and no buffer, so emit suspends until the collector takes the intent, and an
     * intent emitted while nothing collects is lost.
     */
    private val intent: MutableSharedFlow<LuckyDrawViewIntent> = MutableSharedFlow()

    init {
        // Starts the single collector when the view model is created, since the shared flow keeps
        // no intents for a late subscriber.
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // collect handles intents one at a time: a new intent waits until the running loader
            // returns, so the loaders never run in parallel here.
            intent.collect {
                when (it) {
                    LuckyDrawViewIntent.GetPrizeWheelsAward -> {
                        getPrizeWheelsAward()
                    }

                    LuckyDrawViewIntent.GetPrizeWheelsResult -> {
                        getPrizeWheelsResult()
                    }

                    LuckyDrawViewIntent.GetExtBonus -> {
                        getExtBonus()
                    }
                }
            }
        }
    }

    /**
     * Entry point for the UI; it returns at once while a launched coroutine delivers the intent to
     * the collector.
     */
    fun dispatchIntent(luckyDrawViewIntent: LuckyDrawViewIntent) {
        viewModelScope.launch {
            intent.emit(luckyDrawViewIntent)
        }
    }

    private suspend fun getExtBonus() {
        // Without a connection, no request is made and HandleError with code -2 is published
        // instead.
        if (!NetworkMonitor.hasNet) {
            _state.value = LuckyDrawViewState.HandleError(
                -2,
                "net work failed to connect",
                "getPrizeWheelsAward"
            )
            return
        }

        // StateFlow ignores a value equal to its current one, so resetting first lets an identical
        // repeated success reach observers again.
        _state.value = LuckyDrawViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) {
                // Anything thrown here, including a failure to read the service property itself,
                // is captured by runCatching and handled in onFailure rather than ending the
                // collector.
                RetrofitClient.service.getExtBonus()
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // Counts as success only when code is 0 and data is present; for example, code 0
                // with null data takes the error branch, and the check makes the non-null
                // assertion below hold.
                if (response.code == 0 && response.data != null) {
                    _state.value = LuckyDrawViewState.GetExtBonusSuccess(response.data!!)
                } else {
                    // Passes the server code and message to the inherited handler before the error
                    // state is published.
                    handleNormalErrorCode(
                        response.code,
                        response.msg
                    )
                    _state.value = LuckyDrawViewState.HandleError(
                        response.code,
                        response.msg,
                        "getPrizeWheelsAward"
                    )
                }
            }
        }.onFailure { e: Throwable ->
            val msg = e.message
            // The API service was not initialized yet: restart the app flow
            if (e is UninitializedPropertyAccessException && msg != null && msg.contains("service")) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (e is Exception) {
                        // Maps the exception to a numeric UI code; the message falls back to an
                        // empty string when the exception has none.
                        val code: Int = BaseConstant.fetchUiCode(e)
                        val msg: String = e.message ?: ""

                        // Logs the mapped code and message through the DNS manager's logger before
                        // the state changes.
                        MultiDnsManager.log("UI层：errorCode=$code" + " ,errorMsg=$msg")
                        _state.value = LuckyDrawViewState.HandleError(
                            code,
                            msg,
                            "getPrizeWheelsAward"
                        )
                    } else {
                        // Throwables that are not Exceptions, such as Errors, get the same code -2
                        // state as the offline check.
                        _state.value = LuckyDrawViewState.HandleError(
                            -2,
                            "net work failed to connect",
                            "getPrizeWheelsAward"
                        )
                    }
                }
            }
        }

    }

    /**
     * Follows the same check, reset, fetch and error mapping as getExtBonus, but calls the prize
     * wheel award endpoint and publishes GetPrizeWheelsAwardSuccess.
     */
    private suspend fun getPrizeWheelsAward() {
        if (!NetworkMonitor.hasNet) {
            _state.value = LuckyDrawViewState.HandleError(
                -2,
                "net work failed to connect",
                "getPrizeWheelsAward"
            )
            return
        }

        _state.value = LuckyDrawViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getPrizeWheelsAward()
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    _state.value = LuckyDrawViewState.GetPrizeWheelsAwardSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(
                        response.code,
                        response.msg
                    )
                    // The third argument is the request label carried with the error state next to
                    // the server code and message.
                    _state.value = LuckyDrawViewState.HandleError(
                        response.code,
                        response.msg,
                        "getPrizeWheelsAward"
                    )
                }
            }
        }.onFailure { e: Throwable ->
            val msg = e.message
            // The API service was not initialized yet: restart the app flow
            if (e is UninitializedPropertyAccessException && msg != null && msg.contains("service")) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (e is Exception) {
                        val code: Int = BaseConstant.fetchUiCode(e)
                        val msg: String = e.message ?: ""

                        MultiDnsManager.log("UI层：errorCode=$code" + " ,errorMsg=$msg")
                        _state.value = LuckyDrawViewState.HandleError(
                            code,
                            msg,
                            "getPrizeWheelsAward"
                        )
                    } else {
                        _state.value = LuckyDrawViewState.HandleError(
                            -2,
                            "net work failed to connect",
                            "getPrizeWheelsAward"
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as the loaders above, calling the prize wheel result endpoint; its
     * error states carry the label getPrizeWheelsResult.
     */
    private suspend fun getPrizeWheelsResult() {
        if (!NetworkMonitor.hasNet) {
            _state.value = LuckyDrawViewState.HandleError(
                -2,
                "net work failed to connect",
                "getPrizeWheelsResult"
            )
            return
        }

        _state.value = LuckyDrawViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getPrizeWheelsResult()
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // Same success rule as the other loaders: code 0 with non-null data, otherwise the
                // server error path.
                if (response.code == 0 && response.data != null) {
                    _state.value = LuckyDrawViewState.GetPrizeWheelsResultSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(
                        response.code,
                        response.msg
                    )
                    _state.value = LuckyDrawViewState.HandleError(
                        response.code,
                        response.msg,
                        "getPrizeWheelsResult"
                    )
                }
            }
        }.onFailure { e: Throwable ->
            val msg = e.message
            // The API service was not initialized yet: restart the app flow
            if (e is UninitializedPropertyAccessException && msg != null && msg.contains("service")) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (e is Exception) {
                        val code: Int = BaseConstant.fetchUiCode(e)
                        // Shadows the outer msg, so the logged and published text is the exception
                        // message or an empty string.
                        val msg: String = e.message ?: ""

                        MultiDnsManager.log("UI层：errorCode=$code" + " ,errorMsg=$msg")
                        _state.value = LuckyDrawViewState.HandleError(
                            code,
                            msg,
                            "getPrizeWheelsResult"
                        )
                    } else {
                        _state.value = LuckyDrawViewState.HandleError(
                            -2,
                            "net work failed to connect",
                            "getPrizeWheelsResult"
                        )
                    }
                }
            }
        }
    }

}
