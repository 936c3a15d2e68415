/*
 * Drives the subscription screen: views send intents through dispatchIntent, a collector started
 * at construction routes each one to a suspend request method, and every method reports through
 * the shared state flow. Each request method sets Loading, runs its call on the IO dispatcher
 * inside runCatching, then hands the result or the exception to a handler on the Main dispatcher.
 * A failure that is an UninitializedPropertyAccessException whose message contains "service"
 * restarts the app through FlexApp.resetStart instead of reaching the error handler. Because the
 * collector awaits each method before taking the next intent, intents are handled one at a time.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.soltedor.fenvozo.ui.mine.action.SubscriptionViewIntent as SubscriptionIntent
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

class SubscriptionVM : BaseViewModel() {

    /**
     * Starts at Loading, so observers see a loading screen before any request finishes. Being
     * internal, other code in the module can write it directly. StateFlow skips a value equal to
     * the current one, so repeated Loading assignments do not notify observers again.
     */
    internal val _state = MutableStateFlow<SubscriptionState>(SubscriptionState.Loading)
    /**
     * Read-only view over _state, so holders of this property cannot assign a new state through
     * it.
     */
    val state: StateFlow<SubscriptionState> get() = _state

    /**
     * Carries intents from dispatchIntent to the collector in handleIntent. With no replay and no
     * buffer, emit suspends until the collector takes the intent, and an intent emitted while no
     * collector is active is dropped.
     */
    private val rechargeIntent = MutableSharedFlow<SubscriptionIntent>()

    /**
     * productId, productType and coins are not part of the request; they only reach the success
     * handler, together with the result, after null ids are turned into "". The view model is
     * passed twice there.
     */
    internal suspend fun createOrder(
        productId: String?,
        productType: Int,
        rechargeId: String,
        rechargeSource: Int,
        sourceId: Int,
        payment: Int,
        coins: Int,
        basePlanId: String?,
        subscription: Int,
        rechargeOriginate: Int
    ) {
        _state.value = SubscriptionState.Loading
        // runCatching wraps only the IO call, so any exception from the request lands in
        // onFailure. An exception thrown by the success handler is outside it and propagates to
        // the caller, which is the intent collector.
        runCatching {
            withContext(Dispatchers.IO) {
                // Run the request on the IO dispatcher
                createOrderBlock1(
                    rechargeId,
                    rechargeSource,
                    sourceId,
                    payment,
                    subscription,
                    rechargeOriginate
                )
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                // Handle the successful response on the Main thread
                createOrderBlock2(result, this@SubscriptionVM, this@SubscriptionVM, productId ?: "", productType, coins, basePlanId ?: "")
            }
        }.onFailure { ex ->
            // Handle exceptions
            if (ex is UninitializedPropertyAccessException && ex.message?.contains("service") == true) {
                // This branch publishes no Error state, so in this method the state stays at the
                // Loading value set above.
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    createOrderBlock3(ex, this@SubscriptionVM)
                }
            }
        }
    }

    internal suspend fun eventTrack(
        eventId: String,
        eventKey: String,
        timestamp: String
    ) {
        // Even this tracking call sets the shared state to Loading, so observers of the screen
        // state see Loading while it runs.
        _state.value = SubscriptionState.Loading
        runCatching {
            withContext(Dispatchers.IO) {
                // Run the request on the IO dispatcher
                eventTrackBlock1(eventId, eventKey, timestamp)
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                // Handle the successful response on the Main thread
                eventTrackBlock2(result, this@SubscriptionVM, this@SubscriptionVM)
            }
        }.onFailure { ex ->
            // Handle exceptions
            if (ex is UninitializedPropertyAccessException && ex.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    eventTrackBlock3(ex, this@SubscriptionVM)
                }
            }
        }
    }

    /**
     * Reached from both GetSubscribeVipCard and InitDataIntent, so the initial data load and an
     * explicit refresh do the same request.
     */
    internal suspend fun getSubscribeVipCard() {
        _state.value = SubscriptionState.Loading
        runCatching {
            withContext(Dispatchers.IO) {
                // Run the request on the IO dispatcher
                getSubscribeVipCardBlock1()
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                // Handle the successful response on the Main thread
                getSubscribeVipCardBlock2(result, this@SubscriptionVM, this@SubscriptionVM)
            }
        }.onFailure { ex ->
            // Handle exceptions
            if (ex is UninitializedPropertyAccessException && ex.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    getSubscribeVipCardFailure(ex)
                }
            }
        }
    }

    internal suspend fun getUserInfo() {
        _state.value = SubscriptionState.Loading
        runCatching {
            withContext(Dispatchers.IO) {
                // Run the request on the IO dispatcher
                GetUserInfoRequest().run()
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                // Handle the successful response on the Main thread
                if (result.code == 0 && result.data != null) {
                    // Success needs code 0 and non-null data together. For example, code 0 with
                    // null data falls to the else branch and publishes Error(0, msg). The !! rests
                    // on the null check just above.
                    _state.value = SubscriptionState.GetUserInfoSuccess(result.data!!)
                } else {
                    // The shared error-code handling runs before Error is published, so both
                    // happen for every non-success response.
                    handleNormalErrorCode(result.code, result.msg)
                    _state.value = SubscriptionState.Error(result.code, result.msg)
                }
            }
        }.onFailure { ex ->
            // Handle exceptions
            if (ex is UninitializedPropertyAccessException && ex.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    getUserInfoFailure(ex)
                }
            }
        }
    }

    /**
     * Every nullable string becomes "" before the verification request. isCheckOrder is not sent;
     * it only goes to handleVerifyOrderResult to shape how the result is handled.
     */
    internal suspend fun googlePay(
        orderId: String?,
        tradeNo: String?,
        moneyLocal: String?,
        currency: String?,
        packageName: String?,
        purchaseToken: String?,
        isSubscription: String?,
        isCheckOrder: Boolean,
        orderFlag: Int,
        productId: String?
    ) {
        _state.value = SubscriptionState.Loading

        runCatching {
            withContext(Dispatchers.IO) {
                verifyGooglePayOrder(
                    orderId ?: "",
                    tradeNo ?: "",
                    moneyLocal ?: "",
                    currency ?: "",
                    packageName ?: "",
                    purchaseToken ?: "",
                    isSubscription ?: "",
                    orderFlag,
                    productId ?: ""
                )
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                handleVerifyOrderResult(this@SubscriptionVM, result, isCheckOrder)
            }
        }.onFailure { ex ->
            // Handle exceptions
            if (ex is UninitializedPropertyAccessException && ex.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    googlePayFailure(ex)
                }
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so both flows exist
     * before the collector starts. viewModelScope's Main.immediate dispatcher can begin collecting
     * at once, so this block must stay below rechargeIntent.
     */
    init {
        handleIntent()
    }

    /**
     * Each null argument is sent as "" rather than left out of the request.
     */
    internal suspend fun paymentRecord(
        orderId: String?,
        tradeNo: String?,
        moneyLocal: String?,
        currency: String?,
        purchaseToken: String?
    ) {
        _state.value = SubscriptionState.Loading
        runCatching {
            withContext(Dispatchers.IO) {
                // Run the request on the IO dispatcher
                paymentRecordRequest(orderId ?: "", tradeNo ?: "", moneyLocal ?: "", currency ?: "", purchaseToken ?: "")
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                // Handle the successful response on the Main thread
                handlePaymentRecordResult(result)
            }
        }.onFailure { ex ->
            // Handle exceptions
            if (ex is UninitializedPropertyAccessException && ex.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handlePaymentRecordError(ex)
                }
            }
        }
    }

    /**
     * Only orderId is sent. productId is kept for the result handler, which receives it with
     * orderId and the result.
     */
    internal suspend fun purchaseConversion(orderId: String, productId: String) {
        _state.value = SubscriptionState.Loading
        runCatching {
            withContext(Dispatchers.IO) {
                // Run the request on the IO dispatcher
                purchaseConversionRequest(orderId)
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                // Handle the successful response on the Main thread
                handlePurchaseConversionResult(result, orderId, productId)
            }
        }.onFailure { ex ->
            // Handle exceptions
            if (ex is UninitializedPropertyAccessException && ex.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handlePurchaseConversionError(ex)
                }
            }
        }
    }

    /**
     * Also reached through TradeDetailIntent, with a fixed event code and reason.
     */
    internal suspend fun reportAppLog(eventCode: Int, eventReason: String, eventDetail: String) {
        _state.value = SubscriptionState.Loading
        runCatching {
            withContext(Dispatchers.IO) {
                // Run the request on the IO dispatcher
                reportAppLogRequest(eventCode, eventReason, eventDetail)
            }
        }.onSuccess { result ->
            withContext(Dispatchers.Main) {
                // Handle the successful response on the Main thread
                handleReportAppLogResult(result)
            }
        }.onFailure { ex ->
            // Handle exceptions
            if (ex is UninitializedPropertyAccessException && ex.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleReportAppLogError(ex)
                }
            }
        }
    }

    /**
     * Runs one collector for the life of viewModelScope. Each branch calls a suspend method and
     * waits for its request and handler to finish, so a slow request holds back every later
     * intent, and their emitters stay suspended meanwhile.
     */
    private fun handleIntent() {
        viewModelScope.launch {
            rechargeIntent.collect {
                // TradeDetailIntent is sent as an app log with a fixed code and reason, and its
                // trade detail is passed as the event detail.
                when (it) {
                    is SubscriptionIntent.CreateOrder -> createOrder(
                        it.productId, it.productType, it.rechargeId, it.rechargeSource, it.sourceId,
                        it.payment, it.coins, it.basePlanId, it.isSubscription, it.rechargeOriginate
                    )
                    is SubscriptionIntent.GooglePay -> googlePay(
                        it.orderId, it.tradeNo, it.moneyLocal, it.currency, it.packageName,
                        it.purchaseToken, it.isSubscription, it.isCheckOrder, it.orderFlag, it.productId
                    )
                    is SubscriptionIntent.PurchaseConversion -> purchaseConversion(it.orderId, it.productId)
                    is SubscriptionIntent.ReportAppLog -> reportAppLog(it.eventCode, it.eventReason, it.eventDetail)
                    is SubscriptionIntent.EventTrack -> eventTrack(it.eventId, it.eventKey, it.timestamp)
                    is SubscriptionIntent.PaymentRecord -> paymentRecord(
                        it.orderId, it.tradeNo, it.moneyLocal, it.currency, it.purchaseToken
                    )
                    // Matched by equality rather than with is, so GetUserInfo, GetSubscribeVipCard
                    // and InitDataIntent are each single instances.
                    SubscriptionIntent.GetUserInfo -> getUserInfo()
                    SubscriptionIntent.GetSubscribeVipCard, SubscriptionIntent.InitDataIntent -> getSubscribeVipCard()
                    is SubscriptionIntent.TradeDetailIntent -> reportAppLog(10000, "交易细节上报", it.tradeDetail)
                }
            }
        }
    }

    /**
     * Non-suspending entry point for views. Each call launches its own coroutine and returns at
     * once, while that coroutine waits in emit until the collector accepts the intent.
     */
    fun dispatchIntent(viewIntent: SubscriptionIntent) {
        viewModelScope.launch {
            rechargeIntent.emit(viewIntent)
        }
    }

}
