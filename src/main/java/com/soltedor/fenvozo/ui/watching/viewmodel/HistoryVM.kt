/*
 * Turns history intents into one observable state for the watch-history screen. dispatchIntent
 * emits each intent into a shared flow, and a coroutine started in init collects that flow for the
 * ViewModel's lifetime. Each GetRecentlyWatched intent runs one paged fetch: it checks
 * connectivity, resets the state, calls the service on the IO dispatcher, and publishes a success
 * or error state on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.action.HistoryViewIntent
import com.soltedor.fenvozo.ui.watching.state.HistoryViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class HistoryVM : BaseViewModel() {
    private val _state = MutableStateFlow<HistoryViewState>(HistoryViewState.DefaultState)
    val state: StateFlow<HistoryViewState> get() = _state
    /**
     * This flow has no replay, so an intent emitted while no collector is active is not delivered.
     */
    private val aIntent = MutableSharedFlow<HistoryViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            aIntent.collect {
                // Intents are handled one at a time, because collect waits for each fetch to
                // finish before taking the next.
                when (it) {
                    is HistoryViewIntent.GetRecentlyWatched -> {
                        getRecentlyWatchedData(pageNo = it.pageNo)
                    }
                }
            }
        }
    }

    /**
     * The intent passes only pageNo, so pageSize stays at 20.
     */
    private suspend fun getRecentlyWatchedData(pageNo: Int = 1, pageSize: Int = 20) {
        if (!NetworkMonitor.hasNet) {
            _state.value = HistoryViewState.GetRecentlyListError(-2, "net work failed to connect")
            return
        }
        // A StateFlow drops a value equal to its current one. Resetting first lets an identical
        // result from a repeated request still reach collectors.
        _state.value = HistoryViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                val parameters: Map<String, String> = mapOf(
                    "page_no" to "$pageNo",
                    "page_size" to "$pageSize"
                )
                RetrofitClient.service.getHistoryList(parameters)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // Only code 0 with non-null data counts as success. Any other response is an error
                // that keeps the server's code and message.
                if (response.code == 0 && response.data != null) {
                    _state.value = HistoryViewState.GetRecentlyListSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = HistoryViewState.GetRecentlyListError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            // The API service is not initialized yet, so restart the app
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                // This branch returns without setting an error state, so the state stays at
                // DefaultState.
                FlexApp.resetStart()
                return@onFailure
            }
            withContext(Dispatchers.Main) {
                if (e is Exception) {
                    val errorCode = BaseConstant.fetchUiCode(e)
                    val errorMsg = e.message ?: ""
                    MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                    _state.value = HistoryViewState.GetRecentlyListError(errorCode, errorMsg)
                } else {
                    // A Throwable that is not an Exception, such as an Error, gets the same -2
                    // state as having no network.
                    _state.value = HistoryViewState.GetRecentlyListError(-2, "net work failed to connect")
                }
            }
        }
    }

    fun clearState() {
        _state.value = HistoryViewState.DefaultState
    }

    fun dispatchIntent(aIntent: HistoryViewIntent) {
        viewModelScope.launch {
            // The qualifier is needed because the parameter shadows the private flow of the same
            // name.
            this@HistoryVM.aIntent.emit(aIntent)
        }
    }
}
