/*
 * Holds the ad scene ids and platform type codes shared by the ad code, and reads cached ad
 * configuration lists back from MMKV. Each list is stored as a JSON string under its own key and
 * parsed with Gson. One shared instance is reached through the companion's instance property. Each
 * reader returns null, or an empty list for H5 data, when reading or parsing throws. It also
 * starts the Facebook Audience Network SDK.
 */
package com.soltedor.fenvozo.ad

import android.content.Context
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdH5Data
import com.soltedor.network.utils.GsonUtils
import com.facebook.ads.AudienceNetworkAds
import com.google.gson.reflect.TypeToken

class AdManager {
    companion object {
        const val AD_SCENE_ID_OPENING = 25
        const val AD_SCENE_ID_TASK = 27
        const val AD_SCENE_ID_VIP_SIGN = 28

        const val AD_SCENE_ID_AD_RETAIN_FIRST = 37
        const val AD_SCENE_ID_AD_RETAIN_SECOND = 38
        const val AD_SCENE_ID_REWARDED_AD_PRELOAD = 42
        const val AD_SCENE_ID_MAX_REWARDED_AD_PRELOAD = 46
        const val AD_SCENE_ID_AD_LUCKY_DRAW = 40
        const val AD_SCENE_ID_TRADPLUS_TASK = 47
        const val AD_SCENE_ID_AD_TRADPLUS_LUCKY_DRAW = 48
        const val AD_SCENE_ID_REWARDED_AD_TRADPLUS_PRELOAD = 49
        const val AD_SCENE_ID_TRADPLUS_REWARDED_AD_PRELOAD = 50
        const val AD_SCENE_ID_MINE_BANNER = 24

        const val AD_SCENE_ID_UNLOCK_VIDEO_FIRST = 33
        const val AD_SCENE_ID_UNLOCK_VIDEO_SECOND = 34

        /**
         * This is a var, not a const: it is picked from DebugTool.isCanTest() when the companion
         * is initialized. Test builds get 64 and other builds get 57, and the value changes after
         * that only if it is reassigned.
         */
        var AD_SCENE_ID_AD_SIGN = if (DebugTool.isCanTest()) 64 else 57
        var AD_SCENE_ID_AD_TRADPLUS_SIGN = if (DebugTool.isCanTest()) 65 else 58

        // MAX额外广告id
        var AD_SCENE_ID_MAX_EXTRA_REWARDED = if (DebugTool.isCanTest()) 68 else 61

        // trad-plus额外广告id
        var AD_SCENE_ID_TRADPLUS_EXTRA_REWARDED = if (DebugTool.isCanTest()) 69 else 62

        const val AD_SCENE_ID_FOR_YOU_NATIVE = 43

        /**
         * Platform type codes run from 0 to 10, and 0 is the default.
         */
        const val TYPE_AD_PLATFORM_OTHER = 0//默认是0

        const val TYPE_AD_PLATFORM_MAX = 1//max平台

        const val TYPE_AD_PLATFORM_ADMOB_MIX = 2//Admob分层

        const val TYPE_AD_PLATFORM_TOPON_MIX = 3//Topon平台

        const val TYPE_AD_PLATFORM_ADMOB = 4//admob平台

        const val TYPE_AD_PLATFORM_APPLOVIN = 5//applovin平台

        const val TYPE_AD_PLATFORM_FACEBOOK = 6//facebook平台

        const val TYPE_AD_PLATFORM_PANGLE = 7//pangle平台

        const val TYPE_AD_PLATFORM_UNITY = 8//unity平台

        const val TYPE_AD_PLATFORM_MINGEGRAL = 9//mingegral平台

        const val TYPE_AD_PLATFORM_TRADPLUS = 10//trad-plus平台

        /**
         * These lists copy the id values when the companion is initialized. Reassigning a var id
         * later, such as AD_SCENE_ID_AD_SIGN, does not change AD_SCENE_ID_LIST_SIGN or
         * AD_SCENE_ID_PLAYER_EXTRA.
         */
        val AD_SCENE_ID_LIST_PLAYER = arrayListOf(
            AD_SCENE_ID_MAX_REWARDED_AD_PRELOAD,
            AD_SCENE_ID_TRADPLUS_REWARDED_AD_PRELOAD
        )

        val AD_SCENE_ID_PLAYER_EXTRA = arrayListOf(
            AD_SCENE_ID_MAX_EXTRA_REWARDED,
            AD_SCENE_ID_TRADPLUS_EXTRA_REWARDED
        )

        val AD_SCENE_ID_LIST_TASK =
            arrayListOf(AD_SCENE_ID_TASK, AD_SCENE_ID_TRADPLUS_TASK)

        val AD_SCENE_ID_LIST_TASK_PRELOAD =
            arrayListOf(AD_SCENE_ID_REWARDED_AD_PRELOAD, AD_SCENE_ID_REWARDED_AD_TRADPLUS_PRELOAD)

        val AD_SCENE_ID_LIST_LUCKY_DRAW =
            arrayListOf(AD_SCENE_ID_AD_LUCKY_DRAW, AD_SCENE_ID_AD_TRADPLUS_LUCKY_DRAW)

        val AD_SCENE_ID_LIST_SIGN =
            arrayListOf(AD_SCENE_ID_AD_SIGN, AD_SCENE_ID_AD_TRADPLUS_SIGN)

        /**
         * Reading this property initializes Holder, which builds the single AdManager.
         */
        val instance = Holder.instance
    }

