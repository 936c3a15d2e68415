package com.soltedor.fenvozo.ui.rewards.fragment

import android.content.Context
import android.view.View
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.ADResultEvent
import com.soltedor.fenvozo.event.MainClickPage
import com.soltedor.fenvozo.event.RefreshRewardsEvent
import com.soltedor.fenvozo.event.ScrollToTopEvent
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.ui.dialog.CheckInRewardDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateGoogleDialog
import com.soltedor.fenvozo.ui.dialog.SalesEmailRewardDialog
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.adapter.TaskSignListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdListConfig
import com.soltedor.network.entity.SeriesTaskEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskExt
import com.soltedor.network.entity.TaskListEntity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.google.gson.Gson
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

/**
 *签到、任务、奖励中心
 */
class RewardsFragment : BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {
    private var inviteLink: String = ""
    private var shareDialog: ShareDialog? = null
    private var callbackManager: CallbackManager? = null
    private var facebookCallback: FacebookCallback<Sharer.Result>? = null
    private var skip2FacebookTaskId: Int = 0
    private var skip2FacebookActivityType: Int = 0
    private var skip2Facebook: Boolean = false

    internal var adList: List<AdConfigInfo>? = null  //广告dsp实例列表
    internal var adListConfig: AdListConfig? = null
    internal var isRequestReceiveReward = false  //是否请求领取奖励成功

    internal var isWatchAdAfterSign = false //是否任务列表中的签到后广告

    internal var isWatchTaskFinish = false //看片任务是否完成

    internal var curAdUnlockSceneId = 0 //当前看广告场景值
    internal var curAdClickTask: TaskEntity? = null //当前看广告点击的任务item数据
    private var currCheckInWatchAd: TaskEntity? = null //当前签到看广告任务数据
    private var isInAdFreeze = false //是否在广告冻结中

    /*任务列表数据*/
    internal var taskListOriginalData: TaskListEntity? = null
    internal var isNotifyTaskOpenSettingActivity = false

    internal var emailSubmitDialog: SalesEmailRewardDialog? = null  //邮箱号提交弹窗
    private var isAutoSign = false //是否自动签到
    private var isSignRequestComplete = false //是否自动签到请求完成

    private var totalAdReward = 0  //当前联运奖励
    internal var seriesTaskToAd: SeriesTaskEntity? = null  //当前剧集奖励激活任务变成广告形式的taskEntity实体
    private var nextCheckInWatchAd: TaskEntity? = null //下一个签到看广告任务数据
    private var nextCheckInReward = 0 //下一个签到看广告奖励

    private var curClickTaskCompletedTime = 0L   //当前点击任务的完成时间
    private var curClickTaskHttpCompleted = false

    //新任务列表下发的可以点击的任务
    private var taskCanClickIdFromNewList = 0

    private var mEvaluateTaskShowReport: Boolean = false
    private var downCount: Int = 0

    private var mDoH5AdTaskStartTime: Long = 0L
    private var mDoH5AdTask: TaskEntity? = null
    private var mPipTask: TaskEntity? = null
    private var checkInAdProgress: TaskExt? = null //当前签到看广告任务进度
    private var checkInAdList: List<TaskEntity>? = null //当前今日签到看广告任务列表

    private var todayIsSign = -1 // 0：未签到 1：已签到
    private var signData: SignListEntity? = null  //今日签到数据
    private var curBonusValue = 0
    private var curCoinValue = 0
    private var scrollDistance = 0  //计算滑动距离

    private var days: Int = 0 //连续签到天数
    private var signTaskId: Int = 0 //签到任务id

    private var isNeedTopNavigate = false
    private var isFirstIntoByNavigate = false  //是否已点击back键返回rewards首页，首次不曝光当前页面，之后再曝光

    private var isNotifyEnabled = false

    private var isPlayAd = false
    private var isFirstLoadData = false
    private var isCurrentFragmentIsShowing = false

    private var isWatchAdWithSign: Boolean = false //是否从签到点击领取弹窗进入广告无缝衔接

    private var rewardsClickListener: RewardsClickListener? = null

    private var dailyExposeHelper: ExposeHelper? = null//曝光item辅助
    private var newBeeExposeHelper: ExposeHelper? = null
    private var dramaExposeHelper: ExposeHelper? = null

    /**
     * 返回点击监听
     */
    interface RewardsClickListener {
        fun onBackClick()
    }

    internal var mEvaluateGoogleDialog: EvaluateGoogleDialog? = null

    private var taskSignAdapter: TaskSignListAdapter = TaskSignListAdapter(ArrayList())
    private var dailyTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var newBeeTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var watchRewardTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private val innerHandler = InnerHandler(this)

    //签到后看广告剩余次数
    private var watchAdCountAfterSignSuccess = 3

