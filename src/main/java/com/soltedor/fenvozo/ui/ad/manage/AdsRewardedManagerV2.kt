/*
 * Drives one AppLovin MAX rewarded ad at a time as a process-wide singleton, keyed by a scene id.
 * init stores a weak context and ext data, picks the matching AdConfigInfo, may show a loading
 * dialog, then creates and loads a MaxRewardedAd whose listener forwards each SDK event to the
 * registered callback. On load, the elapsed load time decides whether to give up, show at once, or
 * show after a delay. On reward, the code either asks the callback once or starts a main-thread
 * loop that asks it repeatedly. The callback should be set before init so that events reach it;
 * clear destroys the ad, and init must run again before the next load.
 */
package com.soltedor.fenvozo.ui.ad.manage

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdkUtils
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.dialog.AdLoadingDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.VLog
import com.fenvozo.networklibrary.entity.AdConfigInfo
import com.soltedor.network.entity.AdExt
import java.lang.ref.WeakReference
import kotlin.math.abs

class AdsRewardedManagerV2 {
    /**
     * Lets one object take the forwarded SDK events plus two extra hooks. loadAd fires as soon as
     * the callback is registered. onGetHttpRewardedResult receives the current downCount, which
     * during polling counts down to 0.
     */
    interface AdsRewardedManagerCallBack : MaxRewardedAdListener {
        fun loadAd()
        fun onGetHttpRewardedResult(times: Int)

        // Called by this manager (the MAX SDK's listener no longer has them).
        fun onRewardedVideoStarted(ad: MaxAd) {}
        fun onRewardedVideoCompleted(ad: MaxAd) {}
    }

    companion object {
        /**
         * Load-time window in milliseconds: a load longer than AD_LOAD_MAX_DURATION is dropped,
         * and one shorter than AD_LOAD_MIN_DURATION is shown after an extra delay.
         */
        const val AD_LOAD_MAX_DURATION = 30 * 1000
        private const val AD_LOAD_MIN_DURATION = 2 * 1000
        /**
         * A reward that arrives no more than this many milliseconds after showAd does not start
         * polling.
         */
        private const val AD_PLAY_MIN_DURATION = 5 * 1000

        //单集广告类型
        private const val AD_TYPE_ID_EPISODE = 1

        //任务广告类型
        private const val AD_TYPE_ID_TASK = 3

        /**
         * The Handler message id used by the polling loop; HTTP_TIME is how many callback calls
         * one polling run makes.
         */
        private const val WHAT_COUNT = 1
        private const val HTTP_TIME = 3

        /**
         * Eagerly resolved through Holder, so every caller shares the same state, including
         * dialogs, timestamps and the callback.
         */
        val instance: AdsRewardedManagerV2 = Holder.instance
    }

    private var mAdId: Int = -1
    private var mAdConfigInfo: AdConfigInfo? = null
    private var mRewardedAd: MaxRewardedAd? = null
    /**
     * Held weakly so the singleton does not pin an Activity. getActivity casts it to
     * AppCompatActivity, so any other Context type throws ClassCastException there.
     */
    private var mainActive: WeakReference<Context?>? = null
    private var adUnlockDialog: AdUnlockDialog? = null
    private var adLoadingDialog: AdLoadingDialog? = null
    private var handler: Handler? = null
    private var retryAttempt = 0
    private var downCount = 0
    private var callBack: AdsRewardedManagerCallBack? = null
    /**
     * When true, ids 27 and 28 skip the polling loop and call the callback once on reward.
     */
    private var isNotNeedLooper = false

    private var startLoadAdTimeMillis: Long = 0
    private var startPlayAdTimeMillis: Long = 0

    private object Holder {
        @SuppressLint("StaticFieldLeak")
        val instance = AdsRewardedManagerV2()
    }

    /**
     * A null adId becomes -1. mAdConfigInfo is reset first so that a config from an earlier scene
     * cannot be reused; if nothing matches, the failure toast is shown and no ad is created.
     */
    fun init(context: Context?, adId: Int? = -1, data: List<AdConfigInfo>, ext: AdExt?) {
        mainActive = WeakReference(context)
        mAdId = adId ?: -1

        this.mExt = ext

        this.mAdConfigInfo = null
        this.getAdConfigInfoByIdFromData(adId = adId, data = data)
        if (this.mAdConfigInfo != null) {
            handleAdUnlockEngine()
            initRewardedAdV2()
        } else {
            handleLoadAdFail()
        }
    }

