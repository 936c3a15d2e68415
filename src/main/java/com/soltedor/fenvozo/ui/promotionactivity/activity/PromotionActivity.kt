/*
 * Hosts a web page in a SafeWebView and bridges it to native features such as login, payment, ads,
 * sharing, file picking, uploading and reporting. The page calls in through the object registered
 * as "JSCallNative": postMessage parses the JSON into a JSToNativeBean and handleCallNative
 * dispatches it by method name. Replies go through callBackToH5, which evaluates
 * JSBridge.receiveMessage with a NativeToJSBean carrying the page's callback id. Answers that
 * arrive later are matched through callback ids held in fields: the login event, a purchase
 * result, the product price query, an upload, or resuming after a product page. RechargeBloc runs
 * the product queries and purchases, and its listener reports back to the page.
 */
package com.soltedor.fenvozo.ui.promotionactivity.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.DateUtil
import com.soltedor.base.util.DensityUtils
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.ActivityPromotionActivityBinding
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.PromotionEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.dialog.AdWatchRewardDialog
import com.soltedor.fenvozo.ui.dialog.DecisionDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.mine.activity.LoginActivity
import com.soltedor.fenvozo.ui.player.activity.UgcPlayPageActivity
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_ACT_LOGIN
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_AD
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_AUTHOR_HOME_PAGE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_CLOSE_WEB_VIEW
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_COMPLETE_LOADING
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_COMPLETE_SIGN
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_CREATE_PRODUCT
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_CREATOR_APPLY
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_DOWNLOAD_FILE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_FOLLOW_FACEBOOK
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_GOTO_MAIN
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_IS_EXIT_CONFIRM
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_IS_LOGIN
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_IS_OPEN_MESSAGE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_JUMP_APP_STORE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_LOADING
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_LOGIN
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_OPENWEBVIEW
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_PLAYER
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_POPUP
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_RECHARGE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_REPORT_DATA
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_REQUEST_HEADER
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_SELECT_FILE_TO_OSS
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_SET_NAVBAR_TITLE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_SHARE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_SHARE_SERIES
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_SHARE_TO_PLATFORM
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_STATUS_BAR_HEIGHT
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_TOAST
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_TURN_OFF_MUSIC
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_TURN_ON_MUSIC
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CALL_WATCH_PRODUCT
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.CREATE_ORDER
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.GET_LOCAL_PRICE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.GET_VIP_STATE
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity.AppToH5Interface.Companion.HIDE_NAVIGATION_BAR
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.DeviceIdUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ShareUtil
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.oss.FileDownloader
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.fenvozo.widget.SafeWebView
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.JSDataBean
import com.soltedor.network.entity.JSHeaderDataBean
import com.soltedor.network.entity.JSProductDataBean
import com.soltedor.network.entity.JSProductRespDataBean
import com.soltedor.network.entity.JSStatusBarHeightDataBean
import com.soltedor.network.entity.JSToNativeBean
import com.soltedor.network.entity.JSVipDataBean
import com.soltedor.network.entity.NativeToJSBean
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView

import java.io.File

import kotlinx.coroutines.launch

/**
 * The web view is built in code in initData rather than in the layout. webView is null before
 * that, and again after the render process dies or onDestroy runs, so every use goes through a
 * null check.
 */
