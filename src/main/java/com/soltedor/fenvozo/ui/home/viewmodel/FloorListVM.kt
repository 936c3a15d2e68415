/*
 * A view model that turns floor-list intents into state updates for the UI. dispatchIntent emits
 * each intent into a shared flow, and the collector started in init runs getIndexFloorDataList for
 * it. That method sends the request on the IO dispatcher and writes success or error states to the
 * state flow. When the network service is not yet initialized, it restarts the app setup instead.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.home.action.FloorListViewIntent
import com.soltedor.fenvozo.ui.home.state.FloorListViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FloorListVM : BaseViewModel() {
    private val _state = MutableStateFlow<FloorListViewState>(FloorListViewState.DefaultState)
    val state: StateFlow<FloorListViewState> = _state.asStateFlow()

    /**
     * A shared flow with no replay, so an intent emitted while nothing is collecting is dropped
     * rather than queued.
     */
    private val intent =  MutableSharedFlow<FloorListViewIntent>()

    init {
        handleIntent()
    }

    private suspend fun getIndexFloorDataList(
        pageNo: Int,
        navId: Int,
        floorId: Int,
        contentType: Int,
        isLoadMore: Boolean
    ) {
        // When offline, it returns the -2 error at once and skips the request.
        if (!NetworkMonitor.hasNet) {
            _state.value = FloorListViewState.HandleError(-2, "net work failed to connect")
            return
        }
        // StateFlow skips values equal to the current one, so resetting to DefaultState first lets
        // a result that repeats the previous one still be seen as a change.
        _state.value = FloorListViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String>()
                params["page_no"] = pageNo.toString()
                params["classify_id"] = navId.toString()
                params["floor_id"] = floorId.toString()
                // content_type is sent only when positive; for example, 0 leaves the key out
                // entirely.
                if (contentType > 0)
                    params["content_type"] = contentType.toString()
                RetrofitClient.service.getIndexFloorDataListV4(params)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data; code 0 with null data takes the
                // error branch with code 0.
                if (it.code == 0 && it.data != null) {
                    _state.value = FloorListViewState.GetIndexFloorDataListSuccess(it.data!!, isLoadMore)
                } else {

                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = FloorListViewState.HandleError(it.code, it.msg)
                }
            }
        }.onFailure {
            // The network service is not initialized yet: restart the app setup instead of showing an error
            if (it is kotlin.UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
                // Returns without touching state, so it stays DefaultState while the app restarts.
                return
            }
            withContext(Dispatchers.Main) {
                // Throwables that are not Exceptions get the same fixed -2 error as the offline
                // case.
                if (it is Exception) {
                    val errorCode = BaseConstant.fetchUiCode(it)
                    val errorMsg = it.message ?: ""


                    MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                    _state.value = FloorListViewState.HandleError(errorCode, errorMsg)
                } else {
                    _state.value = FloorListViewState.HandleError(-2, "net work failed to connect")
                }
            }
        }
    }

    private fun handleIntent() {
        launch {
            // collect handles one intent at a time, so a later request waits until the current
            // fetch finishes.
            intent.collect {
                when (it) {
                    is FloorListViewIntent.GetIndexFloorDataList -> getIndexFloorDataList(
                        it.pageNo,
                        it.navId,
                        it.floorId,
                        it.contentType,
                        it.isLoadMore
                    )
                }
            }
        }
    }

    fun dispatchIntent(viewAction: FloorListViewIntent) {
        // Launching here lets non-suspending callers such as UI handlers dispatch intents.
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }
}
