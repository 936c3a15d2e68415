/*
 * Sends episode-screen actions to the API and publishes each outcome through one observable state.
 * Callers post an action with dispatchIntent, which emits it into a shared flow. A single
 * collector, started at construction, routes each action by type to one of four request methods.
 * Each method sets Loading, calls the service on the IO dispatcher, then writes a result or an
 * Error on the main dispatcher. The collector waits for each handler, so actions run one at a time
 * in arrival order, and every action overwrites the same state.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.ui.player.action.EpisodesViewAction
import androidx.lifecycle.viewModelScope
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ui.player.state.EpisodesState as EpisodesUiState

class EpisodesVM : BaseViewModel() {

    /**
     * Holds the one state shared by all actions; it starts as Idle. A StateFlow does not re-emit a
     * value equal to the current one.
     */
    private val _state = MutableStateFlow<EpisodesUiState>(EpisodesUiState.Idle)
    val state: StateFlow<EpisodesUiState> = _state

    /**
     * The flow has no replay and no buffer. So emit suspends until the collector takes the action,
     * and an action emitted while nothing is collecting is dropped.
     */
    private val episodesIntent = MutableSharedFlow<EpisodesViewAction>()

    init {
        // Started from init so that a collector is subscribed before any action is dispatched.
        handleIntent()
    }

    fun dispatchIntent(viewAction: EpisodesViewAction) {
        // Launching lets the caller return at once, even while emit is suspended behind a busy
        // collector.
        viewModelScope.launch {
            episodesIntent.emit(viewAction)
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Each handler runs inside collect and suspends until its request finishes. The next
            // action is not taken until then.
            episodesIntent.collect { viewAction ->
                when (viewAction) {
                    is EpisodesViewAction.LoadSeriesSectionList -> {
                        getSeriesSectionList(viewAction.seriesId)
                    }
                    is EpisodesViewAction.ChangeSeriesFollow -> {
                        changeSeriesFollow(
                            viewAction.seriesId,
                            viewAction.delete,
                            viewAction.isAuto,
                            viewAction.followNum
                        )
                    }
                    is EpisodesViewAction.UpdateSeriesSectionList -> {
                        updateSeriesSectionList(viewAction.seriesId, viewAction.pageNo)
                    }
                    is EpisodesViewAction.TrackEvent -> {
                        eventTrack(viewAction.eventId, viewAction.eventKey, viewAction.timestamp)
                    }
                }
            }
        }
    }

    /**
     * Requests the section list for seriesId. For example, 12 is sent as {"series_id": "12"}, and
     * a valid reply becomes SectionList.
     */
    private suspend fun getSeriesSectionList(seriesId: Int) {
        _state.value = EpisodesUiState.Loading
        runCatching {
            val param = mapOf("series_id" to seriesId.toString())
            withContext(Dispatchers.IO) {
                ApiClient.service().getSeriesSectionList(param)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // A reply counts as success only when code is 0 and data is non-null. Any other
                // reply takes the error branch.
                if (it.code == 0 && it.data != null) {
                    _state.value = EpisodesUiState.SectionList(it.data!!)
                } else {
                    // The inherited error-code handling runs first, and an Error state is still
                    // published afterward.
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = EpisodesUiState.Error(it.code, it.msg)
                }
            }
        }.onFailure {
            when {
                // This matches an exception whose message mentions "service" while the service is
                // not initialized. It is handed to FlexApp.handleServiceError, no state is
                // written, and the state stays Loading.
                it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                    FlexApp.handleServiceError()
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        // -1000 marks an exception rather than a server code. A null message
                        // becomes the text "null".
                        _state.value = EpisodesUiState.Error(-1000, it.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Fetches one page of sections. For example, seriesId 12 and pageNo 3 send {"series_id": "12",
     * "page_no": "3"}, and success becomes SectionListUpdated.
     */
    private suspend fun updateSeriesSectionList(seriesId: Int, pageNo: Int) {
        _state.value = EpisodesUiState.Loading
        runCatching {
            val params = mapOf(
                "series_id" to seriesId.toString(),
                "page_no" to pageNo.toString()
            )
            withContext(Dispatchers.IO) {
                ApiClient.service().updateSeriesSectionList(params)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                if (it.code == 0 && it.data != null) {
                    _state.value = EpisodesUiState.SectionListUpdated(it.data!!)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = EpisodesUiState.Error(it.code, it.msg)
                }
            }
        }.onFailure {
            when {
                it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                    FlexApp.handleServiceError()
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        _state.value = EpisodesUiState.Error(-1000, it.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Sends delete as "is_delete" and followNum as "collect_num". isAuto is not sent; it is only
     * passed back in FollowChanged along with delete.
     */
    private suspend fun changeSeriesFollow(seriesId: Int, delete: Int, isAuto: Boolean, followNum: Int) {
        _state.value = EpisodesUiState.Loading
        runCatching {
            val params = mapOf(
                "series_id" to seriesId.toString(),
                "is_delete" to delete.toString(),
                "collect_num" to followNum.toString(),
            )
            withContext(Dispatchers.IO) {
                ApiClient.service().collectSeries(params)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                if (it.code == 0 && it.data != null) {
                    _state.value = EpisodesUiState.FollowChanged(it.data!!, delete, isAuto)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = EpisodesUiState.Error(it.code, it.msg)
                }
            }
        }.onFailure {
            when {
                it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                    FlexApp.handleServiceError()
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        _state.value = EpisodesUiState.Error(-1000, it.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Reports an event with its three string fields passed through unchanged. On success it
     * publishes EventTracked, which carries none of the reply data.
     */
    private suspend fun eventTrack(
        eventId: String,
        eventKey: String,
        timestamp: String
    ) {
        // 设置加载状态
        _state.value = EpisodesUiState.Loading

        // 使用 runCatching 执行网络请求
        runCatching {
            // 准备请求参数
            val params = mapOf(
                "event_id" to eventId,
                "event_key" to eventKey,
                "timestamp" to timestamp
            )
            // 在 IO 线程中发起网络请求
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                ApiClient.service().trackEvent(params)
            }
        }.onSuccess {
            // 请求成功
            withContext(Dispatchers.Main) {
                // 切换到主线程进行状态更新
                if (it.code == 0 && it.data != null) {
                    // 数据不为空，回调成功
                    _state.value = EpisodesUiState.EventTracked
                } else {
                    // 处理错误码
                    handleNormalErrorCode(it.code, it.msg)
                    // This Error replaces the state here as well, so a failed event report can
                    // replace a section result the screen was showing.
                    _state.value = EpisodesUiState.Error(it.code, it.msg)
                }
            }
        }.onFailure {
            // 异常处理
            when {
                it is UninitializedPropertyAccessException && it.message?.contains("service") == true -> {
                    FlexApp.handleServiceError()
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        // 抛出异常时,切换到主线程,抛出异常提示
                        _state.value = EpisodesUiState.Error(-1000, it.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Resetting to Idle lets a later result that equals the current state be emitted again, since
     * StateFlow skips equal values.
     */
    fun clearState() {
        _state.value = EpisodesUiState.Idle
    }
}
