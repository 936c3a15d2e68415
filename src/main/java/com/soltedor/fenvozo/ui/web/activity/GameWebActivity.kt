/*
 * Hosts a web game in a WebView and answers the page's SDK calls for user info, rewarded video ads
 * and in-app payments. initData attaches a GameSdkBridge to the WebView with this activity as its
 * Host and loads the URL from the intent, and the page listener set in initWeb injects the SDK
 * once per page load. Ad and payment calls park their request and callback in pending fields until
 * the ad result comes over LiveEventBus or RechargeBloc reports back; each outcome answers the
 * page's callback and then clears those fields. A GameDurationTracker starts timing when the page
 * asks for user info, is told of the exit in finish and is stopped in onDestroy.
 */
package com.soltedor.fenvozo.ui.web.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.ui.ADRewardsActivity
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.ActivityGameWebBinding
import com.soltedor.fenvozo.event.ADResultEvent
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.MyListEvent
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.web.bridge.GameSdkBridge
import com.soltedor.fenvozo.ui.web.bridge.GameSdkCommonErrorResult
import com.soltedor.fenvozo.ui.web.bridge.GameSdkPaymentRequest
import com.soltedor.fenvozo.ui.web.bridge.GameSdkRewardedVideoCloseResult
import com.soltedor.fenvozo.ui.web.bridge.GameSdkRewardedVideoRequest
import com.soltedor.fenvozo.ui.web.bridge.GameSdkUserInfoResult
import com.soltedor.fenvozo.ui.web.tracking.GameDurationTracker
import com.soltedor.fenvozo.ui.web.viewmodel.WebVM
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.fenvozo.widget.IWebView
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.utils.GsonUtils
import com.soltedor.network.utils.getDefaultCoroutineScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

/**
 * Implements GameSdkBridge.Host, so the bridge can call openRewardedVideoAd, getUserInfo and
 * requestPayment on this activity.
 */
class GameWebActivity : BaseVMActivity<ActivityGameWebBinding, WebVM>(), GameSdkBridge.Host {

    private var mCurrUrl: String? = null
    private var mFrom: String? = null
    private var mGameId: String? = null

    /**
     * Token from gameAdPermission. The ad-result observer asks the server for the reward only when
     * this is non-null and non-empty. It starts as "" and is set to null in onDestroy.
     */
    var pendingRewardAdToken: String? = ""
    /**
     * Only one rewarded ad is tracked at a time. A new openRewardedVideoAd call overwrites this
     * request and its callback without answering the earlier callback.
     */
    var pendingRewardAdRequest: GameSdkRewardedVideoRequest? = null
    var pendingRewardAdCallback: GameSdkBridge.NativeCallback? = null

    private var gameSdkBridge: GameSdkBridge? = null
    /**
     * Reset in onPageStarted and set on the first matching onPageFinished, so the SDK is injected
     * once per navigation even if onPageFinished fires more than once.
     */
    private var hasInjectedGameSdk = false
    /**
     * Cleared after googlePaySuccess, onPayFailed or queryListFailed has answered the callback.
     */
    private var pendingPaymentRequest: GameSdkPaymentRequest? = null
    private var pendingPaymentCallback: GameSdkBridge.NativeCallback? = null
    private var rechargeBloc: RechargeBloc? = null

    /**
     * Built on first use, with recordGameDuration passed as the callback that receives the act
     * type and total seconds.
     */
    private val gameDurationTracker by lazy {
        GameDurationTracker(::recordGameDuration)
    }

    fun getStatusBarHeight(): Int {
        return OSUtil.getCompatStatusBarHeight(this@GameWebActivity)
    }

    override fun initBinding(): ActivityGameWebBinding = ActivityGameWebBinding.inflate(layoutInflater)

    /**
     * initWeb runs first so the page listener is on the WebView before anything loads. The bridge
     * is attached before loadUrl, so it is in place from the first load.
     */
    override fun initData() {
        initWeb()
        // Each extra may be null. With a null URL nothing is loaded, and a null game ID is passed
        // to recordRecentPlay as is and reported as "" by recordGameDuration.
        mCurrUrl = intent.getStringExtra(URL)
        mFrom = intent.getStringExtra(URL_FROM)
        mGameId = intent.getStringExtra(URL_GAME_ID)
        rechargeBloc = RechargeBloc(
            this,
            supportFragmentManager,
            null,
            GameWebActivity::class.java.simpleName
        )

        // If binding is null, no bridge is created and no page is loaded.
        binding?.web?.let {
            val bridge = GameSdkBridge(it, this, mCurrUrl)
            bridge.attach()
            gameSdkBridge = bridge
            mCurrUrl?.let { url -> it.loadUrl(url) }
        }
    }

