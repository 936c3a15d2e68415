/*
 * Runs the app's cold start behind the system splash screen: once the window is ready it sets up
 * network clients, may wait for an app-open ad, loads remote or stored config, logs the user in or
 * registers a guest, and opens MainActivity. Control passes handleInit, initApplovin, setData,
 * handleConfigData, handleLogin, loginAfter, getHomeDataCache, handleDiscoverData and go2Main in
 * that order. A 5-second ad fallback and a 7-second countdown cap how long the waits can last.
 * Flags such as isOnResume, isWindowReady, isSetData and isRetry stop a stage from running twice
 * when more than one callback reaches it. mKeepOnAtomicBool keeps the system splash visible until
 * go2Main has started MainActivity.
 */
package com.soltedor.fenvozo.ui.splash.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ad.AppLovinInitializer
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.databinding.ActivitySplashBinding
import com.soltedor.fenvozo.event.appevent.BasicEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.splash.viewmodel.SplashVM
import com.soltedor.fenvozo.util.AppUtil.recordStartupTime
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.SchemeHelper
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.vod.VodApi
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.FeedRecommendEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.UserInfo
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseVMActivity<ActivitySplashBinding, SplashVM>() {
    /**
     * Holds the timer that ends the splash 7 s after config is handled; it is null whenever no
     * countdown is running, because both cancelCountDown and startCountDown reset it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var mSplashScreen: SplashScreen? = null
    /**
     * Loaded from not_first_launch_app in handleInit, so it reads false until then. setData uses
     * it to decide whether to skip the network config request, and reportAppStart receives its
     * negation.
     */
    internal var isNotFirstLaunch = false
    /**
     * Set by whichever comes first, setData or the ad-load callback in loadOpenAd; once it is
     * true, setData returns at once.
     */
    internal var isSetData = false
    /**
     * Starts true and is cleared by the first handleInit, so the init sequence runs once per
     * activity instance even if both window callbacks reach it.
     */
    internal var isOnResume = true
    /**
     * Allows one retry of guest registration in handleLogin; a second failure goes on to setData.
     */
    internal var isRetry = false
    /**
     * The splash keep-on-screen condition reads this flag. While it is true the system splash
     * stays up, and go2Main flips it to false through compareAndSet.
     */
    private val mKeepOnAtomicBool = AtomicBoolean(true)
    private var mOpenAdManager: AppOpenAdManager? = null

    override fun initBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Also runs from onDestroy, so the timer cannot call go2Main after the activity is gone.
     */
    internal fun cancelCountDown() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    /**
     * Only the first call changes the value from true to false; later calls leave it alone, so the
     * splash is released once.
     */
    internal fun compareAndSet() {
        mKeepOnAtomicBool.compareAndSet(true, false)
    }

    override fun beforeAttachBase() {
        super.beforeAttachBase()
        // For a default locale of en_US this stores "en" under the first key and "en-US" under the
        // second; a locale with no country gives "en-".
        val currentLanguage = Locale.getDefault().language + "-" + Locale.getDefault().country
        val language = Locale.getDefault().language
        MMKVUtil.encode("key_system_only_language", language)
        MMKVUtil.encode("key_system_language", currentLanguage)
        recordStartupTime(LOW_PRIORITY_LOG, "beforeAttachBase")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        recordStartupTime(LOW_PRIORITY_LOG, "onCreate start")
        // The splashscreen library needs installSplashScreen before super.onCreate, so this order
        // must not change.
        mSplashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Stores push-message data carried by the launching intent.
        FcmUtil.saveFcmData(intent)
        recordStartupTime(LOW_PRIORITY_LOG, "onCreate end")
        ensureWindowFocus()
        // The stored int starts at 0, so the first classify cache is cleared on the first start;
        // the value is then set to 1 so later starts skip the clear.
        val isFirstLaunch = MMKVUtil.decodeInt("IS_FIRST_INTO_V470", 0)
        if (isFirstLaunch == 0) {
            GlobalData.clearFirstClassifyCache()
            MMKVUtil.encode("IS_FIRST_INTO_V470", 1)
        }
    }

    override fun onResume() {
        super.onResume()
        recordStartupTime(LOW_PRIORITY_LOG, "=====onResume=====")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending countdown so it cannot open MainActivity from a destroyed activity.
        cancelCountDown()
    }

    /**
     * Shared by the post and global-layout callbacks in ensureWindowFocus so that only the first
     * of them calls handleInit.
     */
    private var isWindowReady = false

    /**
     * Sets two triggers for handleInit: a post to the decor view's queue and a global-layout
     * listener that requires the decor view to be shown. The listener removes itself after its
     * first call whether or not it started init, and isWindowReady plus the isOnResume guard in
     * handleInit stop a second start.
     */
    private fun ensureWindowFocus() {
        // Keep the system splash on screen until MainActivity has been started
        mSplashScreen?.setKeepOnScreenCondition { mKeepOnAtomicBool.get() }
        window?.decorView?.post {
            if (!isWindowReady) {
                recordStartupTime(LOW_PRIORITY_LOG, "=====Window decorView post=====")
                isWindowReady = true
                handleInit()
            }
        }
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!isWindowReady && window?.decorView?.isShown == true) {
                    recordStartupTime(LOW_PRIORITY_LOG, "=====Window decorView isShown=====")
                    isWindowReady = true
                    handleInit()
                }
                window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * On the first discover request ever, it fetches recommendations and passes them on with
     * isFirst true. On later starts it skips the network and calls handleDiscoverData(null,
     * false), which still ends in go2Main.
     */
    private fun getHomeDataCache() {
        val isNotFirstRequest = MMKVUtil.decodeBoolean("not_first_request_discover", false)
        if (!isNotFirstRequest) {
            // UgcApi sends is_first from the same not_first_request_discover flag.
            UgcApi.ins.feedRecommend { data ->
                handleDiscoverData(data)
            }
        } else {
            handleDiscoverData(null, false)
        }
        // The flag is written only after feedRecommend has been called.
        if (!isNotFirstRequest) {
            MMKVUtil.encode("not_first_request_discover", true)
        }
    }

    /**
     * Returns true only for a MAIN intent that carries the LAUNCHER category; an ACTION_VIEW deep
     * link, for example, returns false.
     */
    private fun isLaunchedFromLauncher(): Boolean {
        val intent = intent
        if (Intent.ACTION_MAIN == intent?.action) {
            return intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
        }
        return false
    }

    /**
     * A logged-in user gets a refreshToken call with the stored token and account type, and the
     * flow goes straight on to loginAfter without using any value from that call. Otherwise a
     * guest account is registered in a coroutine.
     */
    internal fun handleLogin() {
        if (UserUtil.isLogin()) {
            recordStartupTime(LOW_PRIORITY_LOG, "已登录")
            val userInfo = UserUtil.getUserInfo()
            recordStartupTime(LOW_PRIORITY_LOG, "refreshToken account_type=" + userInfo.account_type)
            ApiRequest.ins.refreshToken(
                UserUtil.getToken(), userInfo.account_type
            )
            loginAfter(userInfo.uid, false)
        } else {
            recordStartupTime(LOW_PRIORITY_LOG, "未登录,执行游客注册")
            lifecycleScope.launch {
                val data = ApiRequest.ins.guestRegister()
                // Registration suspends, so the activity may have finished meanwhile; in that case
                // nothing more is done.
                if (isFinishing || isDestroyed) {
                    return@launch
                }
                if (data != null) {
                    saveUserLoginData(data)
                    loginAfter(data.uid, true)
                } else {
                    // On the first null result, registration runs again through handleLogin. A
                    // second null result calls setData instead.
                    if (!isRetry) {
                        isRetry = true
                        handleLogin()
                    } else {
                        setData()
                    }
                }
            }
        }
    }

    /**
     * isRegisterSuccess is true only after a fresh guest registration, and saveUserLoginData has
     * already stored the user then. In that case sales data is requested instead of getUserInfo.
     */
    internal fun loginAfter(uid: Int, isRegisterSuccess: Boolean) {

        recordStartupTime(
            LOW_PRIORITY_LOG, "loginAfter " + " isRegisterSuccess{" + isRegisterSuccess + "}"
        )

        getHomeDataCache()
        ApiRequest.ins.run {
            if (!isRegisterSuccess) {
                getUserInfo()
            } else {
                SalesSchemeUtils.requestSalesData(true)
            }

            // The last argument is true on a first launch, because isNotFirstLaunch is still false
            // then.
            reportAppStart(
                0,
                NotificationTools.isNotifyEnabled(this@SplashActivity), true,
                !isNotFirstLaunch
            )
            appSplash()

        }
        // A uid of 0 or less skips the VodApi login.
        if (uid > 0) {
            VodApi.onUserLogin(uid.toString())
        }
    }

    /**
     * Uses the same config choice as setData but hands the result to after. If a switched language
     * is stored and this is not a first launch, for example a value of 2, the stored FlexConfig is
     * used with no request. Otherwise initConfig is fetched.
     */
    private fun requestInitConfig(after: ((ConfigEntity) -> Unit)) {
        val switchedLanguage = MMKVUtil.decodeInt("korean_app_switched_language", -1)
        if (isNotFirstLaunch && switchedLanguage != -1) {
            recordStartupTime(LOW_PRIORITY_LOG, "requestInitConfig 非首次 after 「korean_app=$switchedLanguage」")
            LanguageUtil.preKoreanAppLanguage(switchedLanguage)
            after.invoke(FlexConfig.get())
        } else {
            recordStartupTime(LOW_PRIORITY_LOG, "apiRequest initConfig")
            lifecycleScope.launch {
                val result = ApiRequest.ins.initConfig(lifecycleScope)
                if (isFinishing || isDestroyed) {
                    return@launch
                }
                if (result != null) {
                    LanguageUtil.handleNonKoreanCountry(switchedLanguage, result)
                    after.invoke(result)
                } else {
                    // When the request fails, after still runs with the stored FlexConfig so the
                    // caller is not left waiting.
                    after.invoke(FlexConfig.get())
                    recordStartupTime(LOW_PRIORITY_LOG, "initConfig result = null")
                }
            }
        }
    }

    /**
     * A null entity stores nothing. Otherwise it saves the token and account type, then copies the
     * registration fields into a UserInfo and passes it to saveUserInfoAndCheckGroup.
     */
    internal fun saveUserLoginData(data: RegisterEntity?) {
        data?.let {
            UserUtil.run {
                saveToken(it.token)
                saveAccountType(it.account_type)
                UserInfo(
                    avatar = it.avatar,
                    coin = it.coin,
                    last_login_time = it.last_login_time,
                    nick = it.nick,
                    user_name = it.user_name,
                    account_type = it.account_type,
                    uid = it.uid,
                    has_pay = it.has_pay,
                    bonus = it.bonus,
                    user_group = it.user_group,
                    open_unlock_popup = it.open_unlock_popup,
                    open_recharge_popup = it.open_recharge_popup,
                    user_group_extended = it.user_group_extended,
                    user_identity = it.user_identity,
                    vip_type = it.vip_type,
                    vip_expire_at = it.vip_expire_at,
                    sub_vip_type = it.sub_vip_type,
                    public_uid = it.public_uid,
                    country_level = it.country_level,
                    traffic_source = it.traffic_source,
                    sub_info_ad_visible = it.sub_info_ad_visible
                ).also { userInfo ->
                    saveUserInfoAndCheckGroup(userInfo, false)
                }
            }
        }
    }

    /**
     * Runs once, whether it is reached from initApplovin, the 5-second fallback or a failed guest
     * login. It settles the base URL, gets a config and passes it on to handleConfigData.
     */
    internal fun setData() {
        if (isSetData) return
        isSetData = true
        // Detaches the ad callbacks from the manager, so an ad that loads later is not shown
        // through loadOpenAd's handlers.
        mOpenAdManager?.apply {
            onAdLoadSuccess = null
            onAdAfter = null
        }
        val baseUrl = MMKVUtil.decodeString("cur_domain")
        // Wipes when this is not a test build and cur_domain holds a value: the stored config, the
        // data cache and both URL keys are cleared. With cur_domain empty, a non-empty
        // cache_base_url replaces the base URL set in handleInit.
        val verifyException = !DebugTool.isCanTest() && baseUrl.isNotEmpty()
        recordStartupTime(LOW_PRIORITY_LOG, "verifyException{$verifyException}")
        if (verifyException) {
            FlexConfig.clearConfig()
            GlobalData.clearDataCache()
            MMKVUtil.encode("cache_base_url", "")
            MMKVUtil.encode("cur_domain", "")
        } else {
            val url = MMKVUtil.decodeString("cache_base_url")
            if (url.isNotEmpty()) {
                RetrofitClient.initBaseURL(url)
            }
        }

        val switchedLanguage = MMKVUtil.decodeInt("korean_app_switched_language", -1)
        // A stored switched language on a repeat launch uses the local FlexConfig with no request;
        // in every other case initConfig is fetched, and a null result falls back to FlexConfig.
        if (isNotFirstLaunch && switchedLanguage != -1) {
            recordStartupTime(LOW_PRIORITY_LOG, "requestInitConfig 非首次 after 「korean_app=$switchedLanguage」")
            LanguageUtil.preKoreanAppLanguage(switchedLanguage)
            handleConfigData(FlexConfig.get())
        } else {
            recordStartupTime(LOW_PRIORITY_LOG, "apiRequest initConfig")
            lifecycleScope.launch {
                val result = ApiRequest.ins.initConfig(lifecycleScope)
                if (isFinishing || isDestroyed) {
                    return@launch
                }
                if (result != null) {
                    LanguageUtil.handleNonKoreanCountry(switchedLanguage, result)
                    handleConfigData(result)
                } else {
                    handleConfigData(FlexConfig.get())
                }
            }
        }
    }

    /**
     * The data is not read. The countdown starts before login so that MainActivity opens after 7 s
     * even if login or the discover step never finishes.
     */
    internal fun handleConfigData(data: ConfigEntity?) {
        startCountDown()
        handleLogin()
    }

    /**
     * Computes handleDiscoverDataResult off the main thread. A true result sets
     * index_page_activate_tab to 2 in the stored config before MainActivity is opened.
     */
    internal fun handleDiscoverData(data: FeedRecommendEntity?, isFirst: Boolean = true) {
        lifecycleScope.launch {
            withContext(Dispatchers.Default) { handleDiscoverDataResult(isFirst, data) }
                .apply {
                    recordStartupTime(LOW_PRIORITY_LOG, "handleDiscoverData result{$this}")
                    if (this) {
                        FlexConfig.get().let {
                            it.index_page_activate_tab = 2
                            FlexConfig.update(it)
                        }
                    }
                    // Posting to the decor view moves go2Main back onto the main thread's queue
                    // after the Default-dispatcher work.
                    window.decorView.post {
                        go2Main()
                    }
                }
        }
    }

    /**
     * The isOnResume guard makes this run once. Any deep-link URI on the intent is handed to
     * SchemeHelper for later, and the default Retrofit base URLs are set before the ad and config
     * stages start.
     */
    internal fun handleInit() {
        if (isOnResume) {
            isOnResume = false
            NetworkMonitor.checkNetwork()
            isNotFirstLaunch = MMKVUtil.decodeBoolean("not_first_launch_app", false)
            intent.data?.let {
                SchemeHelper.setPendingSchemeUri(it)
            }
            setDataIO()
            recordStartupTime(LOW_PRIORITY_LOG, "=====retrofit start=====")
            RetrofitClient.initBaseURL()
            UgcRetrofitClient.initBaseURL()
            recordStartupTime(LOW_PRIORITY_LOG, "=====retrofit end=====")
            initApplovin()
            BasicEvent.ins.clearData()
        }
    }

    /**
     * If the ad manager does not want AppLovin set up on the splash, config loading starts at
     * once. Otherwise AppLovin is initialized and loadOpenAd runs when it reports success.
     */
    private fun initApplovin() {
        mOpenAdManager = AppOpenAdManager.ins
        if (mOpenAdManager?.isSplashInitApplovin() != true) {
            setData()
            return
        }

        recordStartupTime(LOW_PRIORITY_LOG, "initApplovin")
        AppLovinInitializer.init(this) {
            recordStartupTime(LOW_PRIORITY_LOG, "initApplovin success")
            loadOpenAd()
        }
        // The 5000 ms fallback always calls setData; if the ad callback has already set isSetData,
        // that call returns immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            AppOpenAdManager.ins.log("5S内未展示出广告，跳过")
            setData()
        }, 5000)
    }
    /**
     * When an ad loads and setData has not yet run, isSetData is claimed and the ad is shown with
     * "cold". After the ad, onOpenAdAfter runs in the lifecycle scope. The callbacks are set
     * before init and loadAd so an early load is not missed.
     */
    private fun loadOpenAd() {
        mOpenAdManager?.apply {
            onAdLoadSuccess = {
                if (!isSetData) {
                    isSetData = true
                    mOpenAdManager?.tryShow("cold")
                }
            }
            onAdAfter = {
                lifecycleScope.launch {
                    onOpenAdAfter(this@SplashActivity)
                }
            }
            init()
            loadAd()
        }
    }
    /**
     * The work waits for the decor view's queue and then runs prepareDataIO on the IO dispatcher,
     * off the main thread.
     */
    private fun setDataIO() {
        window.decorView.post { lifecycleScope.launch(Dispatchers.IO) { prepareDataIO() } }
    }

    /**
     * Any running timer is replaced, so calling this again restarts the full 7000 ms. Ticks come
     * every 1000 ms and are only logged.
     */
    internal fun startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
        }
        mCountDownTimer = object : CountDownTimer(7 * 1000L, 1000) {
            override fun onFinish() {
                recordStartupTime(LOW_PRIORITY_LOG, "CountDownTimer onFinish")
                go2Main()
            }

            override fun onTick(millisUntilFinished: Long) {
                recordStartupTime(
                    LOW_PRIORITY_LOG, "CountDownTimer onTick：" + millisUntilFinished / 1000
                )
            }
        }.also {
            it.start()
        }
    }

    /**
     * Both the countdown and handleDiscoverData can reach this. After the first call, finish()
     * makes isFinishing true, so later calls return early.
     */
    internal fun go2Main() {
        if (isFinishing || isDestroyed) return

        recordStartupTime(LOW_PRIORITY_LOG, "go2Main start")
        cancelCountDown()
        runOnUiThread {
            try {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                // A zero transition removes the animation between the splash and MainActivity.
                overridePendingTransition(0, 0)
                // The splash is released only after MainActivity has been started.
                compareAndSet()
                recordStartupTime(LOW_PRIORITY_LOG, "go2Main end")
            } catch (_: Exception) {
            }
        }
    }

    companion object {
        private const val LOW_PRIORITY_LOG = 1
    }
}
