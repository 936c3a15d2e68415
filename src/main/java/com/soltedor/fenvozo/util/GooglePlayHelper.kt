/*
 * Runs a Google Play Billing purchase of one product, either one-time or subscription, and looks
 * up localized prices for a list of charge items. The purchase constructor writes the order data
 * and listener into companion-object fields that every instance shares. initClient then connects
 * and queries the product, through the ProductDetails path or the older SkuDetails path as
 * isSupportFeature decides, stores its price and currency symbol, and launches the billing flow.
 * The outcome arrives in purchasesUpdatedListener, which saves an OrderRecordEntity under
 * "google_order_record" and then consumes or acknowledges the purchase token; queryAndConsume
 * repeats that step for the first owned in-app purchase. Results reach the shared PayListener as
 * onPurchaseSuccess or onError.
 */
package com.soltedor.fenvozo.util

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.soltedor.fenvozo.R
import com.soltedor.base.util.MMKVUtil
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import com.fenvozo.networklibrary.entity.OrderRecordEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Currency

/**
 *  google play 支付帮助类
 */
class GooglePlayHelper {
    /**
     * Used to build the BillingClient, launch the billing flow and load error strings; every entry
     * point wraps its work in activity?.let, so it does nothing while this is null.
     */
    private var activity: Activity? = null
    /**
     * initClient and queryAndConsume each replace this with a new client, while changeRate builds
     * one only when none exists yet. The reconnect handlers read this field rather than a captured
     * local, so a retry targets whichever client is current.
     */
    private var billingClient: BillingClient? = null

    private val TAG = "GooglePlayHelper"
    /**
     * Maps ISO 4217 currency code to the symbol that Currency reports for the default locale; an
     * entry might map "USD" to "$". Each instance fills it once, from its init block.
     */
    private val currencyArrayMap: MutableMap<String, String> = LinkedHashMap()


    /**
     * With no primary constructor, this block runs at the start of both secondary constructors, so
     * the map is filled before any query can read it.
     */
    init {
        var currencies = Currency.getAvailableCurrencies()
        for (currency in currencies) {
            currencyArrayMap.put(currency.currencyCode, currency.symbol)
        }
    }

    /**
     * Constructor for lookups only (changeRate, queryAndConsume); it leaves the companion order
     * fields and payListener as the last purchase constructor set them.
     */
    constructor(activity: Activity) {
        this.activity = activity
        Log.d(TAG, TAG + " constructor")
    }

    /**
     * 购买时的构造方法
     */
    constructor(activity: Activity, orderId: String, productId: String, productType: Int,coins:Int, listener: PayListener) {
        // These targets live in the companion object, so they are shared by every
        // GooglePlayHelper; a later purchase constructor overwrites them, and callbacks on any
        // instance report to the listener set last.
        this.activity = activity
        GooglePlayHelper.orderId = orderId
        GooglePlayHelper.productId = productId
        GooglePlayHelper.productType = productType
        GooglePlayHelper.coins = coins
        payListener = listener
        Log.d(TAG, TAG + " constructor orderId=" + orderId)
    }

    /**
     * errorCode is either a raw BillingResponseCode (a failed update that still carries purchases)
     * or one of the local values used below, such as -1004 for a failed connection or 4 for an
     * unknown product; info is filled only for DEVELOPER_ERROR.
     */
    interface PayListener {
        fun onError(errorCode: Int, msg: String,info:String = "")
        /**
         * 仅仅通知支付成功
         * @param isAcknowledged 表示是否已经确认，如果为false，则必须要确认购买
         * @param purchaseToken 一次性购买的token值
         */
        fun onPurchaseSuccess(
            isAcknowledged: Boolean = false,
            purchaseToken: String,
            coins: Int
        )
    }