    override fun initListener() {
        binding?.ivClose?.setOnClickListener {
            // On the first tap, the stored flag is 0, so a tips dialog is shown instead of
            // closing. The flag is then written as 1 right after show, whatever the user picks in
            // the dialog, so later taps go straight to finish.
            if (MMKVUtil.decodeInt("is_first_play_game", 0) == 0) {
                val title = getString(R.string.game_alert_title)
                val des = getString(R.string.game_alert_des)
                val button = getString(R.string.game_alert_button)
                CommonTipsDialog.newInstance(title, des, button).apply {
                    setTipsClickListener(GameTipsClickListener(this@GameWebActivity))
                    show(supportFragmentManager, "close_tips")
                }

                MMKVUtil.encode("is_first_play_game", 1)
            } else {
                finish()
            }
        }

        // Routes billing outcomes back to the page's pending payment callback. Each handled path
        // answers the callback, calls complete and then drops both pending fields.
        rechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun onBillingInitSuccess() {
                super.onBillingInitSuccess()
            }

            override fun queryListSuccess(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
            }

            // Calls success and then complete on the page's callback before reporting the purchase
            // event.
            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                pendingPaymentCallback?.success()
                pendingPaymentCallback?.complete()
                pendingPaymentRequest = null
                pendingPaymentCallback = null

                // A null mPayment counts as 1. For example, mPayment null gives DEFAULT_PLATFORM;
                // mPayment 2 with a null selectedThirdPay.platform also gives DEFAULT_PLATFORM.
                val defaultPlatform = if ((rechargeBloc?.mPayment ?: 1) == 1) {
                    ThirdPayUtils.DEFAULT_PLATFORM
                } else {
                    ThirdPayUtils.selectedThirdPay.platform ?: ThirdPayUtils.DEFAULT_PLATFORM
                }
                val defaultPaymentName = if ((rechargeBloc?.mPayment ?: 1) == 1) {
                    ThirdPayUtils.DEFAULT_PAYMENT_NAME
                } else {
                    ThirdPayUtils.selectedThirdPay.payment_name ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME
                }

                // toString on a nullable value gives the text "null" when tempOrder or its field
                // is null, so those arguments are never null themselves.
                CommonEvent.thirdPartyPaymentBuy(
                    defaultPlatform,
                    defaultPaymentName,
                    rechargeBloc?.tempOrder?.productType.toString(),
                    rechargeBloc?.tempOrder?.productPrice.toString(),
                    rechargeBloc?.tempOrder?.rechargeOriginate.toString(),
                    false,
                    true,
                    0,
                    rechargeBloc?.infoData,
                    rechargeBloc?.mRealPlatformName,
                    rechargeBloc?.mRealPaymentName,
                    rechargeBloc?.tempOrder?.discount_price.toString()
                )
            }

            override fun onPayFailed(errorCode: Int, errorMsg: String) {
                super.onPayFailed(errorCode, errorMsg)
                // The billing code and message are joined for the page, for example errorCode 6
                // with message "x" gives "6 - x", while the page always sees errCode -1.
                val error = GameSdkCommonErrorResult(
                    errMsg = "$errorCode - $errorMsg",
                    errCode = -1
                )
                pendingPaymentCallback?.onError(error)
                pendingPaymentCallback?.complete()
                pendingPaymentRequest = null
                pendingPaymentCallback = null
            }