    fun setNotNeedLooper(isNotNeedLooper: Boolean) {
        this.isNotNeedLooper = isNotNeedLooper
    }

    /**
     * Only ids 27 and 28 get a loading dialog while loading; any other id loads with no dialog.
     */
    private fun handleAdUnlockEngine() {
        when (mAdId) {
            27 -> {
                showAdLoadingDialog()
            }

            28 -> {
                showAdLoadingDialog()
            }
        }
    }

    private var mExt: AdExt? = null

    /**
     * The load start time is recorded just before loadAd so that the load-duration checks in
     * handleShowRewardVideoAdEngine measure from this point.
     */
    private fun initRewardedAdV2() {
        val activity = getActivity()
        val adSpaceId = this.mAdConfigInfo?.ad_space_id
        VLog.e("TAG12301", "MaxRewardedAd AdsRewardedManagerV2 中广告位 adSpaceId = $adSpaceId ")
        this.mRewardedAd = MaxRewardedAd.getInstance(adSpaceId, activity)
        mRewardedAd?.setListener(object : MaxRewardedAdListener {

            // MAX Ad Listener
            override fun onAdLoaded(ad: MaxAd) {
                callBack?.onAdLoaded(ad)
                VLog.e("TAG12301", "MaxRewardedAd onAdLoaded")
                VLog.e(
                    "TAG12301",
                    "MaxRewardedAd onAdLoaded ad.revenuePrecision = ${ad.revenuePrecision}"
                )
                VLog.e("TAG12301", "MaxRewardedAd onAdLoaded ad.revenue = ${ad.revenue}")
                // Resets the counter after a successful load.
                retryAttempt = 0

                handleShowRewardVideoAdEngine(ad)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                callBack?.onAdLoadFailed(adUnitId, error)

                val errorMsg = String.format("code: %d, message: %s", error.code, error.message)
                VLog.e("TAG12301", "MaxRewardedAd onAdLoadFailed : $errorMsg")
                handleLoadAdFail()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                // The dialogs are torn down and the toast shown before the callback hears about
                // the failure.
                handleLoadAdFail()
                callBack?.onAdDisplayFailed(ad, error)
                val errorMsg = String.format("code: %d, message: %s", error.code, error.message)
                VLog.e("TAG12301", "MaxRewardedAd onAdDisplayFailed : $errorMsg")
            }


            override fun onAdClicked(ad: MaxAd) {
                callBack?.onAdClicked(ad)

                VLog.e("TAG12301", "MaxRewardedAd onAdClicked")
            }

            override fun onAdDisplayed(ad: MaxAd) {
                callBack?.onAdDisplayed(ad)

                VLog.e("TAG12301", "MaxRewardedAd onAdDisplayed")
            }


            override fun onAdHidden(ad: MaxAd) {
                callBack?.onAdHidden(ad)

                VLog.e("TAG12301", "MaxRewardedAd onAdHidden")
            }

            // MAX Reward Ad Listener
            fun onRewardedVideoStarted(ad: MaxAd) {
                callBack?.onRewardedVideoStarted(ad)

                VLog.e("TAG12301", "MaxRewardedAd onRewardedVideoStarted")
            }

            fun onRewardedVideoCompleted(ad: MaxAd) {
                callBack?.onRewardedVideoCompleted(ad)

                VLog.e("TAG12301", "MaxRewardedAd onRewardedVideoCompleted")
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                callBack?.onUserRewarded(ad, reward)
                VLog.e(
                    "TAG12301",
                    "MaxRewardedAd onUserRewarded, The user earned the reward ,rewardAmount = " + reward.amount + " , rewardType = " + reward.label
                )

                //the user can get the reward.
                handleUserRewardedEngine()
            }
        })
        startLoadAdTimeMillis = System.currentTimeMillis()
        this.mRewardedAd?.loadAd()
        VLog.e("TAG12301", "MaxRewardedAd AdsRewardedManagerV2 mRewardedAd?.loadAd() ")
    }

