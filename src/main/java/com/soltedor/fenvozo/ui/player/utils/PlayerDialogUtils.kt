/*
 * Opens, finds and closes the player screen's dialogs, keyed by fixed tag strings, mostly in the
 * FragmentManager that `PlayerHelper` supplies. A typical show method returns early when no
 * manager is available and serialises its payload with Gson into a string argument. It then
 * attaches a listener object built from the caller's lambdas and shows the dialog under its tag.
 * Orientation-aware entry points send `PORTRAIT` to one variant and any other orientation to the
 * landscape one. The find and dismiss helpers search only the player manager, so a dialog shown
 * into a caller-supplied manager is reached only through the `dismissDialog(manager, tag)`
 * overload.
 */
package com.soltedor.fenvozo.ui.player.utils

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.dialog.RechargeUgcDialog
import com.soltedor.fenvozo.ugc.dialog.UgcChoiceListDialog
import com.soltedor.fenvozo.ugc.dialog.UgcLanChoiceListDialog
import com.soltedor.fenvozo.ui.dialog.AdExtraRewardDialog
import com.soltedor.fenvozo.ui.dialog.AdH5RewardDialog
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog
import com.soltedor.fenvozo.ui.dialog.CommentListBottomDialog
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.FeedbackDialog
import com.soltedor.fenvozo.ui.dialog.LanChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.LanSeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.LanShareDialog
import com.soltedor.fenvozo.ui.dialog.PlayPageMoreDialog
import com.soltedor.fenvozo.ui.dialog.PorChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.PromotionDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.dialog.SeriesDetailInfoDialog
import com.soltedor.fenvozo.ui.dialog.SeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.ui.dialog.TaskRetainDialog
import com.soltedor.fenvozo.ui.dialog.VipRetainDialog
import com.soltedor.fenvozo.util.PlayMillisChecker
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.Subtitle
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.VideoItem
import com.google.gson.Gson
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Holds no mutable state of its own; the 400 ms recharge guard keeps its timestamp in
 * `PlayMillisChecker`, and everything else lives in the FragmentManager.
 */
object PlayerDialogUtils {
    /**
     * Every show, find and dismiss for a dialog must use the same tag string. `RECHARGE_TAG` is
     * shared by `RechargeDialog` and `RechargeUgcDialog`, so one duplicate check and one dismiss
     * covers both. The portrait and landscape language dialogs share `CHOICE_LANGUAGE_TAG`, and
     * the two share dialogs share `PLAY_SHARE_TAG`.
     */
    const val LOADING_TAG = "loading"
    const val COMMENT_TAG = "commentListBottomDialog"
    const val RECHARGE_TAG = "rechargeDialog"
    const val PLAY_SHARE_TAG = "playShareDialog"
    const val AD_H5_REWARD_TAG = "adH5RewardTag"
    const val AD_H5_TASK_TAG = "adH5TaskDialog"
    const val TASK_RETAIN_TAG = "taskRetainDialog"
    const val VIP_RETAIN_TAG = "vipRetainDialog"
    const val CHOICE_LANGUAGE_TAG = "choiceLanguageDialog"
    const val SERIES_PORTRAIT_TAG = "seriesInfoAndList_portrait"
    const val SERIES_LANDSCAPE_TAG = "seriesInfoAndList_landscape"
    const val PLAY_FEEDBACK_TAG = "playFeedbackDialog"
    const val RECHARGE_SUCCESS_TAG = "rechargeSuccessDialog"
    const val PLAY_MORE_TAG = "playMoreDialog"
    const val SERIES_DETAIL_TAG = "seriesDetailInfoDialog"

    /**
     * This is a getter, not a stored field: each read asks `PlayerHelper` again and may return
     * null. Show methods copy it into a local first so the manager they check is the one they show
     * into.
     */
    val mManager: FragmentManager?
        get() = PlayerHelper.ins.getDialogManager()

    /**
     * Does nothing when there is no manager, no fragment under the tag, or the fragment is not a
     * DialogFragment. `dismissAllowingStateLoss` lets this run after the host has saved its state,
     * where `dismiss()` would throw.
     */
    fun dismissDialog(tag: String) {
        val target = mManager?.findFragmentByTag(tag)
        if (target is DialogFragment) {
            target.dismissAllowingStateLoss()
        }
    }

