package com.soltedor.fenvozo.ui.rewards.fragment

import android.net.Uri
import androidx.core.view.isVisible
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateGoogleDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateSuccessDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.NotificationSetUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.network.entity.AdExt
import com.soltedor.network.entity.AdListConfig
import com.soltedor.network.entity.AdType
import com.soltedor.network.entity.SignItemEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.TaskEntity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

class RewardsFragment :
    BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {

    companion object {
        /**
         * Kept in the companion object, so the count is shared by every instance of this fragment
         * and outlives any single one.
         */
        private var watchAdCount = 0

        fun getWatchAdCount(): Int {
            return watchAdCount
        }

        fun setWatchAdCount(value: Int) {
            watchAdCount = value
        }
    }

    internal var curAdClickTask: TaskEntity? = null
    internal var adListConfig: AdListConfig? = null
    internal var isWatchAdAfterSign = false
    private var curClickTaskHttpCompleted: Boolean = false
    private var isCurrentFragmentIsShowing: Boolean = false
    /**
     * Remaining ad views in the post check-in sequence; starts at 3 and selects which popup event
     * the show listener logs.
     */
    private var watchAdCountAfterSignSuccess = 3 //完成签到看广告次数

    internal var mEvaluateGoogleDialog: EvaluateGoogleDialog? = null

    internal var isWatchTaskFinish: Boolean = false

    //// 分享任务FaceBook 回调---start----
    private var callbackManager: CallbackManager? = null
    private var shareDialog: ShareDialog? = null
    private var facebookCallback: FacebookCallback<Sharer.Result>? = null
    //// 分享任务FaceBook 回调---end----
    private var isNeedTopNavigate = false

    private fun shareByFaceBook(taskId: Int, taskType: Int, shareLink: String) {
        val resIds = arrayOf(
            R.string.share_invitation_text_1,
            R.string.share_invitation_text_2,
            R.string.share_invitation_text_3
        )
        // The index is always within resIds, so the fallback string is only a guard.
        val index = (0..2).random()
        val shareContent =
            getString(if (index in resIds.indices) resIds[index] else R.string.share_invitation_text_1)

        // The callback manager, dialog and callback are built once and reused across shares.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
        }
        if (shareDialog == null) {
            shareDialog = ShareDialog(this@RewardsFragment)
        }
        if (facebookCallback == null) {
            // This callback captures the taskId and taskType of the first share only, so later
            // shares with other tasks still complete the first task.
            facebookCallback = object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {

                    ToastUtils.showByCustomView(
                        getStringContent(R.string.successful_shared)
                    )
                    // Completion is requested only on success; cancel and error leave the task
                    // incomplete.
                    viewModel?.dispatchIntent(
                        TaskCenterViewIntent.CompleteTask(taskId.toString(), taskType)
                    )
                }

                override fun onCancel() {

                }

                override fun onError(error: FacebookException) {
                }
            }
        }
        shareDialog?.let { dialog ->
            dialog.registerCallback(callbackManager!!, facebookCallback!!)

            val linkContent: ShareLinkContent =
                ShareLinkContent.Builder()
                    .setQuote(shareContent)
                    .setContentUrl(Uri.parse(shareLink))
                    .build()
            dialog.show(linkContent)
        }
    }

    private fun showAdDialog(
        uiStyle: Int,
        taskType: String,
        adReward: String,
        expiredTime: Long,
        taskDv: String = "",
    ) {
        RewardCommonDialog().withUiStyle(uiStyle)
            .withContent(taskType)
            .withAdRewardBonusText(adReward)
            .withAdTaskDesc(taskDv)
            .withExpiredTime(expiredTime)
            .withAdShowListener {
                if (isWatchAdAfterSign) {
                    // With the count starting at 3, the values 2 and 1 stand for the second and
                    // third popup; other values log nothing.
                    when (watchAdCountAfterSignSuccess) {
                        2 -> {
                            RewardsEvent.rewardsCheckInAdsSecondPopupClick(
                                if (isNeedTopNavigate) "back_key_rewards"
                                else "tab_rewards"
                            )

                        }
                        1 -> {
                            RewardsEvent.rewardsCheckInAdsThirdPopupClick(
                                if (isNeedTopNavigate) "back_key_rewards"
                                else "tab_rewards"
                            )
                        }
                    }
                }
                when (uiStyle) {
                    6 -> {
                        val adExt = AdExt(

                            h5Link = adListConfig?.adH5Config?.link ?: ""
                            , subTaskId = adListConfig?.adH5Config?.sub_task_id ?: "",
                            isSubTask = adListConfig?.adH5Config?.is_sub_task ?: 0,
                            parent_task_id = adListConfig?.adH5Config?.parent_task_id ?: 0
                        )

                        // Reset before starting the H5 ad task so a completion flag left from an
                        // earlier task is not reused.
                        curClickTaskHttpCompleted = false

                        val task = TaskEntity(
                            activity_type = adListConfig?.adH5Config?.activity_type ?: 19,
                            task_name = adListConfig?.adH5Config?.description ?: "",
                            reward_num = adListConfig?.adH5Config?.coin ?: 0,
                            ad_ext = adExt,
                            task_jump_type = 0,
                            isWatchFinish = true
                        )

                        curAdClickTask = task
                        // Passes skipDialog because this dialog has already served as the
                        // confirmation.
                        executeTask(task, skipDialog = true)

                    }
                    1 -> {
                        // Nothing happens when no ad task can currently be clicked.
                        getFirstCanClickAdTaskInfo()?.let {
                            handleShowAdEngine(it)
                        }


                    }
                }


            }
            .withCloseListener {
                if (isWatchAdAfterSign) {
                    try {
                        // Guards against a close callback that arrives after the fragment has left
                        // its host, because requireContext would throw then; any other exception
                        // from the notification check is also dropped.
                        if (context != null && isAdded && !isDetached) {
                            val context = requireContext()
                            NotificationSetUtil.checkNotifications(
                                context,
                                parentFragmentManager,
                                "scene_after_check_in"
                            )
                        }
                    } catch (_: Exception) {
                    }

                }
                when (uiStyle) {
                    7 -> {
                        if (isWatchAdAfterSign) {
                            // After a check-in flow, the countdown is refreshed on close only when
                            // checkin_popup_type is 0; outside that flow it is always refreshed.
                            if (FlexConfig.get().checkin_popup_type == 0) {
                                refreshCountingData(watchAdCountAfterSignSuccess)
                            }
                        } else {
                            refreshCountingData(watchAdCountAfterSignSuccess)
                        }
                        // Cleared on close so a later dialog opened outside the check-in flow does
                        // not report check-in popup events or run the notification check.
                        isWatchAdAfterSign = false
                        getUserInfo()
                    }
                    6 -> {
                        if (isWatchAdAfterSign) {
                            if (FlexConfig.get().checkin_popup_type == 0) {
                                // Styles 6 and 1 pass one more than the remaining count, so the
                                // window reaches one further ad type than the style 7 close path
                                // does.
                                refreshCountingData(watchAdCountAfterSignSuccess + 1)
                            }
                        } else {
                            refreshCountingData(watchAdCountAfterSignSuccess + 1)
                        }
                        isWatchAdAfterSign = false
                    }

                    1 -> {
                        if (isWatchAdAfterSign) {
                            if (FlexConfig.get().checkin_popup_type == 0) {
                                refreshCountingData(watchAdCountAfterSignSuccess + 1)
                            }
                        } else {
                            refreshCountingData(watchAdCountAfterSignSuccess + 1)
                        }
                        isWatchAdAfterSign = false
                    }
                }


            }.show(parentFragmentManager)

    }

    private fun refreshCountingData(runTime: Int) {
        val adList: List<AdType> = adListConfig?.ad_type_list ?: emptyList()
        // Counts back runTime entries from the end of the ad list. Example: 5 ad types and runTime
        // 3 give startPos 2, endPos 5; runTime 6 clamps startPos to 0, which returns early because
        // nothing precedes it.
        val startPos = (adList.size - runTime).coerceAtLeast(0)
        val endPos = adList.size
        // An empty or missing ad list leaves startPos and endPos both 0, so no countdown starts.
        if (startPos >= endPos) return

        // Look for a full ad (ad_type 1) among the entries before startPos
        var isCompleteAd = false
        // Only the entries before startPos are scanned, so the last runTime ad types never decide
        // whether the countdown is treated as a full ad.
        for (i in 0 until startPos) {
            if (adList[i].ad_type == 1) {
                isCompleteAd = true
                break
            }
        }
        startAdTaskCountDown(isCompleteAd)
    }

    private fun showDailyCheckInLayout(signData: SignListEntity, isExit: Boolean = false) {

        binding?.let { viewBinding ->
            if (isWatchTaskFinish) return
            if (FlexConfig.isCheckInTest()) {
                val todayShowCheckInDialogTime =
                    MMKVUtil.decodeLong("today_show_check_in_dialog_time", 0L)
                // The check-in dialog appears at most once per day, keyed by the stored show time.
                if (DateUtil.isToday(todayShowCheckInDialogTime)) return

                fun runCheckInDialog() {
                    RewardsEvent.rewardsCheckInPopupShowOnce()
                    showNewCheckInDialog()
                }

                // A response served from the startup cache shows the dialog even when this
                // fragment is not visible; fresh data needs the fragment to be showing and not
                // exiting.
                if (signData.is_startup_cache) {
                    runCheckInDialog()
                }else{
                    if (isCurrentFragmentIsShowing && !isExit) {
                        runCheckInDialog()
                    }
                }


            } else {
                viewBinding.layoutCheckIn.clParent.isVisible = true

                // The close button appears only when the page was reached through top navigation.
                viewBinding.layoutCheckIn.ivClose.isVisible = isNeedTopNavigate

                fun setDailyItemState(signItemEntity: SignItemEntity) {
                    // Days outside 1 to 7 fall back to the day 1 cell, which can overwrite that
                    // cell's state.
                    val itemLayout = when (signItemEntity.day) {
                        1 -> viewBinding.layoutCheckIn.layoutCheckInDay1.clParent
                        2 -> viewBinding.layoutCheckIn.layoutCheckInDay2.clParent
                        3 -> viewBinding.layoutCheckIn.layoutCheckInDay3.clParent
                        4 -> viewBinding.layoutCheckIn.layoutCheckInDay4.clParent
                        5 -> viewBinding.layoutCheckIn.layoutCheckInDay5.clParent
                        6 -> viewBinding.layoutCheckIn.layoutCheckInDay6.clParent
                        7 -> viewBinding.layoutCheckIn.layoutCheckInDay7.clParent
                        else -> viewBinding.layoutCheckIn.layoutCheckInDay1.clParent
                    }
                    setCheckInItemState(signItemEntity, itemLayout)
                }

                signData.list?.forEach {
                    setDailyItemState(it)
                }

                RewardsEvent.rewardsCheckInPopupShowOnce()


                LottieHelper.play(
                    context = context,
                    lottieAnimationView = viewBinding.layoutCheckIn.lavSignTask,
                    lottieAssetsName = "lottie/sign_task_navigate.json",
                    autoPlay = true
                )
            }
        }
    }

    private fun showEvaluateDialog() {
        val evaluateDialog = EvaluateDialog().apply {
            setListener(object : EvaluateDialog.EvaluateListener {
                override fun onEvaluate2Service(content: String, ratingStar: Float) {
                    // The follow-up dialog opens before the review is submitted, and the rating is
                    // truncated to whole stars.
                    showEvaluateGoogleDialog(ratingStar)
                    viewModel?.dispatchIntent(
                        TaskCenterViewIntent.SubmitEvaluate(
                            content = content, ratingStar = ratingStar.toInt(), 2
                        )
                    )
                }

                override fun onEvaluateGoogleInApp(ratingStar: Float) {
                    showEvaluateGoogleDialog(ratingStar)
                }
            })
        }

        childFragmentManager.let {
            evaluateDialog.show(it, "evaluateDialog")
        }
    }


    /**
     * Kept in a field so other code in this class can reach the open dialog.
     */
    private fun showEvaluateGoogleDialog(ratingStar: Float = 5F) {
        mEvaluateGoogleDialog = EvaluateGoogleDialog().apply {
            setListener(object : EvaluateGoogleDialog.EvaluateListener {
                override fun onEvaluate2Service(fileName: String) {
                    viewModel?.dispatchIntent(
                        TaskCenterViewIntent.SubmitEvaluate(
                            ratingStar = ratingStar.toInt(),
                            media = mutableListOf(fileName)
                        )
                    )
                }
            })
        }

        mEvaluateGoogleDialog?.let {
            childFragmentManager.let { manager ->
                it.show(manager, "evaluateGoogleDialog")
            }
        }
    }

    internal fun showEvaluateSuccessDialog() {
        EvaluateSuccessDialog().show(childFragmentManager, "evaluateSuccessDialog")
        // The task list is reloaded after a successful upload so the finished task shows its new
        // state.
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
        FireBaseAnalyticsTool.logEvent("rg_screenshot_upload_success")
    }

}
