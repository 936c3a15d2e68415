package com.soltedor.fenvozo.ui.player.activity

import android.app.Activity
import android.os.Handler
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.InterstitialAdManager
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.MidInsertConfigs
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.VideoItem
import java.lang.ref.WeakReference
import java.util.ArrayList

abstract class BaseUgcPlayPageActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMActivity<VB, VM>() {

    private val mHandler: Handler = getMainHandler()

    private val mHelperIns = PlayerHelper.ins

    private var isPlayCasting = false

    private var isDismissByTimeOut = false

    private var mContextPef: WeakReference<Activity>? = null

    private var mMidInsertConfigs: List<MidInsertConfigs>? = null

    private var mDefaultConfig: MidInsertConfigs? = null

    private var isShowPipPermission = false

    /**
     * A timeout close is flagged and the PiP permission flag is cleared, so later code can tell it
     * apart from a user dismissal.
     */
    private val mAutoDismissRunnable = Runnable {
        isDismissByTimeOut = true
        isShowPipPermission = false
        getMBinding()?.toast?.setCloseToast()
    }

    private var mLastPlayPageLayerVisible = false

    private var mDelayMillis = 3000L

    private val mPipVideoList = ArrayList<VideoItem>()

    var mRecommendEntity: RecommendEntity? = null

    var mFeedbackTypeList: List<FeedbackTypeEntity>? = null

    var isGetFeedbackInfo = false

    var mShareResultEntity: ShareResultEntity? = null

    private var isGetSeriesShareInfo = false

    private var showVipRetainDialogByUnlock = true

    private var isGetTriggerSeconds = false

    private var mAdUnlockRecordMap: Map<Int, AdUnlockRecordEntity>? = null

    private var curAdUnlockType = AdUnlockType.UNLOCK_LAYOUT.value

    private var isNoRecommendSeries = false

    private var mPipSessionKey: String? = null

    private var mInterstitialAdManager: InterstitialAdManager? = null

    private var adUnlockLoadingDialog: AdUnlockDialog? = null

    private var isShowWatchTask = false

    var mLoadRewardExtraTaskId = -1

    var mLoadRewardExtraNum = -1

    private var isQueryFinishRecharge = false

    private var isUpdateRechargeData = false

    private var isHandleRenderingStart = false

    private var isShowLimit19 = false

    private var isVipExpired = false

    private var isQueryFinishVip = false

    private var isShowKrRating = false

    var isNoPipUnlock = false

    // Returns null when the binding is missing or of another type
    private fun getMBinding(): ActivityUgcPlayPageBinding? {
        return try {
            binding as ActivityUgcPlayPageBinding?
        } catch (e: Exception) {
            null
        }
    }

    private fun adUnlockIsSuccess(videoItem: VideoItem?, position: Int? = -1, isH5Ad: Boolean = false) {
        videoItem?.let { item ->
            // -1 means the position has to be looked up from the item
            val pos = if (position == -1) getItemPos(item) else position ?: 0
            PlayerApi.ins.adUnlockIsSuccess(
                mapOf(
                    "series_id" to item.series_id.toString(),
                    "section_id" to item.id.toString()
                ),
                scope,
                this@BaseUgcPlayPageActivity
            ) { isSuccess, _ ->
                if (isSuccess != true) return@adUnlockIsSuccess

                // The H5 path marks the given item paid and reloads it at pos, without touching
                // has_ad_unlock_num. The other path works on mCurrentItem.
                if (isH5Ad) {
                    item.has_pay = 1
                    getPlayInfo(item, pos)
                } else {
                    handleAdUnlockHttpSuccessEngine()
                }
            }
        }
    }

    fun handleAdUnlockHttpSuccessEngine() {
        mCurrentItem?.let { item ->
            if (item.has_pay != 1) {
                item.has_pay = 1
                // The play info reload and the auto-follow only run when mDetail is present, even
                // though has_pay is already set.
                mDetail?.let {
                    val unlockNum = it.has_ad_unlock_num
                    it.has_ad_unlock_num = (unlockNum + 1)
                    it.max_can_play_series_no = item.series_no
                    getPlayInfo(mCurrentItem, mCurrentPos)
                    followSeries()
                }

                val eventName = when (curAdUnlockType) {
                    AdUnlockType.RECHARGE_ITEM.value -> "au_ad_unlock_success_recharge"
                    AdUnlockType.AD_RETAIN_DIALOG.value -> "au_ad_unlock_success_retention"
                    AdUnlockType.UNLOCK_LAYOUT.value -> "au_ad_unlock_success_bottom"
                    else -> ""
                }
                PlayerEventUtils.logEvent(eventName, "user_group", UserUtil.getUserGroupName())
            }
        }
    }

    fun followSeries() {
        mCurrentItem?.let {
            // Only an explicit is_collect of 0 triggers a follow. A null user_actions skips it.
            if (it.user_actions?.is_collect == 0) {
                changeSeriesFollow(0, true)
            }
        }
    }

    fun dataCensus(
        adType: Int,
        advertType: Int,
        adAction: Int,
        adId: String,
        adSpaceId: String,
        adExtend: String = "{}",
        testName: String,
    ) {
        // Without a current item, 0 is sent for both the collection and series ids.
        ApiRequest.ins.dataCensus(
            adType,
            advertType,
            adAction,
            adId,
            adSpaceId,
            adExtend,
            testName,
            mCurrentItem?.collection_id ?: 0,
            mCurrentItem?.series_id ?: 0,
            5
        )
    }