    /**
     * Recharge path for a caller-supplied manager. By position against the overload below, it
     * passes 0 for the ad-unlock counts and the video count, and it adds `dialogType`. It has no
     * 400 ms guard and no UGC branch.
     */
    fun handleShowRechargeDialog(
        fragmentManager: FragmentManager, dialogType: Int,
        rechargeListEntity: RechargeListEntity, unitPrice: Int, unlockNeedAdCount: Int,
        onCreateOrder: (ChargeItemEntity, Int) -> Unit,
        onCloseDialog: () -> Unit,
        onShowViewBefore: () -> Unit,
        onShowRechargeOff: (ChargeItemEntity) -> Unit,
        onItemsExpose: (List<ChargeItemEntity>?, List<Int>) -> Unit,
    ) {
        // The comment sheet is closed in the player manager before the duplicate check, so it
        // closes even when this call then returns without showing anything.
        dismissDialog(COMMENT_TAG)
        // The duplicate check looks in the caller's fragmentManager, where the dialog is shown.
        if (fragmentManager.findFragmentByTag(RECHARGE_TAG) != null) {
            return
        }
        // The dialog receives its recharge list as a JSON string argument, so any field added to
        // `RechargeListEntity` must survive a Gson round trip.
        val mData = Gson().toJson(rechargeListEntity)
        val dialog =
            RechargeDialog.newInstance(unitPrice, mData, 0, 0, unlockNeedAdCount, 0, dialogType)
        dialog.setListener(
            RechargeDialogPayListenerAlt(
                onCreateOrder,
                onCloseDialog,
                onShowViewBefore,
                onShowRechargeOff,
                onItemsExpose
            )
        )
        dialog.show(fragmentManager, RECHARGE_TAG)
    }

    /** The reader's recharge dialog: the story's price and recharge list, with the reader's own listener. */
    fun showRechargeDialog(
        mManager: FragmentManager,
        price: Int,
        rechargeListStr: String,
        dialogType: Int,
        listener: RechargeDialog.PayListener
    ) {
        // Unlike the `handle` variants, this neither closes the comment sheet nor checks for an
        // existing `RECHARGE_TAG` fragment. Repeated calls each add another dialog under the same
        // tag.
        val dialog = RechargeDialog.newInstance(price, rechargeListStr, 0, 0, 0, 0, dialogType)
        dialog.setListener(listener)
        dialog.show(mManager, RECHARGE_TAG)
    }

    /**
     * Use this overload for dialogs shown into a manager other than the player's, such as those
     * from `showRechargeDialog` or the first `handleShowRechargeDialog`.
     */
    fun dismissDialog(manager: FragmentManager?, tag: String) {
        val target = manager?.findFragmentByTag(tag)
        if (target is DialogFragment) {
            target.dismissAllowingStateLoss()
        }
    }

