/*
 * Drives the main screen in a one-way intent/state style: the view sends intents through
 * dispatchIntent and observes results on state. A single coroutine started in init collects the
 * intents and runs initConfig or visitorRegister. Each request runs on the IO dispatcher and then
 * sets a new state on the main dispatcher. If the Retrofit service is not yet initialised, both
 * requests restart the app through FlexApp.resetStart instead of reporting an error.
 */
package com.soltedor.fenvozo.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.main.action.MainViewIntent
import com.soltedor.fenvozo.ui.main.state.MainViewState
import com.soltedor.fenvozo.util.FlavorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MainVM : BaseViewModel() {
    private val _state = MutableStateFlow<MainViewState>(MainViewState.DefaultState)
    val state: StateFlow<MainViewState> = _state.asStateFlow()

    /**
     * Has no replay or buffer, so an intent emitted before the collector subscribes is lost.
     * Because the collector handles one intent at a time, a second intent is not taken until the
     * current request finishes.
     */
    private val _intent = MutableSharedFlow<MainViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            _intent.collect {
                when (it) {
                    MainViewIntent.VisitorRegister -> visitorRegister()
                    MainViewIntent.InitConfig -> initConfig()
                }
            }
        }
    }

    private suspend fun initConfig() {
        // When offline, config loading returns quietly and leaves state untouched, unlike
        // visitorRegister, which reports code -2.
        if (!NetworkMonitor.hasNet) {
            return
        }

        // Resetting first means a result equal to the previous state still counts as a change,
        // since StateFlow drops equal values.
        _state.value = MainViewState.DefaultState

        val result = runCatching {
            withContext(Dispatchers.IO) { RetrofitClient.service.initConfig() }
        }

        result.onSuccess {
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data. A server error here is passed only
                // to handleNormalErrorCode, so state stays DefaultState.
                if (it.code == 0 && it.data != null) {
                    _state.value = MainViewState.InitConfigSuccess(it.data!!)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                }
            }
        }.onFailure {
            // service 尚未初始化，重新启动
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                // Other failures are only logged, and state stays DefaultState. A Throwable that
                // is not an Exception is dropped without a log.
                withContext(Dispatchers.Main) {
                    if (it is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                    }
                }
            }
        }
    }

    /**
     * 访客注册
     */
    private suspend fun visitorRegister() {
        if (!NetworkMonitor.hasNet) {
            _state.value = MainViewState.HandleError(-2, "net work failed to connect")
            return
        }

        _state.value = MainViewState.DefaultState

        val result = runCatching {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, Any>()
                params["first_app_source"] = FlavorUtils.getFirstAppSource()
                RetrofitClient.service.visitorRegister(params)
            }
        }

        result.onSuccess {
            withContext(Dispatchers.Main) {
                if (it.code == 0 && it.data != null) {
                    _state.value = MainViewState.RegisterSuccess(it.data!!)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    // Unlike initConfig, the server's code and message are also published so the
                    // view can react to them.
                    _state.value = MainViewState.HandleError(it.code, it.msg)
                }
            }
        }.onFailure {
            // service 尚未初始化，重新启动
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (it is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        // fetchUiCode turns the exception into the code shown to the UI, and a
                        // null message becomes an empty string.
                        _state.value = MainViewState.HandleError(errorCode, errorMsg)
                    } else {
                        _state.value =
                            MainViewState.HandleError(-2, "net work failed to connect")
                    }
                }
            }
        }
    }

    /**
     * A result state stays current, and StateFlow hands it to each new collector, until this puts
     * back DefaultState.
     */
    fun clearState() {
        _state.value = MainViewState.DefaultState
    }

    /**
     * Launched in viewModelScope so callers need not suspend while emit waits for the collector to
     * take the intent.
     */
    fun dispatchIntent(viewAction: MainViewIntent) {
        viewModelScope.launch {
            _intent.emit(viewAction)
        }
    }
}
