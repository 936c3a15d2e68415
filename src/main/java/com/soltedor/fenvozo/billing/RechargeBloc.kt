/*
 * Runs in-app recharge for one screen: it turns server recharge lists into store product queries,
 * keeps a local order for each purchase, and reacts to the billing callbacks from
 * GooglePlayCenter. Callbacks arrive through the listener built in billingListener; many of them
 * launch on the recharge coroutine scope and call a matching handle method. Those methods update
 * LocalOrder rows through OrderDaoBloc, report trade details through RechargeNet, and pass
 * outcomes to the RechargeBlocListener. handlePaySuccess must store the trade number before
 * handleConsumeSuccess searches by it, and mPayStored enforces that order. isBuying, mTempOrder
 * and mConsumeFailedCount are shared across these steps, and destroyRecharge clears the context,
 * so later UI calls that go through it are skipped.
 */
package com.soltedor.fenvozo.billing

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.Purchase
import com.soltedor.base.entity.InfoData
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.ReConsumeDialog
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.ViewUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.SubsCardEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the Activity and FragmentManager until destroyRecharge nulls them; tag is passed only to
 * RechargeHelp.log to label this instance's lines.
 */
class RechargeBloc(activity: Activity, manager: FragmentManager, parentView: ViewGroup? = null, tag: String? = "NONE") {

    companion object {
        /**
         * Passed with every subscription query sent to GooglePlayCenter; queryVipSubsListSuccess
         * receives it back as queryVipListType and only logs it.
         */
        const val TYPE_QUERY_VIP_LIST_RECHARGE = "type_query_vip_list_recharge"
    }

    /**
     * Read from RechargeCoroutineScope on every access. When it is null, each `?.launch` in this
     * class skips its block, and that callback's handling never runs.
     */
    private val mCoroutineScope: CoroutineScope?
        get() {
            return RechargeCoroutineScope.getScope()
        }
    /**
     * Kept in a field so updateContentListener can swap it and destroyRecharge can drop it;
     * GooglePlayCenter receives it through init or updateActivity.
     */
    private var mBillingResultListener: BillingResultListener? = null
    private var mTag: String? = tag
    internal var mContext: Activity? = activity
    private var mManager: FragmentManager? = manager
    private var mParentView: ViewGroup? = parentView
    /**
     * Obtained through GooglePlayCenter.getInstance, so it may be shared with other RechargeBloc
     * instances built on the same context.
     */
    internal var mGooglePayCenter: GooglePlayCenter? = null
    /**
     * Payment channel for the current order. createOrder and createOrderH5 set it, and buyEvent
     * reports the default platform and payment names whenever it is 1.
     */
    var mPayment = 0
    /**
     * Guard against a second purchase. createOrder and createOrderH5 refuse to start while it is
     * true, the failure, success and query handlers reset it, and showReConsumeDialog sets it
     * again.
     */
    var isBuying = false
    /**
     * One-shot switch: the next createOrder forces mPayment to 1 and clears this flag.
     */
    var isReBuy = false
    /**
     * Current recharge lists. handleQueryListSuccess writes store prices into the items of this
     * object, and handleQueryListFailed sends nothing when it is null.
     */
    internal var mRechargeData: RechargeListEntity? = null
    /**
     * Set by setRechargeListener and nulled by destroyRecharge, so results that arrive after
     * destruction reach no listener.
     */
    internal var mRechargeBlocListener: RechargeBlocListener? = null

    //保存临时订单
    private var mTempOrder: LocalOrder? = null
    // Completes once the paid order's trade number is stored; the consume answer looks the order up by it.
    private var mPayStored: CompletableDeferred<Unit>? = null

    //消耗失败计数
    internal var mConsumeFailedCount = 0

    //埋点信息
    internal var mInfoData: InfoData? = null
    /**
     * Names taken from the charge item in createOrder or createOrderH5 and passed unchanged to the
     * payment event in buyEvent.
     */
    var mRealPlatformName: String? = ""
    var mRealPaymentName: String? = ""

    /**
     * The two callbacks RechargeBlocListener receives as empty defaults, so an implementer has to
     * supply only the purchase and list results.
     */
    interface BaseRechargeBlocListener {
        fun onBillingInitSuccess()
        fun onPayFailed(errorCode: Int, errorMsg: String)
    }

