package com.soltedor.fenvozo.ui.rewards.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.ui.rewards.adapter.GridOneBannerAdapter
import com.soltedor.fenvozo.ui.rewards.adapter.GridTwoBannerAdapter
import com.soltedor.fenvozo.ui.rewards.adapter.HorScrollBannerAdapter
import com.soltedor.fenvozo.util.AnimUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.BannerSkipTool
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.AdListConfig
import com.soltedor.network.entity.AdType
import com.soltedor.network.entity.BannerInfo
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class RewardsFragment :
    BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {

    companion object {

        /**
         * This is shared across all instances because it lives in the companion object, and it
         * defaults to 10.
         */
        private var watchAdCount: Int = 10

        fun getWatchAdCount(): Int {
            return watchAdCount
        }

        fun setWatchAdCount(count: Int) {
            watchAdCount = count
        }

    }

    // true:Need to display the top navigation bar
    private var isNeedTopNavigate: Boolean = false

    /**
     * 当天是否已签到:
     * 1：已签到
     */
    private var todayIsSign = -1

    var adListConfig: AdListConfig? = null
    private var days = 0
    private var isAutoSign = false
    var isWatchAdAfterSign = false
    /**
     * This counts down the follow-up ads offered after a successful sign-in.
     */
    private var watchAdCountAfterSignSuccess = 3

    interface RewardsClickListener {
        fun onBackClick()
    }

    private var rewardsClickListener: RewardsClickListener? = null

    private var newBeeTaskAdapter = TaskListAdapter(mutableListOf())
    private var watchRewardTaskAdapter = TaskListAdapter(mutableListOf())

    private fun exposeRewardsPage() {
        PageExposeUtils.rewardsPage()
    }

    private fun onFeedbackClick(v: View) {
        context?.let { NavigationHelper.openFeedback(it) }
    }

    private fun onToolbarBackClick(v: View) {
        rewardsClickListener?.onBackClick()
    }

    private fun onCoinDetailClick(v: View) {
        context?.let { NavigationHelper.openCoinDetail(it) }
    }

    // 仅拦截点击，不做处理
    private fun onCheckInPanelClick(v: View) {
    }

    private fun onCheckInCloseClick(v: View) {
        binding?.layoutCheckIn?.clParent?.visibility = View.GONE
        activity?.finish()
    }

    private fun onCheckInSignClick(v: View) {
        // A sign request is only sent when today is not already signed, which is value 1; the -1
        // default counts as unsigned. Auto-sign skips the click event so that only user taps are
        // reported.
        if (todayIsSign != 1) {
            if (!isAutoSign) {
                RewardsEvent.rewardsCheckInPopupClick(
                    "checkin_button",
                    "button",
                    if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                )
            }
            showLoading()
            // The request carries the next day index, one more than the days already counted.
            viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(days + 1))
        }
    }

    fun handleNewBeeTaskEngine(tasks: MutableList<TaskEntity>?) {
        // A null list skips the PiP handling but is still passed to the adapter below.
        tasks?.let {
            // 画中画权限相关任务
            val pipTask = tasks.firstOrNull { task -> task.activity_type == 35 }
            if (pipTask != null) {
                // The PiP task is only kept when the permission was once denied. In that case it
                // is completed automatically if the task status is 0 and permission is now
                // granted; otherwise the task is removed from the list before submission.
                if (MMKVUtil.decodeBoolean("pip_permission_is_denied", false)) {
                    if (pipTask.status == 0 && PipVideoController.instance().isPipPermissionGranted()) {
                        viewModel?.dispatchIntent(
                            TaskCenterViewIntent.CompleteTask(
                                task_id = pipTask.task_id.toString(),
                                activity_type = pipTask.activity_type
                            )
                        )
                    }
                } else {
                    // This removes the task from the caller's own list, since it is a MutableList.
                    tasks.remove(pipTask)
                }
            }
        }

        // 新手任务
        newBeeTaskAdapter.invokeSubmitNewUserTaskList(tasks)

        // 先获取通知权限,再定位通知任务
        handlerNotificationsEngine()

        // 新用户推送任务
        val task = tasks?.checkHasNotifyTask()
        completeNotifyTask(task)
    }

    private fun List<TaskEntity>.checkHasNotifyTask(): TaskEntity? {
        for (task in this) {
            // The notify task is matched on both task_id 90001 and activity_type 9.
            if (task.task_id == 90001 && task.activity_type == 9) {
                return task
            }
        }
        return null
    }

    private var isNotifyEnabled = false
    private fun handlerNotificationsEngine() {
        context?.apply {
            isNotifyEnabled = NotificationTools.isNotifyEnabled(this)
        }
    }

    var isNotifyTaskOpenSettingActivity = false
    private fun handleNotifyTaskEngine(task: TaskEntity) {
        handlerNotificationsEngine()
        if (!isNotifyEnabled) {
            // 没开通知权限,引导去设置
            mContext?.apply {
                isNotifyTaskOpenSettingActivity = true
                NotificationTools.openNotificationSettingsForApp(this)
            }
            RewardsEvent.rewardsPushPopupShow(
                task.task_id.toString(),
                if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
            )
        }
    }

    private fun hideFloatingView() {
        binding?.apply {
            if (includeAdWatch.clParent.visibility == View.VISIBLE) {
                val startDuration: Long = 250
                val endDuration: Long = 250
                // 平移悬浮条
                val translationRenderViewAnimationSet = AnimationSet(true)
                translationRenderViewAnimationSet.addAnimation(
                    AnimUtils.translationAnim(
                        startDuration,
                        0f,
                        0f,
                        0f,
                        includeAdWatch.clParent.height.toFloat() + ((includeAdWatch.clParent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
                        0L
                    )
                )
                translationRenderViewAnimationSet.addAnimation(
                    AnimUtils.alphaAnim(
                        1f,
                        0f,
                        endDuration,
                        0L
                    )
                )
                translationRenderViewAnimationSet.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                includeAdWatch.clParent.startAnimation(translationRenderViewAnimationSet)
                // Visibility is set to GONE right after startAnimation, in the same step. The
                // listener callbacks are all empty.
                includeAdWatch.clParent.visibility = View.GONE
            }
        }
    }

    private val innerHandler = InnerHandler(this)

    private var curClickTaskHttpCompleted = false

    // 当前任务点击按钮的信息,有可能是网络请求对应到的任务，也有可能是没有网络请求的普通任务。最终用于网络请求成功后，看如何与之对应起来。
    var curAdClickTask: TaskEntity? = null

    private fun handleShowAdEngine(task: TaskEntity) {
        // After sign-in, pending message 4096 is only cancelled when checkin_popup_type is 0.
        // Every other ad always cancels it.
        if (isWatchAdAfterSign) {
            if (FlexConfig.get().checkin_popup_type == 0) {
                innerHandler.removeMessages(4096)
            }
        } else { // 不是签到任务Dialog触发的广告
            innerHandler.removeMessages(4096)
        }
        // 重置任务一下
        curClickTaskHttpCompleted = false
        curAdClickTask = task

        // The scene id tells sign-in follow-up ads apart from ordinary task-list ads.
        loadRewardedAd(if (isWatchAdAfterSign) AdManager.AD_SCENE_ID_LIST_SIGN else AdManager.AD_SCENE_ID_LIST_TASK)
    }

    private fun handleShowAdHttpSuccessEngine(data: TaskRewardEntity) {
        dismissLoading() // 隐藏Loading

        // Guards against handling a reward result twice for the same click: the flag is reset in
        // handleShowAdEngine and set here, so a second success response for that task is ignored
        // until another ad is started.
        if (curClickTaskHttpCompleted) return
        curAdClickTask?.let { clickTask ->
            curClickTaskHttpCompleted = true

            if (!isWatchAdAfterSign) { // 非签到广告，按原样处理
                curAdClickTask = null
                handleShowAdHttpSuccessCommonDialog(data, clickTask)
                startAdTaskCountDown(true) // 处理结束即开启广告任务图标倒计时状态
                return
            }
            adListConfig?.apply {
                // A count of zero or below means no follow-up ads remain after sign-in, so only
                // the reward popup is shown.
                if (watchAdCountAfterSignSuccess <= 0) {
                    RewardsEvent.rewardsCheckInRewardPopupShow()
                    handleShowAdHttpSuccessCommonDialog(data, clickTask)
                } else {
                    if (!ad_type_list.isNullOrEmpty()) { // 有广告类型才进一步细分，没有广告类型算作普通类型
                        // Both checks are on the number of ads left after sign-in: 2 means the
                        // second popup and 1 the third. The first when only fires events and the
                        // second picks the dialog, so their branches must stay in step.
                        when (watchAdCountAfterSignSuccess) {
                            1 -> {
                                RewardsEvent.rewardsCheckInAdsThirdPopupShow()
                            }

                            2 -> {
                                RewardsEvent.rewardsCheckInAdsSecondPopupShow()
                            }
                        }
                        when (watchAdCountAfterSignSuccess) {
                            1 -> {
                                // When one ad is left, the second ad_type_list entry is used,
                                // falling back to the common dialog if the list has fewer than two
                                // entries. Index 0 is only read when two are left, which is safe
                                // because the list is known to be non-empty here.
                                if (ad_type_list.size >= 2) {
                                    handleShowAdHttpSuccessAdDialog(data, ad_type_list[1], clickTask)
                                } else {
                                    handleShowAdHttpSuccessCommonDialog(data, clickTask)
                                }
                            }

                            2 -> {
                                handleShowAdHttpSuccessAdDialog(data, ad_type_list[0], clickTask)
                            }

                            else -> {
                                // Any other positive count, such as 3 or more, takes the third
                                // entry. With fewer than three configured types it shows the plain
                                // reward dialog.
                                if (ad_type_list.size >= 3) {
                                    handleShowAdHttpSuccessAdDialog(data, ad_type_list[2], clickTask)
                                } else {
                                    handleShowAdHttpSuccessCommonDialog(data, clickTask)
                                }
                            }
                        }
                    } else {
                        handleShowAdHttpSuccessCommonDialog(data, clickTask)
                    }
                }
            } ?: run {
                // With no ad config, the same count rules apply, but every remaining follow-up is
                // shown as ad type 1.
                if (watchAdCountAfterSignSuccess <= 0) {
                    if (isWatchAdAfterSign)
                        RewardsEvent.rewardsCheckInRewardPopupShow()
                    handleShowAdHttpSuccessCommonDialog(data, clickTask)
                } else {
                    // 没有广告配置时按广告类型1弹窗
                    when (watchAdCountAfterSignSuccess) {
                        1 -> {
                            RewardsEvent.rewardsCheckInAdsThirdPopupShow()
                        }

                        2 -> {
                            RewardsEvent.rewardsCheckInAdsSecondPopupShow()
                        }
                    }
                    handleShowAdHttpSuccessAdDialog(data, AdType(ad_type = 1), clickTask)
                }
            }
            // Cleared only after the sign-in path. The non-sign path clears it earlier and returns
            // before reaching this line.
            curAdClickTask = null
        }
    }

    private fun handleShowAdHttpSuccessAdDialog(
        data: TaskRewardEntity,
        adType: AdType,
        taskEntity: TaskEntity
    ) {
        // Type 1 offers the next clickable ad task's coins. With no such task it falls back to the
        // common dialog.
        if (adType.ad_type == 1) {
            getFirstCanClickAdTaskInfo()?.let {
                showAdDialog(
                    1,
                    taskEntity.coin.toString(),
                    it.coin.toString(),
                    data.bonus_expired_at * 1000
                )
            } ?: handleShowAdHttpSuccessCommonDialog(data, taskEntity)
        } else {
            val finishNum = adListConfig?.adH5Config?.finish_num ?: 0
            val taskNum = adListConfig?.adH5Config?.task_num ?: 0
            // Other types offer the H5 ad only while finished tasks are fewer than the task total.
            // Both counts default to 0 when unset, so a missing config never passes this check.
            if (taskNum > finishNum) {
                showAdDialog(
                    6,
                    taskEntity.coin.toString(),
                    adListConfig?.adH5Config?.coin?.toString() ?: "",
                    data.bonus_expired_at * 1000,
                    adListConfig?.adH5Config?.description ?: ""
                )
            } else {
                handleShowAdHttpSuccessCommonDialog(data, taskEntity)
            }
        }
    }

    private fun handleShowAdHttpSuccessCommonDialog(
        data: TaskRewardEntity,
        taskEntity: TaskEntity
    ) {
        showAdDialog(
            7,
            "${taskEntity.coin} ${getStringContent(R.string.bonus)}",
            "",
            data.bonus_expired_at * 1000
        )
    }

    private fun handleToolbarBackground(out: Boolean) {
        try {
            context?.apply {
                // The attach check runs inside the context block and returns from the whole
                // function. Drawable errors are swallowed so that a scroll callback cannot crash.
                if (!isAdded || isDetached) return
                if (isNeedTopNavigate) {
                    binding?.clTop?.background = ContextCompat.getDrawable(
                        this,
                        if (out) R.color.C_1000F0F0F else R.color.translucent
                    )
                }
            }
        } catch (e: Exception) {

        }
    }

    fun handleWatchRewardTaskEngine(tasks: MutableList<TaskEntity>?) {
        watchRewardTaskAdapter.invokeSubmitList(tasks)
    }

    fun initBanner(loadData: SpecialBannerRootEntity) {
        binding?.apply {
            if (loadData.list.isNullOrEmpty()) {
                banner.visibility = View.GONE
            } else {
                banner.visibility = View.VISIBLE

                when {
                    // The layout depends on the banner count: more than two items scroll
                    // horizontally, two use a two-column grid, and one uses a single column. Every
                    // item is exposed once at bind time.
                    loadData.list.size > 2 -> {
                        banner.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                        val adapter = HorScrollBannerAdapter()
                        banner.adapter = adapter
                        adapter.apply {
                            submitList(loadData.list)
                            setOnItemClickListener { adapter, view, position ->
                                onBannerClick(adapter, view, position)
                            }
                        }
                        loadData.list.forEach {
                            exposeBannerItem(it)
                        }
                    }

                    loadData.list.size == 2 -> {
                        banner.layoutManager = GridLayoutManager(context, 2)

                        val adapter = GridTwoBannerAdapter()
                        banner.adapter = adapter
                        adapter.apply {
                            submitList(loadData.list)
                            setOnItemClickListener { adapter, view, position ->
                                onBannerClick(adapter, view, position)
                            }
                        }
                        loadData.list.forEach {
                            exposeBannerItem(it)
                        }
                    }

                    else -> {
                        banner.layoutManager = GridLayoutManager(context, 1)

                        val adapter = GridOneBannerAdapter()
                        banner.adapter = adapter
                        adapter.apply {
                            submitList(loadData.list)
                            setOnItemClickListener { adapter, view, position ->
                                onBannerClick(adapter, view, position)
                            }
                        }
                        loadData.list.forEach {
                            exposeBannerItem(it)
                        }
                    }
                }
            }
        }
    }

    private fun onBannerClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // This cast assumes every banner adapter holds BannerInfo items.
        val item = adapter.getItem(position) as BannerInfo
        RewardsEvent.rewardsBannerPageClick(
            banner_id = item.id.toString(),
            banner_pos = "banner",
            object_type = "banner",
            source = if (isNeedTopNavigate) {
                "back_key_rewards"
            } else {
                "tab_rewards"
            }
        )
        // The URL is rewritten in place on the list item, so the change stays for later clicks.
        item.url = AppUtil.fetchUrlGAid(item.url)
        context?.let {
            BannerSkipTool.handleSkip(
                it,
                item,
                5,
                "rewards",
                "rewards_banner",
                item.id.toString()
            )
        }
    }

}
