/*
 * Holds the drama detail screen's network results in one state stream that is fed by intents.
 * Callers pass intents to dispatchIntent, and a collector started in init hands each one to
 * ViewActionCollector, which calls one of the three suspend fetch methods. Each fetch resets the
 * state to IdleState, runs its request on the IO dispatcher, and then publishes a result state or
 * an ErrorState. Intents are handled one at a time because a single coroutine collects them.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.soltedor.fenvozo.ui.player.action.DramaDetailIntent
import com.soltedor.fenvozo.ui.player.state.DramaDetailState

// 统一 ViewModel，界面通过 state 和 dispatchIntent() 与其交互
class DramaDetailVM : BaseViewModel() {
    /**
     * The flow has no replay and no buffer, so an emit waits until the collector takes the value.
     * Because the collector finishes each request before taking the next, later intents wait
     * behind the current one, and an intent emitted while no collector is active is dropped.
     */
    private val intent = MutableSharedFlow<DramaDetailIntent>()
    /**
     * Starts as IdleState so that observers get a neutral value before any request completes.
     */
    private val _state = MutableStateFlow<DramaDetailState>(DramaDetailState.IdleState)
    val state: StateFlow<DramaDetailState> = _state

    init {
        handleIntent()
    }

    private fun handleIntent() {
        //viewModelScope负责收集Intent，内部再去调用handleAction
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime and stops when viewModelScope is cancelled; each
            // intent is handled to completion before the next one is taken.
            intent.collect(ViewActionCollector(this@DramaDetailVM))
        }
    }

    /**
     * 分发Intent
     * @param viewAction DramaDetailIntent
     */
    fun dispatchIntent(viewAction: DramaDetailIntent) {
        // Emitting in a new coroutine keeps the caller from suspending while an earlier intent is
        // still being handled.
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    /**
     * 获取推荐数据
     * @param seriesId 剧ID
     * @param pageIndex 页码Index
     * @param pageSize 每页数量
     * @param position 推荐位置
     */
    internal suspend fun getSeriesRecommendList(
        seriesId: String,
        pageIndex: Int,
        pageSize: Int,
        position: Int
    ) {
        // StateFlow ignores an assignment equal to its current value, so resetting first means a
        // result equal to the previous one still reaches observers.
        _state.value = DramaDetailState.IdleState
        runCatching {
            withContext(Dispatchers.IO) {
                // Numeric arguments are sent as strings; for example, pageIndex 2 and pageSize 20
                // become "2" and "20".
                ApiClient.instance.apiService().seriesRecommendList(
                    mapOf(
                        "position" to position.toString(),
                        "series_id" to seriesId,
                        "page_no" to pageIndex.toString(),
                        "page_size" to pageSize.toString()
                    )
                )
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // Only code 0 with non-null data counts as success, so code 0 with null data takes
                // the error branch and publishes ErrorState with code 0.
                if (response.code == 0 && response.data != null) {
                    _state.value = DramaDetailState.RecommendState(response.data!!)
                } else {
                    // The base class handler sees the server code first, and then the screen
                    // receives the same code and message.
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = DramaDetailState.ErrorState(response.code, response.msg)
                }
            }
        }.onFailure {
            // This is an unset lateinit property whose message mentions service. The app-level
            // hook is called and no ErrorState is published, so the state stays IdleState.
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.onServiceNotInitialized()
            } else {
                withContext(Dispatchers.Main) {
                    // Any other thrown failure uses the fixed code -1000, which lets observers
                    // tell an exception apart from a server response code.
                    _state.value = DramaDetailState.ErrorState(-1000, it.message.toString())
                }
            }
        }
    }

    /**
     * 获取选集数据
     * @param seriesId 剧id
     * @param seriesNo 剧集
     * @param source 获取数据来源
     */
    internal suspend fun getSeriesSectionFullListV2(
        seriesId: String,
        seriesNo: Int,
        source: Int
    ) {
        _state.value = DramaDetailState.IdleState
        runCatching {
            withContext(Dispatchers.IO) {
                ApiClient.instance.apiService().seriesSectionFullListV2(
                    mapOf(
                        "series_id" to seriesId,
                        "series_no" to seriesNo.toString(),
                        "source" to source.toString()
                    )
                )
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    _state.value = DramaDetailState.SeriesState(response.data!!)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    // The extra tag names this request so observers can tell its errors apart from
                    // those of the other two methods, which pass no tag.
                    _state.value = DramaDetailState.ErrorState(
                        response.code,
                        response.msg,
                        "GetSeriesSectionFullListV2"
                    )
                }
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.onServiceNotInitialized()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = DramaDetailState.ErrorState(
                        -1000,
                        it.message.toString(),
                        "GetSeriesSectionFullListV2"
                    )
                }
            }
        }
    }

    /**
     * 追剧或取消追剧
     * @param seriesId 剧id
     * @param isCancelFollow 是否取消追剧
     */
    internal suspend fun changeSeriesFollow(
        seriesId: String,
        isCancelFollow: Boolean
    ) {
        _state.value = DramaDetailState.IdleState
        runCatching {
            withContext(Dispatchers.IO) {
                // is_delete is "1" when cancelling a follow and "0" when adding one.
                ApiClient.instance.apiService().collectSeries(
                    mapOf("series_id" to seriesId, "is_delete" to if (isCancelFollow) "1" else "0")
                )
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    // isCancelFollow is carried in the state so the observer knows which action
                    // the response confirms.
                    _state.value = DramaDetailState.FollowState(response.data!!, isCancelFollow)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = DramaDetailState.ErrorState(response.code, response.msg)
                }
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.onServiceNotInitialized()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = DramaDetailState.ErrorState(-1000, it.message.toString())
                }
            }
        }
    }
}
