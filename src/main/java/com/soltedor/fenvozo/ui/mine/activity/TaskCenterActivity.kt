/*
 * Runs the task center screen: a daily check-in strip, three task lists (daily, new-user,
 * watch-reward), a banner, and the coin and bonus balances. The screen sends intents to
 * TaskCenterVM and draws whatever states collectState receives. Taps go through executeTask, which
 * picks an action from the task's activity_type. Claim and sign results come back as states; they
 * show reward dialogs, then request user info, and that animates the balances. curClickTask links
 * a rewarded-ad start to its claim result. downCount, isInAdFreeze and the handler message 0x1000
 * lock the ad task for 30 seconds after it completes. openAdByMax shows nothing until a task-list
 * or init state has set adList.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.AppUtils
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityTaskCenterBinding
import com.soltedor.fenvozo.ui.decoration.HorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.dialog.DecisionDialog
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.EmailSubmitDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateGoogleDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateSuccessDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.adapter.TaskSignListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.ui.rewards.adapter.SpecialBannerAdapter
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.BannerInfo
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.SignItemEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.SignResultEntity
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.soltedor.network.entity.UserInfo
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.gyf.immersionbar.ImmersionBar
import com.kennyc.view.MultiStateView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.soltedor.fenvozo.event.SignStateEvent as SignEvent
import com.soltedor.fenvozo.event.SignEvent as SignSuccessEvent
import com.soltedor.fenvozo.ui.mine.action.ReportTaskIntent
import com.soltedor.fenvozo.ui.mine.action.TaskClaimIntent
import com.soltedor.fenvozo.ui.mine.action.TaskClickIntent
import com.soltedor.fenvozo.ui.mine.action.TaskCollectIntent
import com.soltedor.fenvozo.ui.mine.action.TaskEvaluateIntent
import com.soltedor.fenvozo.ui.mine.action.TaskInitIntent
import com.soltedor.fenvozo.ui.mine.action.TaskIntent
import com.soltedor.fenvozo.ui.mine.action.TaskSignIntent
import com.soltedor.fenvozo.ui.mine.state.TaskStateBanner
import com.soltedor.fenvozo.ui.mine.state.TaskStateClaimSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateClickTask
import com.soltedor.fenvozo.ui.mine.state.TaskStateHttpLoading
import com.soltedor.fenvozo.ui.mine.state.TaskStateInitResultSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateReportEvaluateTask
import com.soltedor.fenvozo.ui.mine.state.TaskStateShowErrorLayout
import com.soltedor.fenvozo.ui.mine.state.TaskStateSignListSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateSignSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateSpecialBanner
import com.soltedor.fenvozo.ui.mine.state.TaskStateTaskListSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateUserInfoSuccess
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.launch
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.ad.RewardAdLoader
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.AppUtil
import kotlin.random.nextInt
import com.soltedor.fenvozo.util.toBean
import com.soltedor.fenvozo.util.ToastUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.fenvozo.util.NotificationTools

class TaskCenterActivity : BaseVMActivity<ActivityTaskCenterBinding, TaskCenterVM>() {

    companion object {
        const val P_FROM = "P_FROM"
        /**
         * Thirty seconds in milliseconds. handleDailyTaskEngine compares the time since the last
         * ad-task completion with this value and starts the countdown when the time is shorter.
         */
        private const val CAN_CLICK_TASK_DURATION = 30 * 1000L
    }

    /**
     * Source tag sent with the task_center click report in initData. A non-empty P_FROM extra
     * replaces it.
     */
    private var from: String = "12"
    /**
     * Ad config from the latest task-list or init state. openAdByMax does nothing while it is
     * null.
     */
    var adList: List<AdConfigInfo>? = null
    var emailSubmitDialog: EmailSubmitDialog? = null

    /**
     * Refreshed by handlerNotificationsEngine from the system notification setting.
     * completeNotifyTask, handleNotifyTaskEngine and onResume read it.
     */
    var isNotifyEnabled = false

    var signListInitSuccess = false

    var taskListInitSuccess = false

    /**
     * True while the ad-task countdown still has seconds left. When it is true, the check-in
     * result dialogs skip the extra-reward ad offer.
     */
    var isInAdFreeze = false
    /**
     * The value 1 means already signed. The check-in button then ignores taps, and the signed
     * button style is used.
     */
    private var todayIsSign = 0 //是否签过到
    /**
     * Consecutive signed days as reported by the server. signSuccess adds one locally, and the
     * sign request asks for day days + 1.
     */
    private var days = 0
    /**
     * Task id sent in the click report when the check-in button is tapped.
     */
    private var signTaskId = 0
    /**
     * One dialog instance is reused for all loading. Each show is guarded by isVisible so it is
     * never added twice.
     */
    private val defaultLoadingDialog = DefaultLoadingDialog()
    private var taskSignAdapter = TaskSignListAdapter(mutableListOf())
    private var dailyTaskAdapter = TaskListAdapter(mutableListOf())
    private var newBeeTaskAdapter = TaskListAdapter(mutableListOf())
    private var watchRewardTaskAdapter = TaskListAdapter(mutableListOf())
    private var bannerSourceData: MutableList<BannerInfo> = mutableListOf()
    /**
     * Message 0x1000 is posted here to tick the ad-task countdown (see updateAdTaskState).
     * onDestroy removes any pending message.
     */
    private val innerHandler = InnerHandler(this)
    private var handler: Handler? = null
    /**
     * Seconds left on the ad-task countdown. It is set in handleDailyTaskEngine and decremented
     * once per tick.
     */
    private var downCount = 0
    private var dailyTask: MutableList<TaskEntity>? = null
    private var curClickTaskId = 0
    /**
     * Persisted under "last_ad_task_completed_time". initData restores it so the 30-second lock
     * survives a restart. A value of 0 means no completion is known.
     */
    private var curClickTaskCompletedTime = 0L//上次广告激励任务完成领取奖励的时间，毫秒
    /**
     * Set once the reward dialog for the current ad task has been shown. A second claim result for
     * the same ad then shows nothing.
     */
    private var curClickTaskHttpCompleted = false
    /**
     * Non-null only between the start of an ad task and its claim result. getTaskRewardSuccess
     * uses it to choose the ad path over the plain reward dialog.
     */
    var curClickTask: TaskEntity? = null
    /**
     * Set when a type-5 task opens a page. On return, onRestart or onResume reports the task with
     * the stored id and then clears both fields.
     */
    private var skip2Facebook = false
    private var skip2FacebookTaskId = 0
    /**
     * Set when the user is sent to the app's notification settings. onResume clears it, re-reads
     * the permission and shows a toast.
     */
    var isNotifyTaskOpenSettingActivity = false
    private var isNotifyTaskNotComplete = false
    var isSignNotice: Int = 0
    /**
     * Last displayed balance. It is the start value of the count-up animation in setUserInfoData.
     */
    private var curCoinValue = 0
    private var curBonusValue = 0
    /**
     * The share objects are created on the first share and reused after that. callbackManager also
     * receives onActivityResult.
     */
    private var callbackManager: CallbackManager? = null
    private var shareDialog: ShareDialog? = null
    private var facebookCallback: FacebookCallback<Sharer.Result>? = null
    /**
     * task_id of the first daily ad task (type 8) with status 0 in the latest list, or 0 when
     * there is none. The countdown and the sign-in ad offers depend on it.
     */
    var taskCanClickIdFromNewList = 0

    /**
     * Makes "rg_task_show" log at most once per activity instance, however often the daily list
     * reloads.
     */
    private var mEvaluateTaskShowReport = false
    var mEvaluateGoogleDialog: EvaluateGoogleDialog? = null

    /**
     * Invite URL from the stored app config. When it is empty, executeTask type 13 replaces it
     * with a fixed fallback.
     */
    private var inviteLink = ""

    override fun initBinding(): ActivityTaskCenterBinding {
        return ActivityTaskCenterBinding.inflate(layoutInflater)
    }


    override fun collectState() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED.
            // distinctUntilChanged drops a state equal to the one just before it.
            viewModel?.state?.flowWithLifecycle(lifecycle)?.distinctUntilChanged()?.collect {
                when (it) {
                    is TaskStateSignListSuccess -> {
                        // Either list's success switches the multi-state view to content. A later
                        // success therefore clears an earlier error layout.
                        signListInitSuccess = true
                        binding?.multiStateView?.viewState = MultiStateView.ViewState.CONTENT
                        showSignListData(it.signData)
                    }

                    is TaskStateTaskListSuccess -> {
                        taskListInitSuccess = true
                        binding?.multiStateView?.viewState = MultiStateView.ViewState.CONTENT
                        adList = it.adData

                        // Each section adapter is refreshed first, then the sections' visibility
                        // is set from the same list entity.
                        handleDailyTaskEngine(it.taskList.daily_task)
                        handleNewBeeTaskEngine(it.taskList.single_task)
                        handleWatchRewardTaskEngine(it.taskList.watch_task)
                        checkDataIsEmptyThenChangeUi(it.taskList)
                        isSignNotice = it.taskList.is_sign_notice
                    }

                    is TaskStateShowErrorLayout -> {
                        binding?.multiStateView?.viewState = MultiStateView.ViewState.ERROR
                    }

                    is TaskStateBanner -> {
                        initBanner(it.bannerData)

                    }

                    is TaskStateSpecialBanner -> {
                        initBanner(it.specialBannerData)
                    }

                    is TaskStateInitResultSuccess -> {
                        // The combined init result carries the sign list, the task list and the ad
                        // config in one state.
                        setData(it.sign, it.taskList, it.adList)
                    }

                    is TaskStateSignSuccess -> {
                        signSuccess(it.bonusType, it.data)
                    }

                    is TaskStateClickTask -> {

                    }

                    is TaskStateClaimSuccess -> {
                        getTaskRewardSuccess(it.taskId, it.data)
                    }

                    is TaskStateUserInfoSuccess -> {
                        setUserInfoData(it.data)
                    }

                    is TaskStateHttpLoading -> {
                        // A single flag both shows and hides the shared loading dialog.
                        if (it.loading) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }

                    is TaskStateReportEvaluateTask -> {
                        showEvaluateSuccessDialog()
                    }

                    else -> {}
                }
            }
        }
    }

    fun showLoading() {
        if (!defaultLoadingDialog.isVisible) {
            defaultLoadingDialog.show(supportFragmentManager, "loading")
        }
    }

    /**
     * Dismissal runs inside lifecycleScope, which uses the main dispatcher.
     * dismissAllowingStateLoss avoids the exception that a plain dismiss throws after state is
     * saved.
     */
    fun hideLoading() {
        lifecycleScope.launch {
            if (defaultLoadingDialog.isVisible) {
                defaultLoadingDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Each section, container and title together, is visible only when its list is non-empty. A
     * null list counts as empty.
     */
    internal fun checkDataIsEmptyThenChangeUi(data: TaskListEntity) {
        binding?.let {
            if (data.daily_task.isNullOrEmpty()) {
                it.clDaily.isVisible = false
                it.tvDailyTitle.isVisible = false
            } else {
                it.clDaily.isVisible = true
                it.tvDailyTitle.isVisible = true
            }
            if (data.single_task.isNullOrEmpty()) {
                it.clNewBee.isVisible = false
                it.tvNewBeeTitle.isVisible = false
            } else {
                it.clNewBee.isVisible = true
                it.tvNewBeeTitle.isVisible = true
            }
            if (data.watch_task.isNullOrEmpty()) {
                it.clWatchReward.isVisible = false
                it.tvWatchRewardTitle.isVisible = false
            } else {
                it.clWatchReward.isVisible = true
                it.tvWatchRewardTitle.isVisible = true
            }
        }
    }

    /**
     * Renders the combined init result. The sign part matches showSignListData but sends no
     * sign-state event. It also hands the ad config to AdUtil and reattaches the adapters.
     */
    private fun setData(
        data: SignListEntity,
        taskList: TaskListEntity,
        adConfigList: List<AdConfigInfo>
    ) {
        adList = adConfigList
        AdUtil.initAdConfigData(adConfigList)
        todayIsSign = data.today_is_sign
        days = data.days
        signTaskId = data.task_id
        // Signed today: the sign time is stored and the signed style and text are used. The
        // unsigned branch also forces white text.
        if (todayIsSign == 1) {
            MMKVUtil.encode("sign_time_millis", System.currentTimeMillis())
            binding?.tvCheckIn?.setBackgroundResource(2131232087)
            binding?.tvCheckIn?.text = getString(2131951933)
        } else {
            binding?.tvCheckIn?.setBackgroundResource(2131232089)
            binding?.tvCheckIn?.setTextColor(
                ContextCompat.getColor(
                    this@TaskCenterActivity, R.color.white
                )
            )
            binding?.tvCheckIn?.text = getString(2131951789)
        }
        // signingDayPosition is the zero-based cell for today. With days = 3 and today already
        // signed it is 2, the third cell. With days = 3 and not signed it is 3, the next cell to
        // sign.
        data.list.orEmpty().forEachIndexed { index, itemData ->
            if (data.today_is_sign == 1) {
                itemData.signingDayPosition = data.days - 1
            } else {
                itemData.signingDayPosition = data.days
            }

        }
        // The sign adapter is filled with the updated items.
        taskSignAdapter.submitList(data.list.orEmpty())
        showSignProgress(data.list.orEmpty())

        isSignNotice = taskList.is_sign_notice
        handleDailyTaskEngine(taskList.daily_task)
        handleNewBeeTaskEngine(taskList.single_task)
        handleWatchRewardTaskEngine(taskList.watch_task)
        // Section visibility uses the same lists just submitted.
        checkDataIsEmptyThenChangeUi(taskList)

        binding?.let {
            // The sign title is formatted with the day count, and all four adapters are attached.
            it.tvSignTitle.text = getString(2131951883, data.days.toString())
            it.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            it.rcvSignList.adapter = taskSignAdapter
            it.rcvDaily.adapter = dailyTaskAdapter
            it.rcvNewBee.adapter = newBeeTaskAdapter
            it.rcvWatchReward.adapter = watchRewardTaskAdapter
        }
    }

    /**
     * Returns the prize text of the next day to sign, list[days] (zero-based). With days = 2 that
     * is the third cell. Returns an empty string when the list is null or empty, or when days is
     * past its end.
     */
    private fun getTodayRewardFromSignList(data: SignListEntity): String {
        return if (!data.list.isNullOrEmpty() && data.days < data.list.size) {
            val prize = data.list[data.days].prize.orEmpty()
            // From index 6 on (the seventh cell and later), a prize like "50*2" with both parts
            // numeric is shown as their product, "100". Any other form is returned as it is.
            return if (data.days >= 6) {
                if (prize.contains("*")) {
                    val rewardStrArray = prize.split("*")
                    if (rewardStrArray.isNotEmpty()) {
                        if (rewardStrArray.size == 1) {
                            rewardStrArray[0]
                        } else if (rewardStrArray.size == 2 && NumberTool.isNumeric(
                                rewardStrArray[0]
                            ) &&
                            NumberTool.isNumeric(
                                rewardStrArray[1]
                            )
                        ) {
                            (rewardStrArray[0].toInt() * rewardStrArray[1].toInt()).toString()
                        } else {
                            prize
                        }
                    } else {
                        prize
                    }
                } else {
                    prize
                }
            } else {
                data.list[data.days].prize.orEmpty()
            }
        } else {
            ""
        }
    }

    private fun showSignProgress(data: List<SignItemEntity>) {
        data.forEach {
            it.is_sign
        }
    }

    /**
     * Applies a sign-list state and broadcasts a SignStateEvent. It sends true when today is
     * signed, and false together with a text naming today's reward when it is not.
     */
    internal fun showSignListData(data: SignListEntity) {
        todayIsSign = data.today_is_sign
        days = data.days
        signTaskId = data.task_id

        if (todayIsSign == 1) {
            MMKVUtil.encode("sign_time_millis", System.currentTimeMillis())
            binding?.tvCheckIn?.setBackgroundResource(2131232087)
            binding?.tvCheckIn?.text = getString(2131951933)
            val event = SignEvent(true)
            EventUtil.sendSignStateEvent(event)
        } else {
            binding?.tvCheckIn?.setBackgroundResource(2131232089)
            binding?.tvCheckIn?.setTextColor(
                ContextCompat.getColor(
                    this@TaskCenterActivity, R.color.white
                )
            )
            binding?.tvCheckIn?.text = getString(2131951789)
            val todayReward = getTodayRewardFromSignList(data)
            // For Arabic, the reward is wrapped in U+200F right-to-left marks so the number keeps
            // its place inside the right-to-left sentence.
            val language = AppUtil.getStringPreference("key_language", "en")
            val data1 = getString(
                2131952964,
                if (language == "ar") "\u200F${todayReward}\u200F" else todayReward
            )
            val event = SignEvent(false, data1)
            EventUtil.sendSignStateEvent(event)
        }

        // Same cell-position rule as in setData. For example, days = 5 and not signed gives
        // position 5.
        data.list.orEmpty().forEachIndexed { index, itemData ->
            if (data.today_is_sign == 1) {
                itemData.signingDayPosition = data.days - 1
            } else {
                itemData.signingDayPosition = data.days
            }
        }
        taskSignAdapter.submitList(data.list.orEmpty())
        showSignProgress(data.list.orEmpty())

        binding?.tvSignTitle?.text = getString(2131951883, data.days.toString())
    }

    /**
     * Looks up the item whose day field equals days, and returns "0" when none matches. Callers
     * pass days after signSuccess has incremented it, so this is the day just signed.
     */
    private fun getSignPrizeByDays(
        days: Int, list: MutableList<SignItemEntity>
    ): String {
        var prize = "0" //普通签到的弹窗获得金币数量
        val sign7 = list.firstOrNull { item -> item.day == days }
        sign7?.let {
            // Before day 7 the raw prize text is used as it is.
            if (days < 7) {
                prize = sign7.prize.orEmpty()
            } else {
                val prizeStr = it.prize.orEmpty()
                // "a*b" becomes a product, and a part that is non-numeric or not positive counts
                // as 0. So "30*3" gives "90" and "x*3" gives "0". Split on a string containing "*"
                // always yields at least two parts.
                if (prizeStr.contains("*")) {
                    val rewardStrArray = prizeStr.split("*")
                    val num1 = if (NumberTool.isNumeric(rewardStrArray[0]) && rewardStrArray[0].toInt() > 0) rewardStrArray[0].toInt() else 0
                    val num2 = if (NumberTool.isNumeric(rewardStrArray[1]) && rewardStrArray[1].toInt() > 0) rewardStrArray[1].toInt() else 0
                    prize = (num1 * num2).toString()

                } else if (NumberTool.isNumeric(sign7.prize)) {
                    prize = sign7.prize.orEmpty()
                }
            }
        }
        return prize
    }

    /**
     * After check-in, offers an ad for an extra bonus when the daily adapter has a clickable ad
     * task. With no such task, it only refreshes user info.
     */
    private fun showSignSuccessAdDialog(bonusExpiredAt: Long) {
        val list: MutableList<SignItemEntity> = mutableListOf()
        list.addAll(taskSignAdapter.items)
        val signDay7Prize = getSignPrizeByDays(days, list)
        val taskItem = dailyTaskAdapter.getCanClickAdTaskInfo()
        // The ad task's coin as text, shown as the extra bonus. It is "0" when there is no task.
        val adDone = taskItem?.coin?.toString() ?: "0"

        taskItem?.let { info ->
            FireBaseAnalyticsTool.logEvent("tc_checkin_ad_popup_display",getEventMap("tc_checkin_ad_popup_display"))
            // Expiry times arrive in seconds and are multiplied by 1000 for the dialog's
            // milliseconds.
            RewardCommonDialog().withUiStyle(1)
                .withContent(signDay7Prize).withAdRewardBonusText(adDone)
                .withTitle(getString(R.string.check_in_success))
                .withSubTitle(getString(R.string.consecutive_check_in_tips))
                .withExpiredTime(bonusExpiredAt * 1000)
                .withAdShowListener {
                    // Starts the ad flow for this task. Its claim result then comes back through
                    // getTaskRewardSuccess with curClickTask set.
                    handleShowAdEngine(info)
                    FireBaseAnalyticsTool.logEvent("tc_checkin_ad_popup_click",getEventMap("tc_checkin_ad_popup_click", "Extra_bonus"))
                }.withCloseListener {
                    FireBaseAnalyticsTool.logEvent("tc_checkin_ad_popup_click",getEventMap("tc_checkin_ad_popup_click", "close"))
                    // Closing without the ad still refreshes the balances.
                    getUserInfo()
                }.show(supportFragmentManager)
        } ?: getUserInfo()

    }

    /**
     * The answer arrives as TaskStateUserInfoSuccess and goes to setUserInfoData.
     */
    private fun getUserInfo() {
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetUserInfo)
    }



    /**
     * A claim result with no ad in progress shows bean.coin in a plain dialog. A result during an
     * ad flow goes to handleShowAdHttpSuccessEngine, which shows the task's own coin.
     */
    internal fun getTaskRewardSuccess(id: Int, bean: TaskRewardEntity) {
        hideLoading()
        if (curClickTask == null) {
            val dialog = RewardCommonDialog()
            dialog.withUiStyle(0)
                .withContent(bean.coin.toString()).withExpiredTime(bean.bonus_expired_at * 1000)
                .withConfirmListener {
                    getUserInfo()
                }.withCloseListener {
                    getUserInfo()
                }
            // Both dialog buttons refresh user info.
            dialog.show(supportFragmentManager)
        } else {
            handleShowAdHttpSuccessEngine(bean)
        }

        // Both paths reload the task list so the claimed task's new status is drawn.
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetTaskList)
    }

    /**
     * Records the task before the ad starts so the later claim result can be matched to it. It
     * also resets the duplicate guard for this new ad.
     */
    private fun handleShowAdEngine(taskItem: TaskEntity) {
        curClickTaskHttpCompleted = false
        curClickTask = taskItem
        curClickTaskId = taskItem.task_id
        AdManager.instance.getIncentiveAdData().orEmpty().let { data ->
            openAdByMax(data)
        }
    }

    /**
     * Detaches the rewarded-ad listener and resets its state before anything else, including for a
     * duplicate result.
     */
    private fun handleShowAdHttpSuccessEngine(response: TaskRewardEntity) {
        RewardedAdManager.getInstance().rebindListenerAdapter(null)
        RewardedAdManager.getInstance().reInitAdState()
        hideLoading()
        // A second result for the same ad returns here, so at most one reward dialog is shown.
        if (curClickTaskHttpCompleted) {
            return
        }

        //广告激励任务
        curClickTask?.let { info ->
            curClickTaskHttpCompleted = true
            // The completion time is stored in memory and persisted. The next daily-list load
            // measures the 30-second lock from it.
            curClickTaskCompletedTime = System.currentTimeMillis()
            MMKVUtil.encode("last_ad_task_completed_time", curClickTaskCompletedTime)
            RewardCommonDialog().withUiStyle(0)
                .withContent(info.coin.toString()).withExpiredTime(response.bonus_expired_at * 1000)
                .withConfirmListener {
                    getUserInfo()
                }.withCloseListener {
                    getUserInfo()
                }.show(supportFragmentManager)
            // Cleared so later claims take the plain reward path.
            curClickTask = null
        }
    }

    /**
     * Reshapes the daily list so only one ad task (activity_type 8) is shown: the first one whose
     * status is 0. Other ad tasks stay in the data but are not submitted.
     */
    private fun handleDailyTaskEngine(daily: MutableList<TaskEntity>) {
        dailyTask = daily
        var advertTaskPosition = 0
        taskCanClickIdFromNewList = 0

        // advertTaskPosition stays 0 when no ad task is unfinished. taskCanClickIdFromNewList then
        // stays 0, and nothing depending on it runs.
        for ((index, taskItem) in daily.withIndex()) {
            if (taskItem.status == 0 && taskItem.activity_type == 8) {
                advertTaskPosition = index
                taskCanClickIdFromNewList = taskItem.task_id
                break
            }
        }

        // Counts every ad task whatever its status. This total becomes the visible ad task's
        // watch_num.
        var adTaskSumCount = 0
        daily.forEachIndexed() { index, info ->
            if (info.activity_type == 8) {
                adTaskSumCount += 1
            }

            if (info.activity_type == 16) {
                if (!mEvaluateTaskShowReport) {
                    mEvaluateTaskShowReport = true
                    FireBaseAnalyticsTool.logEvent("rg_task_show")
                }
            }
        }

        val list: MutableList<TaskEntity> = mutableListOf()

        // Example: daily = [A (type 1), ad done, ad status 0, ad status 0]. Then
        // advertTaskPosition = 2 and the count is 3. The list submitted is [A, ad at 2], with
        // has_watch_num 2 and watch_num 3. has_watch_num is the index in the whole daily list.
        daily.forEachIndexed() { index, taskItem ->
            if (taskItem.activity_type != 8) {
                list.add(taskItem)
                return@forEachIndexed
            } else {
                if (index == advertTaskPosition && taskItem.status == 0) {
                    taskItem.ext.has_watch_num = advertTaskPosition
                    taskItem.ext.watch_num = adTaskSumCount
                    list.add(taskItem)
                }
            }
        }

        // Only the ad task at advertTaskPosition can be tapped. executeTask ignores taps on type 8
        // when canClickToGo is false.
        daily.forEachIndexed() { index, taskItem ->
            if (taskItem.activity_type == 8) {
                taskItem.canClickToGo = advertTaskPosition == index
            } else {
                taskItem.canClickToGo = true
            }
        }

        dailyTaskAdapter.submitList(list)

        // Example: 12 400 ms since the last completion gives 12 whole seconds, so downCount = 30 -
        // 12 = 18. A stored time of 0 gives a huge elapsed time, so no countdown starts.
        val lastAdTaskCompletedTime = getLastAdTaskCompletedTimeDuration()

        if (lastAdTaskCompletedTime < CAN_CLICK_TASK_DURATION) {
            downCount = abs(30 - (lastAdTaskCompletedTime / 1000).toInt())
            // The first tick is sent at once, after any pending tick is removed, so reloading the
            // list never runs two countdowns.
            if (taskCanClickIdFromNewList != 0) {
                innerHandler.removeMessages(0x1000)
                innerHandler.sendEmptyMessage(0x1000)
            }
        }
    }

    /**
     * abs turns a negative difference into a positive one. That happens when the stored completion
     * time is later than the current clock.
     */
    private fun getLastAdTaskCompletedTimeDuration(): Long {
        val lastAdTaskCompletedTime = curClickTaskCompletedTime
        return abs(System.currentTimeMillis() - lastAdTaskCompletedTime)
    }

    /**
     * After showing the list, the permission state is refreshed first so completeNotifyTask sees
     * the current value.
     */
    internal fun handleNewBeeTaskEngine(new: MutableList<TaskEntity>) {
        newBeeTaskAdapter.submitList(new)
        handlerNotificationsEngine()
        completeNotifyTask(checkHasNotifyTask(new))
    }

    //任务中心完成通知、通知任务：
    private fun completeNotifyTask(task: TaskEntity?) {
        task ?: return
        // Reports the notification task only when notifications are already enabled and the task's
        // status is still 0. A refresh of the list then shows it as claimable.
        if (isNotifyEnabled && task.status == 0) {
            reportOpenNotifyTask(task)
        }
    }

    private fun reportOpenNotifyTask(task: TaskEntity?) {
        task ?: return
        viewModel?.dispatchIntent(
            ReportTaskIntent(
                task_id = task.task_id.toString(), activity_type = task.activity_type
            )
        )
    }


    //是否有开通消息通知的新手任务、通知任务
    private fun checkHasNotifyTask(new: List<TaskEntity>): TaskEntity? {
        // Returns the first task with task_id 90001 and activity_type 9, or null when there is
        // none.
        new.forEachIndexed() { index, taskItem ->
            if (taskItem.task_id == 90001 && taskItem.activity_type == 9) {
                return taskItem
            }
        }
        return null
    }

    internal fun handleWatchRewardTaskEngine(watch: MutableList<TaskEntity>) {
        watchRewardTaskAdapter.submitList(watch)
    }

    // The task list entity gives its lists as nullable read-only lists; a missing list is shown as
    // an empty one.
    @JvmName("handleDailyTaskEngineOrEmpty")
    private fun handleDailyTaskEngine(daily: List<TaskEntity>?) = handleDailyTaskEngine(daily.orEmpty().toMutableList())

    /**
     * These overloads take the entity's nullable read-only lists. They need their own JVM names
     * because List and MutableList erase to the same signature. toMutableList makes a new list but
     * shares the entities, so flags set in handleDailyTaskEngine land on the state's objects.
     */
    @JvmName("handleNewBeeTaskEngineOrEmpty")
    internal fun handleNewBeeTaskEngine(new: List<TaskEntity>?) = handleNewBeeTaskEngine(new.orEmpty().toMutableList())

    @JvmName("handleWatchRewardTaskEngineOrEmpty")
    internal fun handleWatchRewardTaskEngine(watch: List<TaskEntity>?) = handleWatchRewardTaskEngine(watch.orEmpty().toMutableList())


    /**
     * Reads the system notification setting into isNotifyEnabled.
     */
    internal fun handlerNotificationsEngine() {
        isNotifyEnabled = NotificationTools.isNotifyEnabled(this)
        return
    }

    /**
     * Hides the banner for a null or empty list. Otherwise it keeps a copy in bannerSourceData and
     * shows the items with a 4000 ms loop and a rectangle indicator.
     */
    internal fun initBanner(data: SpecialBannerRootEntity) {
        binding?.let {
            if (data.list.isNullOrEmpty()) {
                it.banner.visibility = View.GONE
            } else {
                bannerSourceData = data.list.toMutableList()

                it.banner.visibility = View.VISIBLE
                it.banner.setLoopTime(4000)
                val bannerAdapter = SpecialBannerAdapter(data.list)
                val resBanner: Banner<*, *>? = it.banner.setAdapter(bannerAdapter)
                resBanner?.setIndicator(RectangleIndicator(this))
                it.banner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * One countdown tick. While downCount is positive it is decremented, the adapter is updated
     * and the tick is scheduled again one second later. Example: 2 → 1 → 0, then a third tick
     * finds 0, clears isInAdFreeze and stops.
     */
    internal fun updateAdTaskState() {
        isInAdFreeze = false
        if (downCount > 0) {
            isInAdFreeze = true
            downCount -= 1
            handleAdTaskCountdown()
        }

        if (isInAdFreeze) {
            innerHandler.removeMessages(0x1000)
            innerHandler.sendEmptyMessageDelayed(0x1000, 1000L)
        } else {
            innerHandler.removeMessages(0x1000)
        }
    }

    private fun handleAdTaskCountdown() {
        // The adapter draws the remaining seconds on the task with this id.
        dailyTaskAdapter.updateCountdown(taskCanClickIdFromNewList, downCount)
    }

    /**
     * The error layout's retry text reloads both lists. Its feedback text opens FeedbackActivity
     * with show_restore_help false.
     */
    override fun initListener() {
        super.initListener()
        binding?.multiStateView?.getView(MultiStateView.ViewState.ERROR)?.let {
            val errorTv = it.findViewById<TextView>(2131363867)
            errorTv?.setOnClickListener { _ ->
                viewModel?.dispatchIntent(TaskIntent.TaskIntentGetTaskList)
                viewModel?.dispatchIntent(TaskIntent.TaskIntentGetSignList)
            }
        }
        binding?.multiStateView?.getView(MultiStateView.ViewState.ERROR)?.let {
            val feedbackTv = it.findViewById<TextView>(R.id.tv_feedback)
            feedbackTv?.setOnClickListener { _ ->
                val intent = Intent(this, FeedbackActivity::class.java)
                intent.putExtra("show_restore_help", false)
                startActivity(intent)
            }
        }

        binding?.ivBack?.setOnClickListener {
            finish()
        }
        binding?.clWallet?.setOnClickListener {
            startActivity(Intent(this@TaskCenterActivity, BillActivity::class.java))
        }

        // Tapping check-in does nothing once today is signed. Otherwise it shows loading, reports
        // the click with signTaskId and epoch seconds, then asks to sign day days + 1 (three
        // signed days → day 4). signSuccess hides the loading dialog.
        binding?.tvCheckIn?.setOnClickListener {
            if (todayIsSign == 1) {
                return@setOnClickListener
            }
            if (!defaultLoadingDialog.isVisible) {
                defaultLoadingDialog.show(supportFragmentManager, "loading")
            }

            viewModel?.dispatchIntent(
                TaskClickIntent(
                    "task_center_list", "claim_coin",
                    (System.currentTimeMillis() / 1000).toString(),
                    signTaskId.toString(),
                )
            )//点击签到，上报任务
            viewModel?.dispatchIntent(TaskSignIntent(days + 1))

        }

        // Each adapter routes two child view ids to executeTask, and all three lists use the same
        // pair.
        dailyTaskAdapter.addOnItemChildClickListener(2131362078) { adapter, view, position ->
            executeTask(adapter.getItem(position) as TaskEntity)
        }

        dailyTaskAdapter.addOnItemChildClickListener(2131363805) { adapter, view, position ->
            executeTask(adapter.getItem(position) as TaskEntity)
        }

        newBeeTaskAdapter.addOnItemChildClickListener(2131362078) { adapter, view, position ->
            executeTask(adapter.getItem(position) as TaskEntity)
        }

        newBeeTaskAdapter.addOnItemChildClickListener(2131363805) { adapter, view, position ->
            executeTask(adapter.getItem(position) as TaskEntity)
        }

        watchRewardTaskAdapter.addOnItemChildClickListener(2131362078) { adapter, view, position ->
            executeTask(adapter.getItem(position) as TaskEntity)
        }

        watchRewardTaskAdapter.addOnItemChildClickListener(2131363805) { adapter, view, position ->
            executeTask(adapter.getItem(position) as TaskEntity)
        }


    }

    /**
     * Status 0 reports a click and starts the task by activity_type. Status 1 claims the reward
     * through TaskClaimIntent. Any other status is ignored.
     */
    private fun executeTask(taskItem: TaskEntity) {
        if (taskItem.status == 0) {
            viewModel?.dispatchIntent(
                TaskClickIntent(
                    "task_center_list", "click",
                    (System.currentTimeMillis() / 1000).toString(),
                    taskItem.task_id.toString(),
                )
            )
            when (taskItem.activity_type) {
                // Types 2, 3, 14 and 15 all open MainActivity on the home page with nav_index -1.
                2, 3 -> {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("which_page", "page_home")
                    intent.putExtra("nav_index", -1)
                    startActivity(intent)
                }

                14, 15 -> {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("which_page", "page_home")
                    intent.putExtra("nav_index", -1)
                    startActivity(intent)
                }

                4 -> {
                    val intent = Intent(this, RechargeActivity::class.java)
                    intent.putExtra("key_from", "")
                    startActivity(intent)
                }

                // Opens a page only for "en" and "th". For other languages nothing opens, but the
                // flag is still set, so the task is reported when the screen resumes.
                5 -> {
                    val language: String = AppUtil.getStringPreference(
                        "key_language", "en"
                    )
                    if (language == "en") {
                        openUrl("https://www.facebook.com/samplevideoapp")
                    } else if (language == "th") {
                        openUrl("https://www.facebook.com/Sample-Video-App-100000000000000/?ref=pages_you_manage")
                    }
                    skip2FacebookTaskId = taskItem.task_id
                    skip2Facebook = true
                }

                7 -> {
                    LoginActivity.startActivity(this)
                }

                // The click report above is sent even when this tap is then ignored.
                8 -> {
                    if (taskItem.canClickToGo) {
                        handleShowAdEngine(taskItem)
                    } else {
                        return
                    }
                }

                9 -> {
                    handleNotifyTaskEngine(taskItem)
                }

                10 -> submitEmail()
                11 -> shareByFaceBook(
                    taskItem.task_id, taskItem.activity_type, taskItem.ext.share_url
                )

                // Type 12 reports completion at once, before opening ext.focus_tt_url.
                12 -> {
                    viewModel?.dispatchIntent(
                        ReportTaskIntent(
                            taskItem.task_id.toString(),
                            taskItem.activity_type
                        )
                    )
                    openUrl(taskItem.ext.focus_tt_url)
                }

                13 -> {
                    // The fallback is stored in inviteLink, so later taps reuse it without
                    // checking the config again.
                    if (inviteLink.isEmpty()) {
                        //兜底
                        inviteLink = "https://m.app.example/invite-user/home"
                    }
                    NavigationHelper.openInvitePage(this@TaskCenterActivity, inviteLink)
                }

                16 -> evaluateTask(taskItem.task_id, taskItem.activity_type)
            }
        } else if (taskItem.status == 1) {
            // Type-8 claims skip the claim report here; they are reported after the reward, as the
            // existing comment says.
            if (taskItem.activity_type != 8) { //8 在任务返回奖励之后埋点
                viewModel?.dispatchIntent(
                    TaskClickIntent(
                        "task_center_list", "claim_coin",
                        (System.currentTimeMillis() / 1000).toString(),
                        taskItem.task_id.toString(),
                    )
                )
            }
            if (!defaultLoadingDialog.isVisible) {
                defaultLoadingDialog.show(supportFragmentManager, "loading")
            }
            viewModel?.dispatchIntent(TaskClaimIntent(taskItem.task_id, taskItem.activity_type))

        }
    }

    /**
     * On confirm, the star value is truncated to Int for AppUtils.mGuideGrade, so 4.5 becomes 4,
     * and then the store review opens. The default is 5.
     */
    fun showEvaluateGoogleDialog(star: Float = 5f) {
        mEvaluateGoogleDialog = EvaluateGoogleDialog()
        mEvaluateGoogleDialog?.setListener(object : EvaluateGoogleListener {
            override fun close() {

            }

            override fun confirm() {
                AppUtils.mGuideGrade = star.toInt()
                AppUtils.openStoreReview(this@TaskCenterActivity)
            }
        })
        mEvaluateGoogleDialog?.show(supportFragmentManager, "evaluateGoogleDialog")
    }

    /**
     * When the stored "evaluate_close" flag is true, only the store-review dialog opens. Otherwise
     * the star dialog opens and the evaluation is reported. A later TaskStateReportEvaluateTask
     * then shows the success dialog.
     */
    private fun evaluateTask(taskId: Int, activityType: Int) {
        if (MMKVUtil.decodeBoolean("evaluate_close", false)) {
            showEvaluateGoogleDialog()
            FireBaseAnalyticsTool.logEvent("rg_task_not_first_click")
        } else {
            showEvaluateDialog()
            viewModel?.dispatchIntent(TaskEvaluateIntent(taskId, activityType))
            FireBaseAnalyticsTool.logEvent("rg_task_first_click")
        }
    }

    private fun showEvaluateDialog() {
        val dialog = EvaluateDialog()
        dialog.setListener(object : EvaluateGoogleListener {
            override fun close() {
                // Closing the star dialog passes the chosen star on to the store-review dialog.
                showEvaluateGoogleDialog(dialog.getStar())
            }

            override fun confirm() {
                AppUtils.mGuideGrade = dialog.getStar().toInt()
                AppUtils.openStoreReview(this@TaskCenterActivity)
            }
        })
        dialog.show(supportFragmentManager, "evaluateDialog")
    }

    /**
     * Reloads the task list so the evaluation task's new status is drawn.
     */
    internal fun showEvaluateSuccessDialog() {
        EvaluateSuccessDialog().show(supportFragmentManager, "evaluateSuccessDialog")
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetTaskList)
        FireBaseAnalyticsTool.logEvent("rg_screenshot_upload_success")
    }

    /**
     * Re-reads the permission first. The dialog appears only while notifications are off. Its end
     * button opens the app's notification settings and sets the flag that onResume checks on
     * return.
     */
    private fun handleNotifyTaskEngine(taskItem: TaskEntity) {
        this.handlerNotificationsEngine()
        if (!isNotifyEnabled) {  //系统权限 == false 才弹此弹窗
            val dialog = DecisionDialog()
            dialog.withContentCenter(true)
                .withStartListener({
                    ToastUtil.showToast(
                        this@TaskCenterActivity, 2131951880,
                        false, 20
                    )
                }).withEndListener({
                    NotificationTools.openNotificationSettingsForApp(this@TaskCenterActivity)
                    this.isNotifyTaskOpenSettingActivity = true
                    //跳设置页开通
                })
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * A fresh dialog with empty arguments is made on each tap. A successful submit reloads the
     * task list.
     */
    private fun submitEmail() {
        this.emailSubmitDialog = EmailSubmitDialog().apply {
            arguments = Bundle()
        }
        this.emailSubmitDialog?.setListener(object : EmailSubmitListener {
            override fun submitSuccess() {
                viewModel?.dispatchIntent(TaskIntent.TaskIntentGetTaskList)
            }
        })
        emailSubmitDialog?.show(supportFragmentManager, "submitEmail")
    }

    /**
     * Any exception while parsing or starting the view intent is swallowed, so a bad or unhandled
     * URL leaves the screen unchanged.
     */
    private fun openUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                startActivity(intent)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Android 13 (TIRAMISU) and later ask for POST_NOTIFICATIONS with callback mode 0. Older
     * releases check ACCESS_NOTIFICATION_POLICY with mode 1.
     */
    private fun openNotify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermission(
                NotifyPermissionCallback(this, 0),
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            checkPermission(
                NotifyPermissionCallback(this, 1),
                Manifest.permission.ACCESS_NOTIFICATION_POLICY
            )
        }
    }

    /**
     * Restores the last ad completion time, sets up the status-bar views, attaches the adapters,
     * then dispatches the init, task-list, sign-list and collect requests and the entry click
     * report.
     */
    override fun initData() {
        super.initData()
        curClickTaskCompletedTime = MMKVUtil.decodeLong("last_ad_task_completed_time", 0L)
        val st = binding!!.vTop
        initBar(st, true, false)
        // Status-bar height sets the height of viewStatus below.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this as Context)

        val pFrom = intent.getStringExtra(P_FROM)
        if (!pFrom.isNullOrEmpty()) {
            from = pFrom
        }
        curClickTaskCompletedTime = MMKVUtil.decodeLong("last_ad_task_completed_time", 0L)

        binding?.let {
            val params: ViewGroup.LayoutParams = it.viewStatus.layoutParams
            params.height = statusBarHeight
            it.viewStatus.layoutParams = params
            it.rcvSignList.addItemDecoration(HorLinearSpaceItemDecoration(2))
            it.rcvSignList.adapter = taskSignAdapter
            it.rcvDaily.adapter = dailyTaskAdapter
            it.rcvNewBee.adapter = newBeeTaskAdapter
            it.rcvWatchReward.adapter = watchRewardTaskAdapter
        }
        // The combined init result and the separate list results are all requested. Whichever
        // states arrive render the same widgets.
        viewModel?.dispatchIntent(TaskInitIntent())
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetTaskList)
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetSignList)
        viewModel?.dispatchIntent(TaskCollectIntent.TaskIntentCollect)
        viewModel?.dispatchIntent(
            TaskClickIntent(
                scene = "task_center", e_name = "click",
                timestamp = (System.currentTimeMillis() / 1000).toString(),
                p_from = from,
            )
        )

        initInviteLink()


    }

    /**
     * Parses the "app_config" preference into ConfigEntity. An empty preference or a missing
     * invite_tab_url leaves inviteLink empty.
     */
    private fun initInviteLink() {
        val appVersionConfig = AppUtil.getStringPreference("app_config", "")
        val appConfigEntity =
            if (appVersionConfig.isNotEmpty()) appVersionConfig.toBean(ConfigEntity::class.java) else null
        inviteLink = appConfigEntity?.invite_tab_url ?: ""
    }

    /**
     * The job run after the dialog offers the ad reward only when no countdown is running and a
     * clickable ad task exists. Otherwise it refreshes user info.
     */
    private fun showSignSuccessNormalDialog(
        bonusExpiredAt: Long, notify: Boolean
    ) {
        val list: MutableList<SignItemEntity> = mutableListOf()
        list.addAll(taskSignAdapter.items)
        val signDay7Prize = getSignPrizeByDays(days, list)
        val signSuccessJob = {
            //签到成功
            if (isInAdFreeze || taskCanClickIdFromNewList <= 0) {
                getUserInfo()
            } else {
                showAdRewardDialog()
            }
        }

        // With notify true, both buttons run the job. With notify false, the button instead asks
        // for notification permission and only close runs the job.
        if (notify) {
            RewardCommonDialog().withUiStyle(0)
                .withContent(signDay7Prize).withTitle(getString(R.string.check_in_success))
                .withSubTitle(getString(R.string.consecutive_check_in_tips))
                .withExpiredTime(bonusExpiredAt * 1000)
                .withConfirmListener { signSuccessJob.invoke() }
                .withCloseListener { signSuccessJob.invoke() }.show(supportFragmentManager)
        } else {
            RewardCommonDialog().withUiStyle(2)
                .withContent(signDay7Prize).withTitle(getString(R.string.check_in_success))
                .withSubTitle(getString(R.string.consecutive_check_in_tips))
                .withButtonContent(getString(R.string.remind_check_in_tomorrow))
                .withExpiredTime(bonusExpiredAt * 1000).withConfirmListener {
                    openNotify()
                }.withCloseListener { signSuccessJob.invoke() }.show(supportFragmentManager)
        }


    }

    /**
     * Updates local sign state right away: signed flag, days + 1, title, button and adapter. It
     * then chooses the ad dialog when no countdown is running and an ad task is clickable, and
     * otherwise the plain dialog.
     */
    internal fun signSuccess(bonusType: Int, data: SignResultEntity) {
        hideLoading()
        MMKVUtil.encode("sign_time_millis", System.currentTimeMillis())
        // SignSuccessEvent is this file's alias for the event package's SignEvent. SignEvent here
        // is an alias for SignStateEvent.
        val event = SignSuccessEvent(bonusType)
        EventUtil.sendSignEvent(event)

        todayIsSign = 1
        days += 1
        binding?.tvCheckIn?.text = getString(2131951933)
        binding?.tvSignTitle?.text = getString(2131951883, days.toString())
        binding?.tvCheckIn?.setBackgroundResource(2131232087)
        taskSignAdapter.updateState(bonusType)

        if (!isInAdFreeze && taskCanClickIdFromNewList != 0) {
            showSignSuccessAdDialog(data.bonus_expired_at)
        } else {
            showSignSuccessNormalDialog(
                data.bonus_expired_at, true
            )
        }
        // Listeners are told that today is now signed.
        val stateEvent = SignEvent(true)
        EventUtil.sendSignStateEvent(stateEvent)
    }

    /**
     * Offers the clickable ad task's coin as an extra reward. The ad button starts the ad flow.
     * Closing the dialog, or having no ad task, refreshes user info.
     */
    fun showAdRewardDialog() {
        val taskItem = dailyTaskAdapter.getCanClickAdTaskInfo()
        taskItem?.let { info ->
            FireBaseAnalyticsTool.logEvent("tc_checkin_ad_popup_display",getEventMap("tc_checkin_ad_popup_display"))
            RewardCommonDialog().withUiStyle(3)
                .withContent(info.coin.toString())
                .withTitle(getString(R.string.congratulations))
                .withSubTitle(getString(R.string.get_extra_rewards))
                .withAdShowListener {
                    handleShowAdEngine(info)
                    FireBaseAnalyticsTool.logEvent("tc_checkin_ad_popup_click",getEventMap("tc_checkin_ad_popup_click", "Extra_bonus"))
                }.withCloseListener {
                    FireBaseAnalyticsTool.logEvent("tc_checkin_ad_popup_click",getEventMap("tc_checkin_ad_popup_click", "close"))
                    getUserInfo()
                }.show(supportFragmentManager)
        } ?: getUserInfo()
    }

    /**
     * Counts up only when a balance grew. The duration is 100 ms per unit for gains under 10 and
     * 1000 ms otherwise, so 120→125 takes 500 ms and 120→300 takes 1000 ms. Equal or lower values
     * are set directly.
     */
    internal fun setUserInfoData(data: UserInfo) {
        saveUserInfoAndCheckGroup(data)

        binding?.let {
            if (data.coin > curCoinValue) {
                ValueAnimator.ofInt(curCoinValue, data.coin).apply {
                    duration = if (data.coin > curCoinValue && (data.coin - curCoinValue) < 10) ((data.coin - curCoinValue) * 100L) else 1000
                    addUpdateListener { animation ->
                        it.tvCoinValue.text = animation.animatedValue.toString()
                    }
                    start();
                }
            } else {
                it.tvCoinValue.text = data.coin.toString()
            }
            // The shown value is remembered so the next update animates from it. The first load
            // animates up from 0.
            curCoinValue = data.coin
            if (data.bonus > curBonusValue) {
                ValueAnimator.ofInt(curBonusValue, data.bonus).apply {
                    duration = if (data.bonus > curBonusValue && (data.bonus - curBonusValue) < 10) ((data.bonus - curBonusValue) * 100L) else 1000
                    addUpdateListener { animation ->
                        it.tvBonusValue.text = animation.animatedValue.toString()
                    }
                    start();
                }
            } else {
                it.tvBonusValue.text = data.bonus.toString()
            }
            curBonusValue = data.bonus
        }
    }

    private fun shareByFaceBook(taskId: Int, activityType: Int, sharePath: String) {
        val shareQuoteArray = intArrayOf(
            2131952886,
            2131952887,
            2131952888,
        )
        // nextInt(0..2) includes both ends, so the index always falls inside the three-quote
        // array.
        val index = Random.nextInt(0..2)
        var finalQuote = ""
        if (index >= 0 && index < shareQuoteArray.size) {
            finalQuote = getString(shareQuoteArray[index])
        } else {
            finalQuote = getString(2131952886)
        }

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
        }
        if (shareDialog == null) {
            shareDialog = ShareDialog(this)
        }
        if (facebookCallback == null) {
            facebookCallback = FacebookShareCallback(this, taskId, activityType)
        }
        shareDialog?.let {
            // The callback is registered on the dialog before it is shown, so the share result
            // reaches it through onActivityResult.
            it.registerCallback(callbackManager as CallbackManager, facebookCallback!!)
            val content: ShareLinkContent = ShareLinkContent.Builder().setQuote(finalQuote).setContentUrl(
                Uri.parse(sharePath)
            ).build()
            it.show(content)
        }
    }

    /**
     * initData calls initBar itself with the top view.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * Removes the pending countdown tick so it does not run after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        RewardedAdManager.getInstance().rebindListenerAdapter(null)
        innerHandler.removeMessages(0x1000)
    }

    override fun onResume() {
        super.onResume()
        // On a return from onStop, onRestart has already sent this report and cleared the flag, so
        // it is sent once.
        if (skip2Facebook) {
            skip2Facebook = false
            viewModel?.dispatchIntent(
                ReportTaskIntent(
                    task_id = skip2FacebookTaskId.toString(), activity_type = 5
                )
            )
            skip2FacebookTaskId = 0
        }

        if (isNotifyTaskOpenSettingActivity) {
            isNotifyTaskOpenSettingActivity = false
            this.handlerNotificationsEngine()
            // The permission toast shows only when the ad-reward dialog path is not available: a
            // countdown is running or there is no clickable ad task.
            if (isInAdFreeze || taskCanClickIdFromNewList <= 0) {
                if (!isNotifyEnabled) {
                    ToastUtil.showToast(
                        this, 2131952648, false, 20
                    )
                } else {
                    ToastUtil.showToast(
                        this, 2131951881, false, 20
                    )
                }
            }
        }
        // Every resume reloads both lists. On a return from onStop, onRestart has already
        // requested them too.
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetTaskList)
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetSignList)
    }

    override fun onRestart() {
        super.onRestart()
        if (skip2Facebook) {
            skip2Facebook = false
            viewModel?.dispatchIntent(
                ReportTaskIntent(
                    task_id = skip2FacebookTaskId.toString(), activity_type = 5
                )
            )
            skip2FacebookTaskId = 0
        }
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetTaskList)
        viewModel?.dispatchIntent(TaskIntent.TaskIntentGetSignList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results to the share CallbackManager before the base handling.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * The ad SDK's returned list is not used here. Loading relies on the adList cached from the
     * last task list or init result, so nothing loads until one of those has arrived. The app's
     * rewarded-ad loader takes no task ext.
     */
    fun openAdByMax(data: List<AdConfigInfo>) {
        // The result of the ad is reported to TaskAdListener.
        adList?.let { adList ->
            RewardAdLoader.instance.showRewardAd(this, 27, TaskAdListener(this))
        }
    }

    /**
     * The display event gets an empty map. The click event gets "content" set to the way,
     * "Extra_bonus" or "close". Any other name also gets an empty map.
     */
    private fun getEventMap(item: String, way: String = ""): HashMap<String, Any> {

        val eventValues: HashMap<String, Any> = HashMap()
        when(item) {
            "tc_checkin_ad_popup_display" -> {

            }
            "tc_checkin_ad_popup_click" -> {

                eventValues["content"] = way
            }
        }
        return eventValues

    }

}
