/*
 * Turns message-screen intents into state updates for inbox and classification message lists.
 * Callers send intents through dispatchIntent into a shared flow, and a single coroutine started
 * at construction collects them and runs the matching fetch. Each fetch first checks connectivity,
 * then resets the state, requests a page on the IO dispatcher and publishes a success or error
 * state on Main. Observers read the result from the state flow. readMessage sits outside this path
 * and never touches the state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.MessageViewIntent
import com.soltedor.fenvozo.ui.mine.state.MessageViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MyMessageVM : BaseViewModel() {

    /**
     * Starts at DefaultState and is reset to it by every fetch and by clearState, so the last
     * published value is always a list result, an error or the neutral default.
     */
    private val _state = MutableStateFlow<MessageViewState>(MessageViewState.DefaultState)
    /**
     * Has no replay and no buffer, so an intent emitted while no collector is subscribed is
     * dropped, and an emit suspends while the collector is busy.
     */
    private val intent = MutableSharedFlow<MessageViewIntent>()

    init {
        // Collection has to begin at construction, before any intent is dispatched, or early
        // intents would be lost.
        handleIntent()
    }

    /**
     * pageSize is never passed from handleIntent, so pages requested through intents always hold
     * 20 items.
     */
    private suspend fun getClassificationList(
        classification: String,
        pageNo: Int = 1,
        pageSize: Int = 20
    ) {
        // When offline, no request is made and observers get the same -2 error that non-Exception
        // failures produce.
        if (!NetworkMonitor.hasNet) {
            _state.value = MessageViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }
        _state.value = MessageViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.getClassificationList(
                    mapOf(
                        "classification" to classification,
                        "page_no" to pageNo.toString(),
                        "page_size" to pageSize.toString(),
                    )
                )
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                // Success needs both a zero code and non-null data, so a zero code with null data
                // is reported as HandleError with code 0.
                if (response.code == 0 && null != response.data) {
                    _state.value = MessageViewState.GetListSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = MessageViewState.HandleError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {

                    // Throwables that are not Exceptions, such as Errors, get the fixed -2 code
                    // instead of one mapped by fetchUiCode.
                    if (e is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(e)
                        val errorMsg = e.message?:""
                        MultiDnsManager.log("UI层：errorCode=${errorCode} ,errorMsg=${errorMsg}")
                        _state.value =
                            MessageViewState.HandleError(errorCode, errorMsg)
                    }else {
                        _state.value = MessageViewState.HandleError(
                            -2,
                            "net work failed to connect"
                        )
                    }

                }
            }
        }
    }

    /**
     * Follows the same steps as getClassificationList but sends no classification and publishes
     * GetInboxListSuccess.
     */
    private suspend fun getInboxList(
        pageNo: Int = 1,
        pageSize: Int = 20
    ) {
        if (!NetworkMonitor.hasNet) {
            _state.value = MessageViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }
        _state.value = MessageViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) {
                RetrofitClient.service.inboxList(
                    mapOf(
                        "page_no" to pageNo.toString(),
                        "page_size" to pageSize.toString(),
                    )
                )
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 0 && null != response.data) {
                    _state.value = MessageViewState.GetInboxListSuccess(response.data!!)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = MessageViewState.HandleError(response.code, response.msg)
                }
            }
        }.onFailure { e ->
            if (e is UninitializedPropertyAccessException && e.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {

                    if (e is Exception) {
                        val errorCode = BaseConstant.fetchUiCode(e)
                        val errorMsg = e.message?:""
                        MultiDnsManager.log("UI层：errorCode=${errorCode} ,errorMsg=${errorMsg}")
                        _state.value =
                            MessageViewState.HandleError(errorCode, errorMsg)
                    }else {
                        _state.value = MessageViewState.HandleError(
                            -2,
                            "net work failed to connect"
                        )
                    }

                }
            }
        }
    }

    /**
     * The fetch functions suspend inside collect, so intents run strictly one after another. A
     * second GetList waits until the first request has finished and set its state.
     */
    private fun handleIntent() {
        viewModelScope.launch {
            intent.collect {
                when (it) {
                    is MessageViewIntent.GetList -> {
                        getClassificationList(it.classification, it.pageNo)
                    }

                    is MessageViewIntent.GetInboxList -> {
                        getInboxList(it.pageNo)
                    }
                }
            }
        }
    }

    fun clearState() {
        _state.value = MessageViewState.DefaultState
    }

    /**
     * Emitting in a launched coroutine keeps the caller from suspending while the collector is
     * still busy with an earlier intent.
     */
    fun dispatchIntent(aIntent: MessageViewIntent) {
        viewModelScope.launch { intent.emit(aIntent) }
    }

    val state: StateFlow<MessageViewState>
        get() = _state

    /**
     * Fire-and-forget request that sends msg_id as a string. It returns silently when offline, and
     * because every Throwable is caught, a failed call never reaches callers or the state.
     */
    fun readMessage(msgId: Int) {
        viewModelScope.launch {
            try {
                if (!NetworkMonitor.hasNet) {
                    return@launch
                }
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.service.readMessage(
                        mapOf(
                            "msg_id" to msgId.toString()
                        )
                    )
                }
                // The outcome of marking a message as read is not reported anywhere
                withContext(Dispatchers.Main) {
                    if (response.code == 0 && null != response.data) {
                        response.data!!
                        response.info
                    } else {
                        response.code
                        response.msg.length
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {

                    if (e is Exception) {
                        BaseConstant.fetchCode(e)
                    }
                    e.message

                }
            }
        }



    }
}