    /**
     * Ids not listed here still reach the callback through onUserRewarded, but nothing more
     * happens. For the polling branches, for example, downCount is 3 and the first message runs
     * after 200 ms. It passes 2, then 1, then 0 to the callback, at about 200, 1700 and 3200 ms.
     * The next message sees 0 and stops the loop.
     */
    private fun handleUserRewardedEngine() {
        when (mAdId) {
            27 -> {
                if (isNotNeedLooper) {
                    tryGetHttpRewardedResult()
                } else {
                    // max 奖励更新需要轮询
                    if (checkPlayAdOver5s()) {
                        VLog.e(
                            "TAG12301",
                            "MaxRewardedAd onUserRewarded, checkPlayAdOver5s, 开始广告解锁回调 轮询开始"
                        )
                        showAdLoadingDialog()
                        downCount = HTTP_TIME
                        val handler = initHandler()
                        // Removing pending messages first keeps a second reward from running two
                        // loops on the same Handler.
                        handler.removeMessages(WHAT_COUNT)
                        handler.sendEmptyMessageDelayed(WHAT_COUNT, 200)
                    }
                }
            }

            28 -> {
                tryGetHttpRewardedResult()
            }

            33,
            34,
            37,
            38 -> {
                if (checkPlayAdOver5s()) {
                    VLog.e(
                        "TAG12301",
                        "MaxRewardedAd onUserRewarded, checkPlayAdOver5s, 开始广告解锁回调 轮询开始"
                    )
                    showAdLoadingDialog()
                    downCount = HTTP_TIME
                    val handler = initHandler()
                    handler.removeMessages(WHAT_COUNT)
                    handler.sendEmptyMessageDelayed(WHAT_COUNT, 200)
                }
            }

        }
    }

    /**
     * Worked cases: a load of 1200 ms is not timed out and falls below the 2000 ms floor, so the
     * show is delayed. A load of 35000 ms exceeds 30000 and fails here. Exactly 30000 ms passes
     * this check but misses the half-open range in checkCanShowAd, so it takes the delayed path.
     * Ids not listed are loaded but never shown.
     */
    private fun handleShowRewardVideoAdEngine(ad: MaxAd) {
        if (this.checkLoadAdTimeOut()) {
            VLog.e("TAG12301", "MaxRewardedAd  广告超时 取消播放 ")
            handleLoadAdFail()
            return
        }

        when (mAdId) {
            27,
            28 -> {
                if (checkCanShowAd()) {
                    hideAdLoadingDialog()
                    showRewardVideoAd()
                } else {
                    // A new main-looper Handler per call. This delayed show is not tracked by
                    // removeHandlerMessages or clear.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        hideAdLoadingDialog()
                        showRewardVideoAd()
                    }, 1000)
                }
            }