class PromotionActivity :
    BaseVMActivity<ActivityPromotionActivityBinding, BaseViewModel>() {
    /**
     * Intent extra keys read in initData, plus three method names that are sent to the page
     * without any callback id.
     */
    companion object {
        const val P_URL = "P_URL"
        const val SCENE = "scene"
        const val FROM_ID = "from_id"
        const val P_FROM = "P_FROM"
        const val TITLE = "title"
        const val ACTIVITY_ID = "activity_id"
        private const val CALL_OPEN_MESSAGE = "openMessage"  /*开启消息管理*/
        private const val CALL_EXIT_CONFIRM = "exitConfirm"  /*退出确认提示*/
        private const val CALL_REFRESH = "refresh"  /*刷新H5页面*/
    }
    /**
     * Callback id kept while the product play page is open. onResume sends the reply when this is
     * above zero and then resets it to 0, so one watchProduct request gets exactly one reply.
     */
    private var watchProductCallBack: Long = 0
    /**
     * Set by createOrder and read by paySuccess2H5 once a purchase completes.
     */
    var createOrderCallBack: Long = 0  /*回调到H5*/
    /**
     * Set by selectFileToOss and read in callbackToOss when the upload finishes.
     */
    var ossOrderCallBack: Long = 0    /*回调到H5*/
    /**
     * Set when the page sends actLogin, and echoed back when the loginEvent observer sees a
     * successful login.
     */
    private var loginCallBack: Long = 0    /*回调到H5*/
    /**
     * Set by getLocalPrice and used by callbackProduces2H5 once both product queries have ended.
     */
    private var getLocalPriceCallBack: Long = 0    /*回调到H5*/
    private var openMessageCallBack: Long = 0    /*回调到H5*/
    /**
     * Toggled by onResume and onPause. onReceivedError drops errors that arrive while the activity
     * is not resumed.
     */
    private var isResumed = false
    /**
     * Raised by a main-frame load error. handleMultiStateView turns it into the ERROR state and
     * clears it, so each settled page finish starts from a clean flag.
     */
    private var isReceivedError = false
    /**
     * Once the page asks to hide the native bar, this makes every later settled page finish hide
     * it again.
     */
    private var needHideStateBar = false
    private var needRefreshH5 = false
    /**
     * Set by the page through isExitConfirm. When true, pressing back at the first history entry
     * sends exitConfirm to the page instead of finishing.
     */
    private var isExitConfirm = false
    private var isUserOpenMessagePermission = false

    private var webView: SafeWebView? = null
    /**
     * Created in initData with this class's simple name as tag, and released in finish through
     * destroyRecharge.
     */
    private var mRechargeBloc: RechargeBloc? = null
    /**
     * Together with isQueryFinishVip, this gates the price reply. The reply to getLocalPrice goes
     * out only after both the recharge and the VIP query have reported success or failure.
     */
    private var isQueryFinishRecharge = false
    private var isQueryFinishVip = false
    private var scene: String = ""
    private var from: String = ""
    /**
     * True when a VOD or UGC play page was registered in the foreground callbacks when this page
     * opened. finish then passes false to destroyRecharge for both arguments.
     */
    private var isPlayerInto = false
    private var fromId: String = ""
    private var activityId: String = ""
    private var title: String = ""
    private var url: String = ""
    /**
     * Products requested by getLocalPrice, de-duplicated by recharge_id. createOrder later looks
     * an entry up here by base plan id and store product id.
     */
    private val chargeList: MutableList<ChargeItemEntity> = mutableListOf()

    /**
     * Receives the ACTION_OPEN_DOCUMENT intent that selectFileToOss builds below Android 13. A
     * cancelled pick returns no data uri, and then the page gets no reply.
     */
    private val pickCompatLauncher =  /*低版本系统相册选择器 (SAF)*/
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (uri != null) {
                callbackToOss(uri)
            }
        }
    /**
     * Used from Android 13 on and filtered by the MIME pattern passed to launch. A null uri means
     * the user backed out, and nothing is uploaded.
     */
    private val pickLauncher =  /*图库选择器*/
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                callbackToOss(uri)
            }
        }

    override fun initBinding(): ActivityPromotionActivityBinding {
        return ActivityPromotionActivityBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        // Back first walks the web history. Only at the first entry does it either hand the
        // decision to the page with exitConfirm or finish. onBackPressed reuses this click, so the
        // system back key behaves the same way.
        binding?.ivBack?.setOnClickListener {
            if (webView != null && webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                if (isExitConfirm) {
                    callExitConfirm()
                } else {
                    finish()
                }
            }
        }
        // Billing callbacks may arrive off the main thread, so each callback that touches views or
        // dialogs wraps its work in runOnUiThread.
        mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {             /*商业化数据订阅上报*/
                runOnUiThread {
                    // A restored (checked) order only shows the restored toast. The page is not
                    // told and no payment event is reported, but the entrance and home dialog are
                    // still closed below.
                    if (isCheckOrder) {
                        ToastUtils.showByCustomView(getString(R.string.iap_recharge_restored_title))
                    } else {
                        // trade_type 1 shows coin and bonus in a dialog and notifies the page only
                        // when that dialog is dismissed. Types 2 and 6 to 14 toast and notify at
                        // once. Any other type notifies nothing, although the payment event below
                        // is still reported.
                        when (data.trade_type) {
                            1 -> {
                                data.run {
                                    RechargeSuccessDialog.newInstance(coin, bonus).apply {
                                        setListener(object : RechargeSuccessDialog.RechargeListener {
                                            override fun onDialogDismiss() {
                                                paySuccess2H5()
                                            }

                                            override fun onConfirm() {

                                            }
                                        })
                                    }.show(supportFragmentManager, "rechargeSuccess")
                                }
                            }

                            2 -> {
                                ToastUtils.showByCustomView(getString(R.string.vip_successfully_activated_toast))
                                paySuccess2H5()
                            }

                            6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                                ToastUtils.showByCustomView(getString(R.string.vip_successfully_activated_toast))
                                paySuccess2H5()
                            }
                        }
                        // Payment 1, or no bloc at all, reports the default platform and payment
                        // name. Any other payment uses the selected third-party pay's values,
                        // falling back to the defaults when they are null.
                        val payment = mRechargeBloc?.mPayment ?: 1
                        val platform = if (payment == 1) {
                            ThirdPayUtils.DEFAULT_PLATFORM
                        } else {
                            ThirdPayUtils.selectedThirdPay.platform ?: ThirdPayUtils.DEFAULT_PLATFORM
                        }
                        val paymentName = if (payment == 1) {
                            ThirdPayUtils.DEFAULT_PAYMENT_NAME
                        } else {
                            ThirdPayUtils.selectedThirdPay.payment_name ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME
                        }
                        // These arguments use Kotlin's nullable toString, so a missing tempOrder
                        // is reported as the text "null" rather than an empty value.
                        CommonEvent.thirdPartyPaymentBuy(
                            platform,
                            paymentName,
                            mRechargeBloc?.tempOrder?.productType.toString(),
                            mRechargeBloc?.tempOrder?.productPrice.toString(),
                            mRechargeBloc?.tempOrder?.rechargeOriginate.toString(),
                            isSuccess = true,
                            infoData = mRechargeBloc?.infoData,
                            realPlatformName = mRechargeBloc?.mRealPlatformName,
                            realPaymentName = mRechargeBloc?.mRealPaymentName,
                            discountPrice = mRechargeBloc?.tempOrder?.discount_price.toString()
                        )
                    }
                    // Runs for both restored and new purchases.
                    AppActiveUtils.closeEntrance()
                    SalesSchemeUtils.closeHomePageDialog()
                }
            }

            override fun onPayFailed(errorCode: Int, errorMsg: String) {
                super.onPayFailed(errorCode, errorMsg)
                // Turns the page's background music back on, since onPause switches it off
                // whenever another screen covers this one.
                ctrlBgMusic(true)
            }

            override fun queryListSuccess(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    // Type 2 marks the VIP query done; any other type marks the recharge query
                    // done. The reply is built from the rechargeData of whichever query finished
                    // last. For example, with recharge first and VIP second, the VIP call's list
                    // is what gets sent.
                    when (type) {
                        2 -> {
                            isQueryFinishVip = true
                        }

                        else -> {
                            isQueryFinishRecharge = true
                        }
                    }
                    if (isQueryFinishRecharge && isQueryFinishVip) {
                        callbackProduces2H5(rechargeData)
                    }
                }
            }

            override fun queryListFailed(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    // Type 1 and type 2 each clear their own flag, while an unknown type clears
                    // both. A failure therefore never leaves the price reply waiting for ever.
                    when (type) {
                        1 -> {
                            isQueryFinishRecharge = true
                        }

                        2 -> {
                            isQueryFinishVip = true
                        }

                        else -> {
                            isQueryFinishRecharge = true
                            isQueryFinishVip = true
                        }
                    }
                    if (isQueryFinishRecharge && isQueryFinishVip) {
                        callbackProduces2H5(rechargeData)
                    }
                }
            }

            override fun onBillingInitSuccess() {
                super.onBillingInitSuccess()
            }

            // A null normalLevelList still sends a reply, with an empty product list, so the
            // page's callback is always answered once both queries end.
            private fun callbackProduces2H5(rechargeData: RechargeListEntity) {  //返回查询的内购商品等信息给H5
                val method = NativeToJSBean<JSProductRespDataBean>().apply {
                    this.method = GET_LOCAL_PRICE
                    this.callback = getLocalPriceCallBack
                }
                val productDataList: MutableList<JSProductDataBean> = mutableListOf()
                rechargeData.normalLevelList?.let {
                    it.forEach { entity ->
                        val localPrice: String
                        val discountPrice: String
                        entity.run {
                            // For a store-configured product, the original price is the store
                            // price. The shown price is the promo store price when a promo string
                            // exists, else the store price again. For example, googleProductPrice
                            // "4.99" with no promo gives "4.99" for both prices. A fixed tier
                            // instead uses promoGoogleProductPrice as original and product_price
                            // as shown.
                            if (!googleProductPrice.isNullOrEmpty()) { //配置商品
                                localPrice = googleProductPrice ?: ""
                                discountPrice = if (promoProductPriceStr.isNullOrEmpty()) {  //是否折扣价
                                    googleProductPrice ?: ""
                                } else {
                                    promoGoogleProductPrice ?: ""
                                }
                            } else {   //固定档次档位
                                localPrice = promoGoogleProductPrice ?: ""
                                discountPrice = product_price.toString()
                            }
                            val jpd = JSProductDataBean(
                                storeProductId = store_product_id ?: "",
                                basePlanId = base_plan_id ?: "",
                                productType = if (product_type == 1) 0 else 1,
                                price = CommonUtils.decimal2Two(discountPrice),
                                originalPrice = CommonUtils.decimal2Two(localPrice),
                                currencySymbol = symbol ?: ""
                            )
                            productDataList.add(jpd)
                        }
                    }
                }
                method.apply {
                    data = JSProductRespDataBean(productDataList)
                }
                val json = Gson().toJson(method)
                callBackToH5(json)
            }
        })
        // Retry on the error view reloads the same url with the same header and status-bar
        // handling as the first load.
        val errorView =
            binding?.multiStateView?.getView(MultiStateView.ViewState.ERROR)
        val retryTextView = errorView?.findViewById<TextView>(R.id.tvRetry)
        retryTextView?.setOnClickListener { view ->
            loadUrl()
        }
    }

    /**
     * Returning false keeps the base class from setting up the bar, because initData calls initBar
     * itself on vTop with its own navigation bar colour.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * The web view, bloc, JS interface and clients are all set up before the extras are read and
     * loadUrl runs. This way the very first page's errors, navigations and finishes already pass
     * through these clients.
     */
    override fun initData() {
        super.initData()
        binding?.let {
            initBar(it.vTop, navigationBarColor = R.color.C_1000B0B0B)
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // The web view fills webViewGroup with match-parent constraints and gets a fixed
            // background colour, which shows until the page paints.
            webView = SafeWebView(this)
            webView!!.layoutParams = layoutParams
            it.webViewGroup.addView(webView)
            webView?.setBackgroundColor(ContextCompat.getColor(this, R.color.C_1000F0F0F))
        }
        val isFromRecharge = this.javaClass.simpleName
        mRechargeBloc = RechargeBloc(
            this@PromotionActivity, supportFragmentManager,
            tag = isFromRecharge
        )
        initSetting()
        initClient()
        url = intent.getStringExtra(P_URL) ?: ""
        from =
            intent.getStringExtra(P_FROM) ?: ""
        // The scene is fixed here rather than taken from the intent, and every report from this
        // page carries it.
        scene = "marketing"  //营销活动场景
        fromId =
            intent.getStringExtra(FROM_ID) ?: ""  //入口点ID
        activityId =
            intent.getStringExtra(ACTIVITY_ID) ?: ""  /*活动ID*/
        title = intent.getStringExtra(TITLE) ?: ""
        binding?.tvTitle?.text = title
        loadUrl()
        // Sent only when an activity id came with the intent.
        showEventTrack()
        val isPlayer1 = FlexApp.foregroundCallbacks?.getActivity(
            UgcPlayPageActivity::class.java.name
        )
        val isPlayer2 = FlexApp.foregroundCallbacks?.getActivity(
            VodPlayPageActivity::class.java.name
        )
        // If either player page is still alive in the foreground registry, this page was opened
        // from a player.
        isPlayerInto = isPlayer1 != null || isPlayer2 != null
    }

    override fun createObserver() {
        super.createObserver()
        // Only successful logins reply. The reply uses loginCallBack, which stays 0 if the page
        // never sent actLogin.
        LiveEventBus.get("loginEvent", LoginEvent::class.java)
            .observe(this) {
                if (it.isLogin) {
                    loginOrBackToH5(false)
                }
            }
    }

    /**
     * true opens LoginActivity with 3; the answer then comes later through the loginEvent
     * observer. false sends the current token to the page under actLogin with the stored callback.
     */
    private fun loginOrBackToH5(isRequestLogin: Boolean) {
        if (isRequestLogin) {
            LoginActivity.startActivity(this, 3)
        } else {  //登录成功返回给h5
            var bean: NativeToJSBean<JSHeaderDataBean>? = null
            JSHeaderDataBean().let {
                it.token = UserUtil.token
                bean = NativeToJSBean()
                bean?.run {
                    method = CALL_ACT_LOGIN
                    callback = loginCallBack
                    data = it
                }
            }
            val json = Gson().toJson(bean)
            callBackToH5(json)
        }
    }

    /**
     * Registered on the web view as "JSCallNative". WebView calls its JavascriptInterface methods
     * on a background thread, which is why handlers that touch views post to the main thread
     * themselves.
     */
    class AppToH5Interface(private val mContext: PromotionActivity) {
        companion object {
            const val METHOD_HAS_NATIVE = "hasNative"
            const val METHOD_CALL_NATIVE = "callNative"
            const val CALL_TOAST = "toast"   /*弹toast*/
            const val CALL_RECHARGE = "recharge"     /*触发充值弹窗*/
            const val CALL_PLAYER = "player"     /*触发播放器*/
            const val CALL_IS_LOGIN = "isLogin"     /*查询登录状态*/
            const val CALL_LOGIN = "login"     /*触发登录窗口*/
            const val CALL_CLOSE_WEB_VIEW = "closeWebview"     /*关闭 h5 活动页*/
            const val CALL_AD = "ad"     /*调用广告*/
            const val CALL_REQUEST_HEADER = "requestHeader"     /*获取请求头信息*/
            const val CALL_POPUP = "popup"     /*弹出[领取奖励]弹窗提示 */
            const val CALL_GOTO_MAIN = "gotoMain"    /*跳转到首页*/
            const val HIDE_NAVIGATION_BAR = "hideNavigationBar"     /*隐藏原生导航栏*/
            const val CALL_SHARE_TO_PLATFORM = "shareToPlatform"     /*分享内容到第三方*/
            const val CALL_SHARE_SERIES = "shareSeries"
            const val CALL_SHARE = "share"
            const val CALL_SET_NAVBAR_TITLE = "setNavbarTitle"     /*设置导航栏标题*/
            const val CALL_CREATE_PRODUCT = "createProduct"     /*创建产品/短剧*/
            const val CALL_IS_OPEN_MESSAGE = "isOpenMessage"     /*查询消息管理*/
            const val CALL_WATCH_PRODUCT = "watchProduct"     /*查看产品/单集*/
            const val CREATE_ORDER = "createOrder"     /*创建订单*/
            const val CALL_FOLLOW_FACEBOOK = "followFacebook"   /*关注Facebook主页*/
            const val CALL_JUMP_APP_STORE = "jumpAppStore"   /*跳转应用商店*/
            const val CALL_AUTHOR_HOME_PAGE = "authorHomePage"   /*作者主页*/
            const val CALL_REPORT_DATA = "reportData"   /*H5数据上报*/
            const val CALL_COMPLETE_SIGN = "completeSign"   /*H5签到成功*/
            const val CALL_CREATOR_APPLY = "creatorApply"        // 创作者入驻信息填写
            const val GET_VIP_STATE = "getVipState"        // 获取 VIP 状态
            const val CALL_SELECT_FILE_TO_OSS = "selectFileToOss"        // 打开图库选择器
            const val CALL_DOWNLOAD_FILE = "downloadFile"        // 下载文件
            const val GET_LOCAL_PRICE = "getLocalPrice"        // 获取本地化商品价格
            /**
             * These two names are only ever sent to the page by ctrlBgMusic; handleCallNative
             * never receives them.
             */
            const val CALL_TURN_ON_MUSIC = "turn-on_music"        // 开启背景音乐
            const val CALL_TURN_OFF_MUSIC = "turn-off_music"        // 关闭背景音乐
            const val CALL_OPENWEBVIEW = "openWebview"
            const val CALL_LOADING = "loading"     // 加载页面loading动画
            const val CALL_IS_EXIT_CONFIRM = "isExitConfirm"     // H5通知app是否提示退出弹窗
            const val CALL_COMPLETE_LOADING = "completeLoading"     // H5通知Native Loading流程完毕
            const val CALL_ACT_LOGIN = "actLogin"     // H5需要登录，Native登录方法回调
            const val CALL_STATUS_BAR_HEIGHT = "statusBarHeight"     // 获取状态栏高度
            const val CALL_OPEN_MESSAGE = "openMessage"
        }

        /**
         * H5调用入口方法.
         */
        @JavascriptInterface
        fun postMessage(json: String) {
            // An empty message is dropped. Malformed JSON makes Gson throw inside fromJson, and
            // nothing is dispatched.
            if (json.isEmpty()) {
                return
            }
            mContext.apply {
                log("JS postMessage json -> $json")
                val bean: JSToNativeBean = Gson().fromJson(json, JSToNativeBean::class.java)
                // Dispatch still runs on the bridge thread, not the main thread.
                handleCallNative(bean)
            }
        }

        @JavascriptInterface
        fun showToast(msg: String?) {
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
        }
    }

    fun log(msg: String) {
        // Logging happens only in builds where DebugTool.isCanTest is true.
        if (DebugTool.isCanTest()) {
            VLog.d("TAG353910", "「${mContext?.javaClass?.simpleName}」" + " $msg")
        }
    }

    private fun callbackToOss(uri: Uri) {
        // When the resolver cannot tell the MIME type, the upload is labelled image/png.
        val localMedia = Pair(contentResolver.getType(uri) ?: "image/png", uri)
        // The loading state stays up until the upload callback fires. The callback hops into
        // lifecycleScope before dismissing it and before replying with the uploaded url under
        // ossOrderCallBack.
        requestLoading()
        OSSUploadManager.uploadSingleFile(
            this@PromotionActivity,
            localMedia
        ) { url ->

            lifecycleScope.launch {
                dismissLoading()
                val bean = NativeToJSBean<String>().apply {
                    method = CALL_SELECT_FILE_TO_OSS
                    callback = ossOrderCallBack
                    data = url
                }
                callBackToH5(Gson().toJson(bean))
            }
        }
    }

    /**
     * Every click report carries a fixed event id and the "h5" display type, plus this page's
     * scene, source, source id and activity id.
     */
    private fun clickEventTrack(clickTarget: String, clickTargetType: String) {
        PromotionEvent.h5PromotionPageClick(
            "10186",
            scene,
            from,
            fromId,
            clickTarget,
            clickTargetType,
            "h5",
            activityId
        )
    }

    private fun initSetting() {
        webView?.addJavascriptInterface(
            AppToH5Interface(this),
            "JSCallNative"
        )
    }

    private fun initClient() {
        // finishTime counts page finishes that have not settled yet. Each finish adds one and
        // schedules a 500 ms check that subtracts one, and only a check that brings it to 0
        // updates the view. For example, finishes at 0 and 200 ms give 2; the 500 ms check drops
        // it to 1 and returns, and the 700 ms check reaches 0 and applies.
        var finishTime = 0
        webView?.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?,): Boolean {
                log("shouldOverrideUrlLoading")
                val target = request?.url
                // A main-frame navigation to a host other than the starting url's host opens the
                // external browser and is cancelled. Sub-frames, same-host links and urls without
                // a host stay inside the web view.
                if (request?.isForMainFrame == true && target?.host != null && target.host != Uri.parse(url).host) {
                    AppUtil.jumpBrowser(this@PromotionActivity, target.toString())
                    return true
                }
                return false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame errors count. Errors while paused, and ERROR_UNKNOWN or SSL
                // handshake failures, are ignored. Any other error flags isReceivedError so the
                // next settled finish shows the error view.
                if (request?.isForMainFrame == false) {
                    return
                }
                if (!isResumed) {
                    return
                }
                log("onReceivedError error{${error?.errorCode}} msg{${error?.description}}")
                if (error?.errorCode == WebViewClient.ERROR_UNKNOWN || error?.errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {
                    return
                }
                isReceivedError = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                log("onPageFinished canGoBack{${view?.canGoBack()}} , url{${url}}")
                finishTime++
                getMainHandler().postDelayed({
                    if (!activityIsActive()) {
                        return@postDelayed
                    }
                    webView?.let {
                        if (--finishTime > 0) {
                            return@postDelayed
                        }
                        if (needHideStateBar) {
                            hideNavigationBar()
                        }
                        handleMultiStateView()
                    }
                }, 500)
            }

            @RequiresApi(Build.VERSION_CODES.O)
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                webView?.safeDestroy(view)
                webView = null
                return true
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                log("onProgressChanged newProgress{$newProgress}")
                binding?.progressBar?.progress = newProgress
                // At 100 the bar is reset to 0 rather than left full.
                if (newProgress >= 100) {
                    binding?.progressBar?.progress = 0
                }
            }

            override fun onCloseWindow(window: WebView?) {
                // window.close from the page is only logged; the activity stays open.
                log("拦截 onCloseWindow")
            }
        }
    }

    /**
     * Runs only from the settled page-finish check, so the error or content state reflects the
     * whole load, not each redirect.
     */
    private fun handleMultiStateView() {
        binding?.let {
            it.multiStateView.viewState =
                if (isReceivedError) MultiStateView.ViewState.ERROR else MultiStateView.ViewState.CONTENT
            isReceivedError = false
        }
    }

    private fun loadUrl() {
        try {
            // An empty url loads nothing. Each load sends the app language as Accept-Language.
            if (url.isNotEmpty()) {
                val map = ArrayMap<String, String>().apply {
                    put("Accept-Language", LanguageUtil.getAppLanguage())
                }
                val hideStatusBar = getQueryParameter(url, "hide_status_bar")  /*状态栏是否隐藏，0显示1隐藏*/
                // Elvis binds tighter than ==, so a missing parameter compares "" and the bar
                // stays. For example, "p?a=1&hide_status_bar=1" hides the top bar and its spacer
                // before the load starts.
                if (hideStatusBar?:"" == "1") {
                    binding?.let {
                        it.clTop.visibility = View.GONE
                        it.vTop.visibility = View.GONE
                    }
                }
                webView?.loadUrl(url, map)
                log("loadUrl $url")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the raw text after the first ?name= or &name= up to the next &, with no URL
     * decoding. For example, "p?a=1&hide_status_bar=0" gives "0", and a url without the name gives
     * null.
     */
    fun getQueryParameter(url: String, paramName: String): String? {
        val regex = Regex("[?&]$paramName=([^&]*)")
        return regex.find(url)?.groupValues?.get(1)
    }

    /**
     * Called on the bridge thread. Requests that expect an answer copy jsToNativeBean.method and
     * callback into the reply, so the page can match it.
     */
    fun handleCallNative(jsToNativeBean: JSToNativeBean) { //接收H5调用方法
        when (jsToNativeBean.method) {
            CALL_TOAST -> callToast(jsToNativeBean)
            CALL_RECHARGE -> callRecharge(jsToNativeBean)
            CALL_PLAYER -> callPlayer(jsToNativeBean)
            CALL_IS_LOGIN -> callIsLogin(jsToNativeBean)
            CALL_LOGIN -> callLogin(jsToNativeBean)
            CALL_CLOSE_WEB_VIEW -> callClosePage(jsToNativeBean)
            CALL_AD -> callAd(jsToNativeBean)
            CALL_POPUP -> callPopup(jsToNativeBean)
            CALL_REQUEST_HEADER -> callRequestHeader(jsToNativeBean)
            CALL_GOTO_MAIN -> callGotoMain(jsToNativeBean)
            HIDE_NAVIGATION_BAR -> hideNavigationBar(jsToNativeBean)
            CALL_SHARE_TO_PLATFORM -> shareToPlatform(jsToNativeBean)
            CALL_SHARE_SERIES -> callShareSeries(jsToNativeBean)
            CALL_SHARE -> callShare(jsToNativeBean)
            // The title view is changed on the main thread because this dispatch runs on the
            // bridge thread.
            CALL_SET_NAVBAR_TITLE -> {
                this.runOnUiThread {
                    binding?.tvTitle?.text = jsToNativeBean.data.name
                }
            }

            CALL_CREATE_PRODUCT -> createProduct()
            CALL_IS_OPEN_MESSAGE -> callIsOpenMessage(jsToNativeBean)
            CALL_OPEN_MESSAGE -> callOpenMessage(jsToNativeBean)
            CALL_WATCH_PRODUCT -> watchProduct(jsToNativeBean)
            CREATE_ORDER -> createOrder(jsToNativeBean)
            CALL_FOLLOW_FACEBOOK -> callFollowFacebook(jsToNativeBean)
            // Opens the store listing for this app's own package.
            CALL_JUMP_APP_STORE -> AppUtil.startGooglePlay(this, "com.soltedor.fenvozo")
            CALL_AUTHOR_HOME_PAGE -> authorHomePage(jsToNativeBean)
            CALL_REPORT_DATA -> reportData(jsToNativeBean)
            CALL_COMPLETE_SIGN -> callCompleteSign(jsToNativeBean)
            CALL_CREATOR_APPLY -> creatorApply()
            GET_VIP_STATE -> getVipState(jsToNativeBean)
            CALL_SELECT_FILE_TO_OSS -> selectFileToOss(jsToNativeBean)
            CALL_DOWNLOAD_FILE -> downloadFile(jsToNativeBean)
            GET_LOCAL_PRICE -> getLocalPrice(jsToNativeBean)
            CALL_STATUS_BAR_HEIGHT -> callStatusBarHeight(jsToNativeBean)
            CALL_OPENWEBVIEW -> callOpenWebView(jsToNativeBean)
            CALL_ACT_LOGIN -> {
                // The callback is kept so the loginEvent observer can answer after LoginActivity
                // returns.
                loginCallBack = jsToNativeBean.callback
                loginOrBackToH5(true)
            }
            CALL_LOADING -> callLoading(jsToNativeBean)                  //loading_type loading动画控制，0关闭1打开
            // Status 1 turns the exit prompt on; any other value turns it off.
            CALL_IS_EXIT_CONFIRM -> isExitConfirm = jsToNativeBean.data.status == 1  //是否提示退出弹窗status 是否提示退出弹窗，0否1是
            CALL_COMPLETE_LOADING -> callCompleteLoading(jsToNativeBean)
            else -> {
                ToastUtils.showByCustomView("")
            }
        }
    }

    @Deprecated("废弃不执行，存在界面闪动问题")
    private fun callCompleteLoading(jsToNativeBean: JSToNativeBean) {
    }

    /**
     * Posting to the decor view moves the change to the main thread. loading_type 1 shows the
     * overlay, and any other value hides it.
     */
    private fun callLoading(jsToNativeBean: JSToNativeBean) { //APP负责显示/隐藏LOADING动画
        if (jsToNativeBean.data.loading_type == 1) {
            window.decorView.post(Runnable {
                showLoading()
            })
        } else {
            window.decorView.post(Runnable {
                hideLoading()
            })
        }
    }

    private fun callOpenWebView(jsToNativeBean: JSToNativeBean) {
    }

    private fun callStatusBarHeight(jsToNativeBean: JSToNativeBean) {
        // The compat status bar height is converted from pixels to dp, so the page gets layout
        // units.
        val methodDataBean = JSStatusBarHeightDataBean().apply {
            height = DensityUtils.px2dip(this@PromotionActivity,OSUtil.getCompatStatusBarHeight(this@PromotionActivity))
        }
        val method = NativeToJSBean<JSStatusBarHeightDataBean>().apply {
            this.method = jsToNativeBean.method
            callback = jsToNativeBean.callback
            data = methodDataBean
        }
        val json = Gson().toJson(method)
        callBackToH5(json)
    }

    private fun downloadFile(jsToNativeBean: JSToNativeBean) { //不做成功失败的回调
        // The file is saved to Downloads as "<current millis>.pdf" with a PDF MIME type, whatever
        // the source is. Loading is dismissed on a File or Uri result, and on an exception after
        // an error toast.
        requestLoading()
        val time = System.currentTimeMillis()
        lifecycleScope.launch {
            try {
                val uri =
                    FileDownloader.downloadFileToDownloads(
                        this@PromotionActivity,
                        url = jsToNativeBean.data.file_url,
                        "$time.pdf",
                        mimeType = "application/pdf",
                        listener = object : FileDownloader.ProgressListener {
                            override fun onProgress(percent: Int) = log("downloadFile -> $percent")
                        }
                    )
                when (uri) {
                    is File -> {
                        log("下载完成: ${uri.absolutePath}")
                        dismissLoading()
                    }

                    is Uri -> {
                        log("下载完成: $uri")
                        dismissLoading()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ToastUtils.show("error - " + e.message)
                dismissLoading()
            }
        }
    }

    private fun getLocalPrice(jsToNativeBean: JSToNativeBean) {
        // Every call re-queries the whole chargeList, not just the new items. For example, a call
        // with A,B and then one with B,C queries A,B,C on the second call. The reply goes out
        // under the latest callback through callbackProduces2H5.
        this.getLocalPriceCallBack = jsToNativeBean.callback
        log("开始查询商品...")
        jsToNativeBean.data.products.let {
            it.forEach { p ->
                log("商品信息：recharge_id=${p.recharge_id}，store_product_id=${p.storeProductId}，base_plan_id=${p.basePlanId}")
                val isContains = chargeList.any { chargeItem ->
                    p.recharge_id == chargeItem.recharge_id
                }
                if (isContains) {
                    log("该商品已经查询过了")
                } else {
                    val item = ChargeItemEntity().apply {
                        recharge_id = p.recharge_id
                        base_plan_id = p.basePlanId
                        offer_id = p.offerId
                        store_product_id = p.storeProductId
                        product_type = p.productType
                        original_price_coefficient = p.original_price_coefficient
                        product_price = p.product_price.toFloat()
                        package_type = p.package_type
                    }
                    log("添加商品")
                    chargeList.add(item)
                }
            }
            mRechargeBloc?.queryPromotionData(chargeList)
        }
    }

    private fun getVipState(jsToNativeBean: JSToNativeBean) {
        // isVip is 1 or 0. Expiry and VIP type are filled only for an effective member; otherwise
        // they keep JSVipDataBean's defaults.
        val method = NativeToJSBean<JSVipDataBean>().apply {
            this.method = jsToNativeBean.method
            callback = jsToNativeBean.callback
            data = JSVipDataBean().apply {
                isVip = if (UserUtil.isEffectiveMember()) 1 else 0
                if (UserUtil.isEffectiveMember()) {
                    vipExpireTime = UserUtil.getUserInfo().vip_expire_at ?: ""
                    vipType = UserUtil.getUserInfo().vip_type
                }
            }
        }
        val json = Gson().toJson(method)
        callBackToH5(json)
    }

    private fun selectFileToOss(jsToNativeBean: JSToNativeBean) {
        // The callback is stored before the picker opens, because the answer only comes from
        // callbackToOss after the upload.
        ossOrderCallBack = jsToNativeBean.callback
        // mime_type 2 asks for videos, and any other value asks for images.
        val isVideo =
            jsToNativeBean.data.mime_type == 2                        //1图片 2视频
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // activity 1.2.4 has no photo-picker contract: GetContent picks by MIME type.
                pickLauncher.launch(if (isVideo) "video/*" else "image/*")
            } else {
                // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams,
                // which the upload then reads.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = if (isVideo) "video/*" else "image/*"
                }
                pickCompatLauncher.launch(intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reports the pay-success event, then tells the page status 1 under createOrderCallBack. The
     * reply is launched in viewModelScope, so nothing is sent when there is no view model.
     */
    private fun paySuccess2H5() {
        payEventTrack()
        viewModel?.viewModelScope?.launch {  //支付成功通知H5
            val bean = NativeToJSBean<JSDataBean>().apply {
                method = CREATE_ORDER
                callback = createOrderCallBack
                data = JSDataBean().apply {
                    status = 1
                }
            }
            callBackToH5(Gson().toJson(bean))
        }
    }

    private fun showLoginGuideDialog(data: ShowLoginAlertEntity) {
        // The guide appears only for account_type 0 users whose alert entity has is_alert 1.
        if (UserUtil.getUserInfo().account_type == 0 && data.is_alert == 1) {
            LoginActivity.showDialog(
                this,
                Gson().toJson(data),
                "value_from_page_task"
            )
        }
    }

    private fun createProduct() {  //创建产品/短剧
        UgcHelper.openAuthorHome(this, true)
    }

    private fun authorHomePage(jsToNativeBean: JSToNativeBean) { //作者主页
        val author_id = jsToNativeBean.data.author_id
        UgcHelper.openAuthorDetail(this, author_id)
    }

    /**
     * Opens the native recharge screen. The page gets no direct reply here; payment results come
     * through the billing listener.
     */
    private fun callRecharge(jsToNativeBean: JSToNativeBean) {
        NavigationHelper.openRecharge(this)
        needRefreshH5 = true
    }

    /**
     * Records a "drama" click with the series id and marks the play source as marketing with this
     * activity id before opening the player at the given section.
     */
    private fun callPlayer(jsToNativeBean: JSToNativeBean) { //series_id: 播放器的剧 id
        clickEventTrack(jsToNativeBean.data.series_id.toString(), "drama")
        VodPlayerEvent.eventSource("marketing", activityId)
        NavigationHelper.openPlayPage(
            this,
            seriesId = jsToNativeBean.data.series_id,
            fromPage = "promotionActivity",
            sectionId = jsToNativeBean.data.section_id

        )
    }

    /**
     * Sends refresh with no callback field, so the page treats it as a push rather than an answer.
     */
    fun callRefreshH5() {
        val callRefreshTemplate = "{\"method\": \"$CALL_REFRESH\"}"
        callBackToH5(callRefreshTemplate)
    }

    private fun callShare(jsToNativeBean: JSToNativeBean) {
    }

    private fun callToast(jsToNativeBean: JSToNativeBean) { //弹toast
        // toast_type 1 and 2 both use the custom toast view, with true and false as its flag. Any
        // other type uses the plain toast.
        when (jsToNativeBean.data.toast_type) {
            1 -> {
                ToastUtils.showByCustomView(jsToNativeBean.data.toast, true)
            }

            2 -> {
                ToastUtils.showByCustomView(jsToNativeBean.data.toast, false)
            }

            else -> {
                ToastUtils.show(jsToNativeBean.data.toast)
            }
        }
    }

    private fun callIsLogin(jsToNativeBean: JSToNativeBean) {
        val dataBean = JSDataBean().apply {
            // A visitor reports 0 even when isLogin is true; only a non-visitor logged-in user
            // reports 1.
            status = if (UserUtil.isVisitor()) 0 else if (UserUtil.isLogin()) 1 else 0
        }
        val method = NativeToJSBean<JSDataBean>().apply {
            this.method = jsToNativeBean.method
            callback = jsToNativeBean.callback
            data = dataBean
        }
        val json = Gson().toJson(method)
        callBackToH5(json)
    }

    private fun callIsOpenMessage(jsToNativeBean: JSToNativeBean) {
        val dataBean = JSDataBean().apply {
            // Reports whether notifications are currently enabled for the app, as 1 or 0.
            status = if (NotificationTools.isNotifyEnabled(this@PromotionActivity)) 1 else 0
        }
        val method = NativeToJSBean<JSDataBean>().apply {
            this.method = jsToNativeBean.method
            callback = jsToNativeBean.callback
            data = dataBean
        }
        val json = Gson().toJson(method)
        callBackToH5(json)
    }

    private fun callLogin(jsToNativeBean: JSToNativeBean) {
        val prizeCoin = jsToNativeBean.data.prize_coin
        val loginType = jsToNativeBean.data.login_type     /*0 默认登录，1 带奖励金弹窗*/
        // login_type 1 shows the reward login guide with prize_coin, subject to
        // showLoginGuideDialog's checks. Any other value opens the normal login screen.
        if (loginType == 1) {
            showLoginGuideDialog(ShowLoginAlertEntity(1, prizeCoin))
        } else {
            NavigationHelper.openLogin(this)
        }
        needRefreshH5 = true
    }

    private fun callClosePage(jsToNativeBean: JSToNativeBean) {
        log("callClosePage -> $jsToNativeBean")
        this.runOnUiThread {
            // Status 1 always closes. Any other status goes back in history first, like the back
            // button but without the exit prompt.
            if (jsToNativeBean.data.status == 1) { //关闭status：0自动判断  1无条件关闭
                finish()
            } else {
                if (webView != null && webView!!.canGoBack()) {
                    webView?.goBack()
                } else {
                    finish()
                }
            }
        }
    }

    private fun callGotoMain(jsToNativeBean: JSToNativeBean) {
        log("callGotoMain -> $jsToNativeBean")
        // finish is posted to the main thread, while go2Main is called straight away from the
        // bridge thread.
        this.runOnUiThread {
            finish()
        }
        NavigationHelper.go2Main(this, "page_home")
    }

    private fun callAd(jsToNativeBean: JSToNativeBean) {
        // The dialog gets a single ad scene id. Timeout and failure answer status 0, and a reward
        // answers 1 only while this activity is still active.
        val data = arrayListOf(jsToNativeBean.data.ad_scene_id)
        AdWatchRewardDialog.newInstance(
            data
        ).apply {
            setWatchRewardListener(object : AdWatchRewardDialog.WatchRewardListener {
                override fun onDismissByTimeOut() {
                    callBackToWatchAdFinish(jsToNativeBean, false)
                }

                override fun onFailed() {
                    callBackToWatchAdFinish(jsToNativeBean, false)
                }

                override fun onGetReward() {
                    if (!this@PromotionActivity.activityIsActive()) {
                        return
                    }
                    callBackToWatchAdFinish(jsToNativeBean, true)
                }
            })
        }.show(supportFragmentManager, "AdWatchRewardDialog")
    }

    private fun callRequestHeader(jsToNativeBean: JSToNativeBean) {
        // Builds the request header values for the page. The token comes from MMKV's "token"
        // entry, and the run block yields the serialized NativeToJSBean.
        var bean: NativeToJSBean<JSHeaderDataBean>? = null
        val json = JSHeaderDataBean().run {
            uid = UserUtil.getUid().toString()
            lang = LanguageUtil.getAppLanguage()
            phoneBrand = AppUtil.getBrandName()
            systemVersion = AppUtil.getOsVersionCode()
            appId = "YOUR_APP_ID"
            val app = FlexApp.app!!
            network = AppUtil.getNetType(app)
            device = AppUtil.getModelName()
            client = "ANDROID"
            // The raw time-zone offset is sent as text.
            gmtTd = DateUtil.getTimeZoneRawOffset().toString()
            timeZone = DateUtil.getTimeZoneID().toString()
            appVersion = "4.7.0"
            token = MMKVUtil.decodeString("token")
            deviceNumber = DeviceIdUtil.getAndroidId()
            val headerData = this
            bean = NativeToJSBean()
            bean?.run {
                method = jsToNativeBean.method
                callback = jsToNativeBean.callback
                data = headerData
            }
            Gson().toJson(bean)
        }
        callBackToH5(json)
    }

    private fun callPopup(jsToNativeBean: JSToNativeBean) {
        val title = jsToNativeBean.data.pop_content
        // pop_type 0 shows the plain reward dialog, and 1 adds a button. Any other type shows
        // nothing and sends no reply. expire_time is scaled by 1000 before use, so 60 becomes
        // 60000.
        when (jsToNativeBean.data.pop_type) {
            0 -> {
                RewardCommonDialog().withUiStyle(0)
                    .withContent(title)
                    .withExpiredTime(jsToNativeBean.data.expire_time * 1000)
                    .apply {
                        show(supportFragmentManager)
                    }
            }

            1 -> {
                val buttonTitle = jsToNativeBean.data.pop_bt_content
                RewardCommonDialog().withUiStyle(1)
                    .withContent(title)
                    .withAdRewardBonusText(buttonTitle)
                    .withExpiredTime(jsToNativeBean.data.expire_time * 1000)
                    .withAdShowListener {
                        // The answer carries only the callback and method, with no data field.
                        val callSuccessTemplate =
                            "{\"callback\":${jsToNativeBean.callback},\"method\":\"${jsToNativeBean.method}\"}"
                        callBackToH5(callSuccessTemplate)
                    }
                    .withCloseListener {
                    }
                    .apply {
                        show(supportFragmentManager)
                    }
            }
        }
    }

    /**
     * Sent with no callback. onPause switches music off, and onRestart and a failed payment switch
     * it back on.
     */
    private fun ctrlBgMusic(turnOn: Boolean) {
        val ctrlBgMusic =
            if (turnOn) "{\"method\": \"$CALL_TURN_ON_MUSIC\"}" else "{\"method\": \"$CALL_TURN_OFF_MUSIC\"}"
        callBackToH5(ctrlBgMusic)
    }

    internal fun callBackToH5(json: String) {
        // Posting through the web view moves the evaluation onto the main thread, where WebView
        // calls must run, whatever thread the caller is on. The 100 ms delay and the activity
        // check drop replies once the page is closing. If webView is null, nothing is posted.
        webView?.postDelayed({
            if (!activityIsActive()) {
                return@postDelayed
            }
            log("javascript:JSBridge.receiveMessage($json)")
            // The JSON is placed unquoted, so the page receives it as an object literal, not a
            // string.
            webView?.loadUrl("javascript:JSBridge.receiveMessage($json)")
        }, 100)
    }

    private fun callBackToWatchProductFinish() {
        val watchProductTemplate = "watchProduct"
        // The reply has no data; the callback is cleared right after so a later resume does not
        // send it again.
        val json = NativeToJSBean<Any>()
        json.run {
            method = watchProductTemplate
            callback = watchProductCallBack
            callBackToH5(Gson().toJson(this))
        }
        watchProductCallBack = 0L
    }
    /**
     * Echoes the ad request's method and callback with status 1 for a reward and 0 otherwise.
     */
    private fun callBackToWatchAdFinish(jsToNativeBean: JSToNativeBean, isSuccess: Boolean) {
        val jsDataBean = JSDataBean().apply {
            status = if (isSuccess) 1 else 0
        }
        val nativeToJSBean = NativeToJSBean<JSDataBean>().apply {
            method = jsToNativeBean.method
            callback = jsToNativeBean.callback
            data = jsDataBean
        }
        val json = Gson().toJson(nativeToJSBean)
        callBackToH5(json)
    }

    private fun  callBackToH5ForOpenMessage(method: String,callback: Long) {
        val nativeToJSBean = NativeToJSBean<JSDataBean>()
        nativeToJSBean.run {
            this.method = method
            this.callback = callback
            data = JSDataBean().apply {
                // The status is read when the start button is tapped, so it shows the notification
                // permission as it is at that moment.
                status = if (NotificationTools.isNotifyEnabled(this@PromotionActivity)) 1 else 0
            }
        }
        val json = Gson().toJson(nativeToJSBean)
        callBackToH5(json)
    }

    override fun finish() {
        log("onFinish from{$from}")
        // Every close path goes through here: the back button, closeWebview and gotoMain. When the
        // page was opened from a player, false is passed for both destroyRecharge flags.
        mRechargeBloc?.destroyRecharge(!isPlayerInto, !isPlayerInto)
        super.finish()
    }

    override fun onBackPressed() {
        // System back reuses the toolbar back logic, with web history first and then the exit
        // prompt or finish.
        binding?.ivBack?.performClick()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new intent, which the bloc also receives.
        // The url is not reloaded.
        setIntent(intent)
        mRechargeBloc?.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        log("onResume")
        webView?.onResume()
        // The third-party payment result is checked on every resume, since the payment flow may
        // have left the app.
        mRechargeBloc?.getThirdPartPaymentResult(this)
        // A stored watchProduct callback means the user is back from the product page, so the page
        // is told now.
        if (watchProductCallBack > 0L) {
            callBackToWatchProductFinish()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        log("onPause")
        // Music is switched off whenever another screen or dialog activity covers this one.
        ctrlBgMusic(false)
        webView?.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        log("onRestart")
        // The music comes back only after a full stop and restart, not after a pause without a
        // stop.
        mRechargeBloc?.updateContentListener(true)
        ctrlBgMusic(true)
    }

    override fun onStop() {
        super.onStop()
        log("onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy")
        // The web view is destroyed after super.onDestroy and the field nulled, so any late
        // callBackToH5 finds nothing to post to.
        webView?.safeDestroy(webView)
        webView = null
    }

    private fun reportData(jsToNativeBean: JSToNativeBean) {
        // A message without report_data is ignored. Empty scene, from and from_id fall back to
        // this page's values; for example, an empty scene becomes "marketing".
        val reportDataBean =
            jsToNativeBean.data.report_data ?: return
        val eventId = reportDataBean.event_id
        val scene = reportDataBean.scene.ifEmpty { this@PromotionActivity.scene }
        val from = reportDataBean.from.ifEmpty { this@PromotionActivity.from }
        val fromId = reportDataBean.from_id.ifEmpty { this@PromotionActivity.fromId }
        val value1 = reportDataBean.value1
        val value2 = reportDataBean.value2
        val value3 = reportDataBean.value3
        val value4 = reportDataBean.value4
        val value5 = reportDataBean.value5
        val value6 = reportDataBean.value6
        val value7 = reportDataBean.value7
        val value8 = reportDataBean.value8
        val value9 = reportDataBean.value9
        val value10 = reportDataBean.value10
        val isRealTime = reportDataBean.isRealTime
        val value11 = reportDataBean.value11
        val value12 = reportDataBean.value12
        val value13 = reportDataBean.value13
        val value14 = reportDataBean.value14
        val value15 = reportDataBean.value15
        val value16 = reportDataBean.value16
        val value17 = reportDataBean.value17
        val value18 = reportDataBean.value18
        val value19 = reportDataBean.value19
        val value20 = reportDataBean.value20
        this.run {
            PromotionEvent.h5PromotionExpose(
                eventId, scene, from, fromId, value1, value2, value3, value4, value5, value6, value7,
                value8, value9, value10, value11, value12, value13, value14, value15, value16
                , value17, value18, value19, value20,isRealTime
            )
        }
    }

    private fun watchProduct(jsToNativeBean: JSToNativeBean) {
        VodPlayerEvent.eventSource("marketing", activityId)
        // The callback is stored and answered on the next onResume, after the UGC play page
        // closes.
        this.watchProductCallBack = jsToNativeBean.callback
        // 调用ugc单集详情页
        UgcHelper.openUgcPlayPage(this, jsToNativeBean.data.product_id, 0)
    }

    private fun shareToPlatform(jsToNativeBean: JSToNativeBean) {
        val data = jsToNativeBean.data
        // Known platform names map to app package ids that are passed to ShareUtil.openApp.
        // "other" sends content and url joined by a comma to the general share path, and an
        // unknown name shares nothing.
        val share =
            when (data.share_platform) { //"facebook", "messenger", "twitter", "whatsapp", "other"
                "facebook" -> "com.facebook.katana"
                "messenger" -> "com.facebook.orca"
                "twitter" -> "com.twitter.android"
                "whatsapp" -> "com.whatsapp"
                "other" -> "other"
                else -> ""
            }
        if (share.isNotEmpty()) {
            if (share == "other") {
                ShareUtil.openOthers(this, "${data.share_content},${data.share_url}")
            } else {
                ShareUtil.openApp(this, share, data.share_content, data.share_url)
            }
        }
    }

    private fun callExitConfirm() {
        // Sent without a callback; the page decides whether to close.
        val callExitConfirmTemplate = "{\"method\": \"$CALL_EXIT_CONFIRM\"}"
        callBackToH5(callExitConfirmTemplate)
    }

    private fun callShareSeries(jsToNativeBean: JSToNativeBean) {
    }

    fun hideNavigationBar() {
        // Switches to a light status bar font and hides the top bar and its spacer, posted to
        // clTop so the change lands after pending layout.
        lifecycleScope.launch {
            changeStatusBarDarkFont(isStatusBarDarkFont = false)
            binding?.apply {
                clTop.post {
                    clTop.visibility = View.GONE
                    vTop.visibility = View.GONE
                }
            }
        }
    }

    private fun hideNavigationBar(jsToNativeBean: JSToNativeBean) {
        // The flag makes every later settled page finish hide the bar again.
        needHideStateBar = true
        hideNavigationBar()
    }

    private fun callFollowFacebook(jsToNativeBean: JSToNativeBean) {
        val lang = LanguageUtil.getAppLanguage()
        // Only English and Thai open a fixed page in the browser; other languages do nothing.
        if (lang == "en") {
            AppUtil.jumpBrowser(this, "https://www.facebook.com/examplepage")
        } else if (lang == "th") {
            AppUtil.jumpBrowser(this, "https://www.facebook.com/examplepage.th")
        }
    }

    private fun callOpenMessage(jsToNativeBean: JSToNativeBean) { //  1查看 2跳系统
        // The start button answers with the current notification state. The end button opens the
        // app's notification settings and records the callback and that the user went there,
        // without replying now.
        DecisionDialog()
            .withContentCenter(true)
            .withStartListener {
                callBackToH5ForOpenMessage(jsToNativeBean.method,jsToNativeBean.callback)
            }.withEndListener {
                NotificationTools.openNotificationSettingsForApp(this@PromotionActivity)
                this@PromotionActivity.isUserOpenMessagePermission = true
                openMessageCallBack = jsToNativeBean.callback
            }.show(supportFragmentManager)
    }

    private fun creatorApply() {
        UgcHelper.openAuthorCenter(this,false)
    }

    /**
     * The callback is stored first so the billing listener can answer later through paySuccess2H5.
     */
    private fun createOrder(jsToNativeBean: JSToNativeBean) {
        this.createOrderCallBack = jsToNativeBean.callback
        val data = jsToNativeBean.data
        //创建订单
        val item = chargeList.find {
            data.basePlanId == it.base_plan_id && data.storeProductId == it.store_product_id
        }
        item?.apply {
            coin = data.coin
            recharge_id =
                data.recharge_id
            val thirdParty = data.recharge_originate
            val thirdPartyName = data.recharge_sub_originate
            val platform = data.payment
            val paymentName = data.payment_name
            mRechargeBloc?.createOrderH5(item,thirdParty,thirdPartyName,platform,paymentName,data.platform)
            clickEventTrack(item.product_price.toString(),"recharge_product")
        }
    }

    private fun payEventTrack() {
        // The price comes from the bloc's pending order, so a missing order is reported as "null".
        val productPrice = mRechargeBloc?.tempOrder?.productPrice
        PromotionEvent.h5PromotionPaySuccess(
            "10187", scene, productPrice.toString(), from, fromId, "h5", activityId
        )
    }

    private fun callCompleteSign(jsToNativeBean: JSToNativeBean) {
        // Broadcasts a sign event so other screens learn the page recorded a sign-in; the page
        // gets no reply.
        EventUtil.sendSignEvent(SignEvent(0))
    }

    private fun showEventTrack() {      //事件ID	场景	来源入口点	来源入口value	展示类型	活动ID
        // Without an activity id no show event is sent.
        if (activityId.length > 0) {
            PromotionEvent.h5PromotionPageShow(
                "10185",
                scene,
                from,
                fromId,
                "h5",
                activityId
            )
        }
    }

    fun showLoading() {
        binding?.loadingView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding?.loadingView?.visibility = View.GONE
    }

}
