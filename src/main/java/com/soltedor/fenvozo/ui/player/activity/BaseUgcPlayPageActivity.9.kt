package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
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

abstract class BaseUgcPlayPageActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMActivity<VB, VM>() {

    private val mHelperIns: PlayerHelper = PlayerHelper.ins

    private var isShowLimit19 = false
    private var mShareResultEntity: ShareResultEntity? = null

    fun showShareDialog(curOrientation: VideoOrientation) {
        // With a cached share result the dialog opens at once and its callback fetches fresh info;
        // otherwise the info is fetched first.
        mShareResultEntity?.let {
            mPageView?.pause()
            PlayerDialogUtils.showShareDialog(curOrientation, it) {
                getSeriesShareInfo(curOrientation)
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
        // Without a fragment manager the page is left directly.
        val manager = PlayerDialogUtils.mManager ?: run {
            onLeavePage(false)
            return
        }

        val dialog = TaskRetainDialog.newInstance()
        dialog.setListener(object : TaskRetainDialog.TaskRetainListener {
            override fun onGo2TaskClick() {
                RewardsEvent.setCheckInFrom("player_guide_popup")
                NavigationHelper.openRewardActivity(this@BaseUgcPlayPageActivity)
                playerEvent("10029")
                onLeavePage(false)
                PlayerEventUtils.logEvent(
                    "tr_task_ratain_click",
                    "user_group", UserUtil.getUserGroupName()
                )
            }

            // Unlike the other two buttons, this one does not leave the page.
            override fun onTryLaterClick() {
            }

            override fun onCloseClick() {
                onLeavePage(false)
            }
        })
        dialog.show(manager, "taskRetainDialog")
        playerEvent("10023")
        MMKVUtil.encode("show_play_page_task_retain", true)
        PlayerEventUtils.logEvent("tr_task_ratain_show", "user_group", UserUtil.getUserGroupName())
    }

    fun startRatingAnim(): ActivityUgcPlayPageBinding? {
        return mBinding?.apply {
            val view = clRating
            // Fades in after 1 s; hidden 3 s after the call, so visible about 2 s.
            view.fadeInDelay(1000)
            view.postDelayed({
                clRating.isVisible = false
            }, 3000)
        }
    }

    fun syncProgressForYou(isSyncData: Boolean) {
        if (!isForYouPage()) return

        val binding = mBinding ?: return
        val videoForYouItem = FeedVideoFragment.forYouVideoItem ?: return
        // Without a data sync, an auto-play-next item only has its pooled player released; any
        // other item replaces the list on its own.
        if (!isSyncData) {
            if (videoForYouItem.is_auto_play_next) {
                val mediaSource = videoForYouItem.mediaSource ?: return
                // Errors from the pool lookup or release are printed, not thrown.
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

        val curItem = mCurrentItem ?: return
        resetProgressives()
        VideoItem.syncForYouData(videoForYouItem, curItem)
        mPageView?.syncData()
        setForYouBackground()
        playerEvent("10001", releaseCancelTime = true)
        PlayerEventUtils.setActTpe(2)
    }

    fun syncProgressPlayer() {
        // Hands the current item back to the feed and unbinds the player here.
        if (isForYouPage()) {
            VideoItem.getExt(mCurrentItem)?.other?.apply {
                isShowPlayPageLayer = true
            }
            FeedVideoFragment.forYouVideoItem = mCurrentItem
            mPageView?.unbindPlayer()
        }
        // Cleared on every call, whether or not the page was the for-you page.
        FeedVideoFragment.forYouPage = false
    }

    fun showVideo19LimitTip() {
        // The flag is cleared before anything is shown, so each time it is set the tip appears at
        // most once; pages opened via a link skip it.
        if (!isShowLimit19 || mHelperIns.isJumpByLink()) return
        isShowLimit19 = false

        mPageView?.apply {
            postDelayed({
                pause()
            }, 300)

            dismissPlayPageLayer()
            val layBinding = mBinding?.viewVideoLimitTips

            layBinding?.root?.apply {
                isVisible = true
                // Invisible rather than gone keeps the task group's layout space; the watch button
                // makes it visible again.
                mBinding?.clTaskGroup?.isInvisible = true
                // An empty listener keeps taps on the tip from reaching the views underneath.
                layBinding.clRoot.setOnClickListener {
                }
                layBinding.tvCancel.setOnClickListener {
                    onLeavePage(false)
                }

                layBinding.tvWatch.setOnClickListener {
                    limitTouch(true)
                    layBinding.root.isVisible = false
                    mBinding?.clTaskGroup?.visibility = View.VISIBLE

                    VideoItem.getExt(this@BaseUgcPlayPageActivity.mCurrentItem)?.other?.apply {
                        isShowPlayPageLayer = true
                    }
                    showPlayPageLayer()
                }
            }
        }
    }

    fun unlockByAd(adUnlockType: String) {
        // Missing counts default to 0, so an absent detail counts as used up (0 >= 0); with 3 used
        // of a max of 3 the tips dialog shows, and confirming it still calls loadAd.
        val overUnlockNum = (mDetail?.has_ad_unlock_num ?: 0) >= (mDetail?.max_ad_unlock_num ?: 0)
        if (overUnlockNum) {
            val title = getString(R.string.come_again_tomorrow)
            val content = getString(R.string.ads_used_up_2)
            val dialog = CommonTipsDialog.newInstance(title, content)
            dialog.setTipsClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onConfirmClick() {
                    loadAd(adUnlockType)
                }
            })
            dialog.show(supportFragmentManager, "CommonTipsDialog")
        } else {
            // Under the limit, the call does nothing if the current video cannot be ad-unlocked.
            if (!PlayerDataExt.isUserCanAdUnlockForCurVideo(mCurrentItem)) return

            limitTouch(true)
            loadAd(adUnlockType)
            PlayerEventUtils.logEvent("ad_unlock_click_ad_button", "app_version", "4.7.0")
        }
    }
}
