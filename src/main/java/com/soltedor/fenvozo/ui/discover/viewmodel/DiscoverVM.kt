/*
 * Turns discover-screen actions into network requests and publishes each outcome as one state
 * value. Callers post an action through dispatchIntent, and a collector started at construction
 * routes it to the matching request method. Each request method hands runCatchingBlock a setter
 * for a pending state, the call itself, and handlers that write either a result or an ErrorState.
 * All methods write to the single _state flow, so each outcome replaces the one before it. state
 * exposes that flow read-only, and uiState reshapes a subset of it for the older discover tab.
 */
package com.soltedor.fenvozo.ui.discover.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.fenvozo.ui.player.viewmodel.trackEvent
import com.soltedor.fenvozo.ui.discover.action.DiscoverViewIntent as DiscoverViewAction
import com.soltedor.fenvozo.ui.discover.state.DiscoverViewState as DiscoverUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Screen state lives in one StateFlow rather than one per request. A StateFlow keeps only its
 * newest value, so a result that no collector has read yet is overwritten by the next request's
 * state.
 */
class DiscoverVM : BaseViewModel() {

    /**
     * Starts at Idle, which uiState maps to nothing, so the older tab receives no value until a
     * request writes Loading or a result.
     */
    private val _state = MutableStateFlow<DiscoverUiState>(DiscoverUiState.Idle)
    val state: StateFlow<DiscoverUiState> = _state.asStateFlow()

    /**
     * The same states as the older discover tab (DiscoverFragment) reads them: the feed, the sign
     * list and their errors. A feed error is told apart by its method name; an error without one
     * comes from the sign list, the only other request that tab sends.
     */
    val uiState: Flow<FlexUiState> = state.mapNotNull {
        // Any state not listed, such as Idle, Done, FollowChanged, SeriesDetailLoaded or
        // ShareInfoLoaded, maps to null and is dropped by mapNotNull, so those results reach only
        // collectors of state.
        when (it) {
            is DiscoverUiState.Loading -> FlexUiState.LoadingUiState
            is DiscoverUiState.DiscoverListLoaded -> FlexUiState.DiscoverDataSuccess(it.data)
            is DiscoverUiState.SignListLoaded -> FlexUiState.SignSuccess(it.data)
            is DiscoverUiState.ErrorState -> when (it.methodName) {
                "getDiscoverList" -> FlexUiState.DiscoverDataError(it.errorCode, it.errorMsg)
                "" -> FlexUiState.SignError(it.errorCode, it.errorMsg)
                else -> FlexUiState.DataError(it.errorCode, it.errorMsg)
            }
            else -> null
        }
    }

    /**
     * This must stay above the init block, because property initializers and init run in source
     * order; moved below init, the collector would start before this flow exists.
     */
    private val intent = MutableSharedFlow<DiscoverViewAction>()

    /**
     * Starts the single collector at construction. The shared flow keeps no replay, so an action
     * emitted while nobody is collecting would be lost.
     */
    init {
        handleIntent()
    }

