/*
 * Runs a short-video play page on which each episode is either playable or locked, and unlocks
 * locked ones through coin balance, recharge or VIP purchase, rewarded ads or an H5 ad task, while
 * also driving picture-in-picture, ratings, sharing, feedback and recharge dialogs. The page view
 * inside the binding is the single source of the current item, position and detail: those
 * properties are recomputed on every read rather than stored. Server work is launched on
 * PlayerApi's scope, which initData binds to lifecycleScope, so initData has to run before
 * getPlayInfo, unlockVideo and the other launchers can do anything. Purchase results arrive
 * through the recharge bloc listener set in initListener and end in the companion's
 * handlePaySuccessResult, which updates the items and refetches play info. Ad unlocks go
 * unlockByAd, loadAd, handleAdUnlockEngine, then unlockVideoByAd and adUnlockIsSuccess, with
 * per-series counts kept in a map persisted through MMKV under "ad_unlock_record".
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.PlayPageVideoViewFactory
import android.app.Activity
import android.app.KeyguardManager
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bytedance.playerkit.player.playback.PlayerPool
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.dp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.InterstitialAdManager
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewPlayerNoWifiBinding
import com.soltedor.fenvozo.databinding.ViewVideoLimitTip19Binding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.fenvozo.ugc.dialog.RechargeUgcDialog
import com.soltedor.fenvozo.ugc.event.AuthorEvent
import com.soltedor.fenvozo.ugc.event.RefreshAuthorDetailEvent
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockRetainDialog
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.dialog.FeedbackDialog
import com.soltedor.fenvozo.ui.dialog.FeedbackDialog.FeedbackClickListener
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.dialog.TaskRetainDialog
import com.soltedor.fenvozo.ui.dialog.VipRetainDialog
import com.soltedor.fenvozo.ui.dialog.VipRetainDialog.VipRetainListener
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.ui.player.utils.PromotionDataExt
import com.soltedor.fenvozo.ui.player.utils.recommendSeriesInfo
import com.soltedor.fenvozo.ui.reader.utils.extensions.fadeInDelay
import com.soltedor.fenvozo.ui.reader.utils.extensions.fadeOut
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.PlayMillisChecker
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.MidInsertConfigs
import com.soltedor.network.entity.Progressive
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.Subtitle
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.utils.defaultCoroutineScope
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Generic over the binding and view model, but every UI access goes through getMBinding, which
 * casts to ActivityUgcPlayPageBinding; a subclass with any other binding type gets null there, so
 * the view-touching methods below quietly do nothing for it.
 */
abstract class BaseUgcPlayPageActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMActivity<VB, VM>() {

    /**
     * Main-thread handler; it carries the auto-dismiss runnable and the 300 ms delayed ad show in
     * handleAdUnlockEngine, so callbacks posted here always run on the UI thread.
     */
    val mHandler: Handler = getMainHandler()

    /**
     * Helper read once from PlayerHelper.ins; series id and number, cached user info, the video
     * detail entity, the recharge bloc and the For You and link flags are all read from it.
     */
    val mHelperIns = PlayerHelper.ins

    // 是否正在使用投屏
    var isPlayCasting = false

    /**
     * Set when the auto-dismiss runnable fires or the ad loading dialog reports a timeout, and
     * reset each time a new ad loading dialog is shown; showH5AdUnlock returns at once while it is
     * true.
     */
    private var isDismissByTimeOut = false

    var mContextPef: WeakReference<Activity>? = null

    //内插
    var mMidInsertConfigs: List<MidInsertConfigs>? = null

    //墊片廣告逻辑（内插兜底）
    var mDefaultConfig: MidInsertConfigs? = null

    // 是否显示过pip权限
    private var isShowPipPermission = false

    /**
     * When this runs it marks the timeout, clears the pip-permission flag and asks the player
     * layer controller to handle back; dismissControlLayer and checkNetUi remove it so it cannot
     * fire after the layer is already gone or while the no-network view is up.
     */
    val mAutoDismissRunnable = Runnable {
        isDismissByTimeOut = true
        isShowPipPermission = false
        mPageView?.playerLayerController?.onBackPressed()
    }

    /**
     * Cleared by dismissControlLayer together with hiding both control layers.
     */
    var mLastPlayPageLayerVisible = false

    var mDelayMillis = 3000L

    //画中画视频列表
    private val mPipVideoList = ArrayList<VideoItem>()

    /**
     * jumpEndRecommend and showEndRecommendWindow both do nothing while this is null.
     */
    var mRecommendEntity: RecommendEntity? = null

    /**
     * Cached feedback types; while null, showFeedbackDialog fetches them and the fetch callback
     * calls showFeedbackDialog again.
     */
    var mFeedbackTypeList: List<FeedbackTypeEntity>? = null

    /**
     * Cleared when the feedback dialog is dismissed.
     */
    var isGetFeedbackInfo = false

    /**
     * Cached share data; when non-null showShareDialog opens immediately instead of fetching, and
     * clearData drops it.
     */
    var mShareResultEntity: ShareResultEntity? = null

    /**
     * Guards against repeated share taps: onActionShare sets it, the fetch callback resets it and
     * sets it again only when data came back, and dismissing the share dialog clears it.
     */
    private var isGetSeriesShareInfo = false
    /**
     * Set the first time netResumePlay inflates the no-network stub; checkNetUi looks at its
     * visibility.
     */
    private var mNoWifiView: View? = null

    /**
     * True when the VIP retain dialog was opened from the unlock flow, false when it was opened to
     * buy the 1080P-MAX quality; it picks the shown-event id and the branch taken after a VIP
     * purchase, which sets it back to true.
     */
    private var showVipRetainDialogByUnlock = true

    // 是否已拿到过倒计时
    var isGetTriggerSeconds = false

    //缓存解锁记录Map
    private var mAdUnlockRecordMap: MutableMap<Int, AdUnlockRecordEntity>? = null

    /**
     * Stored by handleAdUnlockEngine and read after a successful ad unlock to choose the success
     * event name.
     */
    private var curAdUnlockType = AdUnlockType.UNLOCK_LAYOUT.value

    // 当前剧集是否无推荐剧集
    var isNoRecommendSeries = false

    //画中画
    // Picture-in-picture session key, compared with the main video info when restoring
    private var mPipSessionKey: String? = null

    /**
     * Assigned only in initAdConfig when an interstitial placement matches the first mid-insert
     * config; while null, setTriggerSeconds has no effect.
     */
    var mInterstitialAdManager: InterstitialAdManager? = null

    /**
     * A new instance is created only when this is null or the held dialog is not visible, so a
     * dialog already on screen is reused; onDestroyBefore drops the reference.
     */
    private var adUnlockLoadingDialog: AdUnlockDialog? = null

    // 是否显示过观看任务浮层
    var isShowWatchTask = false

    var mLoadRewardExtraTaskId = -1

    var mLoadRewardExtraNum = -1

    /**
     * With isQueryFinishVip, reset by requestRechargeData; the recharge listener acts only once
     * both are true.
     */
    var isQueryFinishRecharge = false

    /**
     * Set from requestRechargeData; when the two queries finish it makes the listener update the
     * open recharge dialog instead of showing a new one, then it is reset.
     */
    private var isUpdateRechargeData = false

    // 是否已处理过 渲染第一帧start
    var isHandleRenderingStart = false

    // Set when the current series asks for the 19+ popup
    var isShowLimit19 = false

    // 会员是否已过期
    var isVipExpired = false

    /**
     * Set when the VIP list query succeeds or fails; see isQueryFinishRecharge.
     */
    var isQueryFinishVip = false

    /**
     * Makes setKrRating build the rating views only once per activity, even if that run threw.
     */
    private var isShowKrRating = false

    /**
     * When true, restoreFromPip moves to the item after the PIP index, clears the flag and returns
     * without resuming play.
     */
    var isNoPipUnlock = false

    // Returns null when the binding is missing or of another type
    private fun getMBinding(): ActivityUgcPlayPageBinding? {
        // All UI helpers in this class call this on each use rather than caching the binding, so
        // they see null before the binding exists or when the cast fails.
        return try {
            binding as ActivityUgcPlayPageBinding?
        } catch (e: Exception) {
            null
        }
    }