    internal var signListInitSuccess = false  //签到数据初始化是否完成
    internal var taskListInitSuccess = false  //任务数据初始化是否完成

    private var bannerExposeMap: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * 特殊类型的task中关联的剧集id集合
     */
    internal val seriesTaskList = mutableListOf<SeriesTaskEntity>()

    companion object {
        const val NEED_TOP_NAVIGATE = "need_top_navigate"
        const val WATCH_TASK_FINISH = "watch_task_finish" //看片任务完成
        // This is fifteen seconds expressed in milliseconds: 15 * 1000 = 15000.
        const val CAN_CLICK_TASK_DURATION = 15 * 1000L  //可以点击任务的时长：15秒
        var watchAdCount: Int = 5
    }

    override fun initBinding(): FragmentRewardsBinding {
        return FragmentRewardsBinding.inflate(layoutInflater)
    }

    /**
     * 曝光rewards页面，点击back回到rewards时首次不曝光
     */
    private fun checkAndExposeRewardsPage(needExpose: Boolean) {
        if (needExpose) {
            exposeRewardsPage()
        }
        //解决第一次点击back的按键不曝光
        if (isNeedTopNavigate) {
            if (!isFirstIntoByNavigate) {
                isFirstIntoByNavigate = true
            } else {
                exposeRewardsPage()
            }
        }
    }

    /**
     * 曝光rewards页面
     */
    private fun exposeRewardsPage() {
        // A todayIsSign value of -1 means the sign state is not yet known. In that case no
        // exposure event is sent at all.
        if (todayIsSign == 1) {
            RewardsEvent.rewardsPageShow(
                "completed_checkin",
                if (isNeedTopNavigate) {
                    "back_key_rewards"
                } else {
                    "tab_rewards"
                }
            )
        } else if (todayIsSign >= 0) {
            RewardsEvent.rewardsPageShow(
                "incomplete_checkin",
                if (isNeedTopNavigate) {
                    "back_key_rewards"
                } else {
                    "tab_rewards"
                }
            )
        }
    }

    /**
     * 检查显示悬浮广告引导框，当天关闭过则不再展示
     */
    private fun checkAndShowAdGuideLayout(taskEntity: TaskEntity) {
        val lastCloseTaskTimeMill: Long =
            MMKVUtil.decodeLong("close_reward_float_ad_time_mill")
        val binding = binding ?: return
        //是否有新的任务可以点击
        if (taskCanClickIdFromNewList == 0) {
            binding.includeAdWatch.clParent.visibility = View.GONE
            return
        }
        // The user's close time is stored in MMKV. If they closed the layer today, it stays hidden
        // until the next calendar day. A stored value of 0 means it was never closed.
        if (lastCloseTaskTimeMill > 0) {
            if (DateUtil.isToday(lastCloseTaskTimeMill)) {
                binding.includeAdWatch.clParent.visibility = View.GONE
                return
            } else {
                binding.includeAdWatch.tvContent.text =
                    (getString(R.string.reward_page_watch_ad_layer) + " (" +
                            "${taskEntity.ext.has_watch_num}" + "/" + "${taskEntity.ext.watch_num}" + ")")
                binding.includeAdWatch.clParent.visibility = View.VISIBLE
                //埋点一次曝光
                RewardsEvent.rewardsAdFloatingPageShow(
                    if (isNeedTopNavigate) {
                        "back_key_rewards"
                    } else {
                        "tab_rewards"
                    }
                )
                binding.includeAdWatch.ivClose.setOnClickListener() {
                    binding.includeAdWatch.clParent.visibility = View.GONE
                    MMKVUtil.encode(
                        "close_reward_float_ad_time_mill",
                        System.currentTimeMillis()
                    )
                }
                // An empty click listener consumes taps on the layer's background, so touches do
                // not fall through to the list beneath.
                binding.includeAdWatch.clParent.setOnClickListener {} //防误触
                binding.includeAdWatch.tvWatch.setOnClickListener() {
                    RewardsEvent.rewardsAdFloatingPageClick(
                        if (isNeedTopNavigate) {
                            "back_key_rewards"
                        } else {
                            "tab_rewards"
                        }
                    )
                    // This call passes no second argument, while the never-closed path below
                    // passes false. The two paths may therefore call executeTask differently.
                    executeTask(taskEntity)
                }
            }
        } else {
            binding.includeAdWatch.tvContent.text =
                (getString(R.string.reward_page_watch_ad_layer) + " (" +
                        "${taskEntity.ext.has_watch_num}" + "/" + "${taskEntity.ext.watch_num}" + ")")
            binding.includeAdWatch.clParent.visibility = View.VISIBLE
            //埋点一次曝光
            RewardsEvent.rewardsAdFloatingPageShow(
                if (isNeedTopNavigate) {
                    "back_key_rewards"
                } else {
                    "tab_rewards"
                }
            )
            binding.includeAdWatch.ivClose.setOnClickListener() {
                binding.includeAdWatch.clParent.visibility = View.GONE
                MMKVUtil.encode(
                    "close_reward_float_ad_time_mill",
                    System.currentTimeMillis()
                )
            }
            binding.includeAdWatch.clParent.setOnClickListener {} //防误触
            binding.includeAdWatch.tvWatch.setOnClickListener() {
                RewardsEvent.rewardsAdFloatingPageClick(
                    if (isNeedTopNavigate) {
                        "back_key_rewards"
                    } else {
                        "tab_rewards"
                    }
                )
                executeTask(taskEntity, false)
            }
        }
    }

