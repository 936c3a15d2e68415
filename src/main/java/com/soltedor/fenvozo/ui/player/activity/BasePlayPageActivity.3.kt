package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.databinding.ViewPlayerNoWifiBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.VideoItem.Companion.getExt
import com.soltedor.network.utils.GsonUtils
import java.lang.ref.WeakReference

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMActivity<VB, VM>() {

    private lateinit var curAdUnlockType: String

    var mContextPef: WeakReference<Context>? = null

    val mHandler: Handler = getMainHandler()

    private var adListenerAdapter: AdListenerAdapter? = null

    val mHelperIns: PlayerHelper = PlayerHelper.getIns()

    private var mLoadRewardExtraTaskId: Int = 0

    private var isDismissByTimeOut = false

    private var mLoadRewardExtraNum: Int = 0

    private val mAutoDismissRunnable = Runnable {
        dismissControlLayer()
    }

    private fun initAdConfig() {
        adListenerAdapter = object : AdListenerAdapter() {

            override fun onAdShowed(adConfigInfo: AdConfigInfo) {
                super.onAdShowed(adConfigInfo)
                // The context is held weakly; once it is cleared the callback does nothing, so a
                // finished activity is never touched.
                if (mContextPef == null || mContextPef!!.get() == null) return
                dismissAdH5Task()
                getAdUnlockLoadingDialog()?.dismissAllowingStateLoss()

                val from = when (curAdUnlockType) {
                    AdUnlockType.AD_RETAIN_DIALOG.value -> "ads_retain"
                    AdUnlockType.UNLOCK_LAYOUT.value -> "unlock_ad"
                    AdUnlockType.RECHARGE_ITEM.value -> "recharge_popup"
                    else -> {
                        ""
                    }
                }
                // ad_revenue is treated as per-impression revenue; it is rounded to six decimals
                // and multiplied by 1000 to report eCPM, e.g. 0.0012345678 becomes 0.001235, then
                // 1.235. Zero or negative revenue is reported as 0.
                var ecpm = adConfigInfo.ad_revenue
                if (ecpm > 0) {
                    ecpm = NumberTool.keepSixDecimalPoint(ecpm)
                } else {
                    ecpm = 0.0
                }
                playerEvent(
                    "10018", NumberTool.change2Three(ecpm * 1000), from, isAdEvent = true
                )
            }

            override fun onAdClick() {

            }

            override fun onLoadComplete(adType: Int) {
                super.onLoadComplete(adType)
                if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return
                // A load that finishes after the loading dialog has already timed out is not
                // shown; the user gets a retry toast and the unlock layout comes back.
                if (isDismissByTimeOut) {
                    ToastUtils.show(getString(R.string.try_again_later))
                    getMPageView()?.toggleUnlockLayout(true)
                    return
                }
                val loadTime = RewardedAdManager.instance.beginLoadTimeMill
                // When the load took more than 2000 ms since beginLoadTimeMill, the ad is shown
                // after a short 500 ms delay; otherwise the load was fast or preloaded, so the
                // show waits 2000 ms plus 500 ms and the loading dialog animation stays visible
                // long enough to be seen.
                if (System.currentTimeMillis() - loadTime > 2000L) {
                    getAdUnlockLoadingDialog()?.resumeAnimation()
                    mHandler.postDelayed({
                        if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return@postDelayed
                        when (adType) {
                            // Types 2 and 4 are shown through showGoogleAds and type 1 through
                            // showMaxAds; any other type is ignored.
                            2, 4 -> {
                                RewardedAdManager.instance.showGoogleAds(this@BasePlayPageActivity)
                            }

                            1 -> {
                                RewardedAdManager.instance.showMaxAds(
                                    this@BasePlayPageActivity,
                                    mHelperIns.getMSeriesId(),
                                    getMCurrentItem()?.series_no ?: 0
                                )
                            }

                            else -> {

                            }
                        }
                    }, 500L)
                } else {//pre load check
                    mHandler.postDelayed({
                        if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return@postDelayed
                        getAdUnlockLoadingDialog()?.resumeAnimation()
                        mHandler.postDelayed({
                            if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return@postDelayed
                            when (adType) {
                                2, 4 -> {
                                    RewardedAdManager.instance.showGoogleAds(this@BasePlayPageActivity)
                                }

                                1 -> {
                                    RewardedAdManager.instance.showMaxAds(
                                        this@BasePlayPageActivity,
                                        mHelperIns.getMSeriesId(),
                                        getMCurrentItem()?.series_no ?: 0
                                    )
                                }

                                else -> {

                                }
                            }
                        }, 500L)
                    }, 2000L)
                }
            }

            override fun onLoadFailed() {
                if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return
                showH5AdUnlock()
            }

            override fun onInvalid() {

            }

            override fun onAdDismiss() {
                super.onAdDismiss()
                if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return
                // A value of -1 marks the normal ad-unlock flow; any other value counts the extra
                // reward ads still to watch before the bonus is claimed.
                if (mLoadRewardExtraNum == -1) {
                    // Number of ads needed per unlocked episode; a missing item or a zero count
                    // both fall back to 2.
                    var segment = getMCurrentItem()?.unlock_ad_per_section_count ?: 2
                    if (segment == 0) segment = 2
                    val updateRecord = getAdUnlockRecord()
                    val sid = mHelperIns.getMSeriesId()
                    val history = updateRecord[sid]
                    var currSetIns = 0
                    if (history != null) {
                        currSetIns = history.unlockedTime
                    }
                    getAdUnlockLoadingDialog()?.dismissAllowingStateLoss()
                    // Once the stored count for this series has reached the required number, the
                    // episode is unlocked straight away without another ad.
                    if (currSetIns >= segment) {
                        requestLoading()
                        unlockVideoByAd()
                        return
                    }
                    when (segment) {
                        1 -> {
                            requestLoading()
                            unlockVideoByAd()
                        }

                        // With two ads per episode, the first finished ad only records progress
                        // and then starts the next rewarded ad; the episode is unlocked after the
                        // second.
                        2 -> {
                            if (currSetIns == 0) {
                                if (updateRecord.get(sid) == null) {
                                    updateRecord.put(
                                        sid,
                                        AdUnlockRecordEntity(
                                            sid,
                                            mHelperIns.getUserInfo().uid,
                                            1
                                        )
                                    )
                                } else {
                                    updateRecord[sid]?.unlockedTime = 1
                                }
                                // The whole record map is saved back as JSON under
                                // "ad_unlock_record", so the progress of one ad survives a restart
                                // before the second ad is watched.
                                MMKVUtil.encode(
                                    "ad_unlock_record",
                                    GsonUtils.getIns().gson.toJson(updateRecord)
                                )
                                // 首次观看完成并记录后，继续拉取下一个激励广告
                                val dataList = AdManager.instance.incentiveAdData
                                // With no cached incentive ad data the list is fetched again;
                                // otherwise the preload state is reset so the next ad is a fresh
                                // load rather than the one just consumed.
                                if (dataList.isNullOrEmpty()) {
                                    getAdvertisingList()
                                } else {
                                    RewardedAdManager.instance.resetPreLoadState()
                                    when (curAdUnlockType) {
                                        AdUnlockType.AD_RETAIN_DIALOG.value -> {
                                            handleAdUnlockEngine(dataList, curAdUnlockType)
                                        }

                                        AdUnlockType.UNLOCK_LAYOUT.value -> {
                                            handleAdUnlockEngine(dataList, curAdUnlockType)
                                        }

                                        AdUnlockType.RECHARGE_ITEM.value -> {
                                            handleAdUnlockEngine(
                                                dataList,
                                                AdUnlockType.RECHARGE_ITEM.value
                                            )
                                        }

                                        else -> {
                                            handleAdUnlockEngine(
                                                dataList,
                                                AdUnlockType.UNLOCK_LAYOUT.value
                                            )
                                        }
                                    }
                                }
                                return
                            }
                            requestLoading()
                            unlockVideoByAd()
                        }

                        else -> {
                        }
                    }
                } else {
                    getMCurrentItem()?.let {
                        // Each finished extra reward ad lowers the remaining count; on reaching 0
                        // the counter goes back to -1 so later dismissals return to the normal
                        // unlock flow.
                        mLoadRewardExtraNum--
                        if (mLoadRewardExtraNum == 0) {
                            mLoadRewardExtraNum = -1
                            it.getExt()?.detail?.h5_ad_reward_config?.run {
                                // The local pop-up allowance is lowered here as well, so later
                                // checks on this item see one fewer pop-up left.
                                remaining_pop_up_num--
                            }
                            ApiRequest.getIns().completeTaskV2(
                                mLoadRewardExtraTaskId,
                                1,
                                it.series_id, it.series_no, this@BasePlayPageActivity
                            )
                            handleAdUnlockHttpSuccessEngine()
                            VodPlayerEvent.mixRewardDialog(
                                5,
                                it.series_id,
                                it.series_no,
                                "reward"
                            )
                        } else {
                            // More extra ads are still owed, so the next one is requested as a
                            // follow-up rather than a first request.
                            loadAdExtraReward(mLoadRewardExtraNum, false)
                        }
                        // This event is sent for every finished extra ad, including the last,
                        // which also sends the claimed-reward event above.
                        VodPlayerEvent.mixRewardDialog(
                            4,
                            it.series_id,
                            it.series_no,
                            "reward"
                        )
                    }
                }
            }

            override fun onBeginLoadReward(adConfigInfo: AdConfigInfo) {

            }
        }

        // 预加载流程
        mHelperIns.getConfig()?.run {
            // With preloading on and no preload request running, the preload state is reset and a
            // new load starts. If a preload is already running, only the listener is rebound, so
            // this page receives its result without starting a second request.
            if (pre_loading_switch == 1) {
                if (!RewardedAdManager.instance.getIsPreloadRequesting()) {
                    RewardedAdManager.instance.resetPreLoadState()
                    RewardedAdManager.instance.setIsPreLoadRequesting(true)
                    loadRewardedAd(
                        AdManager.AD_SCENE_ID_LIST_PLAYER,
                        mHelperIns.getMSeriesId(),
                        getMCurrentItem()?.series_no ?: 0
                    )
                } else {
                    RewardedAdManager.instance.rebindListenerAdapter(adListenerAdapter)
                }
            } else {
                RewardedAdManager.instance.rebindListenerAdapter(adListenerAdapter)
            }
        }
    }

    /**
     * 无加载弹窗时弹出弹窗并拉取额外奖励广告，否则关闭弹窗
     */
    private fun loadAdExtraReward(finishNum: Int, isFirstRequest: Boolean) {
        // The loading dialog works as a toggle: if none is showing, it is opened and an extra
        // reward ad is loaded; if one is already showing, it is only dismissed.
        var dialog = getAdUnlockLoadingDialog()
        if (dialog == null) {
            dialog = AdUnlockDialog.newInstance()
            dialog?.setDesc(
                if (isFirstRequest) {
                    if (finishNum == 1) {
                        getString(R.string.watch_ad_loading_claim_bonus)
                    } else {
                        getString(R.string.first_watch_ad_claim_bonus)
                    }
                } else {
                    getString(R.string.second_watch_ad_claim_bonus)
                }, getString(R.string.common_data_loading_title)
            )
            dialog?.show(supportFragmentManager, "AdUnlockDialog")
            // The extra reward ad is a direct load, so any preload flag and state are cleared
            // first and cannot block or replace it.
            RewardedAdManager.instance.setIsPreLoadRequesting(false)
            RewardedAdManager.instance.resetPreLoadState()
            loadRewardedAd(
                AdManager.AD_SCENE_ID_PLAYER_EXTRA,
                mHelperIns.getMSeriesId(),
                getMCurrentItem()?.series_no ?: 0
            )
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun loadRewardedAd(adSceneId: ArrayList<Int>, seriesId: Int = 0, seriesNo: Int = 0) {
        if (mContextPef == null) return
        val context = mContextPef!!.get() ?: return
        // The timeout flag is cleared on every new load, so a timeout from an earlier load does
        // not suppress this one.
        isDismissByTimeOut = false
        // AppOpenAdManager.limitShow is set before the rewarded ad starts.
        AppOpenAdManager.limitShow = true
        RewardedAdManager.instance.playRewardAdMix(
            context.applicationContext,
            adSceneId,
            adListenerAdapter,
            seriesId,
            seriesNo
        )
    }

    private fun netResumePlay(isResume: Boolean) {
        runOnUiThread {
            getMBinding()?.run {
                val layout = viewNoWifi
                // The ViewStub still has a parent only before it is inflated, so the layout is
                // inflated and its click listener attached only once.
                if (layout.parent != null) {
                    val binding = ViewPlayerNoWifiBinding.bind(layout.inflate())
                    binding.tvContinuePlay.setOnClickListener {
                        // Continue-play calls this method again with true, which hides the
                        // no-network layer and resumes playback.
                        netResumePlay(true)
                    }
                }
                layout.visibility = if (isResume) View.GONE else View.VISIBLE
                clBackPor.setBackgroundColor(if (isResume) Color.TRANSPARENT else Color.BLACK)
                if (isResume) {
                    getMPageView()?.play()
                } else {
                    checkNetUi()
                }
            }
        }
    }

}
