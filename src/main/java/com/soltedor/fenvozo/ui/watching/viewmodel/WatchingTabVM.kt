/*
 * Turns each WatchingIntent into its own coroutine in viewModelScope, which calls the API through
 * request. Successes that redraw the page go on state as a WatchingPageState with only the new
 * entity set. Failures, subscribe results and a sign list that should open the dialog go on events
 * as a WatchingState. Both flows are SharedFlows without replay, so a collector that subscribes
 * after an emit never receives it.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.watching.action.WatchingIntent
import com.soltedor.fenvozo.ui.watching.state.WatchingState
import com.soltedor.network.entity.CollectListEntity
import com.soltedor.network.entity.HistoryListEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.SignListEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * One reply for the old watching tab to draw: is_load_finish marks it ready, and only the entity
 * that just arrived is set, so drawing it never applies an older page twice.
 */
data class WatchingPageState(
    val is_load_finish: Boolean? = null,
    val signListEntity: SignListEntity? = null,
    val recentlyWatchedListEntity: HistoryListEntity? = null,
    val watchingListEntity: CollectListEntity? = null,
    val show_login_alert: ShowLoginAlertEntity? = null,
)

/**
 * View model of the old watching tab (WatchingFragment): handles WatchingIntent. The lists, the
 * sign state and the login guide go out on state; errors, the sign dialog and subscribe results
 * go out on events (WatchingStateObserver).
 */
class WatchingTabVM : BaseViewModel() {

    /**
     * extraBufferCapacity 16 lets emit return without waiting for slow collectors until 16 values
     * are pending; with no collector at all, the values are dropped.
     */
    private val _state = MutableSharedFlow<WatchingPageState>(extraBufferCapacity = 16)
    val state: SharedFlow<WatchingPageState> get() = _state

    private val _events = MutableSharedFlow<WatchingState>(extraBufferCapacity = 16)
    val events: SharedFlow<WatchingState> get() = _events

    fun dispatchIntent(intent: WatchingIntent) {
        viewModelScope.launch {
            // Each intent runs in its own launch, so several requests can be in flight at once and
            // their replies may arrive out of order.
            when (intent) {
                is WatchingIntent.GetHistoryList -> getHistoryList(intent.pageIndex)
                is WatchingIntent.GetCollectList -> getCollectList(intent.pageIndex)
                is WatchingIntent.ChangeSubscribe -> changeSubscribe(intent.seriesId, intent.isDelete)
                is WatchingIntent.GetSignList -> getSignList(intent.showDialog)
                // The same request as GetSignList(false): the result updates the page instead of
                // opening the dialog.
                WatchingIntent.RefreshSignInfo -> getSignList(false)
                WatchingIntent.GetLoginAlert -> getLoginAlert()
            }
        }
    }

    /**
     * Exceptions get their code from BaseConstant.fetchCode, and any other Throwable, such as an
     * Error, becomes -2.
     */
    private fun code(e: Throwable): Int = if (e is Exception) BaseConstant.fetchCode(e) else -2

    /** Runs the request; a failed code or a thrown error go to onError with the code. */
    private suspend fun <T> request(
        call: suspend () -> ResponseResult<T>,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Int, String) -> Unit
    ) = runCatchingBlock(
        call = call,
        onSuccess = { result ->
            val data = result.data
            if (result.code == 0 && data != null) {
                // Success needs both code 0 and non-null data; code 0 with null data also takes
                // the error path, passing 0 on as the code.
                onSuccess(data)
            } else {
                // The base handling runs first, then the caller's onError; thrown errors skip this
                // step and go straight to onError.
                handleNormalErrorCode(result.code, result.msg)
                onError(result.code, result.msg)
            }
        },
        onError = { onError(code(it), it.message ?: "") }
    )

    /**
     * History pages hold 20 rows; followed-series pages, below, hold 18.
     */
    private suspend fun getHistoryList(page: Int) = request(
        call = { requestRecentlyWatched(page, 20) },
        onSuccess = { _state.emit(WatchingPageState(true, recentlyWatchedListEntity = it)) },
        onError = { code, _ -> _events.emit(WatchingState.RecentlyListError(code)) }
    )

    private suspend fun getCollectList(page: Int) = request(
        call = {
            RetrofitClient.service.getCollectList(
                mapOf("page_no" to page.toString(), "page_size" to "18")
            )
        },
        onSuccess = { _state.emit(WatchingPageState(true, watchingListEntity = it)) },
        onError = { code, _ -> _events.emit(WatchingState.WatchingListError(code)) }
    )

    /**
     * isDelete is sent as its decimal text, so 1 becomes "1".
     */
    private suspend fun changeSubscribe(seriesId: String, isDelete: Int) = request(
        call = {
            RetrofitClient.service.collect(mapOf("series_id" to seriesId, "is_delete" to isDelete.toString()))
        },
        onSuccess = { _events.emit(WatchingState.SubscribeSuccess(it)) },
        onError = { code, _ -> _events.emit(WatchingState.SubscribeError(code)) }
    )

    /**
     * The same reply goes to events when showDialog is set and to state when it is not; errors go
     * to events in both cases.
     */
    private suspend fun getSignList(showDialog: Boolean) = request(
        call = { RetrofitClient.service.getSignList() },
        onSuccess = {
            if (showDialog) {
                _events.emit(WatchingState.SignList(it, true))
            } else {
                _state.emit(WatchingPageState(true, signListEntity = it))
            }
        },
        onError = { code, _ -> _events.emit(WatchingState.SignListError(code)) }
    )

    private suspend fun getLoginAlert() = request(
        call = { RetrofitClient.service.isShowLoginAlert() },
        onSuccess = { _state.emit(WatchingPageState(true, show_login_alert = it)) },
        onError = { code, msg -> _events.emit(WatchingState.MessageError(code, msg)) }
    )
}
