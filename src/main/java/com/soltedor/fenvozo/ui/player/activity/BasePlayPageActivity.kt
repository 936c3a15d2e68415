package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import android.os.Handler
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.BiddingManager
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.AdGetBonusDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdRewardTaskEntity
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.H5AdRewardConfig
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.TargetTaskInfo
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.VideoItem
import java.lang.ref.WeakReference

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    var mFeedbackTypeList: List<FeedbackTypeEntity>? = null
    private val mHandler: Handler = getMainHandler()
    private val mHelperIns: PlayerHelper = PlayerHelper.ins
    private var mShareResultEntity: ShareResultEntity? = null
    private var mRecommendEntity: RecommendEntity? = null
    private var isGetSeriesShareInfo = false
    private var showVipRetainDialogByUnlock = true
    private var isVipExpired = false
    var isNoPipUnlock = false
    private var isQueryFinishVip = false
    private var isQueryFinishRecharge = false
    private var isHandleRenderingStart = false
    private var mLastPlayPageLayerVisible = false
    /**
     * When this runs it closes the top player layer through the controller's back handling.
     */
    private val mAutoDismissRunnable = Runnable { getMPageView()?.playerLayerController?.onBackPressed() }
    private var mDelayMillis = 3000L
    private var isNoRecommendSeries = false
    private val mPipVideoList = mutableListOf<VideoItem>()
    private var isShowPipPermission = false
    private var isPlayCasting = false
    private var isShowLimit19 = false
    private var isShowKrRating = false
    private var isShowWatchTask = false
    private var curAdUnlockType = AdUnlockType.UNLOCK_LAYOUT.value
    private var isDismissByTimeOut = false
    private var isUpdateRechargeData: Boolean = false
    private var isGetFeedbackInfo = false
    private var mPipSessionKey: String? = null
    private var maxNum = 0
    private var hasNum = 0
    private var adRewardTaskList: List<TaskEntity>? = null
    private var adPendingTask: TargetTaskInfo? = null
    private var h5AdReward: H5AdRewardConfig? = null
    private var mContextPef: WeakReference<Context>? = null
    private var mLoadRewardExtraNum = -1
    private var mLoadRewardExtraTaskId = -1
    private var isPipEnd = false
    private var mQuitRecommendList: List<QuitRecommendListEntity>? = null
    private var mAdUnlockRecordMap: Map<Int, AdUnlockRecordEntity>? = null
    private var adListenerAdapter: AdListenerAdapter? = null


    internal fun followSeries(){
        var videoDetailInfo = getMDetail()
        // A non-zero is_collect means the series is already followed. Only a series that is not
        // yet followed is followed here.
        if (videoDetailInfo == null || videoDetailInfo.is_collect != 0) {
            return
        }
        changeSeriesFollow(0, true)
    }

    private fun adUnlockIsSuccess(item: VideoItem?, mPos: Int? = -1, isH5Ad: Boolean = false) {
        if (item == null) return
        // A default of -1 means "look up the position from the item". An explicit null falls back
        // to position 0.
        val postPos = if (mPos == -1) getItemPos(item) else mPos ?: 0
        val params = mapOf(
            "series_id" to item.series_id.toString(),
            "section_id" to item.id.toString()
        )
        // The UI is updated only in the success callback, so a failed unlock leaves the pause
        // layer and the lock state unchanged.
        PlayerApi.ins.adUnlockIsSuccess(params) {
            getMPageView()?.apply {
                dismissPauseLayer()
                resumeVideo()
                mAdapter.finishVideoItemUnlock(item.id, postPos)
            }
            // An H5 ad unlock never opens the ad unlock dialog, so it is dismissed only for native
            // ads.
            if (!isH5Ad) {
                PlayerDialogUtils.dismissAdUnlockDialog()
            }
            // Detail info is refreshed afterwards so the series data reflects the newly unlocked
            // episode.
            getSeriesInfo()
        }

    }

    private fun dismissAdH5Task() {
        // The timeout flag is cleared on a normal dismiss so that later handling does not treat it
        // as a timeout.
        isDismissByTimeOut = false
        PlayerDialogUtils.dismissAdH5Task()
    }

    // 广告奖励任务列表返回后，统计次数并寻找下一个待执行的任务
    private fun onAdRewardTaskListLoaded(onSuccess: () -> Unit, entity: AdRewardTaskEntity?) {
        if (entity == null) return
        // Counters are reset on every load so repeated calls never accumulate across responses.
        hasNum = 0
        maxNum = 0
        h5AdReward = entity.h5_ad_reward_config
        // The config is copied onto the current detail so that other readers of the detail see the
        // same H5 reward settings.
        getMDetail()?.h5_ad_reward_config = h5AdReward
        h5AdReward?.let { config ->
            maxNum += config.pop_up_num
            // The H5 config counts as pop_up_num slots, and the number used is total minus
            // remaining. Example: pop_up_num 3 with remaining 1 gives maxNum 3 and hasNum 2.
            // Adding 4 app tasks, one with status > 0, gives maxNum 7 and hasNum 3.
            val popupNum = config.pop_up_num - config.remaining_pop_up_num
            hasNum += popupNum
        }
        adRewardTaskList = entity.app_ad_reward_task_list
        maxNum += adRewardTaskList?.size ?: 0
        adRewardTaskList?.filter { _item -> _item.status > 0 }
            ?.let { _item -> hasNum += _item.size }
        // 寻找下一个待执行的任务
        adPendingTask = mHelperIns.findNextPendingTask(h5AdReward, adRewardTaskList)
        onSuccess.invoke()
    }

    private fun getAdvertisingList() {
        PlayerApi.ins.getAdvertisingList { data ->
            handleAdUnlockEngine(data, curAdUnlockType)
        }
    }

    private fun getFeedbackInfo(isError: Boolean = false) {
        val sceneType = "player"
        val apiRequest = ApiRequest.ins
        val playerList = apiRequest.mPlayerFeedbackTypeList
        val personList = apiRequest.mDefaultFeedbackTypeList
        // A cached list is consumed once: the cache is reset and the list kept locally. Without a
        // cached list, the list is fetched from the server.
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


    private fun getMBinding(): ActivityVodPlayPageBinding? {
        // Any failure while reading the binding yields null instead of crashing the caller.
        val binding = try {
            binding as? ActivityVodPlayPageBinding
        } catch (e: Exception) {
            null
        }
        return binding
    }

    private fun getSeriesInfo() {
        val videoDetailInfo = getMDetail()
        if(videoDetailInfo == null) return
        val params = mapOf(
            "series_id" to videoDetailInfo.series_id.toString()
        )
        PlayerApi.ins.getSeriesInfo(params) {
            // The response replaces the detail object, so the locally held collectTime is carried
            // over, or it would be lost.
            it.collectTime = videoDetailInfo.collectTime
            setMDetail(it)
        }
    }

    private fun getSeriesShareInfo(curOrientation: VideoOrientation = VideoOrientation.PORTRAIT) {
        val mItem = getMCurrentItem()
        if (mItem == null) return
        val params = mapOf(
            "series_id" to mHelperIns.mSeriesId.toString(),
            "obj_type" to mItem.video_type.toString(),
            "sub_type" to "1"
        )
        PlayerApi.ins.getSeriesShareInfo(params) {
            // 更新分享信息
            this@BasePlayPageActivity.updateShareInfo(it)
            startShareToolDialog(curOrientation)
        }
    }

    internal fun handleAdUnlockEngine(data: List<AdConfigInfo>, mType: String) {
        PlayerDialogUtils.dismissRechargeDialog()
        AdUtil.initAdConfigData(data)
        // 隐藏解锁布局
        getMPageView()?.toggleUnlockLayout(false)
        // With no current item the count falls back to 2, the same as an unset (0) value.
        val resetAdsCount = getMCurrentItem()?.unlock_ad_per_section_count ?: 2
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
        curAdUnlockType = mType
        // The series has already watched enough ads (e.g. required 2, unlockedTimes 2), so
        // unlocking is requested directly without showing another ad.
        if (requestAdsCount <= unlockedTimes) {
            // 已经够解锁数量直接请求解锁
            requestLoading()
            unlockVideoByAd()
            return
        }
        val adState = RewardedAdManager.instance.firstAdPreloadState
        BiddingManager.ins.log("===player=== , handleAdUnlockEngine state=$adState")
        // This branch depends on the state of the first preloaded ad. LOADING waits for the load
        // to finish, LOADING_COMPLETE shows the ad now, and any other state starts a fresh load.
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
                // The 300 ms delay lets the loading animation dialog appear before the ad is shown
                // on top of it.
                mHandler.postDelayed({
                    getAdUnlockLoadingDialog()?.resumeAnimation()
                    // Load types 2 and 4 show through the Google path and 1 through the Max path.
                    // Any other value shows nothing, and the loading dialog stays open.
                    when (RewardedAdManager.instance.curLoadAdType) {
                        2, 4 -> {
                            RewardedAdManager.instance.showGoogleAds(this@BasePlayPageActivity)
                        }

                        1 -> {
                            RewardedAdManager.instance.showMaxAds(
                                this@BasePlayPageActivity,
                                mHelperIns.mSeriesId,
                                getMCurrentItem()?.series_no ?: 0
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
                // The previous ad state must be reset before loading, or stale load results could
                // be reused.
                RewardedAdManager.instance.reInitAdState()
                // 发起加载广告
                loadRewardedAd(
                    AdManager.AD_SCENE_ID_LIST_PLAYER,
                    mHelperIns.mSeriesId,
                    getMCurrentItem()?.series_no ?: 0
                )
            }
        }
    }

    // 切换清晰度并上报选择结果
    private fun applyProgressives(videoUrl: String, title: String, autoProgressives: String) {
        if (videoUrl.isEmpty()) return
        getMPageView()?.let { pageView ->
            pageView.dismissPauseLayer()
            val optionUtils = PlayerOptionUtils.ins
            // "1080P-MAX" is the only title that turns on the MAX definition flag.
            // updateDefinition and changeDefinition must run before selectTrack reads
            // optionUtils.definition.
            optionUtils.clickMAXDefinition(title == "1080P-MAX")
            optionUtils.updateDefinition(title, autoProgressives)
            optionUtils.changeDefinition()
            resetProgressives()
            pageView.showProgressivesTips(
                getString(R.string.adjusting_to),
                PlayerOptionUtils.ins.uiToDefinition(title, true),
                false
            )
            // The event is reported only when the track switch succeeds. Example: title "Auto"
            // with definition "720P" reports "Auto_720P".
            if (pageView.selectTrack(optionUtils.definition)) {
                var eventValue = title
                if (title == "1080P-MAX") {
                    eventValue = "1080P_Max"
                } else if (title == "Auto") {
                    eventValue = "Auto_" + optionUtils.definition
                }
                playerEvent("10036", eventValue)
            }
        }
    }

    // 刷新广告任务奖励弹窗
    private fun updateAdBonusDialog(bonusNum: Int) {
        // The fragment is looked up only while the activity is active, so the dialog is never
        // updated after the activity has gone.
        if (activityIsActive()) {
            val fragment = supportFragmentManager.findFragmentByTag("ad_task_bonus")
            if (fragment is AdGetBonusDialog) {
                // A missing pending task shows a bonus of 0.
                fragment.updateData(bonusNum, adPendingTask?.bonus ?: 0)
            }
        }
    }
}
