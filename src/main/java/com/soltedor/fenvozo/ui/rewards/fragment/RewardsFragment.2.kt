package com.soltedor.fenvozo.ui.rewards.fragment

import android.view.View
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.CheckInRewardDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.dialog.RewardSuccessDialog
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.BannerInfo
import com.soltedor.network.entity.SeriesTaskEntity
import com.soltedor.network.entity.SignItemEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.google.gson.Gson
import kotlin.math.abs

class RewardsFragment :
    BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {

    // 原始数据
    var taskListOriginalData: TaskListEntity? = null
    private var inviteLink: String = ""
    private var mPipTask: TaskEntity? = null
    var isWatchAdAfterSign = false
    private var mDoH5AdTask: TaskEntity? = null
    private val seriesTaskList: MutableList<SeriesTaskEntity> = mutableListOf()
    var seriesTaskToAd: SeriesTaskEntity? = null
    var isWatchTaskFinish = false
    var isRequestReceiveReward = false
    private var isNeedTopNavigate = false

    // 为了facebook分享后刷新状态的一个标识
    private var skip2Facebook = false
    private var skip2FacebookTaskId = 0
    private var skip2FacebookActivityType = 0

    private var curClickTaskCompletedTime = 0L
    private var curAdClickTask: TaskEntity? = null

    private var bannerExposeMap: MutableMap<Int, Boolean> = mutableMapOf()

    companion object {
        var watchAdCount = 0
    }

    private fun exposeBannerItem(bannerItem: BannerInfo) {
        // Each banner id is reported once per fragment instance. An entry set to false allows one
        // more report.
        if (!bannerExposeMap.containsKey(bannerItem.id) || (bannerExposeMap.containsKey(bannerItem.id) && bannerExposeMap[bannerItem.id] == false)) {
            bannerExposeMap[bannerItem.id] = true
            RewardsEvent.rewardsBannerPageShow(
                bannerId = bannerItem.id.toString(),
                referer_page = if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
            )
        }
    }

    private fun executeTask(task: TaskEntity, needTrackEvent: Boolean = true, isAfterSign: Boolean = false) {
        if (needTrackEvent) {
            RewardsEvent.rewardsTaskPageClick(
                taskId = task.task_id.toString(),
                type = "task",
                source = "button",
                referer_page = if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
            )
        }
        // Status 0 means the task is not done, so its action runs. Status 1 means done and waiting
        // for a claim. Any other status does nothing.
        if (task.status == 0) {
            when (task.activity_type) {
                2, 3 -> {
                    context?.also {
                        NavigationHelper.go2Main(it, "page_home")
                    }
                }

                4 -> {
                    context?.also {
                        NavigationHelper.openRecharge(it)
                    }
                }

                7 -> {
                    context?.also {
                        NavigationHelper.openLogin(it)
                    }
                    RewardsEvent.rewardsLoginPopupShow(
                        from = "task",
                        referer_page = if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                    )
                }

                8 -> {
                    // Ad tasks stop here while canClickToGo is false, and neither
                    // isWatchAdAfterSign nor the ad flow is touched.
                    if (!task.canClickToGo) {
                        return
                    }
                    isWatchAdAfterSign = isAfterSign
                    handleShowAdEngine(task)
                }

                9 -> {
                    handleNotifyTaskEngine(task)
                }

                10 -> {
                    //邮件
                    submitEmail(task.task_id, task.coin)
                }

                11 -> {
                    //分享
                    shareByFaceBook(task.task_id, task.activity_type, task.ext.share_url)
                }

                12 -> {
                    // These link-follow tasks are marked complete before the browser opens.
                    // Completion does not depend on the user actually following the link.
                    viewModel?.dispatchIntent(TaskCenterViewIntent.CompleteTask(task.task_id.toString(), task.activity_type))
                    context?.also { AppUtil.jumpBrowser(it, task.ext.focus_tt_url) }
                }

                13 -> {
                    if (inviteLink.isEmpty()) {
                        // With no invite link stored, a default invite page is used and then kept
                        // for later clicks.
                        inviteLink = "https://msite.example/invite-user/home"
                    }
                    context?.also { NavigationHelper.openInvitePage(it, inviteLink) }
                }

                14 -> {
                    context?.also { NavigationHelper.go2Main(it, "page_for_you") }
                }

                15 -> {
                    context?.also { NavigationHelper.go2Main(it, "page_for_you") }
                }

                16 -> {
                    evaluateTask(task.task_id, task.activity_type)
                }

                17 -> {
                    // whatsapp
                    context?.also {
                        WhatsappTool.jumpBrowser(
                            it, 5, task.ext.link ?: ""
                        )
                    }
                }

                18 -> {
                    // youtube
                    viewModel?.dispatchIntent(TaskCenterViewIntent.CompleteTask(task.task_id.toString(), task.activity_type))
                    context?.also { AppUtil.jumpBrowser(it, task.ext.focus_yt_url) }
                }

                23 -> {
                    viewModel?.dispatchIntent(TaskCenterViewIntent.CompleteTask(task.task_id.toString(), task.activity_type))
                    context?.also { AppUtil.jumpBrowser(it, task.ext.focus_ins_url) }
                }

                24 -> {
                    viewModel?.dispatchIntent(TaskCenterViewIntent.CompleteTask(task.task_id.toString(), task.activity_type))
                    context?.also { AppUtil.jumpBrowser(it, task.ext.link ?: "") }
                }

                29 -> {
                    //web view
                    context?.also {
                        val link = task.ext.link ?: ""
                        if (link.isNotEmpty()) {
                            NavigationHelper.openWeb(it, "", link)
                        }
                    }
                }

                5 -> {
                    // facebook关注
                    context?.also { AppUtil.jumpBrowser(it, task.ext.focus_fb_url) }
                    // The task id and type are kept so the task state can be refreshed when the
                    // user comes back from Facebook.
                    skip2FacebookTaskId = task.task_id
                    skip2FacebookActivityType = 5
                    skip2Facebook = true
                }

                31 -> {
                    // facebook加入组
                    context?.also { AppUtil.jumpBrowser(it, task.ext.focus_fb_group_url) }
                    skip2FacebookTaskId = task.task_id
                    skip2FacebookActivityType = 31
                    skip2Facebook = true
                }

                19 -> {
                    // star mobi
                    val taskGroupId = taskListOriginalData?.starmobi_task_group ?: ""
                    // A non-zero task_id opens the offer wall directly. A zero id marks a
                    // sub-task: it is serialized to MMKV, started through the view model, and then
                    // its link opens in the browser.
                    if (task.task_id != 0) {
                        context?.also {
                            NavigationHelper.openOfferWallActivity(
                                it,
                                offer_wall_url = task.ext.link ?: "",
                                channel = task.ext.channel ?: "",
                                key = task.ext.key ?: "",
                                starmobi_task_group = taskGroupId,
                            )
                        }
                    } else {
                        val taskStr = Gson().toJson(task)
                        MMKVUtil.encode("star_mobi_task_entity", taskStr)
                        viewModel?.dispatchIntent(
                            TaskCenterViewIntent.StartTask(
                                parent_taskId = task.ext.parent_task_id,
                                activityType = task.activity_type,
                                isSubTask = task.ext.is_sub_task,
                                subTaskId = task.ext.sub_task_id
                            )
                        )
                        context?.also {
                            AppUtil.jumpBrowser(
                                it, task.ext.link ?: ""
                            )
                        }
                    }
                }

                26, 27, 32 -> {
                    mDoH5AdTask = task
                    doH5AdTask()
                }

                20 -> {
                    //添加whatsApp channel
                    showWhatsappTaskDialog(task)
                }

                21 -> {
                    //拉人到Channel
                    context?.also {
                        WhatsappTool.jumpBrowser(
                            it, 6, task.ext.link ?: ""
                        )
                    }
                }

                22 -> {
                    //play仓库评分
                    task.ext.link?.also {
                        // The rating link is rewritten by fetchUrlGAid before it opens. A null
                        // link opens nothing.
                        val url = AppUtil.fetchUrlGAid(it)
                        context?.also { con ->
                            AppUtil.jumpBrowser(con, url)
                        }
                    }
                }

                35 -> {
                    context?.also {
                        // The task is kept before asking for the overlay permission, so the result
                        // can be matched to it later.
                        mPipTask = task
                        // 请求悬浮窗权限
                        PipVideoController.instance().requestPermission(
                            false,
                            this.getStringContent(R.string.tips_floating_success),
                            this.getStringContent(R.string.tips_floating_fail)
                        )
                    }
                }
            }
        } else if (task.status == 1) {
            // Star mobi tasks at status 1 reopen the same flow and are never claimed here. All
            // other completed tasks request their reward.
            if (task.activity_type == 19) {
                // star mobi
                val taskGroupId = taskListOriginalData?.starmobi_task_group ?: ""
                if (task.task_id != 0) {
                    context?.also {
                        NavigationHelper.openOfferWallActivity(
                            it,
                            offer_wall_url = task.ext.link ?: "",
                            channel = task.ext.channel ?: "",
                            key = task.ext.key ?: "",
                            starmobi_task_group = taskGroupId,
                        )
                    }
                } else {
                    val taskStr = Gson().toJson(task)
                    MMKVUtil.encode("star_mobi_task_entity", taskStr)
                    viewModel?.dispatchIntent(
                        TaskCenterViewIntent.StartTask(
                            parent_taskId = task.ext.parent_task_id,
                            activityType = task.activity_type,
                            isSubTask = task.ext.is_sub_task,
                            subTaskId = task.ext.sub_task_id
                        )
                    )
                    context?.also {
                        AppUtil.jumpBrowser(
                            it, task.ext.link ?: ""
                        )
                    }
                }
            } else {
                // 领取任务奖励
                showLoading()
                viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskReward(task.task_id, task.activity_type))
            }
        }
    }

    private fun getTaskRewardSuccess(taskId: Int, data: TaskRewardEntity) {
        dismissLoading()
        if (seriesTaskToAd != null) {
            // 看剧任务获取到奖励
            val watchTaskFrom = if (isWatchTaskFinish) "floating_window" else "drama_watching_task"
            // These flags are cleared before the dialog opens, so a later reward is not credited
            // to the floating window.
            isWatchTaskFinish = false
            isRequestReceiveReward = false
            viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
            val isSeriesTaskCanWatchAd =
                seriesTaskToAd?.ext?.can_watch_ad == 1
            // ad_id is passed to the listener as the reward count shown in the ad title. The ad's
            // coin value is taken from ad_coin separately.
            val reward_count = (seriesTaskToAd?.ext?.ad_id ?: 0)
            var nextRewardCoinTotal = (seriesTaskToAd?.ext?.ad_coin ?: 0)
            // 从队列获取下一个剧任务
            var isLastSeriesReward = false
            // When the current series task offers an ad, nextRewardCoinTotal stays at that task's
            // ad_coin, and the queue is not walked at all.
            if (!isSeriesTaskCanWatchAd) {
                // 可以领取奖励，需要获取看剧第二个任务的奖励总数
                val index = seriesTaskList.indexOf(seriesTaskToAd)
                // An index of -1, when seriesTaskToAd is not an element of the list, falls to the
                // else branch and takes subList(0, size). The sum then covers every series task,
                // the same as the last-task branch.
                if (index >= seriesTaskList.lastIndex) {
                    // 最后一个看剧任务
                    var lastTotalRewardCoin = 0
                    // On the last series task the total covers all tasks, each one's coin plus its
                    // ad_coin where can_watch_ad is 1. For example, tasks of 10 and 20 coins, the
                    // second with a 5 coin ad, total 35.
                    seriesTaskList.forEach { item ->
                        lastTotalRewardCoin += item.coin
                        if (item.ext.can_watch_ad == 1) {
                            lastTotalRewardCoin += (item.ext.ad_coin)
                        }
                    }
                    nextRewardCoinTotal = lastTotalRewardCoin
                    isLastSeriesReward = true
                    PlayerHelper.getIns().clearCache()
                } else {
                    // Only the tasks after the current one are summed, so the dialog shows the
                    // coins still left to earn.
                    val subList = seriesTaskList.subList(index + 1, seriesTaskList.size)
                    var nextTotalRewardCoin = 0
                    subList.forEach { item ->
                        nextTotalRewardCoin += item.coin
                        if (item.ext.can_watch_ad == 1) {
                            nextTotalRewardCoin += (item.ext.ad_coin)
                        }
                    }
                    nextRewardCoinTotal = nextTotalRewardCoin
                }
            }
            RewardsEvent.rewardsWatchPopupShow(
                taskId = seriesTaskToAd?.task_id.toString(),
                sourcePage = watchTaskFrom
            )
            val rewardSuccessDialog = RewardSuccessDialog.newInstance(
                data.coin.toString(), nextRewardCoinTotal.toString(), isSeriesTaskCanWatchAd, isLastSeriesReward
            )
            rewardSuccessDialog.setOnWatchAdListener(
                TaskRewardWatchAdListener(
                    reward_count,
                    this, rewardSuccessDialog
                )
            )
            rewardSuccessDialog.show(parentFragmentManager, "reward_success")
            // Series rewards return early. This skips the ad-panel check and the second
            // GetTaskList below, because the list was already requested at the top of this branch.
            return
        } else {
            if (CheckInRewardDialog.isCheckInNew2WatchAd()) {
                // 任务新版本签到后续观影任务
                checkInWatchAdSuccess()
            } else {
                // 常规info流任务
                updateOriginalData(taskId, data)
                // curAdClickTask marks a reward that came from an ad-task click. That reward goes
                // to the ad success handler instead of the plain bonus dialog.
                if (curAdClickTask == null) {
                    RewardCommonDialog()
                        .withUiStyle(7)
                        .withContent(data.coin.toString() + " " + getStringContent(R.string.bonus))
                        .withCloseListener {
                            binding?.layoutGetReward?.root?.visibility = View.GONE
                        }.show(parentFragmentManager)
                } else {
                    handleShowAdHttpSuccessEngine(data)
                }
            }
        }
        // The ad-watch panel hides only when no daily activity_type 8 task is still at status 0.
        if (getFirstCanClickAdTaskInfo() == null) {
            binding?.includeAdWatch?.root?.visibility = View.GONE
        }
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
    }

    private fun getFirstCanClickAdTaskInfo(): TaskEntity? {
        val targetAdTask = taskListOriginalData?.daily_task?.find { task ->
            task.activity_type == 8 && task.status == 0
        }
        return targetAdTask
    }

    private fun getLastAdTaskCompletedTimeDuration(): Long {
        // abs keeps the duration positive even if the system clock moved back after the click time
        // was recorded.
        return abs(System.currentTimeMillis() - curClickTaskCompletedTime)
    }

    private fun getSignPrizeByDays(days: Int, list: List<SignItemEntity>): String {
        return list.find {
            it.day == days
        }?.let {
            // Days 1 to 6 return the prize string unchanged, even if it is not numeric. From day 7
            // on, the prize is parsed, and "0" is returned when it cannot be read. A day missing
            // from the list also gives "0".
            if (days < 7) {
                it.prize ?: "0"
            } else {
                val prize = it.prize ?: "0"
                if (prize.contains("*")) {
                    val split = prize.split("*")
                    // Each side of a "*" prize counts only when numeric and positive, otherwise as
                    // 0, so "10*3" gives 30 and "abc*3" gives 0. A prize containing "*" with
                    // nothing after it yields a single element, and split[1] then throws.
                    val first = if (NumberTool.isNumeric(split[0]) && split[0].toInt() > 0) {
                        split[0].toInt()
                    } else 0
                    val second = if (NumberTool.isNumeric(split[1]) && split[1].toInt() > 0) {
                        split[1].toInt()
                    } else 0
                    (first * second).toString()
                } else if (NumberTool.isNumeric(it.prize)) {
                    it.prize ?: "0"
                } else "0"
            }
        } ?: "0"
    }
}

