/*
 * Serves the home tab: dispatchIntent starts one coroutine per intent in viewModelScope, and each
 * coroutine goes through request. request awaits the API call, maps the ResponseResult to a
 * HomeTabViewState and emits it on the shared _homeState flow. A reply counts as success only with
 * code 0 and non-null data; anything else runs the base class's handleNormalErrorCode and then the
 * error mapping. A thrown failure skips handleNormalErrorCode. It maps with the code
 * BaseConstant.fetchCode gives for an Exception, or -2 for any other Throwable, plus the
 * throwable's message or an empty text. A mapping that returns null emits nothing, so InitConfig
 * and PushStatistics failures stay silent.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.home.action.HomeTabViewIntent
import com.soltedor.fenvozo.ui.home.state.HomeTabViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * View model of the home tab of the older app version (HomeFragment). Each reply goes out once
 * on homeState, in the order the requests finish.
 */
class HomeTabVM : BaseViewModel() {

    /**
     * There is no replay: only collectors subscribed at emit time get a state, and with none
     * subscribed it is dropped. The extra buffer of 16 lets emit go on without suspending while
     * slower collectors catch up.
     */
    private val _homeState = MutableSharedFlow<HomeTabViewState>(extraBufferCapacity = 16)
    val homeState: SharedFlow<HomeTabViewState> get() = _homeState

    /**
     * Intents are not serialised: two dispatched together run concurrently and may finish in
     * either order.
     */
    fun dispatchIntent(intent: HomeTabViewIntent) {
        viewModelScope.launch {
            when (intent) {
                is HomeTabViewIntent.GetListData -> getListData(intent.pageIndex)
                // May answer from memory without any request; see getLastWatchVideo.
                HomeTabViewIntent.GetLastWatchVideo -> getLastWatchVideo()
                HomeTabViewIntent.GetSignList -> request(
                    call = { RetrofitClient.service.getSignList() },
                    onSuccess = { HomeTabViewState.GetSignListSuccess(it) },
                    onError = { code, msg -> HomeTabViewState.GetSignListError(code, msg) }
                )
                HomeTabViewIntent.Sign -> request(
                    call = { RetrofitClient.service.sign() },
                    onSuccess = { HomeTabViewState.SignSuccess },
                    onError = { code, msg -> HomeTabViewState.SignError(code, msg) }
                )
                HomeTabViewIntent.GetUserInfo -> request(
                    call = { RetrofitClient.service.getUserInfo() },
                    onSuccess = { HomeTabViewState.GetUserInfoSuccess(it) },
                    onError = { code, msg -> HomeTabViewState.GetUserInfoError(code, msg) }
                )
                // FlexConfig is updated before the state is emitted, so collectors of
                // InitConfigSuccess already see the new config; a failure emits nothing.
                HomeTabViewIntent.InitConfig -> request(
                    call = { RetrofitClient.service.initConfig() },
                    onSuccess = {
                        FlexConfig.update(it)
                        HomeTabViewState.InitConfigSuccess(it)
                    },
                    onError = { _, _ -> null }
                )
                is HomeTabViewIntent.PushStatistics -> request(
                    call = {
                        RetrofitClient.service.pushStatistics(
                            mapOf(
                                "statistics_id" to intent.statisticsId,
                                "start_type" to ApiRequest.ins.startType.toString()
                            )
                        )
                    },
                    onSuccess = { HomeTabViewState.PushStatisticsSuccess },
                    onError = { _, _ -> null }
                )
                is HomeTabViewIntent.Report -> request(
                    call = {
                        RetrofitClient.service.report(
                            mapOf(
                                "link_type" to intent.linkType.toString(),
                                "link_id" to intent.linkId.toString(),
                                "series_id" to intent.seriesId.toString(),
                                "series_no" to intent.seriesNo.toString(),
                                "visit_id" to intent.visitId.toString(),
                                "is_new_install" to intent.isNewInstall.toString()
                            )
                        )
                    },
                    onSuccess = { HomeTabViewState.ReportSuccess },
                    onError = { code, msg -> HomeTabViewState.ReportError(code, msg) }
                )
            }
        }
    }

    /** The recommended series, one page of 20. */
    private suspend fun getListData(page: Int) = request(
        call = {
            RetrofitClient.service.getSeriesRecommendList(
                mapOf("page_no" to page.toString(), "page_size" to "20")
            )
        },
        onSuccess = { HomeTabViewState.GetListSuccess(it) },
        onError = { code, msg -> HomeTabViewState.GetListError(code, msg) }
    )

    /** The last watched series: the one kept from the player if any, else the server's. */
    private suspend fun getLastWatchVideo() {
        // A kept entry counts only when its series_id is above 0; with 0, for example, the server
        // is asked instead.
        val kept = GlobalData.lastHistory
        if (kept != null && kept.series_id > 0) {
            // Emitted straight to the flow, bypassing request, so no code check or error handling
            // applies.
            _homeState.emit(HomeTabViewState.GetLastWatchVideoSuccess(kept))
            return
        }
        // A successful reply with series_id 0 or less is reported as an error, the same state a
        // failed request gives.
        request(
            call = { RetrofitClient.service.getLastHistory() },
            onSuccess = {
                if (it.series_id > 0) HomeTabViewState.GetLastWatchVideoSuccess(it)
                else HomeTabViewState.GetLastWatchVideoError
            },
            onError = { _, _ -> HomeTabViewState.GetLastWatchVideoError }
        )
    }

    /**
     * Runs one request and sends the state its reply maps to (none when the mapping gives null);
     * a failed code goes through the common token handling first.
     */
    private suspend fun <T> request(
        call: suspend () -> ResponseResult<T>,
        onSuccess: (T) -> HomeTabViewState?,
        onError: (Int, String) -> HomeTabViewState?
    ) = runCatchingBlock(
        call = call,
        onSuccess = { result ->
            val data = result.data
            val state = if (result.code == 0 && data != null) {
                // Example: code 0 with null data takes the else branch, so the error state gets
                // code 0 and the server's message.
                onSuccess(data)
            } else {
                // Runs before the error mapping for every non-success reply, including code 0
                // without data.
                handleNormalErrorCode(result.code, result.msg)
                onError(result.code, result.msg)
            }
            state?.let { _homeState.emit(it) }
        },
        onError = { e ->
            val code = if (e is Exception) BaseConstant.fetchCode(e) else -2
            onError(code, e.message ?: "")?.let { _homeState.emit(it) }
        }
    )
}
