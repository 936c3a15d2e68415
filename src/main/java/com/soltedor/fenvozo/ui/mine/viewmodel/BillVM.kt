/*
 * Runs user-info requests for the bill screen and publishes their outcome as a state flow. Callers
 * send intents through dispatchIntent into a shared flow, and a collector started at construction
 * handles them one at a time. A GetUserInfo intent calls the service on the IO dispatcher, then
 * sets a success state or hands the error code to the base class.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.BillViewIntent
import com.soltedor.fenvozo.ui.mine.state.BillViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BillVM : BaseViewModel() {

    private val _billState = MutableStateFlow<BillViewState>(BillViewState.DefaultState)
    val billViewState: StateFlow<BillViewState>
        get() = _billState

    private val billIntent = MutableSharedFlow<BillViewIntent>()

    private suspend fun getUserInfo() {
        // With no network the request is skipped and the current state stays as it was.
        if (!NetworkMonitor.hasNet) {
            return
        }
        _billState.value = BillViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getUserInfo()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data; otherwise the code and message go
                // to handleNormalErrorCode.
                if (it.code == 0 && it.data != null) {
                    _billState.value = BillViewState.GetUserInfoSuccess(it.data!!)
                } else {
                    //错误码反馈
                    handleNormalErrorCode(it.code, it.msg)
                }
            }
        }.onFailure {
            val error = it.message
            // An uninitialized-property failure whose message mentions service restarts the app
            // instead of being logged.
            if (it is UninitializedPropertyAccessException && error != null && error.contains("service")) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    // Throwables that are not Exceptions are dropped without logging.
                    if (it is Exception) {
                        val errorInfo = BaseConstant.fetchUiCode(it)
                        MultiDnsManager.log("UI层：errorCode=${errorInfo} ,errorMsg=${it.message ?: ""}")
                    }
                }
            }
        }
    }

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Intents run in order, so a second request waits until the current getUserInfo
            // returns.
            billIntent.collect {
                when (it) {
                    BillViewIntent.GetUserInfo -> getUserInfo()
                }
            }
        }
    }

    fun clearState() {
        _billState.value = BillViewState.DefaultState
    }

    fun dispatchIntent(billViewIntent: BillViewIntent) {
        viewModelScope.launch {
            billIntent.emit(billViewIntent)
        }
    }

}