    /**
     * Main player recharge path: it closes the comment sheet, refuses to open a second recharge
     * dialog, applies the 400 ms guard, then picks the UGC or standard dialog from the video type.
     */
    fun handleShowRechargeDialog(
        data: VideoDetailEntity?, rechargeListEntity: RechargeListEntity,
        unitPrice: Int, unlockNeedAdCount: Int,
        onCreateOrder: (ChargeItemEntity, Int) -> Unit,
        onCloseDialog: () -> Unit,
        onShowViewBefore: () -> Unit,
        onShowRechargeOff: (ChargeItemEntity) -> Unit,
        onItemsExpose: (List<ChargeItemEntity>?, List<Int>) -> Unit,
    ) {
        val manager = mManager ?: return
        dismissDialog(COMMENT_TAG)
        // This re-reads the `mManager` getter rather than reusing `manager`.
        if (mManager?.findFragmentByTag(RECHARGE_TAG) != null) {
            return
        }
        // Ignore repeated opens within 400 ms
        val mMillis = PlayMillisChecker.mLastDialogMillis
        val currentTimeMillis = System.currentTimeMillis()
        // `mMillis <= 0` lets the first call through. Example: last accepted open at 10000 and a
        // call at 10250 gives a difference of 250, so it is ignored and the timestamp stays 10000.
        // A call at 10420 gives 420, so the dialog shows and the timestamp becomes 10420.
        if (mMillis <= 0 || currentTimeMillis - mMillis >= 400) {
            PlayMillisChecker.mLastDialogMillis = currentTimeMillis
            val mData = Gson().toJson(rechargeListEntity)
            // A null `data`, detail or `video_type` still goes through `isUgcVideo`, a nullable
            // receiver extension. On the UGC branch only `onCreateOrder` and `onCloseDialog` reach
            // the dialog.
            if (data?.detail?.video_type.isUgcVideo()) {
                val dialog = RechargeUgcDialog.newInstance(mData)
                dialog.setOnBuyUgcListener(RechargeUgcBuyListener(onCreateOrder, onCloseDialog))
                dialog.show(manager, RECHARGE_TAG)
            } else {
                // A missing detail gives 0 for both ad-unlock counts. `videoCount` is the size of
                // `data.list`, or 0 when `data` or the list is null.
                val hasAdUnlockNum = data?.detail?.has_ad_unlock_num ?: 0
                val maxAdUnlockNum = data?.detail?.max_ad_unlock_num ?: 0
                val videoCount = data?.list?.size ?: 0
                // This uses the six-argument `newInstance` form, so no dialog type is passed here,
                // unlike the other two recharge entry points.
                val dialog = RechargeDialog.newInstance(
                    unitPrice, mData, hasAdUnlockNum, maxAdUnlockNum, unlockNeedAdCount, videoCount
                )
                dialog.setListener(
                    RechargeDialogPayListener(
                        onCreateOrder,
                        onCloseDialog,
                        onShowViewBefore,
                        onShowRechargeOff,
                        onItemsExpose
                    )
                )
                dialog.show(manager, RECHARGE_TAG)
            }
        }
    }

    /**
     * Returns false when the player manager is null. Any fragment under the tag counts, whether or
     * not it is a DialogFragment.
     */
    private fun findDialogByTag(tag: String): Boolean {
        return mManager?.findFragmentByTag(tag) != null
    }

    fun findRechargeDialog(): Boolean {
        return findDialogByTag(RECHARGE_TAG)
    }

    fun findVipRetainDialog(): Boolean {
        return findDialogByTag(VIP_RETAIN_TAG)
    }

    fun findShareDialog(): Boolean {
        return findDialogByTag(PLAY_SHARE_TAG)
    }

    /**
     * Portrait set: the series list, recharge and comments. Each dismiss is a no-op when that
     * dialog is absent, so the order only affects which ones close first.
     */
    fun dismissPorAllDialog() {
        dismissSeriesPorDialog()
        dismissRechargeDialog()
        dismissDialog(COMMENT_TAG)
    }

    /**
     * Landscape set: there is no recharge dismiss here, but the series detail and language dialogs
     * are closed as well.
     */
    fun dismissLanAllDialog() {
        dismissSeriesLanDialog()
        dismissDialog(SERIES_DETAIL_TAG)
        dismissDialog(COMMENT_TAG)
        dismissDialog(CHOICE_LANGUAGE_TAG)
    }

    /**
     * Clears the series lists in both orientations and the comment sheet, but leaves the recharge
     * dialog open.
     */
    fun dismiss2Recharge() {
        dismissSeriesPorDialog()
        dismissSeriesLanDialog()
        dismissDialog(COMMENT_TAG)
    }

    fun dismissVipRetainDialog() {
        dismissDialog(VIP_RETAIN_TAG)
    }

    fun dismissMoreDialog() {
        dismissDialog(PLAY_MORE_TAG)
    }

    fun dismissDefaultLoading() {
        dismissDialog(LOADING_TAG)
    }

    fun dismissRechargeDialog() {
        dismissDialog(RECHARGE_TAG)
    }

    fun dismissSeriesLanDialog() {
        dismissDialog(SERIES_LANDSCAPE_TAG)
    }

    fun dismissSeriesPorDialog() {
        dismissDialog(SERIES_PORTRAIT_TAG)
    }

