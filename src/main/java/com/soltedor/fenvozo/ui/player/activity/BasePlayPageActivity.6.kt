package com.soltedor.fenvozo.ui.player.activity

import android.app.KeyguardManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.TargetTaskInfo
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    var mContextPef: WeakReference<Context>? = null

    val mHandler = getMainHandler()

    val mHelperIns: PlayerHelper = PlayerHelper.getIns()

    private var mAdUnlockRecordMap: MutableMap<Int, AdUnlockRecordEntity>? = null

    private var adPendingTask: TargetTaskInfo? = null

    var mDelayMillis = 1000L

    var mQuitRecommendList: List<QuitRecommendListEntity>? = null
    val mAutoDismissRunnable = Runnable {
        getAdRewardTaskList { mCurrentItem?.let { startAutoUnlockByAd(it) } }
    }

    var mLastPlayPageLayerVisible = false
    private var mPipSessionKey: String? = null
    val mPipVideoList = mutableListOf<VideoItem>()

    fun fbProgressivesEvent(key: String, value: String) {
        // Resolution labels are lower-cased for the event, e.g. "1080P-MAX" becomes "1080p_max";
        // unknown labels pass through unchanged.
        var value1: String = value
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
        // Both the current item and a pending task from getAdRewardTaskList are required; without
        // either, nothing is requested and no loading is shown.
        val model = mCurrentItem ?: return
        val taskInfo = adPendingTask ?: return
        requestLoading()
        // H5 tasks are completed through the v2 task endpoint with the series context, while other
        // tasks claim their reward by task id and activity type only.
        if (taskInfo.isFromH5()) { //h5
            ApiRequest.getIns()
                .completeTaskV2(taskInfo.taskId, 1, model.series_id, model.series_no, this@BasePlayPageActivity, taskInfo)
        } else {
            val map = mapOf(
                Pair("task_id", taskInfo.taskId.toString()),
                Pair("activity_type", taskInfo.activity_type.toString()),
            )
            PlayerApi.getIns().receiveTaskReward(map, this@BasePlayPageActivity, taskInfo)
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
        dismissLoading()
        // The task list is refreshed with a no-op callback so adPendingTask moves on to the next
        // task instead of reusing the claimed one.
        getAdRewardTaskList {}
        RewardCommonDialog()
            .withUiStyle(7)
            .withContent("$bonus ${getString(R.string.bonus)}")
            .show(supportFragmentManager)
        PlayerApi.getIns().getUserInfo()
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
        PlayerApi.getIns().getAdRewardTaskList { data ->
            runOnUiThread {
                // An empty or missing list closes any open ad-unlock loading dialog and skips
                // onSuccess, so callers such as the auto-dismiss runnable never start an unlock
                // without a task.
                if (data.list.isNullOrEmpty()) {
                    adUnlockLoadingDialog?.dismiss()
                    return@runOnUiThread
                }
                onSuccess()
                // The last entry of the returned list is used; its first converted task is
                // preferred, falling back to the first raw task_info entry, and either may leave
                // adPendingTask null.
                val taskInfo = data.list[data.list.size - 1]
                adPendingTask =
                    (taskInfo.toTaskInfoList().let {
                        if (!it.isNullOrEmpty()) {
                            it[0]
                        } else {
                            taskInfo.task_info?.firstOrNull()
                        }
                    })
            }
        }
    }

    val adUnlockLoadingDialog: AdUnlockDialog?
        get() = supportFragmentManager.findFragmentByTag("AdUnlockDialog") as? AdUnlockDialog

    fun getAdUnlockRecord(): MutableMap<Int, AdUnlockRecordEntity> {
        // The record map is read from MMKV once and cached for the activity's lifetime; later
        // changes to the map are not written back here.
        if (mAdUnlockRecordMap == null) {
            val adRecordString = MMKVUtil.decodeString("ad_unlock_record")
            mAdUnlockRecordMap = if (adRecordString.isNotEmpty()) {
                val typeToken = object : TypeToken<MutableMap<Int, AdUnlockRecordEntity>?>() {}.type
                // The non-null assertion throws if the stored string parses to JSON null.
                Gson().fromJson<MutableMap<Int, AdUnlockRecordEntity>>(adRecordString, typeToken)!!
            } else {
                mutableMapOf()
            }
        }
        // The fallback returns a fresh empty map that is not cached, so entries added to it are
        // lost.
        return mAdUnlockRecordMap ?: mutableMapOf()
    }

    fun getItem(pos: Int): VideoItem? = mPageView?.getItem(pos)

    val mSceneView: ShortVideoSceneView?
        get() = getMBinding()?.svSceneView

    val mPageView: ShortVideoPageView?
        get() = getMBinding()?.svSceneView?.pageView()

    val mCurrentItem: VideoItem?
        get() = mPageView?.getCurrentItemModel()

    val mDetail: VideoDetailInfo?
        get() = VideoItem.getExt(mCurrentItem)?.getDetail()

    val rechargeBloc: RechargeBloc?
        get() = mHelperIns.rechargeBloc()

    val mCurrentPos: Int
        get() = mPageView?.getCurrentItem() ?: 0


    /**
     * 获取分集播放信息
     */
    fun getPlayInfo(videoItem: VideoItem?, position: Int?, onSuccess: (VideoItem) -> Unit) {
        // The flag is set before the request so the item is marked as having a play-info request
        // in flight.
        videoItem?.setRequestGetPlayInfo(true)
        videoItem?.let {
            // A position of -1 means the caller did not know it, so it is looked up from the page
            // view; a null position becomes 0.
            val currentPos = if (position == -1) getItemPos(it) else position ?: 0
            val playInfoRequestParams = mapOf(
                Pair("series_id", it.series_id.toString()),
                Pair("section_id", it.id.toString()),
            )
            PlayerApi.getIns().getPlayInfo(1, playInfoRequestParams, it, this@BasePlayPageActivity, currentPos, onSuccess)
        }
    }


    fun getSeriesSectionFullListV2() {
        val binding = getMBinding() ?: return
        PageExposeUtils.playerPage(true)
        val seriesSectionRequestParams = mapOf(
            Pair("series_id", mHelperIns.mSeriesId.toString()),
            Pair("series_no", mHelperIns.mSeriesNo.toString()),
        )
        PlayerApi.getIns().getSeriesSectionFullListV2(
            1,
            seriesSectionRequestParams,
            this@BasePlayPageActivity,
            this@BasePlayPageActivity,
            binding
        )
    }

    fun getSeriesSectionFullListV2UpdateDetail() {
        val seriesSectionRequestParams = mapOf(
            Pair("series_id", mHelperIns.mSeriesId.toString()),
            Pair("series_no", mHelperIns.mSeriesNo.toString()),
        )
        PlayerApi.getIns().getSeriesSectionFullListV2(
            1,
            seriesSectionRequestParams,
            this@BasePlayPageActivity
        )
    }

    fun getUserInfo() {
        PlayerApi.getIns().getUserInfo(this@BasePlayPageActivity)
    }

    /**
     * Returns null without requesting anything when the binding is gone.
     */
    fun getRecommendSeriesInfo(): ActivityVodPlayPageBinding? {
        return getMBinding()?.apply {
            val seriesSectionParams = mapOf(
                Pair("series_id", mHelperIns.mSeriesId.toString()),
            )
            PlayerApi.getIns().recommendSeriesInfo(
                seriesSectionParams, this@BasePlayPageActivity, this@BasePlayPageActivity
            )
        }
    }

    fun getRecommendPageList() {
        val seriesSectionParams = mapOf(
            Pair("series_id", mHelperIns.mSeriesId.toString()),
        )
        PlayerApi.getIns().quitRecommendList(seriesSectionParams, this@BasePlayPageActivity)

    }

    fun getItemPos(item: VideoItem): Int = mPageView?.getItemPos(item) ?: 0

    fun handlePaySuccessResult(
        data: VerifyOrderEntity, isCheckOrder: Boolean, isVipPageBuy: Boolean
    ) {
        runOnUiThread {
            logPaySuccessEvent(
                data.series_id,
                data.section_id,
                true,
                isCheckOrder,
                isVipPageBuy,
                iapEntry ?: 1,
                paySource,
                "",
                0
            )
            logPaySuccessV2Event(
                data.series_id,
                data.section_id,
                true,
                isCheckOrder,
                isVipPageBuy,
                iapEntry ?: 1,
                paySource,
                "",
                0
            )
        }
    }

    fun enterPip() {
        lifecycleScope.launch {
            // Picture-in-picture is skipped entirely on Honor devices.
            if (AppUtil.isHonorDevice()) return@launch
            // The limit flag suppresses only one attempt and is cleared on the way out.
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
            // When resume playback is intercepted, or the PiP setting is off, the user is shown
            // the continue-playing notice instead of entering PiP.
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

            // The PiP list is rebuilt from the current item; an empty result means there is
            // nothing to play, so PiP is abandoned.
            setPipVideo(mCurrentItem, mCurrentPos)
            if (mPipVideoList.isEmpty()) {
                return@launch
            }

            // 抑制画中画到推广页面
            AppOpenAdManager.setLimitShow(true)
            // Playback in PiP starts at list index 0, with the current page position passed
            // alongside.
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
}
