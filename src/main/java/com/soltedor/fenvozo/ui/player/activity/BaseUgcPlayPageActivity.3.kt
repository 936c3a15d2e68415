package com.soltedor.fenvozo.ui.player.activity

import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.databinding.ViewPlayerNoWifiBinding
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockRetainDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.VideoItem

abstract class BaseUgcPlayPageActivity<VB: ViewBinding, VM: BaseViewModel>: BaseVMActivity<VB, VM>() {

    private val mHelperIns = PlayerHelper.getIns()

    private var adUnlockLoadingDialog: AdUnlockDialog? = null

    /**
     * 展示额外奖励广告加载弹窗
     */
    fun loadAdExtraReward(finishNum: Int, isFirstRequest: Boolean) {
        // A new dialog is created only when none exists or the previous one is no longer visible.
        // This keeps two loading dialogs from stacking.
        if (adUnlockLoadingDialog == null || (adUnlockLoadingDialog != null && adUnlockLoadingDialog?.isVisible == false)) {
            adUnlockLoadingDialog = AdUnlockDialog.newInstance()
            // On the first request, a finishNum of 1 selects the loading text and any other value
            // selects the first-watch text. Later requests use the second-watch text.
            val desc = if (isFirstRequest) {
                if (finishNum == 1) getString(R.string.watch_ad_loading_claim_bonus) else getString(R.string.first_watch_ad_claim_bonus)
            } else {
                getString(R.string.second_watch_ad_claim_bonus)
            }
            adUnlockLoadingDialog?.setDesc(desc, getString(R.string.common_data_loading_title))
            adUnlockLoadingDialog?.show(supportFragmentManager, "AdUnlockDialog")
            RewardedAdManager.getInstance().setIsPreLoadRequesting(false)
            RewardedAdManager.getInstance().resetPreLoadState()
        }
    }

    private fun netResumePlay(isResume: Boolean) {
        // runOnUiThread lets this be called from any thread while the view changes still run on
        // the main thread.
        runOnUiThread {
            getMBinding()?.apply {
                // A ViewStub only has a parent before it is inflated. This inflates it once and
                // wires the continue button, which calls back with isResume=true.
                if(viewNoWifi.parent != null) {
                    val binding = ViewPlayerNoWifiBinding.bind(viewNoWifi.inflate())
                    binding.tvContinuePlay.setOnClickListener { netResumePlay(true) }
                }
                viewNoWifi.visibility = if (!isResume) View.VISIBLE else View.GONE
                clBackPor.setBackgroundColor(if (!isResume) Color.BLACK else Color.TRANSPARENT)
                if(isResume) getMPageView()?.play() else checkNetUi()
            }
        }
    }

    /*********************************** 常规操作 ********************************/
    private val mAutoDismissRunnable = Runnable {
        dismissControlLayer()
    }

    /**
     * 预加载上一个下一个PIP视频
     */
    private fun preloadPipVideoFirst(current: Int, itemNext: VideoItem) {
        setPipVideo(itemNext, current, true)
    }

    private fun preloadPipVideoSecond(current: Int, itemLastOrNext: VideoItem) {
        setPipVideo(itemLastOrNext, current, true)
    }