    fun dismissAdH5Task() {
        dismissDialog(AD_H5_TASK_TAG)
    }

    /**
     * An existing detail dialog is dismissed before a new one is shown, so repeated calls do not
     * stack copies under `SERIES_DETAIL_TAG`.
     */
    fun showSeriesDetailInfoDialog(onHideBar: () -> Unit) {
        val manager = mManager ?: return
        dismissDialog(SERIES_DETAIL_TAG)
        val dialog = SeriesDetailInfoDialog.newInstance()
        dialog.setOnPageItemClickListener(PlayerSeriesDetailListener(onHideBar))
        dialog.show(manager, SERIES_DETAIL_TAG)
    }

    /**
     * `onFollow` and `onHideBar` reach only the landscape dialog.
     */
    fun showChoiceSeriesDialog(
        curOrientation: VideoOrientation,
        onUnlockVideo: (Int, Int, Int) -> Unit,
        onFollow: (Int) -> Unit,
        onScrollTo: (Int) -> Unit,
        onHideBar: () -> Unit,
    ) {
        if (curOrientation == VideoOrientation.PORTRAIT) {
            showChoiceSeriesPorDialog(onUnlockVideo, onScrollTo)
        } else {
            showChoiceSeriesLanDialog(onFollow, onScrollTo, onHideBar)
        }
    }

    /**
     * Dismissing first keeps at most one portrait series list from this path.
     */
    private fun showChoiceSeriesPorDialog(
        onUnlockVideo: (Int, Int, Int) -> Unit,
        onScrollTo: (Int) -> Unit,
    ) {
        val manager = mManager ?: return
        dismissSeriesPorDialog()
        val dialog = SeriesInfoAndListDialog.newInstance()
        dialog.setPageItemClickListener(ChoiceSeriesPorListener(onScrollTo))
        dialog.show(manager, SERIES_PORTRAIT_TAG)
    }

    private fun showChoiceSeriesLanDialog(
        onFollow: (Int) -> Unit,
        onScrollTo: (Int) -> Unit,
        onHideBar: () -> Unit,
    ) {
        val manager = mManager ?: return
        dismissSeriesLanDialog()
        val dialog = LanSeriesInfoAndListDialog.newInstance()
        dialog.setPageItemClickListener(ChoiceSeriesLanListener(onHideBar, onScrollTo, onFollow))
        dialog.show(manager, SERIES_LANDSCAPE_TAG)
    }

    /**
     * The UGC lists reuse the portrait and landscape series tags. This means
     * `dismissSeriesPorDialog`, `dismissSeriesLanDialog` and the dismiss-all helpers close them
     * too, and a UGC list replaces a standard one on show.
     */
    fun showUgcChoiceSeriesDialog(
        curOrientation: VideoOrientation,
        onUnlockVideo: (Int, Int, Int) -> Unit,
        onFollow: (Int) -> Unit,
        onScrollTo: (Int) -> Unit,
        onHideBar: () -> Unit,
    ) {
        if (curOrientation == VideoOrientation.PORTRAIT) {
            showUgcChoiceSeriesPorDialog(onUnlockVideo, onScrollTo)
        } else {
            showUgcChoiceSeriesLanDialog(onScrollTo)
        }
    }

    private fun showUgcChoiceSeriesPorDialog(
        onUnlockVideo: (Int, Int, Int) -> Unit,
        onScrollTo: (Int) -> Unit,
    ) {
        val manager = mManager ?: return
        dismissSeriesPorDialog()
        val dialog = UgcChoiceListDialog.newInstance()
        dialog.setUgcItemClickListener(PlayerUgcPorListener(onScrollTo))
        dialog.show(manager, SERIES_PORTRAIT_TAG)
    }

    private fun showUgcChoiceSeriesLanDialog(
        onScrollTo: (Int) -> Unit,
    ) {
        val manager = mManager ?: return
        dismissSeriesLanDialog()
        val dialog = UgcLanChoiceListDialog.newInstance()
        dialog.setUgcItemClickListener(PlayerUgcLanListener(onScrollTo))
        dialog.show(manager, SERIES_LANDSCAPE_TAG)
    }

