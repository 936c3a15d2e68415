/*
 * Sorts ad configuration entries into five lists by ad_type, saves each list to MMKV as Gson JSON
 * under its own key, and for splash-page requests also hands the open-ad and bidding/interstitial
 * lists to AppOpenAdManager and BiddingManager. The private isSetData flag lets only the first
 * initAdConfigData call in a process take effect. H5 ad data is stored the same way, but with no
 * such guard.
 */
package com.soltedor.fenvozo.ad.utils

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.ad.BiddingManager
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdH5Data
import com.google.gson.Gson

object AdUtil {

    //广告设置一次就可以
    private var isSetData = false

    //H5Ad 回调时长
    fun getH5AdBackTime(): Int {
        // Milliseconds: 5000 when DebugTool.isCanTest() is true, otherwise 12000.
        return if (DebugTool.isCanTest()) 5000 else 12000
    }

    /**
     *  初始化广告配置数据data
     *   isSplashRequest = true 请求来源 闪屏页
     */
    fun initAdConfigData(data: List<AdConfigInfo>, isSplashRequest: Boolean = false) {
        // The flag is set before any work, so a later call returns at once even if this one came
        // from a non-splash caller.
        if (isSetData) return
        isSetData = true
        val openAdList = mutableListOf<AdConfigInfo>()   //open广告
        val bannerAdList = mutableListOf<AdConfigInfo>()  //banner广告
        val interstitialAdList = mutableListOf<AdConfigInfo>() //interstitial 插页广告
        val biddingAdList = mutableListOf<AdConfigInfo>() //激励/竞价广告
        val nativeAdList = mutableListOf<AdConfigInfo>() //原生广告
        // An empty list still runs through the writes below and stores "[]" under every key.
        if (data.isNotEmpty()) {
            data.forEach { item ->
                when (item.ad_type) {
                    1 -> {
                        openAdList.add(item)
                    }
                    2 -> {
                        bannerAdList.add(item)
                    }
                    // Types 3 and 7 both go to the interstitial list; any ad_type not named here
                    // is dropped without notice.
                    3,7 -> {
                        interstitialAdList.add(item)
                    }
                    6 -> {
                        biddingAdList.add(item)
                    }
                    8 -> {
                        nativeAdList.add(item)
                    }
                }
            }
        }
        val gson = Gson()
        // Each list is written on every run, even when empty, so a run with no entries of a type
        // clears the saved value under that key.
        MMKVUtil.encode("ad_reward_list", gson.toJson(biddingAdList))
        MMKVUtil.encode("ad_open_ad_list", gson.toJson(openAdList))
        MMKVUtil.encode("ad_banner_list", gson.toJson(bannerAdList))
        MMKVUtil.encode("ad_interstitial_list", gson.toJson(interstitialAdList))
        MMKVUtil.encode("ad_native_list", gson.toJson(nativeAdList))
        // The managers are only given lists when isSplashRequest is true; because of the one-time
        // flag, a splash call that comes after a non-splash call never reaches them.
        if(isSplashRequest) {
            // 设置开屏广告列表
            AppOpenAdManager.ins.setConfigList(openAdList)
            //设置 bidding 激励插页广告 竟价广告
            BiddingManager.ins.setConfigList(biddingAdList, interstitialAdList)
        }
    }

    /**
     * Unlike initAdConfigData there is no one-time guard, so each call overwrites the stored H5
     * list.
     */
    fun initAdH5ConfigData(data: List<AdH5Data>) {
        MMKVUtil.encode("ad_h5_list", Gson().toJson(data))
    }

    fun log(method: String, content: String = "") {
        if (DebugTool.isCanTest()) {
            "「$method」$content"
        }
    }
}
