/*
 * Hosts an invite web page in a WebView and acts as the native side of a JavaScript bridge with
 * it. initData configures the WebView, registers InviteH5Interface as JSCallNative, installs the
 * clients and loads the start URL from the intent extra. The page calls the public methods here,
 * and replies go back through callBackToH5 as JSON that echoes the page's method and callback.
 * Flags set before leaving for recharge, login or notification settings are checked in onResume,
 * which then sends a refresh or the new notification status to the page.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.DecisionDialog
import com.soltedor.fenvozo.ui.dialog.DefaultCanCancelLoadingDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.ui.mine.interfaces.InviteH5Interface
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
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.UserInfo
import com.google.gson.Gson
import com.kennyc.view.MultiStateView

import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class InviteWebActivity : BaseVMActivity<ActivityTaskCenterWebBinding, TaskCenterVM>() {


    companion object {
        /**
         * Intent extra key for the start URL, read both by loadUrl and by isSameHost, so the start
         * URL also decides which navigations stay inside the WebView.
         */
        private const val P_URL = "P_URL"

        /**
         * Method names this activity sends to the page on its own, without the page having asked
         * first.
         */
        private const val CALL_REFRESH = "refresh"
        private const val CALL_OPEN_MESSAGE = "openMessage"

        /**
         * A null or empty url is accepted here; loadUrl then returns early and no page is loaded.
         */
        fun startAction(context: Context, url: String?) {
            val intent = Intent(context, InviteWebActivity::class.java)
            intent.putExtra(P_URL, url)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the list from the last AdConfigListSuccess state, replaced whole on each new list.
     */
    private var adList: MutableList<AdConfigInfo>? = null


    /**
     * Becomes true once the page calls completeLoading and never goes back to false; until then
     * showLoading does nothing.
     */
    private var isLoadWebComplete = false

    /**
     * Set by openRecharge and openLogin before leaving, consumed once in onResume so the page is
     * told to refresh only after a return from that screen.
     */
    private var needRefreshH5 = false

    /**
     * Together with openMessageCallBack, remembers a trip to the system notification settings so
     * onResume can answer the page's original callback with the status found on return.
     */
    private var isUserOpenMessagePermission = false
    private var openMessageCallBack = 0L

    private val defaultLoadingDialog = DefaultCanCancelLoadingDialog()


    override fun initBinding(): ActivityTaskCenterWebBinding {
        return ActivityTaskCenterWebBinding.inflate(layoutInflater)
    }

    /**
     * The WebView must be set up before loadUrl: the bridge object and the clients have to exist
     * before the first page starts running script or finishes loading.
     */
    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
            webView.setBackgroundColor(
                ContextCompat.getColor(
                    this@InviteWebActivity,
                    R.color.C_1000F0F0F
                )
            )
        }
        initSetting()
        initClient()
        loadUrl()
    }

    override fun isInitBar(): Boolean {
        return false
    }


    /**
     * repeatOnLifecycle starts collecting each time the activity reaches RESUMED and cancels the
     * collection when it drops below, so states are only handled while resumed. Every emission,
     * handled or not, is followed by clearState on the view model.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val taskViewModel = viewModel ?: return@repeatOnLifecycle
                taskViewModel.state.collect {
                    when (it) {
                        is TaskCenterViewState.AdConfigListSuccess -> {
                            setData(it.data.toMutableList())
                        }

                        else -> {}
                    }
                    taskViewModel.clearState()
                }
            }
        }
    }

    /**
     * Stores the list and also hands the same list object to AdUtil, so both refer to one list.
     */
    private fun setData(adListData: MutableList<AdConfigInfo>) {
        adList = adListData
        AdUtil.initAdConfigData(adListData)
    }


    private fun initSetting() {
        // JavaScript is required for the bridge; addJavascriptInterface below exposes
        // InviteH5Interface to page script as window.JSCallNative. LOAD_NO_CACHE makes every load
        // go to the network, and MIXED_CONTENT_NEVER_ALLOW blocks http resources on an https page.
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        binding?.webView?.apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true

                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                loadWithOverviewMode = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                @Suppress("DEPRECATION")
                userAgentString += "FenvoZo"
            }
            addJavascriptInterface(InviteH5Interface(this@InviteWebActivity), "JSCallNative")

        }

    }

    private fun initClient() {
        // Counts page finishes whose delayed check has not run yet, shared by every onPageFinished
        // call on this WebView.
        var finishTime = 0
        binding?.webView?.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {

                    super.onProgressChanged(view, newProgress)
                }
            }
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Show the content only once no further page load finished within the delay
                    finishTime++
                    mainHandler.postDelayed({
                        if (--finishTime <= 0) {
                            showContent()
                        }
                    }, 500)

                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning true cancels the load in the WebView; returning false lets the
                    // WebView load it itself. Only top-level navigations to a host other than the
                    // start URL's leave the app for the browser; sub-frame requests and same-host
                    // pages always stay in the WebView.
                    val target = request?.url ?: return false
                    if (request.isForMainFrame && !isSameHost(target)) {
                        AppUtil.jumpBrowser(this@InviteWebActivity, target.toString())
                        return true
                    }
                    return false
                }
            }
        }
    }

    private fun loadUrl() {
        val pUrl = intent.getStringExtra(P_URL)
        // With no URL nothing loads, so onPageFinished never fires and showContent is not reached
        // from this path.
        if (pUrl.isNullOrEmpty()) return
        if (pUrl.contains("invite-user/home")) {
            ProfileEvent.profileInviteFriendsPageShow()
        }
        // Headers passed to loadUrl apply only to this first request, not to later navigations or
        // resources.
        val headers = ArrayMap<String, String>()
        headers["Accept-Language"] = getLanguage()
        binding?.webView?.loadUrl(pUrl, headers)

    }

    internal fun showContent() {

        binding?.multiStateView?.apply {
            // The extra 200 ms delay adds to the 500 ms wait in onPageFinished, so content appears
            // at least 700 ms after the last finish.
            postDelayed({
                setViewState(MultiStateView.ViewState.CONTENT)
            }, 200)
        }

    }

    private fun getLanguage(): String {
        return LanguageUtil.getAppLanguage()
    }

    private fun isSameHost(target: Uri): Boolean {
        // Hosts are compared case-insensitively. A missing extra or a URL without a host gives
        // false, in which case every top-level navigation is sent to the browser.
        val startHost = Uri.parse(intent.getStringExtra(P_URL) ?: return false).host
        return startHost != null && startHost.equals(target.host, ignoreCase = true)
    }

    /**
     * Answers the page's request for request-header values, echoing method and callback so the
     * page can match the reply. The token is read from MMKV under "token", and FlexApp.app is
     * force-unwrapped, so a null app instance throws here.
     */
    fun requestHeader(method: String, callback: Long) {
        val jsDataInfo = NativeToJSBean<Any>()
        jsDataInfo.method = method
        jsDataInfo.callback = callback
        val headerBean = JSHeaderDataBean()
        headerBean.lang = getLanguage()
        headerBean.phoneBrand = AppUtil.getBrandName()
        headerBean.systemVersion = AppUtil.osVersionCode
        headerBean.appId = "YOUR_APP_ID"
        headerBean.network = AppUtil.getNetType(FlexApp.app!!)
        headerBean.device = AppUtil.getModelName()
        headerBean.client = "ANDROID"
        headerBean.gmtTd = DateUtil.getTimeZoneRawOffset().toString()
        headerBean.timeZone = DateUtil.getTimeZoneID().toString()
        headerBean.appVersion = "4.7.0"
        headerBean.token = MMKVUtil.decodeString("token")
        headerBean.deviceNumber = DeviceIdUtil.getAndroidId()
        jsDataInfo.data = headerBean
        callBackToH5(Gson().toJson(jsDataInfo))
    }


    /**
     * An empty url is ignored; any other url is opened through NavigationHelper as a new invite
     * page.
     */
    fun openWebview(method: String, data: DataBean, callback: Long) {
        if (data.url.isNotEmpty()) {
            NavigationHelper.openInvitePage(this, data.url)
        }
    }

    /**
     * Type 1 and type 2 show the custom toast as success and failure; any other type falls back to
     * the plain toast.
     */
    fun openToast(toast: String, type: Int) {
        when (type) {
            1 -> {//实心
                ToastUtils.showByCustomView(toast, isSuccess = true)
            }

            2 -> {
                ToastUtils.showByCustomView(toast, isSuccess = false)
            }

            else -> {
                ToastUtils.show(toast)
            }
        }

    }

    /**
     * View.postDelayed runs the block on the main thread, where WebView calls belong. The JSON is
     * inserted unquoted as the argument, so callRefreshH5 produces
     * javascript:JSBridge.receiveMessage({"method": "refresh"}).
     */
    private fun callBackToH5(data: String) {
        VLog.d("TAG353910", "callBackToH5 ::: ")
        binding?.webView?.postDelayed({
            binding?.webView?.loadUrl("javascript:JSBridge.receiveMessage($data)")
        }, 10)
    }

    fun openRecharge() {
        NavigationHelper.openRecharge(this)
        needRefreshH5 = true
    }


    /**
     * Type 1 only shows the guide dialog, and showLoginGuideDialog shows it only for account_type
     * 0; other account types see nothing. needRefreshH5 is set in every case.
     */
    fun openLogin(coin: Int, type: Int) {
        if(type == 1){
            showLoginGuideDialog(ShowLoginAlertEntity(is_alert = 1,prize_coin = coin))
        }else{
            NavigationHelper.openLogin(this)
        }
        needRefreshH5 = true
    }

    /**
     * Only the app languages "en" and "th" open a fixed external page in the browser; any other
     * language does nothing.
     */
    fun followFacebook(method: String, callback: Long) {
        val language = LanguageUtil.getAppLanguage()
        if (language == "en") {
            AppUtil.jumpBrowser(this, "https://www.facebook.com/example.page.en")
        } else if (language == "th") {
            AppUtil.jumpBrowser(
                this,
                "https://www.facebook.com/example.page.th"
            )
        }
    }


    /**
     * The start button reports the current notification status at once. The end button opens the
     * app's notification settings and saves the callback, so the answer is sent from onResume
     * after the user comes back.
     */
    fun openMessage(method: String, callback: Long) {
        DecisionDialog().withContentCenter(true)
            .withStartListener {
                callBackToH5ForOpenMessage(method, callback)
            }.withEndListener {
                NotificationTools.openNotificationSettingsForApp(this@InviteWebActivity)
                isUserOpenMessagePermission = true
                openMessageCallBack = callback
            }.show(supportFragmentManager)
    }

    private fun callRefreshH5() {
        callBackToH5("{\"method\": \"" + CALL_REFRESH + "\"}")
    }

    /**
     * Each flag is cleared before its message is sent, so one return sends at most one refresh and
     * one notification status. On the first resume after creation both flags are false and nothing
     * is sent.
     */
    override fun onResume() {
        super.onResume()
        if (needRefreshH5) {
            needRefreshH5 = false
            callRefreshH5()
        }
        if (isUserOpenMessagePermission) {
            isUserOpenMessagePermission = false
            callBackToH5ForOpenMessage(CALL_OPEN_MESSAGE, openMessageCallBack)
        }
    }

    private fun callBackToH5ForOpenMessage(methodName: String, callback: Long) {
        val jsDataInfo = NativeToJSBean<Any>()
        jsDataInfo.method = methodName
        jsDataInfo.callback = callback
        val data = JSDataBean()
        // Status is 1 when notifications are enabled for the app and 0 otherwise.
        data.status = if (NotificationTools.isNotifyEnabled(this)) 1 else 0
        jsDataInfo.data = data
        callBackToH5(Gson().toJson(jsDataInfo))
    }

    private fun saveUserLoginData(data: RegisterEntity) {
        UserUtil.saveToken(data.token)
        UserUtil.saveAccountType(data.account_type)
        // Builds the UserInfo from the same registration fields that were saved individually just
        // above.
        saveUserInfoAndCheckGroup(
            UserInfo(
                avatar = data.avatar,
                coin = data.coin,
                last_login_time = data.last_login_time,
                nick = data.nick,
                user_name = data.user_name,
                account_type = data.account_type,
                uid = data.uid,
                has_pay = data.has_pay,
                bonus = data.bonus,
                user_group_extended = data.user_group_extended
            )
        )
    }

    /**
     * Logs the play source event before opening the player for the given series and section.
     */
    fun openPlayer(seriesId: Int, sectionId: Int) {
        VodPlayerEvent.eventSource("InviteWebActivity", "", seriesId.toString())
        NavigationHelper.openPlayPage(
            this,
            seriesId,
            fromPage = "1001",
            sectionId = sectionId
        )
    }

    fun getStatusBarHeight(method: String, callback: Long) {
        val jsDataInfo = NativeToJSBean<Any>()
        jsDataInfo.method = method
        jsDataInfo.callback = callback
        val data = JSStatusBarHeightDataBean()
        // OSUtil gives the status bar height, which is converted through DensityUtils.px2dip
        // before it is sent to the page.
        val statusBarHeight = DensityUtils.px2dip(this, OSUtil.getCompatStatusBarHeight(this))
        data.height = statusBarHeight
        jsDataInfo.data = data
        callBackToH5(Gson().toJson(jsDataInfo))
    }

    fun completeSign(method: String, callback: Long) {
        // Only posts SignEvent(0) through EventUtil; nothing is sent back to the page.
        EventUtil.sendSignEvent(SignEvent(0))
    }

    fun completeLoading(method: String, callback: Long) {
        if (!isLoadWebComplete) {
            isLoadWebComplete = true
        }
    }

    /**
     * The isVisible check keeps a second call from showing the same dialog fragment again while it
     * is up.
     */
    fun showLoading() {
        if (isLoadWebComplete) {
            if (!defaultLoadingDialog.isVisible) {
                defaultLoadingDialog.show(supportFragmentManager, "loading")
            }
        }
    }

    fun hideLoading() {
        if (defaultLoadingDialog.isVisible) {
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            defaultLoadingDialog.dismissAllowingStateLoss()
        }
    }

    fun gotoMain(method: String, callback: Long) {
        // runOnUiThread runs finish at once on the main thread and posts it there from any other
        // thread.
        runOnUiThread {
            finish()
            NavigationHelper.go2Main(this, "page_home")
        }
    }

    fun isLogin(method: String, callback: Long) {
        val jsDataInfo = NativeToJSBean<Any>()
        jsDataInfo.method = method
        jsDataInfo.callback = callback
        val data = JSDataBean()
        // A visitor always gets 0; anyone else gets 1 only when UserUtil reports a login.
        data.status = if (UserUtil.isVisitor()) 0 else {
            if (UserUtil.isLogin()) 1 else 0
        }
        jsDataInfo.data = data
        callBackToH5(Gson().toJson(jsDataInfo))
    }

    fun isOpenMessage(method: String, callback: Long) {
        val jsDataInfo = NativeToJSBean<Any>()
        jsDataInfo.method = method
        jsDataInfo.callback = callback
        val data = JSDataBean()
        data.status = if (NotificationTools.isNotifyEnabled(this)) 1 else 0
        jsDataInfo.data = data
        callBackToH5(Gson().toJson(jsDataInfo))
    }


    private fun showLoginGuideDialog(data: ShowLoginAlertEntity) {
        // is_alert is checked here too, but openLogin always passes 1.
        if (UserUtil.getUserInfo().account_type == 0 && data.is_alert == 1) {
            val dataStr = Gson().toJson(data)
            LoginActivity.showDialog(this, dataStr, "value_from_page_task")
        }
    }

    fun openPopup(jsToNativeBean: JSToNativeBean) {
        val content = jsToNativeBean.data.pop_content
        // Pop types other than 0 and 1 show nothing.
        when (jsToNativeBean.data.pop_type) {

            1 -> {
                FireBaseAnalyticsTool.logEvent(
                    "tc_checkin_ad_popup_display",
                    getEventMap("tc_checkin_ad_popup_display")
                )
                val bonus = jsToNativeBean.data.pop_bt_content
                RewardCommonDialog()
                    .withUiStyle(1)
                    .withContent(content)
                    .withAdRewardBonusText(bonus)
                    .withExpiredTime(jsToNativeBean.data.expire_time * 1000)
                    .withAdShowListener {
                        // The callback is written as a bare number and the method as a quoted
                        // string, echoing what the page sent so it can match the reply.
                        callBackToH5("{\"callback\":${jsToNativeBean.callback},\"method\":\"${jsToNativeBean.method}\"}")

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
                    }
                    .show(supportFragmentManager)
            }


            0 -> {
                RewardCommonDialog()
                    .withUiStyle(0)
                    .withContent(content)
                    .withExpiredTime(jsToNativeBean.data.expire_time * 1000)
                    .show(supportFragmentManager)
            }
        }
    }

    fun shareSeries(jsToNativeBean: JSToNativeBean) {

    }

    /**
     * The display event gets an empty map; the click event gets its type under "content", for
     * example "close"; any other event name also gets an empty map.
     */
    private fun getEventMap(eventName: String, type: String = ""): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        when (eventName) {

            "tc_checkin_ad_popup_display" -> {

            }

            "tc_checkin_ad_popup_click" -> {
                map["content"] = type
            }
        }
        return map
    }

    fun closePage(method: String, callback: Long) {
        // Closes only this page, with the WebView cleanup done in finish.
        runOnUiThread {
            finish()
        }
    }

    fun share(method: String, data: DataBean, callback: Long) {
        // Picks the separator from the shared URL: "a/b" becomes "a/b?" and "a/b?id=3" becomes
        // "a/b?id=3&".
        val newUrl = if (data.url.contains("?")) {
            data.url.plus("&")
        } else {
            data.url.plus("?")
        }


        val language = LanguageUtil.getAppLanguage()
        // Every listed branch produces "language=" plus the same code, as the else branch does, so
        // any language gives "language=<code>".
        val languageType: String = when (language) {
            "en" -> {
                "language=en"
            }

            "ar" -> {
                "language=ar"
            }

            "id" -> {
                "language=id"
            }

            "vi" -> {
                "language=vi"
            }

            "th" -> {
                "language=th"
            }

            "tr" -> {
                "language=tr"
            }

            "it" -> {
                "language=it"
            }

            "ko" -> {
                "language=ko"
            }

            "de" -> {
                "language=de"
            }

            "fr" -> {
                "language=fr"
            }

            "es" -> {
                "language=es"
            }

            "pt" -> {
                "language=pt"
            }

            "sc" -> {
                "language=sc"
            }

            "tc" -> {
                "language=tc"
            }

            "ja" -> {
                "language=ja"
            }

            else -> "language=$language"
        }

        // Example: "a/b?id=3" with language "th" gives
        // "a/b?id=3&language=th&version=4.7.0&client=ANDROID".
        val shareUrl = "$newUrl$languageType&version=4.7.0&client=ANDROID"

        val shareResultEntity = ShareResultEntity(shareUrl, data.content)
        val shareDataStr = Gson().toJson(shareResultEntity)


        ShareDialog.newInstance(
            shareDataStr,
            getString(R.string.invite_friends)
        ).show(supportFragmentManager, "H5ShareDialog")
    }


    override fun finish() {
        binding?.apply {
            // The WebView is cleared and destroyed before super.finish, so nothing may call it
            // after this point.
            webView.clearCache(true)
            webView.destroy()
        }
        super.finish()
    }


}