    /**
     * Emits from a new coroutine in viewModelScope so callers need not suspend. With no buffer,
     * that coroutine waits until the collector takes the action.
     */
    fun dispatchIntent(viewAction: DiscoverViewAction) {
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    /**
     * Actions are handled one at a time: the collect block awaits each request method before
     * taking the next action, so a slow request delays every action queued behind it.
     */
    private fun handleIntent() {
        launch {
            intent.collect { viewAction ->
                when (viewAction) {
                    is DiscoverViewAction.GetDiscoverList -> getDiscoverList(
                        viewAction.pageNo,
                        viewAction.isDefault,
                        viewAction.isNotFirstRequest,
                        viewAction.isLoadMore
                    )

                    is DiscoverViewAction.GetSeriesSectionFullListV2 -> getSeriesSectionFullListV2(viewAction.seriesId)
                    is DiscoverViewAction.EventTrack -> eventTrack(
                        viewAction.eventId,
                        viewAction.eventKey,
                        viewAction.timestamp,
                        viewAction.itemId
                    )

                    is DiscoverViewAction.SectionLike -> sectionLike(
                        viewAction.seriesId,
                        viewAction.sectionId,
                        viewAction.isDelete
                    )

                    is DiscoverViewAction.ChangeFollow -> changeFollow(
                        viewAction.seriesId,
                        viewAction.isDelete
                    )
                    is DiscoverViewAction.GetShareInfo -> getSeriesShareInfo(viewAction.seriesId)
                    DiscoverViewAction.GetSignList -> getSignList()
                }
            }
        }

    }

    /**
     * Sets Loading, then sends the series id and delete flag as strings. On success the result is
     * stored with the same delete flag, so the consumer can tell which way the follow changed.
     */
    suspend fun changeFollow(seriesId: Int, delete: Int) {
        runCatchingBlock(
            onRequest = { _state.value = DiscoverUiState.Loading },
            apiCall = {
                val map = mapOf(
                    "series_id" to seriesId.toString(),
                    "is_delete" to delete.toString()
                )
                ApiClient.service().followSeries(map)
            },
            onSuccess = { response ->
                val data = response.data!!

                _state.value = DiscoverUiState.FollowChanged(data, delete)
            },
            onError = { code, msg ->
                _state.value = DiscoverUiState.ErrorState(msg, code)
            }
        )
    }

    /**
     * Sends all four values as they are and ends in Done, which uiState drops. While the call runs
     * the state is Loading, which uiState does pass on as LoadingUiState.
     */
    suspend fun eventTrack(
        eventId: String,
        eventKey: String,
        timestamp: String,
        itemId: String
    ) {
        runCatchingBlock(
            onRequest = { _state.value = DiscoverUiState.Loading },
            apiCall = {
                val map = mapOf(
                    "event_id" to eventId,
                    "event_key" to eventKey,
                    "timestamp" to timestamp,
                    "item_id" to itemId
                )
                ApiClient.service().trackEvent(map)
            },
            onSuccess = {
                _state.value = DiscoverUiState.Done
            },
            onError = { code, msg ->
                _state.value = DiscoverUiState.ErrorState(msg, code)
            }
        )
    }

    /**
     * Example: pageNo 1 with isNotFirstRequest false sends page_no "1" and is_first "1". pageNo 3
     * with isDefault 0 and isNotFirstRequest true sends page_no "3", is_first "0" and is_default
     * "0". isLoadMore is not sent; it is carried into DiscoverListLoaded so the consumer knows
     * whether this page came from a load-more.
     */
    suspend fun getDiscoverList(
        pageNo: Int,
        isDefault: Int,
        isNotFirstRequest: Boolean, isLoadMore: Boolean
    ) {
        // Errors are tagged "getDiscoverList", the one method name that uiState maps to
        // DiscoverDataError.
        runCatchingBlock(
            onRequest = { _state.value = DiscoverUiState.Loading },
            apiCall = {
                val map = hashMapOf(
                    "page_no" to pageNo.toString(),
                    "is_first" to if (isNotFirstRequest) "0" else "1"
                ).apply {
                    // is_default is only sent for pages after the first
                    if (pageNo > 1) {
                        // Inserting a key here needs the mutable map that hashMapOf returns; a map
                        // from mapOf would not allow it.
                        this["is_default"] = isDefault.toString()
                    }
                }
                ApiClient.service().getDiscoverList(map)
            },
            onSuccess = { response ->
                val data = response.data!!
                _state.value = DiscoverUiState.DiscoverListLoaded(data, isLoadMore)
            },
            onError = { code, msg ->
                _state.value = DiscoverUiState.ErrorState(code, msg, "getDiscoverList")
            }
        )
    }

    /**
     * Sets Idle rather than Loading before the call, so uiState emits no loading state for this
     * request. Its error name matches no uiState case and so becomes DataError there.
     */
    private suspend fun getSeriesSectionFullListV2(seriesId: Int) {
        runCatchingBlock(
            onRequest = { _state.value = DiscoverUiState.Idle },
            apiCall = {
                val map = mapOf(
                    "series_id" to seriesId.toString(),
                )
                ApiClient.service().getSeriesSectionFullListV2(map)
            },
            onSuccess = { response ->
                val data = response.data!!
                _state.value = DiscoverUiState.SeriesDetailLoaded(data)
            },
            onError = { code, msg ->
                _state.value = DiscoverUiState.ErrorState(code, msg, "GetSeriesSectionFullListV2")
            }
        )
    }

    /**
     * like_source is the fixed value "2" for every like sent from here. The result is stored with
     * sectionId and isDelete so the consumer knows which section changed and in which direction.
     */
    private suspend fun sectionLike(
        seriesId: Int,
        sectionId: Int,
        isDelete: Int,
    ) {
        runCatchingBlock(
            onRequest = { _state.value = DiscoverUiState.Loading },
            apiCall = {
                val map = mapOf(
                    "series_id" to seriesId.toString(),
                    "section_id" to sectionId.toString(),
                    "is_delete" to isDelete.toString(),
                    "like_source" to "2"
                )
                ApiClient.service().sectionLike(map)
            },
            onSuccess = { response ->
                val data = response.data!!
                _state.value = DiscoverUiState.SectionLikeChanged(data, sectionId, isDelete)
            },
            onError = { code, msg ->
                _state.value = DiscoverUiState.ErrorState(code, msg, "sectionLike")
            }
        )
    }

    /**
     * While the call runs, uiState shows Loading. The ShareInfoLoaded result has no uiState case,
     * so only collectors of state receive it.
     */
    private suspend fun getSeriesShareInfo(seriesId: Int) {
        runCatchingBlock(
            onRequest = { _state.value = DiscoverUiState.Loading },
            apiCall = {
                val map = mapOf(
                    "series_id" to seriesId.toString()
                )
                ApiClient.service().getSeriesShareInfo(map)
            },
            onSuccess = { response ->
                val data = response.data!!
                _state.value = DiscoverUiState.ShareInfoLoaded(data)
            },
            onError = { code, msg ->
                _state.value = DiscoverUiState.ErrorState(msg, code)
            }
        )
    }

    /**
     * Public and suspending, so it can be awaited directly as well as reached through GetSignList.
     * Like the series list it starts from Idle, so the older tab receives SignSuccess with no
     * loading state before it.
     */
    suspend fun getSignList() {
        runCatchingBlock(
            onRequest = { _state.value = DiscoverUiState.Idle },
            apiCall = {
                ApiClient.service().getSignList()
            },
            onSuccess = { response ->
                val data = response.data!!
                _state.value = DiscoverUiState.SignListLoaded(data)
            },
            onError = { code, msg ->
                _state.value = DiscoverUiState.ErrorState(msg, code)
            }
        )
    }
}
