/*
 * Runs the episode player page for a series, deciding how a locked episode is unlocked: by coin
 * balance, by purchase, by a chain of rewarded ads with an H5 fallback, or by bonus tasks. The
 * current episode, position and details are read fresh from the page view on every access through
 * getter properties, so each method works on whatever page is showing. Ad progress per series is
 * kept in a persisted map read through getAdUnlockRecord, and the single listener built in
 * initAdConfig moves the flow forward until unlockVideoByAd reports success. Recharge queries are
 * paired: requestRechargeData clears two flags and the listener from initListener acts only when
 * both answers arrive. The page also handles picture-in-picture, definition and subtitle lists,
 * history, rating tips, sharing and feedback. initData must run first, since it binds the request
 * scope, the player factory, the helper and the ad listener, and setMContextPef must be called
 * before any ad can load.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.PlayPageVideoViewFactory
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bytedance.playerkit.player.playback.PlayerPool
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.entity.InfoData
import com.soltedor.base.ext.dp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.ad.BiddingManager
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.ad.ui.ADRewardsActivity
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.databinding.ViewPlayerNoWifiBinding
import com.soltedor.fenvozo.databinding.ViewVideoLimitTip19Binding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.fcmmessage.service.FenvoZoFirebaseMessagingService
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.dialog.RechargeUgcDialog
import com.soltedor.fenvozo.ui.dialog.AdGetBonusDialog
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockRetainDialog
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.dialog.FeedbackDialog
import com.soltedor.fenvozo.ui.dialog.PlayPageMoreDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.dialog.TaskRetainDialog
import com.soltedor.fenvozo.ui.dialog.VipRetainDialog
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.ui.reader.utils.extensions.fadeInDelay
import com.soltedor.fenvozo.ui.reader.utils.extensions.fadeOut
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.PlayMillisChecker
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdRewardTaskEntity
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.H5AdRewardConfig
import com.soltedor.network.entity.OtherConfigEntity
import com.soltedor.network.entity.Progressive
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.Subtitle
import com.soltedor.network.entity.TargetTaskInfo
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.entity.VideoItem.Companion.getExt
import com.soltedor.network.entity.VipRechargeLocation
import com.soltedor.network.utils.GsonUtils
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    /**
     * Feedback types used by showFeedbackDialog; while this is null that method fetches them
     * through getFeedbackInfo instead of opening the dialog.
     */
    var mFeedbackTypeList: List<FeedbackTypeEntity>? = null
    val mHandler: Handler = getMainHandler()
    val mHelperIns: PlayerHelper = PlayerHelper.ins
    /**
     * Cached share payload: once set, onActionShare and showShareDialog open the dialog without
     * another request. clearData drops it.
     */
    var mShareResultEntity: ShareResultEntity? = null
    var mRecommendEntity: RecommendEntity? = null
    /**
     * Set by onActionShare before sharing and cleared only in onShareDialogClosed, so taps while a
     * share request or dialog is pending are ignored.
     */
    private var isGetSeriesShareInfo = false
    /**
     * VIP 支付成功后的处理方式
     * true：刷新当前及下一集播放信息；false：恢复播放并切换到 1080P-MAX 清晰度
     */
    private var showVipRetainDialogByUnlock = true
    /**
     * One-shot flag read by isVipExpired2UnlockSeriesNo, which clears it the first time it returns
     * true.
     */
    private var isVipExpired = false
    /**
     * When true, restoreFromPip moves to the episode after the one the PiP window last played
     * instead of restoring the main video, and then clears the flag.
     */
    var isNoPipUnlock = false
    /**
     * The recharge listener acts only once both this flag and isQueryFinishRecharge are true;
     * requestRechargeData clears both before each pair of queries.
     */
    private var isQueryFinishVip = false
    private var isQueryFinishRecharge = false
    /**
     * playerEvent sends the "10226" event only while this is false or the player factory is
     * missing.
     */
    internal var isHandleRenderingStart = false
    internal var mLastPlayPageLayerVisible = false
    /**
     * Posted on mHandler to hide the player layer. dismissControlLayer and checkNetUi remove it,
     * so it cannot fire after the layer is gone or after playback stops for the network.
     */
    internal val mAutoDismissRunnable = Runnable { mPageView?.playerLayerController?.onBackPressed() }
    /**
     * Default of 3000; setMDelayMillis replaces it.
     */
    internal var mDelayMillis = 3000L
    private var isNoRecommendSeries = false
    /**
     * Holds at most one item, because setPipVideo clears it before adding. enterPip gives up when
     * it is empty.
     */
    private val mPipVideoList = mutableListOf<VideoItem>()
    private var isShowPipPermission = false
    private var isPlayCasting = false
    /**
     * When true, showVideo19LimitTip shows the age tip once and resets it. setKrRating and
     * syncProgressForYou also read it to hold back the section dialog, the rating animation and
     * playback.
     */
    var isShowLimit19 = false
    /**
     * Lets setKrRating do its setup only once per activity, so the rating icons are not added
     * twice.
     */
    private var isShowKrRating = false
    /**
     * setWatchWidget adds the task widget only while this is false; passing isResetData clears it
     * so a fresh widget can be built.
     */
    private var isShowWatchTask = false
    //ad-unlock
    /**
     * 当前执行广告解锁的类型
     * 比如：广告挽留弹窗、解锁布局的按钮、充值弹窗的兑换按钮
     */
    private var curAdUnlockType = AdUnlockType.UNLOCK_LAYOUT.value
    /**
     * Set when showH5AdUnlock has run. It stops that method from running again, and it makes a
     * late onLoadComplete show a toast and the unlock layout instead of the ad. loadRewardedAd,
     * showAdUnlockingAnimDialog and dismissAdH5Task clear it.
     */
    private var isDismissByTimeOut = false
    /**
     * Once both recharge queries finish, this chooses between refreshing an open recharge dialog
     * and showing a new one; queryListSuccess resets it after use.
     */
    private var isUpdateRechargeData: Boolean = false
    /**
     * Guards the feedback entry in showMoreDialog: a second tap is ignored until the flag is
     * cleared, for example when showFeedbackDialog finds no current item.
     */
    private var isGetFeedbackInfo = false
    /**
     * 画中画
     */
    private var mPipSessionKey: String? = null
    /**
     * Total and used counts of ad reward chances, rebuilt by onAdRewardTaskListLoaded.
     * showADTaskBonus stops offering the bonus dialog once hasNum reaches maxNum.
     */
    private var maxNum = 0
    private var hasNum = 0
    private var adRewardTaskList: List<TaskEntity>? = null
    /**
     * Next task that earns a bonus, chosen by PlayerHelper.findNextPendingTask; getAdBonus does
     * nothing while it is null.
     */
    private var adPendingTask: TargetTaskInfo? = null
    private var h5AdReward: H5AdRewardConfig? = null
    /**
     * Must be set through setMContextPef before ads can load. loadRewardedAd returns early without
     * it, and the ad listener callbacks return when it is unset or its referent is gone.
     */
    private var mContextPef: WeakReference<Context>? = null
    /**
     * -1 means ad dismissals count toward the normal episode unlock. Any other value is the number
     * of extra-reward ads still to be watched, counted down in onAdDismiss.
     */
    private var mLoadRewardExtraNum = -1
    private var mLoadRewardExtraTaskId = -1
    private var isPipEnd = false
    var mQuitRecommendList: List<QuitRecommendListEntity>? = null
    /**
     * Lazily filled cache behind getAdUnlockRecord; clearData drops it, so the next read reloads
     * from storage.
     */
    private var mAdUnlockRecordMap: MutableMap<Int, AdUnlockRecordEntity>? = null
    /**
     * Built in initAdConfig and passed to every rewarded-ad load. onDestroyBefore sets it to null,
     * after which later loads get no listener.
     */
    private var adListenerAdapter: AdListenerAdapter? = null
    /**
     * The inflated no-network overlay. It is null until netResumePlay first inflates the stub, and
     * checkNetUi reads its visibility.
     */
    private var mNoWifiView: View? = null


    /**
     * Follows the series automatically only when details are loaded and is_collect is 0. Any other
     * value, or missing details, leaves the follow state alone; the call passes delete 0 and
     * isAuto true.
     */
    internal fun followSeries(){
        var videoDetailInfo = mDetail
        if (videoDetailInfo == null || videoDetailInfo.is_collect != 0) {
            return
        }
        changeSeriesFollow(0, true)
    }

    /**
     * Reports an ad unlock for the item. In the callback it closes the pause layer, resumes, and
     * marks the item unlocked in the adapter at postPos, where -1 is looked up from the item and
     * null becomes 0. The H5 path leaves the loading dialog open, and the series info is refreshed
     * after every success.
     */
    private fun adUnlockIsSuccess(item: VideoItem?, mPos: Int? = -1, isH5Ad: Boolean = false) {
        if (item == null) return
        val postPos = if (mPos == -1) getItemPos(item) else mPos ?: 0
        val params = mapOf(
            "series_id" to item.series_id.toString(),
            "section_id" to item.id.toString()
        )
        PlayerApi.ins.adUnlockIsSuccess(params) {
            mPageView?.apply {
                dismissPauseLayer()
                resumeVideo()
                mAdapter.finishVideoItemUnlock(item.id, postPos)
            }
            if (!isH5Ad) {
                adUnlockLoadingDialog?.dismissAllowingStateLoss()
            }
            getSeriesInfo()
        }

    }

    /**
     * Clears isDismissByTimeOut before closing the H5 task dialog, so the fallback can run again
     * in a later unlock attempt.
     */
    private fun dismissAdH5Task() {
        isDismissByTimeOut = false
        PlayerDialogUtils.dismissAdH5Task()
    }

    // 广告奖励任务列表返回后，统计次数并寻找下一个待执行的任务
    private fun onAdRewardTaskListLoaded(onSuccess: () -> Unit, entity: AdRewardTaskEntity?) {
        if (entity == null) return
        // Both counts start from zero each time. For example, pop_up_num 3 with 1 remaining, plus
        // 4 app tasks of which 2 have status above 0, gives maxNum 7 and hasNum 2 + 2 = 4.
        hasNum = 0
        maxNum = 0
        h5AdReward = entity.h5_ad_reward_config
        // Copied onto the current details, so the extra-reward path in onAdDismiss lowers
        // remaining_pop_up_num on the object it reaches through getExt.
        mDetail?.h5_ad_reward_config = h5AdReward
        h5AdReward?.let { config ->
            maxNum += config.pop_up_num
            val popupNum = config.pop_up_num - config.remaining_pop_up_num
            hasNum += popupNum
        }
        adRewardTaskList = entity.app_ad_reward_task_list
        maxNum += adRewardTaskList?.size ?: 0
        adRewardTaskList?.filter { _item -> _item.status > 0 }
            ?.let { _item -> hasNum += _item.size }
        // 寻找下一个待执行的任务
        adPendingTask = mHelperIns.findNextPendingTask(h5AdReward, adRewardTaskList)
        // onSuccess runs only after the counts and adPendingTask are updated, so callers see the
        // new values.
        onSuccess.invoke()
    }

    /**
     * Used when no ad configuration is cached: it fetches the list and then enters
     * handleAdUnlockEngine with curAdUnlockType as it stands at callback time.
     */
    private fun getAdvertisingList() {
        PlayerApi.ins.getAdvertisingList { data ->
            handleAdUnlockEngine(data, curAdUnlockType)
        }
    }

    /**
     * A cached list for the scene is taken once, and the shared cache is reset right after taking
     * it. Without one the list is requested, and the callback ends in showFeedbackDialog again,
     * which now has a list to show.
     */
    private fun getFeedbackInfo(isError: Boolean = false) {
        val sceneType = "player"
        val apiRequest = ApiRequest.ins
        val playerList = apiRequest.mPlayerFeedbackTypeList
        val personList = apiRequest.mDefaultFeedbackTypeList
        if (sceneType == "player" && !playerList.isNullOrEmpty()) {
            ApiRequest.ins.resetFeedbackDataCache()
            mFeedbackTypeList = playerList
            showFeedbackDialog(isError)
        } else if (sceneType == "user_center" && !personList.isNullOrEmpty()) {
            ApiRequest.ins.resetFeedbackDataCache()
            mFeedbackTypeList = personList
            showFeedbackDialog(isError)
        } else {
            apiRequest.getFeedbackTypeList(sceneType) {
                mFeedbackTypeList = it
                showFeedbackDialog(isError)
            }
        }
    }


    /**
     * Returns null instead of throwing when the binding can't be read or the subclass uses another
     * binding type. Every view access here goes through it, so calls made while no binding exists
     * are skipped.
     */
    private fun getMBinding(): ActivityVodPlayPageBinding? {
        val binding = try {
            binding as? ActivityVodPlayPageBinding
        } catch (e: Exception) {
            null
        }
        return binding
    }

    internal fun getSeriesInfo() {
        val videoDetailInfo = mDetail
        // Without loaded details no request is made.
        if(videoDetailInfo == null) return
        val params = mapOf(
            "series_id" to videoDetailInfo.series_id.toString()
        )
        // The response's fields are copied onto the current detail, which keeps its other state.
        PlayerApi.ins.getScope?.launch { loadSeriesInfo(params, videoDetailInfo) }
    }

    /**
     * Sends the helper's series id rather than the item's. The callback stores the result and then
     * calls showShareDialog, which now finds it set and opens.
     */
    private fun getSeriesShareInfo(curOrientation: VideoOrientation = VideoOrientation.PORTRAIT) {
        val mItem = mCurrentItem
        if (mItem == null) return
        val params = mapOf(
            "series_id" to mHelperIns.mSeriesId.toString(),
            "obj_type" to mItem.video_type.toString(),
            "sub_type" to "1"
        )
        PlayerApi.ins.getSeriesShareInfo(params) {
            // 更新分享信息
            this@BasePlayPageActivity.mShareResultEntity = it
            showShareDialog(curOrientation)
        }
    }

    internal fun handleAdUnlockEngine(data: List<AdConfigInfo>, mType: String) {
        PlayerDialogUtils.dismissRechargeDialog()
        AdUtil.initAdConfigData(data)
        // 隐藏解锁布局
        mPageView?.toggleUnlockLayout(false)
        // Ads needed per episode: null becomes 2 through the elvis operator and 0 becomes 2
        // through the when, so 0 and a missing value behave alike. A count of 3 stays 3.
        val resetAdsCount = mCurrentItem?.unlock_ad_per_section_count ?: 2
        var requestAdsCount = when (resetAdsCount) {
            0 -> {
                // 未配置时默认2次
                2
            }

            else -> {
                resetAdsCount
            }
        }
        // 获取剧集已解锁次数
        val existingRecord = getAdUnlockRecord()[mHelperIns.mSeriesId]
        val unlockedTimes = existingRecord?.unlockedTime ?: 0
        // Stored before any ad starts, because onAdShowed, onAdDismiss and
        // handleAdUnlockHttpSuccessEngine read it to label events and to continue the chain.
        curAdUnlockType = mType
        if (requestAdsCount <= unlockedTimes) {
            // 已经够解锁数量直接请求解锁
            requestLoading()
            unlockVideoByAd()
            return
        }
        val adState = RewardedAdManager.instance.firstAdPreloadState
        BiddingManager.ins.log("===player=== , handleAdUnlockEngine state=$adState")
        // In LOADING the running preload finishes through the listener's onLoadComplete. In
        // LOADING_COMPLETE the loaded ad is shown 300 ms after the loading dialog. Any other state
        // resets and starts a fresh load.
        when (adState) {
            RewardedAdManager.LoadingState.LOADING -> {
                // 预加载中，展示loading即可
                RewardedAdManager.instance.setIsPreLoadRequesting(false)
                RewardedAdManager.instance.resetPreLoadState()
                showAdUnlockingAnimDialog()
            }

            RewardedAdManager.LoadingState.LOADING_COMPLETE -> {
                // 预加载完成，延迟展示广告
                RewardedAdManager.instance.setIsPreLoadRequesting(false)
                RewardedAdManager.instance.resetPreLoadState()
                showAdUnlockingAnimDialog()
                mHandler.postDelayed({
                    adUnlockLoadingDialog?.resumeAnimation()
                    // Types 2 and 4 use showGoogleAds and type 1 uses showMaxAds with the series
                    // and episode; any other value shows nothing.
                    when (RewardedAdManager.instance.curLoadAdType) {
                        2, 4 -> {
                            RewardedAdManager.instance.showGoogleAds(this@BasePlayPageActivity)
                        }

                        1 -> {
                            RewardedAdManager.instance.showMaxAds(
                                this@BasePlayPageActivity,
                                mHelperIns.mSeriesId,
                                mCurrentItem?.series_no ?: 0
                            )
                        }

                        else -> {
                        }
                    }
                }, 300)
            }

            else -> {
                // 重置上一次加载的广告状态
                showAdUnlockingAnimDialog()
                RewardedAdManager.instance.reInitAdState()
                // 发起加载广告
                loadRewardedAd(
                    AdManager.AD_SCENE_ID_LIST_PLAYER,
                    mHelperIns.mSeriesId,
                    mCurrentItem?.series_no ?: 0
                )
            }
        }
    }

    // 切换清晰度并上报选择结果
    private fun applyProgressives(videoUrl: String, title: String, autoProgressives: String) {
        // Order matters: the definition is updated and changed before resetProgressives, so the
        // selection marks follow the new choice. The event is logged only when selectTrack accepts
        // the track. For example, "Auto" with getDefinition() returning "720P" logs "Auto_720P",
        // and "1080P-MAX" logs "1080P_Max".
        if (videoUrl.isEmpty()) return
        mPageView?.let { pageView ->
            pageView.dismissPauseLayer()
            val optionUtils = PlayerOptionUtils.ins
            optionUtils.clickMAXDefinition(title == "1080P-MAX")
            optionUtils.updateDefinition(title, autoProgressives)
            optionUtils.changeDefinition()
            resetProgressives()
            pageView.showProgressivesTips(
                getString(R.string.adjusting_to),
                PlayerOptionUtils.ins.uiToDefinition(title, true),
                false
            )
            if (pageView.selectTrack(optionUtils.getDefinition())) {
                var eventValue = title
                if (title == "1080P-MAX") {
                    eventValue = "1080P_Max"
                } else if (title == "Auto") {
                    eventValue = "Auto_" + optionUtils.getDefinition()
                }
                playerEvent("10036", eventValue)
            }
        }
    }

    // 刷新广告任务奖励弹窗
    private fun updateAdBonusDialog(bonusNum: Int) {
        // Refreshes only a bonus dialog already shown under the "ad_task_bonus" tag, passing the
        // new count and the pending task's bonus, or 0 when there is none.
        if (activityIsActive()) {
            val fragment = supportFragmentManager.findFragmentByTag("ad_task_bonus")
            if (fragment is AdGetBonusDialog) {
                fragment.updateData(bonusNum, adPendingTask?.bonus ?: 0)
            }
        }
    }

    /**
     * Applies the unlock locally once: an item already marked has_pay 1 is left alone, so a
     * repeated call does not count an ad unlock twice. The episode number becomes the highest
     * playable one, play info is fetched and the series followed. Without details only has_pay
     * changes. The event name follows curAdUnlockType and is empty for any other type.
     */
    internal fun handleAdUnlockHttpSuccessEngine() {
        dismissLoading()
        mCurrentItem?.let { item ->
            if (item.has_pay != 1) {
                //更新 item 缓存数据
                item.has_pay = 1
                mDetail?.let {
                    it.has_ad_unlock_num++
                    it.max_can_play_series_no = item.series_no
                    //1. 获取播放信息
                    getPlayInfo(mCurrentItem, mCurrentPos)
                    //2. 设置追剧
                    followSeries()
                }

                val eventName: String = when (curAdUnlockType) {
                    AdUnlockType.AD_RETAIN_DIALOG.value -> {
                        "au_ad_unlock_success_retention"
                    }

                    AdUnlockType.UNLOCK_LAYOUT.value -> {
                        "au_ad_unlock_success_bottom"
                    }

                    AdUnlockType.RECHARGE_ITEM.value -> {
                        "au_ad_unlock_success_recharge"
                    }

                    else -> {
                        ""
                    }
                }
                PlayerEventUtils.logEvent(eventName, "user_group", UserUtil.getUserGroupName())
            }
        }
    }

    companion object {
        /**
         * 处理支付成功回调的结果
         */
        private fun <VB, VM> handlePaySuccessResult(
            isBuyAllEpisodes: Boolean,
            activity: BasePlayPageActivity<VB, VM>,
            payCallBack: VerifyOrderEntity,
            isOnlyVipRebate: Boolean,
        ) where VB : ViewBinding, VM : BaseViewModel {
            // Reached through the public handlePaySuccessResult, which passes isVipPageBuy as
            // isBuyAllEpisodes and isCheckOrder as isOnlyVipRebate.
            activity.run {
                if (!isBuyAllEpisodes) {
                    val rechargeData = activity.rechargeBloc?.getRechargeData()
                    if (rechargeData != null) {
                        val normalLevelList = rechargeData.normalLevelList
                        val subscribeVipList = rechargeData.subscribeVipList
                        if (!normalLevelList.isNullOrEmpty()) {
                            normalLevelList[0].symbol
                        } else if (!subscribeVipList.isNullOrEmpty()) {
                            subscribeVipList[0].symbol
                        }
                    }

                    //关闭充值弹窗和广告解锁提示弹窗
                    PlayerDialogUtils.dismissRechargeDialog()
                    PlayerDialogUtils.dismissDialog(supportFragmentManager, "adUnlockTip")

                    //基于在原先基础上，累加充值数量
                    val userInfo = mHelperIns.getUserInfo()
                    // The payment is added to the cached balance rather than refetched. For
                    // example, 100 coin and 20 bonus plus a payment of 500 and 50 become 600 and
                    // 70.
                    val newCoin = userInfo.coin + payCallBack.coin
                    val newBonus = userInfo.bonus + payCallBack.bonus
                    userInfo.coin = newCoin
                    userInfo.bonus = newBonus
                    saveUserInfoAndCheckGroup(userInfo)

                    if (isOnlyVipRebate) {
                        //IAP 主动 Restore
                        ToastUtils.showByCustomView(activity.getString(R.string.iap_recharge_restored_title))
                    } else {
                        //全局数据的更新
                        setWatchWidget(false, true)

                        // Type 1 is coins, the listed VIP types share one branch, and 15 unlocks
                        // every episode. Other types get only the balance and widget update.
                        when (payCallBack.trade_type) {
                            //充值
                            1 -> {
                                val coin = payCallBack.coin
                                val bonus = payCallBack.bonus

                                //show dialog
                                PlayerDialogUtils.showRechargeSuccessDialog(coin, bonus, {}) {
                                    // The trailing callback retries the unlock with isAuto true,
                                    // so a balance that is still too low does not reopen the
                                    // recharge dialog.
                                    activity.handleUnlockVideo(true)
                                }

                                logRechargeEvent(activity, "recharge_popup")
                            }
                            //VIP
                            2, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                                PlayerDataExt.updateSourceData2Vip(
                                    activity.mPageView?.getItems(),
                                    1
                                )
                                // The branch follows showVipRetainDialogByUnlock. The else path
                                // sets it back to true, so only a purchase started from a
                                // resolution choice takes that path.
                                if (activity.showVipRetainDialogByUnlock) {
                                    // 当前页面更新会员
                                    activity.getPlayInfo(
                                        activity.mCurrentItem,
                                        activity.mCurrentPos
                                    )
                                    // 下一页提前更新会员
                                    val nextPosition = activity.mCurrentPos + 1
                                    activity.getItem(nextPosition)?.let {
                                        activity.getPlayInfo(it, nextPosition)
                                    }
                                    logRechargeEvent(activity, "vip_retain")
                                    PlayerEventUtils.logEvent(
                                        "vs_vip_subscribe_success",
                                        "app_version",
                                        "4.7.0"
                                    )
                                } else {
                                    // 恢复播放
                                    activity.mPageView?.let { pageView ->
                                        if (pageView.isPause) {
                                            pageView.play()
                                        }
                                    }
                                    activity.showVipRetainDialogByUnlock = true
                                    // 设置最高清晰度
                                    val progressive = activity.mCurrentItem?.progressive
                                        ?.firstOrNull { it.title == "1080P-MAX" }
                                    // With no 1080P-MAX entry the URL is empty, and
                                    // applyProgressives then returns without switching.
                                    activity.choiceProgressives(
                                        "1080P-MAX",
                                        progressive?.video_url ?: ""
                                    )
                                    logRechargeEvent(activity, "resolution_vip")
                                    activity.fbProgressivesEvent("sr_switch_resolution", "1080P-MAX")
                                }
                                PlayerDialogUtils.dismissRechargeDialog()
                                PlayerDialogUtils.dismissVipRetainDialog()
                                activity.mPageView?.toggleUnlockLayout(false)

                                ToastUtils.showByCustomView(
                                    activity.getString(R.string.vip_successfully_activated_toast)
                                )

                                activity.followSeries()
                                AppActiveUtils.closeEntrance()
                                SalesSchemeUtils.closeHomePageDialog()
                            }
                            //解锁全部剧集
                            15 -> {
                                ToastUtils.showByCustomView(
                                    activity.getString(R.string.unlock_all_episodes_toast)
                                )

                                PlayerDataExt.updateSourceData2UnlockAll(
                                    activity.mPageView?.getItems()
                                )
                                // 立即更新一下数据
                                activity.getPlayInfo(
                                    activity.mCurrentItem,
                                    activity.mCurrentPos
                                )
                                PlayerDialogUtils.dismissRechargeDialog()
                                PlayerDialogUtils.dismissVipRetainDialog()

                                activity.mPageView?.toggleUnlockLayout(false)
                                activity.followSeries()
                                logRechargeEvent(activity, "recharge_popup")
                            }
                        }
                    }
                } else {
                    // Purchase from the VIP page: items are marked VIP and the user is refetched
                    // instead of adding amounts locally.
                    PlayerDataExt.updateSourceData2Vip(
                        activity.mPageView?.getItems(),
                        1
                    )
                    //更新用户信息
                    activity.getUserInfo()
                    activity.followSeries()
                    AppActiveUtils.closeEntrance()
                    SalesSchemeUtils.closeHomePageDialog()
                }

                //刷新剧集列表并更新详情
                activity.getSeriesSectionFullListV2UpdateDetail()
            }
        }

        /**
         * Sends two purchase events for the order held by rechargeBloc. A rechargeOriginate of 19
         * swaps the event name. A payment value of 1, or no bloc, reports the default platform and
         * payment name; otherwise the selected third-party values are used, with the defaults for
         * null fields.
         */
        private fun <VB, VM> logRechargeEvent(
            activity: BasePlayPageActivity<VB, VM>,
            event: String,
        ) where VB : ViewBinding, VM : BaseViewModel {
            var eventName = event

            //充值来源为 19 时，上报 recharge_popup_adfree
            if (activity.rechargeBloc?.getTempOrder()?.rechargeOriginate == 19) {
                eventName = "recharge_popup_adfree"
            }

            //记录支付的埋点
            VodPlayerEvent.recharge(
                activity.mCurrentItem?.series_id ?: 0,
                activity.mCurrentItem?.series_no ?: 0,
                activity.rechargeBloc?.getTempOrder()?.productPrice.toString(),
                eventName,
                activity.mHelperIns.mRechargeDisplayStyleStr,
                activity.rechargeBloc?.getInfoData()
            )

            //上报充值时，使用的 third payment 埋点
            val curPayment = activity.rechargeBloc?.mPayment ?: 1
            CommonEvent.thirdPartyPaymentBuy(
                if (curPayment == 1) ThirdPayUtils.DEFAULT_PLATFORM else (ThirdPayUtils.selectedThirdPay.platform
                    ?: ThirdPayUtils.DEFAULT_PLATFORM),
                if (curPayment == 1) ThirdPayUtils.DEFAULT_PAYMENT_NAME else (ThirdPayUtils.selectedThirdPay.payment_name
                    ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME),
                activity.rechargeBloc?.getTempOrder()?.productType.toString(),
                activity.rechargeBloc?.getTempOrder()?.productPrice.toString(),
                activity.rechargeBloc?.getTempOrder()?.rechargeOriginate.toString(),
                false,
                true,
                0,
                activity.rechargeBloc?.getInfoData(),
                activity.rechargeBloc?.mRealPlatformName,
                activity.rechargeBloc?.mRealPaymentName,
                activity.rechargeBloc?.getTempOrder()?.discount_price.toString()
            )
        }

        /**
         * Unlocks only when the balance covers origin_unit_price (0 for a null item) and reports
         * whether it tried. isDialogUnlock is passed on as unlockVideo's isUnlockNext.
         */
        @JvmOverloads
        private fun <VB, VM> isUnlockVideo(
            activity: BasePlayPageActivity<VB, VM>,
            videoItem: VideoItem?,
            from: Int? = -1,
            isDialogUnlock: Boolean,
        ): Boolean where VB : ViewBinding, VM : BaseViewModel {
            if (PlayerDataExt.isBalanceEnough(videoItem?.origin_unit_price ?: 0)) {
                activity.unlockVideo(videoItem, from, isDialogUnlock)
                return true
            }
            return false
        }
    }

    private fun initAdConfig() {
        // A single listener drives the whole rewarded-ad flow. Each callback first returns when
        // the context reference is missing or dead, and most also return when the activity is
        // inactive, so nothing touches a page that has gone.
        adListenerAdapter = object : AdListenerAdapter() {

            override fun onAdShowed(adConfigInfo: AdConfigInfo) {
                super.onAdShowed(adConfigInfo)
                if (mContextPef == null || mContextPef!!.get() == null) return
                dismissAdH5Task()
                adUnlockLoadingDialog?.dismissAllowingStateLoss()

                // Event source label from curAdUnlockType; an unknown type gives an empty label.
                val from = when (curAdUnlockType) {
                    AdUnlockType.AD_RETAIN_DIALOG.value -> "ads_retain"
                    AdUnlockType.UNLOCK_LAYOUT.value -> "unlock_ad"
                    AdUnlockType.RECHARGE_ITEM.value -> "recharge_popup"
                    else -> {
                        ""
                    }
                }
                // Revenue above 0 is kept to six decimals and anything else counts as 0. It is
                // then multiplied by 1000 before change2Three, so 0.002 becomes 2.0 before
                // formatting.
                var ecpm = adConfigInfo.ad_revenue
                if (ecpm > 0) {
                    ecpm = NumberTool.keepSixDecimalPoint(ecpm)
                } else {
                    ecpm = 0.0
                }
                playerEvent(
                    "10018", NumberTool.change2Three(ecpm * 1000), from
                )
            }

            override fun onAdClick() {

            }

            override fun onLoadComplete(adType: Int) {
                super.onLoadComplete(adType)
                if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return
                // A load that finishes after the fallback already ran is not shown; the user gets
                // a retry toast and the unlock layout comes back.
                if (isDismissByTimeOut) {
                    ToastUtils.show(getString(R.string.try_again_later))
                    mPageView?.toggleUnlockLayout(true)
                    return
                }
                val loadTime = RewardedAdManager.instance.beginLoadTimeMill
                // A load that took over 2 s since beginLoadTimeMill shows 500 ms after the
                // animation resumes. A faster load, such as a preloaded one, first waits 2 s, so
                // the loading dialog stays about 2.5 s. Each delayed step checks the page again
                // before showing.
                if (System.currentTimeMillis() - loadTime > 2000L) {
                    adUnlockLoadingDialog?.resumeAnimation()
                    mHandler.postDelayed({
                        if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return@postDelayed
                        when (adType) {
                            2, 4 -> {
                                RewardedAdManager.instance.showGoogleAds(this@BasePlayPageActivity)
                            }

                            1 -> {
                                RewardedAdManager.instance.showMaxAds(
                                    this@BasePlayPageActivity,
                                    mHelperIns.mSeriesId,
                                    mCurrentItem?.series_no ?: 0
                                )
                            }

                            else -> {

                            }
                        }
                    }, 500L)
                } else {//pre load check
                    mHandler.postDelayed({
                        if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return@postDelayed
                        adUnlockLoadingDialog?.resumeAnimation()
                        mHandler.postDelayed({
                            if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return@postDelayed
                            when (adType) {
                                2, 4 -> {
                                    RewardedAdManager.instance.showGoogleAds(this@BasePlayPageActivity)
                                }

                                1 -> {
                                    RewardedAdManager.instance.showMaxAds(
                                        this@BasePlayPageActivity,
                                        mHelperIns.mSeriesId,
                                        mCurrentItem?.series_no ?: 0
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
                // A failed load falls back to showH5AdUnlock, which runs at most once until
                // isDismissByTimeOut is cleared.
                if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return
                showH5AdUnlock()
            }

            override fun onInvalid() {

            }

            override fun onAdDismiss() {
                super.onAdDismiss()
                if (mContextPef == null || mContextPef!!.get() == null || !activityIsActive()) return
                // Normal unlock path. The required count is the same as in handleAdUnlockEngine:
                // missing or 0 becomes 2. The stored view count for the series decides whether to
                // unlock now or record progress.
                if (mLoadRewardExtraNum == -1) {
                    var segment = mCurrentItem?.unlock_ad_per_section_count ?: 2
                    if (segment == 0) segment = 2
                    val updateRecord = getAdUnlockRecord()
                    val sid = mHelperIns.mSeriesId
                    val history = updateRecord[sid]
                    var currSetIns = 0
                    if (history != null) {
                        currSetIns = history.unlockedTime
                    }
                    adUnlockLoadingDialog?.dismissAllowingStateLoss()
                    // Enough views already stored, for example from an earlier session, unlocks at
                    // once, and unlockVideoByAd then removes the record.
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

                        // With two or more ads per episode, each finished ad before the last only
                        // records progress and then starts the next rewarded ad; the episode is
                        // unlocked after the last one.
                        in 2..Int.MAX_VALUE -> {
                            // Example with 2 ads per episode: the first dismissal finds 0, stores
                            // 1 and starts the next ad; the second finds 1, which is not below 1,
                            // and unlocks. With 3 ads the stored count goes 0, 1, 2 before the
                            // third view unlocks.
                            if (currSetIns < segment - 1) {
                                if (updateRecord.get(sid) == null) {
                                    // A new entry starts at 1 with the current user id, which
                                    // showAdUnlockingAnimDialog compares before trusting the
                                    // count.
                                    updateRecord.put(
                                        sid,
                                        AdUnlockRecordEntity(
                                            sid,
                                            mHelperIns.getUserInfo().uid,
                                            1
                                        )
                                    )
                                } else {
                                    updateRecord[sid]?.unlockedTime = currSetIns + 1
                                }
                                // Written at once under the key getAdUnlockRecord reads, so
                                // progress survives leaving the page.
                                MMKVUtil.encode(
                                    "ad_unlock_record",
                                    GsonUtils.ins.gson.toJson(updateRecord)
                                )
                                // 首次观看完成并记录后，继续拉取下一个激励广告
                                val dataList = AdManager.instance.getIncentiveAdData()
                                if (dataList.isNullOrEmpty()) {
                                    this@BasePlayPageActivity.getAdvertisingList()
                                } else {
                                    RewardedAdManager.instance.resetPreLoadState()
                                    // The retain-dialog, layout and recharge types keep their own
                                    // type; any other value is replaced by the unlock-layout type.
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
                    // Extra-reward path: each dismissal lowers the remaining count. At 0 the
                    // counter goes back to -1, one H5 pop-up is used up, the task is completed and
                    // the episode is handled as unlocked. Starting at 2, the first dismissal
                    // leaves 1 and loads another ad, and the second reaches 0 and finishes.
                    mCurrentItem?.let {
                        mLoadRewardExtraNum--
                        if (mLoadRewardExtraNum == 0) {
                            mLoadRewardExtraNum = -1
                            VideoItem.getExt(it)?.detail?.h5_ad_reward_config?.run {
                                remaining_pop_up_num--
                            }
                            PlayerApi.ins.getScope?.launch {
                                completeTaskV2(mLoadRewardExtraTaskId, 1, it.series_id, it.series_no)
                            }
                            handleAdUnlockHttpSuccessEngine()
                            VodPlayerEvent.mixRewardDialog(
                                5,
                                it.series_id,
                                it.series_no,
                                "reward"
                            )
                        } else {
                            loadAdExtraReward(mLoadRewardExtraNum, false)
                        }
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
            if (pre_loading_switch == 1) {
                if (!RewardedAdManager.instance.getIsPreloadRequesting()) {
                    RewardedAdManager.instance.resetPreLoadState()
                    RewardedAdManager.instance.setIsPreLoadRequesting(true)
                    loadRewardedAd(
                        AdManager.AD_SCENE_ID_LIST_PLAYER,
                        mHelperIns.mSeriesId,
                        mCurrentItem?.series_no ?: 0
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
        // The text depends on isFirstRequest and finishNum. The preload state is reset so this
        // load is not treated as a preload, and the extra-reward scene id is used. If a loading
        // dialog is already open it is only closed and no ad loads.
        var dialog = adUnlockLoadingDialog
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
            RewardedAdManager.instance.setIsPreLoadRequesting(false)
            RewardedAdManager.instance.resetPreLoadState()
            loadRewardedAd(
                AdManager.AD_SCENE_ID_PLAYER_EXTRA,
                mHelperIns.mSeriesId,
                mCurrentItem?.series_no ?: 0
            )
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun loadRewardedAd(adSceneId: ArrayList<Int>, seriesId: Int = 0, seriesNo: Int = 0) {
        // Returns without loading when setMContextPef was never called or the context is gone. The
        // application context is handed to the ad manager, and the timeout flag is cleared so this
        // attempt can fall back again.
        if (mContextPef == null) return
        val context = mContextPef!!.get() ?: return
        isDismissByTimeOut = false
        AppOpenAdManager.isLimitShow = true
        RewardedAdManager.instance.playRewardAdMix(
            context.applicationContext,
            adSceneId,
            adListenerAdapter,
            seriesId,
            seriesNo
        )
    }

    /**
     * Runs on the UI thread because it changes views. Before inflation the stub still has a parent
     * and afterwards it does not, so inflation happens once, and setting the stub's visibility
     * then applies to the inflated view. The continue button calls this with true, which hides the
     * overlay and resumes.
     */
    private fun netResumePlay(isResume: Boolean) {
        runOnUiThread {
            getMBinding()?.run {
                val layout = viewNoWifi
                if (layout.parent != null) {
                    val inflated = layout.inflate()
                    mNoWifiView = inflated
                    val binding = ViewPlayerNoWifiBinding.bind(inflated)
                    binding.tvContinuePlay.setOnClickListener {
                        netResumePlay(true)
                    }
                }
                layout.visibility = if (isResume) View.GONE else View.VISIBLE
                clBackPor.setBackgroundColor(if (isResume) Color.TRANSPARENT else Color.BLACK)
                if (isResume) {
                    mPageView?.play()
                } else {
                    // Overlay shown: checkNetUi cancels the auto-hide, shows the back bar and
                    // pauses.
                    checkNetUi()
                }
            }
        }
    }

    private fun preloadPipVideoLambda22(i: Int, it: VideoItem) {
        setPipVideo(it, i, true)
    }

    private fun preloadPipVideoLambda23(i: Int, it: VideoItem) {
        setPipVideo(it, i, true)
    }

    // Preloads the play info of the episodes before and after the given position.
    private fun preloadPlayInfo(position: Int = 0) {
        // Picks the neighbours of the position. Position 5 of 10 loads 4 and 6, position 0 loads
        // only 1, and the last index 9 loads only 8. Items that are not playable or already
        // requested are skipped.
        var nextPos = 1
        val prePos: Int
        if (position == 0) {
            prePos = -1
        } else if (position == (mPageView?.itemCount ?: 0) - 1) {
            prePos = position - 1
            nextPos = -1
        } else {
            nextPos = position + 1
            prePos = position - 1
        }
        if (prePos != -1) {
            getItem(prePos)?.let {
                if (!PlayerDataExt.isPlayAble(it) || it.isRequestGetPlayInfo) return
                getPlayInfo(it, prePos)
            }
        }
        if (nextPos != -1) {
            getItem(nextPos)?.let {
                if (PlayerDataExt.isPlayAble(it) && !it.isRequestGetPlayInfo) {
                    getPlayInfo(it, nextPos)
                }
            }
        }
    }

    /**
     * Clears both query flags before requesting, so initListener waits for this pair of answers.
     * In preload mode the ids come from the helper: its noPlayVideoItem if set, otherwise the
     * first unplayable episode in the detail list. If neither exists, the series id passed in is
     * kept and the section id becomes 0.
     */
    internal fun requestRechargeData(isPreLoad: Boolean, isUpdate: Boolean = false, seriesId: Int = -1, sectionId: Int = 0) {
        var sId = seriesId
        var sNo = sectionId
        isQueryFinishRecharge = false
        isQueryFinishVip = false
        if (isPreLoad) {
            PageExposeUtils.rechargeDialogInterface(true)
            if (mHelperIns.noPlayVideoItem == null) {
                val item = mHelperIns.mVideoDetailEntity?.list?.firstOrNull {
                    !PlayerDataExt.isPlayAble(it)
                }
                if (item != null) {
                    sId = item.series_id
                }
                sNo = item?.id ?: 0
            } else {
                sId = mHelperIns.mSeriesId
                sNo = mHelperIns.noPlayVideoItem?.id ?: 0
            }
        }
        // Read in queryListSuccess to choose between updating an open dialog and showing a new
        // one.
        isUpdateRechargeData = isUpdate
        rechargeBloc?.requestRechargeData(
            RechargeLocation.PLAY.value,
            VipRechargeLocation.CHARGE_ALTER.value,
            sId,
            sNo,
            isPreLoad
        )
    }

    private fun restoreFromPipLambda17(
        info: PipVideoController.MainVideoInfo
    ) {
        val isMain = Thread.currentThread() == Looper.getMainLooper().thread
        // The PiP close position is applied once, only on the main thread, and then zeroed so a
        // later restore does not seek again.
        if (info.closePipByProgress > 0L && isMain) {
            mPageView?.seekTo(info.closePipByProgress)
            info.closePipByProgress = 0L
        }
        if (mPageView?.isPause == true) {
            mHelperIns.playerToWatchTask(1, getMBinding()?.clTaskGroup)
        }
        dismissControlLayer()
    }

    private fun showADTaskBonus() {
        mCurrentItem?.let { item ->
            if (hasNum >= maxNum) {
                mPageView?.toggleUnlockLayout(true)
                return
            }
            val dialog = AdGetBonusDialog.newInstance(
                maxNum,
                hasNum,
                item.origin_unit_price,
                mDetail?.cover ?: "",
                adPendingTask?.bonus ?: 0
            )
            dialog.setListener(object : AdGetBonusDialog.AdGetBonusListener {
                override fun onMoreRewardClick() {
                    NavigationHelper.openRewardActivity(this@BasePlayPageActivity)
                    VodPlayerEvent.mixRewardDialog(
                        6,
                        item.series_id,
                        item.series_no,
                        "reward",
                        "get_bonus"
                    )
                    // The layout is restored and the dialog closed 500 ms after the reward page
                    // opens, and only if the activity is still active.
                    mPageView?.postDelayed({
                        if (activityIsActive()) {
                            mPageView?.toggleUnlockLayout(true)
                            dialog.dismissAllowingStateLoss()
                        }
                    }, 500)
                }

                override fun onCloseClick() {
                    mPageView?.toggleUnlockLayout(true)
                    VodPlayerEvent.mixRewardDialog(
                        3,
                        item.series_id,
                        item.series_no,
                        "reward",
                        "get_bonus"
                    )
                }

                override fun onAutoUnlock(isAutoUnlock: Boolean) {
                    // Auto unlock spends coins through unlockVideo with isUnlockNext true;
                    // declining brings the unlock layout back.
                    mCurrentItem?.let { currentItem ->
                        if (isAutoUnlock) {
                            requestLoading()
                            unlockVideo(currentItem, null, true)
                        } else {
                            mPageView?.toggleUnlockLayout(true)
                        }
                    }
                }

                override fun onAdUnlockClick() {
                    ADRewardsActivity.jump(this@BasePlayPageActivity, AdManager.AD_SCENE_ID_LIST_PLAYER, 0, 0, 2)
                    VodPlayerEvent.mixRewardDialog(
                        2,
                        item.series_id,
                        item.series_no,
                        "reward",
                        "get_bonus"
                    )
                }
            })
            dialog.show(supportFragmentManager, "ad_task_bonus")
            VodPlayerEvent.mixRewardDialog(1, item.series_id, item.series_no, "reward", "get_bonus")
        } ?: run {
            mPageView?.toggleUnlockLayout(true)
            return
        }
    }

    private fun showAdUnlockDialog(hasAdUnlockNum: Int, maxAdUnlockNum: Int) {
        // Skipped while a purchase is in progress. The per-episode ad count is passed as 2 when
        // missing or 0, and clicking starts the ad flow with the retain-dialog type.
        if (rechargeBloc?.isBuying == true) return
        AdUnlockRetainDialog.newInstance(
            mCurrentItem?.series_id ?: -1,
            mDetail?.cover ?: "",
            maxAdUnlockNum,
            hasAdUnlockNum,
            mCurrentItem?.unlock_ad_per_section_count.let { if (it == null || it == 0) 2 else it },
        ).apply {
            setListener(object : AdUnlockRetainDialog.AdUnlockListener {
                override fun onAdUnlockClick() {
                    loadAd(AdUnlockType.AD_RETAIN_DIALOG.value)
                    playerEvent("10028")
                    PlayerEventUtils.logEvent(
                        "au_ad_retention_click",
                        "user_group",
                        UserUtil.getUserGroupName()
                    )
                }

                override fun onCloseClick() {
                    mPageView?.toggleUnlockLayout(true)
                }
            })
        }.show(supportFragmentManager, "adUnlockTip")
        playerEvent("10022")
        PlayerEventUtils.logEvent(
            "au_ad_retention_show",
            "user_group",
            UserUtil.getUserGroupName()
        )
    }

    private fun showAdUnlockingAnimDialog() {
        // At most one such dialog exists, because all of them use the "AdUnlockDialog" tag that
        // adUnlockLoadingDialog looks up. A stored count applies only when it was saved for the
        // current uid.
        if (adUnlockLoadingDialog != null) return
        var adTimes: Int = 0
        getAdUnlockRecord()[mHelperIns.mSeriesId]?.let {
            if (mHelperIns.getUserInfo().uid == it.userId) {
                adTimes = it.unlockedTime
            }
        }
        var adUnlockCount = mCurrentItem?.unlock_ad_per_section_count ?: 2
        if (adUnlockCount == 0) adUnlockCount = 2
        // Views already meet the requirement, so no dialog is shown. A description is set only for
        // 1 or 2 ads; with 2, adTimes picks the first-ad or second-ad text.
        if (adTimes >= adUnlockCount) return
        AdUnlockDialog.newInstance().let { dlg ->
            when (adUnlockCount) {
                1 -> dlg.setDesc(getString(R.string.watch_ad_loading))
                2 -> dlg.setDesc(
                    getString(if (adTimes == 0) R.string.first_watch_ad else R.string.second_watch_ad)
                )
            }
            dlg.setListener(object : AdUnlockDialog.UnlockingListener {
                override fun onDismissByTimeOut() {
                    showH5AdUnlock()
                }
            }
            )
            // Cleared before showing so a timeout in this attempt can still start the H5 fallback.
            isDismissByTimeOut = false
            dlg.show(supportFragmentManager, "AdUnlockDialog")
        }
    }

    private fun showH5AdUnlock() {
        // The flag makes this run once per attempt, whether it was reached by a timeout or by a
        // failed load. Nothing beyond hiding the layout happens when PlayerDialogUtils has no
        // fragment manager.
        if (isDismissByTimeOut) {
            return
        }
        isDismissByTimeOut = true
        // 强制先展示播放页面
        mPageView?.toggleUnlockLayout(false)
        val ctx: Context? = mContext
        val item = mCurrentItem
        val manager: FragmentManager? = PlayerDialogUtils.mManager
        if (manager != null) {
            val seriesId = item?.series_id ?: 0
            val seriesNo = item?.series_no ?: 0
            val otherConfig: OtherConfigEntity = FlexConfig.otherConfig
            // Both the switch and the user flag must be 1 to offer the H5 dialog, and touch stays
            // locked while it shows. Otherwise the layout returns, touch is released and a failure
            // toast appears.
            if (otherConfig.h5_ad_unlock_config?.h5_ad_unlock_switch == 1 &&
                otherConfig.h5_ad_unlock_config?.user_can_h5_ad_unlock == 1
            ) {
                val dialog = AdH5UnlockDialog.newInstance()
                dialog.setUnlockClickListener(
                    H5AdUnlockClickListener(
                        seriesId,
                        seriesNo,
                        this
                    )
                )
                limitTouch(true)
                dialog.show(manager, "adH5TaskDialog")
                VodPlayerEvent.h5AdUnlockDialog(1, seriesId, seriesNo)
                return
            }
            mPageView?.toggleUnlockLayout(true)
            limitTouch(false)
            ctx?.let { ToastUtils.show(it.getString(R.string.unlock_failed_toast2)) }
        }
    }

    private fun showVipRetainDialog(list: List<ChargeItemEntity>, openSource: Int = 1) {
        PlayerDialogUtils.mManager?.let { manager ->
            val json = Gson().toJson(list)
            val dialog = VipRetainDialog.newInstance(json, openSource)
            dialog.setListener(object : VipRetainDialog.VipRetainListener {
                override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
                    mCurrentItem?.let {
                        rechargeBloc?.createOrder(
                            chargeItem,
                            2,
                            it.series_id,
                            2,
                            rechargeOriginate
                        )
                    }
                    playerEvent("10030", chargeItem.product_price.toString(), chargeItem.package_type.toString())
                }

                override fun onCloseClick() {
                    mPageView?.play()
                }

                override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {
                    playerEvent("10307", chargeItem.product_price.toString(), chargeItem.package_type.toString(), infoData = RechargeOffUtils.infoData)
                }
            })
            dialog.show(manager, "vipRetainDialog")
            playerEvent(if(showVipRetainDialogByUnlock) "10021" else "10024")
        }
    }

    internal fun unlockVideo(
        item: VideoItem?,
        position: Int? = -1,
        isUnlockNext: Boolean = false,
        isPipUnlockNext: Boolean = false,
        onSuccess: (VideoItem) -> Unit = {}
    ) {
        item?.let { videoItem ->
            if (videoItem.isRequestUnlockVideo) {
                return
            }
            videoItem.isRequestUnlockVideo = true
            // -1 means the position is looked up from the item; null falls back to 0
            val unlockPos = if (position != -1) {
                position ?: 0
            } else {
                getItemPos(videoItem)
            }
            val params = mapOf("section_id" to videoItem.id.toString())
            PlayerApi.ins.getScope?.launch {
                unlockVideoRequest(
                    this@BasePlayPageActivity,
                    videoItem.video_type,
                    params,
                    videoItem,
                    isPipUnlockNext,
                    position,
                    videoItem,
                    unlockPos,
                    onSuccess,
                    isUnlockNext,
                    videoItem
                )
            } ?: run { videoItem.isRequestUnlockVideo = false }
        }
    }

    internal fun unlockVideoByAd(isH5Ad: Boolean = false) {
        val loadingDialog = adUnlockLoadingDialog
        // Removing the series record means the next locked episode starts from zero views. The
        // stored JSON is rewritten, and then success is reported for the current item and
        // position.
        loadingDialog?.dismissAllowingStateLoss()
        // 清除解锁弹窗记录
        val adUnlockRecord = getAdUnlockRecord()
        if (adUnlockRecord.isNotEmpty()) {
            adUnlockRecord.remove(mHelperIns.mSeriesId)
            MMKVUtil.encode("ad_unlock_record", GsonUtils.ins.gson.toJson(adUnlockRecord).toString())
        }
        adUnlockIsSuccess(mCurrentItem, mCurrentPos, isH5Ad)
    }

    internal fun viewNoFound(isVisible: Boolean): Unit? {
        // Returns null without a binding. When active, touch is always released and the more
        // button and loading animation are hidden, whichever way visibility goes.
        return getMBinding()?.let { bind ->
            if (activityIsActive()) {
                (bind.viewNoFound.root as View).isVisible = isVisible
                limitTouch(false)
                bind.ivMore.isGone = true
                (bind.viewLoading.root as View).isGone = true
                LottieHelper.stop(bind.viewLoading.laLoading)
            }
        }
    }

    private fun showRechargeDialogRestoreOrder(openSource: Int = 1) {
        // Restore needs Google Play services; otherwise a toast is posted to the UI thread.
        if (AppUtil.isSupportGoogleService()) {
            rechargeBloc?.queryNeedRestoreOrder(openSource)
        } else {
            runOnUiThread {
                ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
            }
        }
    }

    private fun onSectionNotOpen(first: Int, second: Int, third: Int) {
        // Shows the three values joined by dashes after a fixed prefix.
        ToastUtils.show("\u6682\u672a\u5f00\u653e $first-$second-$third")
    }

    private fun onSectionFollowClick(delete: Int) {
        changeSeriesFollow(delete, false)
    }

    private fun onSectionSelected(position: Int) {
        // Only neighbouring episodes are scrolled to smoothly
        val smoothScroll = abs(mCurrentPos - position) <= 1
        preSetTitle(position + 1)
        mPageView?.setCurrentItem(position, smoothScroll)
        preloadPlayInfo(position)
        getMBinding()?.viewGuide?.isGone = true
    }

    private fun onShareDialogClosed(orientation: VideoOrientation) {
        // Resumes playback and frees the share guard; landscape hides the bars again.
        mPageView?.play()
        isGetSeriesShareInfo = false
        if (orientation == VideoOrientation.LANDSCAPE) {
            hideBar()
        }
    }

    /**
     * delete is 0 to follow and 1 to unfollow (the request's is_delete).
     */
    fun changeSeriesFollow(delete: Int, isAuto: Boolean) {
        // Sends nothing without a current item or a bound scope; isAuto is passed through with the
        // item.
        mCurrentItem?.let { item ->
            PlayerApi.ins.getScope?.launch {
                changeSeriesFollowInlined(item.video_type, item.series_id, delete, delete, isAuto, item)
            }
        }
    }

    private fun onLimit19Confirm(
        mPageView: ShortVideoPageView,
        bind: ViewVideoLimitTip19Binding,
        v: View
    ) {
        // Restores the task group that the tip made invisible, clears both limit flags, hides the
        // tip, then starts the rating animation and playback.
        this.getMBinding()?.let { binding ->
            binding.clTaskGroup.isVisible = true
        }
        isShowLimit19 = false
        mPageView.setLimit19(false)
        bind.root.isVisible = false
        startRatingAnim()
        mPageView.play()
    }

    private fun onLimit19TipLeave(view: View?) {
        // Leaves through onLeavePage(false); the base version returns false, so a subclass decides
        // what leaving means.
        onLeavePage(false)
    }

    // Consumes clicks on the tip without any action
    private fun onLimit19TipDismiss(view: View) {
    }

    private fun fadeOutRating(bind: ActivityVodPlayPageBinding) {
        // Called from the delayed block in startRatingAnim.
        bind.clRating.fadeOut(1000)
    }

    fun choiceProgressives(
        title: String,
        videoUrl: String,
        autoProgressives: String = ""
    ) {
        val activity = this
        // Posted to the UI thread; an empty URL makes applyProgressives return without switching.
        runOnUiThread {
            applyProgressives(
                videoUrl, title, autoProgressives
            )
        }
    }

    fun checkPlayerFactory(): Boolean {
        // A missing factory also shows the not-found view, which initData and playerEvent both
        // rely on.
        return if (mPageView?.playerFactory() == null) {
            viewNoFound(true)
            false
        } else {
            true
        }
    }

    fun checkNetUi() {
        (mNoWifiView?.isVisible ?: false).also { visible ->
            if (visible) {
                mHandler.removeCallbacks(mAutoDismissRunnable)
                getMBinding()?.clBackPor?.isVisible = true
                mPageView?.pause()
            }
        }
    }

    fun clearData() {
        mAdUnlockRecordMap?.clear()
        mAdUnlockRecordMap = null
        mShareResultEntity = null
        (mQuitRecommendList as? MutableList)?.clear()
        mQuitRecommendList = null
    }

    fun completeTask(
        taskId: Int,
        activityType: Int,
        seriesId: Int,
        seriesNo: Int,
        needShow: Boolean = false
    ) {
        // Every value is sent as a string; nothing is sent while no scope is bound.
        val params = mapOf(
            "task_id" to taskId.toString(),
            "series_id" to seriesId.toString(),
            "series_no" to seriesNo.toString(),
            "activity_type" to activityType.toString()
        )
        PlayerApi.ins.getScope?.launch { completeTaskInlined(params, needShow) }
    }

    private fun hideBarOnSectionChoice() {
        hideBar()
    }

    fun dismissControlLayer() {
        // Hides both the portrait and landscape layers, resets the last-visible flag and cancels
        // the pending auto-hide so it cannot fire on a hidden layer.
        mPageView?.dismissPlayPageLayer()
        mPageView?.dismissPlayPageLanLayer()
        getMBinding()?.clBackPor?.isVisible = false
        mLastPlayPageLayerVisible = false
        mHandler.removeCallbacks(mAutoDismissRunnable)
        PlayerDialogUtils.dismissMoreDialog()
    }

    fun checkPipPermission(){
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While the touch-block layout is visible, every touch is swallowed before any child sees
        // it; limitTouch toggles it during ad and H5 flows.
        getMBinding()?.let {
            if(it.limitTouchLayout.isVisible){
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun fbProgressivesEvent(key: String, value: String) {
        var value1: String = value
        // Known titles are lowercased ("1080P-MAX" becomes "1080p_max"); any other title, such as
        // "Auto", passes through unchanged.
        when (value1) {
            "480P" -> value1 = "480p"
            "540P" -> value1 = "540p"
            "720P" -> value1 = "720p"
            "1080P" -> value1 = "1080p"
            "1080P-MAX" -> value1 = "1080p_max"
        }
        PlayerEventUtils.logEvent(
            key, hashMapOf(
                Pair("resolution", value1),
                Pair("s_id", mCurrentItem?.series_id.toString()),
                Pair("e_index", mCurrentItem?.series_no.toString())
            )
        )
    }

    /**
     * 拿点
     *
     * 走任务接口
     */
    fun getAdBonus() {
        val model = mCurrentItem ?: return
        val taskInfo = adPendingTask ?: return
        requestLoading()
        // Needs both a current item and a pending task. H5 tasks complete through the task
        // endpoint, while app tasks claim their reward by id and activity type.
        if (taskInfo.isFromH5) { //h5
            PlayerApi.ins.getScope?.launch {
                adBonusCompleteTaskV2(taskInfo.taskId, 1, model.series_id, model.series_no, taskInfo)
            }
        } else {
            val map = mapOf(
                Pair("task_id", taskInfo.taskId.toString()),
                Pair("activity_type", taskInfo.activity_type.toString()),
            )
            PlayerApi.ins.getScope?.launch { receiveTaskReward(map, taskInfo) }
        }
        VodPlayerEvent.mixRewardDialog(
            4,
            model.series_id,
            model.series_no,
            "reward",
            "get_bonus"
        )
    }

    fun getAdBonusSuccess(bonus: Int) {
        // Refetches the task list so the counts and pending task are recomputed, then shows the
        // bonus and refreshes the user.
        dismissLoading()
        getAdRewardTaskList {}
        RewardCommonDialog()
            .withUiStyle(7)
            .withContent("$bonus ${getString(R.string.bonus)}")
            .show(supportFragmentManager)
        getUserInfo()
        mCurrentItem?.let {
            VodPlayerEvent.mixRewardDialog(
                5,
                it.series_id,
                it.series_no,
                "reward",
                "get_bonus"
            )
        }
    }

    fun getAdRewardTaskList(onSuccess: () -> Unit) {
        // Without a task list any open ad-unlock loading dialog is closed and onSuccess is skipped.
        PlayerApi.ins.getAdRewardTaskList { entity ->
            if (entity == null) {
                adUnlockLoadingDialog?.dismiss()
            } else {
                onAdRewardTaskListLoaded(onSuccess, entity)
            }
        }
    }

    /**
     * Looked up by tag each time, so it is null once the dialog is dismissed; the show calls in
     * this class use the same tag.
     */
    val adUnlockLoadingDialog: AdUnlockDialog?
        get() = supportFragmentManager.findFragmentByTag("AdUnlockDialog") as? AdUnlockDialog

    fun getAdUnlockRecord(): MutableMap<Int, AdUnlockRecordEntity> {
        // Read from storage once and cached. The caller gets the cached map itself, so changes
        // take effect at once but persist only when encoded under "ad_unlock_record".
        if (mAdUnlockRecordMap == null) {
            val adRecordString = MMKVUtil.decodeString("ad_unlock_record")
            mAdUnlockRecordMap = if (adRecordString.isNotEmpty()) {
                val typeToken = object : TypeToken<MutableMap<Int, AdUnlockRecordEntity>?>() {}.type
                Gson().fromJson<MutableMap<Int, AdUnlockRecordEntity>>(adRecordString, typeToken)!!
            } else {
                mutableMapOf()
            }
        }
        return mAdUnlockRecordMap ?: mutableMapOf()
    }

    fun getItem(pos: Int): VideoItem? = mPageView?.getItem(pos)

    val mSceneView: ShortVideoSceneView?
        get() = getMBinding()?.svSceneView

    /**
     * Each read walks binding, scene view and page view, so these follow the current page. Without
     * a binding they are null, and the position is 0.
     */
    val mPageView: ShortVideoPageView?
        get() = getMBinding()?.svSceneView?.pageView()

    val mCurrentItem: VideoItem?
        get() = mPageView?.getCurrentItemModel()

    /**
     * Details come from the current item's extension, so they change when the page changes.
     */
    val mDetail: VideoDetailInfo?
        get() = VideoItem.getExt(mCurrentItem)?.detail

    val rechargeBloc: RechargeBloc?
        get() = mHelperIns.rechargeBloc()

    val mCurrentPos: Int
        get() = mPageView?.getCurrentItem() ?: 0

    /**
     * 获取分集播放信息
     */
    fun getPlayInfo(videoItem: VideoItem?, position: Int?, onSuccess: (VideoItem) -> Unit = {}) {
        // The request flag is set before launching. Position -1 is looked up from the item, and
        // null becomes 0.
        videoItem?.requestGetPlayInfo = true
        videoItem?.let {
            val currentPos = if (position == -1) getItemPos(it) else position ?: 0
            val playInfoRequestParams = mapOf(
                Pair("series_id", it.series_id.toString()),
                Pair("section_id", it.id.toString()),
            )
            PlayerApi.ins.getScope?.launch {
                loadPlayInfo(it.video_type, playInfoRequestParams, it, currentPos, onSuccess)
            }
        }
    }

    fun getSeriesSectionFullListV2() {
        // Nothing happens without a binding; the loader gets the binding for its view updates.
        val binding = getMBinding() ?: return
        PageExposeUtils.playerPage(true)
        val seriesSectionRequestParams = mapOf(
            Pair("series_id", mHelperIns.mSeriesId.toString()),
            Pair("series_no", mHelperIns.mSeriesNo.toString()),
        )
        PlayerApi.ins.getScope?.launch {
            SeriesSectionFullListV2Loader(1, seriesSectionRequestParams, this@BasePlayPageActivity, binding)()
        }
    }

    fun getSeriesSectionFullListV2UpdateDetail() {
        val seriesSectionRequestParams = mapOf(
            Pair("series_id", mHelperIns.mSeriesId.toString()),
            Pair("series_no", mHelperIns.mSeriesNo.toString()),
        )
        // Uses the helper's current series id and episode number.
        getSeriesSectionFullListV2UpdateDetail(1, seriesSectionRequestParams)
    }

    fun getUserInfo() {
        PlayerApi.ins.getScope?.launch { userInfoFetch(this@BasePlayPageActivity) }
    }

    fun getRecommendSeriesInfo(): ActivityVodPlayPageBinding? {
        // Returns the binding and launches the request only when a binding exists.
        return getMBinding()?.apply {
            val seriesSectionParams = mapOf(
                Pair("series_id", mHelperIns.mSeriesId.toString()),
            )
            PlayerApi.ins.getScope?.launch { loadRecommendSeries(seriesSectionParams) }
        }
    }

    fun getRecommendPageList() {
        val seriesSectionParams = mapOf(
            Pair("series_id", mHelperIns.mSeriesId.toString()),
        )
        // Only stores the list for later use.
        PlayerApi.ins.quitRecommendList(seriesSectionParams) { mQuitRecommendList = it }

    }

    fun getItemPos(item: VideoItem): Int = mPageView?.getItemPos(item) ?: 0

    fun handlePaySuccessResult(
        data: VerifyOrderEntity, isCheckOrder: Boolean, isVipPageBuy: Boolean
    ) {
        // isVipPageBuy becomes isBuyAllEpisodes and isCheckOrder becomes isOnlyVipRebate in the
        // companion handler; the work is posted to the UI thread.
        runOnUiThread {
            handlePaySuccessResult(isVipPageBuy, this@BasePlayPageActivity, data, isCheckOrder)
        }
    }

    fun enterPip() {
        // Checks run in order, and each failure stops entry. A pending isLimitPip is consumed and
        // skips this entry. Landscape, an inactive page or a locked screen skip silently, while an
        // intercepted resume or the PiP option being off show a continue notice instead.
        lifecycleScope.launch {
            if (AppUtil.isHonorDevice()) return@launch
            if (PipVideoController.isLimitPip) {
                PipVideoController.isLimitPip = false
                return@launch
            }
            if (mHelperIns.mCurOrientation == VideoOrientation.LANDSCAPE) { // 横屏状态不上画中画
                return@launch
            }
            if (!activityIsActive()) {
                return@launch
            }
            if (mPageView?.isInterceptStartPlaybackOnResume() == true) {
                showPlayerContinueNotify()
                return@launch
            }
            // 没有开启画中画选项
            if (!MMKVUtil.decodeBoolean("pip_video_open_enable", false)) {
                showPlayerContinueNotify()
                return@launch
            }
            // 锁屏
            val isScreenOff = (applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
            if (isScreenOff) {
                return@launch
            }

            // Fills the one-item list from the current episode; with no current item the list
            // stays empty and entry stops.
            setPipVideo(mCurrentItem, mCurrentPos)
            if (mPipVideoList.isEmpty()) {
                return@launch
            }

            // 抑制画中画到推广页面
            AppOpenAdManager.isLimitShow = true
            PipVideoController.instance().mainToPip(
                PipVideoController.PipVideoConfig(
                    mPipSessionKey,
                    this@BasePlayPageActivity,
                    mPageView?.currentItemVideoView,
                    mPipVideoList,
                    0,
                    mCurrentPos,
                )
            )
        }
    }

    fun handleUnlockVideo(isAuto: Boolean, sectionId: Int = -1, ) {
        // -1 means the current episode; any other value is matched by section id, and an unknown
        // id does nothing.
        val currentItem = if (sectionId == -1) {
            mCurrentItem
        } else {
            mPageView?.items?.firstOrNull { sectionId == it.id }
        }
        if (currentItem != null) {
            val curPos = if (sectionId == -1) {
                mCurrentPos
            } else {
                getItemPos(currentItem)
            }
            // Already playable: only the next episode is considered, unlocked automatically when
            // it is locked, allowed by price and not already requested.
            if (PlayerDataExt.isPlayAble(currentItem)) {
                getItem(curPos + 1)?.let {
                    if (!PlayerDataExt.isPlayAble(it)) {
                        if (PlayerDataExt.isAutoUnlockNext(it.origin_unit_price)
                            && !it.isRequestUnlockVideo
                        ) {
                            unlockVideo(it, curPos + 1, false)
                        }

                    }
                }
                return
            } else {
                // A manual request opens the recharge dialog when coins are short; an automatic
                // one only tries to unlock.
                if (!isAuto) {
                    if (!isUnlockVideo(this, currentItem, curPos, true)) {
                            showRechargeDialog()
                    }
                } else {
                    isUnlockVideo(this, currentItem, curPos, true)
                }
            }
        }
    }

    fun handleWindow(isAddFlag: Boolean) {
        // Acts only when AppUtil.isLimitScreen() is true; FLAG_SECURE blocks screenshots and
        // screen recording of this window.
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

    override fun initData() {
        super.initData()
        handleWindow(true)
        getMBinding()?.run {
            initBar(vTop, false, false, R.color.black)
            // The factory is set here so checkPlayerFactory below can pass.
            svSceneView.pageView().setPlayerFactory(PlayPageVideoViewFactory())
            svSceneView.setRefreshEnabled(false)
            svSceneView.setLoadMoreEnabled(false)
            PipVideoController.isEnterPip = false
            PipVideoController.isBackApp = false
        }
        // Intent extras are read before the scope is bound and the ad config starts, since both
        // use the helper's series ids.
        mHelperIns.getIntExtra(intent)
        PlayerApi.ins.bindScope(lifecycleScope)
        playerEvent("10225")

        // Without a factory the not-found view is shown and the rest of the setup is skipped.
        if (!checkPlayerFactory()) return
        mPageView?.setLifeCycle(lifecycle)
        mHelperIns.init(this, supportFragmentManager)
        initAdConfig()
        PlayerEventUtils.initPlayerEvent()
        // A fresh key per activity, checked by restoreFromPip.
        mPipSessionKey = UUID.randomUUID().toString()
    }

    override fun initListener() {
        super.initListener()
        // Both callbacks mark their query type as finished and act only when both have answered.
        rechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                runOnUiThread {
                    handlePaySuccessResult(data, isCheckOrder, false)
                }
            }

            override fun queryListSuccess(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    // VIP-only requests are ignored here.
                    if (rechargeData.isVipRequest) return@runOnUiThread
                    when (type) {
                        2 -> {
                            isQueryFinishVip = true
                        }

                        else -> {
                            isQueryFinishRecharge = true
                        }
                    }
                    if (isQueryFinishRecharge && isQueryFinishVip) {
                        // Preload results are only exposed and followed by a VIP request; a normal
                        // result either updates the open dialog or shows a new one.
                        if (isPreLoad) {
                            PageExposeUtils.rechargeDialogInterface(false, 1)
                            rechargeBloc?.requestVipData(RechargeLocation.RESOLUTION_VIP_ALTER.value)
                        } else {
                            if (isUpdateRechargeData) {
                                isUpdateRechargeData = false
                                (PlayerDialogUtils.mManager?.findFragmentByTag("rechargeDialog") as? RechargeDialog)
                                    ?.updateRechargeData(
                                        rechargeBloc?.getRechargeData()
                                    )
                            } else {
                                showRechargeDialog()
                            }
                        }
                    }
                }
            }

            override fun queryListFailed(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    if (rechargeData.isVipRequest) return@runOnUiThread
                    when (type) {
                        1 -> isQueryFinishRecharge = true
                        2 -> isQueryFinishVip = true
                        else -> {
                            isQueryFinishRecharge = true
                            isQueryFinishVip = true
                        }
                    }
                    if (isQueryFinishRecharge && isQueryFinishVip) {
                        if (isPreLoad) {
                            PageExposeUtils.rechargeDialogInterface(false, 0)
                            rechargeBloc?.requestVipData(RechargeLocation.RESOLUTION_VIP_ALTER.value)
                        } else {
                            // A failed normal query still opens the dialog, but only when the
                            // current episode is locked.
                            if (!PlayerDataExt.isPlayAble(mCurrentItem)) {
                                showRechargeDialog()
                            }
                        }
                    }
                }
            }
        })
    }

    fun isForYouPage(): Boolean {
        return FeedVideoFragment.isForYouPage
    }

    fun isGetFeedbackInfo(): Boolean {
        return isGetFeedbackInfo
    }

    fun isNoRecommendSeries(): Boolean {
        return isNoRecommendSeries
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun isNetWatch(): Boolean {
        return false
    }

    fun isPlayCasting(): Boolean {
        return isPlayCasting
    }

    fun isVipExpired2UnlockSeriesNo(): Boolean {
        // Jumps once to max_can_play_series_no used as a page index, or 0 without details, and
        // then reports true.
        if (isVipExpired) {
            var maxCanPlaySeriesNo = 0
            isVipExpired = false
            mDetail?.let {
                maxCanPlaySeriesNo = it.max_can_play_series_no
            }
            mPageView?.setCurrentItem(maxCanPlaySeriesNo, false)
            return true
        }
        return false
    }

    fun jumpEndRecommend(isAutoPlay: Boolean) {
        // In PiP mode the end is only marked and the return button shown. Recommend style 2 opens
        // a dialog. Otherwise events are logged and the recommended series opens with fromPage 32
        // (auto) or 31 (click). With no recommendation nothing happens.
        if (isInPictureInPictureMode) {
            isPipEnd = true
            getMBinding()?.llReturnApp?.visibility = View.VISIBLE
            return
        }
        mRecommendEntity?.let {

            if (FlexConfig.get().recommend_pop_style == 2) {
                if (activityIsActive()) PlayerDialogUtils.showRecommendDialog(
                    mCurrentItem,
                    it,
                    this
                )
                return
            }
            val autoOrClick = if (isAutoPlay) "10007" else "10006"
            VodPlayerEvent.endDramasClick(
                autoOrClick,
                mCurrentItem?.series_id ?: -1,
                mCurrentItem?.series_no ?: -1,
                it.series_id
            )
            val pageSource = if (isAutoPlay) "end_dramas_auto"
            else "end_dramas_click"
            VodPlayerEvent.eventSource("player", pageSource, mCurrentItem?.series_id.toString())
            mContext?.let { context ->
                NavigationHelper.openPlayPage(
                    context, it.series_id, it.series_no,
                    fromPage = if (isAutoPlay) "32" else "31"
                )
            }
            playerEvent("10003", it.series_id.toString())
            PlayerApi.ins.isCancelScope = false
            // Called after opening the next page; it drops the ad listener.
            onDestroyBefore()
        }
    }

    fun limitTouch(isLimit: Boolean) {
        getMBinding()?.limitTouchLayout?.visibility = if (isLimit) View.VISIBLE else View.GONE
    }

    fun loadAd(adUnlockType: String) {
        // Cached incentive ad data goes straight to handleAdUnlockEngine; otherwise it is fetched
        // first.
        val data = AdManager.instance.getIncentiveAdData()
        if (data.isNullOrEmpty()) {
            this@BasePlayPageActivity.getAdvertisingList()
        } else {
            handleAdUnlockEngine(data, adUnlockType)
        }
    }

    fun onActionBuyVip(isShow: Boolean, isClick: Boolean): VideoItem? {
        // Returns the current item. Nothing happens without a selected VIP item. isShow logs
        // exposure; otherwise isClick logs and creates the order with originate 19.
        return mCurrentItem?.also {
            val mRechargeItemEntity = rechargeBloc?.getSelectedVipItem()
            val mRechargeDisplayStyleStr = mHelperIns.mRechargeDisplayStyleStr
            if (mRechargeItemEntity != null) {
                if (isShow) {
                    playerEvent(
                        eventId = "10303",
                        amount = mRechargeDisplayStyleStr,
                        infoData = rechargeBloc?.getInfoData()
                    )
                } else if (isClick) {
                    playerEvent(
                        eventId = "10304",
                        infoData = rechargeBloc?.getInfoData()
                    )
                    rechargeBloc?.createOrder(
                        mRechargeItemEntity,
                        2,
                        it.series_id,
                        2,
                        19
                    )
                }
            }
        }
    }

    fun onActionSetProgressives(title: String, videoUrl: String, isVipMode: Boolean) {
        mCurrentItem?.let {
            // A VIP definition picked by a non-member never switches here. The retain dialog opens
            // with source 2 only when VIP plans exist, and the function returns either way.
            if (isVipMode && !UserUtil.isEffectiveMember()) {
                rechargeBloc?.getRechargeData()?.let { rechargeListEntity ->
                    rechargeListEntity.subscribeVipList?.let { vipList ->
                        if (vipList.isNotEmpty()) {
                            showVipRetainDialogByUnlock = false
                            mPageView?.pause()
                            showVipRetainDialog(vipList, 2)
                            return@let
                        }
                    }
                }
                return
            }

            // "Auto" lets the speed test pick the definition. Only a manual choice sends the
            // switch-resolution event.
            if (title == "Auto") {
                PlayerOptionUtils.ins.autoDefinition(
                    ProgressiveSpeedListener(it, this, title)
                )
            } else {
                choiceProgressives(
                    title,
                    videoUrl
                )
                fbProgressivesEvent("sr_switch_resolution", title)
            }
        }
    }

    fun onActionShare() {
        // Ignored while a share is pending. Offline, only a toast is shown; online, a cached
        // entity opens directly, otherwise it is fetched first.
        if (isGetSeriesShareInfo) return
        if (AppUtil.isConnectNet(this)) {
            isGetSeriesShareInfo = true
            mShareResultEntity?.let {
                showShareDialog(mHelperIns.mCurOrientation)
            } ?: getSeriesShareInfo(mHelperIns.mCurOrientation)
        } else {
            ToastUtils.show(getString(R.string.common_no_network_title))
        }
        playerEvent("10012")
    }

    override fun onBackPressed() {
        // The base onLeavePage returns false, so back does nothing here unless a subclass returns
        // true.
        if (onLeavePage()) {
            super.onBackPressed()
        }
    }

    open fun onDestroyBefore() {
        // Subclasses should call this so the ad listener stops reaching the page.
        adListenerAdapter = null
    }

    open fun onLeavePage(isHandle: Boolean = false): Boolean {
        return false
    }

    override fun onWifiTo4G() {
        super.onWifiTo4G()
        // Only when the user chose to stop video on cellular: playback halts behind the overlay
        // and a toast explains.
        val isDisableWifi = MMKVUtil.decodeBoolean("disable_video_on_5g", false)
        if (isDisableWifi) {
            netResumePlay(false)
            ToastUtils.showByCustomView(
                getString(R.string.common_playing_under_celluar_networks_title),
                true,
                false
            )
        }
    }

    fun playerEvent(
        eventId: String,
        amount: String = "",
        amountType: String = "",
        value5: String = "",
        isRealTime: Boolean = false,
        infoData: InfoData? = null,
    ) {
        // Info data is only forwarded for the recharge policy show/click events
        var infoDataTemp = if (eventId == "10303" || eventId == "10304") infoData
        else null
        // Entry and exit events bypass PlayerEventUtils. The exit event is sent only when the
        // factory is missing or rendering never started.
        if (eventId == "10225" || eventId == "10226") {
            if (eventId == "10225") {
                VodPlayerEvent.intoOrBack(
                    eventId = "10225",
                    seriesId = mHelperIns.mSeriesId,
                    episodeId = mHelperIns.mSeriesNo,
                    infoData = infoData
                )
            } else {
                if (!checkPlayerFactory() || !isHandleRenderingStart) {
                    VodPlayerEvent.intoOrBack(
                        eventId = "10226",
                        seriesId = mHelperIns.mSeriesId,
                        episodeId = mHelperIns.mSeriesNo
                    )
                }
            }
        } else {
            PlayerEventUtils.playerEvent(
                eventId,
                mCurrentItem,
                amount,
                amountType,
                value5,
                isRealTime,
                infoDataTemp
            )
        }
    }

    fun preSetTitle(seriesNo: Int) {
        // For example, seriesNo 3 with 20 items shows "3/20". Without a page view the count
        // formats as "null".
        getMBinding()?.tvSeriesUpdateInfo?.text =
            String.format(Locale.getDefault(), "%s/%s", seriesNo.toString(), mPageView?.itemCount?.toString())
    }

    fun preloadPipVideo(nextPos: Int) {
        // The episode before nextPos is recorded as fully watched (current equal to duration). A
        // locked next episode is unlocked as PiP-next, a requested one is set directly, and
        // otherwise play info is fetched first.
        val item = getItem(nextPos - 1)
        item?.let { lastVideoItem ->
            val duration = lastVideoItem.video_duration
            recordHistory(lastVideoItem.id, duration, duration, false, lastVideoItem)
            PlayerEventUtils.setActTpe(9)
        }
        getItem(nextPos)?.let { videoItem ->
            if (!PlayerDataExt.isPlayAble(videoItem)) {
                unlockVideo(videoItem, nextPos, false, true) {
                    setPipVideo(it, nextPos, true)
                }
            } else {
                if (videoItem.isRequestGetPlayInfo) {
                    setPipVideo(videoItem, nextPos, true)
                } else {
                    getPlayInfo(videoItem, nextPos) { setPipVideo(it, nextPos, true) }
                }
            }
        }
    }

    fun recordHistory(
        sectionId: Int?,
        currDuration: Long,
        duration: Long,
        isSeriesEndExit: Boolean,
        videoItem: VideoItem?
    ) {
        // Nothing is sent for a missing id, an id of 0 or less, or a position of 0 or less.
        sectionId?.let { id ->
            if (id > 0) {
                if (currDuration > 0) {
                    var isPlayComplete = false
                    var immediateRecordHistory = false
                    if (duration != 0L) {
                        // Within 1 of the end counts as complete, and also immediate when exiting
                        // at the series end. For example, duration 60 with position 59 is
                        // complete, while a duration of 0 never is.
                        val diffDuration = duration - currDuration
                        immediateRecordHistory = isSeriesEndExit && diffDuration <= 1
                        isPlayComplete = diffDuration <= 1
                    }
                    PlayerApi.ins.recordHistory(id, currDuration, isPlayComplete, immediateRecordHistory)

                    if (duration != 0L && videoItem != null) {
                        if (isSeriesEndExit) {
                            GlobalData.cleatLastHistory()
                        } else {
                            // Near the end, the saved position backs off 3 from the duration: 60
                            // and 58 save (60 - 3) * 1000 = 57000, while 60 and 30 save 30000.
                            val timePos = if (duration - currDuration < 3) {
                                (duration - 3) * 1000
                            } else {
                                currDuration * 1000
                            }
                            GlobalData.setLastHistory(
                                seriesId = videoItem.series_id,
                                sectionId = videoItem.series_no,
                                itemId = videoItem.id,
                                title = videoItem.series_name,
                                cover = mDetail?.cover,
                                timePos = timePos
                            )
                        }
                    }
                }
            }
        }
    }

    fun recordLocalHistory(videoItem: VideoItem?, isSeriesEndExit: Boolean) {
        // Stores the episode with position 0; an exit at the series end clears the saved history
        // instead.
        videoItem?.let {
            if (isSeriesEndExit) {
                GlobalData.cleatLastHistory()
            } else {
                GlobalData.setLastHistory(
                    seriesId = it.series_id,
                    sectionId = it.series_no,
                    itemId = it.id,
                    title = it.series_name,
                    cover = mDetail?.cover,
                    timePos = 0L
                )
            }
        }
    }

    fun reportPlayDuration(seriesId: Int, sectionId: Int, duration: String) {
        PlayerApi.ins.reportPlayDuration(seriesId, sectionId, duration)
    }

    fun resetProgressives() {
        // Marks the entry matching the current definition and flags 1080P-MAX as VIP.
        mCurrentItem?.let {
            var isSelected = true
            it.progressive.forEach { progressive ->
                if (progressive.title == PlayerOptionUtils.ins.getDefinition()) {
                    progressive.isSelect = true
                    isSelected = false
                } else {
                    progressive.isSelect = false
                }
                progressive.isVip = progressive.title == "1080P-MAX"
            }
            // With more than one entry and no leading "Auto", one is prepended, selected only if
            // nothing matched. [720P, 1080P] with definition "720P" becomes [Auto, 720P, 1080P]
            // with 720P selected; a second call adds nothing.
            if (it.progressive.size > 1) {
                if (it.progressive[0].title != "Auto") {
                    it.progressive = listOf(Progressive("Auto", null, isSelected, null, false, true)) + it.progressive
                }
            }
        }
    }

    fun resetSubtitles(selectLang: String?) {
        mCurrentItem?.let {
            // An empty or null language falls back to the app language.
            val lang = if (selectLang.isNullOrEmpty()) {
                LanguageUtil.getAppLanguage()
            } else {
                selectLang
            }
            // A "none" entry is prepended once, then only subtitles whose lang equals the chosen
            // language are selected; an empty list is left alone.
            if (!it.subtitle.isNullOrEmpty()) {
                if (it.subtitle[0].lang != "none") {
                    it.subtitle = listOf(Subtitle("none", getString(R.string.turn_off_captions), "", false)) + it.subtitle
                }
                it.subtitle.forEach { subtitle ->
                    subtitle.isSelect = subtitle.lang == lang
                }
            }
        }
    }

    fun restoreFromPip() {
        val instance = PipVideoController.instance()
        VodPlayerEvent.reportSource = 1
        // Only state from this activity's session is restored. A failure while restoring sends the
        // page to position 0.
        instance.dismissPip()
        try {
            val mainVideoInfo = instance.mainVideoInfo
            if (mainVideoInfo != null) {
                if (mainVideoInfo.sessionKey == mPipSessionKey) {
                    val lastPos = mainVideoInfo.currValidIndex
                    instance.resetMainVideoInfo()
                    if (isNoPipUnlock) {
                        isNoPipUnlock = false
                        mPageView?.setCurrentItem(lastPos + 1, false)
                        return
                    }
                    if (lastPos != mCurrentPos) {
                        mPageView?.setCurrentItem(lastPos, false)
                    }
                    // After switching back to the saved page, the main video is restored 500 ms
                    // later from the saved playlist, index and seek position.
                    mPageView?.postDelayed({
                        mainVideoInfo.run {
                            mPageView?.restoreMainVideo(
                                this.sessionKey,
                                this.playList,
                                this.currValidIndex,
                                this.nextPositions,
                                this.showUiPlayer,
                                this.nextPosition,
                                this.seekPosition
                            )
                        }
                    }, 500)
                }
            }
        } catch (e: Exception) {
            mPageView?.setCurrentItem(0, false)
        }
    }

    fun setForYouBackground() {
        FeedVideoFragment.isForYouForeground = false
    }

    fun setGetFeedbackInfo(isGetFeedbackInfo: Boolean) {
        this.isGetFeedbackInfo = isGetFeedbackInfo
    }

    fun setHandleRenderingStart(isHandleRenderingStart: Boolean) {
        this.isHandleRenderingStart = isHandleRenderingStart
    }

    fun setKrRating(): ActivityVodPlayPageBinding? {
        return getMBinding()?.also { binding ->
            if (!isShowKrRating) {
                isShowKrRating = true
                try {
                    val data = mHelperIns.mVideoDetailEntity
                    data?.detail?.let { entity ->
                        binding.tvKrNumber.visibility = if (entity.kmrb_number.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.tvKrNumber.text = entity.kmrb_number
                        if (mHelperIns.mNeedShowSeriesChoiceDialog && !isShowLimit19) {
                            showSectionChoiceDialog()
                            mHelperIns.mNeedShowSeriesChoiceDialog = false
                        } else if (isShowLimit19) {
                            showVideo19LimitTip()
                        }
                        binding.tvRatingTips.visibility =
                            if (entity.kr_rating_level == 4) View.VISIBLE else View.GONE
                        binding.tvRatingTips.text = FlexConfig.get().tips_for_under_19
                        // The rating animation starts unless the age tip is pending, or when the
                        // page was opened by a link.
                        if (!isShowLimit19 || mHelperIns.isJumpByLink) {
                            startRatingAnim()
                        }

                        val iconList = mutableListOf<Int>()
                        // Levels 2, 3 and 4 have their own icon, any other non-zero level uses
                        // level 1, and 0 adds none; warning tag icons follow.
                        if (entity.kr_rating_level != 0) {
                            iconList.add(
                                when (entity.kr_rating_level) {
                                    2 -> R.mipmap.ic_age_2
                                    3 -> R.mipmap.ic_age_3
                                    4 -> R.mipmap.ic_age_4
                                    else -> R.mipmap.ic_age_1
                                }
                            )
                        }
                        val warningTags = entity.kr_content_warning_tags
                        if (!warningTags.isNullOrEmpty()) {
                            iconList.addAll(PlayerOptionUtils.ins.getKrRatingIcon(warningTags))
                        }
                        iconList.forEach {
                            ImageView(binding.clRating.context).apply {
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        binding.clRating.context,
                                        it
                                    )
                                )
                                // Each icon is 26 dp square with an 8 dp end margin and is
                                // appended in order.
                                layoutParams = LinearLayout.LayoutParams(26.dp, 26.dp).apply {
                                    marginEnd = 8.dp
                                }
                                binding.llRatingGroup.addView(this)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun setMContextPef(mContextPef: WeakReference<Context>?) {
        this.mContextPef = mContextPef
    }

    fun setMDelayMillis(mDelayMillis: Long) {
        this.mDelayMillis = mDelayMillis
    }

    fun setMLastPlayPageLayerVisible(mLastPlayPageLayerVisible: Boolean) {
        this.mLastPlayPageLayerVisible = mLastPlayPageLayerVisible
    }


    fun setNoRecommendSeries(isNoRecommendSeries: Boolean) {
        this.isNoRecommendSeries = isNoRecommendSeries
    }

    fun setPipEnd(isPipEnd: Boolean) {
        this.isPipEnd = isPipEnd
    }

    fun setPipVideo(videoItem: VideoItem?, nextPos: Int, isUpdate: Boolean = false) {
        // The list always holds only this item. With isUpdate, history is recorded with position 1
        // and duration 0, which is never marked complete, and the PiP playlist is updated.
        mPipVideoList.clear()
        videoItem?.let {
            VodPlayerEvent.reportSource = 2
            mPipVideoList.add(it)
            if (isUpdate) {
                recordHistory(it.id, 1, 0, false, it)
                PlayerEventUtils.setActTpe(
                    1,
                    seriesId = it.series_id,
                    seriesNo = it.series_no,
                    videoDuration = it.video_duration.toLong(),
                    videoType = it.video_type
                )
                PipVideoController.instance().updatePlayList(0, nextPos, mPipVideoList)
            }
            PlayerEventUtils.setActTpe(2)
            VodPlayerEvent.playerPip(it.series_id, it.series_no)
            mHelperIns.playerToWatchTask(1, getMBinding()?.clTaskGroup)
        }
    }

    fun setPlayCasting(isPlayCasting: Boolean) {
        this.isPlayCasting = isPlayCasting
    }

    fun setQueryFinishRecharge(isQueryFinishRecharge: Boolean) {
        this.isQueryFinishRecharge = isQueryFinishRecharge
    }

    fun setQueryFinishVip(isQueryFinishVip: Boolean) {
        this.isQueryFinishVip = isQueryFinishVip
    }


    fun setShowPipPermission(isShowPipPermission: Boolean) {
        this.isShowPipPermission = isShowPipPermission
    }

    fun setShowWatchTask(isShowWatchTask: Boolean) {
        this.isShowWatchTask = isShowWatchTask
    }

    fun setUpdateRechargeData(isUpdateRechargeData: Boolean) {
        this.isUpdateRechargeData = isUpdateRechargeData
    }

    fun setVipExpired(isVipExpired: Boolean) {
        this.isVipExpired = isVipExpired
    }

    fun setWatchWidget(isForceRefresh: Boolean, isResetData: Boolean): ActivityVodPlayPageBinding? {
        // Skipped for the marketing scene. isResetData destroys the old widget first; the widget
        // is then built once unless the user closed it.
        return getMBinding()?.also { binding ->
            if (VodPlayerEvent.fromScene != "marketing") {
                if (isResetData) {
                    PlayerHelper.ins.destroyTaskWidget(binding.clTaskGroup)
                    isShowWatchTask = false
                }
                if (!isShowWatchTask && !mHelperIns.isClickClose) {
                    isShowWatchTask = true
                    mCurrentItem?.let {
                        PlayerHelper.ins.setWatchWidget(
                            mContext,
                            1,
                            binding.clTaskGroup,
                            it.series_id,
                            it.series_no,
                            isForceRefresh
                        )
                    }
                }
            }
        }
    }

    fun showCommentListBottomDialog() {
        mCurrentItem?.let {
            PlayerDialogUtils.showCommentListBottomDialog(it.series_id, it.series_no, mHelperIns.mCommentId)
        }
    }

    fun showEndRecommendWindow() {
        // Not shown in PiP mode; only recommend style 1 uses the in-player view.
        if (isInPictureInPictureMode) return
        mRecommendEntity?.let {
            if (FlexConfig.get().recommend_pop_style == 1) {
                mPageView?.showPlayEndRecommend(it)
            }
        }
    }

    /**
     * Feedback types must be loaded first. When the list is missing, the types are fetched instead
     * of showing the dialog; with no current item nothing is shown.
     */
    fun showFeedbackDialog(isError: Boolean) {
        mFeedbackTypeList?.let { data ->
            mPageView?.pause()
            // The description joins series id, name, episode number and video URL.
            mCurrentItem?.also {
                PlayerDialogUtils.mManager?.let { manager ->
                    FeedbackDialog.Companion.newInstance(
                        Gson().toJson(data),
                        "${it.series_id}-${it.series_name}-第${it.series_no}集-${it.video_url}"
                    ).also { dialog ->
                        dialog.setListener(
                            FeedbackDialogClickListener(isError, this@BasePlayPageActivity)
                        )
                    }.show(manager, "playFeedbackDialog")
                }
            } ?: run { isGetFeedbackInfo = false }
        } ?: getFeedbackInfo(isError)
    }

    fun showMoreDialog() {
        PlayerDialogUtils.mManager?.let { fragManager ->
            PlayPageMoreDialog.newInstance().apply {
                setClickListener(object : PlayPageMoreDialog.MoreClickListener {
                    // Feedback opens only when no request is pending and the device is online.
                    // Screen cast first finishes any open cast page, then opens one with the
                    // current position and progress.
                    override fun onClickCast() {
                        playerEvent("10013")
                    }

                    override fun onFeedback() {
                        if (!isGetFeedbackInfo) {
                            if (AppUtil.isConnectNet(this@BasePlayPageActivity)) {
                                isGetFeedbackInfo = true
                                showFeedbackDialog(false)
                            } else {
                                ToastUtils.show(this@BasePlayPageActivity.getString(R.string.common_no_network_title))
                            }
                        }
                    }

                    override fun onScreenCast() {
                        FlexApp.foregroundCallbacks?.finishActivity(PlayCastPageActivity::class.java.name)
                        PlayerDialogUtils.dismissMoreDialog()
                        isPlayCasting = true
                        PlayCastPageActivity.openCast(
                            this@BasePlayPageActivity,
                            mCurrentPos,
                            mPageView?.getCurrentProgress()
                        )
                    }
                })
            }.show(fragManager, "playMoreDialog")
        }
    }

    /**
     * 显示播放通知栏
     */
    fun showPlayerContinueNotify() {
        val playItem = mCurrentItem ?: return
        // Needs a current item and a live context. Near the end, progress backs off 3000 from the
        // duration.
        val context = mContextPef?.get() ?: return
        val content =
            getString(R.string.continue_watching) + " EP." + playItem.series_no
        mPageView?.let {
            val duration = it.getDuration()
            val currentProgress = it.getCurrentProgress()
            val progress = if (duration - currentProgress < 3) {
                duration - 3000
            } else {
                it.getCurrentProgress().toLong()
            }
            FenvoZoFirebaseMessagingService.showPlayerContinueNotify(
                context,
                content,
                playItem.series_name, playItem.cover, playItem.series_id, playItem.series_no, progress
            )
        }
    }

    fun showProgressivesDialog() {
        dismissControlLayer()
        mCurrentItem ?: return
        playerEvent("10011")
        mPageView?.showChoiceProgressivesLayer()
    }

    /**
     * 显示影片购买弹窗
     */
    fun showRechargeDialog() {
        // Closes related dialogs, then returns if a recharge dialog is already found or no episode
        // is current. It refreshes the ad task list and checks orders to restore.
        PlayerDialogUtils.dismiss2Recharge()
        if (PlayerDialogUtils.findRechargeDialog()) return
        val playItem = mCurrentItem ?: return
        getAdRewardTaskList {}
        showRechargeDialogRestoreOrder(0)
        val dateEntity = rechargeBloc?.getRechargeData()
        // With cached data and a locked episode a dialog may open; a playable episode returns at
        // once.
        if (dateEntity != null) {
            if (PlayerDataExt.isPlayAble(playItem)) {
                return
            }
            val styleStr = mHelperIns.mRechargeDisplayStyleStr
            val detail = mHelperIns.mVideoDetailEntity
            val originUnitPrice = playItem.origin_unit_price

            // 每集所需广告数，未配置时为 2
            val adunlocks = if (playItem.unlock_ad_per_section_count != 0) playItem.unlock_ad_per_section_count else 2
            PlayerDialogUtils.mManager?.let { fragManager ->
                PlayerDialogUtils.dismissDialog("commentListBottomDialog") // 先关评论弹窗
                if (PlayerDialogUtils.mManager?.findFragmentByTag("rechargeDialog") == null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Dialogs are at least 400 ms apart: a last open at 1000 blocks a call at 1300
                    // but not one at 1400.
                    if (PlayMillisChecker.mLastDialogMillis <= 0L ||
                        currentTimeMillis - PlayMillisChecker.mLastDialogMillis >= 400L
                    ) {
                        PlayMillisChecker.mLastDialogMillis = currentTimeMillis
                        val json = Gson().toJson(dateEntity)
                        // UGC videos get their own dialog; both dialogs share the same buy and
                        // close handling.
                        if (detail?.detail?.video_type.isUgcVideo()) {
                            RechargeUgcDialog.newInstance(json)
                                .apply {
                                    setOnBuyUgcListener(object : RechargeUgcDialog.OnBuyUgcListener {
                                        override fun onCreateOrder(
                                            chargeItem: ChargeItemEntity,
                                            orderOrigin: Int
                                        ) {
                                            // Product type 5 starts the ad unlock instead of an
                                            // order.
                                            if (chargeItem.product_type == 5) {
                                                unlockByAd(AdUnlockType.RECHARGE_ITEM.value)
                                                playerEvent("10033")
                                                PlayerEventUtils.logEvent(
                                                    "au_ad_recharge_click",
                                                    "user_group",
                                                    UserUtil.getUserGroupName()
                                                )
                                            } else {
                                                rechargeBloc?.createOrder(
                                                    chargeItem,
                                                    2,
                                                    playItem.series_id,
                                                    2,
                                                    orderOrigin
                                                )
                                                playerEvent(
                                                    "10025", chargeItem.product_price.toString(),
                                                    chargeItem.package_type.toString(),
                                                    styleStr
                                                )
                                            }
                                        }

                                        override fun onCloseDialog() {
                                            // Closing with retain_way 1 and ad unlocks left opens
                                            // the retain dialog, for example 3 used of 5.
                                            // Otherwise the bonus pop-up or the unlock layout
                                            // follows.
                                            if (dateEntity.retain_way == 1) {
                                                val unlockAble = mDetail?.max_ad_unlock_num ?: 0
                                                val unlocked = mDetail?.has_ad_unlock_num ?: 0
                                                // 去解锁
                                                if (unlockAble > 0 && unlockAble - unlocked > 0) {
                                                    showAdUnlockDialog(unlocked, unlockAble)
                                                } else {
                                                    if (mDetail?.app_ad_reward_config?.is_pop_up == 1) {
                                                        showADTaskBonus()
                                                    } else {
                                                        mPageView?.toggleUnlockLayout(true)
                                                    }
                                                }
                                            } else {
                                                if (mDetail?.app_ad_reward_config?.is_pop_up == 1) {
                                                    showADTaskBonus()
                                                } else {
                                                    mPageView?.toggleUnlockLayout(true)
                                                }
                                            }
                                            dismissControlLayer()
                                            this@BasePlayPageActivity.getMBinding()?.clBackPor?.visibility = View.VISIBLE
                                            PlayerDialogUtils.dismissRechargeDialog()
                                        }
                                    })
                                }
                                .show(fragManager, "rechargeDialog")
                        } else {
                            val max_ad_unlock_num: Int = detail?.detail?.max_ad_unlock_num ?: 0
                            val has_ad_unlock_num: Int = detail?.detail?.has_ad_unlock_num ?: 0
                            // The episode count comes from the detail list, or 0 when there is
                            // none.
                            val geoItemNum: Int = detail?.list?.size ?: 0
                            RechargeDialog
                                .newInstance(originUnitPrice, json, has_ad_unlock_num, max_ad_unlock_num, adunlocks, geoItemNum)
                                .apply {
                                    setListener(object : RechargeDialog.PayListener {
                                        override fun onCreateOrder(chargeItem: ChargeItemEntity, orderOrigin: Int) {
                                            if (chargeItem.product_type == 5) {
                                                unlockByAd(AdUnlockType.RECHARGE_ITEM.value)
                                                playerEvent("10033")
                                                PlayerEventUtils.logEvent(
                                                    "au_ad_recharge_click",
                                                    "user_group",
                                                    UserUtil.getUserGroupName()
                                                )
                                            } else {
                                                rechargeBloc?.createOrder(
                                                    chargeItem,
                                                    2,
                                                    playItem.series_id,
                                                    2,
                                                    orderOrigin
                                                )
                                                playerEvent(
                                                    "10025", chargeItem.product_price.toString(),
                                                    chargeItem.package_type.toString(),
                                                    styleStr
                                                )
                                            }
                                        }

                                        override fun onShowViewBefore() {
                                        }

                                        override fun onCloseDialog() {
                                            if (dateEntity.retain_way == 1) {
                                                val unlockAble = mDetail?.max_ad_unlock_num ?: 0
                                                val unlocked = mDetail?.has_ad_unlock_num ?: 0
                                                // 去解锁
                                                if (unlockAble > 0 && unlockAble - unlocked > 0) {
                                                    showAdUnlockDialog(unlocked, unlockAble)
                                                } else {
                                                    if (mDetail?.app_ad_reward_config?.is_pop_up == 1) {
                                                        showADTaskBonus()
                                                    } else {
                                                        mPageView?.toggleUnlockLayout(true)
                                                    }
                                                }
                                            } else {
                                                if (mDetail?.app_ad_reward_config?.is_pop_up == 1) {
                                                    showADTaskBonus()
                                                } else {
                                                    mPageView?.toggleUnlockLayout(true)
                                                }
                                            }
                                            dismissControlLayer()
                                            this@BasePlayPageActivity.getMBinding()?.clBackPor?.visibility = View.VISIBLE
                                            PlayerDialogUtils.dismissRechargeDialog()
                                        }

                                        override fun onItemsExpose(items: List<ChargeItemEntity>?, posList: List<Int>) {
                                            CommonEvent.onItemsExpose(items, posList, rechargeBloc?.getInfoData())
                                        }

                                        override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {
                                            playerEvent(
                                                "10306",
                                                chargeItem.product_price.toString(),
                                                chargeItem.package_type.toString(),
                                                styleStr,
                                                infoData = RechargeOffUtils.infoData
                                            )
                                        }
                                    })
                                }
                                .show(fragManager, "rechargeDialog")
                        }
                    }
                }
            }
            playerEvent("10019", styleStr, mHelperIns.mRechargeTemplateId)
            // Fresh data is requested with isUpdate true, so the listener refreshes the open
            // dialog rather than opening another.
            requestRechargeData(false, true, playItem.series_id, playItem.id)
            return
        }
        // Without cached data it only queries; queryListSuccess opens the dialog when both answers
        // arrive.
        rechargeBloc?.requestRechargeData(
            RechargeLocation.PLAY.value,
            VipRechargeLocation.CHARGE_ALTER.value,
            playItem.series_id,
            playItem.id
        )
    }

    fun showSectionChoiceDialog(curOrientation: VideoOrientation = VideoOrientation.PORTRAIT) {
        // Needs loaded details; the four callbacks handle a closed section, follow, selection and
        // bar hiding.
        if (PlayerHelper.ins.mVideoDetailEntity == null) return
        PlayCastPageActivity.Companion.setCastPage2ShowSectionChoice(false)
        val activity = this
        PlayerDialogUtils.showChoiceSeriesDialog(
            curOrientation,
            { isUnlockTogether, unlockType, sectionId ->
                onSectionNotOpen(isUnlockTogether, unlockType, sectionId)
            },
            { sectionId ->
                onSectionFollowClick(sectionId)
            },
            { sectionId ->
                onSectionSelected(sectionId)
            },
            {
                hideBarOnSectionChoice()
            }
        )
    }

    fun showShareDialog(curOrientation: VideoOrientation) {
        val entity = mShareResultEntity
        // Pauses and shows the cached entity; without one it fetches it, and the callback comes
        // back here.
        if (entity != null) {
            // 暂停播放
            mPageView?.pause()
            val activity = this
            PlayerDialogUtils.showShareDialog(curOrientation, entity) {
                onShareDialogClosed(curOrientation)
            }
        } else getSeriesShareInfo(curOrientation)
    }

    fun showSpeedsDialog() {
        dismissControlLayer()
        mCurrentItem ?: return
        mPageView?.showChoiceSpeedLayer()
    }

    fun showTaskRetainDialog() {
        // Without a fragment manager the page is left at once. Showing the dialog stores a flag in
        // MMKV.
        val fm = PlayerDialogUtils.mManager
        if (fm != null) {
            val dialog = TaskRetainDialog.newInstance()
            dialog.setListener(object : TaskRetainDialog.TaskRetainListener {
                override fun onGo2TaskClick() {
                    RewardsEvent.checkInFrom = "player_guide_popup"
                    NavigationHelper.openRewardActivity(this@BasePlayPageActivity)
                    playerEvent("10029")
                    onLeavePage(false)
                    PlayerEventUtils.logEvent(
                        "tr_task_ratain_click",
                        "user_group",
                        UserUtil.getUserGroupName()
                    )
                }

                override fun onTryLaterClick() {
                }

                override fun onCloseClick() {
                    onLeavePage(false)
                }
            })
            dialog.show(fm, "taskRetainDialog")
            playerEvent("10023")
            MMKVUtil.encode("show_play_page_task_retain", true)

            PlayerEventUtils.logEvent(
                "tr_task_ratain_show",
                "user_group",
                UserUtil.getUserGroupName()
            )
        } else onLeavePage(false)
    }

    // 展示18+提示
    fun showVideo19LimitTip() {
        // Runs once and is skipped for link openings. The task group is made invisible, the root
        // consumes clicks, cancel leaves the page and watch confirms.
        if (!isShowLimit19 || mHelperIns.isJumpByLink) return
        isShowLimit19 = false
        val pageView = mPageView ?: return
        val binding = getMBinding()?.viewVideoLimitTips ?: return
        binding.root.isVisible = true
        getMBinding()?.clTaskGroup?.isInvisible = true
        binding.clRoot.setOnClickListener { view ->
            onLimit19TipDismiss(view)
        }
        val activity = this
        binding.tvCancel.setOnClickListener { view ->
            onLimit19TipLeave(view)
        }
        binding.tvWatch.setOnClickListener { view ->
            onLimit19Confirm(pageView, binding, view)
        }
    }

    fun startRatingAnim(): ActivityVodPlayPageBinding? = getMBinding()?.apply {
        // The fade-out is posted 3000 ms after the fade-in starts.
        clRating.fadeInDelay(1000L)
        clRating.postDelayed({
            fadeOutRating(this)
        }, 3000)
    }

    fun syncProgressForYou(isSyncData: Boolean) {
        // Only on the For You page with a feed item. Without sync, an auto-play-next item has its
        // pooled player released; otherwise the page shows just that item. With sync, data moves
        // onto the current item, and playback pauses while the age tip is pending.
        if (!isForYouPage()) return
        val binding = getMBinding() ?: return
        val item = FeedVideoFragment.forYouVideoItem ?: return

        if (!isSyncData) {
            val isAutoPlayNext = item.is_auto_play_next
            if (isAutoPlayNext) {
                item.mediaSource?.run {
                    try {
                        PlayerPool.DEFAULT[this]?.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
            binding.viewLoading.root.isGone = true
            LottieHelper.stop(binding.viewLoading.laLoading)
            mPageView?.setItems(ArrayList<VideoItem?>().apply { add(item) })
        } else {
            val curItem = mCurrentItem
            if (curItem != null) {
                resetProgressives()
                VideoItem.syncForYouData(item, curItem)
                mPageView?.syncData()
                setForYouBackground()
                playerEvent("10001")
                PlayerEventUtils.setActTpe(2)
            }
            if (isShowLimit19) mPageView?.pause()
        }
    }

    fun syncProgressPlayer() {
        if (isForYouPage()) {
            // The block only marks the player layer as shown; a missing extension skips that mark.
            // On For You the current item is handed back and the player unbound, and the page flag
            // is always cleared.
            run Show@{
                VideoItem.getExt(mCurrentItem)?.apply {
                    other?.apply {
                        isShowPlayPageLayer = true
                    }
                }?: return@Show
            }
            FeedVideoFragment.forYouVideoItem = mCurrentItem
            mPageView?.unbindPlayer()
        }
        FeedVideoFragment.isForYouPage = false
    }

    fun unlockByAd(adUnlockType: String) {
        // 判断是否可以看广告解锁
        val hasAdNum = mDetail?.has_ad_unlock_num ?: 0
        val maxAdNum = mDetail?.max_ad_unlock_num ?: 0
        if (hasAdNum < maxAdNum) {
            if (PlayerDataExt.isUserCanAdUnlockForCurVideo(mCurrentItem)) {
                limitTouch(true)
                loadAd(adUnlockType)
                PlayerEventUtils.logEvent("ad_unlock_click_ad_button", "app_version", "4.7.0")
            }
        } else {
            CommonTipsDialog.newInstance(
                title = getString(R.string.come_again_tomorrow),
                content = getString(R.string.ads_used_up_2)
            ).apply {
                setTipsClickListener(UnlockByAdTipsListener(adUnlockType, this@BasePlayPageActivity))
            }.show(supportFragmentManager, "CommonTipsDialog")
        }
    }
}