    /**
     * Picks the neighbours to preload. For example, current=0 loads only item 1;
     * current=itemCount-1 loads only current-1; current=3 in a longer list loads items 2 and 4. A
     * value of -1 means there is no neighbour on that side.
     */
    private fun preloadPlayInfo(current: Int = 0) {
        var currentNext = 1
        val currentLastOrNext = if (current == 0) {
            -1
        } else if (current == (getMPageView()?.itemCount?: 0) - 1) {
            currentNext = -1
            current - 1
        } else {
            currentNext = current + 1
            current - 1
        }
        if (currentLastOrNext != -1) {
            getItem(currentLastOrNext)?.let {
                if(!PlayerDataExt.isPlayAble(it) || it.isRequestGetPlayInfo == true) return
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

    private var isDismissByTimeOut = false


    private var isUpdateRechargeData = false

    /**
     * 请求充值数据
     */
    private var isQueryFinishRecharge = false
    private var isQueryFinishVip = false
    private fun requestRechargeData(isPreLoad: Boolean, isUpdate: Boolean = false, seriesId: Int = -1, sectionId: Int = 0) {
        // Both finish flags restart as false for every new request.
        isQueryFinishRecharge = false
        isQueryFinishVip = false
        var mSeriesId = seriesId
        var mSectionId = sectionId
        // On preload, the ids come from the stored no-play item, or else from the first unplayable
        // video in the detail list. If neither exists, the series id keeps the passed value and
        // the section id becomes 0.
        if(isPreLoad) {
            if(mHelperIns.getNoPlayVideoItem() == null) {
                var currentVideo: VideoItem? = null
                mHelperIns.getMVideoDetailEntity()?.list?.let {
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
                mSeriesId = mHelperIns.getNoPlayVideoItem()?.collection_id?: 0
                mSectionId = mHelperIns.getNoPlayVideoItem()?.id?: 0
            }
        }
        this.isUpdateRechargeData = isUpdate
        getRechargeBloc()?.requestUgcRechargeData(mSeriesId, isPreLoad)
        StringBuilder().apply {
            append("requestRechargeData ->>>")
            append(" isPreLoad{$isPreLoad}")
            append(" isUpdate{$isUpdate}")
            append(" seriesId{$mSeriesId}")
            append(" sectionId{$mSectionId}")
        }
    }

    private fun restoreFromPip(info: PipVideoController.MainVideoInfo, activity: BaseUgcPlayPageActivity<*, *>) {
        // The seek only runs on the main thread. The progress is then reset to 0 so a later
        // restore with the same info does not seek again.
        val isMainThread = Thread.currentThread() === Looper.getMainLooper().thread
        if (info.closePipByProgress > 0 && isMainThread) {
            activity.getMPageView()?.seekTo(info.closePipByProgress)
            info.closePipByProgress = 0L
        }
        activity.getMPageView()?.apply {
            // 暂停中，刷新观看任务
            if(isPause() == true) {
                mHelperIns.playerToWatchTask(1, activity.getMBinding()?.clTaskGroup)
            }
        }
    }


    /**
     * 展示广告解锁弹窗
     */
    private fun showAdUnlockingAnimDialog() {
        if (adUnlockLoadingDialog == null || (adUnlockLoadingDialog != null  && adUnlockLoadingDialog?.isVisible == false)) {
            val adUnlockRecord = getAdUnlockRecord()[mHelperIns.mSeriesId]
            var hasUnlockedTime = 0
            // A stored unlock count only applies when it was recorded for the current user's uid.
            // Otherwise the count starts at 0.
            if (adUnlockRecord != null && mHelperIns.getUserInfo().uid == adUnlockRecord.userId) {
                hasUnlockedTime = adUnlockRecord.unlockedTime
            }
            // A missing or zero unlock_ad_per_section_count falls back to 2. The retain dialog
            // below uses the same rule.
            var maxUnlockCount = getMCurrentItem()?.unlock_ad_per_section_count ?: 2
            if (maxUnlockCount == 0) { maxUnlockCount = 2 }
            // The loading dialog is only shown while the unlocked count is below the per-section
            // maximum.
            if (hasUnlockedTime < maxUnlockCount) {
                adUnlockLoadingDialog =  AdUnlockDialog.newInstance()
                // A description is set only for a maximum of 1 or 2. Any other maximum shows the
                // dialog without one.
                when(maxUnlockCount) {
                    // 观看1-2次广告解锁当前剧
                    1 -> { adUnlockLoadingDialog?.setDesc(getString(R.string.watch_ad_loading)) }
                    2 -> { adUnlockLoadingDialog?.setDesc(getString(if (hasUnlockedTime == 0) R.string.first_watch_ad else R.string.second_watch_ad)) }
                    else -> {}
                }
                adUnlockLoadingDialog?.setListener(object: AdUnlockDialog.UnlockingListener{
                    override fun onDismissByTimeOut() {
                        showH5AdUnlock()
                        isDismissByTimeOut = true
                    }

                })
                // Cleared before each show, so only a timeout of this dialog marks it true.
                isDismissByTimeOut = false
                adUnlockLoadingDialog?.show(supportFragmentManager, "AdUnlockDialog")
            }
        }
    }

    /**
     * 展示广告解锁挽留弹窗
     */
    private fun showAdUnlockDialog(hasAdUnlockNum: Int, maxAdUnlockNum: Int) {
        // No retain dialog is shown while a purchase is in progress.
        getRechargeBloc()?.let { if (it.isBuying()) return }
        val dialog = AdUnlockRetainDialog.newInstance(getMCurrentItem()?.series_id?: -1, getMDetail()?.cover?: "", maxAdUnlockNum, hasAdUnlockNum, if ((getMCurrentItem()?.unlock_ad_per_section_count?:2) == 0) 2 else getMCurrentItem()?.unlock_ad_per_section_count?:2)
        dialog.setListener(object : AdUnlockRetainDialog.AdUnlockListener {
            override fun onAdUnlockClick() {
                loadAd(AdUnlockType.AD_RETAIN_DIALOG.value)
                playerEvent("10028")
                PlayerEventUtils.logEvent("au_ad_retention_click","user_group", UserUtil.getUserGroupName())
            }

            override fun onCloseClick() {
                // Closing the retain dialog brings the unlock layout back.
                getMPageView()?.toggleUnlockLayout(true)
            }
        })
        dialog.show(supportFragmentManager, "adUnlockTip")
        playerEvent("10022")
        PlayerEventUtils.logEvent("au_ad_retention_show","user_group", UserUtil.getUserGroupName())
    }
}
