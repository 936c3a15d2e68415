/*
 * Keeps the shared state for third-party payments and verifies orders after a payment returns.
 * getPaymentResult reads the pay result from an intent's URI, or falls back to a saved
 * thirdPayOrderId, then calls request. request sends the order number through paymentResultRequest
 * and reports the outcome through onSuccess or onFailed. The cached thirdPays list is replayed to
 * callers and used for icon preloading, while selectedThirdPay decides which method's coin offer
 * getThirdPartFreeCoinOrRatio returns. All state lives in this singleton, so every caller shares
 * one pending order id and one selection.
 */
package com.soltedor.fenvozo.util

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.soltedor.base.entity.InfoData
import com.soltedor.base.ext.sp
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.ThirdPartyPay
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.utils.apiRequest
import com.soltedor.network.utils.defaultCoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.launch

object ThirdPayUtils {
    /**
     * Cached payment methods; getThirdPartyPayment replays them before refreshing, and
     * preLoadThirdPayIcon walks them.
     */
    val thirdPays: MutableList<ThirdPayEntity> = mutableListOf()
    var mInfoData: InfoData? = null

    //用于检查第三方订单号的变量
    var thirdPayOrderId: Long = 0L
    /**
     * Default method values; selectedThirdPay reads them once when the object is initialized, and
     * resetThirdPay reads their current values again.
     */
    var DEFAULT_PAYMENT = 1
    var DEFAULT_PAYMENT_NAME = "google_play"
    var DEFAULT_PLATFORM = "Google Play"
    var selectedThirdPay: ThirdPayEntity =
        ThirdPayEntity(DEFAULT_PAYMENT, DEFAULT_PAYMENT_NAME, DEFAULT_PLATFORM, "", false, 0)
    var isThirdPartSafeMode: Boolean = false

    fun log(msg: String) {
        DebugTool.isCanTest()
    }

    /**
     * 获取第三方支付币数
     */
    fun getThirdPartFreeCoinOrRatio(list: List<ThirdPartyPay>?): List<String>? {
        // Returns the coin count and ratio of the first entry whose payment matches the selected
        // one, e.g. payment 1 with free_coin 50 and a null free_ratio gives ["50", ""]; a null
        // list or no match gives null.
        list?.let {
            val mList = mutableListOf<String>()
            for (item in it) {
                if (selectedThirdPay.payment == item.payment) {
                    mList.add(item.free_coin.toString())
                    mList.add(item.free_ratio ?: "")
                    return mList
                }
            }
        }
        return null
    }

    /**
     * 点击购买/充值：请求三方
     */
    fun getThirdPartyPayment(
        onSetData: (List<ThirdPayEntity>, isSuccess: Boolean) -> Unit,
        originate: Int,
        paySource: Int = 0
    ) {
        // Cached methods are sent first with their selection cleared, then a fresh request runs,
        // so onSetData can be called twice: once now and again on success.
        if (thirdPays.isNotEmpty()) {
            for (thirdPay in thirdPays) {
                thirdPay.isSelected = false
            }
            onSetData(thirdPays, true)
        }
        requestThirdPartyPayment(onSuccess = { onSetData(it, true) }, paySource = paySource)
    }

    /**
     * 开始处理订单
     */
    fun handleBegin(
        onBegin: () -> Unit,
        onSuccess: (VerifyOrderEntity) -> Unit = {},
        onFailed: (String) -> Unit = {},
        isAgainCheckThirdPayOrderId: Boolean = false,
    ) {
        log("开始处理订单数据...")
        postDelayed(4000)
        onBegin()
        // The saved id is turned into a string before it is cleared, so the request still carries
        // it, e.g. 12345 is sent as "12345"; clearing it stops a later check from verifying the
        // same order again.
        if (isAgainCheckThirdPayOrderId) {
            log("存在三方订单号{$thirdPayOrderId}，校验订单数据...")
            val orderNo = thirdPayOrderId.toString()
            request(orderNo, onSuccess, onFailed)
            thirdPayOrderId = 0L
        }
    }

