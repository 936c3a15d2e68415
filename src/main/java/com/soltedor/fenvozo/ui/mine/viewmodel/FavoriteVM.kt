/*
 * Runs favorite actions against the network and publishes each result as one state value. Callers
 * pass intents to dispatchIntent, which emits them into a shared flow. A single collector started
 * in init handles them one at a time, because collect waits for each suspending call to finish.
 * Each call resets the state to Idle, sends the request on the IO dispatcher, and then sets a
 * success or error state on Main.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ui.mine.action.FavoriteViewIntent as WatchingViewIntent
import com.soltedor.fenvozo.ui.mine.state.FavoriteViewState

class FavoriteVM : BaseViewModel() {
    /**
     * StateFlow skips a value equal to the current one, so each request first sets Idle. This lets
     * a result equal to the previous one reach observers again.
     */
    private val _state = MutableStateFlow<FavoriteViewState>(FavoriteViewState.Idle)
    val state = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until the collector takes the intent. Intents
     * sent while a request is running wait their turn.
     */
    private val actionIntent = MutableSharedFlow<WatchingViewIntent>()

    init {
        handleIntent()
    }

    /**
     * The delete flag is sent as is_delete. On success, the ids and flag are echoed back in
     * LikeChanged so observers know which item changed.
     */
    private suspend fun changeSeriesLike(seriesId: Int, sectionId: Int, delete: Int) {
        _state.value = FavoriteViewState.Idle
        runCatching {
            withContext(Dispatchers.IO) {
                ApiClient.apiService().likeSeries(
                    mapOf(
                        "series_id" to seriesId.toString(),
                        "section_id" to sectionId.toString(),
                        "is_delete" to delete.toString(),
                    )
                )
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    _state.value = FavoriteViewState.LikeChanged(seriesId, sectionId, delete)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = FavoriteViewState.LikeError(response.code, response.msg)
                }
            }
        }.onFailure {
            // The API service is not set up yet: initialize it instead of reporting an error
            if (it is UninitializedPropertyAccessException
                && it.message?.contains("service") == true
            ) {
                // No state is set on this path, so it stays Idle and the request is not retried.
                // The intent has to be dispatched again.
                FlexApp.initService()
            } else {
                withContext(Dispatchers.Main) {
                    // -1000 is used for every thrown exception. If the exception has no message,
                    // the text becomes the string "null".
                    _state.value = FavoriteViewState.LikeError(-1000, it.message.toString())
                }
            }
        }
    }

    /**
     * Intents pass only pageNo, so page_size is always "20" here. For example, LoadLikes with page
     * 2 sends page_no "2" and page_size "20".
     */
    private suspend fun getLikeList(pageNo: Int = 1, pageSize: Int = 20) {
        _state.value = FavoriteViewState.Idle
        runCatching {
            withContext(Dispatchers.IO) {
                ApiClient.apiService()
                    .getLikeList(
                        mapOf(
                            "page_no" to pageNo.toString(),
                            "page_size" to pageSize.toString()
                        )
                    )
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    // The check on the line above is what keeps !! from throwing here.
                    _state.value =
                        FavoriteViewState.ListSuccess(
                            response.data!!,
                        )
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = FavoriteViewState.ListError(response.code, response.msg)
                }
            }
        }.onFailure {
            // The API service is not set up yet: initialize it instead of reporting an error
            if (it is UninitializedPropertyAccessException
                && it.message?.contains("service") == true
            ) {
                FlexApp.initService()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = FavoriteViewState.ListError(-1000, it.message.toString())
                }
            }
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            actionIntent.collect { intent ->
                when (intent) {
                    is WatchingViewIntent.ChangeLike -> {
                        changeSeriesLike(intent.seriesId, intent.sectionId, intent.delete)
                    }

                    is WatchingViewIntent.LoadLikes -> {
                        getLikeList(intent.pageNo)
                    }
                }
            }
        }
    }

    fun clearState() {
        // Sets Idle without sending a request, leaving observers with no pending result.
        _state.value = FavoriteViewState.Idle
    }

    fun dispatchIntent(watchingViewIntent: WatchingViewIntent) {
        // Each call launches its own coroutine, so the caller never blocks while a request is in
        // progress.
        viewModelScope.launch {
            actionIntent.emit(watchingViewIntent)
        }
    }
}
