/*
 * HomeVM holds the home screen's state in a StateFlow and takes intents through a shared flow that
 * a coroutine started from init hands to a HomeVMHandleIntentCollector. Each network method checks
 * connectivity, resets the state, runs its request on the IO dispatcher, then passes the result or
 * throwable to a handler on Main, usually together with this view model. A failure that is an
 * UninitializedPropertyAccessException whose message contains "service" restarts the app through
 * FlexApp.resetStart instead of reaching the error handler. getLastWatchData makes no request and
 * reads the last history entry from GlobalData.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.ui.home.action.HomeViewIntent
import com.soltedor.fenvozo.ui.home.state.HomeViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeVM : BaseViewModel() {
    /**
     * Internal rather than private, so code in this module outside the class can write it, while
     * state gives callers a read-only view.
     */
    internal val _state = MutableStateFlow<HomeViewState>(HomeViewState.DefaultState)
    val state = _state.asStateFlow()
    /**
     * With no replay and no buffer, emit suspends until the collector takes the intent, and an
     * intent emitted while nothing collects is dropped.
     */
    private val intent = MutableSharedFlow<HomeViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        this.launch {
            // collect does not return on its own, so this coroutine runs until its scope is
            // cancelled.
            intent.collect(HomeVMHandleIntentCollector(this@HomeVM))
        }
    }

    fun dispatchIntent(viewAction: HomeViewIntent) {
        // Emitting inside a new coroutine lets callers dispatch without suspending.
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    internal fun getLastWatchData() {
        val data = GlobalData.lastHistory
        if (data != null) {
            // Only a positive series_id counts as a valid last watch, so a series_id of 0 gives
            // GetLastWatchVideoFailed; a null entry leaves the state unchanged.
            if (data.series_id > 0) {
                _state.value = HomeViewState.GetLastWatchVideoSuccess(data)
            } else {
                _state.value = HomeViewState.GetLastWatchVideoFailed
            }
        }
    }

    internal suspend fun getAdvertisingList(customData: String) {
        // When offline, the state becomes a HandleError with code -2, and the method returns
        // before the reset and the request.
        if (!NetworkMonitor.hasNet) {
            _state.value =
                HomeViewState.HandleError(errorCode = -2, errorMsg = "net work failed to connect")
            return
        }
        // StateFlow skips a value equal to the current one, so resetting first lets a repeated
        // result or error reach collectors again.
        _state.value = HomeViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) { advertisingListRequest() }
        }.onSuccess {
            // customData is used only on success and is passed straight to the handler.
            withContext(Dispatchers.Main) { advertisingListSuccessHandler(it, this@HomeVM, this@HomeVM, customData) }
        }.onFailure {
            // The network service is not initialized yet, so restart the app
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) { advertisingListErrorHandler(it, this@HomeVM) }
            }
        }
    }

    internal suspend fun getClassify(classifyId: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                HomeViewState.HandleError(
                    errorCode = -2,
                    errorMsg = "net work failed to connect",
                    methodName = "getClassifyBanner"
                )
            return
        }
        _state.value = HomeViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) { classifyRequest(classifyId) }
        }.onSuccess {
            withContext(Dispatchers.Main) { classifySuccessHandler(it, this@HomeVM, this@HomeVM) }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) { classifyErrorHandler(it, this@HomeVM) }
            }
        }
    }

    internal suspend fun getFistPagePopV2() {
        if (!NetworkMonitor.hasNet) {
            // Unlike the other requests, an offline check here returns silently, setting no error
            // and not resetting the state.
            return
        }
        _state.value = HomeViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) { firstPagePopRequest() }
        }.onSuccess {
            withContext(Dispatchers.Main) { firstPagePopSuccessHandler(it, this@HomeVM, this@HomeVM) }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                // This error handler gets only the throwable, not the view model.
                withContext(Dispatchers.Main) { firstPagePopErrorHandler(it) }
            }
        }
    }

    internal suspend fun getHotWords() {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                HomeViewState.HandleError(errorCode = -2, errorMsg = "net work failed to connect")
            return
        }
        _state.value = HomeViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) { getHotWordsRequest() }
        }.onSuccess {
            withContext(Dispatchers.Main) { handleGetHotWordsResult(it, this@HomeVM, this@HomeVM) }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) { handleGetHotWordsError(it, this@HomeVM) }
            }
        }
    }

    internal suspend fun isShowLoginAlert(dialogRequest: Boolean, isAfterRecharge: Boolean) {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                HomeViewState.HandleError(errorCode = -2, errorMsg = "net work failed to connect")
            return
        }
        _state.value = HomeViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) { isShowLoginAlertRequest() }
        }.onSuccess {
            // Both flags are forwarded unchanged for the result handler to decide whether and how
            // to show the alert.
            withContext(Dispatchers.Main) { handleIsShowLoginAlertResult(it, this@HomeVM, this@HomeVM, dialogRequest, isAfterRecharge) }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) { handleIsShowLoginAlertError(it, this@HomeVM) }
            }
        }
    }

    fun clearState() {
        _state.value = HomeViewState.DefaultState
    }
}
