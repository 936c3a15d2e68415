/*
 * Thin adapters: each extension, object or function forwards to the current API (initBaseURL,
 * FlexConfig, UserUtil, MMKVUtil, AppLovinInitializer, the init-config steps of SplashActivity)
 * without adding state, so calls made under the old names reach it. The few with logic of their
 * own are uploadDeviceInfo, which logs the device string before the app-start report;
 * AppOpenAdManager.loadAd, which rewires the manager's callbacks to an AdLoadListener before
 * loading; and loginFailureRunnable, which shows and wires the retry view.
 */
package com.soltedor.fenvozo.ui.splash.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.util.SpUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdLoadListener
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.AppLovinInitializer
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.constant.ConfigCache
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.LayoutErrorViewBinding
import com.soltedor.fenvozo.event.appevent.AppStartEvent
import com.soltedor.fenvozo.event.appevent.GlobalAppEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.FlavorUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.api.ApiService
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.DeepLinkEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.UserInfo
import java.lang.ref.WeakReference

/*
 * Names the old splash screen (OldSplashActivity, StateCollector), the FastSplash helpers and the
 * splash helpers of other app versions use for what the app holds now under other names.
 */

/** Points the main API at the domain initConfig returned. */
fun RetrofitClient.setBaseUrl(domain: String) = initBaseURL(domain)

/** Back to the default main API host. */
fun RetrofitClient.resetBaseUrl() = initBaseURL()

/**
 * Stores the config through saveConfig, while updateConfig and clear go to FlexConfig rather than
 * to ConfigCache.
 */
fun ConfigCache.setConfig(config: ConfigEntity) = saveConfig(config)

fun ConfigCache.updateConfig(config: ConfigEntity) = FlexConfig.update(config)

fun ConfigCache.clear() = FlexConfig.clearConfig()

/** The app-start event with the channel the app came from. */
fun GlobalAppEvent.reportAppStart() = AppStartEvent.appChannelSourceReport(FlavorUtils.getAppSource())

/** Writes one line of the request log. */
fun ApiRequest.record(content: String, api: String) = netLog(content, api)

/** The start-up requests, under the old name. */
fun ApiRequest.init(): ApiRequest = startupTaskList()

/** The app-start report: it carries the device checks when sent from the splash. */
fun ApiRequest.uploadDeviceInfo(startType: Int, deviceInfo: String, isSplashFrom: Boolean) {
    // The device string is only written to the request log; reportAppStart itself gets the start
    // type, whether notifications are enabled and the splash flag.
    netLog(deviceInfo, "uploadDeviceInfo")
    // Notifications count as enabled only when FlexApp.app is set and NotificationTools reports
    // them on; a null app gives false.
    reportAppStart(startType, FlexApp.app?.let { NotificationTools.isNotifyEnabled(it) } == true, isSplashFrom)
}

/**
 * Both reads here go to MMKVUtil and pass on the caller's default.
 */
fun SpUtil.getBoolean(key: String, default: Boolean): Boolean = MMKVUtil.decodeBoolean(key, default)

fun SpUtil.getLongValue(key: String, default: Long): Long = MMKVUtil.decodeLong(key, default)

fun SalesSchemeUtils.checkSalesScheme(isFirstRequest: Boolean) = requestSalesData(isFirstRequest)

/**
 * Only initialises the AppLovin SDK for the activity; no ad is loaded here.
 */
fun AdManager.initAppLovin(activity: Activity) = AppLovinInitializer.init(activity)

/** Saves user info that came with a sign-up (isRefetch false) or a refetch. */
internal fun OldSplashActivity.saveUserInfoAndCheckGroup(userInfo: UserInfo, isRefetch: Boolean) =
    ApiRequest.ins.saveUserInfoAndCheckGroup(userInfo)

/**
 * Loads the app-open ad and reports to the listener: the request with the open-ad config, the
 * load, and its end (closed, failed or not shown) through onAdClosed.
 */
fun AppOpenAdManager.loadAd(activity: Activity, sceneId: Int, listener: AdLoadListener) {
    // Each call replaces the manager's onAdLoadSuccess and onAdAfter, so only the latest listener
    // hears about the load and the close.
    onAdLoadSuccess = { listener.onAdLoaded() }
    onAdAfter = { listener.onAdClosed() }
    // onAdRequest fires first, before the SDK is initialised, with the first open-ad config entry
    // or null when there is none.
    listener.onAdRequest(AdManager.instance.getOpenAdData()?.firstOrNull())
    // init and loadAd run only inside the callback passed to AppLovinInitializer.init.
    AppLovinInitializer.init(activity) {
        init()
        loadAd()
    }
}

/**
 * A new WeakReference on every call, so whoever holds it does not keep the manager alive.
 */
fun AppOpenAdManager.getAdRef(): WeakReference<AppOpenAdManager> = WeakReference(this)

/** Shows the loaded app-open ad for a cold start. */
fun AppOpenAdManager.show(activity: Activity) = tryShow(AppOpenAdManager.AD_COLD)

/** Reads what the launch intent carries (a push message) before the splash starts. */
internal object LaunchIntentHandler {
    fun handle(intent: Intent?) {
        // A null intent is skipped; otherwise FcmUtil stores the push data it carries.
        intent?.let { FcmUtil.saveFcmData(it) }
    }
}