    /**
     * 接口返回的开屏广告数据
     */
    fun getOpenAdData(): MutableList<AdConfigInfo>? {
        return try {
            val openAdStr = MMKVUtil.decodeString("ad_open_ad_list")
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds AdConfigInfo objects and not plain maps.
            val type = object : TypeToken<MutableList<AdConfigInfo>>() {}.type
            val data: List<AdConfigInfo>? = GsonUtils.ins.gson.fromJson<List<AdConfigInfo>>(openAdStr, type)
            // A null parse result passes through the nullable cast as null. A ClassCastException
            // here is caught below and also yields null.
            data as MutableList<AdConfigInfo>?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 接口返回的原生广告数据
     */
    fun getNativeAdData(): MutableList<AdConfigInfo>? {
        return try {
            val openAdStr = MMKVUtil.decodeString("ad_native_list")
            // The token is declared as List and not MutableList, but it parses the same JSON array
            // shape as the open-ad reader.
            val type = object : TypeToken<List<AdConfigInfo>>() {}.type
            val data: List<AdConfigInfo>? = GsonUtils.ins.gson.fromJson<List<AdConfigInfo>>(openAdStr, type)
            data as MutableList<AdConfigInfo>?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 接口返回的激励广告数据
     */
    fun getIncentiveAdData(): MutableList<AdConfigInfo>? {
        return try {
            val openAdStr = MMKVUtil.decodeString("ad_reward_list")
            val type = object : TypeToken<MutableList<AdConfigInfo>>() {}.type
            val data: List<AdConfigInfo>? =
                GsonUtils.ins.gson.fromJson<List<AdConfigInfo>>(openAdStr, type)
            data as MutableList<AdConfigInfo>?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 接口返回的H5广告数据
     */
    fun getH5AdData(): MutableList<AdH5Data> {
        return try {
            val openAdStr = MMKVUtil.decodeString("ad_h5_list")
            val type = object : TypeToken<List<AdH5Data>>() {}.type
            val data = GsonUtils.ins.gson.fromJson<List<AdH5Data>>(openAdStr, type)
            // This cast is non-null, so a null parse result throws here and is caught. Callers
            // therefore always get a list, which is empty on any failure.
            data as MutableList<AdH5Data>
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * 接口返回的插页广告数据
     */
    fun getInterstitialAdData(): List<AdConfigInfo>? {
        return try {
            val openAdStr = MMKVUtil.decodeString("ad_interstitial_list")
            val type = object : TypeToken<List<AdConfigInfo>>() {}.type
            val data: List<AdConfigInfo>? =
                GsonUtils.ins.gson.fromJson<List<AdConfigInfo>>(openAdStr, type)
            // The list is returned as parsed, with no mutability cast, unlike the open, native and
            // reward readers.
            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 接口返回的Banner广告数据
     */
    fun getBannerAdData(): List<AdConfigInfo>? {
        return try {
            val openAdStr = MMKVUtil.decodeString("ad_banner_list")
            val type = object : TypeToken<List<AdConfigInfo>>() {}.type
            val data: List<AdConfigInfo>? =
                GsonUtils.ins.gson.fromJson<List<AdConfigInfo>>(openAdStr, type)
            data
        } catch (e: Exception) {
            null
        }
    }

    fun initFacebookAd(context: Context) {
        // The application context is passed instead of the given context, which may be an
        // Activity.
        AudienceNetworkAds.initialize(context.applicationContext)
    }

    fun initGoogleAdMob(context: Context) {
    }

    /**
     * Holder is a Kotlin object, so its instance is created once, on first access, and the JVM
     * guards that creation.
     */
    object Holder {
        val instance: AdManager = AdManager()
    }
}