    fun getPaymentResult(
        intent: Intent?,
        onBegin: () -> Unit,
        onSuccess: (VerifyOrderEntity) -> Unit,
        onFailed: (String) -> Unit,
    ) {
        log("检查订单数据...")
        if (intent != null) {
            val schemeUri = intent.data
            if (null != schemeUri) {
                //第一步：判断是否处理过一次订单数据
                val isHandled = intent.getBooleanExtra("handled", false)
                //没处理过订单数据
                if (!isHandled) {
                    //第二步：获取scheme链接-返回的数据
                    thirdPayOrderId = 0L
                    log("开始处理订单数据...")
                    postDelayed(4000)
                    onBegin()
                    // 标记已处理
                    intent.putExtra("handled", true)
                    // Missing query parameters become empty strings, so an absent pay_code counts
                    // as failure and an absent pay_msg reaches onFailed as "".
                    val payCode: String = schemeUri.getQueryParameter("pay_code") ?: ""
                    val payOrderNo: String = schemeUri.getQueryParameter("pay_order_no") ?: ""
                    val payMsg: String = schemeUri.getQueryParameter("pay_msg") ?: ""
                    // 支付状态：0成功
                    log("scheme链接{$schemeUri}-解析数据：payCode{$payCode},payOrderNo{$payOrderNo},payMsg{$payMsg}")
                    if (payCode == "0") {
                        request(payOrderNo, onSuccess, onFailed)
                    } else {
                        // A failed payment is reported after one second with the message from the
                        // URI, without querying the server.
                        postDelayed(1000, payMsg) {
                            onFailed(it)
                        }
                    }
                    return
                } else if (thirdPayOrderId != 0L) {
                    log("开始处理订单数据...")
                    postDelayed(4000)
                    onBegin()
                    //第三步：根据已保存的订单号，查询一次
                    log("存在三方订单号{$thirdPayOrderId}，校验订单数据...")
                    val orderNo = thirdPayOrderId.toString()
                    request(orderNo, onSuccess, onFailed)
                    thirdPayOrderId = 0L
                } else {
                    log("已经处理了订单数据")
                }
                return
            }
        }
        // Without an intent URI, verification depends only on the saved id, where 0 means nothing
        // is pending.
        if (thirdPayOrderId == 0L) {
            log("无订单数据")
            postDelayed(1000)
        } else {
            log("开始处理订单数据...")
            postDelayed(4000)
            onBegin()
            log("存在三方订单号{$thirdPayOrderId}，校验订单数据...")
            val orderNo = thirdPayOrderId.toString()
            request(orderNo, onSuccess, onFailed)
            thirdPayOrderId = 0L
        }
    }

    fun postDelayed(
        delayed: Long,
        msg: String = "",
        onFinish: (String) -> Unit = {}
    ) {
        // onFinish runs with msg after the given milliseconds on the handler from getMainHandler;
        // with the defaults it runs an empty callback.
        val mainHandler = getMainHandler()
        val postMessage = Runnable { onFinish(msg) }
        mainHandler.postDelayed(postMessage, delayed)
    }

    /**
     * True if any of the three purchase dialogs is attached to the manager under its tag.
     */
    fun hasRechargeDialog(manager: FragmentManager): Boolean {
        val hasBuyVipDialog = manager.findFragmentByTag("buyVipDialog") != null
        val hasRechargeDialog = manager.findFragmentByTag("rechargeBillingDialog") != null
        val hasBuyCollectionDialog = manager.findFragmentByTag("buy_collection") != null
        log("检查相关窗口是否存在 -> 购买VIP窗口{$hasBuyVipDialog} 促销购买窗口{$hasRechargeDialog} 购买合集窗口{$hasBuyCollectionDialog}")
        return hasBuyVipDialog || hasRechargeDialog || hasBuyCollectionDialog
    }

    fun resetThirdPay() {
        selectedThirdPay.copyWith(
            ThirdPayEntity(
                DEFAULT_PAYMENT,
                DEFAULT_PAYMENT_NAME,
                DEFAULT_PLATFORM,
                "",
                false,
                0
            )
        )
    }

    fun getInfoData(): InfoData? {
        return mInfoData
    }

    fun request(
        payOrderNo: String,
        onSuccess: (VerifyOrderEntity) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // Success passes the verified order on; error passes only the message and drops the first
        // error argument.
        apiRequest(
            block = { paymentResultRequest(payOrderNo) },
            success = { data, _ -> onSuccess(data) },
            error = { _, msg -> onFailed(msg) }
        )
    }

    @SuppressLint("CheckResult")
    fun preLoadThirdPayIcon() {
        // Nothing is preloaded when the application instance is null; each icon URL is loaded with
        // a center crop at 84.sp by 28.sp, warming Glide's cache for later displays.
        val application = FlexApp.app?.applicationContext
        application?.let { context ->
            thirdPays.forEach {
                log("预先加载三方支付图标：${it.payment_icon}")
                Glide.with(context)
                    .load(it.payment_icon)
                    .apply(RequestOptions().transform(CenterCrop()))
                    .preload(84.sp, 28.sp)
            }
        }
    }

    /** 请求三方充值配置信息 */
    fun requestThirdPartyPayment(
        onSuccess: (List<ThirdPayEntity>) -> Unit = {},
        paySource: Int = 0,
        isStartup: Boolean = false
    ) {
        defaultCoroutineScope.launch {
            // The fully qualified name calls the package-level function; an unqualified call here
            // would resolve to this member and recurse.
            com.soltedor.fenvozo.util.requestThirdPartyPayment(paySource, {}, onSuccess, isStartup)
        }
    }
}