internal object AnalyticsHelper {
    fun setUserId(userId: String) {
        // Nothing is set while FlexApp.app is null.
        FlexApp.app?.let { FirebaseAnalytics.getInstance(it).setUserId(userId) }
    }
}

/** The signed-in account under the name the old splash uses; it lives in UserUtil. */
internal object UserHelper {
    fun isLoggedIn(): Boolean = UserUtil.isLogin()
    fun getUserInfo(): UserInfo = UserUtil.getUserInfo()
    fun saveToken(token: String?) = UserUtil.saveToken(token)
    fun saveAccountType(accountType: Int) = UserUtil.saveAccountType(accountType)

    /** A third-party account whose access token is kept on this device. */
    fun hasAuthInfo(): Boolean = UserUtil.isThirdLogin() && UserUtil.getAccessToken().isNotEmpty()
    /**
     * Account type and uid are handed out as strings, and a missing user name becomes an empty
     * string.
     */
    fun getAuthType(): String = UserUtil.getAccountType().toString()
    fun getAuthToken(): String = UserUtil.getAccessToken()
    fun getAuthUserId(): String = UserUtil.getUid().toString()
    fun getAuthUserName(): String = UserUtil.getUserInfo().user_name ?: ""
}

/** A deep link built from an AppsFlyer callback: afType is its source, story and chapter its reader target. */
internal fun DeepLinkEntity(
    linkType: Int = 0, linkId: Int = 0, seriesId: Int = 0, seriesNo: Int = 0, visitId: String = "0",
    suid: String = "", linkSource: String = "", path: String = "", deeplink: String = "",
    type: String = "", url: String = "", title: String = "", active_type: String = "",
    afType: String = "", storyId: String = "0", chapterNo: String = "0"
): DeepLinkEntity = DeepLinkEntity(
    linkType, linkId, seriesId, seriesNo, visitId, suid, linkSource, path, deeplink, type, url,
    title, active_type, deeplink_source = afType, story_id = storyId, chapter_no = chapterNo
)

/** FastSplashActivity is the current splash screen. */
typealias FastSplashActivity = SplashActivity

/** The config call under its older name. */
suspend fun ApiService.getConfig(): ResponseResult<ConfigEntity> = initConfig()

/**
 * The same request as fetchInitConfig, under the name the old splash calls.
 */
internal suspend fun requestInitConfigBlock(): ResponseResult<ConfigEntity> = fetchInitConfig()

/**
 * The cast is unchecked: generics are erased, so it always succeeds, and the data's type is
 * checked only where it is used as a ConfigEntity.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun SplashActivity.applyInitConfigResult(
    result: ResponseResult<*>, activity: SplashActivity, localValue: Int,
    scope: SplashActivity, owner: SplashActivity
) = activity.applyInitConfigResponse(result as ResponseResult<ConfigEntity>, localValue)

/**
 * Hands both the caught exception, which may be null, and the throwable to
 * handleSetDataInitConfigFailure on activity.
 */
internal fun SplashActivity.reportInitConfigFailure(ce: Exception?, e: Throwable, activity: SplashActivity) =
    activity.handleSetDataInitConfigFailure(ce, e)

/**
 * Maps the old onGranted and onDenied names to the base activity's success and denied parameters.
 */
fun BaseVMActivity<*, *>.checkNotifications(onGranted: () -> Unit, onDenied: () -> Unit) =
    checkNotifications(success = onGranted, denied = onDenied)

/** The retry view a failed visitor sign-in shows (handleLoginRequest and visitorRegisterResult). */
internal fun SplashActivity.loginFailureRunnable(): Runnable = Runnable {
    compareAndSet()
    // Without a binding or an errorVs, the runnable does nothing.
    binding?.errorVs?.let {
        // A ViewStub loses its parent once inflated, so this check keeps the error view from
        // being inflated twice.
        if (it.parent != null) {
            LayoutErrorViewBinding.bind(it.inflate()).run {
                tvRetry.clickNoRepeat {
                    NetworkMonitor.checkNetwork()
                    // With no network the retry is refused with a toast, and the error view stays
                    // up.
                    if (!NetworkMonitor.hasNet) {
                        ToastUtils.show(getString(R.string.network_is_poor), 80)
                        return@clickNoRepeat
                    }
                    // This guard makes repeated taps start only one handleInit, even if they get
                    // past clickNoRepeat.
                    if (isRetry) {
                        return@clickNoRepeat
                    }
                    // Set before handleInit, so that a tap during the new attempt is stopped by
                    // the guard above; the error view is then hidden and the splash logo shown
                    // again.
                    isRetry = true
                    isOnResume = true
                    root.visibility = View.GONE
                    binding?.ivSplashLogo?.visibility = View.VISIBLE
                    handleInit()
                }
            }
        } else {
            // On a stub that is already inflated, setting VISIBLE shows the inflated error view
            // again, and its retry listener from the first inflate is still attached.
            it.visibility = View.VISIBLE
        }
    }
}

/** The visitor sign-up under its older name. */
suspend fun ApiService.register(map: Map<String, String>): ResponseResult<RegisterEntity> = visitorRegister(map)

/** The start-up config call under its older name. */
suspend fun ApiService.getInitConfig(): ResponseResult<ConfigEntity> = initConfig()
