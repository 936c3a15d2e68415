/*
 * Provides a test screen with a titled top bar whose back button finishes it. Its buttons open the
 * AppLovin mediation debugger or start the rewards ad activity for the lucky-draw scene.
 * setNativeAd builds a MAX native ad loader whose loaded callback reads the ad's text, icon and
 * media view. open starts this activity from a caller's context.
 */
package com.soltedor.fenvozo.ui.test

import android.content.Context
import android.content.Intent
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.ui.ADRewardsActivity
import com.soltedor.fenvozo.databinding.ActivityTestBinding

class TestActivity :  BaseVMActivity<ActivityTestBinding,BaseViewModel>(){

    override fun initBinding(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Safe calls turn this setup into a no-op if binding is null.
        binding?.includeTopBar?.apply {
            tvTitle.text = "Test Manager"
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.btnTradplus?.setOnClickListener{
        }

        binding?.btnMax?.setOnClickListener{
            // Opens the debugger screen that the AppLovin SDK instance for this context provides.
            AppLovinSdk.getInstance(this).showMediationDebugger()

        }

        binding?.btnLoad?.setOnClickListener {
        }

        binding?.btnShow?.setOnClickListener {
            ADRewardsActivity.jump(this@TestActivity, AdManager.AD_SCENE_ID_LIST_LUCKY_DRAW)
        }
    }




    fun setNativeAd(){
        val nativeAdLoader =
            MaxNativeAdLoader("YOUR_MAX_AD_UNIT_ID", this)// applovin广告位ID
        // The listener is attached before loadAd so the load result reaches these callbacks.
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(
                nativeAdView: MaxNativeAdView?,
                nativeAd: MaxAd
            ) {
                // The inner nativeAd may be null, so each asset read is null-safe and can yield
                // null.
                val title = nativeAd.nativeAd?.title// 标题
                val body = nativeAd.nativeAd?.body// 描述
                val callToAction = nativeAd.nativeAd?.callToAction// 按钮名称
                val icon = nativeAd.nativeAd?.icon// 小图标
                val nativeView = nativeAd.nativeAd?.mediaView// 主图区域
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // 原生广告加载失败
            }
        })
        nativeAdLoader.loadAd()

    }

    companion object {

        fun open(context: Context) {
            // No new-task flag is added, so the context should be an Activity; starting an
            // activity from any other context requires FLAG_ACTIVITY_NEW_TASK.
            val intent = Intent(context, TestActivity::class.java)
            context.startActivity(intent)

        }
    }


}
