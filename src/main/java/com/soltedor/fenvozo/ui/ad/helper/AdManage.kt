/*
 * Routes the app's ad work through one shared instance. init stores the context and screen width,
 * starts the AppLovin SDK with the max mediation provider, sets up the banner, interstitial and
 * rewarded wrappers, then starts their first loads. The public show and hide methods only forward
 * to those wrappers. The other methods build analytics event names or key/value arrays, pass them
 * to FireBaseAnalyticsManager and log them through VLog.
 */
package com.soltedor.fenvozo.ui.ad.helper

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.soltedor.fenvozo.util.utils.VLog
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdManage {

    private val TAG = "AdManage"

    companion object {
        /**
         * Both flags are compile-time false, so videoRewardedListener and videoCloseListener
         * always return false.
         */
        private const val isVideoClose = false
        private const val isVideoRewarded = false

        val instance: AdManage = Holder.instance
    }
    /**
     * The JVM initialises Holder once, so every read of instance gets the same AdManage.
     */
    private object Holder {
        val instance = AdManage()
    }

    private var mainActive: Context? = null

    private var screenWidth: Int = 0

    private val AD_UNIT_ID = "id"

    private val AD_VIDEO_ID = "id"

    private val AD_BANNER_UNIT_ID = "id"

    private val BANNER_TYPE = "0"
    private val INTERSTITIAL_TYPE = "1"
    private val NATIVE_TYPE = "2"
    private val SPLASH_TYPE = "5"
    private val REWARDED_TYPE = "8"

    fun init(context: Context, wid: Int) {

        mainActive = context
        screenWidth = wid

        // The mediation provider is set on the instance before initializeSdk runs. The completion
        // callback only logs and sends the Mobi_10001 event.
        AppLovinSdk.getInstance( context ).setMediationProvider( "max" )
        AppLovinSdk.initializeSdk(context) { configuration: AppLovinSdkConfiguration ->
            // AppLovin SDK is initialized
            VLog.e(TAG, "onInitializationComplete: ")
            FAEvent("Mobi_10001")
        }

        // mainActive was assigned just above, so the !! cannot fail here. These calls also create
        // the lazy wrappers on first access, before the loads below use them.
        admobBanner.init(mainActive!!, screenWidth)
        admobInterstitial.init(mainActive!!)
        admobRewarded.init(mainActive!!)

        loadBannerAd()
        loadInterstitialAd()
        initVideoAd()
    }

    /**
     * Codes "0", "1" and "8" all return AD_UNIT_ID. NATIVE_TYPE "2", SPLASH_TYPE "5" and any
     * unknown code return an empty string.
     */
    fun getUnitID(type:String): String {
        return when (type) {
            BANNER_TYPE -> { // Banner 广告
                AD_UNIT_ID // 横竖幅广告
            }
            // **********  Interstitial ID ************
            INTERSTITIAL_TYPE -> { //  插屏广告Unit ID
                AD_UNIT_ID
            }

            // **********  Video type ID ************
            REWARDED_TYPE -> {
                AD_UNIT_ID
            }
            else -> ""
        }
    }

    fun getGaID(context: Context) {
        // The advertising id lookup blocks and may not run on the main thread, so it runs on a new
        // thread. The id is only logged, and any failure is printed rather than thrown.
        Thread{
            var adId = ""
            try {
                val info: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                adId =info.id.toString()
                VLog.e(TAG, "advertisingId: $adId")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    // Banner 横竖屏广告
    private val admobBanner by lazy {
        AdsBanner()
    }

    ////横幅 加载
    private fun loadBannerAd() {
        admobBanner.loadBannerAd()
    }

    ////横幅 显示
    fun showBannerAd(pos: String?) {
        admobBanner.showBannerAd(pos)
    }

    ////横幅 隐藏
    fun hideBannerAd() {
        admobBanner.hideBannerAd()
    }

    //   Ad Interstitial
    private val admobInterstitial by lazy {
        AdsInterstitial()
    }

    private fun loadInterstitialAd() {
        admobInterstitial.loadInterstitialAd()
    }

    //全屏
    fun showInterstitialAd() {
        admobInterstitial.showInterstitialAd()
    }

    // ad Rewarded

    private val admobRewarded by lazy {
        AdsRewarded()
    }

    private fun initVideoAd() {
        admobRewarded.initVideoAd()
    }

    fun showRewardVideoAd() {
        admobRewarded.showRewardVideoAd()
    }

    fun FAEvent(eventName: String?) {

        FireBaseAnalyticsManager.FAEvent(eventName)
    }

    fun FAEventWithParam(eventName: String?, key: Array<String>?, value: Array<String>?)
    {
        FireBaseAnalyticsManager.FAEventWithParFAEventam( eventName,key, value )
    }
    fun failFAEvent(errorCode: Int, type: String) {
        // Error code 3 picks the NoFill suffix and any other code picks CallFailed. For example,
        // failFAEvent(3, "Banner") sends Banner_NoFill, and failFAEvent(0, "Banner") sends
        // Banner_CallFailed.
        val eventName = if (errorCode == 3)
            "${type}_NoFill"
        else
            "${type}_CallFailed"

        FireBaseAnalyticsManager.FAEvent(eventName)
        VLog.e(TAG,"errcode = $errorCode" )
        VLog.e(TAG,"eventName = $eventName" )
    }
    fun FAEventFail( eventId: String, unitId:String, adType:String, errorCode:String, errorMessage:String)
    {
        // Keys and values are paired by position, so unit_id gets unitId and error_msg gets
        // errorMessage.
        FireBaseAnalyticsManager.FAEventWithParFAEventam( eventId,
            arrayOf(  "unit_id", "ad_type","error_code","error_msg" ),
            arrayOf(  unitId,adType, errorCode,errorMessage ))

        VLog.e(TAG, "eventID : $eventId" + "call Fail")
    }

    fun successFAEvent(type: String)
    {
        // For example, type "Banner" sends the event Banner_Success.
        val eventName = "${type}_Success"

        FireBaseAnalyticsManager.FAEvent(eventName)
        VLog.e(TAG, "eventName = $eventName")
    }
    fun FAEventSuccess( eventID: String, unitId:String, adType:String)
    {
        FireBaseAnalyticsManager.FAEventWithParFAEventam( eventID,
            arrayOf(  "unit_id", "ad_type" ),
            arrayOf(  unitId, adType ))
        VLog.e(TAG, "eventID : $eventID" + "call success $unitId")
    }

    //广告播放完成回调
    fun videoRewardedListener(): Boolean {
        return isVideoRewarded
    }

    //广告关闭回调
    fun videoCloseListener(): Boolean {
        return isVideoClose
    }

    // 网络检查
    fun networkConnect(): Boolean {
        // Always reports a connection; no check is made.
        return true
    }

}
