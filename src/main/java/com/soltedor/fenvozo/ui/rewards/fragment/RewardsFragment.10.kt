package com.soltedor.fenvozo.ui.rewards.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.BiddingManager
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.ui.main.util.ChangeTabUtil
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.adapter.TaskSignListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.TaskEntity
import com.facebook.CallbackManager
import com.kennyc.view.MultiStateView
import java.lang.ref.WeakReference

class RewardsFragment : BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {
    private var taskSignAdapter: TaskSignListAdapter = TaskSignListAdapter(ArrayList())
    private var dailyTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var newBeeTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var watchRewardTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private val innerHandler = InnerHandler(this)
    private var callbackManager: CallbackManager? = null
    private var rewardsClickListener: RewardsClickListener? = null
    private var dailyExposeHelper: ExposeHelper? = null
    private var newBeeExposeHelper: ExposeHelper? = null
    private var dramaExposeHelper: ExposeHelper? = null
    private var isFirstLoadData = false
    private var skip2Facebook = false
    private var skip2FacebookTaskId = 0
    private var skip2FacebookActivityType = 0
    private var mPipTask: TaskEntity? = null
    private var mDoH5AdTask: TaskEntity? = null
    private var mDoH5AdTaskStartTime = 0L
    var isNotifyTaskOpenSettingActivity = false
    private var isNotifyEnabled = false
    private var isCurrentFragmentIsShowing = false
    private var isPlayAd = false
    private var mEvaluateTaskShowReport = false
    private var isNeedTopNavigate = false

