/*
 * Runs the launch screen. It keeps the system splash up, loads the remote config and signs the
 * user in. It then loads the home caches and either shows an app-open ad or opens MainActivity.
 * Work is requested by dispatching SplashIntent values to SplashVM, and StateCollector passes each
 * result back into the internal methods here. The chain therefore runs config, then login, then
 * home and discover data, then checkOpenAd. A main-looper InnerHandler holds a GO_MAIN fallback
 * that is armed, shortened or cancelled along the way. go2Main clears it and releases the splash.
 * After login, AppsFlyer conversion data is turned into deep-link events.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.fenvozo.ad.AdLoadListener
import com.soltedor.fenvozo.ui.splash.activity.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.SpUtil
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.databinding.ActivitySplashBinding
import com.soltedor.fenvozo.event.appevent.AppEventManager
import com.soltedor.fenvozo.event.appevent.GlobalAppEvent
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.splash.viewmodel.SplashVM
import com.soltedor.fenvozo.util.DeepLinkParamChecker
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.SchemeHelper
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdDetailEntity
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.DeepLinkEntity
import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltedor.fenvozo.constant.ConfigCache
import com.soltedor.fenvozo.constant.HomeDataCache
import com.jeremyliao.liveeventbus.LiveEventBus as AppEventBus
import com.soltedor.fenvozo.event.AfDeepLinkEvent as DeepLinkEvent
import com.soltedor.fenvozo.event.NeedReLoginEvent
import com.soltedor.fenvozo.event.VerifyCodeEvent
import com.soltedor.fenvozo.ui.splash.activity.LaunchIntentHandler
import org.json.JSONObject
import com.soltedor.fenvozo.ui.splash.action.SplashViewIntent as SplashIntent
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.base.util.NetworkMonitor

class OldSplashActivity : BaseVMActivity<ActivitySplashBinding, SplashVM>() {

    private var splashScreen: SplashScreen? = null
    /**
     * Read from not_first_launch_app in initData. While it is false, the install-time notification
     * prompt may be offered and checkOpenAd skips the open ad.
     */
    private var isNotFirstLaunch = false

    /**
     * Internal so that StateCollector can cancel and re-arm the GO_MAIN fallback after a
     * successful login.
     */
    internal val innerHandler = InnerHandler(this)
    
    /**
     * Polled by the splash screen's keep-on condition, so the system splash stays up while this is
     * true. It starts true so the splash covers the config and login phase, and go2Main turns it
     * false.
     */
    private var keepOnAtomicBool : AtomicBoolean = AtomicBoolean(true)

    override fun initBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun beforeAttachBase() {
        super.beforeAttachBase()
        // Stores the system locale each time this activity starts. For en_US the values are
        // "en-US" and "en". A locale with no country gives a trailing dash, as in "en-".
        val lauguage = "${Locale.getDefault().language}-${Locale.getDefault().country}"
        val languageOnly = Locale.getDefault().language
        SpUtil.put("key_system_only_language", languageOnly)
        SpUtil.put("key_system_language", lauguage)
    }
    /**
     * 处理 Flow 状态变化，挂接到 BaseVMActivity 的 collectState()
     */
    override fun collectState() {
        // The collector suspends inside lifecycleScope while the state flow is collected. If
        // viewModel is null here nothing is collected, and only the GO_MAIN message armed in
        // setData moves the launch on.
        lifecycleScope.launch {
            viewModel?.let { vm ->
                val collector = StateCollector(this@OldSplashActivity, vm)
                collector.collect()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Re-registration on request. If stored auth info exists, AuthRegister is dispatched with
        // its type, token, id and name; otherwise a visitor account is registered. The outcome
        // returns through StateCollector as LoginSuccess or RequestError. Observing with this
        // activity as owner ties the subscription to its lifecycle.
        AppEventBus.get("need_re_login_event", NeedReLoginEvent::class.java)
            .observe(this) { event: NeedReLoginEvent ->
                val userHelper = UserHelper
                if (userHelper.hasAuthInfo()) {
                    viewModel?.dispatchIntent(
                        SplashIntent.AuthRegister(
                            userHelper.getAuthType(),
                            userHelper.getAuthToken(),
                            userHelper.getAuthUserId(),
                            userHelper.getAuthUserName()
                        )
                    )
                } else {
                    viewModel?.dispatchIntent(SplashIntent.VisitorRegister)
                }
            }
    }

    override fun initData() {
        super.initData()
        val settings = SpUtil
        isNotFirstLaunch = settings.getBoolean("not_first_launch_app", false)
        // first_launch_time_millis is written only when it is missing or non-positive, so it keeps
        // the time of the first run.
        val launch_time_millis = settings.getLongValue("first_launch_time_millis", 0L)
        if (launch_time_millis <= 0L) {
            settings.put("first_launch_time_millis", System.currentTimeMillis())
        }
        // setData picks the base URL before dispatching InitConfig and arms the 7-second fallback,
        // so the whole launch chain starts here.
        setData()
        // Later analytics events measure spend_time from this value. For example, a callback 3,400
        // ms after this line logs spend_time 3400.
        settings.put("launch_time_millis", System.currentTimeMillis())
        // Per-day marker. When it is unset, or DateUtil.isToday rejects it, it moves to now and
        // subs_sign_show_complete_today is reset to false. That flag is therefore cleared on the
        // first launch of each new day.
        var today_millis =
            settings.getLong("app_first_launch_today_millis")
        if (today_millis <= 0L) {
            today_millis = System.currentTimeMillis()
            settings.put(
                "app_first_launch_today_millis",
                today_millis
            )
            settings.put("subs_sign_show_complete_today", false)
        } else if (!DateUtil.isToday(today_millis)) {
            settings.put("app_first_launch_today_millis", System.currentTimeMillis())
            settings.put("subs_sign_show_complete_today", false)
        }
        val trackEventMap = hashMapOf<String, Any>()
        // is_first_launch is true only when launch_count equals 1. spend_time is 0 because this is
        // the entry event of the launch.
        trackEventMap["is_first_launch"] = settings.getInt("launch_count") == 1
        trackEventMap["spend_time"] = 0
        FireBaseAnalyticsTool.logEvent("alp_enter_launch_page", trackEventMap)

        NetworkMonitor.checkNetwork()

        val intent = intent
        val uri = intent.data
        // A URI this activity was opened with is handed to SchemeHelper as pending; this activity
        // does not act on it itself.
        if (uri != null) {
            SchemeHelper.setPendingSchemeUri(uri)
        }

        // Both ad SDKs are initialized here, before config or login finish and before checkOpenAd
        // can run.
        initAppLovin()
        initFaceBookAd()

        AppEventManager.getInstance().start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the androidx SplashScreen API
        // expects, so the system splash carries over into this activity.
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        val helper = LaunchIntentHandler
        helper.handle(intent)
        // The system checks this condition before drawing and keeps the splash while it returns
        // true. It reads the atomic flag that go2Main clears.
        splashScreen?.let { splashAppearance ->
            splashAppearance.setKeepOnScreenCondition { keepOnAtomicBool.get() }
        }
    }

    internal fun handleConfigData(data: ConfigEntity) {
        // The server's api_domain is both cached, so setData can restore it next launch, and
        // applied now. The login requests that handleLogin starts therefore go to that domain.
        SpUtil.put("cache_base_url", data.api_domain)
        RetrofitClient.setBaseUrl(data.api_domain)
        handleLogin()
    }

    private fun setData() {
        val settings = SpUtil
        // A test build, or an empty cur_domain, reuses cache_base_url from the previous config
        // when it is non-empty. Otherwise the cached config and home data and both URL keys are
        // cleared, so this launch starts without a restored domain.
        val sp = settings.getString("cur_domain")
        val isBeta = DebugTool.isCanTest()
        if (isBeta || sp.isEmpty()) {
            val sp2 = settings.getString("cache_base_url")
            if (sp2.isNotEmpty()) {
                RetrofitClient.setBaseUrl(sp2)
            }
        } else {
            ConfigCache.clear()
            HomeDataCache.clear()
            settings.put("cache_base_url", "")
            settings.put("cur_domain", "")
        }
        viewModel?.dispatchIntent(SplashIntent.InitConfig)
        // Fallback: if nothing reaches go2Main within 7,000 ms, InnerHandler opens MainActivity
        // anyway. Later steps cancel it (notification prompt, ad shown), restart it (LoginSuccess)
        // or shorten it to 5,000 ms (ad request).
        innerHandler.sendEmptyMessageDelayed(InnerHandler.INNER_HANDLER_GO_MAIN, 7000L)
        val time_millis =
            settings.getLong("sign_time_millis")
        // A sign time left over from an earlier day is reset to 0; a zero or today's value is
        // kept.
        if (time_millis > 0L && !DateUtil.isToday(time_millis)) {
            settings.put("sign_time_millis", 0L)
        }
    }

    /**
     * Runs after config success, and also after a failed initConfig. An existing session goes
     * straight to loginAfter with isLoggedIn false. Otherwise a visitor registration is dispatched
     * and loginAfter follows from LoginSuccess. reportAppStart is sent in both cases.
     */
    internal fun handleLogin() {
        val settings = UserHelper
        if (settings.isLoggedIn()) {
            loginAfter(settings.getUserInfo().uid, false)
        } else {
            viewModel?.dispatchIntent(SplashIntent.VisitorRegister)
        }
        GlobalAppEvent.getInstance().reportAppStart()
    }

    /**
     * Called with false for an existing session and with true after a fresh registration. It
     * starts loading the home data and uploads device info. It then fetches user info after
     * registration, or checks the sales scheme for an existing session. A uid of 0 or less skips
     * the AppsFlyer setup and the analytics user id.
     */
    internal fun loginAfter(uid: Int, isLoggedIn: Boolean) {
        getHomeDataCache()
        val apiRequest = ApiRequest.ins.init()
        apiRequest.uploadDeviceInfo(
            0,
            DeviceUtils.getDeviceInfo(this),
            true
        )
        if (isLoggedIn) {
            apiRequest.getUserInfo()
        } else {
            SalesSchemeUtils.checkSalesScheme(true)
        }
        if (uid > 0) {
            appsFlyer(uid)
            AnalyticsHelper.setUserId(uid.toString())
        }
    }

    /**
     * 获取首页数据缓存
     */
    private fun getHomeDataCache() {
        // Only missing caches are requested. StateCollector just stores home and extra data, but
        // discover data moves the launch on. With a cached discover copy, handleDiscoverData is
        // therefore called directly, which leads to checkOpenAd without waiting for a request.
        val manager = HomeDataCache
        if (manager.getHomeData() == null) {
            viewModel?.dispatchIntent(SplashIntent.LoadHomeData())
        }
        if (manager.getHomeExtraData() == null) {
            viewModel?.dispatchIntent(SplashIntent.LoadHomeExtraData())
        }
        val settings = SpUtil
        // The flag is read before it is written. The first call passes isInitRequested false to
        // LoadDiscoverData and sets the key, so every later call passes true.
        val isInitRequested =
            settings.getBoolean("not_first_request_discover", false)
        val discoverData = manager.getDiscoverData()
        if (discoverData == null) {
            viewModel?.dispatchIntent(SplashIntent.LoadDiscoverData(isInitRequested = isInitRequested))
        } else {
            handleDiscoverData(discoverData, true)
        }
        if (!isInitRequested) {
            settings.put("not_first_request_discover", true)
        }
    }

    internal fun initAfterInitConfig(afterCheckNotifications: () -> Unit) {
        // Case: a first launch whose config has install_notification_permissions 1. The GO_MAIN
        // fallback is removed so it cannot cut the prompt short, and afterCheckNotifications runs
        // from either checkNotifications callback. In every other case it runs at once. With the
        // fallback removed, a GO_MAIN timer runs again only once LoginSuccess re-arms it.
        if (!isNotFirstLaunch) {
            val configData = ConfigCache.getConfig()
            if (configData.install_notification_permissions == 1) {
                innerHandler.removeMessages(InnerHandler.INNER_HANDLER_GO_MAIN)
                checkNotifications({
                    afterCheckNotifications.invoke()
                }, {
                    afterCheckNotifications.invoke()
                })
            } else {
                afterCheckNotifications()
            }
        } else {
            afterCheckNotifications()
        }
    }

    private fun checkOpenAd() {
        // The open ad is tried only if this is not the first launch, ad_open_ad_list holds a
        // non-empty string, and user_group is 1. Any other case goes straight to MainActivity; for
        // example, a returning user with user_group 2 skips the ad.
        if (!isNotFirstLaunch) {
            go2Main()
        } else {
            val strAdConfig = SpUtil.getString("ad_open_ad_list")
            if (strAdConfig.isEmpty()) {
                go2Main()
            } else {
                val userEntity = UserUtil.getUserInfo()
                if (userEntity.user_group != 1) {
                    go2Main()
                } else {
                    startOpenAd(strAdConfig)
                }
            }
        }
    }

    private fun startOpenAd(openAdStr: String) {
        // The stored JSON is parsed into AdConfigInfo only to check that at least one entry
        // exists. An empty list goes to MainActivity. Loading and showing go through
        // AppOpenAdManager, and every listener outcome except request, impression and load ends in
        // go2Main.
        val type = object : TypeToken<List<AdConfigInfo>>() {}.getType()
        val adList: List<AdConfigInfo> = Gson().fromJson(openAdStr, type)
        if (adList.isNotEmpty()) {
            val manager = AppOpenAdManager.ins
            manager.loadAd(this, 25, object : AdLoadListener {
                // Impression report. It dispatches the same ReportAdEvent as onAdRequest but with
                // 2 as its third value. The detail JSON carries the source name, placement id, the
                // revenue formatted by NumberTool.keepSixDecimalPoint2String and "0.00". Missing
                // space, placement, source or test names are sent as empty strings.
                override fun onAdImpression(info: AdConfigInfo?) {
                    info?.let { ad ->
                        val platform_type = ad.ad_platform_type
                        val ad_scene_id = ad.ad_scene_id.toString()
                        val ad_space_id = ad.ad_space_id ?: ""
                        val placement_id = ad.placement_id ?: ""
                        val source_name = ad.source_name ?: ""
                        val test_name = ad.test_name ?: ""
                        val revenue = NumberTool.keepSixDecimalPoint2String(ad.ad_revenue)
                        val adDetailEntity =
                            AdDetailEntity(source_name, placement_id, revenue, "0.00")
                        val adDetailInfo = Gson().toJson(adDetailEntity).toString()
                        viewModel?.dispatchIntent(
                            SplashIntent.ReportAdEvent(
                                platform_type,
                                1,
                                2,
                                ad_scene_id,
                                ad_space_id,
                                adDetailInfo,
                                test_name
                            )
                        )
                    }
                }

                override fun onAdLoaded() {
                    // When the loaded ad is shown, the timeout is dropped and only close or
                    // show-failure leads on; otherwise the pending fallback still goes to main.
                    if (activityIsActive()) {
                        manager.getAdRef()?.get()?.apply {
                            this@OldSplashActivity.innerHandler.removeMessages(InnerHandler.INNER_HANDLER_GO_MAIN)
                            val activity = this@OldSplashActivity
                            show(activity)
                        }
                    }
                }

                // Request report with an empty AdDetailEntity as detail. Each request replaces the
                // pending fallback with a fresh 5,000 ms one counted from the request, so the ad
                // has five seconds to load before the user is sent on.
                override fun onAdRequest(info: AdConfigInfo?) {
                    info?.let { ad ->
                        val platform_type = ad.ad_platform_type
                        val ad_scene_id = ad.ad_scene_id.toString()
                        val ad_space_id = ad.ad_space_id ?: ""
                        val test_name = ad.test_name ?: ""
                        val adDetailEntity = AdDetailEntity()
                        val adDetailInfo = Gson().toJson(adDetailEntity).toString()
                        viewModel?.dispatchIntent(
                            SplashIntent.ReportAdEvent(
                                platform_type,
                                1,
                                1,
                                ad_scene_id,
                                ad_space_id,
                                adDetailInfo,
                                test_name
                            )
                        )
                    }
                    innerHandler.removeMessages(InnerHandler.INNER_HANDLER_GO_MAIN)
                    innerHandler.sendEmptyMessageDelayed(
                        InnerHandler.INNER_HANDLER_GO_MAIN,
                        5000L
                    )
                }

                // Closing the ad, or failing to load or show it, all lead to MainActivity. go2Main
                // also clears whatever fallback is still pending.
                override fun onAdClosed() {
                    go2Main()
                }

                override fun onAdLoadFailed() {
                    go2Main()
                }

                override fun onAdShowFailed() {
                    go2Main()
                }
            })
        } else {
            go2Main()
        }
    }



    /**
     * 初始化 AppLovin SDK
     */
    private fun initAppLovin() {
        val manager = AdManager.instance
        manager.initAppLovin(this)
    }

    private fun initFaceBookAd() {
        val manager = AdManager.instance
        manager.initFacebookAd(this)
    }

    private fun appsFlyer(uid: Int) {
        // Sets the customer user id and enables waitForCustomerUserId before init, then attaches
        // the deep-link subscription and the conversion listener. Any exception during setup is
        // logged and dropped, so attribution problems do not stop the launch.
        try {
            VLog.d("OldSplashActivity", "appsFlyer init uid = $uid")
            val appsflyer = AppsFlyerLib.getInstance()
            appsflyer.setCustomerUserId(uid.toString())
            appsflyer.waitForCustomerUserId(true)
            appsflyer.setLogLevel(AFLogger.LogLevel.DEBUG)
            appsflyer.setDebugLog(false)
            appsflyer.enableFacebookDeferredApplinks(true)
            appsflyer.enableTCFDataCollection(true)

            // The deep-link subscription only logs the result.
            appsflyer.subscribeForDeepLink { result ->
                result.deepLink?.let {
                    val isDeferred = it.isDeferred
                }
                VLog.d("OldSplashActivity", "AppsFlyer subscribeForDeepLink " + result.deepLink)
            }

            appsflyer.init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
                override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
                    VLog.d("OldSplashActivity", "AppsFlyerLib onAppOpenAttribution")
                }

                override fun onAttributionFailure(p0: String?) {
                    VLog.d("OldSplashActivity", "AppsFlyerLib onAttributionFailure")
                }

                override fun onConversionDataFail(p0: String?) {
                    VLog.d("OldSplashActivity", "AppsFlyerLib onConversionDataFail")
                }

                // Only conversion data flagged is_first_launch is handled. A non-empty
                // deep_link_value yields either a verify-code event or a full DeepLinkEntity. A
                // missing or empty one makes the entity be derived from the ad, ad set or campaign
                // names. Exceptions here are caught and logged, such as the Boolean cast when
                // is_first_launch is absent or toInt on a non-numeric id.
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    VLog.d("OldSplashActivity", "是否需要屏蔽af跳转：检查SP key 「IS_CLIP_OR_AF_FIRST_DEEP_LINK」")
                    VLog.d("OldSplashActivity", "AppsFlyer onConversionDataSuccess $conversionData")
                    try {
                    conversionData?.let { data ->
                        val is_first_launch = data["is_first_launch"] as Boolean
                        if (is_first_launch) {
                            if (data.containsKey("deep_link_value")) {
                                VLog.d("OldSplashActivity", "appsFlyer onConversionDataSuccess " + data["deep_link_value"])
                                val deep_link_value = data["deep_link_value"].toString()
                                // The raw value is recorded as AF_DDL_CALLBACK before the
                                // emptiness check, so an empty value is recorded too.
                                SchemeHelper.saveLinkRecord(deep_link_value, "AF_DDL_CALLBACK")
                                val uri = deep_link_value.toUri()
                                if (deep_link_value.isNotEmpty()) {
                                    // spend_time is measured from this launch's
                                    // launch_time_millis. A callback arriving 2,500 ms after
                                    // launch logs 2500.
                                    val trackEventMap = hashMapOf<String, Any>()
                                    trackEventMap["is_first_launch"] = SpUtil.getInt("launch_count") == 1
                                    val lauch_spend_time =
                                        System.currentTimeMillis() - SpUtil.getLong("launch_time_millis")
                                    trackEventMap["spend_time"] = lauch_spend_time
                                    FireBaseAnalyticsTool.logEvent("alp_asyn_af_ddl_callback", trackEventMap)

                                    val path = uri.path ?: ""
                                    when (path) {
                                        "/verify" -> {
                                            val verify_code = uri.getQueryParameter("code") ?: ""
                                            val entity = VerifyCodeEvent(verify_code)
                                            EventUtil.sendVerifyCodeEvent(entity)
                                        }

                                        else -> {
                                            // Any other path. Ids default to "0", series_no to "1"
                                            // and the rest to "". For example, a query of
                                            // series_id=12&link_id=34 gives series 12, link 34,
                                            // series_no 1, link_type 0 and visit_id "0".
                                            val series_id = uri.getQueryParameter("series_id") ?: "0"
                                            val series_no = uri.getQueryParameter("series_no") ?: "1"
                                            val chapter_id = uri.getQueryParameter("link_id") ?: "0"
                                            val link_type = uri.getQueryParameter("link_type") ?: "0"
                                            val visit_id = uri.getQueryParameter("visit_id") ?: "0"
                                            val suid = uri.getQueryParameter("suid") ?: "0"
                                            val ad_channel = uri.getQueryParameter("type") ?: ""
                                            val target_url_open_in_app =
                                                uri.getQueryParameter("url") ?: ""
                                            val video_name =
                                                uri.getQueryParameter("title") ?: ""
                                            var active_type =
                                                uri.getQueryParameter("active_type") ?: ""
                                            // active_type, story_id and chapter_no fall back to
                                            // the same parameter read from the decoded url
                                            // parameter. So url carrying story_id=9 supplies 9
                                            // when the outer link has no story_id.
                                            if (active_type.isEmpty()) {
                                                active_type =
                                                    target_url_open_in_app.toUri().getQueryParameter(
                                                        "active_type"
                                                    ) ?: ""
                                            }
                                            var story_id = uri.getQueryParameter("story_id") ?: ""
                                            if (story_id.isEmpty()) {
                                                story_id =
                                                    target_url_open_in_app.toUri()
                                                        .getQueryParameter("story_id") ?: ""
                                            }
                                            var chapter_no =
                                                uri.getQueryParameter("chapter_no") ?: ""
                                            if (chapter_no.isEmpty()) {
                                                chapter_no =
                                                    target_url_open_in_app.toUri()
                                                        .getQueryParameter("chapter_no") ?: ""
                                            }

                                            // Attribution fields come from the conversion map; a
                                            // null or missing entry becomes an empty string.
                                            val partner =
                                                if (data["partner"] == null) "" else data["partner"].toString()
                                            val media_source =
                                                if (data["media_source"] == null) "" else data["media_source"].toString()
                                            val channel =
                                                if (data["channel"] == null) "" else data["channel"].toString()
                                            val keywords =
                                                if (data["keywords"] == null) "" else data["keywords"].toString()

                                            // Positional arguments pass link_type, link_id,
                                            // series_id and series_no through toInt. "oneLink" and
                                            // "af_ddl" label the link source and type, and story
                                            // and chapter are passed by name.
                                            val deepLinkEntity = DeepLinkEntity(
                                                link_type.toInt(),
                                                chapter_id.toInt(),
                                                series_id.toInt(),
                                                series_no.toInt(),
                                                visit_id,
                                                suid,
                                                "oneLink",
                                                path,
                                                deep_link_value,
                                                ad_channel,
                                                target_url_open_in_app,
                                                video_name,
                                                active_type,
                                                "af_ddl",
                                                storyId = story_id,
                                                chapterNo = chapter_no
                                            )
                                            deepLinkEntity.partner = partner
                                            deepLinkEntity.mediaSource = media_source
                                            deepLinkEntity.channel = channel
                                            deepLinkEntity.keywords = keywords
                                            deepLinkEntity.af_data = Gson().toJson(data)
                                            // insertMapParams2DeepLink writes af_data again from
                                            // the same map and adds the campaign, ad set and ad
                                            // names and ids before the event is sent.
                                            insertMapParams2DeepLink(deepLinkEntity, data)
                                            EventUtil.sendAfDeepLinkEvent(DeepLinkEvent(deepLinkEntity))
                                        }
                                    }
                                } else {
                                    val trackEventMap = hashMapOf<String, Any>()
                                    trackEventMap["is_first_launch"] = SpUtil.getInt("launch_count") == 1
                                    val lauch_spend_time =
                                        System.currentTimeMillis() - SpUtil.getLong("launch_time_millis")
                                    trackEventMap["spend_time"] = lauch_spend_time
                                    FireBaseAnalyticsTool.logEvent("alp_asyn_af_ddl_callback", trackEventMap)
                                    // Empty deep_link_value. The entity comes from af_ad, af_adset
                                    // or campaign and is sent only if that gave a link or a
                                    // non-zero seriesId. Its deeplink text is blanked before
                                    // sending.
                                    val deepLinkEntity = getDeepLinkInfoFromOther(data)
                                    insertMapParams2DeepLink(deepLinkEntity, data)
                                    if (deepLinkEntity.deeplink.isNotEmpty() || deepLinkEntity.seriesId != 0) {
                                        deepLinkEntity.deeplink = ""
                                        EventUtil.sendAfDeepLinkEvent(DeepLinkEvent(deepLinkEntity))
                                    }
                                }
                            } else {
                                // When the deep_link_value key is absent, the same name-based
                                // fallback as an empty value applies.
                                val trackEventMap = hashMapOf<String, Any>()
                                trackEventMap["is_first_launch"] = SpUtil.getInt("launch_count") == 1
                                val lauch_spend_time =
                                    System.currentTimeMillis() - SpUtil.getLong("launch_time_millis")
                                trackEventMap["spend_time"] = lauch_spend_time
                                FireBaseAnalyticsTool.logEvent("alp_asyn_af_ddl_callback", trackEventMap)
                                val deepLinkEntity = getDeepLinkInfoFromOther(data)
                                insertMapParams2DeepLink(deepLinkEntity, data)
                                if (deepLinkEntity.deeplink.isNotEmpty() || deepLinkEntity.seriesId != 0) {
                                    deepLinkEntity.deeplink = ""
                                    EventUtil.sendAfDeepLinkEvent(DeepLinkEvent(deepLinkEntity))
                                }
                            }
                        }
                    }
                    } catch (e: Exception) {
                        VLog.d("OldSplashActivity", "exception " + e.message)
                    }
                }
            }, this)
        } catch (e: Exception) {
            VLog.d("OldSplashActivity", "exception " + e.message)
        }
    }

    /**
     * Decides whether a name carries activity data. It splits on "-" and "_" and, for pieces
     * DeepLinkParamChecker accepts, takes the text after the first character. It returns true only
     * when an activity piece set a value other than "0"; series pieces do not affect the result.
     * If the checker accepts an activity-episode piece written "a7/2", substring(1) is "7/2",
     * giving activity "7" and episode "2".
     */
    private fun splitAndCheckData(sourceData: String): Boolean {
        var activeData = "0"
        var episode_no = "1"
        val splitString = sourceData.split("-", "_")
        splitString.forEach {
            when {
                DeepLinkParamChecker.isSeriesPart(it) -> {
                    if (it.isNotEmpty()) {
                        val newStr = it.substring(1)
                    }
                }

                DeepLinkParamChecker.isActivityEpisodePart(it) -> {
                    val newStr = it.substring(1)
                    val s = newStr.split("/")
                    activeData = s[0]
                    episode_no = s[1]
                    if (episode_no.isEmpty()) episode_no =
                        "1"
                }

                DeepLinkParamChecker.isActivityPart(it) -> {
                    val newStr = it.substring(1)
                    activeData = newStr
                }
            }
        }
        // Later accepted pieces overwrite earlier ones, so the last activity piece decides the
        // result.
        return activeData != "0"
    }

    /**
     * Parses the same way as splitAndCheckData but also keeps the series piece. It returns an
     * entity with linkSource "ttOneLink", path "/video", the original text as deeplink and the
     * given afType. If no piece is accepted the values stay "0", "0" and "1". The parsed strings
     * go through toInt, so a non-numeric piece throws NumberFormatException to the caller.
     */
    private fun splitAndMixEntity(sourceData: String, afType: String): DeepLinkEntity {
        var series_id = "0"
        var episode_no = "1"
        var activity_type = "0"
        val splitString = sourceData.split("-", "_")
        splitString.forEach {
            when {
                DeepLinkParamChecker.isSeriesPart(it) -> {
                    if (it.isNotEmpty()) {
                        series_id = it.substring(1)
                    }
                }

                DeepLinkParamChecker.isActivityEpisodePart(it) -> {
                    val newStr = it.substring(1)
                    val s = newStr.split("/")
                    activity_type = s[0]
                    episode_no = s[1]
                    if (episode_no.isEmpty()) episode_no =
                        "1"
                }

                DeepLinkParamChecker.isActivityPart(it) -> {
                    val newStr = it.substring(1)
                    activity_type = newStr
                }
            }
        }
        return DeepLinkEntity(
            linkId = series_id.toInt(),
            seriesId = activity_type.toInt(),
            seriesNo = episode_no.toInt(),
            linkSource = "ttOneLink",
            path = "/video",
            deeplink = sourceData,
            afType = afType
        )
    }

    private fun getDeepLinkInfoFromOther(jsonObject: JSONObject): DeepLinkEntity {
        val af_uld = if (jsonObject.optString("af_ad").isNotEmpty() && splitAndCheckData(
                jsonObject.optString("af_ad")
            )
        ) {
            jsonObject.optString("af_ad")
        } else if (jsonObject.optString("af_adset")
                .isNotEmpty() && splitAndCheckData(
                jsonObject.optString("af_adset")
            )
        ) {
            jsonObject.optString("af_adset")
        } else if (jsonObject.optString("campaign")
                .isNotEmpty() && splitAndCheckData(
                jsonObject.optString("campaign")
            )
        ) {
            jsonObject.optString("campaign")
        } else {
            ""
        }
        SchemeHelper.saveLinkRecord(af_uld, "AF_UDL_CALLBACK")
        val deepLinkEntity = splitAndMixEntity(af_uld, "af_udl")
        deepLinkEntity.partner = jsonObject.optString("partner")
        deepLinkEntity.mediaSource = jsonObject.optString("mediaSource")
        deepLinkEntity.channel = jsonObject.optString("channel")
        deepLinkEntity.keywords = jsonObject.optString("keywords")
        return deepLinkEntity
    }


    private fun insertJsonParams2DeepLink(deepLinkEntity: DeepLinkEntity, jsonObject: JSONObject) {
        val campaign = jsonObject.optString("campaign")
        val campaign_id = jsonObject.optString("af_c_id")
        val adset = jsonObject.optString("af_adset")
        val adset_id = jsonObject.optString("af_adset_id")
        val ad = jsonObject.optString("af_ad")
        val ad_id = jsonObject.optString("af_ad_id")
        val placement = jsonObject.optString("af_channel")
        deepLinkEntity.campaign_name = campaign
        deepLinkEntity.campaign_id = campaign_id
        deepLinkEntity.adset_name = adset
        deepLinkEntity.adset_id = adset_id
        deepLinkEntity.ad_name = ad
        deepLinkEntity.ad_id = ad_id
        deepLinkEntity.placement = placement
        deepLinkEntity.af_data = jsonObject.toString()
    }

    /**
     * Picks the first of af_ad, af_adset and campaign, in that order, whose text passes
     * splitAndCheckData, or "" if none does. For example, when af_ad has no activity value but
     * af_adset has one, af_adset is used. The choice is recorded as AF_DDL_CALLBACK and parsed
     * with type "af_ddl". Attribution fields use "" for missing or null entries.
     */
    private fun getDeepLinkInfoFromOther(mutableMap: Map<String, Any>): DeepLinkEntity {
        var af_uld = ""
        if (mutableMap.containsKey("af_ad") && splitAndCheckData(
                mutableMap["af_ad"].toString()
            )
        ) {
            af_uld = mutableMap["af_ad"].toString()
        } else if (mutableMap.containsKey("af_adset") && splitAndCheckData(
                mutableMap["af_adset"].toString()
            )
        ) {
            af_uld = mutableMap["af_adset"].toString()
        } else if (mutableMap.containsKey("campaign") && splitAndCheckData(
                mutableMap["campaign"].toString()
            )
        ) {
            af_uld = mutableMap["campaign"].toString()
        }

        SchemeHelper.saveLinkRecord(af_uld, "AF_DDL_CALLBACK")
        val deepLinkEntity = splitAndMixEntity(af_uld, "af_ddl")
        val partner = if (mutableMap["partner"] == null) "" else mutableMap["partner"].toString()
        val mediaSource =
            if (mutableMap["media_source"] == null) "" else mutableMap["media_source"].toString()
        val channel = if (mutableMap["channel"] == null) "" else mutableMap["channel"].toString()
        val keywords = if (mutableMap["keywords"] == null) "" else mutableMap["keywords"].toString()

        deepLinkEntity.partner = partner
        deepLinkEntity.mediaSource = mediaSource
        deepLinkEntity.channel = channel
        deepLinkEntity.keywords = keywords
        return deepLinkEntity
    }

    private fun insertMapParams2DeepLink(
        deepLinkEntity: DeepLinkEntity,
        conversionData: Map<String, Any>?
    ) {
        // Copies the campaign, ad set and ad names and ids, plus af_channel as placement, onto the
        // entity, using "" for missing or null entries. The whole map is stored as JSON in
        // af_data. A null map leaves the entity unchanged.
        conversionData?.let {
            val campaign =
                if (conversionData["campaign"] == null) "" else conversionData["campaign"].toString()
            val campaign_id =
                if (conversionData["af_c_id"] == null) "" else conversionData["af_c_id"].toString()
            val adset =
                if (conversionData["af_adset"] == null) "" else conversionData["af_adset"].toString()
            val adset_id =
                if (conversionData["af_adset_id"] == null) "" else conversionData["af_adset_id"].toString()
            val ad =
                if (conversionData["af_ad"] == null) "" else conversionData["af_ad"].toString()
            val ad_id =
                if (conversionData["af_ad_id"] == null) "" else conversionData["af_ad_id"].toString()
            val placement =
                if (conversionData["af_channel"] == null) "" else conversionData["af_channel"].toString()
            deepLinkEntity.campaign_name = campaign
            deepLinkEntity.campaign_id = campaign_id
            deepLinkEntity.adset_name = adset
            deepLinkEntity.adset_id = adset_id
            deepLinkEntity.ad_name = ad
            deepLinkEntity.ad_id = ad_id
            deepLinkEntity.placement = placement
            deepLinkEntity.af_data = Gson().toJson(conversionData)
        }
    }

    internal fun saveUserLoginData(data: RegisterEntity) {
        val settings = UserHelper

        // Stores the registration token and account type, then copies the response fields into a
        // UserInfo for saveUserInfoAndCheckGroup. StateCollector calls this before loginAfter, so
        // the session is saved before the follow-up requests are dispatched.
        settings.saveToken(data.token)
        settings.saveAccountType(data.account_type)
        val userEntity = UserInfo(
            avatar = data.avatar,
            coin = data.coin,
            last_login_time = data.last_login_time,
            nick = data.nick,
            user_name = data.user_name,
            account_type = data.account_type,
            uid = data.uid,
            user_identity = data.user_identity,
            vip_type = data.vip_type,
            vip_expire_at = data.vip_expire_at,
            has_pay = data.has_pay,
            bonus = data.bonus,
            sub_vip_type = data.sub_vip_type,
            open_unlock_popup = data.open_unlock_popup,
            open_recharge_popup = data.open_recharge_popup,
            user_group = data.user_group,
            user_group_extended = data.user_group_extended,
            country_level = data.country_level
        )
        saveUserInfoAndCheckGroup(userEntity, false)
    }

    internal fun handleDiscoverData(data: DiscoverListEntity, isCache: Boolean = false) {
        // Network data (isCache false) is scanned for an entry with is_first 1 and then saved; a
        // cached copy skips both. Such an entry sets index_page_activate_tab to 2 and persists the
        // config. Either way the launch continues to checkOpenAd, which ends the splash.
        var activeIsFirst = false
        if (!isCache) {
            val discoverList = data.list
            discoverList?.forEach {
                if (it.is_first == 1) {
                    activeIsFirst = true
                    // return@forEach only ends the current lambda call, so the scan goes on over
                    // the rest of the list while the flag stays true.
                    return@forEach
                }
            }
            HomeDataCache.saveDiscoverData(data)
        }
        val manager = ConfigCache
        val config = manager.getConfig()
        if (activeIsFirst) {
            config.index_page_activate_tab = 2
            manager.updateConfig(config)
        }
        checkOpenAd()
    }

    override fun onDestroy() {
        // Pending CHECK_OPEN_AD and GO_MAIN messages are removed so a delayed message cannot open
        // MainActivity after this activity is destroyed.
        super.onDestroy()
        innerHandler.removeMessages(InnerHandler.INNER_HANDLER_CHECK_OPEN_AD)
        innerHandler.removeMessages(InnerHandler.INNER_HANDLER_GO_MAIN)
    }

    private fun go2Main(needShowLogin: Boolean = false) {
        // Both pending messages are removed first, so a fallback cannot start MainActivity a
        // second time after, for example, an ad close. finish follows startActivity,
        // overridePendingTransition(0, 0) removes the animation, and compareAndSet releases the
        // system splash.
        AppUtil.recordStartupTime(1, "go2Main")
        innerHandler.removeMessages(InnerHandler.INNER_HANDLER_CHECK_OPEN_AD)
        innerHandler.removeMessages(InnerHandler.INNER_HANDLER_GO_MAIN)
        val intent = Intent(this@OldSplashActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
        compareAndSet()
    }

    private fun compareAndSet() {
        // The flag changes only from true to false, so repeated go2Main calls leave it false.
        keepOnAtomicBool.compareAndSet(true, false)
    }

    private fun finishMyself() {
        // Handles INNER_HANDLER_FINISH, first removing any further queued FINISH message.
        innerHandler.removeMessages(InnerHandler.INNER_HANDLER_FINISH)
        finish()
    }

    /**
     * Main-looper handler for the delayed launch steps. It holds the activity through a
     * WeakReference, so a queued message does not keep a finished activity alive. Each case does
     * nothing once the reference is cleared.
     */
    class InnerHandler(activity: OldSplashActivity) : Handler(Looper.getMainLooper()) {

        companion object {
            const val INNER_HANDLER_CHECK_OPEN_AD = 4096
            const val INNER_HANDLER_FINISH = 4097
            const val INNER_HANDLER_GO_MAIN = 4098
        }

        val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            when (msg.what) {
                INNER_HANDLER_CHECK_OPEN_AD -> {
                    activity?.checkOpenAd()
                }

                INNER_HANDLER_FINISH -> {
                    activity?.finishMyself()
                }

                INNER_HANDLER_GO_MAIN -> {
                    activity?.go2Main()
                }
            }
        }
    }

}