            33,
            34,
            37,
            38 -> {
                if (checkCanShowAd()) {
                    showRewardVideoAd()
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        showRewardVideoAd()
                    }, 2 * 1000)
                }
            }
        }
    }

    /**
     * The show runs 500 ms later on the UI thread. The ad's readiness is checked only then, so a
     * destroy or failure in between ends in handleLoadAdFail instead of showAd.
     */
    private fun showRewardVideoAd() {
        adUnlockDialog?.resumeAnimation()
        AppLovinSdkUtils.runOnUiThreadDelayed({
            if (this.mRewardedAd != null && this.mRewardedAd!!.isReady) {
                // The ext's custom_data is passed as both string arguments to showAd, falling back
                // to an empty string when there is no ext.
                val customData = mExt?.custom_data ?: ""
                this.mRewardedAd!!.showAd(customData, customData)
                // Play time is measured from the showAd call, not from the SDK's display event.
                startPlayAdTimeMillis = System.currentTimeMillis()
            } else {
                VLog.e("TAG12301", "The rewarded ad wasn't ready yet.")
                handleLoadAdFail()
            }
        }, 500L)
    }

    /**
     * Replaces any earlier callback and immediately calls its loadAd.
     */
    fun setAdsRewardedManagerCallBack(listener: AdsRewardedManagerCallBack) {
        this.callBack = listener
        this.callBack?.loadAd()
    }

    private fun showAdLoadingDialog() {
        val activity = getActivity()
        if (activity != null) {
            // The dialog instance is reused across shows; clear drops it.
            if (adLoadingDialog == null) {
                adLoadingDialog = AdLoadingDialog()
            }
            adLoadingDialog?.show(activity.supportFragmentManager, "AdLoadingDialog")
        }
    }

    fun hideAdLoadingDialog() {
        if (adLoadingDialog != null) {
            adLoadingDialog?.dismissAllowingStateLoss()
        }
    }

    fun setContext(context: Context?) {
        mainActive = WeakReference(context)
    }

    fun showAdUnlockDialog() {
        // Each call builds a new dialog and replaces the reference even when no activity is
        // available, so showRewardVideoAd then resumes the animation of a dialog that was never
        // shown.
        adUnlockDialog = AdUnlockDialog.newInstance()
        val activity = getActivity()
        if (activity != null) {
            adUnlockDialog?.show(activity.supportFragmentManager, "AdUnlockDialog")
        }
    }

    fun hideAdUnlockDialog() {
        if (adUnlockDialog != null) {
            if (adUnlockDialog?.isStateSaved != true) {
                adUnlockDialog?.dismiss()
            }
            adUnlockDialog?.dismissAllowingStateLoss()
        }
    }

    private fun getActivity(): AppCompatActivity? {
        return this.mainActive?.get() as AppCompatActivity?
    }

    /**
     * The weak reference is cleared, so later toasts and dialogs have no activity until setContext
     * or init supplies one.
     */
    fun clear() {

        hideAdUnlockDialog()
        hideAdLoadingDialog()

        mainActive?.clear()
        if (mRewardedAd != null) {
            mRewardedAd?.destroy()
        }
        adUnlockDialog = null
        adLoadingDialog = null

        removeHandlerMessages()
    }

    /**
     * Public so callers can trigger the same teardown; the toast gets a null activity when the
     * context is gone.
     */
    fun handleLoadAdFail() {
        hideAdUnlockDialog()
        hideAdLoadingDialog()

        val activity = getActivity()
        ToastUtils.showByCustomView(activity, R.string.unlock_failed_toast2, false)
    }

    private fun getAdConfigInfoByIdFromData(adId: Int?, data: List<AdConfigInfo>?) {
        data?.forEach {
            // The first entry whose ad_scene_id equals adId wins. With no match, mAdConfigInfo
            // stays null, as init clears it first.
            if (adId == it.ad_scene_id) {
                this.mAdConfigInfo = it
                VLog.e(
                    "TAG12301",
                    "MaxRewardedAd getAdConfigInfoByIdFromData mAdConfigInfo = $it "
                )
                return
            }
        }
    }

    /**
     * Created lazily once on the main looper and reused afterwards. Each message lowers downCount
     * before calling the callback, and the loop ends once downCount is 0.
     */
    private fun initHandler(): Handler {
        if (this.handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    if (downCount > 0) {
                        downCount--
                        tryGetHttpRewardedResult()
                        sendEmptyMessageDelayed(WHAT_COUNT, 1500)  // 每隔1.5秒重复
                    } else {
                        removeHandlerMessages()
                    }
                }
            }
        }

        return handler!!
    }

    private fun tryGetHttpRewardedResult() {
        callBack?.onGetHttpRewardedResult(downCount)
    }

    fun removeHandlerMessages() {
        handler?.removeMessages(WHAT_COUNT)
    }

    /**
     * abs keeps the value non-negative if the clock moves backwards. Before the first load,
     * startLoadAdTimeMillis is 0, so this returns the full epoch time.
     */
    private fun getAdLoadDuration(): Long {
        return abs(System.currentTimeMillis() - startLoadAdTimeMillis)
    }

    private fun checkCanShowAd(): Boolean {
        VLog.e("TAG12301", "MaxRewardedAd checkCanShowAd getAdLoadDuration() = ${getAdLoadDuration()}")
        // A half-open range: 2000 ms or more and under 30000 ms.
        return getAdLoadDuration() in AD_LOAD_MIN_DURATION.toLong()..<AD_LOAD_MAX_DURATION.toLong()
    }

    private fun checkLoadAdTimeOut(): Boolean {
        VLog.e("TAG12301", "MaxRewardedAd checkLoadAdTimeOut getAdLoadDuration() = ${getAdLoadDuration()}")
        // A strict comparison, so exactly 30000 ms is not a timeout.
        return getAdLoadDuration() > AD_LOAD_MAX_DURATION
    }

    private fun checkPlayAdOver5s(): Boolean {
        VLog.e("TAG12301", "MaxRewardedAd checkPlayAdOver5s getAdPlayDuration() = ${getAdPlayDuration()}")
        return getAdPlayDuration() > AD_PLAY_MIN_DURATION
    }

    private fun getAdPlayDuration(): Long {
        return abs(System.currentTimeMillis() - startPlayAdTimeMillis)
    }

    /**
     * Returns null until init finds a matching scene id; each init resets it.
     */
    fun getAdConfigInfo(): AdConfigInfo? {
        return mAdConfigInfo
    }

}