    private fun adUnlockIsSuccess(videoItem: VideoItem?, position: Int? = -1, isH5Ad: Boolean = false) {
        // The position only matters for the H5 path; the non-H5 path works on whatever item is
        // current when the server answers.
        videoItem?.let { item ->
            // -1 means the position has to be looked up from the item
            val pos = if (position == -1) getItemPos(item) else position ?: 0
            // Reports the unlock to the server with series and section ids; the block below runs
            // as the callback, after the response.
            PlayerApi.ins.adUnlockIsSuccess(
                mapOf(
                    "series_id" to item.series_id.toString(),
                    "section_id" to item.id.toString()
                )
            ) {

                // H5 unlocks mark the passed item paid and refetch its play info directly;
                // rewarded-ad unlocks go through handleAdUnlockHttpSuccessEngine, which also bumps
                // the detail's counters and auto-follows.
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
        // Acts on the item current at call time and only when it is not yet marked paid, so a
        // second callback for the same item changes nothing and logs no second event.
        mCurrentItem?.let { item ->
            if (item.has_pay != 1) {
                item.has_pay = 1
                // Play info and auto-follow only run when the detail exists; without it the item
                // is still marked paid and the event is still logged.
                mDetail?.let {
                    val unlockNum = it.has_ad_unlock_num
                    // Counts this unlock against the series' ad quota and raises
                    // max_can_play_series_no to this episode, e.g. used 1 of 3 on episode 7
                    // becomes used 2 with episode 7 as the highest playable.
                    it.has_ad_unlock_num = (unlockNum + 1)
                    it.max_can_play_series_no = item.series_no
                    getPlayInfo(mCurrentItem, mCurrentPos)
                    followSeries()
                }

                // The event name follows the unlock entry recorded by handleAdUnlockEngine; any
                // other type value gives an empty name.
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
        // Follows only when is_collect is exactly 0; with no user_actions the comparison is false
        // and nothing is sent. The call passes 0 as the delete flag and marks it automatic.
        mCurrentItem?.let {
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
        // Forwards the ad statistics with the current item's collection and series ids, 0 when
        // there is no item, and the literal 5 that the other server calls in this class also pass.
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
        // Only stores the fetched ad list as the ad config; no ad is shown on this path, so loadAd
        // shows nothing the first time it lands here.
        PlayerApi.ins.getAdvertisingList { data ->

            val advertisingList = data
            advertisingList?.let {
                AdUtil.initAdConfigData(it)
            }
        }
    }

    private fun getFeedbackInfo() {
        // Always asks for the "player" list; on return the list is cached and showFeedbackDialog
        // is re-entered.
        ApiRequest.ins.getFeedbackTypeList("player") { list ->
            mFeedbackTypeList = list
            showFeedbackDialog()
        }
    }

    private fun getSeriesShareInfo(curOrientation: VideoOrientation = VideoOrientation.PORTRAIT) {
        mCurrentItem?.let {
            // Uses the helper's series id rather than the item's series_id, with the item's video
            // type as obj_type; nothing is requested when there is no current item.
            PlayerApi.ins.getSeriesShareInfo(
                mapOf(
                    "series_id" to mHelperIns.mSeriesId.toString(),
                    "obj_type" to it.video_type.toString(),
                    "sub_type" to "1"
                )
            ) { data ->
                isGetSeriesShareInfo = false

                data?.let { entity ->
                    isGetSeriesShareInfo = true
                    mShareResultEntity = entity
                    showShareDialog(curOrientation)
                }
            }
        }
    }

    private fun applyProgressiveChoice(
        pendingDefinition: String,
        activities: BaseUgcPlayPageActivity<*, *>,
        definition: String
    ) {
        // An empty pending value means nothing to apply; the definition argument, not
        // pendingDefinition, is what gets selected.
        if (pendingDefinition.isEmpty()) return
        activities.mPageView?.let {
            it.dismissPauseLayer()
            val definitionIns = PlayerOptionUtils.ins
            // Only the exact title "1080P-MAX" turns on the MAX mode; every other title clears it
            // before the definition is updated and applied.
            val max = definition == "1080P-MAX"
            definitionIns.clickMAXDefinition(max)
            definitionIns.updateDefinition(definition)
            definitionIns.changeDefinition()
            // Rebuilds the progressive list so the selected flags and the Auto entry match the new
            // definition before the tip is shown.
            activities.resetProgressives()
            it.showProgressivesTips(
                activities.getString(R.string.adjusting_to),
                PlayerOptionUtils.ins.uiToDefinition(definition, true),
                false
            )
            // The event is logged only when the track switch succeeded.
            val isSuccess = it.selectTrack(definitionIns.getDefinition())
            if (isSuccess) {
                // Event value: "1080P-MAX" is logged as "1080P_Max"; "Auto" gets the resolved
                // definition appended, e.g. "Auto_720P" if the player settled on 720P; other
                // titles pass through unchanged.
                var eventDefinition = definition
                if (max) {
                    eventDefinition = "1080P_Max"
                } else if (definition == "Auto") {
                    eventDefinition = "${definition}_${definitionIns.getDefinition()}"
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
        // Closes the recharge dialog, stores the ad config and hides the unlock layout before
        // deciding whether an ad is needed at all.
        PlayerDialogUtils.dismissRechargeDialog()
        AdUtil.initAdConfigData(data)
        mPageView?.toggleUnlockLayout(false)
        // Ads needed per episode: the item's count, with 0 or a missing item both falling back to
        // 2; e.g. a count of 3 stays 3, a count of 0 becomes 2.
        val unlockedAdTime = if (mCurrentItem?.unlock_ad_per_section_count != 0) {
            mCurrentItem?.unlock_ad_per_section_count ?: 2
        } else {
            2
        }
        // Ads already watched for this series according to the persisted record; unlike
        // showAdUnlockingAnimDialog, this check does not compare the record's user id.
        val adUnlockNum = getAdUnlockRecord()[mHelperIns.mSeriesId]?.unlockedTime ?: 0
        curAdUnlockType = unlockType
        // Enough ads watched (e.g. 2 of 2) unlocks immediately without another ad; otherwise the
        // next step depends on the rewarded preload state.
        if (adUnlockNum >= unlockedAdTime) {
            unlockVideoByAd()
        } else {
            val imm = RewardedAdManager.instance
            when (imm.firstAdPreloadState) {
                // A preload still running is taken over: the preload flags are cleared and only
                // the loading dialog is shown here.
                RewardedAdManager.LoadingState.LOADING -> {
                    imm.setIsPreLoadRequesting(false)
                    imm.resetPreLoadState()
                    showAdUnlockingAnimDialog()
                }

                // A finished preload is shown after 300 ms, giving the loading dialog time to
                // appear first; load type 1 uses the Max path, 2 and 4 the Google path, and any
                // other type shows no ad.
                RewardedAdManager.LoadingState.LOADING_COMPLETE -> {
                    imm.setIsPreLoadRequesting(false)
                    imm.resetPreLoadState()
                    showAdUnlockingAnimDialog()
                    mHandler.postDelayed({
                        adUnlockLoadingDialog?.resumeAnimation()
                        when (imm.curLoadAdType) {
                            1 -> imm.showMaxAds(this)
                            2,
                            4 -> {
                                imm.showGoogleAds(this)
                            }
                        }
                    }, 300)
                }

                else -> {
                    showAdUnlockingAnimDialog()
                    imm.reInitAdState()
                }
            }
        }
    }

    private fun initAdConfig() {
        // A weak reference is handed to the ad callbacks and the config loader so they do not keep
        // the activity alive.
        val weakAct = WeakReference<BaseUgcPlayPageActivity<*, *>>(this)
        if (UgcApi.ins.mUgcAdsConfig != null) {
            val mUgcAdsConfig = UgcApi.ins.mUgcAdsConfig!!
            // The activity is held strongly only for this setup; if it is already gone, nothing is
            // configured.
            val mCtx = weakAct.get() ?: return

            val mInterstitialAdData = AdManager.instance.getInterstitialAdData()
            mMidInsertConfigs = mUgcAdsConfig?.mid_insert_configs
            // The first mid-insert config doubles as the fallback config used by
            // setTriggerSeconds.
            mDefaultConfig = mMidInsertConfigs?.firstOrNull()

            // The fallback config's ad_id is matched against ad_scene_id in the interstitial ad
            // data; with no match or an empty space id the manager is not created.
            val mSceneId = mDefaultConfig?.ad_id ?: 0
            val needInitMap = mInterstitialAdData?.firstOrNull { it.ad_scene_id == mSceneId }
            val mAdSpaceId = needInitMap?.ad_space_id ?: ""
            if (needInitMap == null || mAdSpaceId.isEmpty()) return
            val adPlatformType = needInitMap.ad_platform_type
            val testName: String = needInitMap.test_name ?: ""

            mInterstitialAdManager = InterstitialAdManager.ins
            mInterstitialAdManager?.init(mCtx, mAdSpaceId)
            mInterstitialAdManager?.onAdLoad = AdLoadCallback(weakAct, adPlatformType, mSceneId, mAdSpaceId, testName)
            mInterstitialAdManager?.onAdDisplayed = AdRevenueCallback(weakAct, adPlatformType, mSceneId, mAdSpaceId)
        } else {
            // The ad config is not loaded yet: fetch it in the background
            defaultCoroutineScope.launch {
                // Loads the config off the main thread with the weak reference; the setup above is
                // not repeated here.
                UgcAdsConfigLoader(weakAct, this@BaseUgcPlayPageActivity).invoke(this)
            }
        }
    }

    /**
     * Static helpers that take the activity as a parameter instead of using this.
     */
    companion object {
        /**
         * isAlreadyPaid receives isVipPageBuy and isRestore receives isCheckOrder from the member
         * overload. Every path ends with one detail refresh: the final call, or the explicit one
         * in the unlock-all branch that returns early.
         */
        private fun handlePaySuccessResult(
            isAlreadyPaid: Boolean,
            activity: BaseUgcPlayPageActivity<*, *>,
            item: VerifyOrderEntity,
            isRestore: Boolean
        ) {
            // A purchase made on the VIP page: mark the items as VIP, refresh the user from the
            // server and auto-follow; no dialogs are closed and no coins are added here.
            if (isAlreadyPaid) {
                PlayerDataExt.updateSourceData2Vip(activity.mPageView?.items, 1)
                activity.getUserInfo()
                activity.followSeries()
                AppActiveUtils.closeEntrance()
                SalesSchemeUtils.closeHomePageDialog()
            } else {
                // First symbol of the normal levels, else of the subscription list, else an empty
                // string; null when there is no bloc or no recharge data.
                val defaultSymbol: String? = activity.rechargeBloc?.let { bloc ->
                    bloc.rechargeData?.let { data ->
                        when {
                            !data.normalLevelList.isNullOrEmpty() -> data.normalLevelList!![0].symbol
                            !data.subscribeVipList.isNullOrEmpty() -> data.subscribeVipList!![0].symbol
                            else -> ""
                        }
                    }
                }

                PlayerDialogUtils.dismissRechargeDialog()
                PlayerDialogUtils.dismissDialog(activity.supportFragmentManager, "adUnlockTip")

                // Coins and bonus from the order are added to the helper's cached user, which is
                // then saved; no server refresh happens in this branch.
                val userInfoEntity = activity.mHelperIns.getUserInfo()
                userInfoEntity.coin += item.coin
                userInfoEntity.bonus += item.bonus
                activity.saveUserInfoAndCheckGroup(userInfoEntity)

                // A restored order only shows a toast; none of the trade-type handling below runs.
                if (isRestore) {
                    ToastUtils.showByCustomView(
                        message = activity.getString(R.string.iap_recharge_restored_title)
                    )
                } else {
                    // Resets and rebuilds the watch-task widget, since rewards may differ after a
                    // purchase.
                    activity.setWatchWidget(false, true)

                    // Branches on the order's trade type; values not listed here get only the coin
                    // update and the final detail refresh.
                    when (item.trade_type) {
                        1 -> {
                            // Coin purchase: the success dialog appears only when the shared
                            // fragment manager exists, while the event below is reported
                            // regardless.
                            val coin = item.coin
                            val bonus = item.bonus
                            PlayerDialogUtils.mManager?.let { fm ->
                                val rechargeSuccessDialog = RechargeSuccessDialog.newInstance(coin, bonus).apply {
                                    this.setListener(object : RechargeSuccessDialog.RechargeListener {
                                        override fun onDialogDismiss() {}
                                        override fun onConfirm() {
                                            eventRecharge(activity, "recharge_popup")
                                        }
                                    })
                                }
                                rechargeSuccessDialog.show(fm, "rechargeSuccessDialog")
                            }
                            // Reported once here; confirming the dialog reports the same source
                            // again.
                            eventRecharge(activity, "recharge_popup")
                        }
                        2, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                            // VIP purchase: every loaded item is marked playable for VIP before
                            // the branch picks the follow-up.
                            PlayerDataExt.updateSourceData2Vip(activity.mPageView?.items, 1)

                            // True means the VIP was bought from the unlock flow, so play info for
                            // the current and next items is refetched to replace the locked state.
                            if (activity.showVipRetainDialogByUnlock) {
                                activity.getPlayInfo(activity.mCurrentItem, activity.mCurrentPos)
                                activity.getItem(activity.mCurrentPos + 1)
                                    ?.let { activity.getPlayInfo(it, activity.mCurrentPos + 1) }
                                eventRecharge(activity, "vip_retain")

                                PlayerEventUtils.logEvent("vs_vip_subscribe_success", "app_version", "4.7.0")
                            } else {
                                // False means it was bought for 1080P-MAX: resume if paused,
                                // restore the flag and switch to that quality; without a MAX URL
                                // choiceProgressives does nothing.
                                if (activity.mPageView?.isPause == true) {
                                    activity.mPageView?.play()
                                }

                                activity.showVipRetainDialogByUnlock = true
                                activity.choiceProgressives(
                                    "1080P-MAX",
                                    activity.mCurrentItem?.progressive?.find { it.title == "1080P-MAX" }?.video_url
                                        ?: ""
                                )
                                eventRecharge(activity, "resolution_vip")
                                activity.fbProgressivesEvent("sr_switch_resolution", "1080P-MAX")
                            }

                            PlayerDialogUtils.dismissRechargeDialog()
                            PlayerDialogUtils.dismissVipRetainDialog()
                            activity.mPageView?.toggleUnlockLayout(false)

                            ToastUtils.showByCustomView(activity.getString(R.string.vip_successfully_activated_toast))
                            activity.followSeries()
                            AppActiveUtils.closeEntrance()
                            SalesSchemeUtils.closeHomePageDialog()
                        }
                        // Unlock-all case: updates items, refetches current and next, refreshes
                        // detail itself and returns, so the trailing refresh is skipped; no toast
                        // and no follow here.
                        18 -> {
                            PlayerDataExt.updateSourceData2UnlockAll(activity.mPageView?.items)
                            activity.getPlayInfo(activity.mCurrentItem, activity.mCurrentPos)
                            activity.getItem(activity.mCurrentPos + 1)
                                ?.let { activity.getPlayInfo(it, activity.mCurrentPos + 1) }

                            PlayerDialogUtils.dismissRechargeDialog()
                            PlayerDialogUtils.dismissVipRetainDialog()
                            activity.mPageView?.toggleUnlockLayout(false)
                            activity.getSeriesSectionFullListV2UpdateDetail()
                            return
                        }
                        // Another unlock-all case: toast, refetch only the current item,
                        // auto-follow and report; it falls through to the final refresh.
                        15 -> {
                            ToastUtils.showByCustomView(
                                activity.getString(
                                    R.string.unlock_all_episodes_toast
                                )
                            )
                            PlayerDataExt.updateSourceData2UnlockAll(activity.mPageView?.items)
                            activity.getPlayInfo(activity.mCurrentItem, activity.mCurrentPos)
                            PlayerDialogUtils.dismissRechargeDialog()
                            PlayerDialogUtils.dismissVipRetainDialog()
                            activity.mPageView?.toggleUnlockLayout(false)

                            activity.followSeries()
                            eventRecharge(activity, "recharge_popup")
                        }
                    }
                }
            }

            activity.getSeriesSectionFullListV2UpdateDetail()
        }

        // Reports the finished recharge to the player and payment events
        private fun eventRecharge(
            activity: BaseUgcPlayPageActivity<*, *>,
            eventSource: String
        ) {
            // A recharge originating with 19 replaces the given event source with
            // "recharge_popup_adfree".
            val rechargeOriginate = activity.rechargeBloc?.tempOrder?.rechargeOriginate
            val risk = if (rechargeOriginate == 19) {
                "recharge_popup_adfree"
            } else eventSource

            VodPlayerEvent.recharge(
                activity.mCurrentItem?.series_id ?: 0,
                activity.mCurrentItem?.series_no ?: 0,
                activity.rechargeBloc?.tempOrder?.productPrice.toString(),
                risk,
                activity.mHelperIns.mRechargeDisplayStyleStr
            )

            // A payment type of 1, or a missing bloc, reports the default platform and payment
            // names; any other value uses the selected third-party payment, falling back to the
            // defaults for null fields.
            val tempPayment = activity.rechargeBloc?.mPayment ?: 1
            CommonEvent.thirdPartyPaymentBuy(
                when {
                    tempPayment == 1 -> ThirdPayUtils.DEFAULT_PLATFORM
                    else -> ThirdPayUtils.selectedThirdPay.platform
                        ?: ThirdPayUtils.DEFAULT_PLATFORM
                },
                when {
                    tempPayment == 1 -> ThirdPayUtils.DEFAULT_PAYMENT_NAME
                    else -> ThirdPayUtils.selectedThirdPay.payment_name
                        ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME
                },
                activity.rechargeBloc?.tempOrder?.productType.toString(),
                activity.rechargeBloc?.tempOrder?.productPrice.toString(),
                rechargeOriginate.toString(),
                isSuccess = true,
                videoType = 5,
                infoData = activity.rechargeBloc?.infoData,
                realPlatformName = activity.rechargeBloc?.mRealPlatformName,
                realPaymentName = activity.rechargeBloc?.mRealPaymentName,
                discountPrice = activity.rechargeBloc?.tempOrder?.discount_price.toString()
            )
        }

        private fun isUnlockVideo(
            activity: BaseUgcPlayPageActivity<*, *>,
            item: VideoItem?,
            nextTag: Int? = -1,
            isShowToast: Boolean
        ): Boolean {
            // A null item is priced at 0 for the balance check. When the balance covers it,
            // nextTag is passed as the position and isShowToast as the isUnlockNext argument.
            if (PlayerDataExt.isBalanceEnough(item?.origin_unit_price ?: 0)) {
                activity.unlockVideo(item, nextTag, isShowToast)
                return true
            } else {
                return false
            }
        }
    }

    /**
     * 展示额外奖励广告加载弹窗
     */
    fun loadAdExtraReward(finishNum: Int, isFirstRequest: Boolean) {
        // A loading dialog already on screen is left alone; a new one is created only when none
        // exists or the held one is not visible.
        if (adUnlockLoadingDialog == null || (adUnlockLoadingDialog != null && adUnlockLoadingDialog?.isVisible == false)) {
            adUnlockLoadingDialog = AdUnlockDialog.newInstance()
            // First request: "claim bonus" loading text when finishNum is 1, the first-watch text
            // otherwise; later requests always use the second-watch text.
            val desc = if (isFirstRequest) {
                if (finishNum == 1) getString(R.string.watch_ad_loading_claim_bonus) else getString(R.string.first_watch_ad_claim_bonus)
            } else {
                getString(R.string.second_watch_ad_claim_bonus)
            }
            adUnlockLoadingDialog?.setDesc(desc, getString(R.string.common_data_loading_title))
            adUnlockLoadingDialog?.show(supportFragmentManager, "AdUnlockDialog")
            // Clears the rewarded preload state once the dialog is shown; this method loads no ad
            // itself.
            RewardedAdManager.instance.setIsPreLoadRequesting(false)
            RewardedAdManager.instance.resetPreLoadState()
        }
    }

    private fun netResumePlay(isResume: Boolean) {
        // Posted to the UI thread because it is reached from the network callback in onWifiTo4G.
        runOnUiThread {
            getMBinding()?.apply {
                // The stub has a parent only until it is inflated, so inflation and the
                // continue-button wiring happen once; the button calls back here with true.
                if(viewNoWifi.parent != null) {
                    val inflated = viewNoWifi.inflate()
                    mNoWifiView = inflated
                    val binding = ViewPlayerNoWifiBinding.bind(inflated)
                    binding.tvContinuePlay.setOnClickListener { netResumePlay(true) }
                }
                // Pausing shows the no-network view on a black back bar and runs checkNetUi to
                // pause playback; resuming hides it, clears the background and plays.
                viewNoWifi.visibility = if (!isResume) View.VISIBLE else View.GONE
                clBackPor.setBackgroundColor(if (!isResume) Color.BLACK else Color.TRANSPARENT)
                if(isResume) mPageView?.play() else checkNetUi()
            }
        }
    }

    /**
     * 预加载上一个下一个PIP视频
     */
    private fun preloadPipVideoFirst(current: Int, itemNext: VideoItem) {
        // Both preload helpers call setPipVideo with isUpdate true, which replaces the single-item
        // PIP list rather than adding to it.
        setPipVideo(itemNext, current, true)
    }

    private fun preloadPipVideoSecond(current: Int, itemLastOrNext: VideoItem) {
        setPipVideo(itemLastOrNext, current, true)
    }

    /**
     * Requests play info for the neighbours of current: at 0 only the next item, at the last index
     * only the previous one, otherwise both; e.g. with 5 items, current 2 preloads 1 and 3, and
     * current 4 preloads only 3.
     */
    private fun preloadPlayInfo(current: Int = 0) {
        var currentNext = 1
        val currentLastOrNext = if (current == 0) {
            -1
        } else if (current == (mPageView?.itemCount?: 0) - 1) {
            currentNext = -1
            current - 1
        } else {
            currentNext = current + 1
            current - 1
        }
        if (currentLastOrNext != -1) {
            getItem(currentLastOrNext)?.let {
                // Locked items and items already marked as requested are skipped so the same play
                // info is not fetched twice.
                if(!PlayerDataExt.isPlayAble(it) || it.isRequestGetPlayInfo == true) return@let
                getPlayInfo(it, currentLastOrNext)
            }
        }
        if (currentNext != -1) {
            getItem(currentNext)?.let {
                if(PlayerDataExt.isPlayAble(it) && it.isRequestGetPlayInfo != true)
                    getPlayInfo(it, currentNext)
            }
        }
    }

    /**
     * 请求充值数据
     */
    internal fun requestRechargeData(isPreLoad: Boolean, isUpdate: Boolean = false, seriesId: Int = -1, sectionId: Int = 0) {
        // Both finish flags are cleared first so the listener waits for both the recharge and the
        // VIP response of this request.
        isQueryFinishRecharge = false
        isQueryFinishVip = false
        var mSeriesId = seriesId
        var mSectionId = sectionId
        // On preload the ids come from the helper's noPlayVideoItem, or, when that is null, from
        // the first non-playable video in the detail list; with none found the series id keeps the
        // passed value and the section id becomes 0.
        if(isPreLoad) {
            if(mHelperIns.noPlayVideoItem == null) {
                var currentVideo: VideoItem? = null
                mHelperIns.mVideoDetailEntity?.list?.let {
                    for(video in it) {
                        if(!PlayerDataExt.isPlayAble(video)) {
                            currentVideo = video
                            break
                        }
                    }
                }
                currentVideo?.let {
                    mSeriesId = it.collection_id
                }
                mSectionId = currentVideo?.id ?: 0
            } else {
                mSeriesId = mHelperIns.noPlayVideoItem?.collection_id?: 0
                mSectionId = mHelperIns.noPlayVideoItem?.id?: 0
            }
        }
        this.isUpdateRechargeData = isUpdate
        // Only the series id is sent, together with the preload flag; isUpdate is kept in
        // isUpdateRechargeData for the listener.
        rechargeBloc?.requestUgcRechargeData(mSeriesId, isPreLoad)
        StringBuilder().apply {
            append("requestRechargeData ->>>")
            append(" isPreLoad{$isPreLoad}")
            append(" isUpdate{$isUpdate}")
            append(" seriesId{$mSeriesId}")
            append(" sectionId{$mSectionId}")
        }
    }

    private fun restoreFromPip(info: PipVideoController.MainVideoInfo, activity: BaseUgcPlayPageActivity<*, *>) {
        // The seek only happens on the main thread and for a positive saved progress; the progress
        // is then zeroed so a later restore does not seek again.
        val isMainThread = Thread.currentThread() === Looper.getMainLooper().thread
        if (info.closePipByProgress > 0 && isMainThread) {
            activity.mPageView?.seekTo(info.closePipByProgress)
            info.closePipByProgress = 0L
        }
        activity.mPageView?.apply {
            // 暂停中，刷新观看任务
            if(isPause == true) {
                mHelperIns.playerToWatchTask(1, activity.getMBinding()?.clTaskGroup)
            }
        }
    }

    /**
     * 展示广告解锁弹窗
     */
    private fun showAdUnlockingAnimDialog() {
        // Reuses a visible loading dialog instead of stacking a second one.
        if (adUnlockLoadingDialog == null || (adUnlockLoadingDialog != null  && adUnlockLoadingDialog?.isVisible == false)) {
            val adUnlockRecord = getAdUnlockRecord()[mHelperIns.mSeriesId]
            var hasUnlockedTime = 0
            // Only counts watched ads when the stored record belongs to the current user; another
            // user's record counts as 0.
            if (adUnlockRecord != null && mHelperIns.getUserInfo().uid == adUnlockRecord.userId) {
                hasUnlockedTime = adUnlockRecord.unlockedTime
            }
            // A count of 0 or a missing item means 2 ads per episode; no dialog is shown once the
            // watched count has reached that limit.
            var maxUnlockCount = mCurrentItem?.unlock_ad_per_section_count ?: 2
            if (maxUnlockCount == 0) { maxUnlockCount = 2 }
            if (hasUnlockedTime < maxUnlockCount) {
                adUnlockLoadingDialog =  AdUnlockDialog.newInstance()
                // Description by limit: 1 uses the single-ad text, 2 uses the first or second text
                // by ads watched (e.g. 1 of 2 gives the second), and larger limits get no
                // description.
                when(maxUnlockCount) {
                    // 观看1-2次广告解锁当前剧
                    1 -> { adUnlockLoadingDialog?.setDesc(getString(R.string.watch_ad_loading)) }
                    2 -> { adUnlockLoadingDialog?.setDesc(getString(if (hasUnlockedTime == 0) R.string.first_watch_ad else R.string.second_watch_ad)) }
                    else -> {}
                }
                adUnlockLoadingDialog?.setListener(object: AdUnlockDialog.UnlockingListener{
                    override fun onDismissByTimeOut() {
                        // On timeout the H5 unlock is offered first, while the flag is still
                        // false, and only then is the flag set so later calls to showH5AdUnlock
                        // return early.
                        showH5AdUnlock()
                        isDismissByTimeOut = true
                    }

                })
                isDismissByTimeOut = false
                adUnlockLoadingDialog?.show(supportFragmentManager, "AdUnlockDialog")
            }
        }
    }

    /**
     * 展示广告解锁挽留弹窗
     */
    private fun showAdUnlockDialog(hasAdUnlockNum: Int, maxAdUnlockNum: Int) {
        // Skipped while a purchase is in progress.
        rechargeBloc?.let { if (it.isBuying) return }
        // Passes the series id (-1 if none), the detail cover, the max and used counts, and the
        // per-episode ad count with 0 or null turned into 2.
        val dialog = AdUnlockRetainDialog.newInstance(mCurrentItem?.series_id?: -1, mDetail?.cover?: "", maxAdUnlockNum, hasAdUnlockNum, if ((mCurrentItem?.unlock_ad_per_section_count?:2) == 0) 2 else mCurrentItem?.unlock_ad_per_section_count?:2)
        dialog.setListener(object : AdUnlockRetainDialog.AdUnlockListener {
            // Retain-dialog ad tap goes through loadAd with the retain type, so a later success is
            // logged as the retention unlock.
            override fun onAdUnlockClick() {
                loadAd(AdUnlockType.AD_RETAIN_DIALOG.value)
                playerEvent("10028")
                PlayerEventUtils.logEvent("au_ad_retention_click","user_group", UserUtil.getUserGroupName())
            }

            override fun onCloseClick() {
                // Closing without an ad puts the unlock layout back so the locked episode still
                // offers its options.
                mPageView?.toggleUnlockLayout(true)
            }
        })
        dialog.show(supportFragmentManager, "adUnlockTip")
        playerEvent("10022")
        PlayerEventUtils.logEvent("au_ad_retention_show","user_group", UserUtil.getUserGroupName())
    }

    internal fun showFeedbackDialog() {
        // With no feedback list yet, this falls through to fetch the data; with no current item
        // or no fragment manager it returns without showing anything.
        mFeedbackTypeList?.let { mData ->
            mPageView?.pause()
            mCurrentItem?.let {
                // Text handed to the dialog: series id, series name and episode number, e.g.
                // "12-Name-第3集".
                val toastMsg = "${it.series_id}-${it.series_name}-第${it.series_no}集"
                PlayerDialogUtils.mManager?.let {
                    val json = Gson().toJson(mData)
                    val dialog = FeedbackDialog.newInstance(
                        json, toastMsg
                    )
                    dialog.setListener(object : FeedbackClickListener {
                        override fun onClickOther() {
                            // Sets a static flag on VodPlayPageActivity; no other handling happens
                            // here.
                            VodPlayPageActivity.jumpToBackPage = true
                        }

                        override fun onDialogDismiss() {
                            // Playback resumes and the request flag is cleared on every dismissal,
                            // whichever option was chosen.
                            mPageView?.play()
                            isGetFeedbackInfo = false
                        }

                    })
                    dialog.show(it, "playFeedbackDialog")
                }
            }
            return
        }
        getFeedbackInfo()
    }

    private fun showH5AdUnlock() {
        // Once a timeout has been recorded this returns, so the H5 offer appears at most once per
        // loading dialog.
        if (isDismissByTimeOut) return
        mPageView?.toggleUnlockLayout(false)
        val mIt = PlayerDialogUtils.mManager
        val toastContext = mContext
        val item = mCurrentItem
        mIt?.let { mManager ->
            val mSeriesId = item?.series_id ?: 0
            val mCollectionId = item?.series_no ?: 0

            val otherConfig = FlexConfig.otherConfig

            // H5 unlock needs both the global switch and the per-user permission to be exactly 1;
            // otherwise the unlock layout returns, touch is released and a failure toast is shown.
            if (otherConfig.h5_ad_unlock_config?.h5_ad_unlock_switch != 1
                ||
                !(otherConfig.h5_ad_unlock_config?.user_can_h5_ad_unlock == 1)
            ) {
                mPageView?.toggleUnlockLayout(true)
                limitTouch(false)
                toastContext?.let { ToastUtils.show(it.getString(R.string.unlock_failed_toast2)) }
                return
            }

            val dialog = AdH5UnlockDialog.newInstance()
            dialog.setUnlockClickListener(
                UgcH5AdUnlockClickListener(mSeriesId, mCollectionId, this, this)
            )
            // Touch is blocked while the H5 dialog is up; the listener is given this activity
            // twice, as both of its activity arguments.
            limitTouch(true)
            dialog.show(mManager, "adH5TaskDialog")

            VodPlayerEvent.h5AdUnlockDialog(1, mSeriesId, mCollectionId)
        }
    }

    private fun restoreOrder(restoreSource: Int = 1) {
        // Restore is only queried when the platform service is available; otherwise a toast is
        // shown on the UI thread.
        if (AppUtil.isSupportGoogleService()) {
            rechargeBloc?.queryNeedRestoreOrder(restoreSource)
        } else {
            runOnUiThread {
                ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
            }
        }
    }

    private fun onSectionChoiceUnavailable(index: Int, sequence: Int, episodeIndex: Int) {
        // Shows the three numbers in a not-yet-open toast; no unlock is attempted.
        ToastUtils.show("暂未开放 $index-$sequence-$episodeIndex")
    }

    private fun onSectionFollowChange(seriesId: Int) {
        changeSeriesFollow(seriesId, false)
    }

    private fun onSectionSelected(index: Int) {
        // Only a move to an adjacent item scrolls smoothly; e.g. 3 to 4 animates while 3 to 7
        // jumps.
        val isSmooth = abs(mCurrentPos - index) <= 1
        // The title shows a 1-based episode number, so index 2 is shown as 3.
        preSetTitle(index + 1)
        mPageView?.setCurrentItem(index, isSmooth)
        // Preloads play info around the new index before its page settles.
        preloadPlayInfo(index)
        getMBinding()?.viewGuide?.visibility = View.GONE
    }

    private fun hideBarAfterSectionChoice() {
        hideBar()
    }

    private fun onShareDialogDismissed(orientation: VideoOrientation) {
        mPageView?.play()
        isGetSeriesShareInfo = false
        // The bar is hidden again only in landscape, where it was showing for the dialog.
        if (orientation == VideoOrientation.LANDSCAPE) {
            hideBar()
        }
    }

    // 19+限制提示显示时暂停播放
    private fun pauseForLimit19(pageView: ShortVideoPageView) {
        pageView.pause()
    }

    private fun onLimit19BackClick() {
        onLeavePage(false)
    }

    // 确认继续观看：隐藏19+提示并恢复播放
    private fun onLimit19ContinueClick(
        pageView: ShortVideoPageView,
        tipBinding: ViewVideoLimitTip19Binding
    ) {
        // Restores the task group that showVideo19LimitTip made invisible before playback resumes.
        getMBinding()?.clTaskGroup?.visibility = View.VISIBLE
        isShowLimit19 = false
        tipBinding.root.visibility = View.GONE
        startRatingAnim()
        pageView.play()
    }

    private fun showVipRetainDialog(
        chargeItems: List<ChargeItemEntity>,
        rechargeOriginate: Int = 1
    ) {
        // Nothing is shown without the shared fragment manager; the charge items go to the dialog
        // as JSON.
        PlayerDialogUtils.mManager?.let {
            val jsonStr = Gson().toJson(chargeItems)
            val dialog = VipRetainDialog.newInstance(jsonStr, rechargeOriginate)
            dialog.setListener(object : VipRetainListener {
                override fun onCloseClick() {
                    mPageView?.play()
                }

                override fun onCreateOrder(
                    item: ChargeItemEntity,
                    rechargeOriginate: Int
                ) {
                    // The order uses the current item's collection_id; with no current item no
                    // order is made but the event is still logged.
                    mCurrentItem?.let {
                        rechargeBloc?.createOrder(
                            item,
                            7,
                            it.collection_id,
                            2,
                            rechargeOriginate,
                            5
                        )
                    }
                    playerEvent(
                        "10030",
                        item.product_price.toString(),
                        item.package_type.toString()
                    )
                }

                override fun onShowRechargeOff(item: ChargeItemEntity) {
                    playerEvent(
                        "10307",
                        item.product_price.toString(),
                        item.package_type.toString()
                    )
                }
            })
            dialog.show(it, "vipRetainDialog")
            // The shown event depends on whether the dialog came from the unlock flow or the
            // quality switch.
            playerEvent(if (showVipRetainDialogByUnlock) "10021" else "10024")
        }
    }

    /**
     * Does nothing when the activity is not active; otherwise, whether showing or hiding, it also
     * releases the touch block and stops the loading animation.
     */
    internal fun viewNoFound(isShow: Boolean) = getMBinding()?.let {
        if (activityIsActive()) {
            if (isShow) {
                it.viewNoFound.root.visibility = View.VISIBLE
            } else {
                it.viewNoFound.root.visibility = View.GONE
            }
            limitTouch(false)
            it.viewLoading.root.visibility = View.GONE
            LottieHelper.stop(it.viewLoading.laLoading)
        }
    }

    private fun fadeOutRatingView(
        mBinding: ActivityUgcPlayPageBinding,
    ) {
        mBinding.clRating.fadeOut(1000L)
    }

    /**
     * 解锁视频
     * @param series 短剧信息
     * @param position 所在位置，为-1时按剧集查找位置
     * @param isUnlockNext 是否是解锁下一集
     * @param isPipUnlockNext 是否是画中画解锁下一集
     * @param onResult 结果回调
     */
    internal fun unlockVideo(
        series: VideoItem?,
        position: Int? = -1,
        isUnlockNext: Boolean = false,
        isPipUnlockNext: Boolean = false,
        onResult: (VideoItem) -> Unit = {}
    ) {
        // A null series is ignored. The per-item request flag is set before launching, so repeated
        // taps or auto-unlock triggers for the same item return here.
        if (null != series) {
            if (series.isRequestUnlockVideo) {
                return
            }
            series.isRequestUnlockVideo = true
            // Null becomes 0, an explicit index is kept, and only -1 is resolved from the page;
            // e.g. 4 stays 4.
            val index = if (null == position || -1 != position) {
                position ?: 0
            } else {
                getItemPos(series)
            }

            val map = mapOf("section_id" to series.id.toString())
            // Both the raw position and the resolved target index are handed to the coroutine;
            // nothing is launched when PlayerApi has no scope.
            PlayerApi.ins.getScope?.launch(
                block = UnlockVideoCoroutine(
                    scope = null,
                    useLockSectionId = 5,
                    params = map,
                    position = position,
                    unlockSeries = series,
                    pageActivity = this,
                    targetPos = index,
                    onResult = onResult,
                    isUnlockNext = isUnlockNext,
                    isPipUnlockNext = isPipUnlockNext,
                )
            )
        }
    }

    /**
     * 使用广告看视频解锁
     */
    internal fun unlockVideoByAd(isH5Ad: Boolean = false) {
        // 删除当前短剧的广告解锁记录
        getAdUnlockRecord().let { record ->
            if (record.isNotEmpty()) {
                record.remove(mHelperIns.mSeriesId)
                MMKVUtil.encode("ad_unlock_record", Gson().toJson(record).toString())
            }
        }

        // Reports success for the item current at this moment; the H5 flag decides which
        // completion path runs.
        adUnlockIsSuccess(mCurrentItem, mCurrentPos, isH5Ad)
    }

    /**
     * 切换视频追剧状态
     * @param delete 删除标识
     * @param isAuto   是否自动收藏
     */
    fun changeSeriesFollow(
        delete: Int,
        isAuto: Boolean,
    ) {
        // Nothing is sent when there is no current item; the coroutine gets the item and this
        // activity for its result handling.
        mCurrentItem?.let { item ->
            PlayerApi.ins.getScope?.launch(
                block = ChangeSeriesFollowCoroutine(
                    scope = null,
                    videoType = item.video_type,
                    seriesId = item.id,
                    collectionId = delete,
                    isFollow = delete,
                    isAuto = isAuto,
                    pageActivity = this,
                    currentItem = item
                )
            )
        }
    }

    fun checkPipPermission() {
    }

    /**
     * A missing player factory puts up the not-found view; initData stops setting up the page when
     * this returns false.
     */
    fun checkPlayerFactory(): Boolean {
        if (mPageView?.playerFactory() == null) {
            viewNoFound(true)
            return false
        }
        return true
    }

    // 无网络提示显示时，停止自动隐藏并暂停播放
    fun checkNetUi() {
        getMBinding()?.let {
            if (mNoWifiView?.visibility == View.VISIBLE) {
                mHandler.removeCallbacks(mAutoDismissRunnable)
                // The back bar stays visible so the user can leave while playback is paused for
                // the no-network view.
                it.clBackPor.visibility = View.VISIBLE
                mPageView?.pause()
            }
        }
    }

    fun choiceProgressives(title: String, videoUrl: String) {
        // Runs on the UI thread; an empty URL changes nothing and logs no click.
        runOnUiThread {
            val changeVideoUri = videoUrl
            if (!changeVideoUri.isNullOrEmpty()) {
                mPageView?.updateProgressive(title, changeVideoUri)
                PlayerEventUtils.logEvent("player_definition_click", hashMapOf("resolution" to title))
            }
        }
    }

    fun clearData() {
        // Dropping the map makes the next getAdUnlockRecord read the persisted copy again.
        mAdUnlockRecordMap?.clear()
        mAdUnlockRecordMap = null
        mShareResultEntity = null
    }

    fun completeTask(taskId: Int, activityType: Int, seriesId: Int, seriesNo: Int, needShow: Boolean) {
        // All values are sent as strings; needShow is passed through to the completion call.
        PlayerApi.ins.getScope?.launch { completeTask(
            mapOf(
                "task_id" to "${taskId}",
                "series_id" to "${seriesId}",
                "series_no" to "${seriesNo}",
                "activity_type" to "${activityType}",
            ),
            needShow
        ) }
    }

    fun dismissControlLayer() {
        // Hides both the portrait and landscape layers and cancels the pending auto-dismiss so it
        // cannot fire against a hidden layer.
        mPageView?.dismissPlayPageLayer()
        mPageView?.dismissPlayPageLanLayer()
        getMBinding()?.clBackPor?.visibility = View.GONE
        mLastPlayPageLayerVisible = false
        mHandler.removeCallbacks(mAutoDismissRunnable)
        PlayerDialogUtils.dismissMoreDialog()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While the touch-block layout is visible every touch is consumed here and never reaches
        // any view; limitTouch toggles that layout.
        return if (getMBinding()?.limitTouchLayout?.visibility == View.VISIBLE) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    fun enterPip() {
        // Each check below returns without entering PIP: that device type, landscape, the user
        // setting (off by default), an inactive activity, playback held on resume, or a locked
        // keyguard.
        lifecycleScope.launch {
            if (AppUtil.isHonorDevice()) return@launch
            if (mHelperIns.mCurOrientation == VideoOrientation.LANDSCAPE) return@launch
            if (!MMKVUtil.decodeBoolean("pip_video_open_enable", false)) return@launch
            if (!activityIsActive()) return@launch
            if (mPageView?.isInterceptStartPlaybackOnResume == true) return@launch
            val km = applicationContext.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            if (km.isKeyguardLocked) return@launch
            // Fills the single-item list for the current item without updating the controller; PIP
            // entry stops if the list stays empty.
            setPipVideo(mCurrentItem, mCurrentPos)
            if (mPipVideoList.isEmpty()) return@launch
            // The session key lets restoreFromPip ignore PIP info created by another page
            // instance.
            PipVideoController.instance().mainToPip(
                PipVideoController.PipVideoConfig(
                    mPipSessionKey,
                    this@BaseUgcPlayPageActivity,
                    mPageView?.currentItemVideoView,
                    mPipVideoList,
                    0,
                    mCurrentPos
                )
            )
        }
    }

    fun fbProgressivesEvent(key: String, value: String) {
        // Known titles are lower-cased for the event; any other value, e.g. "Auto", is sent
        // unchanged. A missing item sends "null" for its ids.
        var resolution = value
        when (resolution) {
            "1080P-MAX" -> resolution = "1080p_max"
            "720P" -> resolution = "720p"
            "540P" -> resolution = "540p"
            "480P" -> resolution = "480p"
            "1080P" -> resolution = "1080p"
        }
        PlayerEventUtils.logEvent(
            key,
            hashMapOf(
                Pair("resolution", resolution),
                Pair("s_id", "${mCurrentItem?.series_id ?: "null"}"),
                Pair("e_index", "${mCurrentItem?.series_no ?: "null"}"),
            ),
        )
    }

    fun getAdUnlockRecord(): MutableMap<Int, AdUnlockRecordEntity> {
        // First call reads the JSON from MMKV; an empty string gives a new empty map. The same map
        // instance is returned afterwards, so callers that remove entries change the cache
        // directly.
        if (mAdUnlockRecordMap == null) {
            val json = MMKVUtil.decodeString("ad_unlock_record")
            mAdUnlockRecordMap = if (json.isNotEmpty()) {
                Gson().fromJson<MutableMap<Int, AdUnlockRecordEntity>>(json, object : TypeToken<MutableMap<Int, AdUnlockRecordEntity>>() {}.type)!!
            } else {
                mutableMapOf()
            }
        }
        return mAdUnlockRecordMap ?: mutableMapOf()
    }

    fun getItem(position: Int): VideoItem? {
        return mPageView?.getItem(position)
    }

    fun getItemPos(item: VideoItem): Int {
        // Falls back to 0 when there is no page view, which is also a valid first index.
        return mPageView?.getItemPos(item) ?: 0
    }

    /**
     * Recomputed on each read, so code that runs later, such as a network callback, sees whatever
     * item is current at that moment.
     */
    val mCurrentItem: VideoItem?
        get() {
        return mPageView?.getCurrentItemModel()
    }

    val mCurrentPos: Int
        get() {
        return mPageView?.getCurrentItem() ?: 0
    }

    /**
     * Null when there is no current item or its extension holds no detail.
     */
    val mDetail: VideoDetailInfo?
        get() {
        return VideoItem.getExt(mCurrentItem)?.detail
    }

    val mPageView: ShortVideoPageView?
        get() {
        return getMBinding()?.svSceneView?.pageView()
    }

    /**
     * Returns the list held by this activity, so a later setPipVideo changes what callers see.
     */
    fun getMPipVideoList(): List<VideoItem> {
        return mPipVideoList
    }

    val mSceneView: ShortVideoSceneView?
        get() {
        return getMBinding()?.svSceneView
    }

    fun getPlayInfo(videoItem: VideoItem?, position: Int?, onSuccess: ((VideoItem) -> Unit) = {}) {
        videoItem ?: return
        // Marked as requested before launching so preloadPlayInfo and preloadPipVideo skip it; -1
        // is resolved from the page, null becomes 0.
        videoItem.isRequestGetPlayInfo = true
        val pos = if (position == -1) {
            getItemPos(videoItem)
        } else {
            position ?: 0
        }

        PlayerApi.ins.getScope?.launch {
            // The item is passed both as the request's source and as the item to update, along
            // with the resolved position and onSuccess.
            PlayInfoLoader(
                videoItem.video_type,
                mapOf(
                    "series_id" to "${videoItem.series_id}",
                    "section_id" to "${videoItem.id}",
                ),
                videoItem, this@BaseUgcPlayPageActivity, videoItem, pos, onSuccess
            )()
        }
    }

    val rechargeBloc: RechargeBloc?
        get() {
        // Read from the helper on each access, so a listener set in initListener applies to
        // whatever bloc the helper holds.
        return mHelperIns.rechargeBloc()
    }

    fun getRecommendSeriesInfo(): ActivityUgcPlayPageBinding? {
        // The request is launched only when a binding exists; the binding is returned either way.
        return getMBinding()?.apply {
            val params = mapOf("series_id" to mHelperIns.mSeriesId.toString())
            PlayerApi.ins.getScope?.launch {
                // Success is handled by RecommendSeriesHandler; failure marks the series as having
                // no recommendations and shows the portrait layer.
                recommendSeriesInfo(params, { RecommendSeriesHandler(it, this@BaseUgcPlayPageActivity)() }) {
                    isNoRecommendSeries = true
                    mPageView?.showPorPlayPageLayer()
                }
            }
        }
    }

    fun getSeriesSectionFullListV2() {
        // Without a binding nothing is loaded; the ids come from the helper, not the current item.
        val manager = getMBinding() ?: return
        PlayerApi.ins.getScope?.launch { seriesSectionFullListV2Load(
            UgcHelper.UGC_VIDEO,
            mapOf(
                "series_id" to "${mHelperIns.mSeriesId}",
                "series_no" to "${mHelperIns.mSeriesNo}",
            ),
            this@BaseUgcPlayPageActivity, manager
        ) }
    }

    fun getSeriesSectionFullListV2UpdateDetail() {
        PlayerApi.ins.getScope?.launch { SeriesSectionUpdateFetch(
            UgcHelper.UGC_VIDEO,
            mapOf(
                "series_id" to "${mHelperIns.mSeriesId}",
                "series_no" to "${mHelperIns.mSeriesNo}",
            ),
            this@BaseUgcPlayPageActivity
        )() }
    }

    fun getUserInfo() {
        // The fetched user is cached in the helper and saved, which also rechecks the user group.
        PlayerApi.ins.getUserInfo {
            mHelperIns.getUserInfo(it)
            saveUserInfoAndCheckGroup(it)
        }
    }

    fun handleOnDisLike() {
        mCurrentItem?.let {
            // The dislike is sent and the toast shown at once, without waiting for a result.
            UgcApi.ins.dislikeProduct(
                objId = it.series_id,
                objType = it.video_type
            )

            // 显示提示信息
            ToastUtils.show(
                getString(R.string.recommend_not_interested)
            )
        }
    }

    fun handlePaySuccessResult(data: VerifyOrderEntity, isCheckOrder: Boolean, isVipPageBuy: Boolean) {
        // Runs on the UI thread; isVipPageBuy becomes isAlreadyPaid and isCheckOrder becomes
        // isRestore in the companion method.
        runOnUiThread {
            handlePaySuccessResult(isVipPageBuy, this@BaseUgcPlayPageActivity, data, isCheckOrder)
        }
    }

    fun handleUnlockVideo(isAuto: Boolean, sectionId: Int) {
        // Requests an unlock for the item when it qualifies for auto unlock
        fun isUnlockVideo(video: VideoItem, position: Int?, autoUnlock: Boolean): Boolean {
            // Qualifies only when auto unlock is requested, no unlock is already in flight and the
            // price allows automatic unlocking.
            if (!autoUnlock || video.isRequestUnlockVideo
                || !PlayerDataExt.isAutoUnlockNext(video.origin_unit_price)
            ) {
                return false
            }
            unlockVideo(video, position)
            return true
        }

        // -1 means the current item; any other value is looked up among the loaded items, and an
        // unknown id ends the call.
        val item = if (sectionId == -1) mCurrentItem else mPageView?.items?.find {
            it.id == sectionId
        }
        item ?: return
        val pos =
            if (sectionId == -1) mCurrentPos else getItemPos(item)
        // For a playable item the next item is unlocked ahead of time when it is locked,
        // auto-unlockable and not already requested.
        if (PlayerDataExt.isPlayAble(item)) {
            //查找下一个要自动解锁的视频
            getItem(pos + 1)?.let {
                if (!PlayerDataExt.isPlayAble(it) && PlayerDataExt.isAutoUnlockNext(it.origin_unit_price)
                    && !it.isRequestUnlockVideo
                ) {
                    unlockVideo(it, pos + 1, false)
                }
            }
        } else {
            // A manual request falls back to the recharge dialog when the item cannot be
            // auto-unlocked; an automatic one just tries and stops.
            if (!isAuto) {
                if (!isUnlockVideo(item, pos, true)) {
                    showRechargeDialog()
                }
            } else {
                isUnlockVideo(item, pos, true)
            }
        }
    }

    fun handleWindow(isAddFlag: Boolean) {
        // Only on screens the app limits does this keep the screen on and set FLAG_SECURE, which
        // keeps the content out of screenshots and non-secure displays; removing clears both
        // flags.
        if (AppUtil.isLimitScreen()) {
            if (isAddFlag) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onWifiTo4G() {
        super.onWifiTo4G()
        // Only when the user turned that setting on is playback paused behind the no-network view
        // with a cellular toast.
        val disableVideoOn5g = MMKVUtil.decodeBoolean("disable_video_on_5g", false)
        if (disableVideoOn5g) {
            netResumePlay(false)
            ToastUtils.showByCustomView(getString(R.string.common_playing_under_celluar_networks_title), true, false)
        }
    }

    fun onActionSetProgressives(title: String, videoUrl: String, isVipMode: Boolean) {
        val data = mCurrentItem ?: return
        // A VIP quality for a non-member opens the VIP retain dialog instead of switching; with no
        // subscription list nothing is shown, and the method still returns.
        if (isVipMode && !UserUtil.isEffectiveMember()) {
            rechargeBloc?.let { bloc ->
                val list = bloc.getRechargeData()?.subscribeVipList
                if (!list.isNullOrEmpty()) {
                    showVipRetainDialogByUnlock = false
                    mPageView?.pause()
                    showVipRetainDialog(list, 2)
                }
            }
            return
        }
        if (title == "Auto") {
            // "Auto" lets the speed listener choose the definition; any other title switches at
            // once and is logged.
            PlayerOptionUtils.ins.autoDefinition(
                UgcProgressiveSpeedListener(
                    data,
                    this,
                    title,
                )
            )
        } else {
            choiceProgressives(title, videoUrl)
            fbProgressivesEvent("sr_switch_resolution", title)
        }
    }

    fun onFollowAuthorAction(uid: Int, isFollow: Boolean) {
        // The follow is sent with the current item id (0 when none); the toast appears only when
        // following.
        PlayerApi.ins.follow(mCurrentItem?.id ?: 0, uid)
        if (isFollow) {
            ToastUtils.show(getString(R.string.follow_success))
        }
        // Caches the follow state for the author and posts a refresh so author pages update.
        PromotionDataExt.cacheFollowAuthorId(uid, isFollow)
        AuthorEvent.refreshAuthorDetail(RefreshAuthorDetailEvent())
    }

    fun onActionShare() {
        // A share already in progress ignores further taps; offline only shows a toast, and the
        // share event is logged in every case.
        if (isGetSeriesShareInfo) {
            return
        }
        if (AppUtil.isConnectNet(this)) {
            isGetSeriesShareInfo = true
            if (mShareResultEntity != null) {
                showShareDialog(mHelperIns.mCurOrientation)
            } else {
                getSeriesShareInfo(mHelperIns.mCurOrientation)
            }
        } else {
            ToastUtils.show(getString(R.string.common_no_network_title))
        }
        playerEvent("10012")
    }

    override fun onBackPressed() {
        // The default onLeavePage returns false, so back never finishes this base page unless a
        // subclass overrides it.
        if (onLeavePage()) {
            super.onBackPressed()
        }
    }

    /**
     * Subclasses return true to let the system back handling run.
     */
    open fun onLeavePage(isHandle: Boolean = false): Boolean {
        return false
    }

    // 设置顶部的集数信息：当前集/总集数
    fun preSetTitle(seriesNo: Int) {
        // Shows "current/total", e.g. "3/20"; without a page view the total prints as "null".
        getMBinding()?.tvSeriesUpdateInfo?.text = String.format(
            Locale.getDefault(),
            "%s/%s",
            seriesNo.toString(),
            mPageView?.itemCount.toString()
        )
    }

    fun isForYouPage(): Boolean {
        return FeedVideoFragment.isForYouPage
    }

    /**
     * Order matters: the window and player factory are set first, the intent is read, and
     * PlayerApi is bound to lifecycleScope before any getScope launch; a missing factory stops the
     * rest.
     */
    override fun initData() {
        super.initData()
        handleWindow(true)
        getMBinding()?.apply {
            initBar(vTop, navigationBarColor = R.color.black)
            svSceneView.pageView().setPlayerFactory(PlayPageVideoViewFactory())
            svSceneView.setRefreshEnabled(false)
            svSceneView.setLoadMoreEnabled(false)
        }
        mHelperIns.getIntExtra(intent)
        PlayerApi.ins.bindScope(lifecycleScope)
        playerEvent("10225")
        if (!checkPlayerFactory()) {
            return
        }
        mPageView?.setLifeCycle(lifecycle)
        mHelperIns.init(this, supportFragmentManager)
        initAdConfig()
        PlayerEventUtils.initPlayerEvent()
        // A new key per creation, so PIP state left by another page instance is ignored on
        // restore.
        mPipSessionKey = UUID.randomUUID().toString()
    }

    open fun onDestroyBefore() {
        // Dropping the reference makes the next ad flow create a fresh loading dialog;
        // jumpEndRecommend calls this before opening the next page.
        adUnlockLoadingDialog = null
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun isNetWatch(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        // Trace: requestRechargeData clears both flags; the recharge reply sets one, the VIP reply
        // the other, and only then does a non-preload request update or show the dialog.
        rechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun queryListSuccess(type: Int, data: RechargeListEntity, isPreLoad: Boolean) {
                runOnUiThread {
                    // Replies marked as VIP requests are ignored and do not count toward either
                    // flag.
                    if (data.isVipRequest) {
                        return@runOnUiThread
                    }
                    if (type == 2) {
                        isQueryFinishVip = true
                    } else {
                        isQueryFinishRecharge = true
                    }
                    if (isQueryFinishRecharge && isQueryFinishVip && !isPreLoad) {
                        // An update request refreshes the recharge dialog found by tag; if that
                        // dialog is gone nothing is shown, and the flag is still reset.
                        if (isUpdateRechargeData) {
                            isUpdateRechargeData = false
                            PlayerDialogUtils.mManager?.let {
                                val dialogFragment = it.findFragmentByTag("rechargeDialog")
                                if (dialogFragment is RechargeDialog) {
                                    dialogFragment.updateRechargeData(rechargeBloc?.getRechargeData())
                                }
                            }
                        } else {
                            showRechargeDialog()
                        }
                    }
                }
            }

            override fun queryListFailed(type: Int, data: RechargeListEntity, isPreLoad: Boolean) {
                runOnUiThread {
                    if (data.isVipRequest) {
                        return@runOnUiThread
                    }
                    // A failure counts as finished for its type; an unknown type finishes both, so
                    // the page does not wait forever.
                    when (type) {
                        1 -> {
                            isQueryFinishRecharge = true
                        }

                        2 -> {
                            isQueryFinishVip = true
                        }

                        else -> {
                            isQueryFinishRecharge = true
                            isQueryFinishVip = true
                        }
                    }
                    // After failures the dialog is shown only for a locked current item, using
                    // whatever data the bloc already holds.
                    if (isQueryFinishRecharge && isQueryFinishVip && !isPreLoad) {
                        if (!PlayerDataExt.isPlayAble(mCurrentItem)) {
                            showRechargeDialog()
                        }
                    }
                }
            }

            // Already on the UI thread here, and the member overload posts to it once more.
            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                runOnUiThread {
                    handlePaySuccessResult(data, isCheckOrder, false)
                }
            }
        })
    }

    fun onActionBuyVip(isShow: Boolean, isClick: Boolean): VideoItem? {
        // Returns null only without a current item; otherwise the item is returned whether or not
        // anything was logged or ordered.
        val currentItem = mCurrentItem ?: return null
        rechargeBloc?.let {
            val vipItemData = it.getSelectedVipItem()
            if (vipItemData == null) {
                return currentItem
            }
            // Showing only logs the display style; clicking creates the order for the selected VIP
            // item with rechargeOriginate 34.
            if (isShow) {
                playerEvent("10303", mHelperIns.mRechargeDisplayStyleStr)
            } else if (isClick) {
                playerEvent("10304")
                rechargeBloc
                    ?.createOrder(vipItemData, 7, currentItem.collection_id, 2, 34, 5)
            }
        }
        return currentItem
    }

    fun isVipExpired2UnlockSeriesNo(): Boolean {
        // One-shot: clears the expiry flag and jumps to max_can_play_series_no, used directly as
        // the page index (0 without a detail).
        if (isVipExpired) {
            isVipExpired = false
            val maxCanPlaySeriesNo = mDetail?.max_can_play_series_no ?: 0
            mPageView?.setCurrentItem(maxCanPlaySeriesNo, false)
            return true
        }
        return false
    }

    fun playerEvent(eventId: String, amount: String = "", amountType: String = "", value5: String = "", isRealTime: Boolean = false) {
        when (eventId) {
            "10225" -> {
                VodPlayerEvent.intoOrBack(eventId, mHelperIns.mCollectionId, mHelperIns.mSeriesId)
            }

            "10226" -> {
                // The back event is logged when the factory is missing or the first frame was
                // never handled; the factory check also shows the not-found view.
                if (!(checkPlayerFactory() && isHandleRenderingStart)) {
                    VodPlayerEvent.intoOrBack(eventId, mHelperIns.mCollectionId, mHelperIns.mSeriesId)
                }
            }

            else -> {
                // All other ids are reported with the current item and the extra values.
                PlayerEventUtils.playerEvent(eventId, mCurrentItem, amount, amountType, value5, isRealTime)
            }
        }
    }

    fun loadAd(adUnlockType: String) {
        val incentiveAdData = AdManager.instance.getIncentiveAdData()
        // With no incentive ad data the list is fetched and stored, and no ad is shown on this
        // call.
        if (incentiveAdData.isNullOrEmpty()) {
            //加载广告数据
            getAdvertisingList()
        } else {
            //执行广告预执行策略
            handleAdUnlockEngine(incentiveAdData, adUnlockType)
        }
    }

    fun jumpEndRecommend(isAutoPlay: Boolean) {
        val bean = mRecommendEntity ?: return
        val recommendPopStyle = FlexConfig.get().recommend_pop_style
        // Style 2 shows the recommend dialog on this page; any other style logs the end-of-series
        // events and opens the recommended series as a new play page.
        if (recommendPopStyle == 2) {
            if (activityIsActive()) {
                PlayerDialogUtils.showRecommendDialog(mCurrentItem, bean, this)
            }
        } else {
            val clickSource = if (isAutoPlay) "10007" else "10006"
            VodPlayerEvent.endDramasClick(clickSource, mCurrentItem?.series_id ?: -1, mCurrentItem?.series_no ?: -1, bean.series_id)
            VodPlayerEvent.eventSource(
                "player",
                if (isAutoPlay) {
                    "end_dramas_auto"
                } else {
                    "end_dramas_click"
                }, mCurrentItem?.series_id.toString()
            )
            mContext?.let { context ->
                NavigationHelper.openPlayPage(
                    context = context,
                    seriesId = bean.series_id,
                    seriesNo = bean.series_no,
                    fromPage = if (isAutoPlay) {
                        "32"
                    } else {
                        "31"
                    },
                )
            }
            playerEvent("10003", bean.series_id.toString())
            // Clears the scope-cancel flag before leaving for the new page.
            PlayerApi.ins.isCancelScope = false
            onDestroyBefore()
        }
    }

    fun limitTouch(isLimit: Boolean) {
        // Controls the layout that dispatchTouchEvent checks; every call to limitTouch(true) needs
        // a later limitTouch(false) or the page stays unresponsive.
        getMBinding()?.limitTouchLayout?.visibility = if (isLimit) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /************picture-in-picture module end************/

    /**
     * Records the previous episode as watched and moves picture-in-picture playback to the next one
     */
    fun preloadPipVideo(nextPos: Int) {
        // The previous episode is recorded with its full duration as the position, so
        // recordHistory marks it complete.
        getItem(nextPos - 1)?.let {
            val videoDuration = it.video_duration
            recordHistory(it.id, videoDuration, videoDuration)
            PlayerEventUtils.setActTpe(9)
        }
        getItem(nextPos)?.let {
            // A locked next episode is unlocked with the PIP flag and handed to PIP only from the
            // unlock result.
            if (!PlayerDataExt.isPlayAble(it)) {
                unlockVideo(it, nextPos, isPipUnlockNext = true) { item ->
                    setPipVideo(item, nextPos, true)
                }
                return
            }
            // An item already requested is handed over directly; otherwise its play info is
            // fetched first.
            if (it.isRequestGetPlayInfo) {
                setPipVideo(it, nextPos, true)
            } else {
                getPlayInfo(it, nextPos) { item ->
                    setPipVideo(item, nextPos, true)
                }
            }
        }
    }

    /**
     * Returns from picture-in-picture to the page
     */
    fun restoreFromPip() {
        val controller = PipVideoController.instance()
        // Reporting source 1 marks playback as back on the page; setPipVideo sets it to 2.
        VodPlayerEvent.reportSource = 1
        controller.dismissPip()
        try {
            val info = controller.mainVideoInfo
            if (info != null) {
                // PIP info from another page instance is left untouched and ignored.
                if (info.sessionKey != mPipSessionKey) {
                    return
                }
                // Despite the name, this holds the page index of the last valid PIP item, which is
                // what setCurrentItem receives below.
                val mSeriesId: Int = info.currValidIndex
                controller.resetMainVideoInfo()
                // After a PIP session that could not unlock, the page jumps to the following item
                // without resuming play.
                if (isNoPipUnlock) {
                    isNoPipUnlock = false
                    mPageView?.setCurrentItem(mSeriesId + 1, false)
                    return
                }
                // If the main video index when the picture-in-picture interface was created is different from the
                // current index, switch to the main video index corresponding to the picture-in-picture interface
                // when it was created.
                if (mSeriesId != mCurrentPos) {
                    mPageView?.setCurrentItem(mSeriesId, false)
                }
                // Playback restarts 500 ms later so the page switch can settle, and only if the
                // activity is not finishing and the item is playable.
                mPageView?.postDelayed(
                    {
                        if (!this.isFinishing) {
                            mCurrentItem?.let {
                                PlayerEventUtils.setActTpe(4, it.series_id)
                                if (PlayerDataExt.isPlayAble(it)) {
                                    mPageView?.play()
                                }
                        }
                    } },
                    500
                )
            }
        } catch (e: Exception) {
            // Any failure while restoring falls back to the first item.
            mPageView?.setCurrentItem(0, false)
        }
    }

    /**
     * Marks the For You feed as no longer in the foreground
     */
    fun setForYouBackground() {
        FeedVideoFragment.isForYouForeground = false
    }

    /**
     * Set kr rating
     */
    fun setKrRating(): ActivityUgcPlayPageBinding? {
        val mBinding = getMBinding()
        // Builds the rating views only once; without a binding, or after the first run, the
        // binding is just returned.
        if (mBinding == null || isShowKrRating) {
            return mBinding
        } else {
            isShowKrRating = true
            try {
                mHelperIns.mVideoDetailEntity?.detail?.let {
                    mBinding.tvKrNumber.visibility = if (it.kmrb_number.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mBinding.tvKrNumber.text = it.kmrb_number

                    // Records the 19+ popup request; showVideo19LimitTip reads and clears it.
                    isShowLimit19 = it.whether_display_19_popup == 1

                    // The pending section choice dialog opens after one second, but only when no
                    // 19+ popup is due; otherwise the helper keeps it pending.
                    if (mHelperIns.mNeedShowSeriesChoiceDialog && !isShowLimit19) {
                        lifecycleScope.launch {
                            delay(1000)
                            showSectionChoiceDialog()
                        }
                        mHelperIns.mNeedShowSeriesChoiceDialog = false
                    }

                    // The under-19 tip is shown only for rating level 4.
                    mBinding.tvRatingTips.visibility =
                        if (it.kr_rating_level == 4) View.VISIBLE else View.GONE
                    mBinding.tvRatingTips.text = FlexConfig.get().tips_for_under_19
                    // The rating fade is held back while the 19+ popup is due, unless the page was
                    // opened from a link, in which case the popup is skipped.
                    if (!isShowLimit19 || mHelperIns.isJumpByLink) startRatingAnim()

                    val icons = mutableListOf<Int>()
                    // Level 0 adds no age icon; levels 1 to 4 map to their own icon, and any other
                    // non-zero level uses the level-1 icon.
                    if (it.kr_rating_level != 0) icons.add(
                        when (it.kr_rating_level) {
                            1 -> R.mipmap.ic_age_1
                            2 -> R.mipmap.ic_age_2
                            3 -> R.mipmap.ic_age_3
                            4 -> R.mipmap.ic_age_4
                            else -> R.mipmap.ic_age_1
                        }
                    )
                    // Warning-tag icons follow the age icon in the same row.
                    if (!it.kr_content_warning_tags.isNullOrEmpty()) icons.addAll(
                        PlayerOptionUtils.ins.getKrRatingIcon(it.kr_content_warning_tags.orEmpty())
                    )

                    // Each icon becomes a 26dp square with an 8dp end margin added to the rating
                    // row.
                    icons.forEach { icon ->
                        val ivIcon = ImageView(mBinding.clRating.context)
                        val drawable = ContextCompat.getDrawable(mBinding.clRating.context, icon)
                        ivIcon.setImageDrawable(drawable)
                        val layoutParam =
                            LinearLayout.LayoutParams(26.dp, 26.dp).apply {
                                marginEnd = 8.dp
                            }
                        ivIcon.layoutParams = layoutParam
                        mBinding.llRatingGroup.addView(ivIcon)
                    }
                }
            } catch (_: Exception) {
            }
            return mBinding
        }
    }

    /**
     * Picture-in-picture playback
     */
    fun setPipVideo(item: VideoItem?, pos: Int, isUpdate: Boolean = false) {
        // The list is cleared even when the item is null, which leaves enterPip with nothing to
        // show.
        mPipVideoList.clear()
        item?.let {
            VodPlayerEvent.reportSource = 2
            mPipVideoList.add(it)

            // With isUpdate, the item is recorded at position 1 and the controller's playlist is
            // replaced; without it, only the list and the events change.
            if (isUpdate) {
                recordHistory(item.id, 1L)
                PlayerEventUtils.setActTpe(
                    1,
                    item.collection_id,
                    item.series_id,
                    item.video_duration.toLong(),
                    videoType = item.video_type
                )
                PipVideoController.instance().updatePlayList(0, pos, mPipVideoList)
            }
            // The PIP event and the watch-task refresh run for every non-null item.
            PlayerEventUtils.setActTpe(2)
            VodPlayerEvent.playerPip(item.series_id, item.series_no)
            mHelperIns.playerToWatchTask(1, getMBinding()?.clTaskGroup)
        }
    }

    /**
     * Send trigger seconds configuration
     */
    fun setTriggerSeconds() {
        // Runs once per activity; the flag is set even when there is no current item, so there is
        // no later retry.
        if (isGetTriggerSeconds) {
            return
        } else {
            isGetTriggerSeconds = true

            mCurrentItem?.let { item ->
                if (item.monetization_type != 2) {
                    mInterstitialAdManager?.isClose = true
                    return
                }
                mMidInsertConfigs?.let {
                    mInterstitialAdManager?.reset()

                    // Trigger second for the video
                    val triggerSeconds = item.video_duration
                    // Smallest config not shorter than the episode, otherwise the default config
                    val matchedConfig = it.filter { duration -> duration.video_duration >= triggerSeconds }
                        .minByOrNull { insert -> insert.video_duration }
                        ?: mDefaultConfig
                    // Example: configs of 60, 120 and 300 seconds with a 100-second episode match
                    // 120; a 400-second episode matches none and uses the fallback config. A
                    // matched config with ad_id 0 sets nothing.
                    if (matchedConfig == null || matchedConfig.ad_id != 0) {
                        mInterstitialAdManager?.setTriggerSeconds(triggerSeconds, matchedConfig)
                    }
                }
            }
        }
    }

    /***********play histroy start************/
    // Send a history request with the watched position
    fun recordHistory(sectionId: Int?, currDuration: Long, duration: Long = 0L, isSeriesEndExit: Boolean = false) {
        // Sections that are null or not positive, and positions at or below 0, are not sent.
        if (sectionId == null || sectionId <= 0 || currDuration <= 0) return
        // Episode completed: the watched position is within 1 of the video duration
        val isComplete: Boolean
        val isEnding: Boolean
        // A duration of 0 means unknown, so nothing is marked complete; e.g. duration 120 at
        // position 119 leaves 1 second, which counts as complete, and also as the series end if
        // exiting there.
        if (duration != 0L) {
            val endTime = duration - currDuration
            isComplete = endTime <= 1L
            isEnding = isSeriesEndExit && endTime <= 1L
        } else {
            isComplete = false
            isEnding = false
        }
        // Sent with the same literal 5 the other requests in this class use.
        PlayerApi.ins.recordHistory(sectionId, currDuration, isComplete,isEnding,5)
    }

    /***********play histroy end************/
    // Report play duration
    fun reportPlayDuration(seriesId: Int, sectionId: Int, duration: String) {
        PlayerApi.ins.reportPlayDuration(seriesId, sectionId, duration)
    }

    fun resetProgressives() {
        // Every entry is selected only if its title equals the current definition, and 1080P-MAX
        // is always flagged as VIP.
        mCurrentItem?.let {
            var defProgressive = true
            it.progressive.forEach { bean ->
                if (bean.title == PlayerOptionUtils.ins.getDefinition()) {
                    bean.isSelect = true
                    defProgressive = false
                } else {
                    bean.isSelect = false
                }
                // 1080P-MAX 永远是 vip 清晰度
                bean.isVip = bean.title == "1080P-MAX"
            }
            // 有多个清晰度时添加智能
            if (it.progressive.size > 1 && it.progressive[0].title != "Auto")
                it.progressive = listOf(Progressive("Auto", isSelect = defProgressive, isAuto = true)) + it.progressive
        }
    }

    fun resetSubtitles(lang: String?) {
        var language = lang
        mCurrentItem?.let {
            // A null or empty language falls back to the app language; an empty subtitle list is
            // left unchanged.
            if (TextUtils.isEmpty(language)) language = LanguageUtil.getAppLanguage()
            if (it.subtitle.isEmpty()) return
            // The "none" entry is added once at the front, then only subtitles whose lang equals
            // the language are selected.
            if (it.subtitle[0].lang != "none") it.subtitle = listOf(
                Subtitle("none", getString(R.string.turn_off_captions), "", false)
            ) + it.subtitle
            it.subtitle.forEach { bean ->
                bean.isSelect = bean.lang == language
            }
        }
    }

    /**
     * 可获额外时长弹窗
     * @param isForceRefresh 是否强制刷新UI
     * @param isResetData 是否重置数据
     */
    fun setWatchWidget(
        isForceRefresh: Boolean,
        isResetData: Boolean
    ): ActivityUgcPlayPageBinding? {
        return getMBinding()?.apply {
            // Nothing happens in preview mode or when coming from the marketing scene.
            if (!UgcHelper.isPreview && VodPlayerEvent.fromScene != "marketing") {
                // A reset destroys the current widget so it can be built again; otherwise the
                // widget is built only once, and not at all after the user closed it.
                if (isResetData) {
                    PlayerHelper.ins.destroyTaskWidget(clTaskGroup)
                    isShowWatchTask = false
                }
                if (isShowWatchTask || mHelperIns.isClickClose) return@apply
                isShowWatchTask = true
                mCurrentItem?.apply {
                    // Passes the item's collection_id as seriesId and its id as seriesNo.
                    PlayerHelper.ins.setWatchWidget(
                        context = mContext,
                        from = 1,
                        parent = clTaskGroup,
                        seriesId = collection_id,
                        seriesNo = id,
                        isForceRefresh = isForceRefresh,
                    )
                }
            }
        }
    }

    /**
     * 显示评论弹窗
     */
    fun showCommentListBottomDialog() {
        mCurrentItem?.apply {
            // Uses the helper's comment id so the list can open at that comment.
            PlayerDialogUtils.showCommentListBottomDialog(
                seriesId = series_id,
                seriesNo = series_no,
                commentId = mHelperIns.mCommentId,
                videoType = 5
            )
        }
    }

    // UGC播放结束后显示推荐列表页
    fun showEndRecommendWindow() {
        mRecommendEntity?.let {
            // Only style 1 shows the inline end recommendation; jumpEndRecommend handles style 2.
            if (FlexConfig.get().recommend_pop_style == 1) {
                mPageView?.showPlayEndRecommend(it)
            }
        }
    }

    // 举报投诉弹窗
    fun showMoreDialog(isLan: Boolean) {
        // Playback pauses while the dialog is open; only a failed report or the report flow
        // resumes it here.
        mPageView?.pause()
        val dialog = AuthorMoreActionDialog.newInstance(AuthorMoreActionDialog.FEED_PAGE, isLan)
        dialog.setOnMoreActionListener(object : AuthorMoreActionDialog.OnMoreActionListener {
            override fun onSubmit(type: String) {
                mCurrentItem?.apply {
                    UgcApi.ins.reportProduct(
                        id,
                        video_type,
                        type
                    ) { result ->
                        // A null result (failed request) closes the loading and plays on.
                        if (!activityIsActive()) return@reportProduct
                        result?.let { dialog.showReportInfo(it.ticket_no) } ?: run {
                            dialog.dismissLoading()
                            mPageView?.play()
                        }
                    }
                }
            }

            override fun onDisLike() {
                handleOnDisLike()
            }
        })
        dialog.show(this.supportFragmentManager, "more_action")
    }

    /**
     * 显示分集选择框双列表
     */
    fun showProgressivesDialog() {
        // The control layer is dismissed even when there is no current item to show options for.
        dismissControlLayer()
        mCurrentItem ?: return
        playerEvent("10011")
        mPageView?.showChoiceProgressivesLayer()
    }

    /**
     * 显示短剧充值弹窗
     */
    fun showRechargeDialog() {
        // Closes dialogs that give way to recharge, then returns if a recharge dialog is already
        // showing.
        PlayerDialogUtils.dismiss2Recharge()
        if (PlayerDialogUtils.findRechargeDialog()) {
            return
        }
        mCurrentItem?.apply currentItem@{
            // A pending order restore is checked each time the dialog is requested, with source 0.
            restoreOrder(0)
            val rechargeData = rechargeBloc?.getRechargeData()
            // Without recharge data the data is requested and this call ends; the bloc listener
            // shows the dialog when both replies arrive.
            if (rechargeData == null) {
                rechargeBloc?.requestUgcRechargeData(mDetail?.collection_id ?: 0)
                return@currentItem
            }
            // A playable item needs no recharge dialog.
            if (PlayerDataExt.isPlayAble(this)) {
                return@currentItem
            }
            val mRechargeDisplayStyle = mHelperIns.mRechargeDisplayStyleStr
            val mVideoDetailInfo = mHelperIns.mVideoDetailEntity
            val originUnitPrice = origin_unit_price
            // The per-episode ad count sent to the dialog; 0 becomes 2.
            val mAdUnlockNum =
                if (unlock_ad_per_section_count != 0) unlock_ad_per_section_count else 2
            PlayerDialogUtils.mManager?.let { manager ->
                PlayerDialogUtils.dismissDialog("commentListBottomDialog")
                // 在展示弹窗前拦截连续点击事件 (弹窗正在显示也会拦截)
                if (PlayerDialogUtils.mManager?.findFragmentByTag("rechargeDialog") == null) {
                    // Debounce: a new dialog is allowed only 400 ms or more after the last one;
                    // e.g. last at 1000 and now 1300 gives 300, so nothing is shown.
                    val currentTimeMillis = System.currentTimeMillis()
                    if (PlayMillisChecker.mLastDialogMillis <= 0L ||
                        currentTimeMillis - PlayMillisChecker.mLastDialogMillis >= 400L
                    ) {
                        PlayMillisChecker.mLastDialogMillis = currentTimeMillis
                        val jsonData = Gson().toJson(rechargeData)
                        // The dialog type follows the video type held by PlayerHelper, not
                        // mDetail.
                        if (mVideoDetailInfo?.detail?.video_type.isUgcVideo()) {
                            // UGC dialog: product type 5 starts an ad unlock from the recharge
                            // entry; other products create an order with the item's collection_id.
                            RechargeUgcDialog.newInstance(jsonData).apply {
                                setOnBuyUgcListener(object : RechargeUgcDialog.OnBuyUgcListener {
                                    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
                                        if (chargeItem.product_type == 5) {
                                            unlockByAd(AdUnlockType.RECHARGE_ITEM.value)
                                            playerEvent("10033")
                                            PlayerEventUtils.logEvent("au_ad_recharge_click", "user_group", UserUtil.getUserGroupName())
                                        } else {
                                            rechargeBloc?.createOrder(
                                                chargeItem,
                                                7,
                                                collection_id,
                                                2,
                                                rechargeOriginate,
                                                5,
                                            )
                                            playerEvent("10343")
                                        }
                                    }

                                    override fun onCloseDialog() {
                                        // On close, a non-UGC detail with retain_way 1 and ad
                                        // unlocks left (e.g. 1 used of 3) gets the ad retain
                                        // dialog; otherwise the unlock layout returns.
                                        if (rechargeData.retain_way == 1 && PlayerDataExt.isUserCanAdUnlockForCurVideo(this@currentItem) && !mDetail?.video_type.isUgcVideo()) {
                                            val maxAdUnlockNum = mDetail?.max_ad_unlock_num ?: 0
                                            val hasAdUnlockNum = mDetail?.has_ad_unlock_num ?: 0
                                            if (maxAdUnlockNum > 0 && (maxAdUnlockNum - hasAdUnlockNum > 0)) {
                                                showAdUnlockDialog(hasAdUnlockNum, maxAdUnlockNum)
                                                PlayerDialogUtils.dismissRechargeDialog()
                                                return
                                            }
                                        }
                                        mPageView?.toggleUnlockLayout(true)
                                        PlayerDialogUtils.dismissRechargeDialog()
                                    }
                                })
                                show(manager, "rechargeDialog")
                            }
                        } else {
                            val hasAdUnlockNum = mVideoDetailInfo?.detail?.has_ad_unlock_num ?: 0
                            val maxAdUnlockNum = mVideoDetailInfo?.detail?.max_ad_unlock_num ?: 0
                            val videoTotal = mVideoDetailInfo?.list?.size ?: 0
                            // Regular dialog gets the unit price, the data JSON, used and max ad
                            // unlocks, ads per episode and the episode total from the helper's
                            // detail.
                            RechargeDialog.newInstance(originUnitPrice, jsonData, hasAdUnlockNum, maxAdUnlockNum, mAdUnlockNum, videoTotal).apply {
                                setListener(object : RechargeDialog.PayListener {
                                    override fun onItemsExpose(originItems: List<ChargeItemEntity>?, posList: List<Int>) {
                                        CommonEvent.onItemsExpose(originItems, posList, rechargeBloc?.getInfoData())
                                    }

                                    override fun onShowViewBefore() {}

                                    override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {
                                        playerEvent("10306", chargeItem.product_price.toString(), chargeItem.package_type.toString(), mRechargeDisplayStyle)
                                    }

                                    // Same order handling as the UGC dialog: product type 5 starts
                                    // an ad unlock, anything else creates an order.
                                    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
                                        if (chargeItem.product_type == 5) {
                                            unlockByAd(AdUnlockType.RECHARGE_ITEM.value)
                                            playerEvent("10033")
                                            PlayerEventUtils.logEvent("au_ad_recharge_click", "user_group", UserUtil.getUserGroupName())
                                        } else {
                                            rechargeBloc?.createOrder(
                                                chargeItem,
                                                7,
                                                collection_id,
                                                2,
                                                rechargeOriginate,
                                                5,
                                            )
                                            playerEvent("10343")
                                        }
                                    }

                                    // Same close handling as the UGC dialog, retaining with the ad
                                    // dialog only when ad unlocks remain.
                                    override fun onCloseDialog() {
                                        if (rechargeData.retain_way == 1 && PlayerDataExt.isUserCanAdUnlockForCurVideo(this@currentItem) && !mDetail?.video_type.isUgcVideo()) {
                                            val maxAdUnlockNum = mDetail?.max_ad_unlock_num ?: 0
                                            val hasAdUnlockNum = mDetail?.has_ad_unlock_num ?: 0
                                            if (maxAdUnlockNum > 0 && (maxAdUnlockNum - hasAdUnlockNum > 0)) {
                                                showAdUnlockDialog(hasAdUnlockNum, maxAdUnlockNum)
                                                PlayerDialogUtils.dismissRechargeDialog()
                                                return
                                            }
                                        }
                                        mPageView?.toggleUnlockLayout(true)
                                        PlayerDialogUtils.dismissRechargeDialog()
                                    }
                                })
                                show(manager, "rechargeDialog")
                            }
                        }
                    }
                }
            }
            // Logged and refreshed even when the debounce or the missing manager prevented the
            // dialog; the refresh is an update, so the listener updates an open dialog instead of
            // opening another.
            playerEvent("10342")
            requestRechargeData(false, true, mDetail?.collection_id ?: 0, id)
        }
    }

    /**
     * 选集弹窗
     */
    fun showSectionChoiceDialog(curOrientation: VideoOrientation = VideoOrientation.PORTRAIT) {
        // Clears the cast page's pending section-choice request, then opens the dialog with this
        // page's handlers.
        PlayCastPageActivity.setCastPage2ShowSectionChoice(false)
        PlayerDialogUtils.showUgcChoiceSeriesDialog(
            curOrientation = curOrientation,
            onUnlockVideo = this@BaseUgcPlayPageActivity::onSectionChoiceUnavailable,
            onFollow = this@BaseUgcPlayPageActivity::onSectionFollowChange,
            onScrollTo = this@BaseUgcPlayPageActivity::onSectionSelected,
            onHideBar = this@BaseUgcPlayPageActivity::hideBarAfterSectionChoice
        )
    }

    fun showShareDialog(curOrientation: VideoOrientation) {
        // With a cached share result the dialog opens at once and its dismiss callback resumes play
        // and clears the share flag; otherwise the info is fetched first.
        mShareResultEntity?.let {
            mPageView?.pause()
            PlayerDialogUtils.showShareDialog(curOrientation, it) {
                onShareDialogDismissed(curOrientation)
            }
        } ?: run {
            getSeriesShareInfo(curOrientation)
        }
    }

    fun showSpeedsDialog() {
        dismissControlLayer()
        mCurrentItem ?: return

        mPageView?.showChoiceSpeedLayer()
    }

    fun showTaskRetainDialog() {
        // Without the shared fragment manager the page is left at once.
        val manager = PlayerDialogUtils.mManager ?: run {
            onLeavePage(false)
            return
        }

        val dialog = TaskRetainDialog.newInstance()
        dialog.setListener(object : TaskRetainDialog.TaskRetainListener {
            override fun onGo2TaskClick() {
                RewardsEvent.checkInFrom = "player_guide_popup"
                NavigationHelper.openRewardActivity(this@BaseUgcPlayPageActivity)
                playerEvent("10029")
                onLeavePage(false)
                PlayerEventUtils.logEvent(
                    "tr_task_ratain_click",
                    "user_group", UserUtil.getUserGroupName()
                )
            }

            // "Try later" only closes the dialog and keeps the user on the page.
            override fun onTryLaterClick() {
            }

            override fun onCloseClick() {
                onLeavePage(false)
            }
        })
        dialog.show(manager, "taskRetainDialog")
        playerEvent("10023")
        // Persists that the task retain dialog has been shown.
        MMKVUtil.encode("show_play_page_task_retain", true)
        PlayerEventUtils.logEvent("tr_task_ratain_show", "user_group", UserUtil.getUserGroupName())
    }

    fun startRatingAnim(): ActivityUgcPlayPageBinding? {
        return getMBinding()?.apply {
            // The hide is posted 3000 ms after this call, independent of when the fade-in
            // finishes.
            val view = clRating
            view.fadeInDelay(1000)
            view.postDelayed({
                clRating.isVisible = false
            }, 3000)
        }
    }

    fun syncProgressForYou(isSyncData: Boolean) {
        // Only applies when the page was opened from the For You feed.
        if (!isForYouPage()) return

        val binding = getMBinding() ?: return
        val videoForYouItem = FeedVideoFragment.forYouVideoItem ?: return
        if (!isSyncData) {
            // Without syncing, an auto-play-next item only has its pooled player released; any
            // other item becomes the page's only item and the loading view stops.
            if (videoForYouItem.is_auto_play_next) {
                val mediaSource = videoForYouItem.mediaSource ?: return
                try {
                    val player = PlayerPool.DEFAULT.get(mediaSource)
                    player?.release()
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            } else {
                binding.viewLoading.root.isVisible = false
                LottieHelper.stop(binding.viewLoading.laLoading)
                mPageView?.setItems(arrayListOf(videoForYouItem))
            }
            return
        }

        // Syncing copies the For You item's state into the current item after rebuilding its
        // quality list, then marks For You as backgrounded.
        val curItem = mCurrentItem ?: return
        resetProgressives()
        VideoItem.syncForYouData(videoForYouItem, curItem)
        mPageView?.syncData()
        setForYouBackground()
        playerEvent("10001")
        PlayerEventUtils.setActTpe(2)
    }

    fun syncProgressPlayer() {
        // Hands the current item back to the For You feed and unbinds the player from this page;
        // the For You flag is cleared in all cases.
        if (isForYouPage()) {
            VideoItem.getExt(mCurrentItem)?.other?.apply {
                isShowPlayPageLayer = true
            }
            FeedVideoFragment.forYouVideoItem = mCurrentItem
            mPageView?.unbindPlayer()
        }
        FeedVideoFragment.isForYouPage = false
    }

    fun showVideo19LimitTip() {
        // One-shot: returns when no popup is due or the page came from a link, and clears the flag
        // otherwise.
        if (!isShowLimit19 || mHelperIns.isJumpByLink) return
        isShowLimit19 = false

        mPageView?.apply {
            // The pause is delayed 300 ms so it lands after playback has started.
            postDelayed({
                pause()
            }, 300)

            dismissPlayPageLayer()
            val layBinding = getMBinding()?.viewVideoLimitTips

            layBinding?.root?.apply {
                isVisible = true
                getMBinding()?.clTaskGroup?.isInvisible = true
                // An empty click listener makes the overlay absorb taps so they do not reach the
                // player behind it.
                layBinding.clRoot.setOnClickListener {
                }
                layBinding.tvCancel.setOnClickListener {
                    onLeavePage(false)
                }

                // Continue releases the touch block, hides the overlay, restores the task group,
                // flags the play layer to show and resumes.
                layBinding.tvWatch.setOnClickListener {
                    limitTouch(false)
                    layBinding.root.isVisible = false
                    getMBinding()?.clTaskGroup?.visibility = View.VISIBLE

                    VideoItem.getExt(this@BaseUgcPlayPageActivity.mCurrentItem)?.other?.apply {
                        isShowPlayPageLayer = true
                    }
                    mPageView?.play()
                }
            }
        }
    }

    fun unlockByAd(adUnlockType: String) {
        // Missing counts default to 0, so an absent detail counts as used up (0 >= 0); with 3 used
        // of a max of 3 the tips dialog shows.
        val overUnlockNum = (mDetail?.has_ad_unlock_num ?: 0) >= (mDetail?.max_ad_unlock_num ?: 0)
        if (overUnlockNum) {
            val title = getString(R.string.come_again_tomorrow)
            val content = getString(R.string.ads_used_up_2)
            val dialog = CommonTipsDialog.newInstance(title, content)
            dialog.setTipsClickListener(UgcUnlockByAdTipsListener(adUnlockType, this@BaseUgcPlayPageActivity))
            dialog.show(supportFragmentManager, "CommonTipsDialog")
        } else {
            // Returns with nothing shown when the user cannot ad-unlock the current video;
            // otherwise touch stays blocked until limitTouch(false) runs, for example in
            // showH5AdUnlock's failure path or viewNoFound.
            if (!PlayerDataExt.isUserCanAdUnlockForCurVideo(mCurrentItem)) return

            limitTouch(true)
            loadAd(adUnlockType)
            PlayerEventUtils.logEvent("ad_unlock_click_ad_button", "app_version", "4.7.0")
        }
    }
}
