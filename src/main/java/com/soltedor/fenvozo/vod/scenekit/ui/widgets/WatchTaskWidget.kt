/*
 * A floating watch-task badge for the player that counts down viewing time and switches between a
 * counting state, a claim-reward state and an all-done state. setData copies tasks into the list
 * from PlayerHelper and calls getTask, which takes the first status-1 task as the reward to claim
 * and the first status-0 task to time, restoring saved progress from PlayerHelper's task cache. A
 * CountDownTimer lowers mTimeLeft in seconds, writes it back to the cache each tick and notifies
 * the listener at zero. changePlayerState pauses and resumes that timer, and delayed runnables
 * collapse the badge after a few seconds. After destroy clears mBinding, the binding-returning
 * methods do nothing and return null.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.WidgetWatchTaskBinding
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.network.entity.SeriesTaskEntity

/**
 * Inflates widget_watch_task directly into this layout; the host drives it through setData,
 * changePlayerState, start and destroy.
 */
class WatchTaskWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null after destroy; every method that touches views checks it first.
     */
    private var mBinding: WidgetWatchTaskBinding? = null
    private var mOnWatchTaskListener: OnWatchTaskListener? = null

    /**
     * Task whose watch time is being counted; syncTaskCache copies mTimeLeft into its
     * local_watch_time.
     */
    private var mUnfinishedTask: SeriesTaskEntity? = null
    /**
     * Completed task whose coin amount fills tvTaskReward; it is set to status 2 when playback
     * resumes after the reward page.
     */
    private var mUnRewardTask: SeriesTaskEntity? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left, not milliseconds, since startCountDown multiplies by 1000; zero means no
     * progress in memory.
     */
    private var mTimeLeft = 0
    /**
     * True while the claim state shows; it stops tick text updates and blocks dismissRunnable.
     */
    private var isFinish = false
    private var isAllFinish = false
    private var isShowWidget = false
    /**
     * Set when a click opens the reward page; the next non-zero player state consumes it and
     * reloads tasks instead of resuming.
     */
    private var isJumpToRewardPage = false
    private var mFrom = 0
    private var todayState = 0 // 当天观看任务状态，-1：未初始化，1：是，2：否
    /**
     * Set by the close button; changePlayerState with restoreShow brings the widget back only
     * while this is set.
     */
    private var isClickClose = false

    private var isDestroyed = false // 销毁标志

    /**
     * Updated even while hidden, so a click on a collapsed badge expands it before doing anything
     * else.
     */
    private var isExpend = true

    // 播放器状态，为 0 时暂停倒计时
    private var mPlayerState = 1

    /**
     * 最近一次交互时间戳
     */
    private var lastTouchTime = System.currentTimeMillis()

    /**
     * Set by an early tap; while true dismissRunnable will not collapse, and onUserInactive clears
     * it.
     */
    private var isNotEligibleYet = false

    init {
        mBinding = WidgetWatchTaskBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.widget_watch_task, this)
        )
        // Starting at -1 makes the first isTodayByShow call ask PlayerHelper.
        todayState = -1
    }

    /**
     * No backing field: each access calls PlayerHelper.ins.getSeriesTaskList(), so setData's clear
     * and addAll go through whatever list that returns.
     */
    private val mSeriesTaskList: MutableList<SeriesTaskEntity> get() = PlayerHelper.ins.getSeriesTaskList()

    /**
     * Visibility is set before getTask so the animation and collapse code see the new
     * isShowWidget.
     */
    fun setData(from: Int, list: List<SeriesTaskEntity>, isShowWidget: Boolean): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        mFrom = from
        setShowWidget(isShowWidget)
        initListener()

        mSeriesTaskList.clear()
        mSeriesTaskList.addAll(list)
        getTask()

        return binding
    }

    private fun setShowWidget(isShowWidget: Boolean) {
        this.isShowWidget = isShowWidget
        mBinding?.clGroup?.visibility = if (isShowWidget) VISIBLE else GONE
    }

    /**
     * 播放器状态变化
     */
    fun changePlayerState(state: Int, restoreShow: Boolean = false): WidgetWatchTaskBinding? {
        // Work is posted to clLottieView's queue. State 0 stops the timer and persists progress; a
        // non-zero state right after the reward page reloads tasks; any other non-zero state
        // resumes from mTimeLeft.
        val binding = mBinding ?: return null

        binding.clLottieView.post {
            // Resets slide and alpha before showing again and schedules an auto-collapse unless
            // the claim state shows.
            if (restoreShow && isClickClose) {
                isClickClose = false
                setShowWidget(true)
                if (!isFinish) {
                    mBinding?.clGroup?.translationX = 0f
                    mBinding?.clGroup?.alpha = 1f
                    dismissView()
                }
            }

            mPlayerState = state
            if (mPlayerState == 0) {
                cancelCountDown()
                syncTaskCache(true)
            } else {
                if (isJumpToRewardPage) {
                    isJumpToRewardPage = false
                    // Status 2 matches neither find in getTask, so the claimed task is skipped on
                    // reload.
                    mUnRewardTask?.status = 2
                    // Makes isTodayByShow true, so the reloaded timer starts with no 2500 ms
                    // delay.
                    todayState = 1
                    getTask()
                } else {
                    resumeTimer()
                }
            }
        }

        return binding
    }

    fun destroy() {
        // Set first so timer callbacks and runnables already queued return early; progress is
        // saved with persist true before the timer is cancelled.
        isDestroyed = true
        syncTaskCache(true)
        cancelCountDown()

        getMainHandler().removeCallbacks(checkRunnable)
        mBinding?.tvTaskContent?.removeCallbacks(startCountDownRunnable)
        mBinding?.tvTaskContent?.removeCallbacks(dismissRunnable)

        mUnfinishedTask = null
        mUnRewardTask = null
        mOnWatchTaskListener = null

        mBinding?.root
        removeAllViews()
        mBinding = null
    }

    /**
     * A hidden widget counts as true. Otherwise PlayerHelper is asked once and the answer is
     * cached in todayState. True picks the shorter delays: 3000 instead of 5500 ms to collapse, 0
     * instead of 2500 ms to start timing.
     */
    private fun isTodayByShow(): Boolean {
        if (!isShowWidget) return true
        if (todayState == -1) {
            todayState = if (PlayerHelper.ins.isTodayByWatchTask()) 1 else 2
        }

        return todayState == 1
    }

    private val dismissRunnable = Runnable {
        // Skips collapsing in the claim state and right after an early tap.
        if (isDestroyed || isFinish || isNotEligibleYet) return@Runnable
        changeView(false)
    }

    private val startCountDownRunnable = Runnable {
        if (isDestroyed) return@Runnable
        // Start value: mTimeLeft if non-zero, else cached local_watch_time, else
        // task.formatMill(). Example: mTimeLeft 0 and local_watch_time 0 gives formatMill();
        // mTimeLeft 42 gives 42 whatever the cache holds.
        mUnfinishedTask?.also { task ->
            var time = if (task.local_watch_time == 0) task.formatMill() else task.local_watch_time
            time = mTimeLeft.takeIf { it != 0 } ?: time

            mTimeLeft = time
            startCountDown(time)
        }
    }

    // 展开/收起视图动画
    private fun changeView(isExpend: Boolean): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        this.isExpend = isExpend
        if (!isShowWidget) {
            return binding
        }

        binding.clLottieView.post {
            binding.tvTaskContent.visibility = if (isExpend) VISIBLE else GONE
            binding.ivClose.visibility = if (isExpend) VISIBLE else GONE

            binding.clGroup.alpha = if (isExpend) 1f else 0.5f
            // Half of the Lottie width plus 8 dp, negated in RTL. Example: width 100 px and 8 dp =
            // 24 px gives 62 px, or -62 in RTL.
            val endTranslationX = ((binding.clLottieView.width + DeviceUtils.dpToPx(8, context)) / 2f) * (if (LanguageUtil.isRtlLayout()) -1 else 1)
            // Expanding slides from the offset back to 0; collapsing slides from 0 to the offset,
            // both over 300 ms.
            val startX = if (isExpend) endTranslationX else 0f
            val endX = if (isExpend) 0f else endTranslationX

            val animator = ObjectAnimator.ofFloat(binding.clGroup, "translationX", startX, endX).apply {
                duration = 300
            }
            animator.start()
        }

        return binding
    }

    private val checkRunnable = Runnable {
        onUserInactive()
    }

    /**
     * Clears isNotEligibleYet so later collapses work again, then collapses at once.
     */
    private fun onUserInactive() {
        getMainHandler().removeCallbacks(checkRunnable)
        isNotEligibleYet = false
        changeView(false)
    }

    /**
     * Repeated calls restart the 3 s wait because scheduleNextCheck removes the pending check
     * first.
     */
    fun start() {
        lastTouchTime = System.currentTimeMillis()
        scheduleNextCheck()
    }

    private fun scheduleNextCheck() {
        getMainHandler().removeCallbacks(checkRunnable)
        getMainHandler().postDelayed(checkRunnable, 3000)
    }

    /**
     * 显示界面
     */
    fun showView() {
        changeView(true)
    }

    /**
     * 自动隐藏文案视图
     */
    fun dismissView(): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        // Removing before posting leaves at most one pending collapse.
        binding.tvTaskContent.removeCallbacks(dismissRunnable)
        binding.tvTaskContent.postDelayed(dismissRunnable, if (isTodayByShow()) 3000L else 5500L)

        return binding
    }

    /**
     * 获取任务列表和解析当前任务所处状态
     */
    fun getTask(): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        // Primes todayState before the delays below read it.
        isTodayByShow()
        var isAutoFinish = false
        // The claim target takes priority; onDoTask is then skipped so the claim text is not
        // overwritten.
        mSeriesTaskList.find { it.status == 1 }?.also {
            mUnRewardTask = it
            onFinishTask()
            isAutoFinish = true
        }

        var isDoTask = false
        val task = mSeriesTaskList.find { it.status == 0 }
        if (task != null) {
            if (!isAutoFinish) {
                onDoTask(false)
            }

            // Cached progress is reused only when task_id and watch_time both match; otherwise the
            // cache is replaced by this task. With no cache nothing is written.
            val taskCache = PlayerHelper.ins.getTaskCache()
            taskCache?.also {
                if (task.task_id == it.task_id && task.watch_time == it.watch_time) {
                    task.local_watch_time = it.local_watch_time
                } else {
                    PlayerHelper.ins.setTaskCache(task, true)
                }
            }

            mUnfinishedTask = task
            binding.tvTaskContent.removeCallbacks(startCountDownRunnable)
            binding.tvTaskContent.postDelayed(startCountDownRunnable, if (isTodayByShow()) 0L else 2500L)
            isDoTask = true
        }

        // 当状态中既无完成未领取，也无未完成时，则为全部完成状态
        if (!isAutoFinish && !isDoTask) {
            isAllFinish = true
            mUnfinishedTask = null
            mUnRewardTask = null

            // onDoTask(true) shows the all-finished animation with visible text and no slide
            // offset.
            onDoTask(true)
        } else {
            isAllFinish = false
        }

        return binding
    }

    /**
     * Does nothing while hidden; INVISIBLE rather than GONE keeps both Lottie views' space in the
     * layout.
     */
    private fun playLottieAnim(isFinish: Boolean, todayByShow: Boolean = false): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        if (!isShowWidget) return binding

        if (isFinish) {
            binding.lottieViewFinish.visibility = VISIBLE
            binding.lottieViewStart.visibility = INVISIBLE
            LottieHelper.play(context, binding.lottieViewFinish, "lottie/watch_task_finished.json", loop = true)
        } else {
            binding.lottieViewStart.visibility = VISIBLE
            binding.lottieViewFinish.visibility = INVISIBLE

            val lottieRes = if (todayByShow) "lottie/watch_task_all_finished.json"
            else "lottie/watch_task_start.json"
            LottieHelper.play(context, binding.lottieViewStart, lottieRes, loop = true, replaceLottie = todayByShow)
        }

        return binding
    }

    /**
     * 任务完成，展示待领取状态
     */
    fun onFinishTask(isAutoFinish: Boolean = false): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        isFinish = true

        binding.tvTaskContent.text = context.getString(R.string.mission_center_task_btn_Claim)
        binding.llReward.visibility = VISIBLE
        playLottieAnim(true)

        // Marks the timed task status 1, keeps an existing unclaimed task as claim target unless
        // there is none or it is status 2, then starts the next status-0 task from its full
        // formatMill() time.
        if (isAutoFinish) {
            showView()
            mUnfinishedTask?.status = 1
            if (mUnRewardTask == null || mUnRewardTask?.status == 2) {
                mUnRewardTask = mUnfinishedTask
            }

            mUnfinishedTask = mSeriesTaskList.find { it.status == 0 }
            mUnfinishedTask?.also { task ->
                val time = task.formatMill()
                mTimeLeft = time
                mUnfinishedTask = task
                startCountDown(time)
            }

            binding.tvTaskReward.text = "+${mUnRewardTask?.coin ?: 0}"
        } else {
            // Posted to clLottieView, unlike the direct update in the branch above.
            binding.clLottieView.post {
                binding.tvTaskReward.text = "+${mUnRewardTask?.coin ?: 0}"
            }
        }

        return binding
    }

    /**
     * 展示做任务状态
     */
    fun onDoTask(todayByShow: Boolean): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        binding.clLottieView.post {
            isFinish = false
            binding.llReward.visibility = GONE
            // Blank when isTodayByShow is true outside the all-done state, so timer ticks fill it;
            // otherwise the button string.
            binding.tvTaskContent.text = if (isTodayByShow() && !todayByShow) "" else context.getString(R.string.floating_window_button_text)
            binding.ivClose.visibility = VISIBLE

            // The all-done state resets slide and alpha itself, since changeView is not called
            // here.
            if (todayByShow) {
                binding.clGroup.translationX = 0f
                binding.clGroup.alpha = 1f
                binding.tvTaskContent.visibility = VISIBLE
            }

            playLottieAnim(false, todayByShow)

            dismissView()
        }

        return binding
    }

    fun initListener(): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        binding.clGroup.clickNoRepeat {
            clickView()
        }

        // Notifies the listener, remembers the closure for changePlayerState's restore, then hides
        // the group.
        binding.ivClose.setOnClickListener {
            mOnWatchTaskListener?.onClose()
            isClickClose = true
            setShowWidget(false)
        }

        return binding
    }

    /**
     * 点击组件事件
     */
    fun clickView(): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        // Claim state: leaves claim mode and flags the reward jump, so the next resume reloads
        // tasks.
        if (isFinish) {
            // 完成未领取
            isFinish = false
            isJumpToRewardPage = true
            mOnWatchTaskListener?.onIntoReward(isAllFinish)

            // 记录的时间戳不是今天时，通知销毁
            val timeStamp = MMKVUtil.decodeLong("today_check_watch_task_into_app", 0)
            // Zero means nothing was recorded, so onDestroy is not sent.
            if (timeStamp != 0L && !DateUtil.isToday(timeStamp)) {
                mOnWatchTaskListener?.onDestroy()
            }
        } else {
            // 隐藏中，展示UI
            if (!isExpend) {
                showView()
                dismissView()
            } else if (isAllFinish) {
                // 全部任务完成
                isJumpToRewardPage = true
                mOnWatchTaskListener?.onIntoReward(true)
            } else {
                // 时间未到，看剧继续
                isNotEligibleYet = true
                ToastUtils.show(context.getString(R.string.Not_eligible_yet))
                start()
                mOnWatchTaskListener?.onClick()
            }
        }

        return binding
    }

    private fun resumeTimer() {
        // After onFinish mTimeLeft is 0, so a finished task is not restarted here.
        if (mTimeLeft > 0) {
            startCountDown(mTimeLeft)
        }
    }

    /**
     * Ticks call with persist false; pause and destroy pass true.
     */
    private fun syncTaskCache(persist: Boolean = false) {
        mUnfinishedTask?.also { task ->
            task.local_watch_time = mTimeLeft
            PlayerHelper.ins.setTaskCache(task, persist = persist)
        }
    }

    /**
     * 启动倒计时
     */
    fun startCountDown(millis: Int): WidgetWatchTaskBinding? {
        val binding = mBinding ?: return null

        cancelCountDown()

        // Zero leaves no timer running, since the previous one was cancelled above.
        if (millis == 0) return binding

        // Seconds in, milliseconds to the timer; the extra 500 ms makes the first tick report the
        // full count. Example: 60 gives 60500 ms, first tick 60, then 59.
        countDownTimer = object : CountDownTimer(millis * 1000L + 500L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isDestroyed) return

                val time = (millisUntilFinished / 1000).toInt()
                // Ticks that round down to 0 leave the last shown value and let onFinish handle
                // zero.
                if (time <= 0) return

                mTimeLeft = time
                syncTaskCache()

                val currentBinding = mBinding
                if (currentBinding != null && !isFinish) {
                    currentBinding.tvTaskContent.text = DateUtil.formatDate(mTimeLeft * 1000L, "mm:ss")
                }
            }

            override fun onFinish() {
                if (isDestroyed) return

                cancelCountDown()

                // Zero stops resumeTimer from restarting and is written to the cache before the
                // listener gets the timed task.
                mTimeLeft = 0
                syncTaskCache()
                mUnfinishedTask?.also {
                    mOnWatchTaskListener?.onFinishTask(it)
                }
            }
        }

        countDownTimer?.start()

        return binding
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setOnWatchTaskListener(onWatchTaskListener: OnWatchTaskListener) {
        mOnWatchTaskListener = onWatchTaskListener
    }

    /**
     * Callbacks: onFinishTask when the timer ends, onIntoReward with the all-done flag, onClick
     * after an early tap, onDestroy when the stored date is not today, onClose from the close
     * button.
     */
    interface OnWatchTaskListener {
        fun onFinishTask(task: SeriesTaskEntity)
        fun onIntoReward(isAllFinish: Boolean)
        fun onClick()
        fun onDestroy()
        fun onClose()
    }
}
