/*
 * Shows the rewards screen: a daily check-in strip or check-in dialog, three task lists, a banner
 * row, the coin and bonus balances, and the reward and ad dialogs that follow a task. Data comes
 * from TaskCenterVM. initData first paints cached lists from GlobalData, then collectState routes
 * every sign list, task list, reward or error the view model emits into builders such as
 * showSignListData and handleDailyTaskEngine. Taps go into executeTask, which branches on
 * activity_type to navigation, browser jumps, dialogs or a rewarded ad in ADRewardsActivity; the
 * ad result comes back on the "ad_result_event" bus, a task list reload follows, and the reward
 * reply picks the next dialog. Fields such as curAdClickTask, isWatchAdAfterSign,
 * watchAdCountAfterSignSuccess and seriesTaskToAd carry state across that round trip, so they must
 * be set before an ad or reward request is sent. A main-thread InnerHandler ticks a 15-second
 * countdown during which the ad task cannot be tapped.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.BiddingManager
import com.soltedor.fenvozo.ad.ui.ADRewardsActivity
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.ADResultEvent
import com.soltedor.fenvozo.event.MainClickPage
import com.soltedor.fenvozo.event.RefreshRewardsEvent
import com.soltedor.fenvozo.event.ScrollToTopEvent
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.CheckInRewardDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateGoogleDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateSuccessDialog
import com.soltedor.fenvozo.ui.dialog.H5AdTaskFailedDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.dialog.RewardSuccessDialog
import com.soltedor.fenvozo.ui.dialog.SalesEmailRewardDialog
import com.soltedor.fenvozo.ui.dialog.SalesPushPermissionDialog
import com.soltedor.fenvozo.ui.dialog.WhatsappTaskDialog
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.main.util.ChangeTabUtil
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.adapter.TaskSignListAdapter
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.rewards.adapter.GridOneBannerAdapter
import com.soltedor.fenvozo.ui.rewards.adapter.GridTwoBannerAdapter
import com.soltedor.fenvozo.ui.rewards.adapter.HorScrollBannerAdapter
import com.soltedor.fenvozo.util.AnimUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.BannerSkipTool
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.NotificationSetUtil
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdExt
import com.soltedor.network.entity.AdListConfig
import com.soltedor.network.entity.AdType
import com.soltedor.network.entity.BannerInfo
import com.soltedor.network.entity.SeriesTaskEntity
import com.soltedor.network.entity.SignItemEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.SignResultEntity
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskExt
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.utils.defaultCoroutineScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 *签到、任务、奖励中心
 */
class RewardsFragment : BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {
    /**
     * Set from FlexConfig invite_tab_url in initData. The activity_type 13 branch of executeTask
     * puts a fixed address here when it is empty, then opens the invite page.
     */
    private var inviteLink: String = ""
    /**
     * Created on the first shareByFaceBook call and reused for every later share, like
     * callbackManager and facebookCallback.
     */
    private var shareDialog: ShareDialog? = null
    /**
     * onActivityResult passes results to this so the Facebook SDK can deliver the share outcome to
     * facebookCallback. It stays null until a share is tried.
     */
    private var callbackManager: CallbackManager? = null
    private var facebookCallback: FacebookCallback<Sharer.Result>? = null
    /**
     * These three fields carry a follow or join-group task across the trip to the browser.
     * executeTask fills them for activity types 5 and 31. The next onResume reports CompleteTask
     * with the stored id and type, then clears the flag and the id.
     */
    private var skip2FacebookTaskId: Int = 0
    private var skip2FacebookActivityType: Int = 0
    private var skip2Facebook: Boolean = false

    /**
     * Filled by the AdConfigListSuccess state, which initData requests only when AdManager has no
     * incentive ad data yet.
     */
    internal var adList: List<AdConfigInfo>? = null  //广告dsp实例列表
    /**
     * Its ad_type_list decides which follow-up dialog each post-sign ad gets, and adH5Config gives
     * the link, coins and quota for the H5 variant. When it is null, signSuccess and
     * handleShowAdHttpSuccessEngine fall back to a plain rewarded-ad flow.
     */
    internal var adListConfig: AdListConfig? = null
    /**
     * Cleared in getTaskRewardSuccess once a series reward arrives.
     */
    internal var isRequestReceiveReward = false  //是否请求领取奖励成功

    /**
     * Must be set before handleShowAdEngine runs. It picks the sign scene ids instead of the task
     * scene ids, sends reward dialogs into the tiered post-sign sequence, and is reset to false
     * when those dialogs close.
     */
    internal var isWatchAdAfterSign = false //是否任务列表中的签到后广告

    internal var isWatchTaskFinish = false //看片任务是否完成

    /**
     * Holds the last incentive-ad scene id that handleCheckInWatchAd matched against
     * AdManager.AD_SCENE_ID_LIST_SIGN.
     */
    internal var curAdUnlockSceneId = 0 //当前看广告场景值
    /**
     * Set just before a task ad or H5 task starts. When the reward reply arrives, a non-null value
     * sends it to handleShowAdHttpSuccessEngine, which clears it; null shows a plain bonus dialog
     * instead.
     */
    internal var curAdClickTask: TaskEntity? = null //当前看广告点击的任务item数据
    /**
     * Starts as the first sign_ad_task entry with status 0. checkInWatchAdSuccess moves it to the
     * next entry after each successful check-in ad.
     */
    private var currCheckInWatchAd: TaskEntity? = null //当前签到看广告任务数据
    /**
     * Records whether the ad countdown still had seconds left at the last updateAdTaskState tick.
     */
    private var isInAdFreeze = false //是否在广告冻结中

    /*任务列表数据*/
    internal var taskListOriginalData: TaskListEntity? = null
    /**
     * Set when the notification task sends the user to system settings, so onResume reads the
     * permission again and shows a toast if it is still off.
     */
    internal var isNotifyTaskOpenSettingActivity = false

    /**
     * Kept so the FullInEmailSuccess state can dismiss the dialog that sent the address.
     */
    internal var emailSubmitDialog: SalesEmailRewardDialog? = null  //邮箱号提交弹窗
    /**
     * When true, onCheckInSignClick does not send its click event.
     */
    private var isAutoSign = false //是否自动签到
    /**
     * Makes showSignListData run the page exposure check only for the first sign list it receives.
     */
    private var isSignRequestComplete = false //是否自动签到请求完成

    /**
     * Sum of coin over all sign_ad_task entries, shown by CheckInRewardDialog as the total that
     * check-in ads can earn.
     */
    private var totalAdReward = 0  //当前联运奖励
    /**
     * Set by onSeriesTaskItemClick before the reward request. While it is non-null,
     * getTaskRewardSuccess takes its series branch and onAdResultEvent only reloads the task list.
     */
    internal var seriesTaskToAd: SeriesTaskEntity? = null  //当前剧集奖励激活任务变成广告形式的taskEntity实体
    /**
     * nextCheckInWatchAd is the entry after the current check-in ad, or null after the last one.
     */
    private var nextCheckInWatchAd: TaskEntity? = null //下一个签到看广告任务数据
    private var nextCheckInReward = 0 //下一个签到看广告奖励

    /**
     * Stored as "last_ad_task_completed_time" and restored in initData, so the 15-second ad
     * cooldown keeps counting when the fragment is recreated.
     */
    private var curClickTaskCompletedTime = 0L   //当前点击任务的完成时间
    /**
     * Makes handleShowAdHttpSuccessEngine turn a reward reply for the current ad task into a
     * dialog at most once. It is reset to false each time a new ad task starts.
     */
    private var curClickTaskHttpCompleted = false

    //新任务列表下发的可以点击的任务
    private var taskCanClickIdFromNewList = 0

    /**
     * Limits "rg_task_show" to one event per visible period; runOnHiddenChanged clears it when the
     * page is hidden.
     */
    private var mEvaluateTaskShowReport: Boolean = false
    /**
     * Seconds left before the ad task can be tapped again. startAdTaskCountDown sets it and each
     * handler tick takes one off.
     */
    private var downCount: Int = 0

    /**
     * Time the H5 ad page was opened. onResume compares the elapsed time with
     * AdUtil.getH5AdBackTime() to choose between reporting completion and showing the failure
     * dialog, then resets it to 0.
     */
    private var mDoH5AdTaskStartTime: Long = 0L
    /**
     * The H5 ad task in progress, kept so a retry from H5AdTaskFailedDialog opens the same ad
     * again.
     */
    private var mDoH5AdTask: TaskEntity? = null
    /**
     * Set when the activity_type 35 task asks for the floating-window permission. The next
     * onResume completes the task if the permission is granted and clears this field either way.
     */
    private var mPipTask: TaskEntity? = null
    private var checkInAdProgress: TaskExt? = null //当前签到看广告任务进度
    private var checkInAdList: List<TaskEntity>? = null //当前今日签到看广告任务列表

    /**
     * Stays -1 until sign data arrives; exposeRewardsPage sends no page event in that state.
     */
    private var todayIsSign = -1 // 0：未签到 1：已签到
    /**
     * Also turned into JSON for CheckInRewardDialog. In the new check-in flow it is rebuilt from
     * the adapter items after a sign succeeds.
     */
    private var signData: SignListEntity? = null  //今日签到数据
    /**
     * Last values drawn in the wallet. setUserInfo animates from them only when the new value is
     * higher.
     */
    private var curBonusValue = 0
    private var curCoinValue = 0
    /**
     * Signed pixels scrolled in the current direction: positive while scrolling down, negative
     * while scrolling up, and reset to 0 whenever the direction changes.
     */
    private var scrollDistance = 0  //计算滑动距离

    /**
     * Number of consecutive signed days from the server. Every sign request asks for days + 1, and
     * signSuccess adds one locally.
     */
    private var days: Int = 0 //连续签到天数
    /**
     * Copied from the sign list's task_id in showSignListData.
     */
    private var signTaskId: Int = 0 //签到任务id

    /**
     * Read from the "need_top_navigate" argument. It shows the top bar and the check-in close
     * button, and makes every event that takes a source send "back_key_rewards" instead of
     * "tab_rewards".
     */
    private var isNeedTopNavigate = false
    private var isFirstIntoByNavigate = false  //是否已点击back键返回rewards首页，首次不曝光当前页面，之后再曝光

    /**
     * Cached permission state. handlerNotificationsEngine refreshes it just before each read.
     */
    private var isNotifyEnabled = false

    /**
     * Set when ADRewardsActivity is launched. The next onResume only clears it and returns, so
     * coming back from an ad skips the usual reloads and reports.
     */
    private var isPlayAd = false
    /**
     * True from initData until the first runOnHiddenChanged(true), which then returns early
     * instead of requesting the lists a second time.
     */
    private var isFirstLoadData = false
    /**
     * Last visibility passed to runOnHiddenChanged. showDailyCheckInLayout checks it before
     * opening the check-in dialog for data that was not cached at startup.
     */
    private var isCurrentFragmentIsShowing = false

    private var isWatchAdWithSign: Boolean = false //是否从签到点击领取弹窗进入广告无缝衔接

    /**
     * Receives the toolbar back tap. onTaskItemClick also triggers it through ivBack.performClick.
     */
    private var rewardsClickListener: RewardsClickListener? = null

    /**
     * There is one helper per task list. onScrollChange asks each to check the visible rows again,
     * and their handlers send a task exposure event for each visible position.
     */
    private var dailyExposeHelper: ExposeHelper? = null//曝光item辅助
    private var newBeeExposeHelper: ExposeHelper? = null
    private var dramaExposeHelper: ExposeHelper? = null

    /**
     * 返回点击监听
     */
    interface RewardsClickListener {
        fun onBackClick()
    }

    /**
     * Replaced by each showEvaluateGoogleDialog call.
     */
    internal var mEvaluateGoogleDialog: EvaluateGoogleDialog? = null

    /**
     * Each adapter starts empty and is filled by its invokeSubmit call. initData attaches the
     * three task adapters and showSignListData attaches the sign adapter.
     */
    private var taskSignAdapter: TaskSignListAdapter = TaskSignListAdapter(ArrayList())
    private var dailyTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var newBeeTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var watchRewardTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    /**
     * Drives the ad countdown with message 4096 on the main looper.
     */
    private val innerHandler = InnerHandler(this)

    //签到后看广告剩余次数
    private var watchAdCountAfterSignSuccess = 3

    /**
     * Both flags must be true before showContentWhenDataReady shows the content. While one is
     * false, an error from its request shows the error page.
     */
    internal var signListInitSuccess = false  //签到数据初始化是否完成
    internal var taskListInitSuccess = false  //任务数据初始化是否完成

    /**
     * Records which banner ids have been reported, so each id is sent once per fragment instance
     * even when the banners are bound again.
     */
    private var bannerExposeMap: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * 特殊类型的task中关联的剧集id集合
     */
    internal val seriesTaskList = mutableListOf<SeriesTaskEntity>()

