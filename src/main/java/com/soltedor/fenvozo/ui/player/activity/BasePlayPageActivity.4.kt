package com.soltedor.fenvozo.ui.player.activity

import android.os.Looper
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.ui.ADRewardsActivity
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.AdGetBonusDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockRetainDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.TargetTaskInfo
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.entity.VipRechargeLocation

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMActivity<VB, VM>() {
    private var adPendingTask: TargetTaskInfo? = null
    private var hasNum: Int = 0
    private var isDismissByTimeOut = false
    private var isQueryFinishRecharge = false
    private var isQueryFinishVip = false
    private var isUpdateRechargeData = false
    private val mHelperIns: PlayerHelper = PlayerHelper.ins
    private var maxNum: Int = 0
    private fun preloadPipVideoLambda22(i: Int, it: VideoItem) {
        setPipVideo(it, i, true)
    }
    private fun preloadPipVideoLambda23(i: Int, it: VideoItem) {
        setPipVideo(it, i, true)
    }
    // Preloads the play info of the episodes before and after the given position.
    private fun preloadPlayInfo(position: Int = 0) {
        var nextPos = 1
        val prePos: Int
        // Position 0 has no previous episode, and nextPos stays at index 1, as in the middle case.
        // On the last item only the previous episode is fetched; with a single item the first
        // branch wins.
        if (position == 0) {
            prePos = -1
        } else if (position == (mPageView?.itemCount ?: 0) - 1) {
            prePos = position - 1
            nextPos = -1
        } else {
            nextPos = position + 1
            prePos = position - 1
        }
        // When the previous episode cannot be played or its request has already started, this
        // returns from the whole function, so the next episode is not preloaded either.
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
    private fun requestRechargeData(isPreLoad: Boolean, isUpdate: Boolean = false, seriesId: Int = -1, sectionId: Int = 0) {
        var sId = seriesId
        var sNo = sectionId
        // Both flags are reset before each request, so a reply from an earlier request is not
        // taken as finished.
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
                // When no unplayable episode exists, sNo falls back to 0 while sId keeps the
                // passed seriesId.
                sNo = item?.id ?: 0
            } else {
                sId = mHelperIns.mSeriesId
                sNo = mHelperIns.noPlayVideoItem?.id ?: 0
            }
        }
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
        // Seeking is done only on the main thread; off it the saved progress stays set and the
        // player keeps its current position.
        if (info.closePipByProgress > 0L && isMain) {
            mPageView?.seekTo(info.closePipByProgress)
            // Cleared after use so a later restore does not seek back to the same point again.
            info.closePipByProgress = 0L
        }
        if (mPageView?.isPause == true) {
            mHelperIns.playerToWatchTask(1, mBinding?.clTaskGroup)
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
                    // The 500 ms delay lets the reward screen open before the layout is restored
                    // and the dialog closed; the activity check stops this from running after the
                    // page has gone.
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
        // No retention dialog is shown while a purchase is running.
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
        // One loading dialog at a time; a second call returns while one is still held.
        if (adUnlockLoadingDialog != null) return
        var adTimes: Int = 0
        // Ad views recorded for this series count only when they belong to the current user;
        // otherwise counting starts from zero.
        adUnlockRecord[mHelperIns.mSeriesId]?.let {
            if (mHelperIns.getUserInfo().uid == it.userId) {
                adTimes = it.unlockedTime
            }
        }
        var adUnlockCount = mCurrentItem?.unlock_ad_per_section_count ?: 2
        if (adUnlockCount == 0) adUnlockCount = 2
        // No loading dialog once the required number of ads for this section has been watched.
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
            // Reset before showing so a timeout from an earlier dialog is not carried over.
            isDismissByTimeOut = false
            dlg.show(supportFragmentManager, "AdUnlockDialog")
        }
    }
}