            override fun queryListFailed(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                // A failed product-list query is answered with errCode -4, whatever type or
                // isPreLoad it carries.
                val error = GameSdkCommonErrorResult(
                    errMsg = "No Support GooglePay",
                    errCode = -4
                )
                pendingPaymentCallback?.onError(error)
                pendingPaymentCallback?.complete()
                pendingPaymentRequest = null
                pendingPaymentCallback = null
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is tied to this activity's lifecycle. Each event is handled 500 ms later on
        // the WebView's handler. A result of 1 leads to the reward path, and any other value
        // answers the page with errCode -3 and a failed close.
        LiveEventBus.get("ad_result_event", ADResultEvent::class.java)
            .observe(this) { event ->
                log("createObserver result ${event.result}")
                dismissLoading()
                binding?.web?.postDelayed({
                    if (event.result == 1) {
                        // If the activity is no longer active, the event is dropped without
                        // answering the callback. The pending fields then stay set until the next
                        // ad call or onDestroy.
                        if (activityIsActive().not()) {
                            dismissLoading()
                            return@postDelayed
                        }

                        // JSON of the pending request. It is null when no ad call is pending, and
                        // then only the loading view is dismissed.
                        val content = pendingRewardAdRequest?.let { GsonUtils.getIns().gson.toJson(it) }
                        // 发起奖励请求
                        if (content != null) {
                            requestLoading()
                            ApiRequest.ins
                            pendingRewardAdToken?.let { token ->
                                if (token.isEmpty().not()) {
                                    // With a usable token, runGameAdReward gets the token and the
                                    // request JSON on the default coroutine scope. The loading
                                    // view shown above is not dismissed here, and the callback is
                                    // not answered in this method.
                                    getDefaultCoroutineScope().launch {
                                        runGameAdReward(token, content)
                                    }
                                } else {
                                    dismissLoading()
                                    var isSuccess = false
                                    if ("".isEmpty()) {
                                        val error = GameSdkCommonErrorResult(
                                            errMsg = "ad reward limit",
                                            errCode = -2
                                        )
                                        pendingRewardAdCallback?.onError(error)
                                    } else {
                                        isSuccess = true
                                        pendingRewardAdCallback?.success()
                                    }
                                    // This branch always ends by calling onClose and clearing the
                                    // pending request and callback, so the page's ad call is
                                    // settled.
                                    val adCloseResult = GameSdkRewardedVideoCloseResult(isSuccess)
                                    pendingRewardAdCallback?.onClose(adCloseResult)
                                    pendingRewardAdRequest = null
                                    pendingRewardAdCallback = null
                                }
                            } ?: run {
                                dismissLoading()
                                if ("".isEmpty()) {
                                    val error = GameSdkCommonErrorResult(
                                        errMsg = "ad reward limit",
                                        errCode = -2
                                    )
                                    pendingRewardAdCallback?.onError(error)
                                } else {
                                    pendingRewardAdCallback?.success()
                                }
                                val adCloseResult = GameSdkRewardedVideoCloseResult(false)
                                pendingRewardAdCallback?.onClose(adCloseResult)
                                pendingRewardAdRequest = null
                                pendingRewardAdCallback = null
                            }
                        } else {
                            dismissLoading()
                        }
                    } else {
                        // Any result other than 1 sends "ad load error" with errCode -3, then
                        // onClose(false), and clears the pending ad state.
                        dismissLoading()
                        val error = GameSdkCommonErrorResult(
                            errMsg = "ad load error",
                            errCode = -3
                        )
                        pendingRewardAdCallback?.onError(error)
                        val adCloseResult = GameSdkRewardedVideoCloseResult(false)
                        pendingRewardAdCallback?.onClose(adCloseResult)
                        pendingRewardAdRequest = null
                        pendingRewardAdCallback = null
                    }
                }, 500)
            }
    }

    override fun log(message: String) {
        // Messages are written only when DebugTool.isCanTest allows it, and are prefixed with the
        // context's class name.
        if (DebugTool.isCanTest()) {
            VLog.d("TAG353910", "「${mContext?.javaClass?.simpleName}」 $message")
        }
    }

    override fun finish() {
        // The tracker is told of the exit before super.finish, so both the close button and the
        // dialog path report through it.
        gameDurationTracker.onGameExit()
        super.finish()
    }