class TaskRewardWatchAdListener(
    private val rewardCount: Int,
    private val fragment: RewardsFragment,
    private val dialog: RewardSuccessDialog
) : IRewardSuccessWatchAdListener {

    // 确定按钮回调：处理激励视频广告
    override fun onWatchConfirmClickListener() {
        // Loading shows before the ad starts. Each ad callback below dismisses it on its own path.
        fragment.showLoading()
        fragment.viewModel?.let { vm ->
            AdPlayerPlugin.getInstance().showRewardedVideoAd(
                context = fragment.requireActivity(),
                sourceFrom = RewardScene.WATCH_SERIES,
                rewardCount = rewardCount,
                taskTitle = "Reward ${rewardCount} coins by watching ad",
                bizTag = AdBizTag.WATCH_SERIES,
                shouldReward = true,
                viewModel = vm,
                payload = RewardedVideoAdExtraInfo(),
                onLoading = {
                    fragment.showLoading()
                },
                onLoadFail = { code, msg ->
                    fragment.dismissLoading()
                    fragment.showToast(msg)

                },
                onLoadSuccess = {
                    fragment.dismissLoading()
                },
                onRewarded = { userReward, extraInfo ->
                    fragment.dismissLoading()
                    fragment.isWatchTaskFinish = true
                    dialog.dismiss()
                },
                onShowFail = {
                    fragment.dismissLoading()
                    AdPlayerPlugin.getInstance().cleanAdStatus()
                })
        }
    }
}
