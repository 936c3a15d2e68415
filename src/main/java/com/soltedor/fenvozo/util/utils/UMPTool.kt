/*
 * Gathers user consent through Google's UMP SDK and uses the result to start AppsFlyer and
 * initialize Google Mobile Ads. checkUmpConfig is the entry point: on the UI thread it reads the
 * remote ump_popup_order value. When that value is 1, it requests consent first and starts
 * AppsFlyer with the outcome, with a 10 s delayed start as a fallback. Otherwise it starts
 * AppsFlyer at once from the stored consent flag and then requests consent. Three pieces of shared
 * state keep this consistent: isAfStart lets AppsFlyer start at most once,
 * FlexApp.isMobileAdsInitializeCalled does the same for ads, and the MMKV key "gdpr_status"
 * carries the last consent result to the next launch.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.network.entity.ConfigEntity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UMPTool {

    /**
     * Nothing in this object resets it, so once any path attempts a start, every later
     * appsFlyerStart or delayed call returns early for the life of the process.
     */
    private var isAfStart: Boolean = false //appsFlyer 是否已经初始化

    /**
     * Kept in a field so clearListener can drop this object's reference to it.
     */
    private var appsFlyerRequestListener: AppsFlyerRequestListener? = null
    private const val afKey = "YOUR_APPSFLYER_DEV_KEY"

    /**
     * AppsFlyer 初始化
     * @param context Activity
     * @param afStartSuccessCallback () -> Unit AppsFlyer 启动成功的回调
     */
    private fun appsFlyerStart(
        context: Activity, gdprStatus: Boolean, afStartSuccessCallback: (() -> Unit)? = null
    ) {
        // 如果已经进行了初始化不再执行初始化方法
        if (isAfStart) {
            log("已经初始化过了")
            return
        }
        // Set before the SDK call rather than in onSuccess, so the delayed path and the consent
        // callback cannot both reach AppsFlyerLib.start; whichever arrives first wins.
        isAfStart = true

        // The listener lives in a long-lived object, so it holds the activity only weakly;
        // onSuccess skips the callback once the activity has been collected.
        val reference = WeakReference(context)

        // AppsFlyer setConsentData
        val consentData = AppsFlyerConsent.forGDPRUser(gdprStatus, gdprStatus)
        // The single gdprStatus flag feeds both consent arguments of forGDPRUser, so consent is
        // granted or withheld as a whole.
        AppsFlyerLib.getInstance().setConsentData(consentData)

        appsFlyerRequestListener = object : AppsFlyerRequestListener {
            override fun onError(errorCode: Int, message: String) {
                log(
                    String.format(
                        Locale.getDefault(),
                        "appsFlyerLib onError %s: %s",
                        errorCode,
                        message
                    )
                )
            }

            override fun onSuccess() {

                log("appsFlyerLib start onSuccess")
                if (reference.get() != null) {
                    afStartSuccessCallback?.invoke()
                }
            }
        }

        val activity: Activity? = reference.get()

        // 总体初始化入口
        log("invoke appsFlyerStart start waiting...")
        // The start is skipped if the activity is no longer reachable at this point, although
        // isAfStart has already been set.
        activity?.apply {
            AppsFlyerLib.getInstance().start(context, afKey, appsFlyerRequestListener)
        }

    }

    private fun getAppConfig(): ConfigEntity {
        return FlexConfig.get()
    }

    // 初始化appsFlyer之前先延迟10s
    internal fun delayAppsFlyer(
        context: Activity,
        afStartSuccessCallback: () -> Unit
    ) {

        log("invoke delayAppsFlyer 10s")
        val reference = WeakReference(context)
        // Runs on the main looper after 10000 ms; the weak reference lets a closed activity be
        // collected in the meantime.
        getMainHandler().postDelayed({
            log("invoke appsFlyerStart")

            val activity = reference.get()

            activity?.let {
                // A finishing or destroyed activity is not used to start the SDK.
                if (!it.isFinishing && !it.isDestroyed) {
                    // The consent path may have started AppsFlyer during the 10 s wait, so the
                    // flag is checked again here.
                    if (isAfStart) {
                        log("已经初始化过了...")
                        return@let
                    }
                    // The decodeBoolean call defaults to true, so on a first launch with nothing
                    // stored AppsFlyer starts with consent granted.
                    appsFlyerStart(
                        context,
                        MMKVUtil.decodeBoolean("gdpr_status", true),
                        afStartSuccessCallback
                    )
                }
            }
        }, 10000)
    }

    /**
     * 根据用户是否授权或者是否可以请求广告进行相关SDK的初始化
     */
    internal fun initAdsSdk(
        context: Activity
    ) {
        initMobileAdsSdk(context)
    }

    /**
     * 获取授权的结果，进行相关SDK的初始化
     * Google Mobile SDK 初始化
     */
    private fun initMobileAdsSdk(context: Activity) {
        // getAndSet returns the previous value, so only the first caller proceeds; both the early
        // canRequestAds check and the form callback can reach this point.
        if (FlexApp.isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        AdManager.instance.initGoogleAdMob(context)
    }

    fun log(msg: Any, tag: String = "") {
        // A message is emitted only when DebugTool.isCanTest is true and VLog's own gate is also
        // open.
        if (DebugTool.isCanTest()) {
            VLog.d("TAG353917", "$tag  $msg")
        }
    }

    /**
     * 申请UMP SDK 授权
     * umpCallback 申请到用户GDPR 权限后回调,
     * afStartSuccessCallback 延迟初始化AppsFlyer时，AppsFlyer初始化成功后的回调
     */
    private fun requestUMP(
        /**
         * 需要Activity的原因是 UMP SDK 需要有个activity 的上下文环境申请权限
         */
        context: Activity,
        umpCallback: ((Boolean) -> Unit),
        afStartSuccessCallback: () -> Unit,
        isDelay: Boolean = true, // 是否需要延迟调用
    ) {
        // Consent information is fetched on the IO dispatcher; the rest, including the consent
        // form, runs on Main.
        CoroutineScope(Dispatchers.IO).launch {

            // 获取授权信息
            val consentInformation = UserMessagingPlatform.getConsentInformation(context)

            withContext(Dispatchers.Main) {

                log("requestUMP 开始授权 waiting... 本地值GDPR：检查SP key GDPR_STATUS")

                // 延迟进行AppsFlyer初始化
                if (isDelay) {
                    // The fallback is scheduled before consent is requested, so AppsFlyer still
                    // starts after 10 s if the user leaves the form open.
                    delayAppsFlyer(context, afStartSuccessCallback)
                }

                val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
                    .build()
                consentInformation.requestConsentInfoUpdate(
                    context, params, {
                        // This callback runs whether or not a form was needed, so the steps below
                        // happen even without any UI.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(context) { loadAndShowError ->
                            // Consent gathering failed.
                            if (loadAndShowError != null) {
                                log(
                                    String.format(
                                        Locale.getDefault(),
                                        "loadAndShowError %s: %s",
                                        loadAndShowError.errorCode,
                                        loadAndShowError.message
                                    )
                                )
                            }
                            // Consent has been gathered.
                            val canRequestAds = consentInformation.canRequestAds()
                            if (canRequestAds) {
                                initAdsSdk(context)
                            }

                            log("UMP授权结果 $canRequestAds")

                            // On the order-1 path, this callback starts AppsFlyer with the fresh
                            // consent result.
                            umpCallback(canRequestAds)

                            //存入本次的用户授权结果,用于下次使用AF模块专用
                            MMKVUtil.encode(
                                "gdpr_status", canRequestAds
                            )
                        }
                    }, { requestConsentError ->
                        // Consent gathering failed.
                        log(
                            String.format(
                                Locale.getDefault(),
                                "requestConsentError %s: %s",
                                requestConsentError.errorCode,
                                requestConsentError.message
                            )
                        )

                        log("UMP授权拒绝")
                        // A failed consent request counts as refusal, both for the caller and for
                        // the value stored for the next launch.
                        umpCallback(false)

                        MMKVUtil.encode("gdpr_status", false)
                    })

                // Check if you can initialize the Google Mobile Ads SDK in parallel
                // while checking for new consent information. Consent obtained in
                // the previous session can be used to request ads.
                if (consentInformation.canRequestAds()) {
                    initAdsSdk(context)
                }
            }
        }
    }

    /**
     * 先检查UMP远端配置项，根据不同的配置项显示不同的UMP UI事件和AF UI事件。
     */
    fun checkUmpConfig(
        context: Activity,
        afStartSuccessCallback: () -> Unit
    ) {
        context.runOnUiThread {
            log("checkUmpConfig - ump_popup_order = ${getAppConfig().ump_popup_order}")
            // Order 1 asks for consent before AppsFlyer. Any other value starts AppsFlyer first
            // with the stored flag and then calls requestUMP with no-op callbacks and no delay, so
            // that consent result only affects ads and the stored flag.
            if (getAppConfig().ump_popup_order == 1) {
                /**
                 * UMPTool 申请权限的事件
                 */
                requestUMP(context, {
                    appsFlyerStart(context, it, afStartSuccessCallback)
                }, afStartSuccessCallback)
            } else {
                appsFlyerStart(
                    context,
                    MMKVUtil.decodeBoolean("gdpr_status", true),
                    afStartSuccessCallback
                )
                requestUMP(context, {}, {}, false)
            }
        }
    }

    /**
     * 清除AppsFlyer请求监听
     */
    fun clearListener() {
        // Only this object's reference to the listener is cleared; isAfStart stays true.
        appsFlyerRequestListener = null
    }
}