    /**
     * Unlike the series lists, neither language dialog is dismissed before showing, so repeated
     * calls can stack dialogs under `CHOICE_LANGUAGE_TAG`.
     */
    fun showChoiceLanguageDialog(
        curOrientation: VideoOrientation,
        subtitles: List<Subtitle>,
        onChoiceSubtitle: (String, String) -> Unit,
        onHideBar: () -> Unit,
    ) {
        if (curOrientation == VideoOrientation.PORTRAIT) {
            showPorChoiceLanguageDialog(subtitles, onChoiceSubtitle)
        } else {
            showLanChoiceLanguageDialog(subtitles, onChoiceSubtitle, onHideBar)
        }
    }

    private fun showPorChoiceLanguageDialog(
        subtitles: List<Subtitle>, onChoiceSubtitle: (String, String) -> Unit,
    ) {
        val manager = mManager ?: return
        // An empty subtitle list is sent as the JSON string `[]`; the dialog still opens.
        val mData = Gson().toJson(subtitles)
        val dialog = PorChoiceLanguageDialog.newInstance(mData)
        dialog.setChoiceListener(ChoiceLanguageListener(onChoiceSubtitle))
        dialog.show(manager, CHOICE_LANGUAGE_TAG)
    }

    private fun showLanChoiceLanguageDialog(
        subtitles: List<Subtitle>,
        onChoiceSubtitle: (String, String) -> Unit,
        onHideBar: () -> Unit,
    ) {
        val manager = mManager ?: return
        val mData = Gson().toJson(subtitles)
        val dialog = LanChoiceLanguageDialog.newInstance(mData)
        dialog.setChoiceListener(LanChoiceLanguageListener(onChoiceSubtitle, onHideBar))
        dialog.show(manager, CHOICE_LANGUAGE_TAG)
    }

    /**
     * There is no duplicate check; `dismissMoreDialog` closes the one that `findFragmentByTag`
     * returns.
     */
    fun showMorePlayDialog(
        onScreenCast: () -> Unit, onClickCast: () -> Unit, onFeedback: () -> Unit,
    ) {
        val manager = mManager ?: return
        val dialog = PlayPageMoreDialog.newInstance()
        dialog.setClickListener(MorePlayClickListener(onScreenCast, onClickCast, onFeedback))
        dialog.show(manager, PLAY_MORE_TAG)
    }

    /**
     * Each call adds a new loading fragment, and `dismissDefaultLoading` closes only the one found
     * by tag, so shows and dismisses need to stay paired.
     */
    fun showDefaultLoading() {
        val manager = mManager ?: return
        DefaultLoadingDialog().show(manager, LOADING_TAG)
    }

    /**
     * Both variants use `PLAY_SHARE_TAG`, so `findShareDialog` reports either one.
     */
    fun showShareDialog(
        curOrientation: VideoOrientation, shareResultEntity: ShareResultEntity,
        onDismiss: () -> Unit,
    ) {
        if (curOrientation == VideoOrientation.PORTRAIT) {
            showPorShareDialog(shareResultEntity, onDismiss)
        } else {
            showLanShareDialog(shareResultEntity, onDismiss)
        }
    }

    private fun showPorShareDialog(shareResultEntity: ShareResultEntity, onDismiss: () -> Unit) {
        val manager = mManager ?: return
        val mData = Gson().toJson(shareResultEntity)
        val dialog = ShareDialog.newInstance(mData)
        dialog.setListener(PlayerShareDialogListener(onDismiss))
        dialog.show(manager, PLAY_SHARE_TAG)
    }

    private fun showLanShareDialog(shareResultEntity: ShareResultEntity, onDismiss: () -> Unit) {
        val manager = mManager ?: return
        val mData = Gson().toJson(shareResultEntity)
        val dialog = LanShareDialog.newInstance(mData)
        dialog.setOnPageItemClickListener(LanShareListener(onDismiss))
        dialog.show(manager, PLAY_SHARE_TAG)
    }