    /**
     * Everything here exists once per process: the purchase constructor and the product callbacks
     * write it, and the listeners of whichever instance gets a callback read it.
     */
    companion object {
        const val ERROR_CODE_ALREADY_OWNED = 4101
        const val ERROR_CODE_FEATURE_NOT_SUPPORTED = 4097
        const val ERROR_CODE_OTHER = 4100
        const val ERROR_CODE_SERVICE_DISCONNECTED = 4099
        const val ERROR_CODE_SERVICE_TIMEOUT = 4098
        const val ERROR_CODE_UNAVAILABLE = 4096

        /**
         * Passed unchanged to onPurchaseSuccess and stored in the saved order record.
         */
        private var coins = 0
        private var payListener: PayListener? = null
        /**
         * Token of the purchase currently being consumed. purchasesUpdatedListener ignores a
         * repeat update carrying the same token, and consumeResponseListener resets it to "" on
         * success so that the next purchase is processed.
         */
        private var waitPurchaseToken: String = ""
        private var orderId: String = ""
        private var productId: String = ""
        /**
         * 1 selects the one-time "inapp" query in initClient; any other value selects the "subs"
         * query.
         */
        private var productType: Int = 1
        /**
         * Set from the queried product just before the billing flow launches, then copied into
         * order records; it stays empty until a query succeeds.
         */
        private var googleProductPrice: String = ""
        /**
         * "$" stays in place until a product query resolves its currency code through
         * currencyArrayMap.
         */
        private var currencySymbol: String = "$"
    }

