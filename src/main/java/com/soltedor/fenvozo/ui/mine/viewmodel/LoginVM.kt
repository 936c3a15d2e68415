/*
 * Runs a login screen's requests. The UI passes intents to dispatchIntent, and one collector
 * started in init sends each intent to one of four suspend handlers. Every handler follows the
 * same order: check NetworkMonitor.hasNet, set a loading or default state, run the Retrofit call
 * on the IO dispatcher inside runCatching, then turn the response or exception into a
 * LoginViewState on Main. The screen watches the single state flow, so each outcome replaces the
 * one before it.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.LoginViewIntent
import com.soltedor.fenvozo.ui.mine.state.LoginViewState
import com.soltedor.fenvozo.util.FlavorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model keeps no data except the state flow and the intent flow; each result lives only
 * in the current state value.
 */
class LoginVM : BaseViewModel() {

    /**
     * This is the only place results are published. A StateFlow skips a value equal to the current
     * one, so a repeated state reaches observers only if the value changes in between.
     */
    private val _state = MutableStateFlow<LoginViewState>(LoginViewState.DefaultState)
    val state: StateFlow<LoginViewState>
        get() = _state

    /**
     * This flow has no replay and no buffer. An emit waits until the collector takes the value,
     * and a value emitted while nothing is collecting is dropped.
     */
    private val splashIntent = MutableSharedFlow<LoginViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Intents are handled one at a time inside collect. A slow request delays the next
            // intent until the handler returns.
            splashIntent.collect {
                when (it) {
                    is LoginViewIntent.AuthRegister -> authRegister(
                        it.idToken,
                        it.accountType,
                        it.authorizationCode,
                        it.redirectUri
                    )

                    LoginViewIntent.VisitorRegister -> visitorRegister()
                    is LoginViewIntent.CompleteTask -> completeTask(
                        it.task_id,
                        it.activity_type,
                        it.series_id,
                        it.series_no
                    )

                    LoginViewIntent.IsShowLoginAlert -> isShowLoginAlert()
                }
            }
        }
    }

    /**
     * Each call emits in its own coroutine, so the caller never waits for the collector or the
     * request.
     */
    fun dispatchIntent(loginViewIntent: LoginViewIntent) {
        viewModelScope.launch {
            splashIntent.emit(loginViewIntent)
        }
    }

    /**
     * Resetting to DefaultState lets the same success or error value be seen again the next time
     * it is set.
     */
    fun clearState() {
        _state.value = LoginViewState.DefaultState
    }

    private suspend fun authRegister(
        idToken: String,
        accountType: String,
        authorizationCode: String,
        redirectUri: String
    ) {
        // The offline check uses -2 with a fixed message, and no request is sent. The same pair is
        // used below for throwables that are not Exceptions.
        if (!NetworkMonitor.hasNet) {
            _state.value =
                LoginViewState.AuthRegisterError(-2, "net work failed to connect")
            return
        }
        // This is set before the request so the observer can show progress. completeTask and
        // isShowLoginAlert set DefaultState here instead.
        _state.value = LoginViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                val params = mapOf(
                    "id_token" to idToken,
                    "account_type" to accountType,
                    "authorization_code" to authorizationCode,
                    "redirect_uri" to redirectUri,
                    "first_app_source" to FlavorUtils.getFirstAppSource()
                )
                RetrofitClient.service.authRegister(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data. For example, code 0 with null data
                // goes to the error branch and reports AuthRegisterError(0, msg).
                if (response.code == 0 && response.data != null) {
                    _state.value = LoginViewState.AuthRegisterSuccess(response.data!!)
                } else {
                    // The server code is passed to the shared base handler before the
                    // screen-specific error state is set, so both see every non-success response.
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value =
                        LoginViewState.AuthRegisterError(
                            response.code, response.msg
                        )
                }
            }
        }.onFailure {
            // This branch matches only an uninitialized-property failure whose message mentions
            // "service". FlexApp.resetStart is called, and no new state is set, so the state set
            // before the request stays.
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    when (it) {
                        is Exception -> {
                            // The UI error code comes from the exception through BaseConstant, not
                            // from any server response, because no response exists on this path.
                            val errorCode = BaseConstant.fetchUiCode(it)
                            val errorMsg = it.message?:""
                            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                            _state.value =
                                LoginViewState.AuthRegisterError(errorCode, errorMsg)
                        }

                         else -> {
                            // This covers Throwables that are not Exceptions. They are reported
                            // with the same -2 code and message as the offline check.
                            _state.value =
                                LoginViewState.AuthRegisterError(-2, "net work failed to connect")
                        }
                    }
                }
            }

        }
    }

    /**
     * Same flow as authRegister. The only parameter sent is first_app_source, and results use the
     * Visitor success and error states.
     */
    private suspend fun visitorRegister() {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                LoginViewState.VisitorRegisterError(-2, "net work failed to connect")
            return
        }
        _state.value = LoginViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                // Declared as a MutableMap of strings to match the service call's parameter type.
                // Nothing is added after it is built.
                val map: MutableMap<String, String> =
                    mutableMapOf("first_app_source" to FlavorUtils.getFirstAppSource())
                RetrofitClient.service.visitorRegister(map)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    // The data is non-null here because of the check above. The !! only satisfies
                    // the compiler for the property read.
                    _state.value = LoginViewState.VisitorRegisterSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = LoginViewState.VisitorRegisterError(
                        response.code,
                        response.msg
                    )
                }
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    when (it) {
                        is Exception -> {
                            val errorCode = BaseConstant.fetchUiCode(it)
                            val errorMsg = it.message?:""
                            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                            _state.value =
                                LoginViewState.VisitorRegisterError(errorCode, errorMsg)
                        }
                         else -> {
                            _state.value =
                                LoginViewState.VisitorRegisterError(-2, "net work failed to connect")
                        }
                    }
                }
            }

        }
    }

    /**
     * Results go to the shared HandleError state, which isShowLoginAlert also uses, so an observer
     * cannot tell from the error type which request failed.
     */
    private suspend fun completeTask(
        task_id: Int,
        activity_type: Int,
        seriesId: Int,
        series_no: Int
    ) {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                LoginViewState.HandleError(-2, "net work failed to connect")
            return
        }
        // DefaultState here clears any earlier result without showing loading. If the state is
        // already DefaultState, observers get no new value.
        _state.value = LoginViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // Each Int is sent as its decimal string. For example, task_id 5 becomes "5" and
                // series_no -1 becomes "-1".
                val params: Map<String, String> = mapOf(
                    "task_id" to task_id.toString(),
                    "series_id" to seriesId.toString(),
                    "series_no" to series_no.toString(),
                    "activity_type" to activity_type.toString()
                )
                RetrofitClient.service.completeTask(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    _state.value = LoginViewState.CompleteTaskSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    // Server failures use the same HandleError type as network failures and are
                    // told apart only by code and message.
                    _state.value = LoginViewState.HandleError(response.code, response.msg)
                }
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    when (it) {
                        is Exception -> {
                            val errorCode = BaseConstant.fetchUiCode(it)
                            val errorMsg = it.message?:""
                            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                            _state.value = LoginViewState.HandleError(errorCode, errorMsg)
                        }

                         else -> {
                            _state.value =
                                LoginViewState.HandleError(-2, "net work failed to connect")
                        }
                    }
                }
            }

        }
    }

    /**
     * This request takes no parameters. Its success carries the server's data in
     * IsShowLoginAlertSuccess, and any failure goes to HandleError.
     */
    private suspend fun isShowLoginAlert() {
        if (!NetworkMonitor.hasNet) {
            _state.value =
                LoginViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = LoginViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // This runs on the IO dispatcher like the other calls. Only the result handling
                // goes back to Main.
                RetrofitClient.service.isShowLoginAlert()
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    _state.value = LoginViewState.IsShowLoginAlertSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = LoginViewState.HandleError(response.code, response.msg)
                }
            }
        }.onFailure {
            // Handled the same way as the other three requests: resetStart is called and the state
            // stays as set before the call.
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    when (it) {
                        is Exception -> {
                            val errorCode = BaseConstant.fetchUiCode(it)
                            val errorMsg = it.message?:""
                            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                            // The error is logged and then published, following the same steps as
                            // the other handlers' exception branches.
                            _state.value = LoginViewState.HandleError(errorCode, errorMsg)
                        }
                         else -> {
                            _state.value =
                                LoginViewState.HandleError(-2, "net work failed to connect")
                        }
                    }
                }
            }

        }
    }
}