    /**
     * `openSource` defaults to 1 and is passed to the dialog unchanged. `show` only schedules the
     * fragment transaction, so `onEventTrack` runs before the dialog is actually on screen.
     */
    fun handleVipRetainDialog(
        list: List<ChargeItemEntity>,
        openSource: Int = 1,
        onClose: () -> Unit,
        onCreateOrder: (ChargeItemEntity, Int) -> Unit,
        onEventTrack: () -> Unit,
        onShowRechargeOff: (ChargeItemEntity) -> Unit,
    ) {
        val manager = mManager ?: return
        val mData = Gson().toJson(list)
        val dialog = VipRetainDialog.newInstance(mData, openSource)
        dialog.setListener(VipRetainListener(onClose, onCreateOrder, onShowRechargeOff))
        dialog.show(manager, VIP_RETAIN_TAG)
        onEventTrack()
    }

    fun handleTaskRetainDialog(
        onClose: () -> Unit, onGo2Task: () -> Unit, onEventTrack: () -> Unit,
    ) {
        // When there is no manager, `onClose` runs so the caller's flow continues as if the dialog
        // had been closed. The tracking callback, the MMKV flag and the log event happen only when
        // a dialog is shown.
        val manager = mManager ?: return onClose()
        val dialog = TaskRetainDialog.newInstance()
        dialog.setListener(TaskRetainListener(onClose, onGo2Task))
        dialog.show(manager, TASK_RETAIN_TAG)
        onEventTrack()
        MMKVUtil.encode("show_play_page_task_retain", true)
        PlayerEventUtils.logEvent(
            "tr_task_ratain_show", "user_group", UserUtil.getUserGroupName()
        )
    }

    fun showAdH5UnlockDialog(
        context: Context?, videoItem: VideoItem?, onShow: () -> Unit,
        onFinishTask: () -> Unit = {},
        onClose: () -> Unit,
    ) {
        val manager = mManager ?: return
        // A null `videoItem` gives series id and number 0, and those zeros are still passed to the
        // listener and the event.
        val seriesId = videoItem?.series_id ?: 0
        val seriesNo = videoItem?.series_no ?: 0
        // Both the global switch and the per-user flag must equal 1, and a missing config counts
        // as 0. Example: switch 1 with the user flag absent reads as 0, so `onClose` runs, the
        // failure toast shows if a context exists, and no dialog opens.
        if ((FlexConfig.otherConfig.h5_ad_unlock_config?.h5_ad_unlock_switch ?: 0) != 1
            || (FlexConfig.otherConfig.h5_ad_unlock_config?.user_can_h5_ad_unlock ?: 0) != 1
        ) {
            onClose()
            context?.let {
                ToastUtils.show(it.getString(R.string.unlock_failed_toast2))
            }
            return
        }
        val dialog = AdH5UnlockDialog.newInstance()
        dialog.setUnlockClickListener(
            AdH5UnlockClickListener(
                seriesId, seriesNo, onFinishTask, onClose
            )
        )
        // `onShow` runs before the dialog is shown and before the event is logged.
        onShow()
        dialog.show(manager, AD_H5_TASK_TAG)
        VodPlayerEvent.h5AdUnlockDialog(1, seriesId, seriesNo)
    }

