/*
 * Drives the search screen. UI code sends SearchViewIntent values through dispatchIntent, and a
 * collector started in init handles them one at a time. Each handler publishes its outcome into
 * the state StateFlow. Hot words, hot series and keyword search each check connectivity, reset
 * state to DefaultState, call the Retrofit service on the IO dispatcher, and write either a
 * success state or HandleError on the main dispatcher. Report follows the same path, but it only
 * resets state and never writes a result into it.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.home.action.SearchViewIntent
import com.soltedor.fenvozo.ui.home.state.SearchViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchVM : BaseViewModel() {

    /**
     * Holds the latest outcome and starts as DefaultState. A new request overwrites it, so
     * observers see only the most recent result, not a history.
     */
    private val _state = MutableStateFlow<SearchViewState>(SearchViewState.DefaultState)
    val state: StateFlow<SearchViewState> = _state.asStateFlow()

    /**
     * No replay and no buffer, so emit suspends until the collector takes the value. An intent
     * emitted while nothing collects is dropped.
     */
    private val intent = MutableSharedFlow<SearchViewIntent>()

    /**
     * Starts the collector when the view model is built, before any dispatchIntent call can
     * arrive.
     */
    init {
        handleIntent()
    }

    private fun handleIntent() {
        launch {
            // collect runs each handler to completion before taking the next intent. A search
            // dispatched during a hot-words request waits until that request finishes.
            intent.collect {
                when (it) {
                    SearchViewIntent.HotWords -> getHotWords()
                    SearchViewIntent.HotSeries -> getHotSeries()
                    is SearchViewIntent.Search -> searchByKeyWord(it.keyWord, it.pageNo, it.isLoadMore)
                    is SearchViewIntent.Report -> report(it.linkId, it.visitId, it.deeplinkSource)
                }
            }
        }
    }

    private suspend fun getHotSeries() {
        // Offline short-circuits with code -2 and makes no request. The same code and message are
        // reused below for throwables that are not Exceptions.
        if (!NetworkMonitor.hasNet) {
            _state.value =
                SearchViewState.HandleError(-2, "net work failed to connect")
            return
        }
        // Clears any earlier result so state reads DefaultState while the request is in flight.
        _state.value = SearchViewState.DefaultState
        // The runCatching block is inline, so the suspending calls inside onSuccess and onFailure
        // run in this coroutine.
        runCatching {
            withContext(Dispatchers.IO) { RetrofitClient.service.hotSeries(); }
        }
            .onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // A response counts as success only when code is 0 and data is present. Code 0
                    // with null data still goes to the error branch, carrying code 0.
                    if (response.code == 0 && response.data != null) {
                        _state.value = SearchViewState.HotSeriesSuccess(response.data!!)
                    } else {
                        // Gives the shared handler a chance to react to the server code before the
                        // error state is published.
                        handleNormalErrorCode(response.code, response.msg)
                        _state.value =
                            SearchViewState.HandleError(response.code, response.msg)
                    }
                }
            }
            .onFailure {
                // If service is not initialised, the app is restarted and no error state is
                // written, so state stays DefaultState.
                when {
                    it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                        // 当 service 未初始化时，重启应用
                        FlexApp.resetStart()
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            if (it is Exception) {
                                // fetchUiCode turns the exception into the code the UI shows. A
                                // null message becomes an empty string rather than a null.
                                val errorCode = BaseConstant.fetchUiCode(it)
                                val errorMsg = it.message ?: ""
                                MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                                _state.value = SearchViewState.HandleError(errorCode, errorMsg)
                            } else {
                                // Throwables that are not Exceptions, such as Errors, get the
                                // fixed offline code -2 instead of a mapped code.
                                _state.value = SearchViewState.HandleError(
                                    -2,
                                    "net work failed to connect"
                                )
                            }
                        }
                    }

                }
            }
    }

    private suspend fun getHotWords() {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                SearchViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = SearchViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) { RetrofitClient.service.hotWords(); }
        }
            .onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // Same success rule as getHotSeries: code 0 with non-null data.
                    if (response.code == 0 && response.data != null)
                        _state.value = SearchViewState.HotWordsSuccess(response.data!!)
                    else {
                        handleNormalErrorCode(response.code, response.msg)
                        _state.value = SearchViewState.HandleError(response.code, response.msg)
                    }
                }
            }
            .onFailure {
                when {
                    it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                        // 当 service 未初始化时，重启应用
                        FlexApp.resetStart()
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            if (it is Exception) {
                                val errorCode = BaseConstant.fetchUiCode(it)
                                val errorMsg = it.message ?: ""
                                MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                                _state.value = SearchViewState.HandleError(errorCode, errorMsg)
                            } else {
                                _state.value = SearchViewState.HandleError(
                                    -2,
                                    "net work failed to connect"
                                )
                            }
                        }
                    }

                }
            }
    }

    /**
     * Fire-and-forget report. When offline it returns silently, and no outcome ever reaches state.
     */
    private suspend fun report(linkId: Int, visitId: String, deeplinkSource: String) {
        if (!NetworkMonitor.hasNet) {
            return
        }
        _state.value = SearchViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // All values are sent as strings, so linkId is converted before it goes into the
                // request body.
                val body = mapOf(
                    "link_id" to linkId.toString(),
                    "visit_id" to visitId,
                    "deeplink_source" to deeplinkSource,
                )
                RetrofitClient.service.report(body)
            }
        }
            .onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // Only a failing response is passed to handleNormalErrorCode. Success leaves
                    // state at DefaultState.
                    if (response.code != 0 || response.data == null) {
                        handleNormalErrorCode(response.code, response.msg)
                    }
                }
            }
            .onFailure {
                when {
                    it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                        // 当 service 未初始化时，重启应用
                        FlexApp.resetStart()
                    }

                    else -> {
                        // Failures are only logged here. Unlike the other handlers, no HandleError
                        // is published.
                        withContext(Dispatchers.Main) {
                            if (it is Exception) {
                                val errorCode = BaseConstant.fetchUiCode(it)
                                val errorMsg = it.message ?: ""
                                MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                            }
                        }
                    }

                }
            }
    }

    /**
     * loadMore is not sent to the server. It is carried unchanged into SearchSuccess.
     */
    private suspend fun searchByKeyWord(keyWord: String, pageNo: Int, loadMore: Boolean) {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                SearchViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = SearchViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // The keyword is trimmed but not checked, so a blank keyword is still sent as an
                // empty string.
                val body = mapOf(
                    "keyword" to keyWord.trim(),
                    "page_no" to pageNo.toString(),
                )
                RetrofitClient.service.search(body)
            }
        }
            .onSuccess { response ->
                withContext(Dispatchers.Main) {
                    if (response.code == 0 && response.data != null)
                        // The success state pairs the response data with the loadMore flag from
                        // the intent.
                        _state.value = SearchViewState.SearchSuccess(response.data!!, loadMore)
                    else {
                        handleNormalErrorCode(response.code, response.msg)
                        _state.value = SearchViewState.HandleError(response.code, response.msg)
                    }
                }
            }
            .onFailure {
                when {
                    it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                        // 当 service 未初始化时，重启应用
                        FlexApp.resetStart()
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            if (it is Exception) {
                                val errorCode = BaseConstant.fetchUiCode(it)
                                val errorMsg = it.message ?: ""
                                MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                                _state.value = SearchViewState.HandleError(errorCode, errorMsg)
                            } else {
                                _state.value = SearchViewState.HandleError(
                                    -2,
                                    "net work failed to connect"
                                )
                            }
                        }
                    }

                }
            }
    }

    /**
     * Lets the UI reset state after it has consumed a result or an error.
     */
    fun clearState() {
        _state.value = SearchViewState.DefaultState
    }

    /**
     * Each call launches its own coroutine, which stays suspended in emit until the collector is
     * free to take the intent.
     */
    fun dispatchIntent(viewAction: SearchViewIntent) {
        viewModelScope.launch { intent.emit(viewAction) }
    }
}
