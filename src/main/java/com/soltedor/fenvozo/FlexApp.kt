/*
 * Sets up process-wide state when the app process starts, but holds back third-party SDK setup
 * until the app is actually in use. attachBaseContext marks the start time and gives the WebView
 * data directory a per-process suffix. onCreate then initializes MMKV storage, the crash handler,
 * toasts, activity tracking and refresh-layout defaults, and runs the SDK setup only if the
 * process is foreground or visible. Each activity creation and each return to the foreground
 * retries that setup, and an AtomicBoolean lets only the first caller run it. The video SDK job
 * reports its outcome through vodInitState.
 */
package com.soltedor.fenvozo

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.webkit.WebView

import com.soltedor.base.BaseApp
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.event.AppReOpenEvent
import com.soltedor.fenvozo.ui.player.state.VodInitViewState
import com.soltedor.fenvozo.ui.splash.activity.SplashActivity
import com.soltedor.fenvozo.util.AppStartTracer
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CrashHandlerUtils
import com.soltedor.fenvozo.util.CustomFontUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ForegroundCallbacks
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.vod.VodApi
import com.soltedor.fenvozo.widget.refresh.footer.CircleLoadFooter
import com.soltedor.fenvozo.widget.refresh.header.TvRefreshHeader
import com.facebook.FacebookSdk
import com.getkeepsafe.relinker.ReLinker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import me.jessyan.autosize.AutoSizeConfig

class FlexApp : BaseApp() {

    /**
     * Stays null until the task posted by initThirdSDK runs. Its SupervisorJob keeps a failing
     * child from cancelling the others.
     */
    private var appScope: CoroutineScope? = null

    /**
     * Only compareAndSet changes this flag, from false to true, and nothing sets it back. So
     * initThirdSDK runs at most once per process, even when onCreate and lifecycle callbacks race.
     */
    private val isThirdSDKInitialized = AtomicBoolean(false)

    companion object {
        // Assigned in onCreate and null before that.
        var app: FlexApp? = null
            private set

        // Assigned in appLifecycle. resetStart and exitApp do nothing through it while it is null.
        var foregroundCallbacks: ForegroundCallbacks? = null
        // Set before the activity check in resetStart, so once any call has run, every later call
        // returns at once.
        private var isReset: Boolean = false
        // Starts true and is then toggled by the onBackground and onForeground callbacks.
        private var isForceGround: Boolean = true
        var isMobileAdsInitializeCalled = AtomicBoolean(false)

        // Restarts the UI from the splash screen, using the last tracked activity only if it is
        // neither destroyed nor finishing.
        fun resetStart(){
            if (isReset){
                return
            }
            isReset = true
            val activity = foregroundCallbacks?.getLastActivity()
            ThirdPayUtils.log("重启界面："+activity)
            if (activity != null&&!activity.isDestroyed&&!activity.isFinishing){
                // The splash activity is started from this activity's context, so the launch has
                // to come before finish().
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                activity.finish()
                foregroundCallbacks?.finishAllActivity()
            }
        }

        // Starts as InitializingState. Inside this class, only changeVodInitState writes to it.
        private val _vodInitState = MutableStateFlow<VodInitViewState>(VodInitViewState.InitializingState)
        val vodInitState get() = _vodInitState

    }

    private fun addStrictMode() {
    }

    private fun appLifecycle() {
        // Every callback except onActivityDestroy either retries the SDK setup or broadcasts the
        // app's visibility as an AppReOpenEvent.
        val foregroundCallbacks =
            ForegroundCallbacks(object : ForegroundCallbacks.OnAppStatusListener {
                override fun onActivityCreate(activityCount: Int) {
                    // A created activity means UI is in use, so there is no visibility check here.
                    ensureThirdSDKInitialized("onActivityCreate")
                }

                override fun onActivityDestroy(activityCount: Int) {

                }

                override fun onBackground(activity: Activity) {
                    isForceGround = false
                    EventUtil.sendReOpenEvent(AppReOpenEvent(false))
                }

                override fun onForeground(activity: Activity) {
                    isForceGround = true
                    // The SDK setup is attempted before the foreground event goes out to
                    // listeners.
                    ensureThirdSDKInitialized("onForeground")
                    EventUtil.sendReOpenEvent(AppReOpenEvent(true))
                }
            })
        FlexApp.foregroundCallbacks = foregroundCallbacks
        // Only activities created after this registration in onCreate are tracked.
        registerActivityLifecycleCallbacks(foregroundCallbacks)
    }