    private fun getAdvertisingList() {
        PlayerApi.ins.getAdvertisingList(scope,this) { success, data ->
            if (success != true) return@getAdvertisingList

            // Only the first entry's advertising_list is used. An empty or null result leaves the
            // ad config unchanged.
            val advertisingList = data?.getOrNull(0)?.advertising_list
            advertisingList?.let {
                AdUtil.initAdConfigData(it)
            }
        }
    }

    private fun getFeedbackInfo() {
        ApiRequest.ins.getFeedbackTypeList("player") { list ->
            mFeedbackTypeList = list
            showFeedbackDialog()
        }
    }

    private fun getSeriesShareInfo(curOrientation: VideoOrientation = VideoOrientation.PORTRAIT) {
        mCurrentItem?.let {
            PlayerApi.ins.getSeriesShareInfo(
                mapOf(
                    "series_id" to mHelperIns.mSeriesId.toString(),
                    "obj_type" to it.video_type.toString(),
                    "sub_type" to "1"
                ),
                scope,
                this@BaseUgcPlayPageActivity
            ) { isSuccess, data ->
                if (isSuccess != true) return@getSeriesShareInfo

                // The share popup only opens when the request succeeds and returns data.
                data?.let { entity ->
                    isGetSeriesShareInfo = true
                    mShareResultEntity = entity
                    showSharePop(curOrientation, "2_finish")
                }
            }
        }
    }

    private fun applyProgressiveChoice(
        pendingDefinition: String,
        activities: BaseUgcPlayPageActivity<*, *>,
        definition: String
    ) {
        // An empty pending definition makes this a no-op.
        if (pendingDefinition.isEmpty()) return
        activities.mPageView?.let {
            it.dismissPauseLayer()
            val definitionIns = PlayerOptionUtils.ins
            val max = definition == "1080P-MAX"
            definitionIns.clickMAXDefinition(max)
            // The definition has to be updated and changed before selectTrack reads
            // definitionIns.definition.
            definitionIns.updateDefinition(definition)
            definitionIns.changeDefinition()
            activities.resetProgressives()
            it.showProgressivesTips(
                activities.getString(R.string.adjusting_to),
                PlayerOptionUtils.ins.uiToDefinition(definition, true),
                false
            )
            // The event is logged only when the track switch succeeds.
            val isSuccess = it.selectTrack(definitionIns.definition)
            if (isSuccess) {
                var eventDefinition = definition
                // MAX is reported as "1080P_Max". Auto is reported as "Auto_" followed by the
                // resolved definition.
                if (max) {
                    eventDefinition = "1080P_Max"
                } else if (definition == "Auto") {
                    eventDefinition = "${definition}_${definitionIns.definition}"
                }
                activities.playerEvent("10036", eventDefinition)
            }
        }
    }

    /**
     * 处理广告解锁引擎
     * @param data 广告配置
     * @param unlockType 广告解锁类型
     */
    fun handleAdUnlockEngine(data: List<AdConfigInfo>, unlockType: String) {
        // The recharge dialog and the unlock layout are closed before either unlock path runs.
        PlayerDialogUtils.dismissRechargeDialog()
        AdUtil.initAdConfigData(data)
        mPageView?.toggleUnlockLayout(false)
        // A zero or missing per-section count falls back to 2. For example, a count of 3 means
        // three recorded ad unlocks for the series are needed before the direct unlock path is
        // taken.
        val unlockedAdTime = if (mCurrentItem?.unlock_ad_per_section_count != 0) {
            mCurrentItem?.unlock_ad_per_section_count ?: 2
        } else {
            2
        }
        val adUnlockNum = adUnlockRecord[mHelperIns.mSeriesId]?.unlockedTime ?: 0
        // Stored before branching so that handleAdUnlockHttpSuccessEngine picks the matching
        // success event name later.
        curAdUnlockType = unlockType
        // Once the series' recorded unlock count reaches the threshold, the episode is unlocked
        // without showing a rewarded ad.
        if (adUnlockNum >= unlockedAdTime) {
            unlockVideoByAd()
        } else {
            val imm = RewardedAdManager.getInstance()
            when (imm.getFirstAdPreloadState()) {
                // The preload is still running. The preload state is reset and only the loading
                // dialog is shown; no ad is shown from this branch.
                RewardedAdManager.LoadingState.LOADING -> {
                    imm.setIsPreLoadRequesting(false)
                    imm.resetPreLoadState()
                    showAdUnlockingAnimDialog()
                }

                RewardedAdManager.LoadingState.LOADING_COMPLETE -> {
                    imm.setIsPreLoadRequesting(false)
                    imm.resetPreLoadState()
                    showAdUnlockingAnimDialog()
                    // After 300 ms the dialog animation resumes and the preloaded ad is shown. Ad
                    // type 1 uses showMaxAds, 2 and 4 use showGoogleAds, and any other type shows
                    // nothing.
                    mHandler.postDelayed({
                        adUnlockLoadingDialog?.resumeAnimation()
                        when (imm.getCurLoadAdType()) {
                            1 -> imm.showMaxAds(this)
                            2,
                            4 -> {
                                imm.showGoogleAds(this)
                            }
                        }
                    }, 300)
                }

                else -> {
                    // Any other preload state shows the dialog and re-initialises the ad state
                    // instead of showing an ad.
                    showAdUnlockingAnimDialog()
                    imm.reInitAdState()
                }
            }
        }
    }
}
