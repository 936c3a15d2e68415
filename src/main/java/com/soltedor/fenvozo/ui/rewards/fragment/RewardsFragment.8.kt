package com.soltedor.fenvozo.ui.rewards.fragment

import android.view.View
import androidx.fragment.app.DialogFragment
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.ui.dialog.CheckInRewardDialog
import com.soltedor.fenvozo.ui.dialog.SalesEmailRewardDialog
import com.soltedor.fenvozo.ui.dialog.SalesPushPermissionDialog
import com.soltedor.fenvozo.ui.dialog.WhatsappTaskDialog
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskSignListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.NotificationSetUtil
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.network.entity.AdExt
import com.soltedor.network.entity.AdListConfig
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.SignResultEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskExt
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class RewardsFragment : BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {

    /**
     * [签到任务]
     * 是否签到了
     * -1 未签到
     * 1 签到
     * */
    private var todayIsSign = -1
    private val innerHandler = InnerHandler(this)
    internal var emailSubmitDialog: SalesEmailRewardDialog? = null

    private var checkInAdProgress: TaskExt? = null
    private var currCheckInWatchAd: TaskEntity? = null
    private var signData: SignListEntity? = null
    private var taskSignAdapter = TaskSignListAdapter(ArrayList())
    private var days = 0
    private var downCount = 0
    private var isInAdFreeze = false
    internal var isWatchAdAfterSign = false
    private var isWatchAdWithSign = false
    internal var adListConfig: AdListConfig? = null
    private var taskCanClickIdFromNewList = 0
    internal var curAdClickTask: TaskEntity? = null
    private var isNeedTopNavigate = false
    private var curClickTaskHttpCompleted = false
    private var curClickTaskCompletedTime: Long = 0L
    private var watchAdCountAfterSignSuccess = 3 //签到后看广告次数

    internal fun signSuccess(day: Int, signResultEntity: SignResultEntity) {
        dismissLoading()
        binding?.layoutCheckIn?.clParent?.visibility = View.GONE
        EventUtil.sendSignEvent(SignEvent(day))
        todayIsSign = 1
        // Local increment keeps the title in step without waiting for a refresh; getUserInfo is
        // only called on the test path here.
        this.days += 1
        binding?.tvSignTitle?.run {
            val str = getString(R.string.number_day, this@RewardsFragment.days.toString())
            val text = getString(R.string.check_in_subtitle_formator, this@RewardsFragment.days.toString())
            TextUtil.handleTextColor(this, text, str, "#FFFFFF")
        }
        taskSignAdapter.updateState(day)
        // The check-in test flow mirrors the adapter's updated items into signData, refreshes the
        // layout and returns early, so none of the ad-count dialog logic below runs.
        if (FlexConfig.isCheckInTest()) {
            signData?.run {
                list?.clear()
                list?.addAll(taskSignAdapter.items)
            }
            //未点看广告
            if (!isWatchAdWithSign) {
                // Reuse a check-in dialog that is already open instead of stacking a second one.
                val dialog = CheckInRewardDialog.find(parentFragmentManager)
                if (dialog == null) {
                    showNewCheckInDialog(true, signResultEntity.prize_coin)
                } else {
                    dialog.checkInSuccess(
                        signResultEntity.prize_coin, currCheckInWatchAd?.coin ?: 0,
                        checkInAdProgress?.first_ad_reward_rate ?: ""
                    )
                }
            } else {
                isWatchAdWithSign = false
                RewardsEvent.rewardsNewCheckInPopupShow(true)
            }
            // Cleared so the first-sign reward rate is not shown again after today's sign-in.
            signData?.first_sign_reward_rate = ""
            updateCheckInLayout()
            getUserInfo()
            return
        }
        adListConfig?.let {
            if (watchAdCountAfterSignSuccess <= 0) { //没有广告
                isWatchAdAfterSign = false
                showSignSuccessDialog(signResultEntity.bonus_expired_at, 0)
            } else {
                val list = it.ad_type_list
                if (list.isNullOrEmpty()) { //没有广告
                    signSuccessGuarantee(this, signResultEntity)
                } else if (watchAdCountAfterSignSuccess >= 3) {
                    if (list.size >= 3) {
                        isWatchAdAfterSign = true
                        //ad_type为1->普通广告，否则->H5广告
                        //n-1 n-2 n-3
                        val dialogType = if (list.elementAt(2).ad_type == 1) 1 else 6
                        showSignSuccessDialog(signResultEntity.bonus_expired_at, dialogType)
                    } else {
                        isWatchAdAfterSign = false
                        showSignSuccessDialog(signResultEntity.bonus_expired_at, 0)
                    }
                } else if (watchAdCountAfterSignSuccess == 2) {
                    isWatchAdAfterSign = true
                    // n-1 n-2
                    val dialogType = if (list.elementAt(0).ad_type == 1) 1 else 6
                    showSignSuccessDialog(signResultEntity.bonus_expired_at, dialogType)
                } else {
                    if (list.size >= 2) {
                        isWatchAdAfterSign = true
                        // n-2(只剩一个广告
                        val dialogType = if (list.elementAt(1).ad_type == 1) 1 else 6
                        showSignSuccessDialog(signResultEntity.bonus_expired_at, dialogType)
                    } else {
                        isWatchAdAfterSign = false
                        showSignSuccessDialog(signResultEntity.bonus_expired_at, 0)
                    }
                }
            }
        } ?: run {
            signSuccessGuarantee(this, signResultEntity)
        }
    }

    private fun showWhatsappTaskDialog(task: TaskEntity) {
        // A null link does not return here (null == true is false); only an empty one does.
        if (task.ext.link?.isEmpty() == true) return
        val dialog = WhatsappTaskDialog.newInstance(task.coin)
        dialog.setOnWhatsappTaskListener(object : WhatsappTaskDialog.OnWhatsappTaskListener {
            override fun onGetNow() {
                viewModel?.dispatchIntent(
                    TaskCenterViewIntent.CompleteTask(task.task_id.toString(), task.activity_type)
                )
                // The task completion is dispatched first, so it is sent even if the context is
                // gone and the jump is skipped.
                WhatsappTool.jumpBrowser(mContext ?: return, 6, task.ext.link)
            }
        })
        dialog.show(parentFragmentManager, "WhatsappTaskDialog")
    }

    /***
     * 开始签到广告倒数计时
     */
    private fun startAdTaskCountDown(isCompleteAd: Boolean = false) {
        // Only a completed ad stamps a new time; other callers resume the countdown from the
        // persisted stamp, so the freeze survives recreating the fragment.
        if (isCompleteAd) {
            curClickTaskCompletedTime = System.currentTimeMillis()
            MMKVUtil.encode("last_ad_task_completed_time", curClickTaskCompletedTime)
        }
        val duration = getLastAdTaskCompletedTimeDuration()
        if (duration < 15000L) {
            // Remaining whole seconds of the 15 s freeze; e.g. 4,300 ms elapsed gives 4,300 / 1000
            // = 4, so downCount = 15 - 4 = 11. Only entered when duration is under 15,000 ms, so
            // the result stays between 1 and 15.
            downCount = abs(15 - (duration / 1000).toInt())
            // The countdown ticks only when a clickable ad task id is known; downCount is still
            // set so a later start can use it.
            if (taskCanClickIdFromNewList != 0) {
                // Removing pending 4096 messages first keeps a single ticking chain, so the
                // countdown never runs twice as fast.
                innerHandler.removeMessages(4096)
                innerHandler.sendEmptyMessage(4096)
            }
        }
    }

    private fun submitEmail(taskId: Int, coin: Int) {
        emailSubmitDialog = SalesEmailRewardDialog.newInstance(coin, true)
        emailSubmitDialog?.setOnSalesEmailListener(object : SalesEmailRewardDialog.OnSalesEmailListener {
            override fun onClose() {
            }

            override fun onSubmit(email: String) {
                viewModel?.dispatchIntent(TaskCenterViewIntent.FullInEmail(email))
            }
        })
        emailSubmitDialog?.show(parentFragmentManager, "submitEmail")
        // The channel tells apart entry by back key from entry through the rewards tab in the
        // reported event.
        val channel = if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
        RewardsEvent.rewardsEmailPopupShow(taskId.toString(), channel)
    }

    private fun updateAdTaskState() {
        // isInAdFreeze stays true through the tick that brings downCount to 0; the next tick
        // clears it and stops the chain.
        isInAdFreeze = downCount > 0
        if (downCount > 0) {
            downCount--
            //倒计时处理的地方
            handleAdTaskCountdown()
            innerHandler.removeMessages(4096)
            // Reschedules itself once per second until downCount reaches zero.
            innerHandler.sendEmptyMessageDelayed(4096, 1000)
        } else {
            innerHandler.removeMessages(4096)
        }
    }

    companion object {

        /**
         * Held in the companion object, so the count is shared by every instance and lasts as long
         * as the process, not the fragment.
         */
        private var watchAdCount = 0
        fun getWatchAdCount(): Int {
            return watchAdCount
        }
        fun setWatchAdCount(count: Int) {
            watchAdCount = count
        }

        private fun showSignSuccessDialogLambda144(
            function: Int,
            fragment: RewardsFragment
        ) {
            when (function) {
                0 -> {
                    fragment.getUserInfo()
                    //返回也需要启动广告倒计时
                    fragment.startAdTaskCountDown()

                    //启动签到成功后通知弹窗
                    fragment.context?.let { from ->
                        val manager = fragment.parentFragmentManager
                        if (NotificationTools.isShowNotifyEntrance(from, "scene_after_check_in")) {
                            val tag = "notificationsDialog"
                            val dialogFragment =
                                manager.findFragmentByTag(tag) as? DialogFragment
                            if (dialogFragment == null) {
                                val firstLaunchTime =
                                    MMKVUtil.decodeLong("first_launch_time_millis", 0L)
                                val lastShowTime =
                                    MMKVUtil.decodeLong("show_notifications_dialog_millis", 0L)
                                // Shows when no show is recorded for today, or when more than one
                                // hour (five minutes in test builds) has passed since the last
                                // show. The timestamp is written before the dialog opens, so a
                                // failed show still counts toward the limit.
                                if (!(lastShowTime > 0L && DateUtil.isToday(lastShowTime))
                                    || System.currentTimeMillis() - lastShowTime > if (DebugTool.isCanTest()) 300000L else 3600000L
                                ) {
                                    MMKVUtil.encode(
                                        "show_notifications_dialog_millis",
                                        System.currentTimeMillis()
                                    )
                                    val entity =
                                        NotificationSetUtil.getNotificationTaskCoinsEntity()
                                    val coins = entity?.run {
                                        // Both sides are constants, so this comparison is always
                                        // false and the pair is always (current_task_coins,
                                        // total_coins). A null entity gives (0, 0).
                                        if ("scene_after_check_in" == "scene_inbox") {
                                            Pair(
                                                current_task_coins,
                                                current_task_coins
                                            )
                                        } else {
                                            Pair(current_task_coins, total_coins)
                                        }
                                    } ?: Pair(0, 0)
                                    val dialog = SalesPushPermissionDialog.newInstance(
                                        coins.first,
                                        coins.second.toString(),
                                        "scene_after_check_in"
                                    )
                                    dialog.setOnSalesPushListener(CheckNotificationsListener())
                                    // The flag is set before show so the dialog priority logic
                                    // treats the notification dialog as pending.
                                    DialogPriorityUtils.setShowNotificationDialog(true)
                                    dialog.show(manager, tag)
                                }
                            }
                        }
                    }
                }
            }
        }

        private fun showSignSuccessDialogLambda146(
            fragment: RewardsFragment,
            it: Int,
            taskInfo: Ref.ObjectRef<TaskEntity?>
        ) {
            //签到弹窗内容，点匹配项埋点 点击按钮
            when (fragment.watchAdCountAfterSignSuccess) {
                3 -> RewardsEvent.rewardsCheckInSuccessPopupClick(
                    if (fragment.isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                )

                2 -> RewardsEvent.rewardsCheckInAdsSecondPopupClick(
                    if (fragment.isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                )
            }

            when (it) {
                1 -> {
                    // Set again here because closing paths clear it; the ad flow reads it to know
                    // the ad follows a sign-in.
                    fragment.isWatchAdAfterSign = true
                    //去看普通任务广告
                    taskInfo.element?.let { task -> fragment.handleShowAdEngine(task) }
                }

                6 -> {
                    //执行签到H5任务
                    //构建一条H5任务签到配置信息
                    val taskExt = AdExt(
                        link = fragment.adListConfig?.adH5Config?.link ?: "",
                        parent_task_id = fragment.adListConfig?.adH5Config?.parent_task_id ?: 0,
                        is_sub_task = fragment.adListConfig?.adH5Config?.is_sub_task ?: 0,
                        sub_task_id = fragment.adListConfig?.adH5Config?.sub_task_id ?: ""
                    )
                    // Synthetic H5 task built from adH5Config; with no config it falls back to
                    // activity_type 19, coin 0 and an empty link.
                    val task = TaskEntity(
                        0,
                        fragment.adListConfig?.adH5Config?.activity_type ?: 19,
                        "",
                        fragment.adListConfig?.adH5Config?.description ?: "",
                        fragment.adListConfig?.adH5Config?.coin ?: 0,
                        0,
                        taskExt,
                        is_ad_h5_task = true
                    )
                    // Reset so the completion state of the task clicked earlier does not carry
                    // over to this synthetic H5 task.
                    fragment.curClickTaskHttpCompleted = false
                    fragment.curAdClickTask = task
                    fragment.executeTask(task, isAdTask = true)
                }
            }
        }

        private fun showSignSuccessDialogLambda147(
            function: Int,
            fragment: RewardsFragment
        ) {
            when (function) {
                0 -> afterCloseDialog(fragment)
                1 -> {
                    // Closing after an offered ad (type 1 or 6) clears the watch-after-sign flag;
                    // type 0 never set it.
                    fragment.isWatchAdAfterSign = false
                    afterCloseDialog(fragment)
                }

                6 -> {
                    fragment.isWatchAdAfterSign = false
                    afterCloseDialog(fragment)
                }
            }
        }

        private fun signSuccessGuarantee(
            fragment: RewardsFragment,
            signResultEntity: SignResultEntity
        ) {
            // Without an ad list, the fragment falls back to the normal-ad dialog (type 1) only if
            // ads remain and a clickable task id is known; otherwise the plain dialog (type 0) is
            // shown.
            if (fragment.watchAdCountAfterSignSuccess > 0 && fragment.taskCanClickIdFromNewList != 0) {
                fragment.isWatchAdAfterSign = true
                fragment.showSignSuccessDialog(signResultEntity.bonus_expired_at, 1)
            } else {
                fragment.isWatchAdAfterSign = false
                fragment.showSignSuccessDialog(signResultEntity.bonus_expired_at, 0)
            }
        }
    }


}