    /**
     * Writes only when the state actually changes, so repeated calls with the same outcome publish
     * nothing new.
     */
    private fun changeVodInitState(vodInitState: VodInitViewState) {
        if (_vodInitState.value != vodInitState)
            _vodInitState.value = vodInitState
    }

    /**
     * The visibility check comes before compareAndSet, so a skipped background call does not use
     * up the flag. For example, if the process starts with no visible UI, onCreate skips the setup
     * and the first onActivityCreate performs it.
     */
    private fun ensureThirdSDKInitialized(reason: String, requireVisibleProcess: Boolean = false) {
        if (requireVisibleProcess && !isAppProcessVisible()) {
            AppUtil.recordStartupTime(1, "initThirdSDK skip background reason={$reason}")
            return
        }
        if (!isThirdSDKInitialized.compareAndSet(false, true)) {
            return
        }
        AppUtil.recordStartupTime(1, "initThirdSDK start reason {$reason}")
        initThirdSDK()
    }

    /**
     * From Android P on, each process other than the main one gets its process name as the WebView
     * data-directory suffix. It is called from attachBaseContext so it runs before any WebView is
     * used in this process.
     */
    private fun fixWebViewDataDirectory(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName: String? = Application.getProcessName()
                if (processName==null)return
                "invoke ->fixWebViewDataDirectory-> processName{$processName}"
                // The main process is named after the package and keeps the default directory.
                if (context.packageName != processName) { // The process names are different
                    WebView.setDataDirectorySuffix(processName)
                    "Sub-process DataDirectorySuffix set: $processName"
                }
            } catch (throwable: Throwable) {
                ("Failed to set suffix: " + throwable.message)
            }
        }
    }

    /**
     * The app id and client token come from string resources and are set before sdkInitialize. Any
     * exception is swallowed so startup continues.
     */
    private fun initFacebook() {
        try {
            FacebookSdk.setAutoInitEnabled(true)
            val appId = getString(R.string.facebook_app_id)
            FacebookSdk.setApplicationId(appId)
            FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
            FacebookSdk.sdkInitialize(getApplicationContext())
            FacebookSdk.fullyInitialize()
            AppUtil.recordStartupTime(1, "FacebookSdk init end")
        } catch (_: Exception) {
        }
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(applicationContext)
    }

    /**
     * Fallback that loads MMKV's native library through ReLinker. Unlike initMMKV, it does not
     * call MMKVUtil.isInitialize(true).
     */
    private fun initMMKVReLinker() {
        try {
            MMKV.initialize(applicationContext) { libName: String? ->
                ReLinker.loadLibrary(
                    applicationContext,
                    libName
                )
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Registers global creators, so every SmartRefreshLayout created after this call gets these
     * header and footer settings.
     */
    private fun initRefreshLayout() {
        // 设置全局的Header创建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            // 设置Header的拉动比例
            layout.setHeaderTriggerRate(1f)
            layout.setEnableOverScrollBounce(true)  // 开启越界回弹
            layout.setEnableOverScrollDrag(true)    // 开启越界拖动
            return@setDefaultRefreshHeaderCreator TvRefreshHeader(context) //自定义刷新Header
        }
        // 设置全局的Footer创建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            layout.setEnableFooterFollowWhenNoMoreData(false)
            //自定义加载Footer
            return@setDefaultRefreshFooterCreator CircleLoadFooter(context)
        }
    }

    /**
     * Firebase and Facebook are set up synchronously on the calling thread. The rest is posted to
     * run on a later main-looper pass.
     */
    private fun initThirdSDK() {
        initFirebase()
        initFacebook()
        Handler(Looper.getMainLooper()).post {
            CustomFontUtils.preloadFonts(this)

            // 初始化全局协程作用域
            appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            appScope?.launch {
                // Each job has its own try, so a failure in one does not stop the other three.
                launch {
                    try {
                        FlexConfig.preload()
                        AppUtil.recordStartupTime(1, "AppConfig async end")
                    } catch (_: Exception) {
                    }
                }
                launch {
                    try {
                        AppUtil.getGoogleAdId(applicationContext)
                        AppUtil.recordStartupTime(1, "GoogleAdId async end")
                    } catch (_: Exception) {
                    }
                }
                launch {
                    try {
                        FirebaseAnalytics.getInstance(applicationContext).setAnalyticsCollectionEnabled(true)
                        FirebaseMessaging.getInstance().setAutoInitEnabled(true)
                        // Performance and crash collection are switched off whenever
                        // DebugTool.isCanTest() returns true.
                        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = !DebugTool.isCanTest()
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!DebugTool.isCanTest())
                        AppUtil.recordStartupTime(1, "Firebase async end")
                    } catch (_: Exception) {
                    }
                }
                launch {
                    try {
                        initVod()
                        AppUtil.recordStartupTime(1, "VOD async end")
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Maps the outcome to vodInitState. An unsupported device ABI yields InitFailedState without
     * calling the SDK, and so does any Throwable, errors included. Success yields
     * InitCompleteState.
     */
    internal fun initVod() {
        try {
            if (AppUtil.isDeviceAbiSupported()) {
                VodApi.initVodSDK(
                    applicationContext,
                    "YOUR_VOD_APP_ID",
                    "FenvoZoVod",
                    "ANDROID",
                    "4.7.0",
                    "assets:///vodlicense/vod.lic"
                )
                changeVodInitState(VodInitViewState.InitCompleteState)
            } else {
                changeVodInitState(VodInitViewState.InitFailedState)
            }
        } catch (_: Throwable) {
            changeVodInitState(VodInitViewState.InitFailedState)
        }
    }

    /**
     * Runs before onCreate. This is the earliest point to record the start time and to set the
     * WebView suffix.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // 尽早记录 Application 入口
        AppStartTracer.markAppStart()
        AppUtil.recordStartupTime(1, "Application attachBaseContext")
        fixWebViewDataDirectory(base)
    }

    /**
     * Returns true whenever the ActivityManager, the process list or this process's entry is
     * missing, so a failed lookup lets the setup proceed. Only FOREGROUND or VISIBLE importance
     * counts; for example, IMPORTANCE_SERVICE returns false.
     */
    private fun isAppProcessVisible(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val processes = activityManager.runningAppProcesses ?: return true
        val selfPid = android.os.Process.myPid()
        // Unknown own process counts as visible
        val processImportance = processes.firstOrNull { it.pid == selfPid }?.importance ?: return true
        return processImportance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                processImportance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }

    override fun onCreate() {
        super.onCreate()
        AppUtil.recordStartupTime(1, "Application onCreate() sync ===start===")
        app = this
        // MMKV is initialized before the other helpers and before the SDK setup.
        initMMKV()
        CrashHandlerUtils.register(this)
        ToastUtils.init(this)
        // Registers the lifecycle callbacks before the first SDK attempt, so later activity and
        // foreground events can retry it if this attempt skips.
        appLifecycle()
        initRefreshLayout() // 下拉刷新优化初始化
        AppUtil.recordStartupTime(1, "Application onCreate() sync ===end===")

        screeLockReceiver()
        // requireVisibleProcess makes this call skip when the process is neither foreground nor
        // visible.
        ensureThirdSDKInitialized("Application onCreate", requireVisibleProcess = true)
        // 标记 Application 初始化完成
        AppStartTracer.markAppOnCreate()

        if (AppUtil.isTablet()) {
            // On tablets, AutoSize scales layouts against a 768 by 1024 dp design instead of the
            // default.
            AutoSizeConfig.getInstance().designWidthInDp = 768
            AutoSizeConfig.getInstance().designHeightInDp = 1024
        }
    }

    fun exitApp() {
        foregroundCallbacks?.finishAllActivity()
    }

    /**
     * Finishes all tracked activities, then kills this process. If an exception is thrown first,
     * it exits with status -1.
     */
    fun exitSystem() {
        try {
            exitApp()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        } catch (_: Exception) {
            exitProcess(-1)
        }
    }

    /**
     * Does nothing on an unsupported ABI, which leaves MMKVUtil unflagged. Any Throwable switches
     * to the ReLinker loader.
     */
    fun initMMKV() {
        try {
            if (AppUtil.isDeviceAbiSupported()) {
                MMKV.initialize(applicationContext)
                MMKVUtil.isInitialize(true)
            }
        } catch (_: Throwable) {
            initMMKVReLinker()
        }
    }

    /**
     * Reads the companion flag that the lifecycle callbacks keep up to date.
     */
    fun isForceGround(): Boolean {
        return isForceGround
    }

}