    @Synchronized
    fun initClient() {
        Log.d(TAG, TAG + " initClient")
        activity?.let {
            billingClient = BillingClient.newBuilder(it)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
            // The local copy gives the branches a non-null client after the !! check, while the
            // disconnect handler below reaches the field through this@GooglePlayHelper.
            val billingClient = billingClient
            if (billingClient!!.isReady) {
                if (productType == 1) {
                    if (isSupportFeature()) {
                        getInAppProductListV5(productId)
                    } else {
                        getInAppProductListV4(productId)
                    }
                } else {
                    if (isSupportFeature()) {
                        getSubscriptionProductListV5(productId)
                    } else {
                        getSubscriptionProductListV4(productId)
                    }
                }
            } else {
                // On an OK setup result this runs the same four-way query choice as the ready
                // branch above; any other result reports -1004 with the connect-failed string, and
                // no query is made.
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.d(TAG, TAG + " 链接初始化成功")
                            Log.d(TAG, TAG + " 开始购买")
                            if (productType == 1){
                                if (isSupportFeature()) {
                                    getInAppProductListV5(productId)
                                } else {
                                    getInAppProductListV4(productId)
                                }
                            } else {
                                if (isSupportFeature()) {
                                    getSubscriptionProductListV5(productId)
                                } else {
                                    getSubscriptionProductListV4(productId)
                                }
                            }
                        } else {
                            payListener?.let {
                                it.onError(
                                    -1004,
                                    activity!!.getString(R.string.google_pay_service_connect_failed)
                                )
                            }
                        }
                    }

                    // Restarts with this same listener, so a successful reconnect fires
                    // onBillingSetupFinished again and repeats the product query.
                    override fun onBillingServiceDisconnected() {
                        Log.d(TAG, TAG + " 重新链接")
                        this@GooglePlayHelper.billingClient?.startConnection(this)
                    }
                })
            }
        }
    }


    /**
     * 查询未确认接单或相容接单的前1条记录，在判断token
     */
    fun queryAndConsume() {
        // Follows the same connect-then-act pattern as initClient, but the action is
        // queryPurchases, whose result goes to purchasesResponseListener.
        activity?.let {
            billingClient = BillingClient.newBuilder(it)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
            val billingClient = billingClient
            if (billingClient!!.isReady) {
                queryPurchases()
            } else {
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.d(TAG, TAG + " queryAndConsume链接初始化成功")
                            queryPurchases()
                        } else {
                            payListener?.let {
                                it.onError(
                                    -1004,
                                    activity!!.getString(R.string.google_pay_service_connect_failed)
                                )
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        Log.d(TAG, TAG + " queryAndConsume重新链接")
                        //重新链接使用同一个链接变量，否则，后果自负
                        this@GooglePlayHelper.billingClient?.startConnection(this)
                    }
                })
            }
        }
    }

    /**
     * 通过商品ID查询商品
     */
    fun changeRate(chargeList: List<ChargeItemEntity>,listener: ChangeRateSuccessListener) {
        activity?.let {
            // Unlike the other two entry points, this reuses an existing client, so calling it
            // after initClient shares that connection.
            if(billingClient == null){
                billingClient = BillingClient.newBuilder(it)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build()
            }

            if (billingClient!!.isReady) {
                getProductById(chargeList,listener)
            } else {
                billingClient!!.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.d(TAG, TAG + " queryAndConsume链接初始化成功")
                            getProductById(chargeList,listener)
                        } else {
                            // A failed connection is reported to the shared payListener; the
                            // ChangeRateSuccessListener passed in receives no callback in this
                            // case.
                            payListener?.let {
                                it.onError(
                                    -1004,
                                    activity!!.getString(R.string.google_pay_service_connect_failed)
                                )
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        Log.d(TAG, TAG + " queryAndConsume重新链接")
                        //重新链接使用同一个链接变量，否则，后果自负
                        billingClient?.startConnection(this)
                    }
                })
            }
        }
    }

    /**
     * Writes productPriceStr and symbol into the given ChargeItemEntity objects in place and
     * returns the same list through findProductSuccess. The V5 branch matches items by product id,
     * while the V4 branch pairs them by list position.
     */
    private fun getProductById(
        chargeList: List<ChargeItemEntity>,
        listener: ChangeRateSuccessListener
    ) {
        if (isSupportFeature()) {
        // Every charge item is queried as a one-time "inapp" product in a single request.
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
            for (chargeItem in chargeList){
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(chargeItem.store_product_id)
                    .setProductType("inapp")
                    .build()
                productList.add(product)
            }
            val productDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            billingClient!!.queryProductDetailsAsync(
                productDetailsParams
            ) { billingResult, productDetailsResult ->
                val productDetailsList = productDetailsResult.productDetailsList
                // Only an empty details list triggers findProductError; the response code in
                // billingResult is not checked here.
                if (productDetailsList.isEmpty()) {
                    listener.findProductError()
                } else {
                    // Each charge item is matched to the details that have the same product id.
                    // Items without a match keep their old values. For example, charge items [a,
                    // b, c] with details [c, a] update a and c, leave b unchanged, and still
                    // return all three.
                    for (index in chargeList) {
                        for (inx in productDetailsList) {
                            if (index.store_product_id == inx.productId) {
                                val productPrice = inx.oneTimePurchaseOfferDetails!!.formattedPrice
                                var currencyCode = inx.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                                // Falls back to the code itself when the map has no symbol, so an
                                // unmapped code "XYZ" gives symbol "XYZ".
                                var currencySymbol =
                                    if (currencyArrayMap[currencyCode] == null) currencyCode else currencyArrayMap[currencyCode]!!
                                index.productPriceStr =
                                    replaceCurrencySymbol(
                                        productPrice,
                                        currencyCode,
                                        currencySymbol
                                    )
                                index.symbol = currencySymbol
                            }
                        }
                    }
                    listener.findProductSuccess(chargeList)
                }
            }
        } else {
            // The older SKU query, used when isSupportFeature is false, takes plain id strings.
            val skuList = mutableListOf<String>()
            for (chargeItem in chargeList) {
                skuList.add(chargeItem.store_product_id)
            }
            val params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skuList)
                .build()
            billingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                // Process the result.
                if (skuDetailsList.isNullOrEmpty()) {
                    listener.findProductError()
                } else {
                    // 只处理两个列表都存在的下标
                    var index = chargeList.size
                    if (skuDetailsList.size < chargeList.size) {
                        index = skuDetailsList.size
                    }
                    for (indexOf in 0 until index) {
                        val productPrice = skuDetailsList[indexOf].price
                        var currencyCode = skuDetailsList[indexOf].priceCurrencyCode
                        var currencySymbol =
                            if (currencyArrayMap[currencyCode] == null) currencyCode else currencyArrayMap[currencyCode]!!
                        chargeList[indexOf].productPriceStr =
                            replaceCurrencySymbol(productPrice, currencyCode, currencySymbol)
                        chargeList[indexOf].symbol = currencySymbol
                    }
                    listener.findProductSuccess(chargeList)
                }

            }

        }
    }

    /**
     * 获取商品
     */
    private fun getInAppProductListV5(productId: String) {
        // Queries the single purchase product as a one-time "inapp" product;
        // productDetailsResponseListener receives the result.
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType("inapp")
            .build()
        productList.add(product)

        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // If no client exists, the elvis operator falls through to initClient, which builds a
        // client and queries again.
        billingClient?.queryProductDetailsAsync(
            productDetailsParams,
            productDetailsResponseListener
        ) ?: initClient()
    }

    /**
     * The SkuDetails version of the in-app query; skuDetailsResponseListener receives its result.
     */
    private fun getInAppProductListV4(productId: String) {
        // Set the SKU id.

        val skuList = mutableListOf<String>()
        skuList.add(productId)
        // Build parameters.
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(skuList)
            .build()
        // Query SKU details.
        billingClient?.querySkuDetailsAsync(params, skuDetailsResponseListener) ?: initClient()
    }

    /**
     * Same as the in-app V5 query, but with type "subs".
     */
    private fun getSubscriptionProductListV5(productId: String) {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType("subs")
            .build()
        productList.add(product)
        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient?.queryProductDetailsAsync(
            productDetailsParams,
            productDetailsResponseListener
        ) ?: initClient()
    }

    /**
     * The SkuDetails version of the subscription query, with type SUBS.
     */
    private fun getSubscriptionProductListV4(productId: String) {
        // Set the SKU id.
        val skuList = mutableListOf<String>()
        skuList.add(productId)
        // Build parameters.
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(skuList)
            .build()
        // Query SKU details.
        billingClient?.querySkuDetailsAsync(params, skuDetailsResponseListener) ?: initClient()
    }

    /**
     * Builds the billing flow for one product and launches it on the activity; the outcome arrives
     * later in purchasesUpdatedListener.
     */
    private fun buyV5(productDetailInfo: ProductDetails) {
        val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()

        // A subscription purchase needs an offer token, so the token of the first listed offer is
        // used; one-time products are sent without one.
        if (ProductType.SUBS.equals(productDetailInfo.productType) && null != productDetailInfo.subscriptionOfferDetails) {
            val productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailInfo)
                    .setOfferToken(productDetailInfo.subscriptionOfferDetails!![0].offerToken)
                    .build()
            productDetailsParamsList.add(productDetailsParams)
        } else {
            val productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailInfo)
                    .build()
            productDetailsParamsList.add(productDetailsParams)
        }

        // Launch the billing flow
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(orderId)
            .build()
        // The companion orderId is attached as the purchase's account identifier. The launch
        // result is not read here.
        billingClient!!.launchBillingFlow(activity!!, billingFlowParams)
    }

    /**
     * SkuDetails version of buyV5, which attaches the same order id.
     */
    private fun buyV4(skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(orderId)
            .build()
        activity?.let { billingClient!!.launchBillingFlow(it, billingFlowParams) }
    }


    /**
     * Handles each billing-flow update. If purchases are present, the response code is checked and
     * a PURCHASED item is saved and then consumed or acknowledged. If the list is null or empty,
     * the connection ends and the code is mapped to a message and a local error code.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (purchases != null && purchases.size > 0) {
                when (billingResult.responseCode) {
                    //不表示已付款
                    BillingClient.BillingResponseCode.OK -> {
                        // Only the first purchase in the update is examined.
                        val result = purchases[0]
                        // Handle the purchased products
                        if (result.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            Log.d(TAG, TAG + " 购买成功，准备核销订单")
                            Log.d(TAG, TAG + " waitPurchaseToken=" + waitPurchaseToken)
                            // An update that repeats the token already in progress is skipped, so
                            // a purchase is not saved or consumed twice.
                            if (waitPurchaseToken != result.purchaseToken) {
                                waitPurchaseToken = result.purchaseToken
                                // 购买成功时，开始核销
                                val orderID = result.orderId ?: ""
                                val billingResult = OrderRecordEntity()
                                billingResult.orderId = orderId
                                billingResult.productId = productId
                                billingResult.productType = productType
                                billingResult.tradeNo = orderID
                                billingResult.moneyLocal = googleProductPrice
                                billingResult.currency = currencySymbol
                                billingResult.packageName = result.packageName
                                billingResult.purchaseToken = result.purchaseToken
                                // This flag comes from isAcknowledged, not from the product type.
                                // A purchase that is not yet acknowledged gets "0" and
                                // consumeOrder consumes it; an acknowledged one gets "1" and goes
                                // to acknowledgement.
                                billingResult.isSubscription =
                                    if (result.isAcknowledged) "1" else "0"
                                billingResult.coins = coins
                                // The record is stored before consumption starts, so it remains
                                // available if the consume call does not succeed.
                                MMKVUtil.encode(
                                    "google_order_record",
                                    Gson().toJson(billingResult)
                                )
                                consumeOrder(billingResult)
                            }
                        } else {
                            // A purchase in any other state, such as pending, is reported as -1001
                            // and neither saved nor consumed.
                            Log.d(TAG, TAG + " 购买失败，购买商品状态不是PURCHASED")
                            payListener?.let {
                                it.onError(
                                    -1001,
                                    activity!!.getString(R.string.not_purchased)
                                )
                            }
                        }
                    }

                    else -> {
                        // A non-OK code that still carries purchases is passed through as the raw
                        // response code.
                        Log.d(TAG, TAG + " 购买失败，购买错误")
                        payListener?.let {
                            it.onError(
                                billingResult.responseCode,
                                activity!!.getString(R.string.google_play_error)
                            )
                        }
                    }
                }
            } else {
                billingClient?.endConnection()
                var errorMsg = ""
                // Each code maps to a local error code: USER_CANCELED becomes 1, so a cancel can
                // be told apart from a failure, and several unavailable states share -2. A code
                // not listed here, OK among them, reports nothing and only reaches the log below.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        errorMsg = activity!!.getString(R.string.pay_service_disconnected)
                        payListener?.let {
                            it.onError(-1, errorMsg)
                        }
                    }
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                        errorMsg = activity!!.getString(R.string.pay_feature_not_supported)
                        payListener?.let {
                            it.onError(-2, errorMsg)
                        }
                    }
                    BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                        errorMsg = activity!!.getString(R.string.pay_service_timeout)
                        payListener?.let {
                            it.onError(-3, errorMsg)
                        }
                    }
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                        errorMsg = activity!!.getString(R.string.google_play_service_unavailable)
                        payListener?.let {
                            it.onError(-2, errorMsg)
                        }
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        errorMsg = activity!!.getString(R.string.recharge_cancel)
                        payListener?.let {
                            it.onError(1, errorMsg)
                        }
                    }
                    // After reporting code 7, queryPurchases looks up the owned item so that
                    // purchasesResponseListener can consume it.
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        errorMsg = activity!!.getString(R.string.google_play_already_owned)
                        payListener?.let {
                            it.onError(7, errorMsg)
                        }
                        queryPurchases()
                    }
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        errorMsg = activity!!.getString(R.string.google_play_item_not_owned)
                        payListener?.let {
                            it.onError(8, errorMsg)
                        }
                    }
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        errorMsg = activity!!.getString(R.string.google_play_billing_unavailable)
                        payListener?.let {
                            it.onError(-2, errorMsg)
                        }
                    }
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                        errorMsg = activity!!.getString(R.string.google_play_item_not_exist)
                        payListener?.let {
                            it.onError(4, errorMsg)
                        }
                    }
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        errorMsg = activity!!.getString(R.string.google_play_developer_error)
                        // The product id is sent as JSON in info, for example
                        // {"productId":"coins_100"}.
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("productId", productId)
                        payListener?.let {
                            it.onError(
                                5,
                                errorMsg,
                                jsonObject.toString()
                            )
                        }
                    }
                    BillingClient.BillingResponseCode.ERROR -> {
                        errorMsg = activity!!.getString(R.string.google_play_error)
                        payListener?.let {
                            it.onError(-1002, errorMsg)
                        }
                    }
                    else -> {

                    }
                }
                Log.d(TAG, TAG + " BUY ERROR!! MSG=" + errorMsg)
            }
        }


    /**
     * 消耗型商品支付完核销接口
     */
    private fun consumeOrder(purchase: OrderRecordEntity) {
        // Routes by isSubscription: "1" acknowledges the purchase, which keeps it owned, and
        // anything else consumes it, which lets the same product be bought again.
        Log.d(TAG, TAG + " 开始核销订单。token= ${purchase.purchaseToken} orderID = ${purchase.orderId}")
        if (purchase.isSubscription == "1") {
            acknowledgedPurchase(purchase.purchaseToken)
        } else {
            consumePurchase(purchase.purchaseToken)
        }
    }

    /**
     * Does nothing when there is no client or it is not ready; no callback follows in that case,
     * so payListener hears nothing.
     */
    private fun consumePurchase(purchaseToken: String) {
        // purchaseToken is the "token" field that is present in a Purchase Object
        billingClient?.let {
            if (it.isReady) {
                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build()
                it.consumeAsync(consumeParams, consumeResponseListener)
            }
        }
    }

    /**
     * Same readiness guard as consumePurchase, but it acknowledges instead; the result goes to
     * acknowledgePurchaseResponseListener.
     */
    private fun acknowledgedPurchase(purchaseToken: String) {
        billingClient?.let {
            if (it.isReady) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()


                it.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    acknowledgePurchaseResponseListener
                )
            }
        }
    }


    /**
     * Both branches query only in-app purchases, and both deliver to purchasesResponseListener.
     * The else branch uses the overload that takes a type string.
     */
    private fun queryPurchases() {
        Log.d(TAG, TAG + " 开始查询交易")
        if (isSupportFeature()) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.SkuType.INAPP)
                .build()
            billingClient?.queryPurchasesAsync(params, purchasesResponseListener)
        } else {
            billingClient?.queryPurchasesAsync(
                BillingClient.SkuType.INAPP,
                purchasesResponseListener
            )
        }

    }

    /**
     * 查询成功回调
     */
    private val productDetailsResponseListener =
        ProductDetailsResponseListener { billingResult: BillingResult,
                                         productDetailsResult: QueryProductDetailsResult ->
            val productDetailsList = productDetailsResult.productDetailsList
            // An empty result reports code 4 as item-not-found; the response code in billingResult
            // is not checked.
            if (productDetailsList.isEmpty()) {
                Log.d(TAG, TAG + " CHECK PRODUCT 5.0 没有此商品")
                payListener?.let {
                    it.onError(
                        4,
                        activity!!.getString(R.string.google_play_item_not_exist)
                    )
                }
            } else {
                // Only the details whose id equals the companion productId are used. Before the
                // flow launches, the price and symbol are stored and copied into any saved order
                // record.
                for (product in productDetailsList) {
                    if (product.productId == productId) {
                        setProductPriceAndSymbolV5(product)
                        setSymbol2Record()
                        buyV5(product)
                    }
                }
            }
        }


    /**
     * for google play 4.1.0
     */
    private val skuDetailsResponseListener =
        SkuDetailsResponseListener { billingResult, skuDetailsList ->
            if (skuDetailsList != null) {
                // 如果返回空数组，表示没有此商品
                if (skuDetailsList.isEmpty()) {
                    // A null list skips both branches, so nothing is reported.
                    Log.d(TAG, TAG + " CHECK PRODUCT 4.1.0 没有此商品")
                    payListener?.let {
                        it.onError(
                            4,
                            activity!!.getString(R.string.google_play_item_not_exist)
                        )
                    }

                } else {
                    // Each returned SKU gets its own price update and billing launch; a query for
                    // one id returns at most one SKU.
                    for (product in skuDetailsList) {
                        setProductPriceAndSymbolV4(product)
                        setSymbol2Record()
                        buyV4(product)
                    }
                }
            }
        }

    /**
     * 查询我的购买记录
     */
    private val purchasesResponseListener =
        PurchasesResponseListener { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // On OK, the first owned purchase is rebuilt into a record with the current
                // companion order fields, saved, and then consumed or acknowledged. Those fields
                // may describe a different order than the one that produced this purchase.
                Log.d(TAG, TAG + " google play :查询购买交易记录成功，查询结果列表大小=" + list.size)
                if (list.isNotEmpty()) {
                    val result = list[0]
                    Log.d(TAG, TAG + " 查询购买交易记录成功，开始核销订单")
                    val orderID = result.orderId ?: ""
                    val purchase = OrderRecordEntity()
                    purchase.orderId = orderId
                    purchase.productId = productId
                    purchase.productType = productType
                    purchase.tradeNo = orderID
                    purchase.moneyLocal = googleProductPrice
                    purchase.currency = currencySymbol
                    purchase.packageName = result.packageName
                    purchase.purchaseToken = result.purchaseToken
                    purchase.isSubscription = if (result.isAcknowledged) "1" else "0"
                    purchase.coins = coins
                    MMKVUtil.encode("google_order_record", Gson().toJson(purchase))
                    consumeOrder(purchase)
                } else {
                    // Storing "" tells setSymbol2Record there is no record to update.
                    MMKVUtil.encode("google_order_record", "")
                    billingClient?.endConnection()
                }
            } else {
                // A failed query ends the connection, and payListener is not notified.
                billingClient?.endConnection()
                Log.d(TAG, TAG + " google play :查询购买交易记录失败")

            }

        }


    /**
     * 确认购买回调
     */
    private val acknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener { billingResult ->
            //当用户收获成功后回调
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                //订阅成功回调，通知服务器
                payListener?.let { it.onPurchaseSuccess(true, "", coins) }
            } else {
                // Reached when acknowledgement fails, which reports -1003. The success branch
                // above passes an empty token to onPurchaseSuccess, so only the consume path
                // supplies a token.
                Log.d(TAG, TAG + " 核销订阅失败")
                payListener?.let {
                    it.onError(
                        -1003,
                        activity!!.getString(R.string.google_play_consume_failed)
                    )
                }

            }
        }


    /**
     * 核销回调
     */
    private val consumeResponseListener = ConsumeResponseListener { billingResult, purchaseToken ->
        billingClient?.endConnection()
        // The connection ends whatever the result. On success, the token is cleared for the next
        // purchase, and the token Play returns is passed with isAcknowledged false.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, TAG + " 核销成功，通知后台验证订单")
            waitPurchaseToken = ""
            payListener?.let { it.onPurchaseSuccess(false, purchaseToken, coins) }
            billingClient?.endConnection()
        } else {
            // After a consume failure the listener is not called; only this log entry is written,
            // and the saved record remains.
            Log.d(TAG, TAG + " 核销失败")
            val errorMsg = activity!!.getString(R.string.google_play_consume_failed)
            billingClient?.endConnection()
        }
    }

    /**
     * Only a price that begins with "$" changes, and then every "$" in it becomes the symbol plus
     * a space. With symbol "$", "$4.99" becomes "$ 4.99", while "€4,99" comes back unchanged.
     */
    private fun replaceCurrencySymbol(
        priceStr: String,
        currencyCode: String?,
        currencySymbol: String?
    ): String {
        if (priceStr.startsWith("$")) {
            return priceStr.replace("$", currencySymbol + " ")
        }
        return priceStr
    }

    /**
     * For a one-time product this reads the one-time offer; for a subscription it reads the first
     * pricing phase of the first offer. If neither branch matches, the previous price and symbol
     * remain.
     */
    private fun setProductPriceAndSymbolV5(product: ProductDetails) {
        if (ProductType.INAPP.equals(product.productType) && null != product.oneTimePurchaseOfferDetails) {
            googleProductPrice = product.oneTimePurchaseOfferDetails!!.formattedPrice
            val currencyCode = product.oneTimePurchaseOfferDetails!!.priceCurrencyCode
            val currencySymbol =
                if (currencyArrayMap[currencyCode] == null) currencyCode else currencyArrayMap[currencyCode]!!
            GooglePlayHelper.currencySymbol = currencySymbol
        } else if (ProductType.SUBS.equals(product.productType) && null != product.subscriptionOfferDetails) {
            googleProductPrice =
                product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
            val currencyCode =
                product.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode
            val currencySymbol =
                if (currencyArrayMap[currencyCode] == null) currencyCode else currencyArrayMap[currencyCode]!!
            GooglePlayHelper.currencySymbol = currencySymbol
        }
    }

    /**
     * The SKU price string and currency code give the same stored pair as the V5 version.
     */
    private fun setProductPriceAndSymbolV4(skuDetails: SkuDetails) {
        googleProductPrice = skuDetails.price
        val currencyCode = skuDetails.priceCurrencyCode
        val currencySymbol =
            if (currencyArrayMap[currencyCode] == null) currencyCode else currencyArrayMap[currencyCode]!!
        GooglePlayHelper.currencySymbol = currencySymbol
    }

    /**
     * Returns true only when the client reports OK for the feature string below, and every caller
     * then takes the ProductDetails (V5) path. The client must already exist, because of the !!.
     */
    private fun isSupportFeature(): Boolean {
        val billingResult = billingClient!!.isFeatureSupported("fff")
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Rewrites moneyLocal and currency of the stored record, which at this point predates the
     * current flow. Nothing is written when the stored value is empty, for example after
     * purchasesResponseListener has cleared it.
     */
    private fun setSymbol2Record() {
        val orderData = MMKVUtil.decodeString("google_order_record")
        if (orderData.isNotEmpty()) {
            val record = Gson().fromJson(orderData, OrderRecordEntity::class.java)
            record.moneyLocal = googleProductPrice
            record.currency = currencySymbol
            MMKVUtil.encode("google_order_record", Gson().toJson(record))
        }
    }


    /**
     * Callbacks from getProductById: success receives the caller's own list with prices filled in,
     * and findProductError fires only when the query returns no products.
     */
    interface ChangeRateSuccessListener {
        fun findProductSuccess(newList: List<ChargeItemEntity>)
        fun findProductError()
    }

}