    /**
     * Shows the extra-reward prompt. It is either a reward-ad dialog or an H5 ad dialog, and both
     * use `AD_H5_REWARD_TAG`; whenever nothing can be shown, it continues through `onAfter`.
     */
    fun showMixRewardDialog(
        context: Context?, videoItem: VideoItem?, onAfter: () -> Unit, onRequestAd: (Int, Int) -> Unit,
    ) {
        val manager = mManager ?: return
        val seriesId = videoItem?.series_id ?: 0
        val seriesNo = videoItem?.series_no ?: 0
        // Without an H5 reward config this continues through onAfter, like the zero-count
        // cases below.
        val rewardConfig =
            VideoItem.getExt(videoItem)?.detail?.h5_ad_reward_config ?: return onAfter()
        // Example: `pop_up_num` 3 with `remaining_pop_up_num` 0 skips the dialog and calls
        // `onAfter`. Any zero in these three fields has the same effect.
        if (rewardConfig.pop_up_num == 0
            || rewardConfig.remaining_pop_up_num == 0 || rewardConfig.reward_bonus == 0
        ) {
            onAfter()
            return
        }
        // This is a case-sensitive exact string match; any other `ad_type`, including null, takes
        // the H5 path below.
        if (rewardConfig.ad_type == "Reward_ad") {
            val dialog = AdExtraRewardDialog.newInstance(
                rewardConfig.need_finish_num, rewardConfig.reward_bonus
            )
            dialog.setOnAdExtraRewardListener(
                MixRewardListener(
                    seriesId, seriesNo, onRequestAd, rewardConfig, onAfter
                )
            )
            dialog.show(manager, AD_H5_REWARD_TAG)
            VodPlayerEvent.mixRewardDialog(1, seriesId, seriesNo, "reward")
            return
        }
        val h5Data = AdManager.instance.getH5AdData()
        // The first H5 ad whose `ad_space_id`, converted with `toInt`, equals `h5_ad_id` is used.
        // An ad with a null id never matches.
        val mData = h5Data.find {
            it.ad_space_id?.toInt() == rewardConfig.h5_ad_id
        }
        if (mData == null) {
            onAfter()
            return
        }
        val dialog = AdH5RewardDialog.newInstance(
            Gson().toJson(mData), rewardConfig.need_finish_num, rewardConfig.reward_bonus
        )
        // Unlike the reward-ad listener, the H5 listener gets the context and this manager and
        // does not receive `onRequestAd`.
        dialog.setOnAdH5RewardListener(
            MixRewardH5Listener(
                seriesId, seriesNo, rewardConfig, onAfter, context, manager
            )
        )
        dialog.show(manager, AD_H5_REWARD_TAG)
        VodPlayerEvent.mixRewardDialog(1, seriesId, seriesNo, "h5")
    }

    fun showRecommendDialog(
        videoItem: VideoItem?, data: RecommendEntity, context: Context? = null,
    ) {
        val manager = mManager ?: return
        val mData = Gson().toJson(data)
        val dialog = PromotionDialog.newInstance(mData)
        dialog.setListener(PlayerRecommendDialogListener(context, videoItem))
        // This tag is a literal rather than one of the constants above, so no dismiss or find
        // helper here covers it. Closing it needs `dismissDialog` with this exact string.
        dialog.show(manager, "RECOMMEND_SERIES_TAG")
    }

    fun showFeedbackDialog(
        feedbackResultEntity: List<FeedbackTypeEntity>, playerData: String,
        onDismiss: () -> Unit, onClickOther: () -> Unit,
    ) {
        val manager = mManager ?: return
        val mData = Gson().toJson(feedbackResultEntity)
        // `playerData` is passed through as given, without Gson conversion.
        val dialog = FeedbackDialog.newInstance(mData, playerData)
        dialog.setListener(FeedbackListener(onDismiss, onClickOther))
        dialog.show(manager, PLAY_FEEDBACK_TAG)
    }

    fun showRechargeSuccessDialog(
        coin: Int, bonus: Int, onConfirm: () -> Unit, onDismiss: () -> Unit,
    ) {
        val manager = mManager ?: return
        // `coin` and `bonus` go to the dialog as given. There is no duplicate check under
        // `RECHARGE_SUCCESS_TAG`.
        val dialog = RechargeSuccessDialog.newInstance(coin, bonus)
        dialog.setListener(PlayerRechargeDialogListener(onConfirm, onDismiss))
        dialog.show(manager, RECHARGE_SUCCESS_TAG)
    }

    fun showCommentListBottomDialog(
        seriesId: Int, seriesNo: Int, commentId: Int = 0, videoType: Int = 1,
    ) {
        val manager = mManager ?: return
        // Any open comment sheet is closed first, so a new call replaces it rather than stacking.
        dismissDialog(COMMENT_TAG)
        // The last argument is true exactly when `videoType` is not a UGC type per `isUgcVideo`.
        // With the default `videoType` of 1, that depends on how `isUgcVideo` treats 1.
        val dialog = CommentListBottomDialog.newInstance(
            seriesId, seriesNo, commentId, videoType, !videoType.isUgcVideo()
        )
        dialog.show(manager, COMMENT_TAG)
    }
}
