/*
 * Turns intents from the player screen into requests for a series' recommendation list and
 * publishes the outcome through a state flow. Intents are emitted into a shared flow, and a
 * collector started in init handles them one at a time. Each intent calls getRecommendList for
 * page 1, which sets a loading state, fetches on the IO dispatcher, then publishes success or an
 * error on the main dispatcher. clearState puts the flow back to its default value.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.player.action.RecommendViewIntent
import com.soltedor.fenvozo.ui.player.state.SeriesRecommendState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendVM : BaseViewModel() {

    /**
     * Holds only the latest state, so a new collector immediately receives the last result until
     * clearState resets it.
     */
    private val _state: MutableStateFlow<SeriesRecommendState> = MutableStateFlow(SeriesRecommendState.DefaultState)
    private val recommendIntent = MutableSharedFlow<RecommendViewIntent>()
    val state: StateFlow<SeriesRecommendState>
        get() = _state

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // getRecommendList suspends inside collect, so a second intent waits until the current
            // request has finished.
            recommendIntent.collect {
                when (it) {
                    is RecommendViewIntent.GetRecommendListData ->       getRecommendList(it.seriesId, 1)
                }
            }
        }
    }

    /**
     * The emit runs in its own coroutine so callers on the UI side need not suspend.
     */
    fun dispatchIntent(viewAction: RecommendViewIntent) {
        viewModelScope.launch { recommendIntent.emit(viewAction) }
    }

    private suspend fun getRecommendList(id: Int, pageNo: Int) {
        // Without a network the request is skipped and the error state is set directly, with no
        // loading state before it.
        if (!NetworkMonitor.hasNet) {
            _state.value = SeriesRecommendState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = SeriesRecommendState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                // Position and page size are fixed; only the series id and page number vary per
                // call.
                val params: Map<String, String> = mapOf(
                    "position" to "3",
                    "series_id" to id.toString(),
                    "page_no" to pageNo.toString(),
                    "page_size" to "20"
                )
                RetrofitClient.service.getSeriesRecommendList(params)
            }
        }.onFailure { error ->
            // The network service is not initialized yet: restart the app instead of showing an error
            if (error is UninitializedPropertyAccessException && error.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    // Throwables that are not Exceptions get the same generic -2 error as the
                    // no-network case.
                    if (error is Exception) {
                        val code = BaseConstant.fetchUiCode(error)
                        val msg = error.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$code ,errorMsg=$msg")
                        _state.value = SeriesRecommendState.HandleError(errorCode = code, errorMsg = msg)
                    } else {
                        _state.value = SeriesRecommendState.HandleError(-2, "net work failed to connect")
                    }
                }
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                val data = result.data
                // A code of 0 with null data still counts as a failure and is published as an
                // error with code 0.
                if (result.code == 0 && data != null) {
                    _state.value = SeriesRecommendState.GetRecommendListSuccess(data)
                } else {
                    handleNormalErrorCode(result.code, result.msg)
                    _state.value = SeriesRecommendState.HandleError(errorCode = result.code, errorMsg = result.msg)
                }
            }
        }
    }

    fun clearState() {
        _state.value = SeriesRecommendState.DefaultState
    }
}
