package com.soltedor.fenvozo.ui.player.activity

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.dialog.TaskRetainDialog
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.reader.utils.extensions.fadeInDelay
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlayerPool

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    private val mHelperIns = PlayerHelper.ins
    private var isShowLimit19 = false // 是否显示18+限制
    var mShareResultEntity: ShareResultEntity? = null


    fun showSectionChoiceDialog(curOrientation: VideoOrientation) {
        if (PlayerHelper.ins.mVideoDetailEntity == null) return
        // Clears the cast page's pending request to show the episode list, since the list is
        // opened here.
        PlayCastPageActivity.Companion.setCastPage2ShowSectionChoice(false)
        val activity = this
        PlayerDialogUtils.showChoiceSeriesDialog(
            curOrientation,
            { isUnlockTogether, unlockType, sectionId ->
                onSectionChosen(isUnlockTogether, unlockType, sectionId)
            },
            { sectionId ->
                onSectionPicked(activity, sectionId)
            },
            { sectionId ->
                onSectionClicked(activity, sectionId)
            },
            {
                onSectionDialogDismissed(activity)
            }
        )
    }


    fun showShareDialog(curOrientation: VideoOrientation) {
        val entity = mShareResultEntity
        if (entity != null) {
            // 暂停播放
            getMPageView()?.pause()
            val activity = this
            PlayerDialogUtils.showShareDialog(curOrientation, entity) {
                onShareDialogAction(activity, curOrientation)
            }
        } else getSeriesShareInfo(curOrientation)
    }


    fun showSpeedsDialog() {
        dismissControlLayer()
        // The speed layer opens only when there is a current item, but the control layer is
        // dismissed either way.
        getMCurrentItem() ?: return
        getMPageView()?.showChoiceSpeedLayer()
    }


    fun showTaskRetainDialog() {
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
            // Records that this dialog has been shown, so it can be checked later.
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
        // Shown at most once: the flag is cleared before the views are touched, and pages opened
        // from a link never show it.
        if (!isShowLimit19 || mHelperIns.isJumpByLink()) return
        isShowLimit19 = false
        val pageView = getMPageView() ?: return
        val binding = getMBinding()?.viewVideoLimitTips ?: return
        binding.root.isVisible = true
        // The task group is hidden while the notice covers the player, and kept in the layout so
        // the screen does not shift.
        getMBinding()?.clTaskGroup?.isInvisible = true
        binding.clRoot.setOnClickListener { view ->
            onLimitTipRootClick(view)
        }
        val activity = this
        binding.tvCancel.setOnClickListener { view ->
            onLimitTipCancelClick(activity, view)
        }
        binding.tvWatch.setOnClickListener { view ->
            onLimitTipWatchClick(activity, pageView, binding, view)
        }
    }


    fun startRatingAnim(): ActivityVodPlayPageBinding? = getMBinding()?.apply {
        clRating.fadeInDelay(1000L)
        // The rating view fades in after 1000 ms. The end step runs at 3000 ms, about 2 s after it
        // has appeared.
        clRating.postDelayed({
            onRatingAnimEnd(this)
        }, 3000)
    }


    fun syncProgressForYou(isSyncData: Boolean) {
        if (!isForYouPage()) return
        val binding = getMBinding() ?: return
        val item = FeedVideoFragment.Companion.getForYouVideoItem() ?: return

        // When not syncing, an item set to auto-play the next episode is not shown here; its
        // pooled player is released and the method stops. Release failures are only printed so
        // leaving the page is not interrupted.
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
            // Replaces the page's items with the single For You item, after the loading view is
            // hidden and its animation stopped.
            getMPageView()?.setItems(ArrayList<VideoItem?>().apply { add(item) })
        } else {
            val curItem = getMCurrentItem()
            if (curItem != null) {
                // Progress state is reset before the For You item's data is copied into the
                // current item, so the synced position is the one used when the page refreshes.
                resetProgressives()
                VideoItem.syncForYouData(item, curItem)
                getMPageView()?.syncData()
                setForYouBackground()
                playerEvent("10001", isSetProgress = true)
                PlayerEventUtils.setActTpe(2)
            }
            // While the 18+ notice is still pending, playback stays paused even after the sync.
            if (isShowLimit19) getMPageView()?.pause()
        }
    }


    fun syncProgressPlayer() {
        if (isForYouPage()) {
            // Marks the current episode's extra data so the For You feed shows its play-page
            // layer; when there is no current item or its ext data is null, only the flag step is
            // skipped and the item is still handed back and the player unbound.
            run Show@{
                VideoItem.getExt(getMCurrentItem())?.apply {
                    other?.apply {
                        showPlayPageLayer = true
                    }
                }?: return@Show
            }
            FeedVideoFragment.Companion.setForYouVideoItem(getMCurrentItem())
            getMPageView()?.unbindPlayer()
        }
        // The For You page flag is cleared on every exit, even when this page was not opened from
        // For You.
        FeedVideoFragment.Companion.setForYouPage(false)
    }

    fun unlockByAd(adUnlockType: String) {
        // 判断是否可以看广告解锁
        val hasAdNum = getMDetail()?.has_ad_unlock_num ?: 0
        val maxAdNum = getMDetail()?.max_ad_unlock_num ?: 0
        // Ad unlocking is allowed only while the used count is below the daily maximum. Missing
        // detail data counts as 0 against 0, which shows the "come again tomorrow" tip.
        if (hasAdNum < maxAdNum) {
            if (PlayerDataExt.isUserCanAdUnlockForCurVideo(getMCurrentItem())) {
                limitTouch(true)
                loadAd(adUnlockType)
                PlayerEventUtils.logEvent("ad_unlock_click_ad_button", "app_version", "4.7.0")
            }
        } else {
            CommonTipsDialog.newInstance(
                title = getString(R.string.come_again_tomorrow),
                content = getString(R.string.ads_used_up_2)
            ).apply {
                tipsClickListener = TipsClickListener(adUnlockType, this@BasePlayPageActivity)
            }.show(supportFragmentManager, "CommonTipsDialog")
        }
    }

}
