/*
 * Gives empty bodies for the rewarded-ad manager callbacks: loading, display, clicks, rewards and
 * the HTTP rewarded result. A subclass then overrides only the events it needs, and the others are
 * ignored.
 */
package com.soltedor.fenvozo.ui.ad.manage

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward

abstract class AdsRewardManageSimpleCallBack : AdsRewardedManagerV2.AdsRewardedManagerCallBack {

    override fun loadAd() {}
    override fun onRewardedVideoStarted(ad: MaxAd) {}
    override fun onRewardedVideoCompleted(ad: MaxAd) {}
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}


    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdLoaded(ad: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}


    override fun onGetHttpRewardedResult(times: Int){}


}
