/*
 * Hosts a task-centre web page in a WebView and serves as the native side of its JavaScript
 * bridge. The page calls into this activity through the object registered as "JSCallNative", and
 * each handler does native work such as ads, dialogs, login, navigation or device queries. Where
 * the page expects an answer, a NativeToJSBean carrying the caller's method and callback id is
 * serialized to JSON and sent back through callBackToH5, so the page can match the reply to its
 * request. Two pieces of state outlive a trip to another screen: needRefreshH5 and
 * isUserOpenMessagePermission are set before leaving, and onResume consumes them to send a refresh
 * or the notification status. initData must configure settings and clients before it loads the
 * URL.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.content.Intent
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.collection.ArrayMap
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.KeyValueStore
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.RewardAdLoader
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.mine.viewmodel.eventTrackBlock1
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.databinding.ActivityTaskCenterWebBinding
import com.soltedor.fenvozo.event.appevent.PlaySource
import com.soltedor.fenvozo.ui.dialog.DecisionDialog
import com.soltedor.fenvozo.ui.dialog.DefaultCanCancelLoadingDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdExt
import com.soltedor.network.entity.DataBean
import com.soltedor.network.entity.JSDataBean
import com.soltedor.network.entity.JSHeaderDataBean
import com.soltedor.network.entity.JSStatusBarHeightDataBean
import com.soltedor.network.entity.JSToNativeBean
import com.soltedor.network.entity.NativeToJSBean
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kennyc.view.MultiStateView
import java.util.HashMap
import java.util.TimeZone
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.ui.mine.interfaces.AppToH5Interface
import com.soltedor.fenvozo.ui.mine.action.TaskCenterIntent
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.AppUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import com.soltedor.fenvozo.util.DeviceIdUtil
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.ad.utils.AdUtil

class TaskCenterWebActivity :
    BaseVMActivity<ActivityTaskCenterWebBinding, TaskCenterVM>() {

    companion object {
        /**
         * Intent extra keys: P_URL holds the page to load and P_FROM the entry source reported in
         * tracking.
         */
        private const val P_URL = "P_URL"
        private const val P_FROM = "P_FROM"
        /**
         * CALL_REFRESH is the method name of the refresh message. CALL_OPEN_MESSAGE is used as the
         * reply method when notification status is reported after returning from system settings.
         */
        private const val CALL_REFRESH = "refresh"
        private const val CALL_OPEN_MESSAGE = "openMessage"
    }

    /**
     * Filled by setData. The openAd overload that takes an ad type only shows an ad while this is
     * non-null.
     */
    private var adList: MutableList<AdConfigInfo>? = null
    /**
     * One dialog instance is reused for every show and hide, so visibility checks on it tell
     * whether a loading dialog is already up.
     */
    private val defaultLoadingDialog = DefaultCanCancelLoadingDialog()
    private var inviteLink: String = ""
    /**
     * Set by completeLoading. Until then showLoading ignores requests, so the page cannot open a
     * loading dialog before it has reported itself loaded.
     */
    private var isLoadWebComplete = false

    private var isUserOpenMessagePermission = false
    /**
     * Callback id saved when the user is sent to notification settings, so the deferred answer in
     * onResume reaches the original page request.
     */
    private var openMessageCallBack:Long = 0L

    private var needRefreshH5 = false //是否需要通知h5刷新

    /**
     * Default source sent as pageFrom when the intent carries no usable P_FROM value.
     */
    private var from: String = "12"

    override fun initBinding(): ActivityTaskCenterWebBinding {
        return ActivityTaskCenterWebBinding.inflate(layoutInflater)
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        binding?.let {
            initBar(it.vTop)
        }
        // A missing or empty extra keeps the default, so both null and "" report "12".
        intent.getStringExtra(P_FROM)?.apply {
            if (this.isNotEmpty()) {
                from = this
            }
        }
        // clickTime is whole seconds since the epoch as text. For example, 1700000000123 ms
        // becomes "1700000000".
        trackEvent(
            TaskCenterIntent.TaskCenterEvent(
                eventId = "task_center",
                eventType = "click",
                clickTime = (System.currentTimeMillis() / 1000).toString(),
                pageFrom = from
            )
        )

        // The order matters: the bridge interface and both clients are installed before loadUrl,
        // so the first page load already sees them.
        initInviteLink()
        initSetting()
        initClient()
        loadUrl()
    }

    private fun initSetting() {
        // 开启硬件加速
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        // JavaScript must stay enabled for the JSCallNative interface added below to be reachable
        // from the page.
        binding?.webView?.apply {
            // 开启JavaScript支持
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // 设置WebView可加载网页内容
            settings.useWideViewPort = true
            // 启用WebView的缩放功能
            settings.setSupportZoom(true)
            // 启用WebView的内置缩放功能
            settings.builtInZoomControls = true
            // 隐藏WebView的缩放控件
            settings.displayZoomControls = false
            // 设置WebView的布局算法为正常模式
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // 设置WebView的初始缩放级别
            settings.loadWithOverviewMode = true
            // 启用DOM存储
            settings.domStorageEnabled = true
            // 不使用缓存
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // 设置禁止http混合模式
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // 设置UserAgent
            val userAgent = settings.userAgentString
            // The marker is appended directly to the stock user agent with no separator, so the
            // page can tell it runs inside this app.
            settings.userAgentString = "${userAgent}SampleApp"
            // 添加JavaScript接口
            addJavascriptInterface(AppToH5Interface(this@TaskCenterWebActivity), "JSCallNative")
        }
    }

    private fun initInviteLink() {
        // Remote config value. It may be empty, and in that case openWebview falls back to a
        // built-in link.
        inviteLink = FlexConfig.get().invite_tab_url
    }

    private fun initClient() {
        binding?.webView?.apply {
            webViewClient = TaskCenterWebViewClient()
            webChromeClient = TaskCenterChromeClient(1)
        }
    }

    private fun loadUrl() {
        val url = intent.getStringExtra(P_URL)
        // With a missing or empty URL nothing is loaded and the page stays in its initial state.
        if (!url.isNullOrEmpty()) {
            // The page receives the stored app language, falling back to "en", as its
            // Accept-Language header.
            val header = ArrayMap<String, String>().apply {
                this["Accept-Language"] = getLanguage()
            }
            binding?.webView?.loadUrl(url, header)
        }
    }

    private fun getLanguage(): String {
        return KeyValueStore.getString("key_language", "en")
    }

    override fun collectState() {
        // State is collected only while the lifecycle allows it, and repeated equal states are
        // dropped by distinctUntilChanged.
        lifecycleScope.launchWhenResumed {
            viewModel?.let { vm ->
                vm.state.flowWithLifecycle(lifecycle).distinctUntilChanged().collect {
                }
            }
        }
    }

    /**
     * Shows a reward ad of the given type once setData has supplied a list. OpenAdCallback gets
     * the method and callback so the result can be answered to the page.
     */
    fun openAd(
        mType: Int,
        adExt: AdExt,
        method: String,
        callback: Long
    ) {
        adList?.let { list ->
            RewardAdLoader.instance.showRewardAd(this, mType, OpenAdCallback(this, method, callback))
        }
    }

    /**
     * Copies the page's ad_ext onto every incentive entry with scene 15, persists the edited list
     * as JSON, then shows a type 27 reward ad.
     */
    fun openAd(jsToNativeBean: JSToNativeBean) {
        val callback = jsToNativeBean.callback
        val method = jsToNativeBean.method
        val adExt = jsToNativeBean.data.ad_ext
        val rewardList = AdManager.instance.getIncentiveAdData()
        rewardList?.forEach { info ->
            if (info.ad_scene_id == 15) {
                info.extAd = adExt
            }
        }
        // The list is persisted only when it exists. With a null list the ad is still requested.
        if (rewardList != null) {
            KeyValueStore.putString(Gson().toJson(rewardList), "ad_reward_list")
        }
        RewardAdLoader.instance.showRewardAd(this, 27, OpenAdCallback(this, method, callback))
    }

    /**
     * Takes callback and method from the entry with scene 27, and the last match wins. With no
     * match, callback stays 0 and method stays empty.
     */
    fun openAdByMax(data: List<AdConfigInfo>) {
        var callback = 0L
        var method = ""
        var adExt = AdExt()
        for (info in data) {
            if (info.ad_scene_id == 27) {
                callback = info.callback
                method = info.method ?: ""
                adExt = info.extAd
            }
        }
        RewardAdLoader.instance.showRewardAd(this, 27, OpenAdCallback(this, method, callback))
    }

    /**
     * PlaySource is a shared holder, and it is filled before navigation so the play page sees this
     * screen as its source.
     */
    fun openPlayer(theaterId: Int, episode: Int) {
        PlaySource.fromScene = "TaskCenterWebActivity"
        PlaySource.from = ""
        PlaySource.fromId = theaterId.toString()
        PlaySource.fromSubId = ""
        NavigationHelper.openPlayPage(this, theaterId, 0, fromPage = "1001", sectionId = episode)
    }

    /**
     * The flag flips once, so later calls only re-show content. Loading dialogs are allowed from
     * this point on.
     */
    fun completeLoading(method: String, callback: Long) {
        if (!isLoadWebComplete) {
            isLoadWebComplete = true
        }
        showContent()
    }

    /**
     * isAlert 1 goes through the guide dialog, which itself appears only for guests. Any other
     * value opens the login screen directly. In both cases the page is refreshed on return.
     */
    fun openLogin(type: Int, isAlert: Int) {
        if (isAlert == 1) {
            showLoginGuideDialog(ShowLoginAlertEntity(1, type))
        } else {
            LoginActivity.startActivity(this@TaskCenterWebActivity)
        }
        needRefreshH5 = true
    }

    /**
     * The start button answers right away with the current status. The end button sends the user
     * to system settings and defers the answer to onResume, where the possibly changed status is
     * read.
     */
    fun openMessage(method: String, callback: Long) {
        DecisionDialog()
            .withContentCenter(true)
            .withStartListener {
                callBackToH5ForOpenMessage(method, callback)
            }
            .withEndListener {
                NotificationTools.openNotificationSettingsForApp(this)
                isUserOpenMessagePermission = true
                openMessageCallBack = callback
            }
            .show(supportFragmentManager)
    }

    /**
     * 通知H5开关状态
     */
    private fun callBackToH5ForOpenMessage(method: String, callback: Long){
        // status is 1 when notifications are enabled for the app, otherwise 0.
        val callBackToH5Data = NativeToJSBean<JSDataBean>()
            .apply {
                this.method = method
                this.callback = callback
                data = JSDataBean().apply {
                    status = if (NotificationTools.isNotifyEnabled(this@TaskCenterWebActivity)) 1 else 0
                }
            }

        callBackToH5(callBackToH5Data.let { Gson().toJson(it) })
    }

    /**
     * data is inserted raw into a javascript: URL, so it must be a valid JS expression such as a
     * JSON object. Posting to the view runs loadUrl on the UI thread even when a bridge method is
     * called from the WebView's own thread.
     */
    internal fun callBackToH5(data: String) {
        binding?.webView?.postDelayed({
            binding?.webView?.loadUrl("javascript:JSBridge.receiveMessage($data)")
        }, 10)
    }

    /**
     * Only the click event carries a content entry. The display event and any unknown type get an
     * empty map.
     */
    private fun getEventMap(eventType: String, res: String = ""): HashMap<String, Any> {
        val tempMap = HashMap<String, Any>()
        when (eventType) {
            "tc_checkin_ad_popup_display" -> {}
            "tc_checkin_ad_popup_click" -> {
                tempMap["content"] = res
            }
        }

        return tempMap
    }

    fun shareSeries(jsToNativeBean: JSToNativeBean) {

    }

    fun share(method: String, data: DataBean, callback: Long) {

    }

    /**
     * The browser page is chosen by stored language. Languages other than "en" and "th" open
     * nothing.
     */
    fun followFacebook(method: String, callback: Long) {
        when (KeyValueStore.getString("key_language", "en")) {
            "en" -> {
                AppUtil.jumpBrowser(this, "https://www.facebook.com/sampleappus")
            }

            "th" -> {
                AppUtil.jumpBrowser(this, "https://www.facebook.com/Sample-App-000000000000000/?ref=pages_you_manage")
            }
        }
    }

    fun closePage(method: String, callback: Long) {
        finish()
    }

    /**
     * The activity finishes before MainActivity starts, and the extras ask it to show the home
     * page with nav_index -1.
     */
    fun gotoMain(method: String, callback: Long) {
        finish()
        val intent = Intent(this@TaskCenterWebActivity, MainActivity::class.java)
        intent.putExtra("which_page", "page_home")
        intent.putExtra("nav_index", -1)
        startActivity(intent)
    }

    fun showLoading() {
        if (isLoadWebComplete && !defaultLoadingDialog.isVisible) {
            defaultLoadingDialog
                .show(supportFragmentManager, "loading")
        }
    }

    private fun showContent() {
        binding?.multiStateView?.postDelayed({
            binding?.multiStateView?.viewState = MultiStateView.ViewState.CONTENT
        }, 200)
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the activity state has been saved.
     */
    fun hideLoading() {
        if (defaultLoadingDialog.isVisible) {
            defaultLoadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Broadcasts a SignEvent with value 0 through EventUtil so other screens can react to the
     * completed sign-in.
     */
    fun completeSign(method: String, callback: Long) {
        EventUtil.sendSignEvent(SignEvent(0))
    }

    fun isOpenMessage(method: String, callback: Long) {
        val callBackToH5Data = NativeToJSBean<JSDataBean>()
            .apply {
                this.method = method
                this.callback = callback
                data = JSDataBean().apply {
                    status = if (NotificationTools.isNotifyEnabled(this@TaskCenterWebActivity)) 1 else 0
                }
            }

        callBackToH5(callBackToH5Data.let { Gson().toJson(it) })
    }

    /**
     * Logged in means a non-zero account_type and a non-empty token. A guest with account_type 0,
     * or a missing token, reports 0.
     */
    fun isLogin(method: String, callback: Long) {
        val callBackToH5Data = NativeToJSBean<JSDataBean>()
            .apply {
                this.method = method
                this.callback = callback
                data = JSDataBean().apply {
                    status =
                        if (KeyValueStore.getInt(0, "account_type") != 0 &&
                            KeyValueStore.getString("token", "").isNotEmpty()
                        ) 1 else 0
                }
            }

        callBackToH5(callBackToH5Data.let { Gson().toJson(it) })
    }

    /**
     * Answers the page with language, device, network, time zone, token and device id so it can
     * build its own request headers.
     */
    fun requestHeader(method: String, callback: Long) {
        val callBackToH5Data = NativeToJSBean<JSHeaderDataBean>()
            .apply {
                this.method = method
                this.callback = callback
                data = JSHeaderDataBean().apply {
                    lang = getLanguage()
                    phoneBrand = AppUtil.getBrandName()
                    systemVersion = AppUtil.getOsVersionCode()
                    appId = "YOUR_APP_ID"
                    network = AppUtil.getNetType(FlexApp.app!!)
                    device = AppUtil.getModelName()
                    client = "ANDROID"
                    // The raw offset in ms is divided into whole hours with truncation toward
                    // zero, and daylight saving is ignored. For example, +5:30 gives 19800000 /
                    // 3600000 = 5, and -3:30 gives -3.
                    gmtTd = (TimeZone.getTimeZone(TimeZone.getDefault().id).rawOffset / 3600000).toString()
                    appVersion = "4.1.0"
                    timeZone = TimeZone.getDefault().id.toString()
                    token = KeyValueStore.getString("token", "")
                    deviceNumber = DeviceIdUtil.getAndroidId()
                }
            }

        callBackToH5(callBackToH5Data.let { Gson().toJson(it) })
    }

    fun getStatusBarHeight(method: String, callback: Long) {
        val callBackToH5Data = NativeToJSBean<JSStatusBarHeightDataBean>()
            .apply {
                this.method = method
                this.callback = callback
                data = JSStatusBarHeightDataBean().apply {
                    // The status bar height is converted from px to dp so the page can lay out in
                    // CSS units.
                    height = DensityUtils.px2dip(
                        this@TaskCenterWebActivity,
                        ImmersionBar.getStatusBarHeight(this@TaskCenterWebActivity)
                    )
                }
            }

        callBackToH5(callBackToH5Data.let { Gson().toJson(it) })
    }

    /**
     * The fallback is stored in inviteLink, so later calls reuse it without checking config again.
     */
    fun openWebview(method: String, data: DataBean, callback: Long) {
        if (inviteLink.isEmpty()) {
            inviteLink = "https://msite.app.example/invite-user/home"
        }
        NavigationHelper.openInvitePage(this@TaskCenterWebActivity, inviteLink)
    }

    private fun callRefreshH5() {
        // The refresh message carries only a method and no callback, because the page did not ask
        // for it.
        val data = "{\"method\": \"${CALL_REFRESH}\"}"
        callBackToH5(data)
    }

    fun openRecharge() {
        val intent = Intent(this@TaskCenterWebActivity, RechargeActivity::class.java)
        intent.putExtra("key_from", "")
        startActivity(intent)
        // Set after starting the screen so the page refreshes balances when this activity resumes.
        needRefreshH5 = true
    }

    /**
     * Type 1 and 2 use the custom toast view with its flag true or false. Any other type shows a
     * plain toast.
     */
    fun openToast(toast: String, type: Int) {
        when (type) {
            1 -> ToastUtils.showByCustomView(toast, true)
            2 -> ToastUtils.showByCustomView(toast, false)
            else -> ToastUtils.show(toast)
        }
    }

    /**
     * pop_type 0 shows a plain reward dialog and 1 shows the ad-bonus dialog. Any other value
     * shows nothing.
     */
    fun openPopup(jsToNativeBean: JSToNativeBean) {
        val popContent = jsToNativeBean.data.pop_content
        when (jsToNativeBean.data.pop_type) {
            0 -> {
                // expire_time is multiplied by 1000 before it reaches the dialog, so 30 becomes
                // 30000.
                RewardCommonDialog()
                    .withUiStyle(0)
                    .withContent(popContent)
                    .withExpiredTime(jsToNativeBean.data.expire_time * 1000)
                    .show(supportFragmentManager)
            }

            1 -> {
                FireBaseAnalyticsTool.logEvent(
                    "tc_checkin_ad_popup_display",
                    getEventMap("tc_checkin_ad_popup_display")
                )
                val maxDatasText = jsToNativeBean.data.pop_bt_content
                RewardCommonDialog()
                    .withUiStyle(1)
                    .withContent(popContent)
                    .withAdRewardBonusText(maxDatasText)
                    .withExpiredTime(jsToNativeBean.data.expire_time * 1000)
                    .withAdShowListener {
                        // The reply echoes the page's own callback and method with no data, so the
                        // page can start its ad flow for that request.
                        val json =
                            "{\"callback\":${jsToNativeBean.callback},\"method\":\"${jsToNativeBean.method}\"}"
                        callBackToH5(json)
                        FireBaseAnalyticsTool.logEvent(
                            "tc_checkin_ad_popup_click",
                            getEventMap(
                                "tc_checkin_ad_popup_click",
                                "Extra_bonus"
                            )
                        )
                    }
                    .withCloseListener {
                        FireBaseAnalyticsTool.logEvent(
                            "tc_checkin_ad_popup_click",
                            getEventMap(
                                "tc_checkin_ad_popup_click",
                                "close"
                            )
                        )
                    }
                    .show(supportFragmentManager)
            }
        }
    }

    /**
     * A null list clears adList and skips ad config setup.
     */
    fun setData(maxDatas: MutableList<AdConfigInfo>?) {
        adList = maxDatas
        maxDatas?.let { AdUtil.initAdConfigData(it) }
    }

    private fun showLoginGuideDialog(entity: ShowLoginAlertEntity) {
        // The dialog and its tracking happen only for a guest account (account_type 0) when the
        // entity asks for an alert.
        if (UserUtil.getUserInfo().account_type == 0 && entity.is_alert == 1) {
            val json = Gson().toJson(entity)
            LoginActivity.showDialog(
                this@TaskCenterWebActivity,
                json,
                "value_from_page_task"
            )
            // 弹窗时间打点
            trackEvent(
                TaskCenterIntent.TaskCenterEvent(
                    eventId = "recharge_login_dialog",
                    eventType = "view",
                    clickTime = (System.currentTimeMillis() / 1000).toString()
                )
            )
        }
    }

    /**
     * Page events of the old task centre go to the event-track API; a failed report is dropped.
     */
    private fun trackEvent(event: TaskCenterIntent.TaskCenterEvent) {
        // The launch belongs to lifecycleScope, so a pending report is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            runCatching { eventTrackBlock1(event.eventId, event.eventType, event.clickTime) }
        }
    }

    fun createOrder(storeProductId: String) {
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before it is acted on, so one return from another screen triggers
        // at most one message.
        if (needRefreshH5) {
            needRefreshH5 = false
            callRefreshH5()
        }
        if (isUserOpenMessagePermission) {
            isUserOpenMessagePermission = false
            // The answer is sent with CALL_OPEN_MESSAGE as its method and the saved callback id.
            // It reads the notification status as it is after the settings visit.
            callBackToH5ForOpenMessage(CALL_OPEN_MESSAGE, openMessageCallBack)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A late ad result must not reach this destroyed page.
        RewardedAdManager.instance.rebindListenerAdapter(null)
    }
}
