/*
 * Loads three paged histories (recharge, bonus and spend) from the remote service and publishes
 * each outcome to the UI as a RechargeHistoryViewState. The UI calls dispatchIntent, which emits
 * into a shared flow; a collector started in init routes each intent to the matching loader. Each
 * loader checks connectivity, resets the state to DefaultState, runs the request on the IO
 * dispatcher, then writes a success or error state on the Main dispatcher. The collector awaits
 * each loader before taking the next intent, so loads run one at a time in arrival order.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.RechargeHistoryViewIntent
import com.soltedor.fenvozo.ui.mine.state.RechargeHistoryViewState
import com.soltedor.network.entity.BonusHistoryListEntity
import com.soltedor.network.entity.RechargeHistoryListEntity
import com.soltedor.network.entity.SpendHistoryListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeHistoryVM : BaseViewModel() {
    /**
     * Holds only the latest outcome; since StateFlow drops a value equal to the current one, each
     * loader first resets to DefaultState so a result equal to the previous one still reaches
     * collectors.
     */
    private val _state = MutableStateFlow<RechargeHistoryViewState>(RechargeHistoryViewState.DefaultState)
    val state: StateFlow<RechargeHistoryViewState> get() = _state

    /**
     * Created with no replay and no buffer, so an intent only reaches the collector started in
     * init and is not kept for later subscribers.
     */
    private val aIntent: MutableSharedFlow<RechargeHistoryViewIntent> = MutableSharedFlow()

    init {
        // Starting the collector here gives dispatched intents a subscriber from the moment the
        // view model exists.
        handleIntent()
    }

    /**
     * handleIntent passes only pageNo, so requests made through intents always use a page size of
     * 20.
     */
    private suspend fun getBonusHistoryList(pageNo: Int = 1, pageSize: Int = 20) {
        // When offline, no request is made and an error state with code -2 is published right
        // away.
        if (!NetworkMonitor.hasNet) {
            _state.value = RechargeHistoryViewState.GetBonusHistoryListError(-2, "net work failed to connect")
            return
        }
        _state.value = RechargeHistoryViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // Paging values are sent as strings, e.g. page 3 becomes "page_no"="3" and
                // "page_size"="20".
                val params = mapOf(
                    "page_no" to  "$pageNo",
                    "page_size" to "$pageSize"
                )
                RetrofitClient.service.getBonusHistory(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data; a code 0 response with null data
                // falls into the error branch with code 0.
                if (response.code == 0 && response.data != null) {
                    _state.value = RechargeHistoryViewState.GetBonusHistoryListSuccess(response.data as BonusHistoryListEntity)
                } else {
                    // The shared handler from BaseViewModel runs before the error state is
                    // published.
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = RechargeHistoryViewState.GetBonusHistoryListError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            // The API service is not initialized yet: restart the app flow
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                // No error state is published on this path, so the state stays at DefaultState.
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (e is Exception) {
                        // The UI code comes from BaseConstant.fetchUiCode, and a missing exception
                        // message becomes an empty string.
                        val errorCode = BaseConstant.fetchUiCode(e)
                        val errorMsg = e.message ?: ""
                        // The code and message are also written to the MultiDnsManager log.
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = RechargeHistoryViewState.GetBonusHistoryListError(errorCode, errorMsg)
                    } else {
                        _state.value =
                            RechargeHistoryViewState.GetBonusHistoryListError(-2, "net work failed to connect")
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as getBonusHistoryList; only the endpoint and the recharge state
     * types differ.
     */
    private suspend fun getRechargeHistoryList(pageNo: Int = 1, pageSize: Int = 20) {
        if (!NetworkMonitor.hasNet) {
            _state.value = RechargeHistoryViewState.GetRechargeHistoryListError(-2, "net work failed to connect")
            return
        }
        _state.value = RechargeHistoryViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                val params = mapOf(
                    "page_no" to  "$pageNo",
                    "page_size" to "$pageSize"
                )
                RetrofitClient.service.getRechargeHistoryList(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    // The data is cast to RechargeHistoryListEntity, matching the entity this
                    // loader's success state takes.
                    _state.value = RechargeHistoryViewState.GetRechargeHistoryListSuccess(response.data as RechargeHistoryListEntity)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = RechargeHistoryViewState.GetRechargeHistoryListError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            // The API service is not initialized yet: restart the app flow
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (e is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(e)
                        val errorMsg = e.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = RechargeHistoryViewState.GetRechargeHistoryListError(errorCode, errorMsg)
                    } else {
                        _state.value =
                            RechargeHistoryViewState.GetRechargeHistoryListError(-2, "net work failed to connect")
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as getBonusHistoryList; only the endpoint and the spend state types
     * differ.
     */
    private suspend fun getSpendList(pageNo: Int = 1, pageSize: Int = 20) {
        if (!NetworkMonitor.hasNet) {
            _state.value = RechargeHistoryViewState.GetSpendHistoryListError(-2, "net work failed to connect")
            return
        }
        _state.value = RechargeHistoryViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                val params = mapOf(
                    "page_no" to  "$pageNo",
                    "page_size" to "$pageSize"
                )
                RetrofitClient.service.getSpendList(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    // The data is cast to SpendHistoryListEntity, matching the entity this
                    // loader's success state takes.
                    _state.value = RechargeHistoryViewState.GetSpendHistoryListSuccess(response.data as SpendHistoryListEntity)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = RechargeHistoryViewState.GetSpendHistoryListError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            // The API service is not initialized yet: restart the app flow
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (e is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(e)
                        val errorMsg = e.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = RechargeHistoryViewState.GetSpendHistoryListError(errorCode, errorMsg)
                    } else {
                        _state.value =
                            RechargeHistoryViewState.GetSpendHistoryListError(-2, "net work failed to connect")
                    }
                }
            }
        }
    }
    
    private fun handleIntent() {
        viewModelScope.launch {
            // Each loader is awaited inside collect, so a second intent waits until the current
            // request and its state update finish.
            aIntent.collect {
                // Each intent type maps to exactly one loader, and only its pageNo is forwarded.
                when (it) {
                    is RechargeHistoryViewIntent.GetRechargeHistoryList -> {
                        getRechargeHistoryList(it.pageNo)
                    }
                    is RechargeHistoryViewIntent.GetBonusHistoryList -> {
                        getBonusHistoryList(it.pageNo)
                    }
                    is RechargeHistoryViewIntent.GetSpendHistoryList -> {
                        getSpendList(it.pageNo)
                    }
                }
            }
        }
    }
    
    fun clearState() {
        // Lets the UI drop a consumed success or error state so it is not handled again.
        _state.value = RechargeHistoryViewState.DefaultState
    }

    fun dispatchIntent(aIntent: RechargeHistoryViewIntent) {
        // Emitting inside a launched coroutine lets callers dispatch without suspending; emit may
        // suspend until the collector is ready to take the intent.
        viewModelScope.launch {
            this@RechargeHistoryVM.aIntent.emit(aIntent)
        }
    }
}