    override fun initListener() {
        super.initListener()
        getBinding()?.apply {
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvRetry)
                ?.setOnClickListener {
                    onRetryClick(this@RewardsFragment, it)
                }
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvContactUs)
                ?.setOnClickListener {
                    onContactUsClick(this@RewardsFragment, it)
                }
            ivBack.setOnClickListener {
                onBackClick(this@RewardsFragment, it)
            }
            clWallet.setOnClickListener {
                onWalletClick(this@RewardsFragment, it)
            }
            layoutCheckIn.clParent.setOnClickListener {
                onCheckInAreaClick(it)
            }
            layoutCheckIn.ivClose.setOnClickListener {
                onCheckInCloseClick(this@RewardsFragment, it)
            }
            layoutCheckIn.tvCheckIn.setOnClickListener {
                onCheckInClick(this@RewardsFragment, it)
            }
            taskSignAdapter.setOnItemClickListener { adapter, view, position ->
                onTaskSignItemClick(this@RewardsFragment, adapter, view, position)
            }
            dailyTaskAdapter.addOnItemChildClickListener(R.id.operateArea) { adapter, view, position ->
                onDailyOperateClick(this@RewardsFragment, this@apply, adapter, view, position)
            }
            dailyTaskAdapter.seriesTaskAdapter.setOnItemClickListener { adapter, view, position ->
                onSeriesTaskItemClick(this@RewardsFragment, adapter, view, position)
            }
            dailyTaskAdapter.setOnItemClickListener { adapter, view, position ->
                onDailyTaskItemClick(this@RewardsFragment, adapter, view, position)
            }
            newBeeTaskAdapter.addOnItemChildClickListener(R.id.operateArea) { adapter, view, position ->
                onNewBeeOperateClick(this@RewardsFragment, adapter, view, position)
            }
            newBeeTaskAdapter.setOnItemClickListener { adapter, view, position ->
                onNewBeeTaskItemClick(this@RewardsFragment, adapter, view, position)
            }
            watchRewardTaskAdapter.addOnItemChildClickListener(R.id.operateArea) { adapter, view, position ->
                onWatchRewardOperateClick(this@RewardsFragment, adapter, view, position)
            }
            // 监听ScrollView的滚动事件
            scrollContent.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(this@RewardsFragment, v, scrollX, scrollY, oldScrollX, oldScrollY)
            })

            // Each helper reports a task only when its item is fully visible (ratio 1.0f); the
            // source is "back_key_rewards" when top navigation is needed, else "tab_rewards".
            dailyExposeHelper = ExposeHelper(lifecycle, rcvDaily, 1.0f)
            dailyExposeHelper?.addHandler(object : ScrollExposeHandler() {
                override fun onItemsExpose(posList: MutableList<Int>) {
                    posList.forEach {
                        // The position is bounds-checked because the exposure callback can arrive
                        // after the adapter's list has shrunk.
                        if (it < dailyTaskAdapter.itemCount) {
                            val taskEntity = dailyTaskAdapter.getItem(it)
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
                override fun onItemsExpose(posList: MutableList<Int>) {
                    posList.forEach {
                        if (it < newBeeTaskAdapter.itemCount) {
                            val taskEntity = newBeeTaskAdapter.getItem(it)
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
                override fun onItemsExpose(posList: MutableList<Int>) {
                    posList.forEach {
                        if (it < watchRewardTaskAdapter.itemCount) {
                            val taskEntity = watchRewardTaskAdapter.getItem(it)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook CallbackManager is given the result before super, so a Facebook share or
        // login started from this page can finish.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending countdown messages are removed so updateAdTaskState is not posted after the
        // fragment is gone.
        innerHandler.removeMessages(InnerHandler.WHAT_COUNT)
        BiddingManager.ins.removeListener()
        CountDownTimerUtil.instance.cancelUiTimer("check_in")
    }

    override fun onResume() {
        super.onResume()
        // 如果播放了广告，就直接不再继续执行任务上报了！ 但是，重置该变量一下！
        if (isPlayAd) {
            isPlayAd = false
            return
        }
        // Only one pending return path is handled per resume: the Pip task, then the H5 ad task,
        // each ending with a return, so the list refresh below waits for the next resume.
        if (mPipTask != null) {
            // Check whether the user has granted the Pip video permission.
            if (PipVideoController.instance().isPipPermissionGranted()) {
                // The task completes only if Pip permission is now granted; mPipTask is cleared
                // either way, so denying permission drops the task rather than retrying on a later
                // resume.
                getViewModel()?.dispatchIntent(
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
            // The H5 ad task counts only if the user stayed away longer than
            // AdUtil.getH5AdBackTime() milliseconds; returning sooner, or having no stored task,
            // shows the failure dialog instead.
            if (System.currentTimeMillis() - mDoH5AdTaskStartTime > AdUtil.getH5AdBackTime()) {
                val doH5AdTask = mDoH5AdTask
                if (doH5AdTask != null) {
                    showLoading()
                    getViewModel()?.dispatchIntent(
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
            // Clearing the start time makes this check run once per launch of the H5 ad task.
            mDoH5AdTaskStartTime = 0
            return
        }
        if (skip2Facebook) {
            // The flag is cleared before dispatching so a second resume cannot complete the same
            // Facebook task twice; unlike the branches above, this one falls through to the normal
            // refresh.
            skip2Facebook = false
            getViewModel()?.dispatchIntent(
                TaskCenterViewIntent.CompleteTask(
                    skip2FacebookTaskId.toString(),
                    skip2FacebookActivityType
                )
            )
            skip2FacebookTaskId = 0
        }
        if (isNotifyTaskOpenSettingActivity) {
            handlerNotificationsEngine()
            if (!isNotifyEnabled) {
                ToastUtils.showByCustomView(getStringContent(R.string.setting_failed_tips), false, false)
            }
        }
        getViewModel()?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
        getViewModel()?.dispatchIntent(TaskCenterViewIntent.GetSignList)
        // requireActivity() throws once the fragment is detached; the checks and the empty catch
        // keep resume from crashing in that window.
        try {
            if (context != null && isAdded && !isDetached) {
                if (!UIUtil.isDialogShowing(requireActivity().supportFragmentManager)) {
                    // When the page was opened through a new intent, the exposure is skipped here,
                    // and the flag is then reset so only that first resume is affected.
                    if (!ChangeTabUtil.skip2RewardsByNewIntent) {
                        checkAndExposeRewardsPage(currentFragmentIsOnResume && currentFragmentIsShowing)
                    }
                }
            }
        } catch (e: Exception) {
        }
        //额外跳转福利中心，只主动上报一次数据
        if (ChangeTabUtil.skip2RewardsByNewIntent) {
            ChangeTabUtil.skip2RewardsByNewIntent = false
        }
        checkStarMobiTaskReport()
    }

    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        isCurrentFragmentIsShowing = currentFragmentIsShowing
        if (currentFragmentIsShowing) {
            checkTaskState()
            // The first time the fragment is shown, the refresh is skipped, the flag is cleared,
            // and the page exposure below is not reported on that call.
            if (isFirstLoadData) {
                isFirstLoadData = false
                return
            }
            getViewModel()?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
            getViewModel()?.dispatchIntent(TaskCenterViewIntent.GetSignList)
            getViewModel()?.dispatchIntent(TaskCenterViewIntent.GetSpecialBanner())
        } else {
            // Hiding resets the evaluate-task report flag so it can be reported again on the next
            // show, and drops collapsible newbie items.
            mEvaluateTaskShowReport = false
            newBeeTaskAdapter.removeCanCollapseItems()
        }
        checkAndExposeRewardsPage(currentFragmentIsShowing)
    }

    fun setRewardsClickListener(rewardsClickListener: RewardsClickListener) {
        this.rewardsClickListener = rewardsClickListener
    }

    interface RewardsClickListener {
        fun onBackClick()
    }

    companion object {
        var watchAdCount: Int = 5
    }

    /**
     * The handler runs on the main looper and holds the fragment weakly, so a queued message
     * neither keeps the fragment alive nor touches it after collection.
     */
    class InnerHandler(fragment: RewardsFragment) : Handler(Looper.getMainLooper()) {
        private var activityWeakReference: WeakReference<RewardsFragment>? = null

        companion object {
            const val WHAT_COUNT = 4096
        }

        init {
            // activityWeakReference is always null at this point, so the reference is always set
            // to the given fragment.
            if (activityWeakReference == null) {
                activityWeakReference = WeakReference(fragment)
            }
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityWeakReference?.let { reference ->
                val viewRef = reference.get()
                when (msg.what) {
                    WHAT_COUNT -> viewRef?.let {
                        viewRef.updateAdTaskState()
                    }
                }
            }
        }
    }
}