    override fun onDestroy() {
        // The tracker is stopped before the WebView is torn down. The pending fields are cleared
        // afterwards so no page callback is kept by this activity.
        gameDurationTracker.stop()
        super.onDestroy()
        gameSdkBridge = null
        hasInjectedGameSdk = false
        binding?.let {
            // The WebView is stopped and emptied first, and destroy is called last because the
            // view cannot be used after it.
            it.web.stopLoading()
            it.web.removeAllViews()
            it.web.clearCache(true)
            it.web.clearHistory()
            it.web.destroy()
        }
        rechargeBloc?.apply {
            destroyRecharge()
        }
        pendingRewardAdRequest = null
        pendingRewardAdCallback = null
        pendingRewardAdToken = null
        pendingPaymentRequest = null
        pendingPaymentCallback = null
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWeb() {
        binding?.let { viewBinding ->
            viewBinding.web.setOnWebViewListener(object : IWebView.OnWebViewListener {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    //进度变化监听，如果需要修改标题根据进度态自行修改
                }

                override fun onPageFinished(view: WebView, url: String) {
                    log("onPageFinished url=$url, viewUrl=${view.url}, hasInjectedGameSdk=$hasInjectedGameSdk")
                    viewBinding.clLoading.visibility = View.GONE
                    // The SDK is injected only when the finished URL equals the WebView's current
                    // URL and no injection has happened since the last page start.
                    if (hasInjectedGameSdk.not() && url == view.url) {
                        hasInjectedGameSdk = true
                        gameSdkBridge?.injectSdk()
                        // Recorded once per injection, with mGameId passed even when it is null.
                        ApiRequest.ins.recordRecentPlay(mGameId)
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    log("onPageStarted url=$url")
                    // Clearing the flag lets the next matching onPageFinished inject the SDK
                    // again, for example after the page navigates.
                    hasInjectedGameSdk = false
                }

                override fun onSChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    //滑动位置变化监听
                }
            })
        }
    }

    // Reports the time spent in the game, invoked by the duration tracker
    internal fun recordGameDuration(actType: Int, totalDurationSeconds: Long) {
        // Nulls become "" and the numbers are sent as text, for example actType 2 and 90 seconds
        // are sent as "2" and "90".
        log("recordGameDuration gameId=$mGameId , actType=$actType , from=$mFrom , totalDurationSeconds=$totalDurationSeconds")
        MyListEvent.gameTime(
            mGameId ?: "",
            mFrom ?: "",
            actType.toString(),
            totalDurationSeconds.toString()
        )
    }

    override fun openRewardedVideoAd(
        request: GameSdkRewardedVideoRequest,
        callback: GameSdkBridge.NativeCallback
    ) {
        log("openRewardedVideoAd request=$request")
        // The request and callback are stored before the server call, so the ad-result observer
        // can answer this callback later.
        pendingRewardAdRequest = request
        pendingRewardAdCallback = callback
        requestLoading()
        // Success and failure both answer with the token ("" on failure). The ad is shown either
        // way; with an empty token the ad result answers the page with the reward limit.
        ApiRequest.ins.gameAdPermission { token ->
            runOnUiThread {
                dismissLoading()
                // The token is stored before the ad activity starts, so the observer can read it
                // when the ad result arrives.
                pendingRewardAdToken = token
                ADRewardsActivity.jump(this, AdManager.AD_SCENE_ID_LIST_TASK, gameAdToken = token)
            }
        }
    }

    override fun getUserInfo(): GameSdkUserInfoResult? {
        // Each call to getUserInfo also tells the tracker that the game was entered. The result is
        // null once gameSdkBridge has been cleared in onDestroy.
        gameDurationTracker.onGameEnter()
        return gameSdkBridge?.buildDefaultUserInfo()
    }

    override fun requestPayment(
        request: GameSdkPaymentRequest,
        callback: GameSdkBridge.NativeCallback
    ) {
        // Without Google services this only shows a toast and returns, so the callback is neither
        // stored nor answered.
        if (!AppUtil.isSupportGoogleService()) {
            ToastUtils.show(getString(R.string.google_play_service_unavailable))
            return
        }
        pendingPaymentRequest = request
        pendingPaymentCallback = callback
        // The SKU-like field is derived from the product ID, for example product_id "gem1" gives
        // "android_game_gem1".
        val tempEntity = ChargeItemEntity(
            request.product_id,
            "android_game_${request.product_id}",
            null,
            1
        )
        // The whole page request is sent as JSON in paymentParams alongside the order.
        val paymentParams = GsonUtils.getIns().gson.toJson(request)
        log("requestPayment paymentParams=$paymentParams")
        // The outcome comes back only through the RechargeBlocListener registered in initListener,
        // which answers pendingPaymentCallback.
        rechargeBloc?.createOrder(
            tempEntity,
            8,
            0,
            8,
            35,
            paymentParams = paymentParams
        )
    }

    companion object {
        /**
         * Intent extra keys that initData reads for the page URL, the source and the game ID.
         */
        const val URL = "web_url"
        const val URL_FROM = "web_from"
        const val URL_GAME_ID = "web_game_id"
    }
}
