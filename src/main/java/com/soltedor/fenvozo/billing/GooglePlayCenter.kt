/*
 * Wraps the Play Billing client in one shared object that connects, looks up prices, launches
 * purchases and settles them, and reports each outcome to the BillingResultListener set in init or
 * updateActivity. init must run first: it builds the client and starts the connection, and every
 * query checks isSupportFeature, which is false while no client exists. New purchases arrive in
 * onPurchasesUpdated and restored ones come from the query methods; each goes to acknowledgement
 * if it auto-renews and to consumption otherwise, and consumingPurchaseMap tracks the order ids
 * still in progress. Price queries combine cached prices from RechargeHelp with fresh product
 * details, write new prices into that map and then call RechargeHelp.saveRechargeData.
 */
package com.soltedor.fenvozo.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.soltedor.base.entity.SingletonHolder
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CountryCurrencyMapper
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.GPayPriceEntity
import java.lang.ref.WeakReference
import java.util.Currency
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

private const val LIST_DETAILS_RE_QUERY_TIME = 4 * 1000 * 60 * 60L
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L

/**
 * 谷歌支付框架
 */
class GooglePlayCenter private constructor(context: Context) : DefaultLifecycleObserver,
    PurchasesUpdatedListener, BillingClientStateListener, BillingImpl {

    /**
     * Instances are built through the SingletonHolder this companion extends, which receives the
     * private constructor; the Context given to the constructor is not kept.
     */
    companion object : SingletonHolder<GooglePlayCenter, Context>(::GooglePlayCenter){
        const val CODE_REPAIR_ORDER = 9
        const val CODE_NO_NEED_REPAIR_ORDER = 10
        /**
         * Sent by onPurchasesUpdated when a failed result carries a response code that none of its
         * branches names.
         */
        const val CODE_NO_FIND_ERROR_CODE = 11

        const val CODE_REPORT_TRADE_DETAIL = 10000
        /**
         * These are this class's own codes for onPayFailed, not BillingResponseCode values.
         * SERVICE_UNAVAILABLE, FEATURE_NOT_SUPPORTED and BILLING_UNAVAILABLE all map to -2, so
         * only the message that comes with the code tells them apart.
         */
        const val ERROR_CODE_SERVICE_TIMEOUT = -3
        const val ERROR_CODE_SERVICE_UNAVAILABLE = -2
        const val ERROR_CODE_FEATURE_NOT_SUPPORTED = -2
        const val ERROR_CODE_SERVICE_DISCONNECTED = -1
        const val ERROR_CODE_USER_CANCELED = 1
        const val ERROR_CODE_BILLING_UNAVAILABLE = -2
        const val ERROR_CODE_ITEM_UNAVAILABLE = 4
        const val ERROR_CODE_DEVELOPER_ERROR = 5
        const val ERROR_CODE_ERROR = -1002
        const val ERROR_CODE_ITEM_ALREADY_OWNED = 7
        const val ERROR_CODE_ITEM_NOT_PURCHASED = -1001
        const val ERROR_CODE_ITEM_NOT_OWNED = 8
        const val ERROR_CODE_CONSUME_FAILED = -1003

        /**
         * Maps orderId to a purchase whose acknowledgement or consumption is under way.
         * onPurchasesUpdated adds an entry and skips any purchase whose id is already present.
         * Entries are removed in the acknowledge and consume callbacks, in consumeOrder's rejected
         * branch, and in consumeByLocalOrder's acknowledge callback. It is a ConcurrentHashMap
         * held in the companion, so callers and billing callbacks share a single copy.
         */
        private val consumingPurchaseMap = ConcurrentHashMap<String,Purchase>()

        /**
         * Builds the cache key: the product id, then "_basePlan" and "_offer" only when those are
         * non-empty. Examples: ("coins_100", null) gives "coins_100", ("vip", "p1", "") gives
         * "vip_p1", ("vip", "", "o1") gives "vip_o1", and a null or empty product id gives "".
         */
        fun getPriceKey(storeProductId:String?,basePlanId:String?,offerId:String? = ""): String{
            if(storeProductId.isNullOrEmpty())return ""
            return storeProductId+(if((basePlanId?.length?:0) > 0) "_$basePlanId" else "")+
                    (if((offerId?.length?:0) > 0) "_$offerId" else "")
        }
    }

    private val TAG = GooglePlayCenter::class.java.simpleName
    /**
     * Stays null until init and becomes null again after destroyConnection; callers outside the
     * class can read it but not replace it.
     */
    var billingClient: BillingClient? = null
        private set
    /**
     * The delay before the next reconnect. It doubles before each retry and goes back to 1000 when
     * setup succeeds.
     */
    private var reconnectMilliseconds = 1000L
    private var billingResultListener: BillingResultListener? = null
    private var userId: Int = 0
    private var listDetailsResponseTime: Long = -14400000
    /**
     * A weak reference, so the singleton does not keep the Activity alive. Once the Activity is
     * collected, purchases are found but no billing flow opens, and failure messages fall back to
     * "".
     */
    private var activityRef : WeakReference<Activity>? = null
    /**
     * Maps currency code to symbol as Currency.getSymbol returns it for the default locale, so one
     * code can give different symbols on different devices; filled once when the client is built.
     */
    private val currencyArrayMap = ConcurrentHashMap<String,String>()


    /**
     * Each call replaces the Activity and listener. The client and the currency map are built only
     * while billingClient is null, and a connection starts whenever the client is not ready; its
     * result arrives in onBillingSetupFinished.
     */
    override fun init(activity: Activity,billingResultListener: BillingResultListener?){
        this.activityRef = WeakReference(activity)
        this.billingResultListener = billingResultListener
        userId = UserUtil.getUserInfo().uid
        // After destroyConnection clears the client, the next init builds a new one and fills the
        // currency map again.
        if(billingClient == null){
            Currency.getAvailableCurrencies().forEach {
                currencyArrayMap[it.currencyCode] = it.symbol
            }
            // With pending purchases enabled, onPurchasesUpdated can report a purchase before
            // payment completes. consumeOrder then sends it to onItemIsNotPurchased instead of
            // consuming it.
            val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .enablePrepaidPlans()
                .build()
            billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .build()
        }
        // Also runs on repeated init calls, so calling init again is how a dropped connection gets
        // restarted.
        if(billingClient?.isReady != true){
            billingClient?.startConnection(this)
        }
    }

    /**
     * Checks support, asks Play for the in-app product's details, reports queryProductSuccess or
     * queryProductFailed with type 1, and launches the first returned product through buyV5.
     */
    override fun queryAndBuyProductById(productId: String) {
        if(!isSupportFeature()){
            billingResultListener?.onBillingClientNotInit()
            return
        }
        val list = mutableListOf<QueryProductDetailsParams.Product>(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(list)
            .build()
        if(null == billingClient)
        {
            //未初始化
            billingResultListener?.onBillingClientNotInit()
        }else{
            if(billingClient?.isReady == true ){
                // Only whether the details list is empty is checked; the billingResult code plays
                // no part in the outcome.
                billingClient?.queryProductDetailsAsync(queryProductDetailsParams){ billingResult, queryProductDetailsResult ->
                    if (queryProductDetailsResult.productDetailsList.isNotEmpty()) {
                        billingResultListener?.queryProductSuccess(productId)
                        // If the Activity has been collected, success is still reported but no
                        // purchase screen opens.
                        activityRef?.get()?.let {
                            buyV5(it,queryProductDetailsResult.productDetailsList[0])
                        }
                    } else {
                        billingResultListener?.queryProductFailed(productId)
                    }
                }
            }else{
                // The request is not queued. The caller must call again after
                // onBillingInitSuccess, because the new connection only reports through the
                // listener.
                billingResultListener?.reconnectClient()
                billingClient?.startConnection(this)
            }
        }
    }

    /**
     * Turns product details into billing-flow parameters and opens the purchase screen.
     * Subscriptions need a matching base plan and, if offerId is given, a matching offer token;
     * in-app products need no token.
     */
    private fun buyV5(activity: Activity, productDetailInfo: ProductDetails, basePlanId:String = "", offerId:String = "") {
        val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> =
            mutableListOf()
        // A subscription that has offer details but no basePlanId produces onFindTargetSubsFailed
        // and no flow.
        if(BillingClient.ProductType.SUBS == productDetailInfo.productType
            && productDetailInfo.subscriptionOfferDetails != null){
            if(basePlanId.isNotEmpty()){
                //查询到指定套餐套餐id
                var findBasePlanId = false
                // With an empty offerId, every offer on the base plan is added; with one given,
                // only the offer with that exact id is added. For example, a plan "p1" with a base
                // offer and a "trial" offer adds both when offerId is "", and only "trial" when
                // offerId is "trial".
                productDetailInfo.subscriptionOfferDetails!!.forEach {
                    if(it.basePlanId == basePlanId){
                        findBasePlanId = true
                        if(offerId.isNotEmpty()){
                            if(it.offerId == offerId){
                                val token = it.offerToken
                                val productDetailsParams =
                                    BillingFlowParams.ProductDetailsParams.newBuilder() // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                        .setProductDetails(productDetailInfo) // retrieve a value for "offerToken" by calling ProductDetails.subscriptionOfferDetails()
                                        .setOfferToken(token)
                                        .build()
                                productDetailsParamsList.add(productDetailsParams)
                            }
                        }else{
                            val token = it.offerToken
                            val productDetailsParams =
                                BillingFlowParams.ProductDetailsParams.newBuilder() // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(productDetailInfo) // retrieve a value for "offerToken" by calling ProductDetails.subscriptionOfferDetails()
                                    .setOfferToken(token)
                                    .build()
                            productDetailsParamsList.add(productDetailsParams)
                        }
                    }
                }
                // This only checks that the base plan exists; finding the plan while the requested
                // offerId is absent does not reach this branch.
                if(!findBasePlanId){
                    //没有找到指定套餐
                    billingResultListener?.onFindTargetSubsFailed()
                    return
                }
            }else{
                //未指定套餐id
                billingResultListener?.onFindTargetSubsFailed()
                return
            }

        }else{
            // In-app products, and subscriptions without offer details, are sent without an offer
            // token.
            val productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailInfo)
                    .build()
            productDetailsParamsList.add(productDetailsParams)
        }
        //只取第一个商品拉起支付
        val billingFlowParamsList =
            if (productDetailsParamsList.size > 1) productDetailsParamsList.subList(
                0,
                1
            ) else productDetailsParamsList
        // Only the first collected entry is used, so with no offerId the first offer Play lists
        // for the plan is the one bought. The account id is userId as text, for example 12345
        // becomes "12345", and it is "0" if init ran before a user was loaded.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(billingFlowParamsList)
            .setObfuscatedAccountId("${userId}")// 我们系统的用户编号
            .build()

        // Launch the billing flow
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Same path as queryAndBuyProductById, but for a subscription: it queries SUBS, reports with
     * type 2, and passes basePlanId and offerId on to buyV5.
     */
    override fun queryAndSubsById(productId: String,basePlanId: String,offerId: String) {
        if(!isSupportFeature()){
            billingResultListener?.onBillingClientNotInit()
            return
        }
        val list = mutableListOf<QueryProductDetailsParams.Product>(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(list)
            .build()
        if(null == billingClient)
        {
            //未初始化
            billingResultListener?.onBillingClientNotInit()
        }else{
            if(billingClient?.isReady == true ){
                billingClient?.queryProductDetailsAsync(queryProductDetailsParams){ billingResult, queryProductDetailsResult ->
                    if (queryProductDetailsResult.productDetailsList.isNotEmpty()) {
                        billingResultListener?.queryProductSuccess(productId,2)
                        activityRef?.get()?.let {
                            buyV5(it,queryProductDetailsResult.productDetailsList[0],basePlanId,offerId)
                        }
                    } else {
                        billingResultListener?.queryProductFailed(productId,2)
                    }
                }
            }else{
                billingResultListener?.reconnectClient()
                billingClient?.startConnection(this)
            }
        }
    }

    /**
     * Restores owned purchases by running an INAPP query and a SUBS query in parallel. Each result
     * list is handled on its own, so noRepairOrderFromGoogle can fire twice when both lists are
     * empty, and a non-OK response produces no callback at all.
     */
    override fun queryAndConsume(isAutoRestore: Boolean) {
        if(!isSupportFeature()){
            billingResultListener?.onBillingClientNotInit()
            return
        }
        val queryInappPurchasesParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        val queryConsumePurchasesParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        if (billingClient == null) {
            billingResultListener?.onBillingClientNotInit()
        } else {
            if(billingClient?.isReady?:false){
                billingClient?.queryPurchasesAsync(
                    queryInappPurchasesParams
                ) { billingResult, list ->
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        if(list.isNotEmpty()){
                            // isLast is true only for the final index within this list, so a
                            // restore that finds purchases of both types marks two purchases as
                            // last.
                            list.forEachIndexed { index,purchases ->
                                if(purchases.isAutoRenewing){
                                    handlePurchase(purchases, false,isAutoRestore)
                                }else{
                                    consumeOrder(purchases, false,isAutoRestore, index == list.size - 1)
                                }
                            }
                        }else{
                            billingResultListener?.noRepairOrderFromGoogle(isAutoRestore = isAutoRestore)
                        }
                    }

                }
                // Non-renewing subscriptions found here go to consumeOrder as well, not to
                // acknowledgement.
                billingClient?.queryPurchasesAsync(
                    queryConsumePurchasesParams
                ) { billingResult, list ->
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        if(list.isNotEmpty()){
                            list.forEachIndexed { index,purchases ->
                                if(purchases.isAutoRenewing){
                                    handlePurchase(purchases, false,isAutoRestore)
                                }else{
                                    consumeOrder(purchases,false,isAutoRestore, index == list.size - 1)
                                }
                            }
                        }else{
                            billingResultListener?.noRepairOrderFromGoogle(isAutoRestore = isAutoRestore)
                        }
                    }
                }
            }else{
                billingResultListener?.reconnectClient()
                billingClient?.startConnection(this)
            }
        }
    }

    /**
     * Unlike queryAndConsume, an unsupported client returns with no callback, only SUBS is
     * queried, and non-renewing purchases are skipped.
     */
    override fun querySubsAndConsume(isAutoRestore:Boolean) {
        if(!isSupportFeature()){
            return
        }
        val queryConsumePurchasesParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        if (billingClient == null) {
            billingResultListener?.onBillingClientNotInit()
        } else {
            if(billingClient?.isReady?:false){
                billingClient?.queryPurchasesAsync(
                    queryConsumePurchasesParams
                ) { billingResult, list ->
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        if(list.isNotEmpty()){
                            // Each auto-renewing subscription goes to handlePurchase, which acts
                            // only on those still unacknowledged.
                            list.forEach {
                                if(it.isAutoRenewing){
                                    handlePurchase(it, false,isAutoRestore)
                                }
                            }
                        }else{
                            billingResultListener?.noRepairOrderFromGoogle(isAutoRestore = isAutoRestore)
                        }
                    }
                }
            }else{
                billingResultListener?.reconnectClient()
                billingClient?.startConnection(this)
            }
        }
    }

    /**
     * Returns false while the client is null; otherwise true only when isFeatureSupported with
     * this fixed argument returns OK. Every public query calls this first, so none of them can
     * work before init.
     */
    fun isSupportFeature(): Boolean {
        //检测是否支持该功能
        val billingResult = billingClient?.isFeatureSupported("fff")
        return if(null == billingResult){
            false
        }else{
            billingResult.responseCode == BillingResponseCode.OK
        }
    }

    /**
     * Acknowledges only when the client is ready, the purchase is PURCHASED and not yet
     * acknowledged. In any other case it does nothing: there is no listener callback and the
     * consumingPurchaseMap entry stays.
     */
    override fun handlePurchase(purchase: Purchase,isNormalBuy:Boolean,isAutoRestore: Boolean)  {
        if(null != billingClient){
            if(billingClient?.isReady == true
                && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                && !purchase.isAcknowledged){
                val acknowledgePurchaseParams  =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                // The map entry is removed before the result is checked, so a failed
                // acknowledgement does not block the same order from being handled on the next
                // update or restore.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams){ result ->
                    //remove from local list
                    purchase.orderId?.let { orderId -> consumingPurchaseMap.remove(orderId) }
                    // Check billingResult if the acknowledgement was successful.
                    if(result.responseCode == BillingResponseCode.OK){
                        billingResultListener?.onPurchaseSuccess(purchase,isNormalBuy,isAutoRestore)
                    }else{
                        billingResultListener?.onPurchaseFailed(purchase,isNormalBuy,isAutoRestore)
                    }
                }
            }
        }
    }

    /**
     * Consumes by purchase token and reports onConsumeSuccess or onConsumeFailed with the caller's
     * flags. If the client is not ready, nothing is sent and no callback fires.
     */
    private fun consumeAsync(it : Purchase, isNormalBuy: Boolean, isAutoRestore: Boolean, isLast: Boolean){
        if(null != billingClient){
            if(billingClient?.isReady == true ){
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()
                // The map entry is cleared whatever the result, as in handlePurchase.
                billingClient?.consumeAsync(consumeParams) { result,_ ->
                    it.orderId?.let { orderId -> consumingPurchaseMap.remove(orderId) }
                    if(result.responseCode == BillingResponseCode.OK){
                        billingResultListener?.onConsumeSuccess(it,isNormalBuy,isAutoRestore,isLast)
                    }else{
                        billingResultListener?.onConsumeFailed(it,isNormalBuy,isAutoRestore,isLast)
                    }
                }
            }
        }
    }

    /**
     * Only purchases that are PURCHASED and not yet acknowledged are consumed. Pending or
     * already-acknowledged ones go to onItemIsNotPurchased.
     */
    override fun consumeOrder(purchase: Purchase,isNormalBuy: Boolean,isAutoRestore: Boolean,isLast:Boolean) {
        //只有已购买且未确认的订单才能消耗
        if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged ){
            consumeAsync(purchase,isNormalBuy,isAutoRestore,isLast)
        }else{
            // A null orderId reaches the listener as the text "null".
            val orderId = purchase.orderId
            orderId?.let { consumingPurchaseMap.remove(it) }
            billingResultListener?.onItemIsNotPurchased(orderId.toString())
        }
    }

    /**
     * Acknowledges like handlePurchase, but reports through onConsumeSuccess or onConsumeFailed
     * with default flags instead of the purchase callbacks.
     */
    private fun acknowledgedPurchase(purchase: Purchase) {
        if(null != billingClient){
            if(billingClient?.isReady == true){
                val acknowledgePurchaseParams  =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams){
                    // Check billingResult if the acknowledgement was successful.
                    if(it.responseCode == BillingResponseCode.OK){
                        billingResultListener?.onConsumeSuccess(purchase)
                    }else{
                        billingResultListener?.onConsumeFailed(purchase)
                    }
                }
            }
        }
    }


    /**
     * Only notifies the listener; reconnecting is left to the listener or to the next init or
     * query.
     */
    override fun onBillingServiceDisconnected() {
        billingResultListener?.connectToBillingServiceFailed()
    }

    /**
     * OK resets the backoff delay to 1000 ms before reporting success; any other code schedules a
     * delayed retry.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when(billingResult.responseCode){
            BillingResponseCode.OK -> {
                reconnectMilliseconds = 1000L
                billingResultListener?.onBillingInitSuccess()
            }
            else -> {
                //指数退避重连
                retryBillingServiceConnectionWithExponentialBackoff()
            }
        }
    }

    /**
     * The delay doubles before each wait and is capped at 900000 ms (15 minutes): 2000, 4000,
     * 8000, and so on, until the tenth failure would give 1024000 and is held at 900000.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        reconnectMilliseconds = min(reconnectMilliseconds * 2, 900000L)
        // Each failed setup posts its own retry on the main handler. The listener hears
        // reconnectClient before startConnection, and any exception from either is swallowed.
        getMainHandler().postDelayed({
            try {
                billingResultListener?.reconnectClient()
                billingClient?.startConnection(this@GooglePlayCenter)
            } catch (e: Exception) {
            }
        }, reconnectMilliseconds)
    }

    /**
     * Receives the result of a launched billing flow. Successful purchases are settled, and
     * failures become onPayFailed with a local code and a localized message.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK result with a null or empty list also goes to the failure branch; since OK has no
        // case there, it ends up reported as CODE_NO_FIND_ERROR_CODE.
        if (purchases?.isNotEmpty() == true && billingResult.responseCode == BillingResponseCode.OK) {
            purchases.forEachIndexed { index,purchase ->
                billingResultListener?.onPaySuccess(purchase)
                // A purchase with no orderId is tracked under "", so while one such purchase is in
                // progress, any others without an id are skipped.
                val orderId = purchase.orderId.orEmpty()
                if(!consumingPurchaseMap.containsKey(orderId)){
                    consumingPurchaseMap[orderId] = purchase
                    // isNormalBuy is true here and isAutoRestore false, which tells the listener
                    // this purchase came straight from the purchase screen.
                    if(purchase.isAutoRenewing){
                        handlePurchase(purchase, true,false)
                    }else{
                        consumeOrder(purchase,true,false,index == purchases.size - 1)
                    }
                }
            }
        } else {
            // Stays "" when the Activity has been collected, so the listener can get an empty
            // message.
            var failDesc = ""
            // Each listed Play response code is turned into the matching local ERROR_CODE constant
            // and its string resource.
            when(billingResult.responseCode){
                BillingResponseCode.SERVICE_TIMEOUT->{
                    failDesc = activityRef?.get()?.getString(R.string.pay_service_timeout)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_SERVICE_TIMEOUT,failDesc)
                }
                BillingResponseCode.FEATURE_NOT_SUPPORTED->{
                    failDesc = activityRef?.get()?.getString(R.string.pay_feature_not_supported)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_FEATURE_NOT_SUPPORTED,failDesc)
                }
                BillingResponseCode.SERVICE_DISCONNECTED->{
                    failDesc = activityRef?.get()?.getString(R.string.pay_service_disconnected)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_SERVICE_DISCONNECTED,failDesc)
                }
                BillingResponseCode.USER_CANCELED->{
                    failDesc = activityRef?.get()?.getString(R.string.iap_purchase_cancel_title)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_USER_CANCELED,failDesc)
                }
                BillingResponseCode.SERVICE_UNAVAILABLE->{
                    failDesc = activityRef?.get()?.getString(R.string.google_play_service_unavailable)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_SERVICE_UNAVAILABLE,failDesc)
                }
                BillingResponseCode.BILLING_UNAVAILABLE->{
                    failDesc = activityRef?.get()?.getString(R.string.google_play_billing_unavailable)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_BILLING_UNAVAILABLE,failDesc)
                }
                BillingResponseCode.ITEM_UNAVAILABLE->{
                    failDesc = activityRef?.get()?.getString(R.string.google_play_item_not_exist)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_ITEM_UNAVAILABLE,failDesc)
                }
                BillingResponseCode.DEVELOPER_ERROR->{
                    failDesc = activityRef?.get()?.getString(R.string.google_play_developer_error)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_DEVELOPER_ERROR,failDesc)
                }
                BillingResponseCode.ERROR->{
                    failDesc = activityRef?.get()?.getString(R.string.google_play_error)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_ERROR,failDesc)
                }
                BillingResponseCode.ITEM_ALREADY_OWNED->{
                    failDesc = activityRef?.get()?.getString(R.string.google_play_already_owned)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_ITEM_ALREADY_OWNED,failDesc)
                }
                BillingResponseCode.ITEM_NOT_OWNED->{
                    failDesc = activityRef?.get()?.getString(R.string.google_play_item_not_owned)?:failDesc
                    billingResultListener?.onPayFailed(ERROR_CODE_ITEM_NOT_OWNED,failDesc)
                }
                else -> {
                    failDesc = activityRef?.get()?.getString(R.string.google_play_error)?:failDesc
                    billingResultListener?.onPayFailed(CODE_NO_FIND_ERROR_CODE,failDesc)
                }
            }
        }
    }

    /**
     * Fills prices for in-app items and returns the list through queryListSuccess. Cached prices
     * are used where present, Play is queried for the rest, and new prices are written back to the
     * cache.
     */
    override fun queryProductByOriginalList(originalList: MutableList<ChargeItemEntity>,rechargeScene: Int, isRefreshData: Boolean, isPreLoad: Boolean) {
        // An empty list returns with no callback.
        if (originalList.isEmpty())return
        // When RechargeHelp.isGoogleAccessible is false, the items are returned as given, with no
        // prices filled in.
        if (!RechargeHelp.isGoogleAccessible){
            //谷歌被墙，无法支付，不再实际拉起支付，返回数据
            billingResultListener?.queryListSuccess(originalList,rechargeScene,isRefreshData,isPreLoad)
            return
        }
        // An unsupported or missing client reports a failure with type 1.
        if(!isSupportFeature()){
            billingResultListener?.queryListFailed(rechargeScene, 1,isPreLoad)
            return
        }
        // In-app cache keys leave out offer_id: an item with store_product_id "coins_100" and no
        // base plan looks up "coins_100".
        val localPriceMap = RechargeHelp.getLocalRechargeData()
        val localPriceList = mutableListOf<ChargeItemEntity>()
        val list = mutableListOf<QueryProductDetailsParams.Product>()
        var has = false
        originalList.forEach {
            val savePrice = localPriceMap[getPriceKey(it.store_product_id,it.base_plan_id)]
            if(null != savePrice){
                // currency_code from the cache goes into symbol and country_code into
                // currencyCode, the reverse of how their names read.
                it.googleProductPrice = savePrice.googleProductPrice
                it.productPriceStr = savePrice.productPriceStr
                it.symbol = savePrice.currency_code
                it.promoGoogleProductPrice = savePrice.promoGoogleProductPrice
                it.promoProductPriceStr = savePrice.promoProductPriceStr
                it.currencyCode = savePrice.country_code
                localPriceList.add(it)
                has = true
            }else{
                list.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.store_product_id.orEmpty())
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            }
        }
        // When every item was cached, Play is not contacted; the cache is still saved and the
        // cached list is returned.
        if(list.isEmpty()){
            saveGPayPriceMap(1)
            billingResultListener?.queryListSuccess(localPriceList,rechargeScene,isRefreshData,isPreLoad)
        }else{
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(list)
                .build()
            if(billingClient == null)
            {
                //未初始化
                billingResultListener?.onBillingClientNotInit()
            }else{
                if(billingClient?.isReady == true )
                {
                    // Only the emptiness of the returned list matters; the billingResult code is
                    // not checked.
                    billingClient?.queryProductDetailsAsync(queryProductDetailsParams){ billingResult, queryProductDetailsResult ->
                        if (queryProductDetailsResult.productDetailsList.isNotEmpty() ) {
                            queryProductDetailsResult.productDetailsList.forEach { productDetails ->
                                originalList.forEach {
                                    // Only items that are still unpriced and have the same product
                                    // id are filled, so items priced from the cache keep those
                                    // values, and several items sharing one product id are all
                                    // filled.
                                    if((it.googleProductPrice.isNullOrEmpty() && it.store_product_id == productDetails.productId )){
                                        val googleFormattedPrice = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                                        val price = productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros
                                        val googleCurrencyCode = productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                                        it.currencyCode = googleCurrencyCode
                                        //货币符号取自本地货币表，找不到时使用货币代码
                                        val symbol = currencyArrayMap[googleCurrencyCode] ?: googleCurrencyCode
                                        // Micros become a plain decimal string: 4990000 gives
                                        // 4.99, stored as "4.99".
                                        it.googleProductPrice = (price / 1000000.0).toString()
                                        // The formatted price keeps Play's text unless it starts
                                        // with "$"; see replaceCurrencySymbol.
                                        it.productPriceStr = replaceCurrencySymbol(
                                            googleFormattedPrice,googleCurrencyCode,symbol)
                                        it.symbol = symbol
                                        // The cache entry stores the price text twice, trimmed,
                                        // with a null base plan.
                                        val googlePrice = GPayPriceEntity(
                                            userId,
                                            it.product_type,
                                            0,
                                            productDetails.productId,
                                            null,
                                            googleCurrencyCode,
                                            it.symbol,
                                            it.googleProductPrice?.trim(),
                                            it.googleProductPrice?.trim(),
                                            it.productPriceStr
                                        )
                                        // The entry goes into the map from getLocalRechargeData
                                        // under the same key used for lookup, then
                                        // saveGPayPriceMap(1) follows.
                                        localPriceMap[getPriceKey(it.store_product_id,it.base_plan_id)] = googlePrice
                                    }
                                }
                            }
                            // Every item of originalList is appended, including any whose product
                            // id Play did not return; those stay unpriced.
                            localPriceList.addAll(originalList)
                            saveGPayPriceMap(1)
                            billingResultListener?.queryListSuccess(localPriceList,rechargeScene,isRefreshData,isPreLoad)
                        } else {
                            // If Play returns nothing, the list is still returned when at least
                            // one item had a cached price; the rest stay unpriced. Only when
                            // nothing was cached is this reported as a failure.
                            if(has){
                                //使用本地价格
                                billingResultListener?.queryListSuccess(originalList,rechargeScene,isRefreshData,isPreLoad)
                            }else{
                                billingResultListener?.queryListFailed(rechargeScene, 1, isPreLoad)
                            }
                        }
                    }
                }else
                {
                    // As in queryAndBuyProductById, the query is not repeated after reconnecting.
                    billingResultListener?.reconnectClient()
                    billingClient?.startConnection(this)
                }
            }
        }
    }

    /**
     * Works like queryProductByOriginalList, but for subscriptions. Keys include offer_id, the
     * product type is SUBS, failures use rechargeScene 0 with type 2, and prices are matched by
     * base plan and offer.
     */
    override fun queryVipSubsByOriginalList(originalList: MutableList<ChargeItemEntity>,queryVipListType:String, isPreLoad: Boolean) {
        if (originalList.isEmpty())return
        if (!RechargeHelp.isGoogleAccessible){
            //谷歌被墙，无法支付，不再实际拉起支付，返回数据
            billingResultListener?.queryVipSubsListSuccess(originalList,queryVipListType,isPreLoad)
            return
        }
        if(!isSupportFeature()){
            billingResultListener?.queryListFailed(0, 2,isPreLoad)
            return
        }
        val localPriceMap = RechargeHelp.getLocalRechargeData()
        val localPriceList = mutableListOf<ChargeItemEntity>()
        val list = mutableListOf<QueryProductDetailsParams.Product>()
        var has = false
        originalList.forEach {
            // The key includes the offer: product "vip", base plan "p1" and offer "o1" give
            // "vip_p1_o1".
            val savePrice = localPriceMap[getPriceKey(it.store_product_id,it.base_plan_id,it.offer_id)]
            if(null != savePrice){
                it.googleProductPrice = savePrice.googleProductPrice
                it.productPriceStr = savePrice.productPriceStr
                it.symbol = savePrice.currency_code
                it.perDayCostStr = savePrice.perDayCostStr
                it.promoGoogleProductPrice = savePrice.promoGoogleProductPrice
                it.promoProductPriceStr = savePrice.promoProductPriceStr
                it.promoPerDayCostStr = savePrice.promoPerDayCostStr
                // offer_id and the billing-period fields are also restored from the cache.
                it.offer_id = savePrice.offerId
                it.currencyCode = savePrice.country_code
                it.recurrenceMode = savePrice.recurrenceMode
                it.billingCycleCount = savePrice.billingCycleCount
                it.billingPeriod = savePrice.billingPeriod
                localPriceList.add(it)
                has = true
            }else{
                list.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.store_product_id.orEmpty())
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            }
        }
        // When everything was cached, no query is made and the cache is saved with type 2.
        if(list.isEmpty()){
            saveGPayPriceMap(2)
            billingResultListener?.queryVipSubsListSuccess(localPriceList,queryVipListType,isPreLoad)
        }else{
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(list)
                .build()
            if(billingClient == null)
            {
                //未初始化
                billingResultListener?.onBillingClientNotInit()
            }else{
                if(billingClient?.isReady == true )
                {
                    // As with in-app queries, billingResult is not checked.
                    billingClient?.queryProductDetailsAsync(queryProductDetailsParams){ billingResult, queryProductDetailsResult ->
                        if (queryProductDetailsResult.productDetailsList.isNotEmpty() ) {
                            queryProductDetailsResult.productDetailsList.forEach { productDetails ->
                                originalList.forEach {
                                    // Only unpriced items with the same product id and a non-empty
                                    // offer list are filled.
                                    if(
                                        (it.googleProductPrice.isNullOrEmpty()
                                                && it.store_product_id == productDetails.productId
                                                && productDetails.subscriptionOfferDetails != null
                                                && productDetails.subscriptionOfferDetails!!.isNotEmpty() )){
                                        //匹配到指定basePlanId 的套餐才计算价格
                                        productDetails.subscriptionOfferDetails?.forEach { offerDetails ->
                                            if(offerDetails.basePlanId == it.base_plan_id){
                                                // These are reset for each offer that matches the
                                                // item's base plan.
                                                var price = 0.0
                                                var promoPrice = 0.0
                                                var googleCurrencyCode = ""
                                                var formattedPrice = ""
                                                var promoFormattedPrice = ""
                                                var recurrenceMode = 0
                                                var billingCycleCount = 0
                                                var billingPeriod = ""
                                                // When the item names an offer, only the offer with
                                                // that exact id changes the item.
                                                if(!it.offer_id.isNullOrEmpty()){
                                                    //指定了优惠的话，需要匹配优惠标识才能添加
                                                    if(offerDetails.offerId == it.offer_id){
                                                        // Phases with recurrence mode 2 (FINITE_RECURRING in
                                                        // Play Billing) fill the promo price, and all other
                                                        // phases fill the regular price. Example: [0.99 for
                                                        // 1 week, mode 2; 9.99 ongoing] gives promoPrice
                                                        // 0.99 and price 9.99.
                                                        offerDetails.pricingPhases.pricingPhaseList.forEach { phase ->
                                                            when(phase.recurrenceMode){
                                                                2->{
                                                                    promoFormattedPrice = phase.formattedPrice
                                                                    promoPrice = phase.priceAmountMicros.toDouble() / 1000000
                                                                }
                                                                else -> {
                                                                    formattedPrice = phase.formattedPrice
                                                                    price = phase.priceAmountMicros.toDouble() / 1000000
                                                                }
                                                            }
                                                            // These are taken from every phase, so the last
                                                            // phase in the list decides the currency, mode,
                                                            // cycle count and period.
                                                            googleCurrencyCode = phase.priceCurrencyCode
                                                            recurrenceMode = phase.recurrenceMode
                                                            billingCycleCount = phase.billingCycleCount
                                                            billingPeriod = phase.billingPeriod
                                                        }
                                                        // Applies the collected values to the item and works
                                                        // out the per-day strings.
                                                        setChargeItemInfoByGoogleDetail(googleCurrencyCode,it,price,promoPrice,formattedPrice,promoFormattedPrice,recurrenceMode,billingCycleCount,billingPeriod)
                                                    }
                                                }else{
                                                    //未指定优惠的话，取非有限次计费阶段的价格信息展示
                                                    offerDetails.pricingPhases.pricingPhaseList.forEach { phase ->
                                                        if(phase.recurrenceMode != 2){
                                                            // With no offer named, only phases other than mode 2
                                                            // are read. promoPrice stays 0.0, recurrenceMode 0,
                                                            // billingCycleCount 0 and billingPeriod "".
                                                            formattedPrice = phase.formattedPrice
                                                            price = phase.priceAmountMicros.toDouble() / 1000000
                                                            googleCurrencyCode = phase.priceCurrencyCode
                                                        }
                                                    }
                                                    // This runs for every offer on the matching base
                                                    // plan, so the last such offer in Play's order sets
                                                    // the item's price.
                                                    setChargeItemInfoByGoogleDetail(googleCurrencyCode,it,price,promoPrice,formattedPrice,promoFormattedPrice,recurrenceMode,billingCycleCount,billingPeriod)

                                                }

                                                // An entry is built for each offer on the matching
                                                // base plan, even one whose id differs from
                                                // offer_id. It uses the item's fields as they are at
                                                // that moment, so the last such offer decides what
                                                // gets cached.
                                                val googlePriceEntity = GPayPriceEntity(userId,
                                                    it.product_type,
                                                    0,
                                                    productDetails.productId,
                                                    it.base_plan_id,
                                                    googleCurrencyCode,
                                                    it.symbol,
                                                    it.googleProductPrice?.trim(),//原始价格
                                                    it.googleProductPrice?.trim(),//原始价格
                                                    it.productPriceStr,
                                                    it.perDayCostStr,
                                                    it.offer_id,
                                                    it.promoGoogleProductPrice?.trim(),//原始优惠
                                                    it.promoProductPriceStr,//格式化的优惠
                                                    it.promoPerDayCostStr,
                                                    it.recurrenceMode,
                                                    it.billingCycleCount,
                                                    it.billingPeriod
                                                )
                                                // Same key format as the lookup above, so the next
                                                // call finds this entry.
                                                val key = getPriceKey(it.store_product_id,it.base_plan_id,it.offer_id)
                                                localPriceMap[key] = googlePriceEntity
                                            }
                                        }

                                    }
                                }
                            }
                            // As with in-app items, all of originalList is appended, whether each
                            // item was priced or not.
                            localPriceList.addAll(originalList)
                            saveGPayPriceMap(2)
                            billingResultListener?.queryVipSubsListSuccess(localPriceList,queryVipListType,isPreLoad)
                        } else {
                            if(has){
                                //使用本地价格
                                billingResultListener?.queryVipSubsListSuccess(originalList,queryVipListType,isPreLoad)
                            }else{
                                billingResultListener?.queryListFailed(0, 2, isPreLoad)
                            }
                        }
                    }
                }else
                {
                    billingResultListener?.reconnectClient()
                    billingClient?.startConnection(this)
                }
            }
        }
    }

    /**
     * Type 1 is passed after in-app queries and type 2 after subscription queries.
     */
    private fun saveGPayPriceMap(type: Int) {
        RechargeHelp.saveRechargeData(type)
    }

    /**
     * Despite their names, priceAmountMicros and promoPriceAmountMicros receive amounts already
     * divided by 1000000. The function writes currency, prices, symbol and billing-period fields
     * into originInfo, then the per-day strings.
     */
    private fun setChargeItemInfoByGoogleDetail(
        googleCurrencyCode: String,
        originInfo: ChargeItemEntity,
        priceAmountMicros: Double,
        promoPriceAmountMicros: Double,
        price: String,
        promoPrice: String,
        recurrenceMode: Int,
        billingCycleCount: Int,
        billingPeriod: String
    ) {
        // Falls back to the code itself when the device has no symbol for it, for example "XYZ"
        // shows as "XYZ".
        val symbol = currencyArrayMap[googleCurrencyCode] ?: googleCurrencyCode
        originInfo.currencyCode = googleCurrencyCode
        // Double.toString gives "9.99" for 9.99, and "0.0" for a missing promo price.
        originInfo.googleProductPrice = priceAmountMicros.toString()
        originInfo.promoGoogleProductPrice = promoPriceAmountMicros.toString()
        originInfo.recurrenceMode = recurrenceMode
        originInfo.billingCycleCount = billingCycleCount
        originInfo.billingPeriod = billingPeriod
        originInfo.productPriceStr = replaceCurrencySymbol(
            price,googleCurrencyCode,symbol)
        originInfo.promoProductPriceStr = replaceCurrencySymbol(
            promoPrice,googleCurrencyCode,symbol)
        originInfo.symbol = symbol

        //按套餐天数折算每日价格
        when(originInfo.package_type){
            // package_type picks the divisor: 7 for types 4 and 9, 30 for 5 and 10, 90 for 6 and
            // 11, 365 for 7 and 12, and 3 for 8. Any other type leaves the per-day strings as they
            // were. Example: 9.99 / 30 = 0.333, passed to NumberTool.change2Two and prefixed with
            // the symbol.
            4,9 -> {
                val perDayPrice = (originInfo.googleProductPrice?:"0").toDouble()/7
                originInfo.perDayCostStr = symbol+ NumberTool.change2Two(perDayPrice)
                val promoPerDayPrice = (originInfo.promoGoogleProductPrice?:"0").toDouble()/7
                originInfo.promoPerDayCostStr = symbol+ NumberTool.change2Two(promoPerDayPrice)
            }
            5,10 -> {
                val perDayPrice = (originInfo.googleProductPrice?:"0").toDouble()/30
                originInfo.perDayCostStr = symbol+ NumberTool.change2Two(perDayPrice)
                val promoPerDayPrice = (originInfo.promoGoogleProductPrice?:"0").toDouble()/30
                originInfo.promoPerDayCostStr = symbol+ NumberTool.change2Two(promoPerDayPrice)
            }
            6,11 -> {
                val perDayPrice = (originInfo.googleProductPrice?:"0").toDouble()/90
                originInfo.perDayCostStr = symbol+ NumberTool.change2Two(perDayPrice)
                val promoPerDayPrice = (originInfo.promoGoogleProductPrice?:"0").toDouble()/90
                originInfo.promoPerDayCostStr = symbol+ NumberTool.change2Two(promoPerDayPrice)
            }
            7,12 -> {
                val perDayPrice = (originInfo.googleProductPrice?:"0").toDouble()/365
                originInfo.perDayCostStr = symbol+ NumberTool.change2Two(perDayPrice)
                val promoPerDayPrice = (originInfo.promoGoogleProductPrice?:"0").toDouble()/365
                originInfo.promoPerDayCostStr = symbol+ NumberTool.change2Two(promoPerDayPrice)
            }
            8-> {
                val perDayPrice = (originInfo.googleProductPrice?:"0").toDouble()/3
                originInfo.perDayCostStr = symbol+ NumberTool.change2Two(perDayPrice)
                val promoPerDayPrice = (originInfo.promoGoogleProductPrice?:"0").toDouble()/3
                originInfo.promoPerDayCostStr = symbol+ NumberTool.change2Two(promoPerDayPrice)
            }
        }

    }

    /**
     * Replaces every "$" only when the text starts with "$", for example "$4.99" with symbol "CA$"
     * becomes "CA$4.99", while "€4,99" is unchanged. currencyCode is not used.
     */
    private fun replaceCurrencySymbol(priceStr: String, currencyCode: String,symbol:String): String {
        return if(priceStr.startsWith("$")){
            priceStr.replace("$",symbol)
        }else{
            priceStr
        }
    }

    /**
     * Settles a stored LocalOrder by purchase token and reports to consumeListener. If the client
     * is missing or not ready, or the token is empty, nothing is sent and no callback fires.
     */
    fun consumeByLocalOrder(localOrder: LocalOrder,consumeListener: LocalOrderConsumeListener?) {
        if(null != billingClient){
            if(billingClient?.isReady == true ){
                // Only the exact text "1" counts as a subscription, and subscriptions are
                // acknowledged; any other value is consumed.
                if(localOrder.isSubscription == "1")
                {
                    if(localOrder.purchaseToken.isNotEmpty()){
                        //订阅订单走确认
                        val acknowledgePurchaseParams  =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(localOrder.purchaseToken)
                                .build()
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams){
                            // The map entry is removed by the stored orderId before the result is
                            // checked.
                            consumingPurchaseMap.remove(localOrder.orderId)
                            if(it.responseCode == BillingResponseCode.OK){
                                consumeListener?.onConsumeSuccess(localOrder.purchaseToken, localOrder)
                            }else{
                                consumeListener?.onConsumeFailed(localOrder.purchaseToken, localOrder)
                            }
                        }
                    }
                }else{
                    // The consume path does not touch consumingPurchaseMap.
                    if(localOrder.purchaseToken.isNotEmpty()){
                        val consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(localOrder.purchaseToken)
                            .build()
                        // The token passed to the listener is the one Play returns in the
                        // callback, not the stored one.
                        billingClient?.consumeAsync(consumeParams) { result,purchaseToken ->
                            if(result.responseCode == BillingResponseCode.OK){
                                consumeListener?.onConsumeSuccess(purchaseToken,localOrder)
                            }else{
                                consumeListener?.onConsumeFailed(purchaseToken,localOrder)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Looks up one in-app product only to learn Play's currency for this account, then stores the
     * country that CountryCurrencyMapper gives for it in AppUtil.mGoogleCurrencyCode. It does
     * nothing if the client is unsupported or not ready, and never reports to the listener.
     */
    override fun queryGoogleCurrencyCode(productId: String) {
        if(!isSupportFeature()){
            return
        }
        val list = mutableListOf<QueryProductDetailsParams.Product>(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(list)
            .build()
        if(null == billingClient)
        {
            return
        }
        if(billingClient?.isReady == true ){
            billingClient?.queryProductDetailsAsync(queryProductDetailsParams){ billingResult, queryProductDetailsResult ->
                if (queryProductDetailsResult.productDetailsList.isNotEmpty()) {
                    // A product without one-time offer details gives "" to the mapper; an empty
                    // details list leaves the stored value unchanged.
                    val googleCurrencyCode = queryProductDetailsResult.productDetailsList.firstOrNull()?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                    AppUtil.mGoogleCurrencyCode = CountryCurrencyMapper.getCountryByCurrency(googleCurrencyCode)
                }
            }
        }
    }

    /**
     * The connection is ended and the client cleared only when it is ready; a client that is not
     * ready is kept, and the next init reuses it.
     */
    override fun destroyConnection() {
        if(null != billingClient && billingClient?.isReady == true )
        {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * Swaps the Activity and listener without touching the client or the connection. Callbacks
     * already in flight read the listener field when they run, so they report to the new listener.
     */
    fun updateActivity(newActivity: Activity,billingResultListener: BillingResultListener?){
        activityRef?.clear()
        activityRef = null
        this.activityRef = WeakReference(newActivity)
        this.billingResultListener = billingResultListener
    }
}
