/*
 * Hosts one web page in a WebView and acts as the native side of a JavaScript bridge for it. The
 * page URL comes in as an intent extra. initData sets up the WebView, registers
 * WriteInviteCodeH5Interface as "JSCallNative", installs the clients and loads the URL. Page calls
 * reach the public methods here with a method name and a numeric callback id, and replies go back
 * as JSON passed to JSBridge.receiveMessage. Flags set before the user leaves for login, recharge
 * or notification settings are read in onResume, so the page is refreshed or told the new
 * notification state on return.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.DateUtil
import com.soltedor.base.util.DensityUtils
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.databinding.ActivityTaskCenterWebBinding
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.DecisionDialog
import com.soltedor.fenvozo.ui.dialog.DefaultCanCancelLoadingDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.mine.interfaces.WriteInviteCodeH5Interface
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DeviceIdUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.mainHandler
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.DataBean
import com.soltedor.network.entity.JSDataBean
import com.soltedor.network.entity.JSHeaderDataBean
import com.soltedor.network.entity.JSStatusBarHeightDataBean
import com.soltedor.network.entity.JSToNativeBean
import com.soltedor.network.entity.NativeToJSBean
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.google.gson.Gson
import com.kennyc.view.MultiStateView

import kotlinx.coroutines.launch

class WriteInviteCodeWebActivity : BaseVMActivity<ActivityTaskCenterWebBinding, TaskCenterVM>() {
    companion object {
        private const val CALL_OPEN_MESSAGE = "openMessage"
        private const val CALL_REFRESH = "refresh"
        private const val P_URL = "P_URL"
        /**
         * The url may be null; then loadUrl loads nothing and shouldOverrideUrlLoading reports
         * every navigation as handled.
         */
        fun startAction(context: Context, url: String?) {
            val intent = Intent(context, WriteInviteCodeWebActivity::class.java)
            intent.putExtra(P_URL, url)
            context.startActivity(intent)
        }
    }

    /**
     * One dialog instance serves every showLoading/hideLoading pair, so its isVisible flag is what
     * keeps it from being shown twice.
     */
    private val defaultLoadingDialog = DefaultCanCancelLoadingDialog()
    /**
     * Stays false until the page calls completeLoading, and until then showLoading does nothing;
     * nothing here sets it back to false.
     */
    private var isLoadWebComplete = false
    private var adList: List<AdConfigInfo>? = null
    /**
     * Set when the user is sent to login or recharge; onResume uses it once to send a refresh
     * message to the page.
     */
    private var needRefreshH5 = false
    /**
     * Set together with openMessageCallBack when the user chooses to open notification settings,
     * so onResume can answer the page's openMessage request with the saved callback id.
     */
    private var isUserOpenMessagePermission = false
    private var openMessageCallBack: Long = 0

    override fun initBinding(): ActivityTaskCenterWebBinding {
        return ActivityTaskCenterWebBinding.inflate(layoutInflater)
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection runs only while the activity is resumed and restarts on each resume;
                // without a view model there is nothing to collect.
                val vm: TaskCenterVM = viewModel ?: return@repeatOnLifecycle
                vm.state.collect { state ->
                    when (state) {
                        is TaskCenterViewState.AdConfigListSuccess -> {
                            setData(
                                state.data
                            )
                        }

                        else -> {}
                    }
                    // The state is cleared after every emission, handled or not, so it is acted on
                    // once and not replayed when collection restarts on the next resume.
                    vm.clearState()
                }
            }
        }
    }

    /**
     * Keeps the list and passes it to AdUtil, which other ad code reads from.
     */
    fun setData(adListData: List<AdConfigInfo>) {
        adList = adListData
        AdUtil.initAdConfigData(adListData)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSetting() {
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        val settings: WebSettings = binding?.webView?.settings ?: return
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        // With LOAD_NO_CACHE every load goes to the network, and finish also clears the cache, so
        // the page always comes fresh.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        val userAgent = settings.userAgentString
        // The marker is appended with no separator, so the page has to look for it as a substring
        // of the user agent.
        settings.userAgentString = userAgent + "FenvoZo"
        // Exposes the bridge object to the page under the global name JSCallNative, and the
        // interface forwards page calls to the methods below.
        binding?.webView?.addJavascriptInterface(WriteInviteCodeH5Interface(this), "JSCallNative")
    }

    private fun initClient() {
        // Counts pending page loads; content is shown once all of them have settled
        var finishTime = 0
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                super.onPageFinished(view, url)
                // Each finished load raises the count and schedules a check 500 ms later. The
                // check lowers the count, and only the check that brings it to zero shows the
                // content. Example: two loads finish 200 ms apart, so the first check takes 2 to 1
                // and returns, and the second takes 1 to 0 and calls showContent.
                finishTime++
                mainHandler.postDelayed({
                    if (--finishTime > 0) return@postDelayed
                    showContent()
                }, 500)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Navigations are compared with the start URL from the intent; if that extra is
                // missing, every navigation is blocked.
                val startUri = Uri.parse(intent.getStringExtra(P_URL) ?: return true)
                // Only top-level navigations whose scheme or host differs from the start URL go to
                // the external browser. Subframe loads and pages on the same host stay in the
                // WebView. For example, a main-frame link from http to https on the same host
                // still leaves the app, because the schemes differ.
                if (request.isForMainFrame &&
                    (request.url.scheme != startUri.scheme || request.url.host != startUri.host)
                ) {
                    AppUtil.jumpBrowser(this@WriteInviteCodeWebActivity, request.url.toString())
                    return true
                }
                return false
            }
        }
        binding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    private fun callBackToH5(str: String) {
        VLog.d("TAG353910", "callBackToH5 :::  $str ")
        // Posting through the WebView runs the script on its UI thread after 10 ms, so bridge
        // methods called off that thread can reply through here. str is inserted raw as the
        // JavaScript argument, so it must already be a valid expression such as a JSON object.
        binding?.webView?.postDelayed({
            binding?.webView?.loadUrl("javascript:JSBridge.receiveMessage($str)")
        }, 10)
    }

    private fun callBackToH5ForOpenMessage(method: String, callback: Long) {
        // Status is 1 when notifications are enabled for the app and 0 otherwise. The reply is
        // tagged with the method and callback id so the page can match it to its request.
        val responseBean = NativeToJSBean<Any>()
        responseBean.method = method
        responseBean.callback = callback
        val data = JSDataBean()
        data.status = if (NotificationTools.isNotifyEnabled(this)) 1 else 0
        responseBean.data = data
        callBackToH5(Gson().toJson(responseBean))
    }

    private fun callRefreshH5() {
        // Unlike the other replies, this message carries only a method name and no callback id.
        callBackToH5("{\"method\": \"refresh\"}")
    }

    private fun loadUrl() {
        val urlFromExtras = intent.getStringExtra(P_URL)
        if (TextUtils.isEmpty(urlFromExtras)) {
            return
        }
        // These headers apply only to this first request; later navigations use the WebView's own
        // headers.
        val header: MutableMap<String, String> = ArrayMap()
        header["Accept-Language"] = getLanguage()
        binding?.webView?.loadUrl(urlFromExtras!!, header)
    }

    /**
     * Ignores both arguments, only broadcasts SignEvent(0) and sends no reply to the page.
     */
    fun completeSign(method: String, callback: Long) {
        EventUtil.sendSignEvent(SignEvent(0))
    }

    fun closePage(method: String, callback: Long) {
        // finish tears down the WebView, so it is moved to the UI thread when called from the
        // bridge.
        runOnUiThread { finish() }
    }

    fun showLoading() {
        if (!isLoadWebComplete) {
            return
        }
        if (defaultLoadingDialog.isVisible) {
            return
        }
        defaultLoadingDialog.show(supportFragmentManager, "loading")
    }

    fun hideLoading() {
        if (defaultLoadingDialog.isVisible) {
            defaultLoadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Only records that the page reported it has finished loading, which enables showLoading; no
     * reply is sent.
     */
    fun completeLoading(method: String, callback: Long) {
        if (!isLoadWebComplete) {
            isLoadWebComplete = true
        }
    }

    /**
     * Replies with a header object built from device and app values: the app language, brand, OS
     * version, network type, model, time zone offset and ID, the token stored in MMKV and the
     * Android ID.
     */
    fun requestHeader(method: String, callback: Long) {
        val responseBean = NativeToJSBean<Any>()
        responseBean.method = method
        responseBean.callback = callback
        val data = JSHeaderDataBean()
        data.lang = getLanguage()
        data.phoneBrand = AppUtil.getBrandName()
        data.systemVersion = AppUtil.getOsVersionCode()
        data.appId = "YOUR_APP_ID"
        // Throws if FlexApp.app has not been set.
        data.network = AppUtil.getNetType(FlexApp.app!!)
        data.device = AppUtil.getModelName()
        data.client = "ANDROID"
        data.gmtTd = java.lang.String.valueOf(DateUtil.getTimeZoneRawOffset())
        data.timeZone = DateUtil.getTimeZoneID().toString() + ""
        data.appVersion = "4.7.0"
        data.token = MMKVUtil.decodeString("token")
        data.deviceNumber = DeviceIdUtil.getAndroidId()
        responseBean.data = data
        callBackToH5(Gson().toJson(responseBean))
    }

    fun openWebview(method: String, data: DataBean, callback: Long) {
    }

    fun share(method: String, data: DataBean, callback: Long) {
    }

    fun followFacebook(method: String, callback: Long) {
        // Only "en" and "th" have a target page; for any other language the call does nothing, and
        // no reply is sent in either case.
        if (getLanguage().equals("en")) {
            AppUtil.jumpBrowser(this, "https://www.facebook.com/examplepage")
        } else if (getLanguage().equals("th")) {
            AppUtil.jumpBrowser(
                this,
                "https://www.facebook.com/examplepage.th"
            )
        }
    }

    fun getStatusBarHeight(method: String, callback: Long) {
        val responseBean = NativeToJSBean<Any>()
        responseBean.method = method
        responseBean.callback = callback
        val data = JSStatusBarHeightDataBean()
        // The status bar height is converted from pixels to dp, so the page gets
        // density-independent units.
        data.height = DensityUtils.px2dip(this, OSUtil.getCompatStatusBarHeight(this))
        responseBean.data = data
        callBackToH5(Gson().toJson(responseBean))
    }

    private fun getLanguage(): String {
        return LanguageUtil.getAppLanguage()
    }

    fun isLogin(method: String, callback: Long) {
        val responseBean = NativeToJSBean<Any>()
        responseBean.method = method
        responseBean.callback = callback
        val data = JSDataBean()
        // Visitors always report 0; only a non-visitor for whom UserUtil.isLogin is true gets 1.
        data.status = if (UserUtil.isVisitor()) 0 else if (UserUtil.isLogin()) 1 else 0
        responseBean.data = data
        callBackToH5(Gson().toJson(responseBean))
    }

    fun isOpenMessage(method: String, callback: Long) {
        val responseBean = NativeToJSBean<Any>()
        responseBean.method = method
        responseBean.callback = callback
        val data = JSDataBean()
        data.status = if (NotificationTools.isNotifyEnabled(this)) 1 else 0
        responseBean.data = data
        callBackToH5(Gson().toJson(responseBean))
    }

    /**
     * Either way needRefreshH5 is set, so the page is refreshed when the user comes back.
     */
    fun openLogin(coin: Int, type: Int) {
        if (type == 1) { //登录引导弹窗
            showLoginGuideDialog(ShowLoginAlertEntity(1, coin))
        } else { //普通登录
            NavigationHelper.openLogin(this)
        }
        this.needRefreshH5 = true
    }

    private fun showLoginGuideDialog(data: ShowLoginAlertEntity) {
        // openLogin always passes is_alert 1, so account_type alone decides. If it is not 0
        // nothing is shown, though the refresh flag is still set.
        if (UserUtil.getUserInfo().account_type == 0 && data.is_alert == 1) {
            val gson = Gson()
            val sentBean = gson.toJson(data)
            LoginActivity.showDialog(this, sentBean, "value_from_page_task")
        }
    }

    fun openRecharge() {
        NavigationHelper.openRecharge(this)
        this.needRefreshH5 = true
    }

    fun openToast(toast: String, type: Int) {
        // Types 1 and 2 both use the custom toast view, differing only in its boolean flag; any
        // other type shows a plain toast.
        when (type) {
            1 -> ToastUtils.showByCustomView(toast, true)
            2 -> ToastUtils.showByCustomView(toast, false)
            else -> ToastUtils.show(toast)
        }
    }

    fun openPlayer(seriesId: Int, sectionId: Int) {
        VodPlayerEvent.eventSource("WriteInviteCodeWebActivity", "", seriesId.toString())
        val openVideoDetailIndex = sectionId
        // The page supplies only seriesId and sectionId; the other arguments are fixed, and
        // sectionId is passed through as the episode index.
        NavigationHelper.openPlayPage(
            this,
            seriesId,
            0,
            0,
            false,
            0,
            0L,
            "1001",
            openVideoDetailIndex
        )
    }

    fun shareSeries(jsToNativeBean: JSToNativeBean) {
    }

    fun gotoMain(method: String, callback: Long) {
        runOnUiThread {
            // finish destroys the WebView before the main screen is opened with this activity as
            // the context.
            finish()
            NavigationHelper.go2Main(this, "page_home")
        }
    }

    fun openMessage(method: String, callback: Long) {
        // The start button replies at once with the current notification state. The end button
        // opens system settings and leaves the reply to onResume, because the state can change
        // only after the user returns.
        DecisionDialog()
            .withContentCenter(true)
            .withStartListener {
                callBackToH5ForOpenMessage(method, callback)
            }
            .withEndListener {
                NotificationTools.openNotificationSettingsForApp(this)
                this.isUserOpenMessagePermission = true
                openMessageCallBack = callback
            }.show(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        if (needRefreshH5) {
            needRefreshH5 = false
            callRefreshH5()
        }
        if (isUserOpenMessagePermission) {
            isUserOpenMessagePermission = false
            // The reply uses the method name CALL_OPEN_MESSAGE and the callback id saved in
            // openMessage.
            callBackToH5ForOpenMessage(CALL_OPEN_MESSAGE, openMessageCallBack)
        }
    }

    fun openPopup(jsToNativeBean: JSToNativeBean) {
        val popContent = jsToNativeBean.data.pop_content
        // pop_type 1 shows the ad reward dialog with analytics, 0 shows a plain reward dialog, and
        // any other value shows nothing.
        when (jsToNativeBean.data.pop_type) {
            1 -> {
                FireBaseAnalyticsTool.logEvent(
                    "tc_checkin_ad_popup_display",
                    getEventMap("tc_checkin_ad_popup_display")
                )
                val popBtContent = jsToNativeBean.data.pop_bt_content
                RewardCommonDialog()
                    .withUiStyle(1)
                    .withContent(popContent)
                    .withAdRewardBonusText(popBtContent)
                    .withExpiredTime(jsToNativeBean.data.expire_time * 1000)
                    .withAdShowListener {
                        // This reply is built by hand from the request's callback id and method,
                        // with no data; it tells the page that the ad button was chosen.
                        val callbackToH5 =
                            "{\"callback\":" + jsToNativeBean.callback + ",\"method\":\"" + jsToNativeBean.method + "\"}"
                        callBackToH5(callbackToH5)
                        FireBaseAnalyticsTool.logEvent(
                            "tc_checkin_ad_popup_click",
                            getEventMap("tc_checkin_ad_popup_click", "Extra_bonus")
                        )
                    }
                    .withCloseListener {
                        FireBaseAnalyticsTool.logEvent(
                            "tc_checkin_ad_popup_click",
                            getEventMap("tc_checkin_ad_popup_click", "close")
                        )
                    }.show(supportFragmentManager)
            }

            0 -> {
                RewardCommonDialog()
                    .withUiStyle(0)
                    .withContent(popContent)
                    .withExpiredTime(jsToNativeBean.data.expire_time * 1000)
                    .show(supportFragmentManager)
            }
        }
    }

    /**
     * The display event gets an empty map. The click event gets a "content" entry holding the
     * caller's value, "Extra_bonus" or "close".
     */
    private fun getEventMap(eventName: String, content: String = ""): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        when (eventName) {
            "tc_checkin_ad_popup_display" -> {
            }

            "tc_checkin_ad_popup_click" -> {
                map["content"] = content
            }

            else -> {}
        }
        return map
    }

    override fun initData() {
        super.initData()
        binding?.let {
            // isInitBar returns false, and the bar is set up here on the layout's vTop view.
            initBar(it.vTop)
            it.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.C_1000F0F0F))
        }
        // The order matters: settings and the JavaScript interface, then the clients, then the
        // load, so the bridge and the URL checks are in place before the first request.
        initSetting()
        initClient()
        loadUrl()
    }

    override fun finish() {
        binding?.let {
            // Passing true also clears disk cache files, and the WebView is destroyed before the
            // activity finishes.
            it.webView.clearCache(true)
            it.webView.destroy()
        }
        super.finish()
    }

    fun showContent() {
        binding?.let {
            // Waits another 200 ms after the load-settle check before switching the MultiStateView
            // to its content state.
            it.multiStateView.postDelayed({
                it.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }, 200)
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }
}