    //billing相关
    interface RechargeBlocListener: BaseRechargeBlocListener {
        /**
         * isCheckOrder tells whether the verified result comes from an order check rather than
         * from a direct purchase.
         */
        fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean)
        /**
         * Empty default; setRechargeListener calls it right away when the billing client is
         * already ready.
         */
        override fun onBillingInitSuccess() {}
        override fun onPayFailed(errorCode: Int, errorMsg: String) {}
        fun queryListFailed(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean)
        fun queryListSuccess(type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean)
    }

    //旧版会员中心的监听：补单、查询与校验结果（see setRechargeListener(Listener) in RechargeBlocOldApi.kt）
    interface Listener {
        fun onRestore() {}
        fun onRechargeStart(position: Int, rechargeData: RechargeListEntity, restore: Boolean) {}
        fun onVerified(data: VerifyOrderEntity, restore: Boolean) {}
        fun onRechargeFinish(position: Int, rechargeData: RechargeListEntity, restore: Boolean) {}
    }

    /**
     * Order matters here: the order database is opened before the billing listener exists, because
     * billing callbacks read and write LocalOrder rows. Nothing is set up when the context is
     * null.
     */
    init {
        log("init RechargeBloc")
        mContext?.let {
            OrderDaoBloc.ins.initDb(it)
            mGooglePayCenter = GooglePlayCenter.getInstance(it)
            mBillingResultListener = billingListener()
            mGooglePayCenter?.init(it, mBillingResultListener)
        }
    }

    /**
     * Builds a new listener on each call. updateContentListener calls it again to rebind, so no
     * state is kept inside the returned object.
     */
    private fun billingListener(): BillingResultListener {
        return object : BillingResultListener {
            /**
             * A lost connection is treated like a failed consume with no purchase, so
             * handleConsumeFailed can start the extended retry dialogs without touching any order
             * row.
             */
            override fun connectToBillingServiceFailed() {
                log("「GoogleCenter」connectToBillingServiceFailed")
                mCoroutineScope?.launch {
                    handleConsumeFailed(null)
                }
            }

            /**
             * isNormalBuy is ignored here; only isAutoRestore decides whether the user sees the
             * nothing-to-restore toast.
             */
            override fun noRepairOrderFromGoogle(isNormalBuy: Boolean, isAutoRestore: Boolean) {
                log("「GoogleCenter」noRepairOrderFromGoogle")
                mCoroutineScope?.launch {
                    handleNoRepairOrderFromGoogle(isAutoRestore)
                }
            }

            /**
             * Clears the buying guard and starts the client again, handing GooglePlayCenter this
             * same listener object rather than a new one.
             */
            override fun onBillingClientNotInit() {
                log("「GoogleCenter」onBillingClientNotInit")
                isBuying = false
                mContext?.let {
                    mGooglePayCenter?.init(it, this)
                }
            }

            override fun onBillingInitSuccess() {
                log("「GoogleCenter」onBillingInitSuccess")
                mRechargeBlocListener?.onBillingInitSuccess()
            }

            /**
             * isNormalBuy, isAutoRestore and isLast are dropped; every consume failure goes
             * through the same handleConsumeFailed path.
             */
            override fun onConsumeFailed(
                purchase: Purchase,
                isNormalBuy: Boolean,
                isAutoRestore: Boolean,
                isLast: Boolean
            ) {
                log("「GoogleCenter」onConsumeFailed")
                mCoroutineScope?.launch {
                    handleConsumeFailed(purchase)
                }
            }

            /**
             * handleConsumeSuccess searches the database by the purchase's order id, so it must
             * not run before handlePaySuccess has saved that id as tradeNo.
             */
            override fun onConsumeSuccess(
                purchase: Purchase,
                isNormalBuy: Boolean,
                isAutoRestore: Boolean,
                isLast: Boolean
            ) {
                log("「GoogleCenter」onConsumeSuccess")
                mCoroutineScope?.launch {
                    // Waits for the database update started in handlePaySuccess. When no purchase
                    // was stored in this session, mPayStored is null and nothing waits; a deferred
                    // that has already completed returns at once.
                    mPayStored?.await()
                    handleConsumeSuccess(purchase, isNormalBuy, isAutoRestore)
                }
            }

            /**
             * Runs directly on the calling thread with no coroutine, unlike most failure callbacks
             * here.
             */
            override fun onFindTargetSubsFailed() {
                log("「GoogleCenter」onFindTargetSubsFailed")
                dismissLoading()
                isBuying = false
                showByCustomView(getString(R.string.pay_error), isSuccess = false)
            }

            /**
             * tradeNo is the store order id; handleItemIsNotPurchased uses it to attach the
             * failure to the matching local row.
             */
            override fun onItemIsNotPurchased(tradeNo: String) {
                log("「GoogleCenter」onItemIsNotPurchased")
                mCoroutineScope?.launch {
                    handleItemIsNotPurchased(tradeNo)
                }
            }

            override fun onPayFailed(errorCode: Int, errorMsg: String, detailInfo: String) {
                log("「GoogleCenter」onPayFailed code{$errorCode} -- msg{$errorMsg}")
                mCoroutineScope?.launch {
                    handlePayFailed(errorCode, errorMsg)
                }
            }

            override fun onPaySuccess(purchase: Purchase) {
                log("「GoogleCenter」onPaySuccess")
                // On the main thread, before the store is asked to consume, so the consume answer finds mPayStored
                handlePaySuccess(purchase)
            }

            /**
             * Logged only; a failed purchase leaves the local order and isBuying as they are.
             */
            override fun onPurchaseFailed(purchase: Purchase, isNormalBuy: Boolean, isAutoRestore: Boolean) {
                log("「GoogleCenter」onPurchaseFailed")
            }

            /**
             * A successful purchase is consumed straight away with the same isNormalBuy and
             * isAutoRestore flags, and the consume result then comes back through onConsumeSuccess
             * or onConsumeFailed.
             */
            override fun onPurchaseSuccess(
                purchase: Purchase,
                isNormalBuy: Boolean,
                isAutoRestore: Boolean
            ) {
                log("「GoogleCenter」onPurchaseSuccess")
                mCoroutineScope?.launch {
                    // 购买成功后进行消耗
                    mGooglePayCenter?.consumeOrder(purchase, isNormalBuy, isAutoRestore)
                }
            }

            /**
             * rechargeScene is dropped; only type and isPreLoad reach the listener.
             */
            override fun queryListFailed(rechargeScene: Int, type: Int, isPreLoad: Boolean) {
                log("「GoogleCenter」queryListFailed")
                mCoroutineScope?.launch {
                    handleQueryListFailed(type, isPreLoad)
                }
            }

            /**
             * One-time products report as type 1. Subscriptions arrive through
             * queryVipSubsListSuccess as type 2, and the listener tells the two apart by that
             * number.
             */
            override fun queryListSuccess(
                newList: MutableList<ChargeItemEntity>,
                rechargeScene: Int,
                isRefreshData: Boolean,
                isPreLoad: Boolean
            ) {
                log("「GoogleCenter」queryListSuccess")
                mCoroutineScope?.launch {
                    handleQueryListSuccess(1, newList, isPreLoad)
                }
            }

            override fun queryProductByChargeItemFailed() {
                log("「GoogleCenter」queryProductByChargeItemFailed")
            }

            override fun queryProductByChargeItemSuccess(newChargeItemEntity: ChargeItemEntity) {
                log("「GoogleCenter」queryProductByChargeItemSuccess")
            }

            /**
             * type is dropped; the failure is always handled as a missing one-time product for the
             * order in progress.
             */
            override fun queryProductFailed(productId: String, type: Int) {
                log("「GoogleCenter」queryProductFailed")
                mCoroutineScope?.launch {
                    handleQueryProductFailed(productId)
                }
            }

            /**
             * Only appends a trade-detail line to the pending order; the purchase itself is
             * started by GooglePlayCenter.
             */
            override fun queryProductSuccess(productId: String, type: Int) {
                log("「GoogleCenter」queryProductSuccess")
                mCoroutineScope?.launch {
                    handleQueryProductSuccess()
                }
            }

            /**
             * Logged only; subscription cards from this callback are not merged into
             * mRechargeData.
             */
            override fun querySubsListSuccess(newList: MutableList<SubsCardEntity>, isPreLoad: Boolean) {
                log("「GoogleCenter」querySubsListSuccess")
            }

            override fun queryVipSubsListSuccess(
                newList: MutableList<ChargeItemEntity>,
                queryVipListType: String,
                isPreLoad: Boolean
            ) {
                log("「GoogleCenter」queryVipSubsListSuccess $queryVipListType")
                mCoroutineScope?.launch {
                    // Same handler as one-time products, with type 2 so the listener knows
                    // subscription prices were filled in.
                    handleQueryListSuccess(2, newList, isPreLoad)
                }
            }

            /**
             * Logged only; reconnecting is left to GooglePlayCenter.
             */
            override fun reconnectClient() {
                log("「GoogleCenter」reconnectClient")
            }
        }
    }

    /**
     * Event data attached to payment reports. It is read here, but nothing in this class assigns
     * it.
     */
    fun getInfoData(): InfoData? {
        return mInfoData
    }

    fun getRechargeData(): RechargeListEntity? {
        return mRechargeData
    }

    fun getTempOrder(): LocalOrder? {
        return mTempOrder
    }

    /**
     * First VIP item flagged is_selected == 1, or null when there is no list or no item is
     * flagged.
     */
    fun getSelectedVipItem(): ChargeItemEntity? {
        return mRechargeData?.newVipList?.firstOrNull { it.is_selected == 1 }
    }

    // Callers read these both as properties and through the getters above.
    val infoData: InfoData?
        @JvmName("infoDataValue") get() = mInfoData

    val rechargeData: RechargeListEntity?
        @JvmName("rechargeDataValue") get() = mRechargeData

    val tempOrder: LocalOrder?
        @JvmName("tempOrderValue") get() = mTempOrder

    val selectedVipItem: ChargeItemEntity?
        @JvmName("selectedVipItemValue") get() = getSelectedVipItem()

    /**
     * 通知三方上报
     *@param chargeItem 商品信息
     */
    internal fun buyEvent(chargeItem: ChargeItemEntity, rechargeOriginate: Int,
                         isCreateOrderSuccess: Boolean = false, videoType: Int) {
        // Falls back to the default platform when the selected third-party platform is null or
        // empty. The elvis only satisfies the nullable type after that check.
        var platform = ThirdPayUtils.DEFAULT_PLATFORM
        if (!ThirdPayUtils.selectedThirdPay.platform.isNullOrEmpty()) {
            platform = ThirdPayUtils.selectedThirdPay.platform ?: ThirdPayUtils.DEFAULT_PLATFORM
        }
        var paymentName = ThirdPayUtils.DEFAULT_PAYMENT_NAME
        if (!ThirdPayUtils.selectedThirdPay.payment_name.isNullOrEmpty()) {
            paymentName = ThirdPayUtils.selectedThirdPay.payment_name ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME
        }
        // For Google payment (mPayment 1) the selected third-party names are replaced by the
        // defaults. isSuccess is always false here, so this records the buy attempt, not its
        // result.
        CommonEvent.thirdPartyPaymentBuy(
            platform = if (mPayment == 1) ThirdPayUtils.DEFAULT_PLATFORM else platform,
            paymentName = if (mPayment == 1) ThirdPayUtils.DEFAULT_PAYMENT_NAME else paymentName,
            productType = "${chargeItem.product_type}",
            price = "${chargeItem.product_price}",
            rechargeOriginate = "$rechargeOriginate",
            isCreateOrderSuccess = isCreateOrderSuccess,
            isSuccess = false,
            videoType = videoType,
            infoData = getInfoData(),
            realPlatformName = mRealPlatformName,
            realPaymentName = mRealPaymentName,
            discountPrice = "${chargeItem.discount_price}"
        )
    }

    /**
     * 预处理数据
     */
    internal fun fetchData(rechargeData: RechargeListEntity, isPreLoad: Boolean = false) {
        // Sorts every listed item with a store product id into one-time products or subscriptions,
        // then sends both lists to the store for local prices.
        log("fetchData")
        val products = mutableListOf<ChargeItemEntity>()
        val subscriptions = mutableListOf<ChargeItemEntity>()

        // The four lists get identical handling. An item id that appears in several lists is added
        // several times, and the dedup step below removes the extra copies.
        rechargeData.newVipList?.forEach {
            // Sets a placeholder price string before the store answers; for example product_price
            // 4.99 becomes "$4.99" until handleQueryListSuccess overwrites it.
            it.symbol = "$"
            it.productPriceStr = it.symbol + it.product_price
            // Items with a null or empty store_product_id are skipped for the store query but keep
            // their placeholder price.
            if (isEffectiveItem(it)) {
                // product_type 2 means subscription. Every other value, including 0, is queried as
                // a one-time product.
                if (it.product_type == 2) {
                    subscriptions.add(it)
                } else {
                    products.add(it)
                }
            }
        }

        rechargeData.bannerLevelList?.forEach {
            it.symbol = "$"
            it.productPriceStr = it.symbol + it.product_price
            if (isEffectiveItem(it)) {
                if (it.product_type == 2) {
                    subscriptions.add(it)
                } else {
                    products.add(it)
                }
            }
        }

        rechargeData.normalLevelList?.forEach {
            it.symbol = "$"
            it.productPriceStr = it.symbol + it.product_price
            if (isEffectiveItem(it)) {
                if (it.product_type == 2) {
                    subscriptions.add(it)
                } else {
                    products.add(it)
                }
            }
        }

        rechargeData.subscribeVipList?.forEach {
            it.symbol = "$"
            it.productPriceStr = it.symbol + it.product_price
            if (isEffectiveItem(it)) {
                if (it.product_type == 2) {
                    subscriptions.add(it)
                } else {
                    products.add(it)
                }
            }
        }

        // 去除重复价格
        val seenKeysProducts = mutableSetOf<String>()
        // Keeps the first item for each product/base-plan/offer key. Set.add returns false for a
        // key already seen, so filter drops the later items with that key.
        val filteredProducts = products.filter { item ->
            val key = GooglePlayCenter.getPriceKey(item.store_product_id, item.base_plan_id, item.offer_id)
            seenKeysProducts.add(key)
        }.toMutableList()

        // 去除重复价格
        val seenKeysSubscriptions = mutableSetOf<String>()
        // Same dedup for subscriptions, with its own key set, so a one-time product and a
        // subscription with the same key are both queried.
        val filteredSubscriptions = subscriptions.filter { item ->
            val key = GooglePlayCenter.getPriceKey(item.store_product_id, item.base_plan_id, item.offer_id)
            seenKeysSubscriptions.add(key)
        }.toMutableList()

        // isPreLoad is passed through and comes back on the store callbacks, so the listener can
        // tell a preload result from one it asked for.
        queryProducts(rechargeData, filteredProducts, filteredSubscriptions, isPreLoad)
    }

    /**
     * Same as a non-null, non-empty check; the elvis never runs once the null check has passed.
     */
    private fun isEffectiveItem(item: ChargeItemEntity): Boolean {
        return item.store_product_id != null && item.store_product_id?.isNotEmpty() ?: false
    }

    /**
     * Escalates repeated consume failures in a fixed cycle of six. Odd counts retry silently, and
     * even counts show a dialog that gets firmer each time.
     */
    private fun onConsumeFailedWithExtendCheckTime(purchase: Purchase?) {
        log("onConsumeFailedWithExtendCheckTime")
        // Reset to 0 by handleConsumeSuccess, so the cycle restarts after any successful consume.
        mConsumeFailedCount++
        log("consumeFailedCount{$mConsumeFailedCount}")
        // 事先设定好各个type
        if (mConsumeFailedCount <= 6) {
            // Example: failures 1, 3 and 5 schedule a retry, 2 shows type_re_consume, 4 shows
            // type_re_consume_or_try_later, and 6 shows type_contact_us and resets the count.
            when (mConsumeFailedCount) {
                1, 3, 5 -> {
                    // Retries on the main handler after 15 seconds with isNormalBuy true. When the
                    // failure had no purchase, such as a lost connection, the delay passes and
                    // nothing is retried.
                    getMainHandler().postDelayed({
                        log("reConsumeOrder")
                        if (purchase != null) {
                            mGooglePayCenter?.consumeOrder(purchase, true)
                        }
                    }, 15000)
                }

                else -> {
                    val type = when (mConsumeFailedCount) {
                        2 -> {
                            "type_re_consume"
                        }
                        4 -> {
                            "type_re_consume_or_try_later"
                        }
                        else -> {
                            "type_contact_us"
                        }
                    }
                    log("reshowReConsumeDialog mConsumeFailedCount=$mConsumeFailedCount")
                    // purchase may be null here; it is handed to ReConsumeClickListener together
                    // with this bloc.
                    showReConsumeDialog(purchase, type)
                    // 说明走完重新消耗流程了，清空记录
                    if (mConsumeFailedCount == 6) {
                        // Resetting after the sixth failure makes the next failure start again at
                        // count 1, a silent retry.
                        mConsumeFailedCount = 0
                    }
                }
            }
        }
    }

    /**
     * isBuying is set to true while the dialog shows, so createOrder refuses a new purchase until
     * a handler clears it again.
     */
    private fun showReConsumeDialog(purchase: Purchase?, type: String) {
        isBuying = true
        dismissLoading()
        // With no FragmentManager, for example after destroyRecharge, neither the dialog nor the
        // analytics event appears, but isBuying stays true.
        mManager?.let {
            val dialog = ReConsumeDialog.newInstance(type)
            dialog.setListener(ReConsumeClickListener(purchase, this))
            dialog.show(it, "reConsumeDialog")
            log("showReConsumeDialog")
            // Maps the dialog type to its analytics event name; any unknown type counts as the
            // third, contact-us dialog.
            val typeStr = when (type) {
                "type_re_consume" -> "ect_dialog1_display"
                "type_re_consume_or_try_later" -> "ect_dialog2_display"
                else -> "ect_dialog3_display"
            }
            FireBaseAnalyticsTool.logEvent(typeStr, "consume_page", "video")
        }
    }

    //充值订单
    internal fun saveOrderAndBeginBuy(
        productType: Int,
        packageType: Int,
        productId: String,
        basePlanId: String,
        orderId: String, coins: Int, offerId: String = ""
    ) {
        // Fills the order that createOrder started, or a new one if that was cleared, and starts
        // the store purchase only after the row is saved.
        log("saveOrderAndBeginBuy productType{$productType} packageType{$packageType} productId{$productId} basePlanId{$basePlanId} orderId{$orderId} coins{$coins}")
        // createOrder normally sets mTempOrder first; a new LocalOrder here has no recharge, price
        // or currency fields, only the ones set below.
        if (mTempOrder == null) {
            mTempOrder = LocalOrder()
        }
        mTempOrder?.apply {
            this.orderId = orderId
            storeProductId = productId
            this.productType = productType
            this.packageType = packageType
            this.coin = coins
            // isSubscription is stored as the string "1" or "0". handleConsumeSuccess also
            // compares it with "2", so that field holds more than two values.
            isSubscription = if (productType == 2) "1" else "0"
            // 完成订单创建
            addTradeDetail(getString(R.string.order_record_complete_create_order, orderId))

            // Starting the purchase inside the insert callback makes sure the local row exists
            // before any pay or consume callback tries to find it.
            OrderDaoBloc.ins.insertOrder2DB(this) {
                // 保存订单后开始充值，订阅/内购分开处理
                if (productType == 2) {
                    // Subscriptions need the base plan and offer ids. One-time products are found
                    // by product id alone, and basePlanId and offerId are ignored for them.
                    log("saveOrderAndBeginBuy ->queryAndSubsById")
                    mGooglePayCenter?.queryAndSubsById(productId, basePlanId, offerId)
                } else {
                    log("saveOrderAndBeginBuy ->queryAndBuyProductById")
                    mGooglePayCenter?.queryAndBuyProductById(productId)
                }
            }
        }
    }

    //首先调用，进行消耗订单
    fun queryNeedRestoreOrder(flag: Int) {
        // flag 2 shows the loading view; flag 1 makes the final store query auto-restore
        // (queryAndConsume(true)) and also sets the flag passed on by onGooglePlay.
        log("queryNeedRestoreOrder")
        if (flag == 2) {
            showLoading()
        }
        // consumeList holds rows that still need a store consume; pendingList holds rows that go
        // straight to server delivery.
        OrderDaoBloc.ins.queryNeedRestoreOrder { consumeList, pendingList ->
            if (consumeList != null) {
                // Each order is consumed separately. The listener gets its index and the whole
                // list, so it can tell when the last one has finished.
                consumeList.forEachIndexed { index, localOrder ->
                    localOrder.addTradeDetail(getString(R.string.order_record_repair, localOrder.getOrderStrWithoutTradeDetail()))
                    log("queryNeedRestoreOrder->  index=$index localOrder=${localOrder.orderId} ${localOrder.createOrderTime}")
                    // The "repair" line is added to the order in memory here and reaches the
                    // database only if the consume path saves the order.
                    mGooglePayCenter?.consumeByLocalOrder(localOrder,
                        QueryNeedRestoreOrderListener(this, flag, index, consumeList))
                }
            }

            // Each pending order is saved with a reward line first, and delivery starts from the
            // save callback, so the row is up to date before onGooglePlay runs.
            pendingList?.forEach {
                it.addTradeDetail(getString(R.string.order_record_reward, it.getOrderStrWithoutTradeDetail()))
                OrderDaoBloc.ins.updateOrder2DB(it) {
                    onGooglePlay(it, flag)
                }
            }

            // The store is asked for unconsumed purchases only when the database had nothing to
            // consume, so consumes started above are not requested twice.
            if (consumeList.isNullOrEmpty()) {
                mGooglePayCenter?.queryAndConsume(flag == 1)
            }
        }
    }

    /**
     * Picks the delivery flag and hands the order to RechargeBlocGooglePay on the recharge scope.
     * Only flag 1 is changed; every other flag is passed through as is.
     */
    fun onGooglePlay(localOrder: LocalOrder, flag: Int) {
        var getFlag = flag
        // Flag 1 becomes 0 unless the order is at least 30 minutes old. Example: created 10
        // minutes ago gives 0, created 45 minutes ago gives 1, and createOrderTime 0 always gives
        // 0.
        if (flag == 1) {
            getFlag = 0
            val createOrderTime = localOrder.createOrderTime
            if (createOrderTime != 0L) {
                val payTimeMillis = System.currentTimeMillis()
                log("RechargeBloc onGooglePlay createOrderTime=$createOrderTime payTime=$payTimeMillis ")
                //是否处于30min的分界线上
                if (payTimeMillis - createOrderTime >= 30 * 60 * 1000) {
                    getFlag = flag
                }
            }
        }
        log("RechargeBloc onGooglePlay getFlag=$getFlag")
        // Both the adjusted flag and the caller's original flag are passed on.
        mCoroutineScope?.launch {
            RechargeBlocGooglePay(
                localOrder.orderId,
                localOrder.tradeNo,
                localOrder.moneyLocal,
                localOrder.currency,
                localOrder.packageName,
                localOrder.purchaseToken,
                localOrder.isSubscription,
                getFlag,
                localOrder.storeProductId,
                this@RechargeBloc,
                flag
            ).execute()
        }
    }

    /**
     * Always passes one format argument. Java's formatter ignores extra arguments, so this also
     * works for strings without a placeholder. After destroyRecharge the result is an empty
     * string.
     */
    fun getString(resId: Int, args: String = ""): String {
        return mContext?.getString(resId, args) ?: ""
    }

    /**
     * Without Google services every query is skipped and the listener gets queryListFailed(0).
     * Otherwise each non-empty list goes to the store, and an empty or null list gets its success
     * callback at once.
     */
    private fun queryProducts(
        data: RechargeListEntity,
        productQueryList: MutableList<ChargeItemEntity>?,
        vipSubsQueryList: MutableList<ChargeItemEntity>?,
        isPreLoad: Boolean = false
    ) {
        if (AppUtil.isSupportGoogleService()) {
            // A null or empty list gets queryListSuccess right away, carrying the data as passed
            // in, since no store answer will come for it.
            if (productQueryList.isNullOrEmpty()) {
                mRechargeBlocListener?.queryListSuccess(1, data, isPreLoad)
            } else {
                log("queryProductByOriginalList")
                mGooglePayCenter?.queryProductByOriginalList(
                    productQueryList,
                    isPreLoad = isPreLoad
                )
            }

            // Same rule for subscriptions, reported as type 2.
            if (vipSubsQueryList.isNullOrEmpty()) {
                mRechargeBlocListener?.queryListSuccess(2, data, isPreLoad)
            } else {
                log("queryVipSubsByOriginalList")
                mGooglePayCenter?.queryVipSubsByOriginalList(
                    vipSubsQueryList,
                    TYPE_QUERY_VIP_LIST_RECHARGE,
                    isPreLoad
                )
            }

            // Reached after both success calls above. It only fires when both lists are non-null
            // and empty; a null list makes `?.isEmpty() == true` false.
            if (productQueryList?.isEmpty() == true && vipSubsQueryList?.isEmpty() == true) {
                log("onNoQueryList")
                mRechargeBlocListener?.queryListFailed(0, data, isPreLoad)
            }
        } else {
            log("noSupportGoogleService onNoQueryList")
            mRechargeBlocListener?.queryListFailed(0, data, isPreLoad)
        }
    }

    // 消耗成功后进行处理，消耗后情况
    fun handleConsumeSuccess(
        purchase: Purchase?,
        isNormalBuy: Boolean,
        isAutoRestore: Boolean,
        isSubscription: String = "0"
    ) {
        // Records a finished consume, finds or creates the matching local order, and starts server
        // delivery through onGooglePlay.
        log("handleConsumeSuccess")
        // Any success ends the retry cycle in onConsumeFailedWithExtendCheckTime.
        mConsumeFailedCount = 0
        isBuying = false
        // Clears the guard and count above before this return, so a null purchase still unlocks
        // buying.
        if (purchase == null) {
            return
        }
        // A purchase without an order id does nothing more, and no success log is reported.
        purchase.orderId?.let { tradeNo ->
            var result = 0 // 成功
            // result is 0 for a normal buy, 1 for an automatic restore and 2 for a manual
            // re-consume; it becomes the flag passed to onGooglePlay.
            if (!isNormalBuy) {
                result = if (isAutoRestore) 1 /*订单恢复*/ else 2 /*重新消耗*/
            }
            // No local row means the purchase was not created in this session or its row was
            // deleted, so the row is rebuilt from the purchase data.
            OrderDaoBloc.ins.findOrderFromDbByTradeNo(tradeNo, noResult = {
                val productId = JSONObject(purchase.originalJson).optString("productId")
                val order = LocalOrder()
                order.tradeNo = tradeNo
                order.storeProductId = productId
                order.packageName = purchase.packageName
                order.purchaseToken = purchase.purchaseToken
                order.isSubscription = isSubscription
                if (!isNormalBuy) {
                    //补点券,走订单查询补点，不然点券数出错
                    onGooglePlay(order, result)
                } else {
                    // A normal buy with no saved row uses the store trade number as orderId too
                    // and is saved as paid and consumed before delivery starts.
                    order.orderId = tradeNo
                    order.isPaySuccess = true
                    order.isConsumeSuccess = true
                    order.createOrderTime = System.currentTimeMillis()
                    order.addTradeDetail(getString(if (isSubscription == "2") R.string.order_record_subs_success else R.string.order_record_consume_success, ""))
                    order.addTradeDetail(getString(R.string.order_record_begin_get_coins, order.getOrderStrWithoutTradeDetail()))
                    // Delivery waits for the insert so the row exists when the server result comes
                    // back.
                    OrderDaoBloc.ins.insertOrder2DB(order) {
                        onGooglePlay(order, result)
                    }
                }
                log("noResult-> order{$order}")
            }, hasResult = {
                // 否则，直接更新标志位
                it.isConsumeSuccess = true
                it.isSubscription = isSubscription

                if (!isNormalBuy) {
                    //补点券,走订单查询补点，不然点券数出错
                    it.addTradeDetail(getString(R.string.order_record_repair, it.getOrderStrWithoutTradeDetail()))
                    // Restore paths copy the store identifiers onto the existing row, because it
                    // may have been saved before the purchase completed.
                    it.tradeNo = tradeNo
                    it.packageName = purchase.packageName
                    it.purchaseToken = purchase.purchaseToken
                } else {
                    it.addTradeDetail(getString(if (isSubscription == "2") R.string.order_record_subs_success else R.string.order_record_consume_success, ""))
                }
                it.addTradeDetail(getString(R.string.order_record_begin_get_coins, it.getOrderStrWithoutTradeDetail()))

                OrderDaoBloc.ins.updateOrder2DB(it) {
                    // Delivery starts from the update callback, after the consumed flag and detail
                    // lines are stored.
                    onGooglePlay(it, result)
                }

                log("hasResult-> order{$it}")
            })

            // 上报消耗成功的支付成功
            RechargeNet.ins.reportAppLog(0, getString(R.string.google_pay_success))
        }
    }

    /**
     * Ends a purchase that the store reports as not purchased: closes loading, clears isBuying,
     * notes the failure on the matching row and reports -1003.
     */
    fun handleItemIsNotPurchased(tradeNo: String) {
        log("handleItemIsNotPurchased")
        dismissLoading()
        isBuying = false
        // 消耗失败上报三方
        val purchaseErrorMsg = getString(R.string.google_play_consume_failed)
        // An unknown trade number is ignored; only an existing row gets the detail line and the
        // report.
        OrderDaoBloc.ins.findOrderFromDbByTradeNo(tradeNo,
            noResult = {

            }, hasResult = {
                it.addTradeDetail(getString(R.string.order_record_consume_failed_is_not_purchased))
                reportTradeDetail(it.tradeDetailLog, it.orderId)
            }
        )
        // Reported even when no local row matched.
        RechargeNet.ins
            .reportAppLog(-1003, purchaseErrorMsg)
    }

    /**
     * Shown only for a restore the user asked for. Automatic restores end quietly apart from
     * closing the loading view.
     */
    fun handleNoRepairOrderFromGoogle(isAutoRestore: Boolean) {
        log("handleNoRepairOrderFromGoogle")
        dismissLoading()
        // ClickChecker with 2000 ms stops two close callbacks from showing the toast twice.
        ClickChecker.checkClick(2000L) {// 避免重复弹窗
            if (!isAutoRestore) {
                showByCustomView(getString(R.string.iap_no_purchase_to_restore_title))
            }
        }
    }

    /**
     * Ends a failed payment: notes it on the current order, reports it with the product id, clears
     * the order data and tells the listener.
     */
    fun handlePayFailed(errorCode: Int, errorMsg: String) {
        log("handlePayFailed")
        dismissLoading()
        isBuying = false
        // The detail is reported before cleanData, because cleanData clears the order fields this
        // reads.
        mTempOrder?.let { order ->
            //记录交易细节并上传
            order.addTradeDetail(getString(R.string.order_record_pay_failed, errorMsg))
            reportTradeDetail(order.tradeDetailLog, order.orderId)
            val gsonObject = JsonObject()
            gsonObject.addProperty("productId", order.storeProductId)
            RechargeNet.ins
                .reportAppLog(errorCode, errorMsg, gsonObject.toString())
            order.cleanData()
        }
        // Code 1 gets no toast, but the listener below is still told about it.
        if (errorCode != 1) {
            showByCustomView(errorMsg, false)
        }
        mRechargeBlocListener?.onPayFailed(errorCode, errorMsg)
    }

    /**
     * Runs on the caller's thread, not on the scope, so mPayStored is set before the store is
     * asked to consume.
     */
    fun handlePaySuccess(purchase: Purchase?) {
        log("handlePaySuccess")
        // Without an order id, or with no current mTempOrder, nothing is stored and mPayStored
        // keeps its old value.
        if (purchase?.orderId != null) {
            // item 支付成功之后会到这这里，需要存储一些关键信息
            mTempOrder?.let { tempOrder ->
                tempOrder.tradeNo = purchase.orderId!!
                tempOrder.packageName = purchase.packageName
                tempOrder.purchaseToken = purchase.purchaseToken
                tempOrder.isPaySuccess = true
                tempOrder.addTradeDetail(getString(R.string.order_record_pay_success, tempOrder.getOrderStrWithoutTradeDetail()))
                // A new deferred for each payment replaces the last one; onConsumeSuccess waits on
                // whichever is current when it runs.
                val stored = CompletableDeferred<Unit>().also { mPayStored = it }
                // Completed from the database callback, so a consume that finishes early waits
                // until tradeNo is saved and its lookup can find the row.
                OrderDaoBloc.ins.updateOrder2DB(tempOrder) { stored.complete(Unit) }
                // Sent to the server at once, without waiting for the local update.
                RechargeNet.ins.paymentRecord(orderId = tempOrder.orderId, tradeNo = tempOrder.tradeNo, moneyLocal = tempOrder.moneyLocal, currency = tempOrder.currency, purchaseToken = tempOrder.purchaseToken)
            }
        }
    }

    /**
     * Tells the listener only when mRechargeData exists; otherwise the failure ends with isBuying
     * cleared.
     */
    fun handleQueryListFailed(type: Int, isPreLoad: Boolean) {
        log("handleQueryListFailed")
        isBuying = false
        mRechargeData?.let {
            mRechargeBlocListener?.queryListFailed(type, it, isPreLoad)
        }
    }

    // 二级查询结果返回
    fun handleQueryListSuccess(type: Int, newList: List<ChargeItemEntity>, isPreLoad: Boolean) {
        log("handleQueryListSuccess{" + (if (type == 1) "内购" else "订阅") + "}")
        // Copies store prices from the query result onto the matching items in all four lists,
        // then tells the listener about the type.
        mRechargeData?.let { data ->
            val priceMap = newList.associateBy { GooglePlayCenter.getPriceKey(it.store_product_id, it.base_plan_id, it.offer_id) }

            // Items are matched by the same product/base-plan/offer key used for dedup in
            // fetchData. associateBy keeps the last result for a repeated key. Items without a
            // match keep their placeholder prices.
            fun updatePrice(dataList: List<ChargeItemEntity>?) {
                dataList?.forEach { item ->
                    priceMap[GooglePlayCenter.getPriceKey(item.store_product_id, item.base_plan_id, item.offer_id)]?.let {
                        item.googleProductPrice = it.googleProductPrice
                        item.productPriceStr = it.productPriceStr
                        item.symbol = it.symbol
                        item.perDayCostStr = it.perDayCostStr
                        item.promoGoogleProductPrice = it.promoGoogleProductPrice
                        item.promoProductPriceStr = it.promoProductPriceStr
                        item.promoPerDayCostStr = it.promoPerDayCostStr
                        // offer_id is copied from the result too; the item was already matched by
                        // its old offer id.
                        item.offer_id = it.offer_id
                    }
                }
            }

            // An item may sit in several lists; each copy whose key matches gets the same prices.
            updatePrice(data.newVipList)
            updatePrice(data.bannerLevelList)
            updatePrice(data.normalLevelList)
            updatePrice(data.subscribeVipList)

            // The whole data set is turned into JSON only when test mode is on.
            if (DebugTool.isCanTest()) {
                log("handleQueryListSuccess 结果：${Gson().toJson(data)}")
            }
            mRechargeBlocListener?.queryListSuccess(type, data, isPreLoad)
        }
    }

    /**
     * Ends a purchase whose product the store cannot find: shows the not-exist toast, notes the
     * failure on the current order, clears it and reports code 4.
     */
    fun handleQueryProductFailed(productId: String) {
        log("handleQueryProductFailed")
        isBuying = false
        dismissLoading()
        val errorMsg = getString(R.string.google_play_item_not_exist)
        showByCustomView(errorMsg, false)
        // The detail is reported before cleanData, like in handlePayFailed.
        mTempOrder?.let { order ->
            order.addTradeDetail(getString(R.string.order_record_query_failed, productId))
            reportTradeDetail(order.tradeDetailLog, order.orderId)
            order.cleanData()
        }
        // Sent even when no order is in progress.
        val gsonObject = JsonObject()
        gsonObject.addProperty("productId", productId)
        RechargeNet.ins.reportAppLog(4, errorMsg, gsonObject.toString())
    }

    /**
     * Adds a step line to the current order; the update callback is empty because nothing has to
     * wait for it.
     */
    fun handleQueryProductSuccess() {
        log("handleQueryProductSuccess")
        mTempOrder?.let { order ->
            order.addTradeDetail(getString(R.string.order_record_query_success_and_begin_buy))
            OrderDaoBloc.ins.updateOrder2DB(order) {}
        }
    }

    fun handleConsumeFailed(purchase: Purchase?) {
        log("handleConsumeFailed")
        isBuying = false
        // With extend_check_time 1 the retry cycle runs and dismisses loading itself when it shows
        // a dialog. Any other value only closes loading. With no config neither happens.
        RechargeHelp.getConfig()?.let {
            if (it.extend_check_time == 1) {
                FireBaseAnalyticsTool.logEvent("ect_start", "consume_page", "video")
                onConsumeFailedWithExtendCheckTime(purchase)
            } else {
                // Only the non-extended path closes the loading view here; the silent retries in
                // the extended path leave it open.
                dismissLoading()
            }
        }
        // 消耗失败之后把订单状态更改
        purchase?.orderId?.let { tradeNo ->
            OrderDaoBloc.ins.findOrderFromDbByTradeNo(tradeNo, noResult = {
            }, hasResult = {
                it.isConsumeSuccess = false
                it.addTradeDetail(getString(R.string.order_record_consume_failed))
                reportTradeDetail(it.tradeDetailLog, it.orderId)
                OrderDaoBloc.ins.updateOrder2DB(it) {}
            })
        }
    }

    /**
     * Sends the order's trade detail log and id with code 10000. A null value is added to the JSON
     * as a JSON null.
     */
    internal fun reportTradeDetail(tradeDetail: String?, orderId: String?) {
        val gsonObject = JsonObject()
        gsonObject.addProperty("info", tradeDetail)
        gsonObject.addProperty("order_id", orderId)
        RechargeNet.ins.reportAppLog(
            10000,
            "交易细节上报",
            gsonObject.toString()
        )
    }

    /**
     * 删除超时订单后刷新订单信息
     */
    fun deleteOverTimeOrder(flag: Int) {
        // Removes timed-out orders first, so the restore query that follows does not try to
        // consume or deliver them.
        OrderDaoBloc.ins.deleteOverTimeOrder {
            queryNeedRestoreOrder(flag)
        }
    }

    /**
     * needDestroyDao false keeps the shared order database open for another bloc. isCancelScope
     * false keeps the billing connection and the shared scope running.
     */
    fun destroyRecharge(needDestroyDao: Boolean = true, isCancelScope: Boolean = true) {
        log("destroyRecharge needDestroyDao{$needDestroyDao} isCancelScope{$isCancelScope}")

        // Dropping the listener and order first means results still in flight reach nobody and
        // find no mTempOrder.
        mRechargeBlocListener = null
        mTempOrder = null

        if (needDestroyDao) {
            OrderDaoBloc.ins.destroyDb()
        }

        if (isCancelScope) {
            // Clearing safe mode makes the next getThirdPartPaymentResult finish its activity
            // instead of reading a payment result.
            ThirdPayUtils.isThirdPartSafeMode = false
            mGooglePayCenter?.destroyConnection()

            // 在销毁的时候取消协程任务
            RechargeCoroutineScope.cancelScope()
        }

        // Without context, manager or parent view, later getString, showLoading, dismissLoading
        // and toast calls do nothing visible.
        mParentView = null
        mContext = null
        mManager = null
        mBillingResultListener = null
    }

    /**
     * 消除loading
     * @return  0异常
     *          1有ParentView
     *          2有Manager
     *          3不存在
     */
    fun dismissLoading(): Int {
        // Return codes: 1 means the view was removed from the parent view, 2 means a loading
        // dialog was dismissed, 3 means neither was found and 0 means an exception was thrown.
        try {
            // A parent view wins over the dialog. When one is set, the dialog is never checked,
            // even if one is showing.
            val parentView = mParentView
            if (parentView != null) {
                // The view is removed on the UI thread, but 1 is returned at once, before that
                // runs.
                mContext?.runOnUiThread {
                    ViewUtil().removeDefaultLoadingView(parentView)
                }
                return 1
            }
            // Finds the dialog by the "loading" tag that showLoading uses.
            val loading = mManager?.findFragmentByTag("loading")
            if (loading != null && loading is DialogFragment) {
                loading.dismiss()
                return 2
            }
        } catch (ex: Exception) {
            // The exception is printed and 0 returned; the caller only logs or ignores the code.
            ex.printStackTrace()
            return 0
        }
        return 3
    }

    /**
     * 获取第三方支付的结果
     * @param activity MainActivity.this
     */
    fun getThirdPartPaymentResult(activity: Activity?) {
        // The checks run in order. If MainActivity is gone, the app restarts. Outside safe mode
        // the activity is closed. With Google payment selected, only loading is closed. Only then
        // is the third-party result read.
        if (FlexApp.foregroundCallbacks != null) {
            // When MainActivity is not among the tracked activities, the app is restarted and the
            // result is not processed.
            if (!FlexApp.foregroundCallbacks!!.hasTargetActivity(MainActivity::class.java.name)) {
                ThirdPayUtils.log("APP被杀死，需要重启APP")
                FlexApp.resetStart()
                return
            }
        }
        if (!ThirdPayUtils.isThirdPartSafeMode) {
            ThirdPayUtils.log("非安全模式-强制关闭界面")
            activity?.finish()
            return
        }
        // 谷歌支付
        if (ThirdPayUtils.selectedThirdPay.payment == 1) {
            // dismissLoading is called inside the log text, so the view closes as the message is
            // built.
            ThirdPayUtils.log("当前选择的是谷歌商店支付-无需处理,LoadingState：${dismissLoading()}")
            return
        }
        // isBuying is cleared before the result is known, so the buy button works again even while
        // the result is checked.
        isBuying = false // 未充值状态，充值按钮恢复可点击
        // 解析三方回调的scheme数据，或按三方订单号校验订单
        ThirdPayUtils.getPaymentResult(activity?.intent,
            onBegin = { showLoading() },
            onSuccess = { data ->
                mCoroutineScope?.launch { handlePaymentResult(ResponseResult(code = 0, data = data)) }
            },
            onFailed = { errorMsg -> showErrorMessage(errorMsg, -1) }
        )
    }

    /**
     * 查询月卡/会员 订单
     */
    fun queryVipData(data: MutableList<ChargeItemEntity>) {
        // Sets the VIP list as subscribeVipList, marks the data as a VIP request and runs the
        // normal price query.
        log("queryVipData")
        // Other lists already in mRechargeData stay, so fetchData queries them again along with
        // the VIP items.
        if (mRechargeData == null) {
            mRechargeData = RechargeListEntity()
        }
        // The non-null assertions hold because the field was filled just above when it was empty.
        mRechargeData!!.subscribeVipList = data
        mRechargeData!!.isVipRequest = true
        fetchData(mRechargeData!!)
    }

    /**
     * 查询章节解锁相关的订单
     */
    fun queryPromotionData(data: MutableList<ChargeItemEntity>) {
        // Puts the chapter unlock items in normalLevelList and runs fetchData on all lists, other
        // lists included.
        log("queryPromotionData")
        if (mRechargeData == null) {
            mRechargeData = RechargeListEntity()
        }
        mRechargeData?.let {
            it.normalLevelList = data
            fetchData(it)
        }
    }

    /**
     * 请求查询章节解锁相关的科目
     */
    fun queryPromotionProducts(rechargeData: RechargeListEntity, queryType: Int) {
        log("requestPromotionProducts")
        // Replaces the whole data set, so store results from this query are written into
        // rechargeData.
        mRechargeData = rechargeData
        // Query type 2 sends normalLevelList as subscriptions; any other type sends it as one-time
        // products. The null list for the other type gets its queryListSuccess at once in
        // queryProducts.
        if (queryType == 2) {//仅查询订阅
            queryProducts(
                data = rechargeData,
                productQueryList = null,
                vipSubsQueryList = rechargeData.normalLevelList?.toMutableList()
            )
        } else {
            queryProducts(
                data = rechargeData,
                productQueryList = rechargeData.normalLevelList?.toMutableList(),
                vipSubsQueryList = null
            )
        }
    }

    /**
     * 标记三方回调的intent为未处理
     * @param intent   三方地址的本地重定向intent
     */
    fun onNewIntent(intent: Intent?) {
        // Only sets the extra on the intent that was passed in; a null intent is ignored.
        intent?.let {
            it.putExtra("handled", false)
            ThirdPayUtils.log("scheme触发回到APP {$intent}")
        }
    }

    /**
     * 充值的创建订单
     */
    fun createOrder(
        chargeItem: ChargeItemEntity, rechargeSource: Int, sourceId: Int, rechargeScene: Int, rechargeOriginate: Int,
        videoType: Int = 1, paymentParams: String? = ""
    ) {
        // Starts a purchase: checks the network and isBuying, builds a fresh mTempOrder from the
        // charge item, picks the payment channel and launches order creation on the recharge
        // scope.
        log("createOrder{$chargeItem}")
        // With no context (after destroyRecharge) no order is started; isBuying is cleared and
        // loading closed.
        val context = mContext
        if (context != null) {
            // With no network the user sees a toast and isBuying is left as it was.
            if (!AppUtil.isConnectNet(context)) {
                showByCustomView(getString(R.string.common_no_network_title), false, false)
                return
            }
            if (!isBuying) {
                showLoading()
                isBuying = true // 充值中
                // The old order's data is cleared before it is replaced, so code still holding
                // that object sees empty fields.
                mTempOrder?.cleanData()
                mTempOrder = LocalOrder()
                mTempOrder?.apply {
                    this.rechargeId = chargeItem.recharge_id ?: ""
                    this.moneyLocal = chargeItem.productPriceStr ?: ""
                    currency = chargeItem.symbol ?: ""
                    productPrice = chargeItem.product_price
                    isSubscription = if (chargeItem.product_type == 2) "1" else "0"
                    this.rechargeOriginate = rechargeOriginate
                    packageType = chargeItem.package_type
                    productType = chargeItem.product_type
                    discount_price = chargeItem.discount_price
                }
                // Google payment (1) is used when no third-party channel is selected (payment 0)
                // or on a one-time re-buy; any other selected payment is used as is.
                mPayment = if (ThirdPayUtils.selectedThirdPay.payment == 0 || isReBuy) {
                    isReBuy = false
                    1
                } else {
                    ThirdPayUtils.selectedThirdPay.payment
                }
                // The item's own platform wins when positive. Example: platform 0 with selected
                // payment 3 gives 3; platform 5 gives 5 whatever the selection.
                val tempPlatForm = if (chargeItem.platform > 0) chargeItem.platform else mPayment
                mRealPlatformName = chargeItem.platform_name
                mRealPaymentName = chargeItem.product_payment_name
                // If the scope is null, loading stays open and isBuying stays true until the
                // 10-second timer in showLoading closes the view; isBuying is not reset there.
                mCoroutineScope?.launch {
                    createOrderInlined(
                        chargeItem.product_type,
                        chargeItem.recharge_id ?: "",
                        rechargeSource,
                        sourceId,
                        tempPlatForm,
                        rechargeScene,
                        paymentParams ?: "",
                        rechargeOriginate,
                        chargeItem,
                        rechargeSource,
                        sourceId,
                        rechargeScene,
                        rechargeOriginate,
                        videoType
                    )
                }
            } else {
                // A second tap during a purchase only shows the in-progress toast.
                showByCustomView(getString(R.string.google_product_buying), false, false)
            }
        } else {
            isBuying = false // 恢复可点击
            dismissLoading()
        }
    }

    // H5充值的创建订单
    fun createOrderH5(
        chargeItem: ChargeItemEntity,
        rechargeOriginate: Int,
        rechargeSubOriginate: Int,
        payment: Int,
        paymentName: String?,
        platform: String?,
        videoType: Int = 1
    ) {
        // Same guards and order setup as createOrder, but the payment channel comes from the page
        // and is written into the global ThirdPayUtils selection.
        log("createOrderH5{$chargeItem}")
        val context = mContext
        if (context != null) {
            if (!AppUtil.isConnectNet(context)) {
                showByCustomView(getString(R.string.common_no_network_title), false, false)
                return
            }
            // Uses the same isBuying guard as createOrder, so an H5 purchase and a normal purchase
            // cannot run at the same time.
            if (!isBuying) {
                showLoading()
                isBuying = true // 充值中
                mTempOrder?.cleanData()
                mTempOrder = LocalOrder()
                mTempOrder?.apply {
                    rechargeId = chargeItem.recharge_id ?: ""
                    moneyLocal = chargeItem.productPriceStr ?: ""
                    currency = chargeItem.symbol ?: ""
                    productPrice = chargeItem.product_price
                    isSubscription = if (chargeItem.product_type == 2) "1" else "0"
                    this.rechargeOriginate = rechargeOriginate
                    packageType = chargeItem.package_type
                    productType = chargeItem.product_type
                    discount_price = chargeItem.discount_price
                }

                // Writes the shared selection, so later buyEvent and getThirdPartPaymentResult
                // calls read this page's channel.
                ThirdPayUtils.selectedThirdPay.payment = payment
                ThirdPayUtils.selectedThirdPay.payment_name = paymentName
                ThirdPayUtils.selectedThirdPay.platform = platform

                // Payment 0 is sent as Google payment (1); any other value is kept.
                mPayment = if (payment == 0) 1 else payment
                mRealPlatformName = chargeItem.platform_name
                mRealPaymentName = chargeItem.product_payment_name

                mCoroutineScope?.launch {
                    CreateOrderH5Action(
                        chargeItem.recharge_id ?: "",
                        mPayment,
                        if (chargeItem.product_type == 2) 1 else 0,
                        rechargeOriginate,
                        rechargeSubOriginate,
                        this@RechargeBloc,
                        chargeItem,
                        rechargeOriginate,
                        rechargeSubOriginate,
                        videoType,
                        chargeItem,
                        rechargeOriginate,
                        videoType
                    ).invoke()
                }
            } else {
                // Same in-progress toast as createOrder.
                showByCustomView(getString(R.string.google_product_buying), false, false)
            }
        } else {
            isBuying = false // 恢复可点击
            dismissLoading()
        }
    }

    /**
     * 获取充值数据
     */
    fun requestRechargeData(rechargeLocationStr: String, vipRechargeLocationStr: String, seriesId: Int = 0, sectionId: Int = 0, isPreLoad: Boolean = false) {
        // Puts the series and section ids into a JSON string and hands the request to the
        // four-argument requestRechargeData on the recharge scope.
        log("requestRechargeData V5")
        val params = JSONObject()
        params.put("series_id", seriesId)
        params.put("section_id", sectionId)
        mCoroutineScope?.launch {
            requestRechargeData(rechargeLocationStr, vipRechargeLocationStr, params.toString(), isPreLoad)
        }
    }

    /**
     * 获取UGC合集的充值数据
     */
    fun requestUgcRechargeData(collectionId: Int = 0, isPreLoad: Boolean = false) {
        // A collection id of 0 or below is ignored, and no callback follows.
        if (collectionId <= 0) {
            return
        }
        log("requestRechargeData V5")
        // The result replaces mRechargeData before fetchData, so the store prices are written into
        // this object.
        RechargeNet.ins.getUgcRechargeList(collectionId) { data ->
            mRechargeData = data
            fetchData(data, isPreLoad)
        }
    }

    /**
     * 请求月卡全量数据
     */
    fun requestVipData(rechargeLocationStr: String) {
        log("requestVipData")
        // Passes this bloc, so the result can update this instance's data and listener.
        mCoroutineScope?.launch {
            fetchVipList(rechargeLocationStr, this@RechargeBloc)
        }
    }

    /**
     * Warms the store price query without reporting empty lists. Both queries are marked as not
     * preload, so their results go to the listener like normal queries.
     */
    fun preLoadQueryProducts(productQueryList: MutableList<ChargeItemEntity>?, vipSubsQueryList: MutableList<ChargeItemEntity>?) {
        if (AppUtil.isSupportGoogleService()) {
            if (!productQueryList.isNullOrEmpty()) {
                log("「预查询」queryProductByOriginalList")
                mGooglePayCenter?.queryProductByOriginalList(
                    productQueryList,
                    isPreLoad = false
                )
            }

            if (!vipSubsQueryList.isNullOrEmpty()) {
                log("「预查询」queryVipSubsByOriginalList")
                mGooglePayCenter?.queryVipSubsByOriginalList(
                    vipSubsQueryList,
                    TYPE_QUERY_VIP_LIST_RECHARGE,
                    false
                )
            }
        } else {
            log("「预查询」noSupportGoogleService")
        }
    }

    /**
     * False when there is no billing center or no client yet.
     */
    fun isGooglePayReady(): Boolean {
        return mGooglePayCenter?.billingClient?.isReady ?: false
    }

    /**
     * False when there is no billing center.
     */
    fun isSupportFeature(): Boolean {
        return mGooglePayCenter?.isSupportFeature() ?: false
    }

    /**
     * Every log line carries mTag, so output from several blocs can be told apart.
     */
    fun log(string: String) {
        RechargeHelp.log(string, mTag)
    }

    /**
     * The init callback may have fired before a listener was set, so a ready client is reported
     * again right away.
     */
    fun setRechargeListener(rechargeBlocListener: RechargeBlocListener) {
        log("setRechargeListener isReady=${isGooglePayReady()}")
        mRechargeBlocListener = rechargeBlocListener
        if (isGooglePayReady()) {
            mRechargeBlocListener?.onBillingInitSuccess()
        }
    }

    /**
     * 显示loading
     */
    fun showLoading() {
        // A parent view gets an inline loading view on the UI thread. Without one, a dialog tagged
        // "loading" is shown once, and an existing one is left in place.
        val parentView = mParentView
        if (parentView != null) {
            mContext?.runOnUiThread {
                mContext?.let { it1 -> ViewUtil().addDefaultLoading2ParentView(it1, parentView) }
            }
        } else {
            mManager?.let {
                if (it.findFragmentByTag("loading") == null) {
                    DefaultLoadingDialog().show(it, "loading")
                }
            }
        }
        // Every call also schedules a dismiss after 10 seconds, even if the purchase is still
        // running or another loading view replaced this one.
        getMainHandler().postDelayed({
            dismissLoading()
        }, 10000)
    }

    /**
     * Always shown on the UI thread of the held activity, so background handlers can call it;
     * nothing is shown once the context is gone.
     */
    fun showByCustomView(message: String?, isSuccess: Boolean = true, needShowIcon: Boolean = true) {
        mContext?.runOnUiThread {
            ToastUtils.showByCustomView(message, isSuccess, needShowIcon)
        }
    }

    /**
     * 更新附着在Activity或者Fragment上的父视图
     * @param parentView 构造函数创建时的父视图
     */
    fun updateParentView(parentView: ViewGroup) {
        // dismissLoading and showLoading prefer this view to the dialog, so setting it changes
        // which loading UI they use.
        mParentView = parentView
    }

    /**
     * 刷新billing所依附的activity及回调
     */
    fun updateContentListener(needInitGooglePlayCenter: Boolean = false) {
        // Rebuilds the billing listener and hands it to GooglePlayCenter with the current
        // activity. needInitGooglePlayCenter also restarts the client with it.
        log("init updateContentListener context = ${mContext}")
        mContext?.let {
            OrderDaoBloc.ins.initDb(it)
            // The old listener is replaced, so callbacks go to the new object from now on.
            mBillingResultListener = null
            mBillingResultListener = billingListener()
            mGooglePayCenter?.updateActivity(it, mBillingResultListener)
            if (needInitGooglePlayCenter) {
                mGooglePayCenter?.init(it, mBillingResultListener)
            }
        }
    }
}