    /**
     * 任务列表如果数据为空，则隐藏相对应的表头title
     */
    internal fun checkDataIsEmptyThenChangeUi(taskData: TaskListEntity) {
        // Each section header is hidden together with its container when its list is null or
        // empty, so an empty category leaves no orphan title.
        binding?.apply {
            if (taskData.daily_task.isNullOrEmpty()) {
                clDaily.visibility = View.GONE
                tvDailyTitle.visibility = View.GONE
            } else {
                clDaily.visibility = View.VISIBLE
                tvDailyTitle.visibility = View.VISIBLE
            }
            if (taskData.single_task.isNullOrEmpty()) {
                clNewBee.visibility = View.GONE
                tvNewBeeTitle.visibility = View.GONE
            } else {
                clNewBee.visibility = View.VISIBLE
                tvNewBeeTitle.visibility = View.VISIBLE
            }
            if (taskData.watch_task.isNullOrEmpty()) {
                clWatchReward.visibility = View.GONE
                tvWatchRewardTitle.visibility = View.GONE
            } else {
                clWatchReward.visibility = View.VISIBLE
                tvWatchRewardTitle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 签到看广告成功后，切换到下一个签到看广告任务
     */
    private fun checkInWatchAdSuccess() {
        // watchAdCount lives in the companion object, so this decrement is shared by every
        // instance of the fragment and survives recreation of any one of them. Its starting value
        // is 5.
        watchAdCount -= 1
        val curCheckInAd = currCheckInWatchAd
        if (curCheckInAd != null) {
            val curIndex =
                checkInAdList?.indexOfFirst { it.task_id == curCheckInAd.task_id }
            // indexOfFirst returns -1 when the current task is not in the list. In that case
            // curIndex + 1 is 0, so the first entry becomes the next task rather than null.
            if (curIndex != null && !checkInAdList.isNullOrEmpty()) {
                nextCheckInWatchAd =
                    if (curIndex + 1 < checkInAdList!!.size) checkInAdList!![curIndex + 1] else null
                showNewCheckInDialog()
            }
            // This assignment runs even when the list lookup was skipped. currCheckInWatchAd then
            // takes whatever nextCheckInWatchAd already held, which may come from an earlier
            // success.
            currCheckInWatchAd = nextCheckInWatchAd
            updateCheckInLayout(checkIn2Ad = true)
            // The flag is cleared after the layout update. Later ad results then skip the check-in
            // branch of onAdResultEvent until something sets it again.
            CheckInRewardDialog.setCheckInNew2WatchAd(false)
            getUserInfo()
        }
    }

    //确认是否上报star mobi任务
    private fun checkStarMobiTaskReport() {
        // The pending report is stored as a JSON TaskEntity string. An empty string means there is
        // nothing to report.
        val taskRes = MMKVUtil.decodeString("star_mobi_task_entity")
        if (taskRes.isNotEmpty()) {
            val entity = Gson().fromJson(taskRes, TaskEntity::class.java)
            viewModel?.viewModelScope()?.launch(
                block = StarMobiTaskReportRequest(
                    lifecycleRegistry = this,
                    taskEntity = entity, to = this, obj = entity
                )
            )
            // The stored entity is cleared as soon as the request is launched, not when it
            // completes. A failed request is therefore never retried from here.
            MMKVUtil.encode("star_mobi_task_entity", "")
        }
    }

    /**
     * 看片任务完成后，若上次检查不是今天，则提示任务已重置并强制刷新看片任务
     */
    private fun checkTaskState(): FragmentRewardsBinding? {
        val binding1 = binding
        if (binding1 != null && isWatchTaskFinish) {
            // The view is put into LOADING whenever the watch task is finished, whether or not the
            // reset below happens.
            binding1.multiStateView.viewState = MultiStateView.ViewState.LOADING
            val todayCheckWatchTaskInfoTimeMill =
                MMKVUtil.decodeLong("today_check_watch_task_into_app", 0L)
            // Forcing a refresh needs both conditions: a recorded timestamp exists, and it is not
            // from today. On the very first run the stored value is 0, so nothing is reset and no
            // timestamp is written.
            val launch =
                todayCheckWatchTaskInfoTimeMill != 0L && !DateUtil.isToday(
                    todayCheckWatchTaskInfoTimeMill
                )
            if (launch) {
                PlayerHelper.setForcedRefreshWatchTask(true)
                ToastUtils.show(
                    getStringContent(R.string.task_reset_reward_failed),
                )
                MMKVUtil.encode(
                    "today_check_watch_task_into_app",
                    System.currentTimeMillis()
                )
                isWatchTaskFinish = false
            }
        }
        return binding1
    }

    /**
     * 尝试完成notify任务
     */
    private fun completeNotifyTask(checkHasNotifyTask: TaskEntity?) {
        checkHasNotifyTask ?: return
        // The task is reported only when notifications are enabled and status is 0. Any other
        // status is left untouched.
        if (isNotifyEnabled && checkHasNotifyTask.status == 0) {
            reportOpenNotifyTask(checkHasNotifyTask)
        }
    }

    /**
     * 初始化特殊类型的Banner图
     */
    private fun RewardsFragment.requestSpecialBanner() {
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetSpecialBanner())
    }

    /**
     * 点击rewards tab时滚动到顶部
     */
    private fun onScrollToTopEvent(event: ScrollToTopEvent) {
        if (event.clickPage == MainClickPage.REWARDS.value) {
            binding?.scrollContent?.smoothScrollTo(0, 0)
        }
    }

    /**
     * 刷新任务列表
     */
    private fun onRefreshRewardsEvent(event: RefreshRewardsEvent) {
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
    }

    /**
     * 广告播放结果回调
     */
    private fun onAdResultEvent(event: ADResultEvent) {
        if (event.result == 1) {
            try {
                // A result event can arrive after the fragment has left its host. Without this
                // check, requireContext and the binding calls would run against a detached
                // fragment. Any exception inside is swallowed.
                if (context != null && isAdded && !isDetached) {
                    requireContext()
                    if (CheckInRewardDialog.isCheckInNew2WatchAd()) {
                        currCheckInWatchAd?.let {
                            // The 500 ms delay lets the ad screen close before the check-in state
                            // and dialog change. If the binding is already gone, the posted call
                            // is simply not scheduled.
                            binding?.scrollContent?.postDelayed({ checkInWatchAdSuccess() }, 500L)
                        }
                    } else if (seriesTaskToAd != null) {
                        binding?.scrollContent?.postDelayed({
                            viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
                        }, 500L)
                    } else {
                        if (isWatchAdAfterSign) {
                            // This counter starts at 3 and is decremented for each successful ad
                            // while isWatchAdAfterSign is set. Nothing here stops it from going
                            // below zero.
                            watchAdCountAfterSignSuccess -= 1
                        }
                        curAdClickTask?.let {
                            binding?.scrollContent?.postDelayed({
                                viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
                            }, 500L)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // Every result other than 1 is treated as a failure and shows the retry toast, even
            // when the fragment is not attached.
            ToastUtils.show(getStringContent(R.string.try_again_later))
        }
    }

    /**
     * 执行H5广告任务，匹配广告位后打开浏览器
     */
    private fun doH5AdTask() {
        try {
            if (context != null && isAdded && !isDetached) {
                val context: Context = requireContext()
                val task = mDoH5AdTask ?: return
                // The H5 ad is matched by converting ad_space_id to Int. If ad_space_id cannot be
                // converted, the resulting exception is swallowed and no browser opens.
                val data = AdManager.getInstance().getH5AdData().firstOrNull {
                    it.ad_space_id?.toInt() == task.ext.ad_id
                }
                val url = data?.url
                if (!url.isNullOrEmpty()) {
                    // The start time is recorded only when a URL is actually opened. It stays at
                    // its previous value if no ad matches.
                    mDoH5AdTaskStartTime = System.currentTimeMillis()
                    AppUtil.jumpBrowser(context, url)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 评价任务：已关闭过评价弹窗则直接展示google评价弹窗
     */
    private fun evaluateTask(taskId: Int, activityType: Int) {
        // Once the evaluate dialog has been closed before, the Google dialog is shown directly and
        // no StartTask intent is sent for this task.
        if (MMKVUtil.decodeBoolean("evaluate_close", false)) {
            showEvaluateGoogleDialog()
            FireBaseAnalyticsTool.logEvent("rg_task_not_first_click")
            return
        }
        showEvaluateDialog()
        viewModel?.dispatchIntent(TaskCenterViewIntent.StartTask(taskId, activityType))
        FireBaseAnalyticsTool.logEvent("rg_task_first_click")
    }
}
