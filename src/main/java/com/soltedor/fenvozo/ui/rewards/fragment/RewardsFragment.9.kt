package com.soltedor.fenvozo.ui.rewards.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.BiddingManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.ADResultEvent
import com.soltedor.fenvozo.event.RefreshRewardsEvent
import com.soltedor.fenvozo.event.ScrollToTopEvent
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskExt
import com.soltedor.network.entity.TaskListEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class RewardsFragment : BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {

    private var isNeedTopNavigate = false
    private var isWatchTaskFinish = false
    private var isFirstLoadData = false

    private var dailyTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var newBeeTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var watchRewardTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())

    private var curClickTaskCompletedTime: Long = 0L

    private var inviteLink: String = ""

    private var curAdUnlockSceneId = 0

    private var taskListOriginalData: TaskListEntity? = null
    private var signData: SignListEntity? = null

    private var checkInAdProgress: TaskExt? = null
    private var currCheckInWatchAd: TaskEntity? = null
    private var todayIsSign: Int = -1

    private var signListInitSuccess = false
    private var taskListInitSuccess = false

    private fun updateCheckInLayout(
        checkInBonus: String = "",
        isForcedHideRewardRate: Boolean = false
    ): FragmentRewardsBinding? {
        return getBinding()?.apply {
            // The reward-rate label prefers the sign list's first-sign rate and falls back to the
            // ad progress's first-ad rate; with neither present it stays empty and the badge is
            // hidden below.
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
            // Tablets get a rounded shape drawable instead of the bitmap background; the branch
            // below may override this with the muted shape.
            llSignBg.setBackground(
                ContextCompat.getDrawable(
                    llSignBg.context,
                    if (!AppUtil.isTablet()) R.mipmap.ic_check_in_bg else R.drawable.shape_r90_100_fb3867
                )
            )

            val instance = CountDownTimerUtil.getInstance()
            // Any running "check_in" countdown is cancelled before the state is re-evaluated, so
            // only one timer ever updates the button text on repeated calls.
            instance.cancelUiTimer("check_in")

            // A todayIsSign of 0 is taken as not yet signed today; any other value, including the
            // initial -1, falls through to the watch-ad or countdown branch.
            if (todayIsSign == 0) {
                // An empty checkInBonus leaves the button text as it was, so a call with default
                // arguments only refreshes colours and the badge.
                if (checkInBonus.isNotEmpty()) {
                    ivCheckInNewLogo.setVisibility(View.GONE)
                    tvCheckInNew.setText("${getStringContent(R.string.button_check_in)} +$checkInBonus ${
                        getStringContent(
                            R.string.bonus
                        )
                    }")
                }
            } else {
                // watchAdCount lives in the companion object, so the remaining count is shared by
                // every instance of this fragment rather than reset per instance.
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
                    // The button is disabled here only; this method never sets it back to
                    // clickable or enabled, so the countdown-finish reload is what leads to a new
                    // state.
                    clCheckInNew.setClickable(false)
                    clCheckInNew.setEnabled(false)
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            viewModel?.let { vm ->
                vm.state.flowWithLifecycle(lifecycle).distinctUntilChanged().collect { }
            }
        }
    }

    override fun createObserver() {
        WhatsappTool.registerObserver(this, 5) { onWhatsappResult(this) }
        LiveEventBus.get("scroll_to_top_event", ScrollToTopEvent::class.java)
            .observe(this) { onScrollToTopEvent(this, it) }
        LiveEventBus.get("refresh_rewards_data", RefreshRewardsEvent::class.java)
            .observe(this) { onRefreshRewardsEvent(this, it) }
        LiveEventBus.get("ad_result_event", ADResultEvent::class.java)
            .observe(this) { onAdResultEvent(this, it) }
    }

    /**
     * Among incentive ad configs, the last one whose scene id appears in the sign scene list wins,
     * since curAdUnlockSceneId is overwritten on each match.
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

        // With no matching config no rewarded ad is loaded, so nothing happens on a tap when the
        // ad config list is empty or null.
        if (hasMatchCheckInWatchAd) {
            loadRewardedAd(AdManager.AD_SCENE_ID_LIST_SIGN)
        }
    }

    override fun initData() {
        super.initData()
        // Without arguments the top bar, wallet margin and close button keep their layout
        // defaults.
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

        // Mirroring by scaleX = -1 flips the decorative background and the sign animation for
        // right-to-left languages.
        if (LanguageUtil.isRtlLayout()) {
            binding?.ivTopBg?.setScaleX(-1f)
            binding?.layoutCheckIn?.lavSignTask?.setScaleX(-1f)
        }

        // The last ad task completion time persists in MMKV across launches; 0 means none
        // recorded.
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
        isFirstLoadData = true

        PageExposeUtils.rewardsPage(true)

        // Work that needs a laid-out root view is deferred until after the first layout pass.
        binding?.root?.post {
            onRootViewPosted()
        }

        GlobalData.getRewardsBannerCache()?.let { data ->
            initBanner(data)
        }
        // Only the task cache decides whether cached content is shown; if it exists both init
        // flags are set true even when the sign cache is absent.
        var initCacheSuccess = false
        GlobalData.getRewardsTaskCache()?.let { data ->
            initCacheSuccess = true
            taskListOriginalData = data
            // setCheckInWatchAdData runs after taskListOriginalData is assigned, since it reads
            // from the cached task list.
            setCheckInWatchAdData()
            handleNewBeeTaskEngine(data.single_task)
            handleDailyTaskEngine(data.daily_task)
            handleWatchRewardTaskEngine(data.watch_task)
        }

        GlobalData.getRewardsSignCache()?.let { data ->
            showSignListData(data, true)
        }

        if (initCacheSuccess) {
            taskListInitSuccess = true
            signListInitSuccess = true
            binding?.multiStateView?.setViewState(MultiStateView.ViewState.CONTENT)
            getUserInfo()
        }

        viewModel?.dispatchIntent(TaskCenterViewIntent.GetSpecialBanner())
        val incentiveAdData = AdManager.instance.getIncentiveAdData()
        // The ad config list is requested only when no incentive ad data is already held, avoiding
        // a duplicate fetch.
        if (incentiveAdData.isNullOrEmpty()) {
            viewModel?.dispatchIntent(TaskCenterViewIntent.AdConfigList)
        }
        requestAdListConfig()
        inviteLink = FlexConfig.get().invite_tab_url
        checkTaskState()

        // The list-task scene's bidding ad is preloaded so it is ready when a task asks for it.
        BiddingManager.ins.apply {
            preloadBiddingAd(getAdUnitId(AdManager.AD_SCENE_ID_LIST_TASK).toString())
        }
    }

    companion object {
        private var watchAdCount: Int = 5
    }
}
