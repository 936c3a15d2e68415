/*
 * Turns help-center intents into two network calls and publishes each outcome as a
 * HelpCenterViewState. Callers pass intents to dispatchIntent, which emits them into a shared
 * flow. A single coroutine started in init collects that flow and routes each intent to
 * purchaseConversion or replyStatus. Both calls write to one state flow: being offline or failing
 * becomes HandleError, and a zero code with data becomes a success state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.action.HelpCenterViewIntent
import com.soltedor.fenvozo.ui.mine.state.HelpCenterViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HelpCenterVM : BaseViewModel() {

    private val _state = MutableStateFlow<HelpCenterViewState>(HelpCenterViewState.DefaultState)
    /**
     * With no replay and no buffer, emit suspends until the collector from handleIntent takes the
     * value, and an intent emitted while nothing collects is dropped.
     */
    private val intent = MutableSharedFlow<HelpCenterViewIntent>()

    val state: StateFlow<HelpCenterViewState>
        get() = _state

    init {
        handleIntent()
    }

    /**
     * 查询订单购买转化
     */
    private suspend fun purchaseConversion(orderId: String, productId: String) {
        // With no connection, no request is made and the UI gets code -2 at once.
        if (!NetworkMonitor.hasNet) {
            _state.value = HelpCenterViewState.HandleError(-2, "net work failed to connect")
            return
        }
        // StateFlow ignores a value equal to its current one, so resetting first lets an identical
        // repeated result still arrive as a new state.
        _state.value = HelpCenterViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // Only the order id is sent, while productId is just carried into the success
                // state.
                RetrofitClient.service.purchaseConversion(mapOf("order_id" to orderId))
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data, so a zero code with null data is
                // handled as an error carrying the server's code and message.
                if (it.code == 0 && it.data != null) {
                    _state.value = HelpCenterViewState.GetPurchaseConversionSuccess(it.data!!, orderId, productId)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = HelpCenterViewState.HandleError(it.code, it.msg)
                }
            }
        }.onFailure {
            // A failure that mentions an uninitialised service calls FlexApp.resetStart and
            // publishes no error state.
            if (it is UninitializedPropertyAccessException && "service" in it.message.toString()) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    // Exceptions get their code from BaseConstant.fetchUiCode, and any other
                    // Throwable falls back to -2.
                    if (it is java.lang.Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = HelpCenterViewState.HandleError(errorCode, errorMsg)
                    } else {
                        _state.value = HelpCenterViewState.HandleError(-2, "net work failed to connect")
                    }
                }
            }
        }
    }

    /**
     * 是否回复
     */
    private suspend fun replyStatus(isRead: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = HelpCenterViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = HelpCenterViewState.DefaultState
        runCatching {
            withContext(Dispatchers.IO) {
                // is_read is sent to the server as the string form of the Int, for example 1
                // becomes "1".
                RetrofitClient.service.replyStatus(mapOf("is_read" to isRead.toString()))
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                if (it.code == 0 && it.data != null) {
                    _state.value = HelpCenterViewState.GetReplyStatusSuccess(it.data!!)
                } else {
                    handleNormalErrorCode(it.code, it.msg)
                    _state.value = HelpCenterViewState.HandleError(it.code, it.msg)
                }
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && "service" in it.message.toString()) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    if (it is java.lang.Exception) {
                        val errorCode = BaseConstant.fetchUiCode(it)
                        val errorMsg = it.message ?: ""
                        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                        _state.value = HelpCenterViewState.HandleError(errorCode, errorMsg)
                    } else {
                        _state.value = HelpCenterViewState.HandleError(-2, "net work failed to connect")
                    }
                }
            }
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // Each intent is handled to completion inside collect before the next one is taken, so
            // requests run one at a time in arrival order.
            intent.collect {
                when (it) {
                    is HelpCenterViewIntent.PurchaseConversion -> purchaseConversion(
                        it.orderId,
                        it.productId
                    )

                    is HelpCenterViewIntent.ReplyStatus -> replyStatus(it.is_read)
                }
            }
        }
    }

    /**
     * ViewIntent分发
     */
    fun dispatchIntent(helpCenterViewIntent: HelpCenterViewIntent) {
        // Launching a coroutine per call keeps this function non-suspending even while emit waits
        // for the collector.
        viewModelScope.launch {
            intent.emit(helpCenterViewIntent)
        }
    }

}
