/*
 * Turns screen actions into network calls and publishes their outcome as one observable state.
 * Actions enter through dispatchIntent, pass through a shared flow, and are consumed by the
 * collector started in init, which routes each action to one of three request methods. Each method
 * sets Loading, builds a string map of request fields, calls the ApiClient service and then writes
 * a success or error state. Every action, tracking included, therefore replaces whatever state the
 * screen held before.
 */
package com.soltedor.fenvozo.ui.discover.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.fenvozo.ui.player.viewmodel.trackEvent
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.TrailerDetailEntity
import com.soltedor.fenvozo.ui.discover.action.TrailerDetailViewIntent as TrailerDetailViewAction
import com.soltedor.fenvozo.ui.discover.state.TrailerDetailViewState.HandleError as TrailerDetailError
import com.soltedor.fenvozo.ui.discover.state.TrailerDetailViewState.GetSeriesPreviewInfoSuccess as TrailerDetailLoaded
import com.soltedor.fenvozo.ui.discover.state.TrailerDetailViewState as TrailerDetailState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TrailerDetailVM : BaseViewModel() {

    /**
     * Holds only the latest outcome: it starts as Idle and is overwritten by every request, so a
     * Tracked result can replace a loaded detail.
     */
    private val _state = MutableStateFlow<TrailerDetailState>(TrailerDetailState.Idle)
    val state: StateFlow<TrailerDetailState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an action emitted while nothing collects is dropped, and emit
     * suspends until the collector receives it.
     */
    private val intent: MutableSharedFlow<TrailerDetailViewAction> =
        MutableSharedFlow()

    init {
        handleIntent()
    }

    fun dispatchIntent(viewAction: TrailerDetailViewAction) {
        // Emits in a new coroutine, so the caller does not wait for the collector to be free.
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    private fun handleIntent() {
        launch {
            // The collector awaits each suspending request method before it takes the next action,
            // so actions are handled one at a time in arrival order.
            intent.collect { viewAction ->
                when (viewAction) {
                    is TrailerDetailViewAction.GetTrailerDetailInfo ->
                        getTrailerDetailInfo(viewAction.previewId)

                    is TrailerDetailViewAction.Track ->
                        eventTrack(
                            viewAction.eventId,
                            viewAction.eventKey,
                            viewAction.timestamp,
                            viewAction.itemId
                        )

                    is TrailerDetailViewAction.Appoint ->
                        seriesAppoint(viewAction.previewId)
                }
            }
        }
    }

    private suspend fun getTrailerDetailInfo(previewId: Int) {
        // The four lambdas set Loading, perform the request, map the returned result to a state,
        // and map an error code and message to HandleError.
        runCatchingBlock({
            _state.value = TrailerDetailState.Loading
        }, {
            val hashMap = hashMapOf<String, String>()


            // The request map holds strings, so the id is converted: previewId 42 is sent as "42".
            hashMap["preview_id"] = previewId.toString()

            val base: ResponseResult<TrailerDetailEntity> =
                ApiClient.service().getTrailerDetail(
                    hashMap
                )

            base
        }, {
            // Success requires non-null data, and !! throws when the result carries none.
            _state.value =
                TrailerDetailLoaded(it.data!!)
        }, { code, msg ->
            _state.value = TrailerDetailError(code, msg)
        }
        )
    }

    private suspend fun eventTrack(
        eventId: String,
        eventKey: String,
        timestamp: String,
        itemId: String
    ) {
        runCatchingBlock({
            _state.value = TrailerDetailState.Loading
        }, {
            val hashMap = hashMapOf<String, String>()

            hashMap["event_id"] = eventId
            hashMap["event_key"] = eventKey
            hashMap["timestamp"] = timestamp
            hashMap["item_id"] = itemId

            val base: ResponseResult<EmptyEntity> =
                ApiClient.service().trackEvent(
                    hashMap
                )

            base
        }, {
            // Tracked carries no payload, because the EmptyEntity response is never read.
            _state.value =
                TrailerDetailState.Tracked
        }, { code, msg ->
            _state.value = TrailerDetailError(code, msg)
        }
        )
    }

    private suspend fun seriesAppoint(previewId: Int) {
        runCatchingBlock({
            _state.value = TrailerDetailState.Loading
        }, {
            val hashMap = hashMapOf<String, String>()

            hashMap["preview_id"] = previewId.toString()

            val base: ResponseResult<EmptyEntity> =
                ApiClient.service().appointSeries(
                    hashMap
                )

            base
        }, {
            _state.value =
                TrailerDetailState.Appointed
        }, { code, msg ->
            _state.value = TrailerDetailError(code, msg)
        }
        )
    }
}