    companion object {
        // Argument keys that initData reads.
        const val NEED_TOP_NAVIGATE = "need_top_navigate"
        const val WATCH_TASK_FINISH = "watch_task_finish" //看片任务完成
        const val CAN_CLICK_TASK_DURATION = 15 * 1000L  //可以点击任务的时长：15秒
        // Check-in ad views left, computed in setCheckInWatchAdData as ad_task_num minus
        // ad_finish_num and lowered by checkInWatchAdSuccess. As a companion property it is shared
        // by every instance of this fragment.
        var watchAdCount: Int = 5

        // After a sign dialog closes, function 0 refreshes the wallet, restarts the ad countdown
        // and may offer the push-permission dialog. Any other value does nothing.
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
                        // The permission dialog needs three things: the entrance is on for
                        // "scene_after_check_in", no fragment already holds the tag, and the time
                        // check below passes.
                        if (NotificationTools.isShowNotifyEntrance(from, "scene_after_check_in")) {
                            val tag = "notificationsDialog"
                            val dialogFragment =
                                manager.findFragmentByTag(tag) as? DialogFragment
                            if (dialogFragment == null) {
                                val firstLaunchTime =
                                    MMKVUtil.decodeLong("first_launch_time_millis", 0L)
                                val lastShowTime =
                                    MMKVUtil.decodeLong("show_notifications_dialog_millis", 0L)
                                // Passes when the dialog was not shown today, or when the last
                                // showing is more than one hour old (five minutes when
                                // DebugTool.isCanTest()). For example, a dialog shown today 30
                                // minutes ago fails both parts, so nothing appears.
                                if (!(lastShowTime > 0L && DateUtil.isToday(lastShowTime))
                                    || System.currentTimeMillis() - lastShowTime > if (DebugTool.isCanTest()) 300000L else 3600000L
                                ) {
                                    // The time is stored before showing, so a second call within
                                    // the interval is blocked even if this dialog is dismissed at
                                    // once.
                                    MMKVUtil.encode(
                                        "show_notifications_dialog_millis",
                                        System.currentTimeMillis()
                                    )
                                    val entity =
                                        NotificationSetUtil.getNotificationTaskCoinsEntity()
                                    // Builds the coin pair for the dialog; a null entity gives 0
                                    // and "0".
                                    val coins = entity?.run {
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
                                    dialog.setOnSalesPushListener(getShowSignSuccessAfterCloseSalesPushListener())
                                    DialogPriorityUtils.isShowNotificationDialog = true
                                    dialog.show(manager, tag)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Handles the confirm tap of the sign success dialog. It first sends the click event for
        // the first popup (count 3) or the second (count 2), then acts on the dialog style passed
        // in as it.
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

            // Style 1 starts a rewarded ad for the ad task held in taskInfo, with the sign flag
            // set so the sign scene ids are used. Style 6 builds an H5 task. Other styles only
            // send the event.
            when (it) {
                1 -> {
                    fragment.isWatchAdAfterSign = true
                    //去看普通任务广告
                    taskInfo.element?.let { task -> fragment.handleShowAdEngine(task) }
                }

                // Builds a one-off task from adH5Config, using activity_type 19 when the config
                // gives none, and makes it the current tapped task. executeTask then sends it
                // through its activity_type 19 branch.
                6 -> {
                    //执行签到H5任务
                    //构建一条H5任务签到配置信息
                    val taskExt = AdExt(
                        link = fragment.adListConfig?.adH5Config?.link ?: "",
                        parent_task_id = fragment.adListConfig?.adH5Config?.parent_task_id ?: 0,
                        is_sub_task = fragment.adListConfig?.adH5Config?.is_sub_task ?: 0,
                        sub_task_id = fragment.adListConfig?.adH5Config?.sub_task_id ?: ""
                    )
                    val task = TaskEntity(
                        0,
                        fragment.adListConfig?.adH5Config?.activity_type ?: 19,
                        "",
                        fragment.adListConfig?.adH5Config?.description ?: "",
                        fragment.adListConfig?.adH5Config?.coin ?: 0,
                        0,
                        taskExt,
                        isH5AdTaskAfterSign = true
                    )
                    // Cleared so the guard in handleShowAdHttpSuccessEngine does not drop the
                    // reward reply for this new task.
                    fragment.curClickTaskHttpCompleted = false
                    fragment.curAdClickTask = task
                    fragment.executeTask(task)
                }
            }
        }

        // Close handling for the sign success dialog. Styles 1 and 6 first clear the sign flag,
        // then all three styles run the same after-close steps as style 0.
        private fun showSignSuccessDialogLambda147(
            function: Int,
            fragment: RewardsFragment
        ) {
            when (function) {
                0 -> showSignSuccessDialogLambda144(0, fragment)
                1 -> {
                    fragment.isWatchAdAfterSign = false
                    showSignSuccessDialogLambda144(0, fragment)
                }

                6 -> {
                    fragment.isWatchAdAfterSign = false
                    showSignSuccessDialogLambda144(0, fragment)
                }
            }
        }

        // Chooses the sign dialog when there is no ad type list. Ad style 1 needs both post-sign
        // ads left and a clickable ad task id from the last task list; otherwise plain style 0 is
        // shown.
        private fun signSuccessGuarantee(
            fragment: RewardsFragment,
            signResultEntity: SignResultEntity
        ) {
            if (fragment.watchAdCountAfterSignSuccess > 0 && fragment.taskCanClickIdFromNewList != 0) {
                fragment.isWatchAdAfterSign = true
                fragment.showSignSuccessDialog(signResultEntity.bonus_expired_at, 1)
            } else {
                fragment.isWatchAdAfterSign = false
                fragment.showSignSuccessDialog(signResultEntity.bonus_expired_at, 0)
            }
        }
    }

    override fun initBinding(): FragmentRewardsBinding {
        return FragmentRewardsBinding.inflate(layoutInflater)
    }

    /**
     * 曝光rewards页面，点击back回到rewards时首次不曝光
     */
    private fun checkAndExposeRewardsPage(needExpose: Boolean) {
        // When the page was opened through back navigation, the first call only marks that first
        // visit and later calls send one more page event. needExpose adds its own event
        // separately.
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
        // Reports the check-in state: 1 as completed, 0 as incomplete, and nothing for -1 before
        // sign data.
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
        // Shows the floating "watch ad" bar with its progress for the ad task that
        // handleDailyTaskEngine just found. The bar stays hidden when no ad task can be tapped or
        // when the bar was closed earlier today.
        val lastCloseTaskTimeMill: Long =
            MMKVUtil.decodeLong("close_reward_float_ad_time_mill")
        // The close time is read first but used only once the binding is known to exist.
        val binding = binding ?: return
        //是否有新的任务可以点击
        if (taskCanClickIdFromNewList == 0) {
            // With no clickable ad task the bar is hidden, whatever the stored close time.
            binding.includeAdWatch.clParent.visibility = View.GONE
            return
        }
        // A close time from an earlier day does not hide the bar. The two branches below differ
        // only in whether the watch tap sends the task click event.
        if (lastCloseTaskTimeMill > 0) {
            if (DateUtil.isToday(lastCloseTaskTimeMill)) {
                binding.includeAdWatch.clParent.visibility = View.GONE
                return
            } else {
                // The text is the layer string plus progress; 2 of 5 watched gives " (2/5)".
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
                // Storing the close time keeps the bar hidden for the rest of the day, here and in
                // showFloatingView.
                binding.includeAdWatch.ivClose.setOnClickListener() {
                    binding.includeAdWatch.clParent.visibility = View.GONE
                    MMKVUtil.encode(
                        "close_reward_float_ad_time_mill",
                        System.currentTimeMillis()
                    )
                }
                binding.includeAdWatch.clParent.setOnClickListener {} //防误触
                // The watch button takes the same task path as a list tap, including the task
                // click event.
                binding.includeAdWatch.tvWatch.setOnClickListener() {
                    RewardsEvent.rewardsAdFloatingPageClick(
                        if (isNeedTopNavigate) {
                            "back_key_rewards"
                        } else {
                            "tab_rewards"
                        }
                    )
                    executeTask(taskEntity)
                }
            }
        } else {
            // No close time has ever been stored, so the bar is shown.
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
            // executeTask is told not to send the task click event, so only the floating bar click
            // event is sent.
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
        // Hides each section title and container when its list is null or empty and shows them
        // otherwise, so a section that comes back after a reload becomes visible again.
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
        // Runs after a check-in ad succeeds. It uses up one of the shared views left and moves to
        // the next check-in ad.
        watchAdCount -= 1
        val curCheckInAd = currCheckInWatchAd
        if (curCheckInAd != null) {
            // Finds the current ad in the list. With entries A, B, C and B current, the index is 1
            // and C becomes next; with C current, next is null.
            val curIndex =
                checkInAdList?.indexOfFirst { it.task_id == curCheckInAd.task_id }
            if (curIndex != null && !checkInAdList.isNullOrEmpty()) {
                nextCheckInWatchAd =
                    if (curIndex + 1 < checkInAdList!!.size) checkInAdList!![curIndex + 1] else null
                showNewCheckInDialog()
            }
            // Runs even when the list is missing; the next value kept from earlier is then used.
            currCheckInWatchAd = nextCheckInWatchAd
            updateCheckInLayout(isForcedHideRewardRate = true)
            // Clears the new-flow marker so later ad results and reward replies take the normal
            // task paths.
            CheckInRewardDialog.setCheckInNew2WatchAd(false)
            getUserInfo()
        }
    }

    //确认是否上报star mobi任务
    private fun checkStarMobiTaskReport() {
        // Reports an activity_type 19 task that executeTask saved as JSON before sending the user
        // to its link, so completion is reported on the next resume.
        val taskRes = MMKVUtil.decodeString("star_mobi_task_entity")
        if (taskRes.isNotEmpty()) {
            val entity = Gson().fromJson(taskRes, TaskEntity::class.java)
            // The entity is parsed before the coroutine starts, so clearing the stored value right
            // after does not affect this report.
            viewModel?.viewModelScope?.launch {
                TaskReportRequest(this@RewardsFragment, entity, entity).run()
            }
            // Overwriting the stored value keeps the same task from being reported again on the
            // next resume.
            MMKVUtil.encode("star_mobi_task_entity", "")
        }
    }

    /**
     * 看片任务完成后，若上次检查不是今天，则提示任务已重置并强制刷新看片任务
     */
    private fun checkTaskState(): FragmentRewardsBinding? {
        // Runs when the page was opened after a finished watch task. The page shows the loading
        // state. If the stored check time exists and is from an earlier day, the watch task is
        // forced to refresh and a toast says it was reset.
        val binding1 = binding
        if (binding1 != null && isWatchTaskFinish) {
            binding1.multiStateView.viewState = MultiStateView.ViewState.LOADING
            val todayCheckWatchTaskInfoTimeMill =
                MMKVUtil.decodeLong("today_check_watch_task_into_app", 0L)
            // A missing time (0) does not count as a new day, so the finish flag stays set and no
            // toast appears.
            val launch =
                todayCheckWatchTaskInfoTimeMill != 0L && !DateUtil.isToday(
                    todayCheckWatchTaskInfoTimeMill
                )
            if (launch) {
                PlayerHelper.isForcedRefreshWatchTask = true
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
        // Reports the notification task only while the permission is on and the task still has
        // status 0.
        checkHasNotifyTask ?: return
        if (isNotifyEnabled && checkHasNotifyTask.status == 0) {
            reportOpenNotifyTask(checkHasNotifyTask)
        }
    }

    /**
     * 初始化特殊类型的Banner图
     */
    private fun RewardsFragment.requestSpecialBanner() {
        // Reloads the banner list. The WhatsappTool observer registered in createObserver calls
        // it.
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetSpecialBanner())
    }

    /**
     * 点击rewards tab时滚动到顶部
     */
    private fun onScrollToTopEvent(event: ScrollToTopEvent) {
        // Only a scroll-to-top event aimed at the rewards tab moves this list.
        if (event.clickPage == MainClickPage.REWARDS.value) {
            binding?.scrollContent?.smoothScrollTo(0, 0)
        }
    }

    /**
     * 刷新任务列表
     */
    private fun onRefreshRewardsEvent(event: RefreshRewardsEvent) {
        // Any refresh event reloads only the task list, not the sign list or the banners.
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
    }

    /**
     * 广告播放结果回调
     */
    private fun onAdResultEvent(event: ADResultEvent) {
        // Result 1 means the ad paid out. Each branch waits 500 ms before acting. The order
        // matters: a new-flow check-in ad and a series task both come before a normal task ad.
        if (event.result == 1) {
            try {
                if (context != null && isAdded && !isDetached) {
                    requireContext()
                    // The new-flow check-in marker is tested first, so a check-in ad is never
                    // counted as a task ad.
                    if (CheckInRewardDialog.isCheckInNew2WatchAd()) {
                        currCheckInWatchAd?.let {
                            binding?.scrollContent?.postDelayed({ checkInWatchAdSuccess() }, 500L)
                        }
                    } else if (seriesTaskToAd != null) {
                        // A series task ad only needs the task list reloaded.
                        binding?.scrollContent?.postDelayed({
                            viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
                        }, 500L)
                    } else {
                        // The count of post-sign ads left drops here, before the reward reply
                        // picks the next dialog. After the first of three ads it reads 2, which
                        // selects ad_type_list[0] in handleShowAdHttpSuccessEngine.
                        if (isWatchAdAfterSign) {
                            watchAdCountAfterSignSuccess -= 1
                        }
                        // With no current tapped task there is nothing to refresh.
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
            // Any other result only shows a retry toast; the current task fields are kept.
            ToastUtils.show(getStringContent(R.string.try_again_later))
        }
    }

    /**
     * 执行H5广告任务，匹配广告位后打开浏览器
     */
    private fun doH5AdTask() {
        // Opens the H5 ad whose ad_space_id, read as an integer, equals the task's ad_id. With no
        // match or an empty url nothing opens and no start time is stored, so onResume takes no H5
        // action. A non-numeric id throws, and the catch below ends the attempt without a message.
        try {
            if (context != null && isAdded && !isDetached) {
                val context: Context = requireContext()
                val task = mDoH5AdTask ?: return
                val data = AdManager.instance.getH5AdData().firstOrNull {
                    it.ad_space_id?.toInt() == task.ext.ad_id
                }
                val url = data?.url
                // The start time is stored only when a page really opens, because onResume later
                // measures from it.
                if (!url.isNullOrEmpty()) {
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
        // Once "evaluate_close" is stored, the first rating dialog and the StartTask request are
        // skipped and EvaluateGoogleDialog opens directly.
        if (MMKVUtil.decodeBoolean("evaluate_close", false)) {
            showEvaluateGoogleDialog()
            FireBaseAnalyticsTool.logEvent("rg_task_not_first_click")
            return
        }
        // A first tap opens the rating dialog and starts the task on the server at the same time.
        showEvaluateDialog()
        viewModel?.dispatchIntent(TaskCenterViewIntent.StartTask(taskId, activityType))
        FireBaseAnalyticsTool.logEvent("rg_task_first_click")
    }

    private fun exposeBannerItem(bannerItem: BannerInfo) {
        // True when the id was never reported or is stored as false. A banner with id 12 is
        // reported when first bound and skipped when the banners are bound again.
        if (!bannerExposeMap.containsKey(bannerItem.id) || (bannerExposeMap.containsKey(bannerItem.id) && bannerExposeMap[bannerItem.id] == false)) {
            bannerExposeMap[bannerItem.id] = true
            RewardsEvent.rewardsBannerPageShow(
                contentId = bannerItem.id.toString(),
                from = if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
            )
        }
    }

    /**
     * Runs a task by activity_type. Status 0 starts the action for that type. Status 1 claims the
     * reward, except activity_type 19, which opens its link again. Any other status does nothing.
     * needTrackEvent false stops the click event, and isAfterSign only matters for ad tasks.
     */
    private fun executeTask(task: TaskEntity, needTrackEvent: Boolean = true, isAfterSign: Boolean = false) {
        if (needTrackEvent) {
            RewardsEvent.rewardsTaskPageClick(
                contentId = task.task_id.toString(),
                clickTarget = "task",
                clickTargetType = "button",
                from = if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
            )
        }
        if (task.status == 0) {
            when (task.activity_type) {
                // Types 2 and 3 only go to the home page; completion is reported elsewhere.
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
                        contentId = "task",
                        from = if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                    )
                }

                8 -> {
                    // An ad task whose canClickToGo was cleared, by handleDailyTaskEngine or after
                    // its reward, ignores taps.
                    if (!task.canClickToGo) {
                        return
                    }
                    // The sign flag must be set before handleShowAdEngine, which reads it to pick
                    // the scene id list.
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

                // For this link task and types 18, 23 and 24, completion is reported when the link
                // opens, not when the user comes back.
                12 -> {
                    viewModel?.dispatchIntent(TaskCenterViewIntent.CompleteTask(task.task_id.toString(), task.activity_type))
                    context?.also { AppUtil.jumpBrowser(it, task.ext.focus_tt_url) }
                }

                13 -> {
                    // When FlexConfig gives no invite link, the empty value is replaced with a
                    // fixed address.
                    if (inviteLink.isEmpty()) {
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

                // The follow and group tasks (5 and 31) are not completed here; the fields set
                // below make the next onResume report them.
                5 -> {
                    // facebook关注
                    context?.also { AppUtil.jumpBrowser(it, task.ext.focus_fb_url) }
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
                    // A task with a non-zero id opens the offer wall. A zero id is a sub-task: it
                    // is started under its parent id, saved for checkStarMobiTaskReport and opened
                    // in the browser.
                    if (task.task_id != 0) {
                        context?.also {
                            NavigationHelper.openOfferWallActivity(
                                it,
                                url = task.ext.link ?: "",
                                channel = task.ext.channel ?: "",
                                key = task.ext.key ?: "",
                                userGroup = taskGroupId,
                            )
                        }
                    } else {
                        val taskStr = Gson().toJson(task)
                        MMKVUtil.encode("star_mobi_task_entity", taskStr)
                        viewModel?.dispatchIntent(
                            TaskCenterViewIntent.StartTask(
                                taskId = task.ext.parent_task_id,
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

                // The three H5 ad types share one flow: the task is remembered, then doH5AdTask
                // looks up the page.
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
                        val url = AppUtil.fetchUrlGAid(it)
                        context?.also { con ->
                            AppUtil.jumpBrowser(con, url)
                        }
                    }
                }

                35 -> {
                    context?.also {
                        // The task is remembered before the permission request so onResume can
                        // complete it if the user comes back with the permission granted.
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
            // Status 1 means the reward is ready. Activity_type 19 is opened again the same way as
            // in the status 0 branch.
            if (task.activity_type == 19) {
                // star mobi
                val taskGroupId = taskListOriginalData?.starmobi_task_group ?: ""
                if (task.task_id != 0) {
                    context?.also {
                        NavigationHelper.openOfferWallActivity(
                            it,
                            url = task.ext.link ?: "",
                            channel = task.ext.channel ?: "",
                            key = task.ext.key ?: "",
                            userGroup = taskGroupId,
                        )
                    }
                } else {
                    val taskStr = Gson().toJson(task)
                    MMKVUtil.encode("star_mobi_task_entity", taskStr)
                    viewModel?.dispatchIntent(
                        TaskCenterViewIntent.StartTask(
                            taskId = task.ext.parent_task_id,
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
                // The claim answer comes back as GetTaskRewardSuccess or GetTaskRewardError, and
                // both hide this loading view.
                viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskReward(task.task_id, task.activity_type))
            }
        }
    }

    /**
     * Handles a claimed reward in one of three ways. A series task reward shows
     * RewardSuccessDialog and returns. A new-flow check-in ad moves on to the next check-in ad.
     * Any other task updates local state and shows a reward dialog.
     */
    internal fun getTaskRewardSuccess(taskId: Int, data: TaskRewardEntity) {
        dismissLoading()
        if (seriesTaskToAd != null) {
            // 看剧任务获取到奖励
            val watchTaskFrom = if (isWatchTaskFinish) "floating_window" else "drama_watching_task"
            isWatchTaskFinish = false
            isRequestReceiveReward = false
            viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
            // can_watch_ad 1 means the dialog offers an extra ad, and the next amount shown is
            // that task's ad_coin.
            val isSeriesTaskCanWatchAd =
                seriesTaskToAd?.ext?.can_watch_ad == 1
            val reward_count = (seriesTaskToAd?.ext?.ad_id ?: 0)
            var nextRewardCoinTotal = (seriesTaskToAd?.ext?.ad_coin ?: 0)
            // 从队列获取下一个剧任务
            var isLastSeriesReward = false
            // Otherwise the next amount is the sum of coins still ahead, adding ad_coin for each
            // task that allows an ad.
            if (!isSeriesTaskCanWatchAd) {
                // 可以领取奖励，需要获取看剧第二个任务的奖励总数
                val index = seriesTaskList.indexOf(seriesTaskToAd)
                // Example with S1 (coin 10, ad 5), S2 (coin 20, no ad) and S3 (coin 30, ad 15).
                // Claiming S2 sums S3 to 45. Claiming S3, the last one, sums all three to 80 and
                // marks this as the last reward.
                if (index >= seriesTaskList.lastIndex) {
                    // 最后一个看剧任务
                    var lastTotalRewardCoin = 0
                    seriesTaskList.forEach { item ->
                        lastTotalRewardCoin += item.coin
                        if (item.ext.can_watch_ad == 1) {
                            lastTotalRewardCoin += (item.ext.ad_coin)
                        }
                    }
                    nextRewardCoinTotal = lastTotalRewardCoin
                    isLastSeriesReward = true
                    PlayerHelper.ins.clearCache()
                } else {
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
                contentId = seriesTaskToAd?.task_id.toString(),
                from = watchTaskFrom
            )
            // The arguments are the coins just claimed, the next amount, whether an ad is offered,
            // and whether this was the last series reward.
            val rewardSuccessDialog = RewardSuccessDialog.newInstance(
                data.coin.toString(), nextRewardCoinTotal.toString(), isSeriesTaskCanWatchAd, isLastSeriesReward
            )
            // TaskRewardWatchAdListener gets the series task's ad_id as its first argument.
            rewardSuccessDialog.setOnWatchAdListener(
                TaskRewardWatchAdListener(
                    reward_count,
                    this, rewardSuccessDialog
                )
            )
            rewardSuccessDialog.show(parentFragmentManager, "reward_success")
            return
        } else {
            // While the new-flow check-in marker is set, a reward reply moves on to the next
            // check-in ad instead of showing a task dialog.
            if (CheckInRewardDialog.isCheckInNew2WatchAd()) {
                // 任务新版本签到后续观影任务
                checkInWatchAdSuccess()
            } else {
                // 常规info流任务
                updateOriginalData(taskId, data)
                // curAdClickTask is null for tasks claimed from the list, and those get a simple
                // bonus dialog. Ad tasks go through the tiered ad dialog flow.
                if (curAdClickTask == null) {
                    RewardCommonDialog()
                        .withUiStyle(7)
                        .withContent(data.coin.toString() + " " + getStringContent(R.string.bonus))
                        .show(parentFragmentManager)
                } else {
                    handleShowAdHttpSuccessEngine(data)
                }
            }
        }
        // Uses the list as updated locally, so the bar hides as soon as the last open ad task is
        // marked claimed.
        if (getFirstCanClickAdTaskInfo() == null) {
            binding?.includeAdWatch?.root?.visibility = View.GONE
        }
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
    }

    /**
     * First daily task with activity_type 8 and status 0. Returns null when there is no task list
     * or every ad task is done.
     */
    private fun getFirstCanClickAdTaskInfo(): TaskEntity? {
        val targetAdTask = taskListOriginalData?.daily_task?.find { task ->
            task.activity_type == 8 && task.status == 0
        }
        return targetAdTask
    }

    /**
     * Milliseconds since the last ad task finished; abs keeps the value non-negative if the clock
     * moved back. With no stored time (0) the result is the whole current time, far over 15 s, so
     * no countdown starts.
     */
    private fun getLastAdTaskCompletedTimeDuration(): Long {
        return abs(System.currentTimeMillis() - curClickTaskCompletedTime)
    }

    /**
     * Finds the prize string for a day number. Days 1 to 6 return the raw prize. From day 7 an
     * "a*b" prize becomes the product, with a non-numeric or non-positive part counted as 0:
     * "24*7" gives "168" and "24*x" gives "0". A missing day gives "0".
     */
    private fun getSignPrizeByDays(days: Int, list: List<SignItemEntity>): String {
        return list.find {
            it.day == days
        }?.let {
            if (days < 7) {
                it.prize ?: "0"
            } else {
                val prize = it.prize ?: "0"
                if (prize.contains("*")) {
                    val split = prize.split("*")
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

    /**
     * Marks the claimed daily task as done in the cached task list, so checks such as
     * getFirstCanClickAdTaskInfo see it before the reload arrives. Nothing happens when the list
     * or the task is missing.
     */
    private fun updateOriginalData(
        taskId: Int,
        entity: TaskRewardEntity,
    ) {
        val originalData = taskListOriginalData ?: return
        val dailyTasks = originalData.daily_task ?: return

        //如果任务列表为空
        if (dailyTasks.isEmpty()) return

        val statusACountNativeFlow = dailyTasks.firstOrNull { it.task_id == taskId }
        statusACountNativeFlow?.let { task ->
            task.canClickToGo = false
            task.status = 1
        }
    }

    /**
     * Reads the prize at index days, which is the next day to sign because the list starts at 0.
     * For example, days 6 reads the seventh entry.
     */
    private fun getTodayRewardFromSignList(
        signListEntity: SignListEntity
    ): String {
        //第7天及以后的奖励可能是 "24*7" 这样的格式，两个数字都合法时取乘积
        val signItemList = signListEntity.list ?: listOf()
        // An index past the end of the list gives an empty string, not "0".
        val todayPrize =
            if (signItemList.isNotEmpty() && signListEntity.days < signItemList.size) {
                signItemList[signListEntity.days].prize ?: "0"
            } else ""

        // From the seventh day on, "a*b" with two numeric parts becomes the product, so "24*7"
        // returns "168"; other forms come back unchanged.
        if (signListEntity.days >= 6) {
            if (todayPrize.contains("*")) {
                val star = todayPrize.split("*")
                if (star.isNotEmpty()) {
                    return if (star.size == 1) {
                        star[0]
                    } else if (star.size == 2 && NumberTool.isNumeric(star[0]) && NumberTool.isNumeric(star[1])) {
                        (star[0].toInt() * star[1].toInt()).toString()
                    } else todayPrize
                }
            }
        }
        return todayPrize
    }

    /**
     * The reply arrives as GetUserInfoSuccess, which updates the wallet and, inside MainActivity,
     * the total coin.
     */
    internal fun getUserInfo() {
        viewModel?.dispatchIntent(
            TaskCenterViewIntent.GetUserInfo
        )
    }

    /**
     * Draws one countdown tick. The ad task row gets the seconds left. While seconds remain, the
     * floating bar's watch button is grey, cannot be tapped and shows the time; at 0 it turns back
     * into the watch button.
     */
    private fun handleAdTaskCountdown() {
        //刷新广告任务的倒计时显示
        try {
            if (context == null || !isAdded || isDetached) return
            val mContext = requireContext()

            dailyTaskAdapter.updateCountdown(taskCanClickIdFromNewList, downCount)

            binding?.apply {
                if (downCount > 0) {
                    includeAdWatch.tvWatch.setClickable(false)
                    includeAdWatch.tvWatch.setBackgroundResource(R.drawable.shape_r14_100_a8a8a8)
                    includeAdWatch.tvWatch.text = DateUtil.getSecStrFromSecondCount(downCount)
                } else {
                    includeAdWatch.tvWatch.setClickable(true)
                    includeAdWatch.tvWatch.setBackgroundResource(R.drawable.shape_r14_100_fb3867)
                    includeAdWatch.tvWatch.text = mContext.getString(R.string.watch)
                }
            }
        } catch (
            ignore: Exception
        ) {

        }
    }

    /**
     * Rebuilds the daily task list. Open tasks, plus the first series task, come first in server
     * order, and finished tasks are added after them in their original order. Each ad family
     * (activity types 8, 26, 27, 29 and 32) contributes only its first open task or, when none is
     * open, its last task with status 2; its other entries are left out. Every activity_type 33
     * entry goes into seriesTaskList. Must run after taskListOriginalData is set, because the ad
     * progress counts are read from it.
     */
    internal fun handleDailyTaskEngine(
        dailyTaskFromDataNative: List<TaskEntity>?
    ) {
        // Both are reset so that a reload with no series task or no open ad task leaves them empty
        // and 0.
        seriesTaskList.clear()
        taskCanClickIdFromNewList = 0

        // mComplicateList holds finished tasks keyed by their original index; unComplicateList
        // holds the tasks shown first.
        val mComplicateList: MutableMap<Int, TaskEntity> = mutableMapOf()//复杂的
        val unComplicateList: MutableList<TaskEntity> = mutableListOf()//非复杂的
        //记录各类任务第一个 status 为 0 和 status 为 2 的索引
        var adTaskStatusA = -1
        var adTaskStatusAD = -1
        var adNetBitsA = -1
        var adHuntMoBiA = -1
        var evaluateTaskStatusAD = -1
        var adAdsenseA = -1
        var adNetBitsAD = -1
        var adHuntMoBiAD = -1
        var adAdsenseAD = -1
        var evaluateTaskA = -1
        var seriesTaskStatusA = -1
        // Example: A (type 2, open), B (type 8, status 2), C (type 8, open), D (type 4, status 1)
        // gives A, C, D. B is dropped because its family already has an open task.
        dailyTaskFromDataNative?.forEachIndexed { i, task ->

            if (task.activity_type == 33) {
                if (seriesTaskStatusA == -1) {
                    unComplicateList.add(task)
                    seriesTaskStatusA = i
                }
                //数据处理,设置local_watch_time
                val localTask = SeriesTaskEntity().apply {
                    task_id = task.task_id
                    activity_type = task.activity_type
                    coin = task.coin
                    status = task.status
                    watch_time = task.ext.watch_time
                    local_watch_time = formatMill()
                    ext = task.ext
                }
                // Each series entry is copied into a SeriesTaskEntity with a local watch time.
                seriesTaskList.add(localTask)
            } else if (task.activity_type == 8) {
                // Once the first open task of a family is taken, later tasks of that family are
                // skipped.
                if (adTaskStatusA != -1) {
                    return@forEachIndexed
                }
                if (task.status == 0) {
                    taskCanClickIdFromNewList = task.task_id
                    val adFinishNum = taskListOriginalData?.ad_task_ext?.ad_finish_num ?: 0
                    val adTaskNum = taskListOriginalData?.ad_task_ext?.ad_task_num ?: 0
                    task.canClickToGo = task.status == 0
                    task.ext.has_watch_num = adFinishNum
                    task.ext.watch_num = adTaskNum
                    unComplicateList.add(task)
                    // The open ad task also drives the floating bar and the clickable id that the
                    // countdown uses.
                    checkAndShowAdGuideLayout(task)
                    adTaskStatusA = i
                } else if (task.status == 2) {
                    // Each status 2 ad task seen overwrites this, so the last one before any open
                    // task is kept.
                    adTaskStatusAD = i
                }
            } else if (task.activity_type == 16 && !mEvaluateTaskShowReport && currentFragmentIsShowing) {
                //评价任务的展示上报
                mEvaluateTaskShowReport = true
                val logName = "rg_task_show"
                FireBaseAnalyticsTool.logEvent(logName)
            } else if (task.activity_type == 26) {
                if (adNetBitsA != -1) {
                    return@forEachIndexed
                }
                if (task.status == 0) {
                    val adFinishNum = taskListOriginalData?.ad_net_bits_task_ext?.ad_finish_num ?: 0
                    val adTaskNum = taskListOriginalData?.ad_net_bits_task_ext?.ad_task_num ?: 0
                    task.canClickToGo = task.status == 0
                    task.ext.has_watch_num = adFinishNum
                    task.ext.watch_num = adTaskNum
                    unComplicateList.add(task)
                    adNetBitsA = i
                } else if (task.status == 2) {
                    adNetBitsAD = i
                }
            }
            //第四个广告的处理 adHuntMoBi
            else if (task.activity_type == 27) {
                if (adHuntMoBiA != -1) {
                    return@forEachIndexed
                }
                if (task.status == 0) {
                    val adFinishNum = taskListOriginalData?.ad_hunt_mo_bi_task_ext?.ad_finish_num ?: 0
                    val adTaskNum = taskListOriginalData?.ad_hunt_mo_bi_task_ext?.ad_task_num ?: 0
                    task.canClickToGo = task.status == 0
                    task.ext.has_watch_num = adFinishNum
                    task.ext.watch_num = adTaskNum
                    unComplicateList.add(task)
                    adHuntMoBiA = i
                } else if (task.status == 2) {
                    adHuntMoBiAD = i
                }
            }
            //第五个广告的处理 adsense
            else if (task.activity_type == 29) {
                if (adAdsenseA != -1) {
                    return@forEachIndexed
                }
                if (task.status == 0) {
                    val adFinishNum = taskListOriginalData?.ad_adsense_task_ext?.ad_finish_num ?: 0
                    val adTaskNum = taskListOriginalData?.ad_adsense_task_ext?.ad_task_num ?: 0
                    task.canClickToGo = task.status == 0
                    task.ext.has_watch_num = adFinishNum
                    task.ext.watch_num = adTaskNum
                    unComplicateList.add(task)
                    adAdsenseA = i
                } else if (task.status == 2) {
                    adAdsenseAD = i
                }
            }
            //activity_type 32 的任务处理
            else if (task.activity_type == 32) {
                if (evaluateTaskA != -1) {
                    return@forEachIndexed
                }
                if (task.status == 0) {
                    // For activity_type 32 the progress comes from the task's own finish_num and
                    // task_num, not from a shared ext block.
                    task.ext.has_watch_num = task.ext.finish_num
                    task.ext.watch_num = task.ext.task_num
                    unComplicateList.add(task)
                    evaluateTaskA = i
                } else if (task.status == 2) {
                    evaluateTaskStatusAD = i
                }
            }
            else {
                // Any other task can be tapped only while open; finished ones wait in the map to
                // be added at the end.
                task.canClickToGo = task.status == 0
                if (task.status == 0) {
                    //正常写入
                    unComplicateList.add(task)
                } else {
                    mComplicateList[i] = task
                }
            }
        }
        // The first series task carries the whole series list and a new refreshTime.
        val seriesTaskOri = dailyTaskFromDataNative?.find {
            it.activity_type == 33
        }
        seriesTaskOri?.apply {
            series_task = seriesTaskList
            refreshTime = System.currentTimeMillis()
        }
        // Used to check the saved indexes are in range before reading them.
        val dailyTaskSource = dailyTaskFromDataNative?.size ?: 0
        //1.如果没有 status 为 0 的广告任务，但有 status 为 2 的，则设置其可跳转状态和广告进度，放到列表末尾
        if (adTaskStatusA == -1 && adTaskStatusAD != -1 && adTaskStatusAD < dailyTaskSource) {
            // No open ad task but one with status 2 exists: it is placed at its original position
            // among the finished tasks, with progress filled in and tapping disabled.
            val taskEntity = dailyTaskFromDataNative?.get(adTaskStatusAD)
            taskEntity?.let {
                val adFinishNum = taskListOriginalData?.ad_task_ext?.ad_finish_num ?: 0
                val adTaskNum = taskListOriginalData?.ad_task_ext?.ad_task_num ?: 0
                it.canClickToGo = it.status == 0
                it.ext.has_watch_num = adFinishNum
                it.ext.watch_num = adTaskNum
                mComplicateList[adTaskStatusAD] = it
            }
        }

        //第三个广告的处理 netBits
        if (adNetBitsA == -1 && adNetBitsAD != -1 && adNetBitsAD < dailyTaskSource) {
            // The same fallback for activity_type 26; types 27 and 29 follow below.
            val taskEntity = dailyTaskFromDataNative?.get(adNetBitsAD)
            taskEntity?.let {
                val adFinishNum = taskListOriginalData?.ad_net_bits_task_ext?.ad_finish_num ?: 0
                val adTaskNum = taskListOriginalData?.ad_net_bits_task_ext?.ad_task_num ?: 0
                it.canClickToGo = it.status == 0
                it.ext.has_watch_num = adFinishNum
                it.ext.watch_num = adTaskNum
                mComplicateList[adNetBitsAD] = it
            }
        }

        //第四个广告的处理 adHuntMoBi
        if (adHuntMoBiA == -1 && adHuntMoBiAD != -1 && adHuntMoBiAD < dailyTaskSource) {
            val taskEntity = dailyTaskFromDataNative?.get(adHuntMoBiAD)
            taskEntity?.let {
                val adFinishNum = taskListOriginalData?.ad_hunt_mo_bi_task_ext?.ad_finish_num ?: 0
                val adTaskNum = taskListOriginalData?.ad_hunt_mo_bi_task_ext?.ad_task_num ?: 0
                it.canClickToGo = it.status == 0
                it.ext.has_watch_num = adFinishNum
                it.ext.watch_num = adTaskNum
                mComplicateList[adHuntMoBiAD] = it
            }
        }

        //第五个广告的处理 adsense
        if (adAdsenseA == -1 && adAdsenseAD != -1 && adAdsenseAD < dailyTaskSource) {
            val taskEntity = dailyTaskFromDataNative?.get(adAdsenseAD)
            taskEntity?.let {
                val adFinishNum = taskListOriginalData?.ad_adsense_task_ext?.ad_finish_num ?: 0
                val adTaskNum = taskListOriginalData?.ad_adsense_task_ext?.ad_task_num ?: 0
                it.canClickToGo = it.status == 0
                it.ext.has_watch_num = adFinishNum
                it.ext.watch_num = adTaskNum
                mComplicateList[adAdsenseAD] = it
            }
        }
        //activity_type 32 的任务处理
        if (evaluateTaskA == -1 && evaluateTaskStatusAD != -1 && evaluateTaskStatusAD < dailyTaskSource) {
            // The same fallback for activity_type 32, using the task's own counts.
            val taskEntity = dailyTaskFromDataNative?.get(evaluateTaskStatusAD)
            taskEntity?.let {
                it.ext.has_watch_num = it.ext.finish_num
                it.ext.watch_num = it.ext.task_num
                mComplicateList[evaluateTaskStatusAD] = it
            }
        }

        //2.mComplicateList 按原索引排序后追加到列表底部
        val resList = mComplicateList.entries.sortedBy { it.key }
        // Sorting the entries by key restores server order among the finished tasks.
        unComplicateList.addAll(resList.map {
            //注意这个It 是entry
            it.value
        })
        PlayerHelper.ins.updateSeriesTaskList(seriesTaskList)
        // Submitted only after seriesTaskList is complete.
        dailyTaskAdapter.invokeSubmitList(unComplicateList)
        // After a finished watch task, the page scrolls to the daily section once layout has run.
        if (isWatchTaskFinish) {
            binding?.apply {
                scrollContent.post {
                    if (isNeedTopNavigate) {
                        clTop.background = ContextCompat.getDrawable(clTop.context, R.color.C_1000F0F0F)
                    }
                    // Reset to the top first, so the screen position read next is measured on a
                    // page that has not been scrolled.
                    scrollContent.scrollY = 0
                    //获取 clDaily 在屏幕上的坐标[x, y]
                    val location = intArrayOf(0, 0)
                    // scrollY becomes the section's screen y minus half the scroll view's height;
                    // a y of 1400 in a 1000 px view gives 900.
                    clDaily.getLocationOnScreen(location)
                    val dailyTaskViewTop = location[1]
                    val taskHeight = clDaily.height
                    //滚动到每日任务区域的位置减去半个滚动区域高度
                    scrollContent.scrollY =
                        dailyTaskViewTop - scrollContent.height / 2
                }
            }
        }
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

    /**
     * Besides hiding the panel, this closes the host activity.
     */
    private fun onCheckInCloseClick(v: View) {
        binding?.layoutCheckIn?.clParent?.visibility = View.GONE
        activity?.finish()
    }

    /**
     * Sends the sign request for day days + 1 (days 3 asks to sign day 4) unless today is already
     * signed. The reply arrives as SignSuccess.
     */
    private fun onCheckInSignClick(v: View) {
        if (todayIsSign != 1) {
            if (!isAutoSign) {
                RewardsEvent.rewardsCheckInPopupClick(
                    "checkin_button",
                    "button",
                    if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                )
            }
            showLoading()
            viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(days + 1))
        }
    }

    /**
     * Prepares and shows the new-user tasks, then handles the notification task. The activity_type
     * 35 floating-window task is listed only once the permission has been denied before. In that
     * case it is completed as soon as the permission is granted, if it is still open.
     */
    fun handleNewBeeTaskEngine(tasks: MutableList<TaskEntity>?) {
        tasks?.let {
            // 画中画权限相关任务
            val pipTask = tasks.firstOrNull { task -> task.activity_type == 35 }
            if (pipTask != null) {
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
                    // Removing the task changes the list passed in; both callers pass a new copy
                    // made by toMutableList.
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
        // The permission was refreshed just before, so completeNotifyTask sees the current state.
        completeNotifyTask(task)
    }

    /**
     * Returns the first task with task_id 90001 and activity_type 9, or null.
     */
    private fun List<TaskEntity>.checkHasNotifyTask(): TaskEntity? {
        for (task in this) {
            if (task.task_id == 90001 && task.activity_type == 9) {
                return task
            }
        }
        return null
    }

    /**
     * Needs a context; without one the cached value stays as it was.
     */
    private fun handlerNotificationsEngine() {
        context?.apply {
            isNotifyEnabled = NotificationTools.isNotifyEnabled(this)
        }
    }

    /**
     * With the permission already on, a tap does nothing here; the task completes when the next
     * task list is processed. Without the permission the user goes to the app's notification
     * settings, and onResume checks the result.
     */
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

    /**
     * Slides the visible floating bar down by its height plus bottom margin while fading it over
     * 250 ms, then sets it to GONE. A 56 px bar with a 16 px margin moves 72 px.
     */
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
                includeAdWatch.clParent.visibility = View.GONE
            }
        }
    }

    /**
     * Starts a rewarded ad for a task. Pending countdown messages are removed, except for a
     * post-sign ad when checkin_popup_type is not 0; then the countdown keeps running.
     */
    private fun handleShowAdEngine(task: TaskEntity) {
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

        // The scene id list depends on isWatchAdAfterSign, so callers must set that flag first.
        loadRewardedAd(if (isWatchAdAfterSign) AdManager.AD_SCENE_ID_LIST_SIGN else AdManager.AD_SCENE_ID_LIST_TASK)
    }

    /**
     * Turns a reward for the current ad task into a dialog at most once. A normal task ad shows
     * the common dialog and restarts the countdown with a new completion time. A post-sign ad
     * picks a tier by the count left: 0 or less shows the common dialog, 2 uses ad_type_list[0], 1
     * uses entry 1, and any other count uses entry 2. Entries 1 and 2 fall back to the common
     * dialog when the list is too short.
     */
    private fun handleShowAdHttpSuccessEngine(data: TaskRewardEntity) {
        dismissLoading() // 隐藏Loading

        // Loading is hidden first, so an early return here still leaves the screen usable.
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
                if (watchAdCountAfterSignSuccess <= 0) {
                    RewardsEvent.rewardsCheckInRewardPopupShow()
                    handleShowAdHttpSuccessCommonDialog(data, clickTask)
                } else {
                    if (!ad_type_list.isNullOrEmpty()) { // 有广告类型才进一步细分，没有广告类型算作普通类型
                        when (watchAdCountAfterSignSuccess) {
                            1 -> {
                                RewardsEvent.rewardsCheckInAdsThirdPopupShow()
                            }

                            2 -> {
                                RewardsEvent.rewardsCheckInAdsSecondPopupShow()
                            }
                        }
                        // Example with types [2, 1, 1]: a count of 2 offers the H5 task through
                        // entry 0, then a count of 1 offers a normal ad through entry 1.
                        when (watchAdCountAfterSignSuccess) {
                            1 -> {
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
                // With no ad config, every remaining post-sign ad is offered as a normal ad.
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
            // Cleared after the sign flow, so the next reward reply for a list task gets the
            // simple dialog.
            curAdClickTask = null
        }
    }

    /**
     * Offers the next ad. ad_type 1 uses the first open ad task; any other type uses the H5 task
     * while adH5Config still has quota (task_num above finish_num). Without either, the common
     * dialog is shown.
     */
    private fun handleShowAdHttpSuccessAdDialog(
        data: TaskRewardEntity,
        adType: AdType,
        taskEntity: TaskEntity
    ) {
        // The expiry times passed below are multiplied by 1000, as they are wherever
        // withExpiredTime is called here.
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

    /**
     * Style 7 shows the coins as "<coin> <bonus>" and offers no ad.
     */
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

    /**
     * Only the top-navigation layout has a toolbar background; out true makes it opaque, false
     * clears it.
     */
    private fun handleToolbarBackground(out: Boolean) {
        try {
            context?.apply {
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

    /**
     * Picks the layout by banner count: more than 2 scroll sideways, exactly 2 share a two-column
     * grid, and 1 fills a single column. Every banner bound here counts as exposed right away.
     */
    fun initBanner(loadData: SpecialBannerRootEntity) {
        binding?.apply {
            if (loadData.list.isNullOrEmpty()) {
                banner.visibility = View.GONE
            } else {
                banner.visibility = View.VISIBLE

                when {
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
        val item = adapter.getItem(position) as BannerInfo
        RewardsEvent.rewardsBannerPageClick(
            contentId = item.id.toString(),
            clickTarget = "banner",
            clickTargetType = "banner",
            from = if (isNeedTopNavigate) {
                "back_key_rewards"
            } else {
                "tab_rewards"
            }
        )
        // The banner url is rewritten in place through fetchUrlGAid before it is handed on, so the
        // stored item keeps the rewritten value.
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

    /**
     * Only when checkin_popup_type is 1 does a tap on the check-in strip open the sign success
     * dialog again, with the ad style and no expiry time.
     */
    private fun onCheckInAreaClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        if (FlexConfig.get().checkin_popup_type == 1) {
            isWatchAdAfterSign = true
            showSignSuccessDialog(0, 1)
            RewardsEvent.rewardsCheckInAreaClick(if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards")
        }
    }

    /**
     * A series task row leaves this page. If foregroundCallbacks returns the player activity, the
     * tap acts like the back button; otherwise it opens the main page's for-you tab. Any other row
     * runs executeTask.
     */
    private fun onTaskItemClick(
        binding: FragmentRewardsBinding,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Positions from stale adapter callbacks are ignored.
        if (position >= adapter.items.size) return
        val taskEntity: TaskEntity = adapter.items[position] as TaskEntity
        if (taskEntity.activity_type == 33) {
            try {
                if (getContext() != null && isAdded && !isDetached) {
                    val context = requireContext()
                    val foregroundCallbacks = FlexApp.foregroundCallbacks
                    val activity = foregroundCallbacks?.getActivity(VodPlayPageActivity::class.java.name)
                    if (activity != null) {
                        binding.ivBack.performClick()
                    } else {
                        NavigationHelper.go2Main(context, "page_for_you")
                    }
                }
            } catch (e: Exception) { }
        } else {
            executeTask(taskEntity)
        }
    }

    /**
     * Series rows. Tapping a claimable row claims the first claimable entry of seriesTaskList,
     * which may not be the row tapped. An open row shows a not-yet-eligible toast. A claimed row
     * says it was claimed or, when nothing is left today, shows tomorrow's total.
     */
    private fun onSeriesTaskItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (position >= adapter.items.size) return
        val seriesTaskEntity: SeriesTaskEntity = adapter.items[position] as SeriesTaskEntity
        if (seriesTaskEntity.status == 1) {
            val taskToAd = seriesTaskList.firstOrNull { it.status == 1 }
            if (taskToAd != null) {
                seriesTaskToAd = taskToAd
                showLoading()
                viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskReward(
                    taskToAd.task_id,
                    taskToAd.activity_type
                ))
            }
        } else if (seriesTaskEntity.status == 0) {
            ToastUtils.show(getStringContent(R.string.Not_eligible_yet))
        } else if (seriesTaskEntity.status == 2) {
            var isToadyHasAd = seriesTaskList.firstOrNull { it.status == 0 || it.status == 1 } != null
            if (isToadyHasAd) {
                ToastUtils.show(getStringContent(R.string.Reward_claimed))
            } else {
                // Tomorrow's total adds coin and ad_coin of every entry; 10+5, 20+0 and 30+15 show
                // 80.
                var allMaxGold = 0;
                seriesTaskList.forEach {
                    allMaxGold += it.coin + it.ext.ad_coin
                }
                ToastUtils.show(getStringContent(R.string.watch_tomorrow_get_bonus, allMaxGold.toString()))
            }
        }
    }

    /**
     * Only the "more" row switches the list between collapsed and expanded.
     */
    private fun onDailyTaskMoreClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (position >= adapter.items.size) return
        val taskEntity: TaskEntity = adapter.items[position] as TaskEntity
        if (taskEntity.isMoreItem) {
            if (dailyTaskAdapter.curIsCollapse) {
                dailyTaskAdapter.addCollapseItems()
            } else {
                dailyTaskAdapter.removeCanCollapseItems()
            }
        }
    }

    private fun onDailyTaskClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        if (position >= adapter.items.size) return
        val taskEntity: TaskEntity = adapter.items[position] as TaskEntity
        executeTask(taskEntity)
    }

    private fun onNewBeeTaskMoreClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position >= adapter.items.size) return
        val taskEntity: TaskEntity = adapter.items[position] as TaskEntity
        if (taskEntity.isMoreItem) {
            if (newBeeTaskAdapter.curIsCollapse) {
                newBeeTaskAdapter.addCollapseItems()
            } else {
                newBeeTaskAdapter.removeCanCollapseItems()
            }
        }
    }

    private fun onNewBeeTaskClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position >= adapter.items.size) return
        val taskEntity: TaskEntity = adapter.items[position] as TaskEntity
        executeTask(taskEntity)
    }

    /**
     * Hides the floating bar and makes the toolbar opaque after more than 50 px of steady downward
     * scroll, and shows the bar again after more than 50 px upward. Scrolling down 20 px per event
     * hides it on the fourth event, when 60 px have been counted.
     */
    private fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > oldScrollY) {
            if (scrollDistance < 0) {
                scrollDistance = 0
            } else if (scrollDistance > 50) {
                hideFloatingView()
                handleToolbarBackground(true)
            }
        } else {
            if (scrollDistance > 0) {
                scrollDistance = 0
            } else if (abs(scrollDistance) > 50) {
                showFloatingView()
            }
            if (scrollY == 0) {
                handleToolbarBackground(false)
            }
        }
        scrollDistance += scrollY - oldScrollY
        // Each scroll checks again which task rows are visible, so their exposure events are sent.
        dailyExposeHelper?.handleCurrentVisibleItems()
        newBeeExposeHelper?.handleCurrentVisibleItems()
        dramaExposeHelper?.handleCurrentVisibleItems()
    }

    /**
     * Either failed request may have shown the error page, so both are reloaded.
     */
    private fun onRefreshClick(view: View) {
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetSignList)
    }

    /**
     * isPlayAd is set before leaving, so the onResume after the ad returns early.
     */
    internal fun loadRewardedAd(adSceneId: ArrayList<Int>) {
        if (context != null) {
            isPlayAd = true
            ADRewardsActivity.jump(activity, adSceneId)
        }
    }

    /**
     * Only MainActivity has a total coin view to refresh.
     */
    private fun refreshTotalCoin() {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).getTotalCoin()
        }
    }

    /**
     * 上报开启通知任务
     */
    private fun reportOpenNotifyTask(checkHasNotifyTask: TaskEntity?) {
        // Completes the notification task on the server; CompleteTaskSuccess then reloads the
        // list.
        if (checkHasNotifyTask == null) return
        viewModel?.dispatchIntent(TaskCenterViewIntent.CompleteTask(
            checkHasNotifyTask.task_id.toString(),
            checkHasNotifyTask.activity_type
        ))
    }

    /**
     * 请求广告配置
     */
    private fun requestAdListConfig() {
        // Runs requestAdListConfigRequest on defaultCoroutineScope instead of the fragment's
        // lifecycleScope.
        defaultCoroutineScope.launch {
            requestAdListConfigRequest()
        }
    }

    /**
     * Fills one day cell of the check-in panel. From day 7, "a*b" shows a times b, with b taken as
     * 1 when missing or not positive: "24*7" shows 168, "24*0" shows 24 and "x*7" shows 0.
     */
    private fun setCheckInItemState(signItemEntity: SignItemEntity, itemLayout: ConstraintLayout) {
        val rl = itemLayout.findViewById<ConstraintLayout>(R.id.clReward)
        val ivReward = rl?.findViewById<ImageView>(R.id.ivReward)
        val tvDay = itemLayout.findViewById<TextView>(R.id.tvDay)
        val tvRewardValue = rl?.findViewById<TextView>(R.id.tvRewardValue)
        if (signItemEntity.day > 6) { // 6天以上动态展示
            val prize = signItemEntity.prize ?: "0"
            if (prize.contains("*")) {
                val values: List<String> = prize.split("*")
                val level = if (NumberTool.isNumeric(values[0])) values[0].toInt() else 0
                var times = if (NumberTool.isNumeric(values[1]) && values[1].toInt() > 0) values[1].toInt() else 1
                tvRewardValue?.let {
                    if (level > 0) {
                        it.text = getString(R.string.task_coin_value, Ltr2RtlTool.formatUnicode((level*times).toString()))
                    } else {
                        it.text = getString(R.string.task_coin_value, Ltr2RtlTool.formatUnicode("0"))
                    }
                }
            } else {
                tvRewardValue?.text = getString(R.string.task_coin_value, Ltr2RtlTool.formatUnicode(prize))
            }
        } else {
            tvRewardValue?.text = getString(R.string.task_coin_value, Ltr2RtlTool.formatUnicode(signItemEntity.prize ?: "0"))
        }
        // A cell is drawn as signed when its is_sign is 1 or its day equals days. With days 3, day
        // 3 is drawn as signed, day 4 is highlighted and signs on tap, and the other days without
        // is_sign are drawn as upcoming.
        if (signItemEntity.is_sign == 1 || days == signItemEntity.day) {
            rl?.setBackgroundResource(R.drawable.shape_r10_100_translucent_stroke_55524a)
            val params = ivReward?.layoutParams
            if (params != null) {
                params.height = 20.getDp()
                params.width = 20.getDp()
                ivReward?.layoutParams = params
            }
            ivReward?.setImageResource(R.mipmap.ic_rewards_sign_day_success)
            context?.let {
                tvDay?.setTextColor(ContextCompat.getColor(it, R.color.C_100525252))
                tvRewardValue?.setTextColor(ContextCompat.getColor(it, R.color.C_1008F8B7E))
            }
        } else if (days + 1 == signItemEntity.day) {
            // Only the next day's cell gets a click listener; the todayIsSign check stops a second
            // request once today is signed.
            rl?.setBackgroundResource(R.drawable.shape_r10_100_fb3867_030_fe1eab)
            ivReward?.setImageResource(R.mipmap.ic_bonus)
            context?.let {
                tvDay?.setTextColor(ContextCompat.getColor(it, R.color.C_100FFFBEC))
                tvRewardValue?.setTextColor(ContextCompat.getColor(it, R.color.C_100FFFBEC))
            }
            itemLayout.setOnClickListener {
                if (todayIsSign != 1) {
                    RewardsEvent.rewardsCheckInPopupClick("checkin_button", "button", if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards")
                    showLoading()
                    viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(days + 1))
                }
            }
        } else {
            rl?.setBackgroundResource(R.drawable.shape_r10_010_white)
            ivReward?.setImageResource(R.mipmap.ic_bonus)
            context?.let {
                tvDay?.setTextColor(ContextCompat.getColor(it, R.color.C_1008F8F8F))
                tvRewardValue?.setTextColor(ContextCompat.getColor(it, R.color.C_100FFDF78))
            }
        }
        tvDay?.text = getString(R.string.common_day_formator, signItemEntity.day.toString())
    }

    /**
     * 设置签到看广告数据
     */
    private fun setCheckInWatchAdData() {
        // Reads the check-in ad list and progress from the task list. Views left are ad_task_num
        // minus ad_finish_num (5 minus 2 gives 3), or 0 when there is no progress.
        checkInAdList = taskListOriginalData?.sign_ad_task
        checkInAdProgress = taskListOriginalData?.sign_ad_task_ext
        totalAdReward = checkInAdList?.sumOf { it.coin } ?: 0
        watchAdCount = if (checkInAdProgress != null) checkInAdProgress!!.ad_task_num - checkInAdProgress!!.ad_finish_num else 0
        // An existing current ad is kept, so a reload does not undo the step made by
        // checkInWatchAdSuccess.
        if (currCheckInWatchAd == null) currCheckInWatchAd = checkInAdList?.firstOrNull { it.status == 0 }
    }

    /**
     * 更新用户信息
     */
    private fun setUserInfo(userInfo: UserInfo) {
        saveUserInfoAndCheckGroup(userInfo)
        binding?.apply {
            // A rise animates from the old value, for example 120 to 150; a drop or an equal value
            // is set directly.
            if (userInfo.coin > curCoinValue) { // coin有增加则使用数字增加动画效果
                AnimUtils.numberAnim(tvCoinValue, curCoinValue, userInfo.coin)
            } else {
                tvCoinValue.text = userInfo.coin.toString()
            }
            curCoinValue = userInfo.coin

            if (userInfo.bonus > curBonusValue) { // bonus有增加则使用数字增加动画效果
                AnimUtils.numberAnim(tvBonusValue, curBonusValue, userInfo.bonus)
            } else {
                tvBonusValue.text = userInfo.bonus.toString()
            }
            curBonusValue = userInfo.bonus
        }
    }

    /**
     * Shares the link through the Facebook SDK with one of three invitation texts picked at
     * random. A successful share shows a toast and completes the task.
     */
    private fun shareByFaceBook(taskId: Int, taskType: Int, shareLink: String) {
        val resIds = arrayOf(
            R.string.share_invitation_text_1,
            R.string.share_invitation_text_2,
            R.string.share_invitation_text_3
        )
        val index = (0..2).random()
        val shareContent =
            getString(if (index in resIds.indices) resIds[index] else R.string.share_invitation_text_1)

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
        }
        if (shareDialog == null) {
            shareDialog = ShareDialog(this@RewardsFragment)
        }
        if (facebookCallback == null) {
            facebookCallback = object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {

                    ToastUtils.showByCustomView(
                        getStringContent(R.string.successful_shared)
                    )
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
        // The callback is registered on each share before the dialog opens.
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

    /**
     * Shows the reward dialog after an ad task. Its ad button starts the next ad (style 1) or the
     * H5 task (style 6). Closing it restarts the countdown through refreshCountingData and ends
     * the post-sign flow.
     */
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
                // The click event names the second or third post-sign popup, based on the count
                // left.
                if (isWatchAdAfterSign) {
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

                            link = adListConfig?.adH5Config?.link ?: ""
                            , sub_task_id = adListConfig?.adH5Config?.sub_task_id ?: "",
                            is_sub_task = adListConfig?.adH5Config?.is_sub_task ?: 0,
                            parent_task_id = adListConfig?.adH5Config?.parent_task_id ?: 0
                        )

                        curClickTaskHttpCompleted = false

                        // The H5 task is built from adH5Config as in the sign dialog, with
                        // activity_type 19 as the fallback.
                        val task = TaskEntity(
                            activity_type = adListConfig?.adH5Config?.activity_type ?: 19,
                            description = adListConfig?.adH5Config?.description ?: "",
                            coin = adListConfig?.adH5Config?.coin ?: 0,
                            ext = adExt,
                            isH5AdTaskAfterSign = true
                        )

                        curAdClickTask = task
                        executeTask(task)

                    }
                    1 -> {
                        getFirstCanClickAdTaskInfo()?.let {
                            handleShowAdEngine(it)
                        }


                    }
                }


            }
            .withCloseListener {
                // Closing a post-sign dialog may offer the notification dialog for the
                // after-check-in scene.
                if (isWatchAdAfterSign) {
                    try {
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
                // Style 7 passes the count left, and styles 6 and 1 pass one more (a count of 1
                // passes 2). For a post-sign dialog this happens only when checkin_popup_type is
                // 0.
                when (uiStyle) {
                    7 -> {
                        if (isWatchAdAfterSign) {
                            if (FlexConfig.get().checkin_popup_type == 0) {
                                refreshCountingData(watchAdCountAfterSignSuccess)
                            }
                        } else {
                            refreshCountingData(watchAdCountAfterSignSuccess)
                        }
                        isWatchAdAfterSign = false
                        getUserInfo()
                    }
                    6 -> {
                        if (isWatchAdAfterSign) {
                            if (FlexConfig.get().checkin_popup_type == 0) {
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

    /**
     * Restarts the ad countdown. It stamps a new completion time only if a normal ad (ad_type 1)
     * comes before the last runTime entries of ad_type_list. With types [1, 2, 1], runTime 2
     * checks entry 0 and stamps a new time; runTime 3 checks nothing and keeps the old time;
     * runTime 0 or an empty list returns without starting anything.
     */
    private fun refreshCountingData(runTime: Int) {
        val adList: List<AdType> = adListConfig?.ad_type_list ?: emptyList()
        val startPos = (adList.size - runTime).coerceAtLeast(0)
        val endPos = adList.size
        if (startPos >= endPos) return

        // Look for a full ad (ad_type 1) among the entries before startPos
        var isCompleteAd = false
        for (i in 0 until startPos) {
            if (adList[i].ad_type == 1) {
                isCompleteAd = true
                break
            }
        }
        startAdTaskCountDown(isCompleteAd)
    }

    /**
     * Shows the check-in prompt for a day not yet signed, but never after a finished watch task.
     * In the new check-in flow it opens CheckInRewardDialog at most once per day; otherwise it
     * fills the seven-day panel. isExit receives the isCacheData flag from showSignListData.
     */
    private fun showDailyCheckInLayout(signData: SignListEntity, isExit: Boolean = false) {

        binding?.let { viewBinding ->
            if (isWatchTaskFinish) return
            if (FlexConfig.isCheckInTest) {
                val todayShowCheckInDialogTime =
                    MMKVUtil.decodeLong("today_show_check_in_dialog_time", 0L)
                if (DateUtil.isToday(todayShowCheckInDialogTime)) return

                fun runCheckInDialog() {
                    RewardsEvent.rewardsCheckInPopupShowOnce()
                    showNewCheckInDialog()
                }

                // Data cached at startup opens the dialog at once; other data needs the page to be
                // visible and not cached.
                if (signData.is_startup_cache) {
                    runCheckInDialog()
                }else{
                    if (isCurrentFragmentIsShowing && !isExit) {
                        runCheckInDialog()
                    }
                }


            } else {
                viewBinding.layoutCheckIn.clParent.isVisible = true

                viewBinding.layoutCheckIn.ivClose.isVisible = isNeedTopNavigate

                fun setDailyItemState(signItemEntity: SignItemEntity) {
                    // Day numbers outside 1 to 7 are drawn into the first day's cell.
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
                    lav = viewBinding.layoutCheckIn.lavSignTask,
                    assetName = "lottie/sign_task_navigate.json"
                )
            }
        }
    }

    /**
     * Both choices in the first rating dialog lead to EvaluateGoogleDialog with the chosen stars.
     * The service choice also submits the text and the star count cut to an integer, so 4.5
     * becomes 4.
     */
    private fun showEvaluateDialog() {
        val evaluateDialog = EvaluateDialog().apply {
            setListener(object : EvaluateDialog.EvaluateListener {
                override fun onEvaluate2Service(content: String, ratingStar: Float) {
                    showEvaluateGoogleDialog(ratingStar)
                    viewModel?.dispatchIntent(
                        TaskCenterViewIntent.SubmitEvaluate(
                            content = content, positiveVoteStar = ratingStar.toInt(), 2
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
     * Submits a screenshot file name with the stars. The default of 5 applies when evaluateTask
     * calls this after the first dialog was closed before.
     */
    private fun showEvaluateGoogleDialog(ratingStar: Float = 5F) {
        mEvaluateGoogleDialog = EvaluateGoogleDialog().apply {
            setListener(object : EvaluateGoogleDialog.EvaluateListener {
                override fun onEvaluate2Service(fileName: String) {
                    viewModel?.dispatchIntent(
                        TaskCenterViewIntent.SubmitEvaluate(
                            positiveVoteStar = ratingStar.toInt(),
                            fileList = mutableListOf(fileName)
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

    /**
     * Reloads the tasks so the evaluation task shows its new state.
     */
    internal fun showEvaluateSuccessDialog() {
        EvaluateSuccessDialog().show(childFragmentManager, "evaluateSuccessDialog")
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
        FireBaseAnalyticsTool.logEvent("rg_screenshot_upload_success")
    }

    /**
     * Shows the floating bar again by sliding it up from below, only when an ad task can be
     * tapped, the bar was not closed today, and it is currently GONE.
     */
    private fun showFloatingView() {
        binding?.apply {
            var saveTimeMill = MMKVUtil.decodeLong("close_reward_float_ad_time_mill")
            if (taskCanClickIdFromNewList != 0 && !DateUtil.isToday(saveTimeMill)) {
                if (includeAdWatch.clParent.visibility != View.GONE) return
                var y = includeAdWatch.clParent.height.toFloat() + ((includeAdWatch.clParent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                var translationAnim = AnimUtils.translationAnim(250, 0f, 0f, y, 0f, 0)
                includeAdWatch.clParent.startAnimation(translationAnim)
                includeAdWatch.clParent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Try again runs doH5AdTask again with the same remembered task.
     */
    private fun showH5AdTaskFailedDialog() {
        val dialog = H5AdTaskFailedDialog.newInstance()
        dialog.setListener(object : H5AdTaskFailedDialog.H5AdTaskFailedListener {
            override fun onTryAgain() {
                doH5AdTask()
            }
        })
        dialog.show(parentFragmentManager, "h5_ad_task_failed")
    }

    // 签到成功弹窗，可附带看广告任务
    private fun showSignSuccessDialog(bonusExpiredAt: Long, dialogStyle: Int) {
        // Close handler: refreshes the wallet, restarts the countdown and may offer the
        // push-permission dialog.
        fun afterCloseDialog(fragment: RewardsFragment) {
            fragment.getUserInfo()
            fragment.startAdTaskCountDown()
            // 满足条件时弹出通知权限弹窗
            fragment.context?.let {
                NotificationSetUtil.invokeShowNotificationPushDialog(
                    fragment.parentFragmentManager,
                    it,
                    "scene_after_check_in"
                )
            }
        }

        val dataList: MutableList<SignItemEntity> = mutableListOf()
        dataList.addAll(taskSignAdapter.items)
        // signSuccess adds one to days before calling here, so days is the day just signed; after
        // signing day 4, day 4's prize is shown.
        val currSignRewardGold = getSignPrizeByDays(days, dataList)
        var adRewardCoin = "0"
        var adTaskDesc = ""
        var showAdTask = true
        var currAdTask: TaskEntity? = null
        // Style 1 offers the adapter's clickable ad task and hides the offer when there is none.
        // Style 6 offers the H5 task while quota remains. Other styles show no ad reward.
        if (dialogStyle == 1) {
            currAdTask = dailyTaskAdapter.getCanClickAdTaskInfo()
            currAdTask?.apply {
                adRewardCoin = coin.toString()
            }
            showAdTask = currAdTask != null
        } else if (dialogStyle == 6) {
            adListConfig?.adH5Config?.apply {
                adRewardCoin = coin.toString()
            }
            adTaskDesc = adListConfig?.adH5Config?.description.orEmpty()
            showAdTask = ((adListConfig?.adH5Config?.task_num ?: 0) > (adListConfig?.adH5Config?.finish_num ?: 0))
        } else {
            adRewardCoin = ""
        }

        //签到弹窗、Ads任务弹窗AB测试：0--展示，1--不展示
        if ((FlexConfig.get().checkin_popup_type == 1) && watchAdCountAfterSignSuccess <= 0) {
            showAdTask = false
        }

        // Without an ad offer, only a toast appears and the wallet refreshes; the close steps,
        // such as restarting the countdown, do not run.
        if (showAdTask) {
            RewardCommonDialog().apply {
                withUiStyle(dialogStyle)
                withContent(currSignRewardGold)
                withAdRewardBonusText(adRewardCoin)
                withAdTaskDesc(adTaskDesc)
                withTitle(this@RewardsFragment.getString(R.string.check_in_success))
                withSubTitle(this@RewardsFragment.getString(R.string.consecutive_check_in_tips))
                withExpiredTime(bonusExpiredAt * 1000)
                // The confirm button serves the common style.
                withConfirmListener {
                    val taskInfo = Ref.ObjectRef<TaskEntity?>()
                    taskInfo.element = currAdTask
                    showSignSuccessDialogLambda146(this@RewardsFragment, dialogStyle, taskInfo)
                }
                withAdShowListener {
                    if (dialogStyle == 1) {
                        Log.d("RewardsFragment", "ad show, task_id=${currAdTask?.task_id}")
                    } else if (dialogStyle == 6) {
                        Log.d("RewardsFragment", "h5 ad show")
                    }
                    // Styles 1 and 6 fire only this listener (their ad row replaces the confirm
                    // button), so the ad starts here; confirm stays for the common style's click.
                    showSignSuccessDialogLambda146(this@RewardsFragment, dialogStyle, Ref.ObjectRef<TaskEntity?>().apply { element = currAdTask })
                }
                withCloseListener {
                    afterCloseDialog(this@RewardsFragment)
                }
            }.show(parentFragmentManager)
            // Exposure event for the first popup (count 3) or the second (count 2).
            when (watchAdCountAfterSignSuccess) {
                2 -> {
                    RewardsEvent.rewardsCheckInAdsSecondPopupShow()
                }

                3 -> {
                    RewardsEvent.rewardsCheckInSuccessPopupShow()
                }
            }
        } else {
            getUserInfo()
            ToastUtils.show(
                getStringContent(
                    R.string.sign_toast
                )
            )
        }
    }

    /**
     * Opens CheckInRewardDialog with a snapshot of the sign state and check-in ad rewards. Only
     * one instance is shown, and the show time is stored so showDailyCheckInLayout opens it once
     * per day.
     */
    private fun showNewCheckInDialog(isCheckInSuccess: Boolean = false, checkInPrize: Int = 0) {
        CheckInRewardDialog.setCheckInNew2WatchAd(false)
        if (CheckInRewardDialog.find(parentFragmentManager) != null) return
        val todayIsSign = this.todayIsSign == 1
        // The sign data goes in as a JSON string, so later changes to signData do not reach a
        // dialog that is already open.
        val signData = Gson().toJson(this.signData)
        val totalAdReward = this.totalAdReward
        val currCheckInWatchAdReward = currCheckInWatchAd?.coin ?: 0
        val nextCheckInWatchAdReward = nextCheckInWatchAd?.coin ?: 0
        val adRewardMultiFactor = checkInAdProgress?.first_ad_reward_rate.orEmpty()
        val dialog = CheckInRewardDialog.newInstance(
            todayIsSign,
            isCheckInSuccess,
            checkInPrize,
            signData,
            totalAdReward,
            currCheckInWatchAdReward,
            nextCheckInWatchAdReward,
            adRewardMultiFactor
        )
        dialog.setOnCheckInRewardListener(object : CheckInRewardDialog.OnCheckInRewardListener {
            override fun onClose() {}

            override fun onCheckIn() {
                viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(days + 1))
            }

            override fun onWatchAd() {
                handleCheckInWatchAd()
            }

            // Signs first when today is not signed, and marks the combined flow so signSuccess
            // does not open another dialog. The ad starts at once without waiting for the sign
            // reply.
            override fun onWatchAdWithSign() {
                if (this@RewardsFragment.todayIsSign == 0) {
                    isWatchAdWithSign = true
                    viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(days + 1))
                }
                handleCheckInWatchAd()
            }
        })
        dialog.show(parentFragmentManager, "checkInRewardDialog")
        MMKVUtil.encode("today_show_check_in_dialog_time", System.currentTimeMillis())
    }

    /**
     * Shows the sign list and runs the page exposure check on the first call. It marks each item
     * with the day to highlight, then either starts the ad countdown (signed) or shows the
     * check-in prompt (not signed). A missing or empty list hides the whole section.
     */
    fun showSignListData(signListEntity: SignListEntity?, isCacheData: Boolean) {
        signData = signListEntity
        if (signListEntity?.list.isNullOrEmpty()) {
            binding?.clSign?.visibility = View.GONE
            return
        }
        binding?.clSign?.visibility = View.VISIBLE
        signData?.apply {
            if (list.isNullOrEmpty()) return
            todayIsSign = today_is_sign

            if (!isSignRequestComplete) {
                checkAndExposeRewardsPage(currentFragmentIsShowing || currentFragmentIsOnResume)
            }
            isSignRequestComplete = true

            this@RewardsFragment.days = days
            signTaskId = task_id
            // With days 3, a signed day gives position 2, the index of today's item; an unsigned
            // day gives 3, the next item.
            for ((index, item) in list.withIndex()) {
                if (today_is_sign == 1) {  //当前days是已签到的，前端显示状态需取前一天数据
                    item.signingDayPosition = this.days - 1
                } else {
                    item.signingDayPosition = days
                }
                // Only a plain number counts; a prize such as "24*7" gives 0.
                if (index == this.days) {
                    nextCheckInReward = item.prize.orEmpty().toIntOrNull() ?: 0
                }
                // Index 6, the seventh day, is the special cell.
                item.isSpecial = index == 6
            }
            taskSignAdapter.invokeSubmitList(list.toMutableList())

            binding?.apply {
                val daysPrefix = getString(R.string.number_day,days.toString())
                val daysContent = getString(R.string.check_in_subtitle_formator,days.toString())
                TextUtil.handleTextColor(tvSignTitle,daysContent,daysPrefix, "#FFFFFF")
            }


            binding?.rcvSignList?.adapter = taskSignAdapter
            if (FlexConfig.isCheckInTest) {
                binding?.clCheckInNew?.visibility = View.VISIBLE
                // A days value at or past the end of the list, or 0, shows the first day's prize;
                // days 7 on a 7-item list shows day 1.
                val curDay = if (this.days >= this.list.size || this.days == 0) 0 else this.days
                if (curDay < list.size) {
                    val signItemEntity = this.list[curDay]
                    updateCheckInLayout(signItemEntity.prize.orEmpty())
                }
                // The new check-in button signs when today is not signed, and otherwise starts the
                // next check-in ad.
                binding?.clCheckInNew?.setOnClickListener {
                    if (todayIsSign == 0) {
                        showLoading()
                        viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(this@RewardsFragment.days+1))
                    } else {
                        CheckInRewardDialog.setCheckInNew2WatchAd(true)
                        handleCheckInWatchAd()
                    }

                }
            }
            if (todayIsSign == 1) {
                binding?.layoutCheckIn?.clParent?.visibility = View.GONE
                // A running post-sign ad flow handles its own countdown, so it is not restarted
                // here.
                if (!isWatchAdAfterSign) {
                    startAdTaskCountDown()
                }
            } else {
                showDailyCheckInLayout(this,isCacheData)
            }
        }
    }

    /**
     * Applies a successful sign: hides the panel, broadcasts SignEvent, marks today signed and
     * adds one day. The new check-in flow updates its dialog and returns. Otherwise the count of
     * post-sign ads left and ad_type_list choose the dialog style: 1 for a normal ad, 6 for H5, 0
     * for none.
     */
    internal fun signSuccess(day: Int, signResultEntity: SignResultEntity) {
        dismissLoading()
        binding?.layoutCheckIn?.clParent?.visibility = View.GONE
        EventUtil.sendSignEvent(SignEvent(day))
        todayIsSign = 1
        this.days += 1
        binding?.tvSignTitle?.run {
            val str = getString(R.string.number_day, this@RewardsFragment.days.toString())
            val text = getString(R.string.check_in_subtitle_formator, this@RewardsFragment.days.toString())
            TextUtil.handleTextColor(this, text, str, "#FFFFFF")
        }
        taskSignAdapter.updateState(day)
        if (FlexConfig.isCheckInTest) {
            // The new flow rebuilds signData from the adapter items, so a later dialog shows today
            // as signed.
            signData = signData?.copy(list = taskSignAdapter.items.toList())
            //未点看广告
            if (!isWatchAdWithSign) {
                val dialog = CheckInRewardDialog.find(parentFragmentManager)
                // An open dialog is updated in place; otherwise a new one opens with the prize.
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
            // The first-sign rate is cleared so updateCheckInLayout falls back to the ad rate.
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
                    // With 3 left, entry 2 decides: types [2, 1, 1] give style 1 and [1, 1, 2]
                    // give style 6.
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
                    // With 2 left, entry 0 decides. With 1 left, entry 1 decides, and a shorter
                    // list shows no ad.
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
            // With no ad config, signSuccessGuarantee picks between the normal ad style and the
            // plain style.
            signSuccessGuarantee(this, signResultEntity)
        }
    }

    private fun showWhatsappTaskDialog(task: TaskEntity) {
        // Only an empty link stops the dialog here.
        if (task.ext.link?.isEmpty() == true) return
        val dialog = WhatsappTaskDialog.newInstance(task.coin)
        dialog.setOnWhatsappTaskListener(object : WhatsappTaskDialog.OnWhatsappTaskListener {
            // Completion is reported before the channel link opens.
            override fun onGetNow() {
                viewModel?.dispatchIntent(
                    TaskCenterViewIntent.CompleteTask(task.task_id.toString(), task.activity_type)
                )
                WhatsappTool.jumpBrowser(mContext ?: return, 6, task.ext.link)
            }
        })
        dialog.show(parentFragmentManager, "WhatsappTaskDialog")
    }

    /***
     * 开始签到广告倒数计时
     */
    private fun startAdTaskCountDown(isCompleteAd: Boolean = false) {
        // Starts the ad cooldown. isCompleteAd records now as the completion time; otherwise the
        // stored time is used. Within 15 s of that time, downCount gets the seconds left and a
        // tick is sent at once, but only when an ad task can be tapped.
        if (isCompleteAd) {
            curClickTaskCompletedTime = System.currentTimeMillis()
            MMKVUtil.encode("last_ad_task_completed_time", curClickTaskCompletedTime)
        }
        val duration = getLastAdTaskCompletedTimeDuration()
        if (duration < 15000L) {
            // For example, 4300 ms elapsed gives 15 - 4 = 11 seconds.
            downCount = abs(15 - (duration / 1000).toInt())
            if (taskCanClickIdFromNewList != 0) {
                innerHandler.removeMessages(4096)
                innerHandler.sendEmptyMessage(4096)
            }
        }
    }

    private fun submitEmail(taskId: Int, coin: Int) {
        // The dialog is kept in a field so a successful submit can dismiss it.
        emailSubmitDialog = SalesEmailRewardDialog.newInstance(coin, true)
        emailSubmitDialog?.setOnSalesEmailListener(object : SalesEmailRewardDialog.OnSalesEmailListener {
            override fun onClose() {
            }

            override fun onSubmit(email: String) {
                viewModel?.dispatchIntent(TaskCenterViewIntent.FullInEmail(email))
            }
        })
        emailSubmitDialog?.show(parentFragmentManager, "submitEmail")
        val channel = if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
        RewardsEvent.rewardsEmailPopupShow(taskId.toString(), channel)
    }

    /**
     * One tick of the ad countdown. While seconds remain it counts down, redraws and schedules the
     * next tick in 1 s; at 0 it stops. Starting from 11, the redraws show 10 down to 0.
     */
    private fun updateAdTaskState() {
        isInAdFreeze = downCount > 0
        if (downCount > 0) {
            downCount--
            //倒计时处理的地方
            handleAdTaskCountdown()
            innerHandler.removeMessages(4096)
            innerHandler.sendEmptyMessageDelayed(4096, 1000)
        } else {
            innerHandler.removeMessages(4096)
        }
    }

    /**
     * Redraws the new check-in button. The bonus-rate badge uses the first-sign rate, or else the
     * first ad rate, and is hidden when forced or when both are empty. Before signing it shows the
     * check-in bonus when one is given. After signing it shows the next ad's coins while ads
     * remain; otherwise it shows a countdown to midnight on a disabled button and reloads both
     * lists when the countdown ends.
     */
    private fun updateCheckInLayout(
        checkInBonus: String = "",
        isForcedHideRewardRate: Boolean = false
    ): FragmentRewardsBinding? {
        return binding?.apply {
            val currEvenCoins = if (!signData?.first_sign_reward_rate.isNullOrEmpty()) {
                signData?.first_sign_reward_rate.toString()
            } else if (!checkInAdProgress?.first_ad_reward_rate.isNullOrEmpty()) {
                checkInAdProgress?.first_ad_reward_rate.toString()
            } else ""
            val showTaskNewP = !isForcedHideRewardRate && currEvenCoins.isNotEmpty()
            llCheckInNewP.setVisibility(if (showTaskNewP) View.VISIBLE else View.GONE)
            tvCheckInNewBonus?.setText("\uD83D\uDD25 +$currEvenCoins ${getStringContent(R.string.bonus)}")
            tvCheckInNew.setTextColor(
                ContextCompat.getColor(
                    tvCheckInNew.context,
                    R.color.white
                )
            )
            llSignBg.setBackground(
                ContextCompat.getDrawable(
                    llSignBg.context,
                    if (!AppUtil.isTablet()) R.mipmap.ic_check_in_bg else R.drawable.shape_r90_100_fb3867
                )
            )

            // Any running timer is cancelled first, so each redraw starts at most one.
            val instance = CountDownTimerUtil.getInstance()
            instance.cancelUiTimer("check_in")

            if (todayIsSign == 0) {
                if (checkInBonus.isNotEmpty()) {
                    ivCheckInNewLogo.setVisibility(View.GONE)
                    tvCheckInNew.setText("${getStringContent(R.string.button_check_in)} +$checkInBonus ${
                        getStringContent(
                            R.string.bonus
                        )
                    }")
                }
            } else {
                if (watchAdCount > 0) {
                    ivCheckInNewLogo.setVisibility(View.VISIBLE)
                    tvCheckInNew.setText("+${currCheckInWatchAd?.coin ?: 0} ${getStringContent(R.string.bonus)}")
                } else {
                    ivCheckInNewLogo.setVisibility(View.GONE)
                    // Counts down to midnight, then reloads the task and sign lists
                    instance.startUiTimer(
                        "check_in",
                        instance.getMillisUntilMidnight(),
                        onTick = { _, timeString ->
                            tvCheckInNew.setText("${getStringContent(R.string.next_chance)} $timeString")
                        },
                        onFinish = {
                            viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
                            viewModel?.dispatchIntent(TaskCenterViewIntent.GetSignList)
                        }
                    )
                    tvCheckInNew.setTextColor(
                        ContextCompat.getColor(
                            tvCheckInNew.context,
                            R.color.C_100FB3867
                        )
                    )
                    llSignBg.setBackground(
                        ContextCompat.getDrawable(
                            llSignBg.context,
                            R.drawable.shape_r90_010_fb3867
                        )
                    )
                    clCheckInNew.setClickable(false)
                    clCheckInNew.setEnabled(false)
                }
            }
        }
    }

    /**
     * Sends each view model state to its handler. Collection follows the lifecycle and pauses
     * below STARTED, and a state equal to the previous one is not handled again.
     */
    override fun collectState() {
        lifecycleScope.launch {
            viewModel?.let { vm ->
                vm.state.flowWithLifecycle(lifecycle).distinctUntilChanged().collect {
                    when (it) {
                        is TaskCenterViewState.GetSignListSuccess -> {
                            signListInitSuccess = true
                            showSignListData(it.signData, false)
                            showContentWhenDataReady()
                        }

                        is TaskCenterViewState.GetTaskListSuccess -> {
                            taskListInitSuccess = true
                            // The raw data is stored before the handlers run, because they read
                            // progress counts and check-in ad data from it.
                            taskListOriginalData = it.taskData
                            setCheckInWatchAdData()
                            handleNewBeeTaskEngine(it.taskData.single_task?.toMutableList())
                            handleDailyTaskEngine(it.taskData.daily_task)
                            handleWatchRewardTaskEngine(it.taskData.watch_task?.toMutableList())
                            checkDataIsEmptyThenChangeUi(it.taskData)
                            showContentWhenDataReady()
                            getUserInfo()
                        }

                        is TaskCenterViewState.GetSpecialBannerSuccess -> {
                            initBanner(it.data)
                        }

                        is TaskCenterViewState.GetUserInfoSuccess -> {
                            setUserInfo(it.userInfo)
                            refreshTotalCoin()
                        }

                        is TaskCenterViewState.GetTaskRewardSuccess -> {
                            getTaskRewardSuccess(it.taskId, it.data)
                        }

                        is TaskCenterViewState.GetTaskRewardError -> {
                            dismissLoading()
                            if (it.errorMsg.isNotEmpty()) ToastUtils.show(it.errorMsg)
                        }

                        is TaskCenterViewState.SignSuccess -> {
                            signSuccess(it.day, it.signResultEntity)
                        }

                        is TaskCenterViewState.SubmitEvaluateSuccess -> {
                            showEvaluateSuccessDialog()
                        }

                        is TaskCenterViewState.FullInEmailSuccess -> {
                            // The list reload shows the email task in its new state.
                            emailSubmitDialog?.dismissAllowingStateLoss()
                            vm.dispatchIntent(TaskCenterViewIntent.GetTaskList)
                        }

                        is TaskCenterViewState.AdConfigListSuccess -> {
                            // AdUtil receives the same configs.
                            adList = it.data
                            AdUtil.initAdConfigData(it.data)
                        }

                        is TaskCenterViewState.CompleteTaskSuccess -> {
                            dismissLoading()
                            vm.dispatchIntent(TaskCenterViewIntent.GetTaskList)
                        }

                        is TaskCenterViewState.HandleError -> {
                            dismissLoading()
                            // Only a first load that fails shows the error page; later failures keep
                            // the content already shown.
                            if ((it.methodName == "getTaskList" && !taskListInitSuccess) ||
                                (it.methodName == "getSignList" && !signListInitSuccess)
                            ) {
                                binding?.multiStateView?.viewState = MultiStateView.ViewState.ERROR
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Content appears only after both the task list and the sign list have loaded once.
     */
    private fun showContentWhenDataReady() {
        if (taskListInitSuccess && signListInitSuccess) {
            binding?.multiStateView?.viewState = MultiStateView.ViewState.CONTENT
        }
    }

    private fun onRootViewPosted() {
        // The toolbar starts with the background of an unscrolled page.
        handleToolbarBackground((binding?.scrollContent?.scrollY ?: 0) > 0)
    }

    /**
     * The event bus observers are tied to this fragment's lifecycle. The banner reload is
     * triggered through WhatsappTool.
     */
    override fun createObserver() {
        WhatsappTool.registerObserver(this, 5) { requestSpecialBanner() }
        LiveEventBus.get("scroll_to_top_event", ScrollToTopEvent::class.java)
            .observe(this) { onScrollToTopEvent(it) }
        LiveEventBus.get("refresh_rewards_data", RefreshRewardsEvent::class.java)
            .observe(this) { onRefreshRewardsEvent(it) }
        LiveEventBus.get("ad_result_event", ADResultEvent::class.java)
            .observe(this) { onAdResultEvent(it) }
    }

    /**
     * Starts a check-in ad only if some incentive ad config uses one of the sign scene ids. The
     * last match becomes curAdUnlockSceneId; with no match nothing happens.
     */
    fun handleCheckInWatchAd() {
        var hasMatchCheckInWatchAd = false
        val adConfigs = AdManager.instance.getIncentiveAdData()
        adConfigs?.forEach { config ->
            AdManager.AD_SCENE_ID_LIST_SIGN.forEach {
                if (config.ad_scene_id == it) {
                    hasMatchCheckInWatchAd = true
                    curAdUnlockSceneId = config.ad_scene_id
                }
            }
        }

        if (hasMatchCheckInWatchAd) {
            loadRewardedAd(AdManager.AD_SCENE_ID_LIST_SIGN)
        }
    }

    /**
     * Sets up the page once. It reads the arguments, mirrors images in right-to-left layouts and
     * restores the last ad completion time. It then sizes the status bar spacers, attaches the
     * adapters, draws the cached banners, tasks and sign data, and requests new data.
     */
    override fun initData() {
        super.initData()
        arguments?.let {
            isNeedTopNavigate = it.getBoolean("need_top_navigate")
            isWatchTaskFinish = it.getBoolean("watch_task_finish")

            if (isNeedTopNavigate) {
                binding?.clTop?.setVisibility(View.VISIBLE)
                binding?.apply {
                    (clWallet.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        DeviceUtils.dpToPx(67)
                }
                binding?.layoutCheckIn?.ivClose?.setVisibility(View.VISIBLE)
            } else {
                binding?.clTop?.setVisibility(View.GONE)
                binding?.apply {
                    (clWallet.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        DeviceUtils.dpToPx(23)
                }
                binding?.layoutCheckIn?.ivClose?.setVisibility(View.GONE)
            }
        }

        if (LanguageUtil.isRtlLayout()) {
            binding?.ivTopBg?.setScaleX(-1f)
            binding?.layoutCheckIn?.lavSignTask?.setScaleX(-1f)
        }

        // Restoring this lets a cooldown that started before recreation carry on.
        curClickTaskCompletedTime = MMKVUtil.decodeLong("last_ad_task_completed_time", 0)

        binding?.apply {
            val statusBarHeight = OSUtil.getCompatStatusBarHeight(requireActivity())
            viewStatus.layoutParams = viewStatus.layoutParams.apply {
                height = statusBarHeight
            }
            vTop.layoutParams = vTop.layoutParams.apply {
                height = statusBarHeight
            }

            rcvDaily.removeAnimate()
            rcvNewBee.removeAnimate()
            rcvWatchReward.removeAnimate()
            rcvDaily.adapter = dailyTaskAdapter
            rcvNewBee.adapter = newBeeTaskAdapter
            rcvWatchReward.adapter = watchRewardTaskAdapter
        }
        // The next runOnHiddenChanged(true) then skips its reload.
        isFirstLoadData = true

        PageExposeUtils.rewardsPage(true)

        // Runs after the first layout, when the scroll position is known.
        binding?.root?.post {
            onRootViewPosted()
        }

        GlobalData.rewardsBannerCache?.let { data ->
            initBanner(data)
        }
        var initCacheSuccess = false
        GlobalData.rewardsTaskCache?.let { data ->
            initCacheSuccess = true
            taskListOriginalData = data
            setCheckInWatchAdData()
            handleNewBeeTaskEngine(data.single_task?.toMutableList())
            handleDailyTaskEngine(data.daily_task)
            handleWatchRewardTaskEngine(data.watch_task?.toMutableList())
        }

        GlobalData.rewardsSignCache?.let { data ->
            showSignListData(data, true)
        }

        // Only the task cache decides this; both loaded flags are set and the content is shown at
        // once.
        if (initCacheSuccess) {
            taskListInitSuccess = true
            signListInitSuccess = true
            binding?.multiStateView?.setViewState(MultiStateView.ViewState.CONTENT)
            getUserInfo()
        }

        viewModel?.dispatchIntent(TaskCenterViewIntent.GetSpecialBanner())
        val incentiveAdData = AdManager.instance.getIncentiveAdData()
        // Ad configs are requested only when AdManager has none.
        if (incentiveAdData.isNullOrEmpty()) {
            viewModel?.dispatchIntent(TaskCenterViewIntent.AdConfigList)
        }
        requestAdListConfig()
        inviteLink = FlexConfig.get().invite_tab_url
        // Uses isWatchTaskFinish, which was read from the arguments above.
        checkTaskState()

        // Preloads a bidding ad for the task scene's ad unit.
        BiddingManager.ins.apply {
            preloadBiddingAd(getAdUnitId(AdManager.AD_SCENE_ID_LIST_TASK).toString())
        }
    }

    /**
     * Connects the tap handlers, the scroll listener and the exposure helpers.
     */
    override fun initListener() {
        super.initListener()
        binding?.apply {
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvRetry)
                ?.setOnClickListener {
                    onRefreshClick(it)
                }
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvContactUs)
                ?.setOnClickListener {
                    onFeedbackClick(it)
                }
            ivBack.setOnClickListener {
                onToolbarBackClick(it)
            }
            clWallet.setOnClickListener {
                onCoinDetailClick(it)
            }
            layoutCheckIn.clParent.setOnClickListener {
                onCheckInPanelClick(it)
            }
            layoutCheckIn.ivClose.setOnClickListener {
                onCheckInCloseClick(it)
            }
            layoutCheckIn.tvCheckIn.setOnClickListener {
                onCheckInSignClick(it)
            }
            taskSignAdapter.setOnItemClickListener { adapter, view, position ->
                onCheckInAreaClick(adapter, view, position)
            }
            // In the daily and new-user lists, the action area runs the task and the row switches
            // "more"; the watch reward list only has the action area.
            dailyTaskAdapter.addOnItemChildClickListener(R.id.operateArea) { adapter, view, position ->
                onTaskItemClick(this@apply, adapter, view, position)
            }
            dailyTaskAdapter.seriesTaskAdapter.setOnItemClickListener { adapter, view, position ->
                onSeriesTaskItemClick(adapter, view, position)
            }
            dailyTaskAdapter.setOnItemClickListener { adapter, view, position ->
                onDailyTaskMoreClick(adapter, view, position)
            }
            newBeeTaskAdapter.addOnItemChildClickListener(R.id.operateArea) { adapter, view, position ->
                onNewBeeTaskClick(adapter, view, position)
            }
            newBeeTaskAdapter.setOnItemClickListener { adapter, view, position ->
                onNewBeeTaskMoreClick(adapter, view, position)
            }
            watchRewardTaskAdapter.addOnItemChildClickListener(R.id.operateArea) { adapter, view, position ->
                onDailyTaskClick(adapter, view, position)
            }
            // 监听ScrollView的滚动事件
            scrollContent.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })

            dailyExposeHelper = ExposeHelper(lifecycle, rcvDaily, 1.0f)
            dailyExposeHelper?.addHandler(object : ScrollExposeHandler() {
                override fun onItemsExpose(posList: List<Int>) {
                    posList.forEach {
                        // Positions at or past the adapter's item count are skipped before the
                        // task is read.
                        if (it < dailyTaskAdapter.itemCount) {
                            val taskEntity = dailyTaskAdapter.getItem(it) ?: return@forEach
                            RewardsEvent.rewardsTaskPageShow(
                                taskEntity.task_id.toString(),
                                if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                            )
                        }

                    }
                }
            })

            newBeeExposeHelper = ExposeHelper(lifecycle, rcvNewBee, 1.0f)
            newBeeExposeHelper?.addHandler(object : ScrollExposeHandler() {
                override fun onItemsExpose(posList: List<Int>) {
                    posList.forEach {
                        if (it < newBeeTaskAdapter.itemCount) {
                            val taskEntity = newBeeTaskAdapter.getItem(it) ?: return@forEach
                            RewardsEvent.rewardsTaskPageShow(
                                taskEntity.task_id.toString(),
                                if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                            )
                        }

                    }
                }
            })

            dramaExposeHelper = ExposeHelper(lifecycle, rcvWatchReward, 1.0f)
            dramaExposeHelper?.addHandler(object : ScrollExposeHandler() {
                override fun onItemsExpose(posList: List<Int>) {
                    posList.forEach {
                        if (it < watchRewardTaskAdapter.itemCount) {
                            val taskEntity = watchRewardTaskAdapter.getItem(it) ?: return@forEach
                            RewardsEvent.rewardsTaskPageShow(
                                taskEntity.task_id.toString(),
                                if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards"
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Passes results to the Facebook callback manager so the share callback runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending countdown ticks, the bidding listener and the midnight timer.
        innerHandler.removeMessages(InnerHandler.WHAT_COUNT)
        BiddingManager.ins.removeListener()
        CountDownTimerUtil.instance.cancelUiTimer("check_in")
    }

    /**
     * Handles the return from other screens in this order. After an ad it only clears the flag.
     * After the floating-window request, an H5 ad or a follow task it reports completion. Then it
     * reloads tasks and sign data, reports the page and checks the saved activity_type 19 task.
     * The ad, floating-window and H5 cases return early and skip the reloads.
     */
    override fun onResume() {
        super.onResume()
        // 如果播放了广告，就直接不再继续执行任务上报了！ 但是，重置该变量一下！
        if (isPlayAd) {
            isPlayAd = false
            return
        }
        if (mPipTask != null) {
            // Check whether the user has granted the Pip video permission.
            if (PipVideoController.instance().isPipPermissionGranted()) {
                viewModel?.dispatchIntent(
                    TaskCenterViewIntent.CompleteTask(
                        mPipTask?.task_id.toString(),
                        mPipTask?.activity_type ?: 35
                    )
                )
                MMKVUtil.encode("pip_video_open_enable", true)
            }
            mPipTask = null
            return
        }
        if (mDoH5AdTaskStartTime > 0) {
            // Staying away longer than AdUtil.getH5AdBackTime() counts as done; a quicker return,
            // or no remembered task, shows the failure dialog with a retry.
            if (System.currentTimeMillis() - mDoH5AdTaskStartTime > AdUtil.getH5AdBackTime()) {
                val doH5AdTask = mDoH5AdTask
                if (doH5AdTask != null) {
                    showLoading()
                    viewModel?.dispatchIntent(
                        TaskCenterViewIntent.CompleteTask(
                            doH5AdTask.task_id.toString(),
                            doH5AdTask.activity_type
                        )
                    )
                } else {
                    showH5AdTaskFailedDialog()
                }
            } else {
                showH5AdTaskFailedDialog()
            }
            // Cleared so the same visit is judged only once.
            mDoH5AdTaskStartTime = 0
            return
        }
        if (skip2Facebook) {
            skip2Facebook = false
            viewModel?.dispatchIntent(
                TaskCenterViewIntent.CompleteTask(
                    skip2FacebookTaskId.toString(),
                    skip2FacebookActivityType
                )
            )
            skip2FacebookTaskId = 0
        }
        // After the settings screen, a permission that is still off gets a toast.
        if (isNotifyTaskOpenSettingActivity) {
            handlerNotificationsEngine()
            if (!isNotifyEnabled) {
                ToastUtils.showByCustomView(getStringContent(R.string.setting_failed_tips), false, false)
            }
        }
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetSignList)
        try {
            if (context != null && isAdded && !isDetached) {
                // The page event is skipped while any dialog is showing, and when the page was
                // opened by a new intent.
                if (!UIUtil.isDialogShowing(requireActivity().supportFragmentManager)) {
                    if (!ChangeTabUtil.skip2RewardsByNewIntent) {
                        checkAndExposeRewardsPage(currentFragmentIsOnResume && currentFragmentIsShowing)
                    }
                }
            }
        } catch (e: Exception) {
        }
        //额外跳转福利中心，只主动上报一次数据
        if (ChangeTabUtil.skip2RewardsByNewIntent) {
            // The new-intent marker applies to one resume only.
            ChangeTabUtil.skip2RewardsByNewIntent = false
        }
        checkStarMobiTaskReport()
    }

    /**
     * On show, it checks the watch task state and reloads tasks, sign data and banners. The first
     * show after initData returns before any page event is sent. On hide, it resets the evaluation
     * report and collapses the new-user list.
     */
    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        isCurrentFragmentIsShowing = currentFragmentIsShowing
        if (currentFragmentIsShowing) {
            checkTaskState()
            if (isFirstLoadData) {
                isFirstLoadData = false
                return
            }
            viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
            viewModel?.dispatchIntent(TaskCenterViewIntent.GetSignList)
            viewModel?.dispatchIntent(TaskCenterViewIntent.GetSpecialBanner())
        } else {
            mEvaluateTaskShowReport = false
            newBeeTaskAdapter.removeCanCollapseItems()
        }
        checkAndExposeRewardsPage(currentFragmentIsShowing)
    }

    fun setRewardsClickListener(rewardsClickListener: RewardsClickListener) {
        this.rewardsClickListener = rewardsClickListener
    }


    /**
     * Runs the countdown ticks on the main thread and holds the fragment only through a
     * WeakReference, so a queued message does not keep it alive; a tick after the fragment is
     * collected does nothing.
     */
    class InnerHandler(fragment: RewardsFragment) : Handler(Looper.getMainLooper()) {
        private var activityWeakReference: WeakReference<RewardsFragment>? = null

        companion object {
            const val WHAT_COUNT = 4096
        }

        init {
            if (activityWeakReference == null) {
                activityWeakReference = WeakReference(fragment)
            }
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityWeakReference?.let { reference ->
                val viewRef = reference.get()
                when (msg.what) {
                    // Only WHAT_COUNT is handled; it is 4096, the value used by every send and
                    // remove here.
                    WHAT_COUNT -> viewRef?.let {
                        viewRef.updateAdTaskState()
                    }
                }
            }
        }
    }
}
