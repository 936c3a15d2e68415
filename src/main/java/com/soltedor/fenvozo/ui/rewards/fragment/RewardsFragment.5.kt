package com.soltedor.fenvozo.ui.rewards.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltedor.base.ext.getDp
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.ui.ADRewardsActivity
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity
import com.soltedor.fenvozo.util.AnimUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.SeriesTaskEntity
import com.soltedor.network.entity.SignItemEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskExt
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.utils.defaultCoroutineScope
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import kotlin.math.abs

class RewardsFragment : BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {

    companion object {

        /**
         * This is shared across instances because it is in the companion object. Each refresh of
         * the check-in ad data overwrites it.
         */
        var watchAdCount = 5 // 签到任务剩余可看广告数
    }

    private fun onCheckInAreaClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Tapping the check-in area only has an effect when the popup type is 1. It marks that an
        // ad should follow the sign-in before showing the dialog.
        if (FlexConfig.get().checkin_popup_type == 1) {
            isWatchAdAfterSign = true
            showSignSuccessDialog(0, 1)
            RewardsEvent.rewardsCheckInAreaClick(if (isNeedTopNavigate) "back_key_rewards" else "tab_rewards")
        }
    }

    private fun onTaskItemClick(
        binding: FragmentRewardsBinding,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The click can arrive after the list has shrunk, so an index that is out of range is
        // ignored instead of throwing.
        if (position >= adapter.items.size) return
        val taskEntity: TaskEntity = adapter.items[position] as TaskEntity
        // Type 33 sends the user to playback. If a player page is already open in the foreground
        // stack, the back button returns to it instead of opening a new main page.
        if (taskEntity.activity_type == 33) {
            try {
                // The fragment may already be detached when the click runs, so navigation is
                // skipped rather than letting requireContext throw.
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

    private fun onSeriesTaskItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (position >= adapter.items.size) return
        val seriesTaskEntity: SeriesTaskEntity = adapter.items[position] as SeriesTaskEntity
        if (seriesTaskEntity.status == 1) {
            // The ad reward always goes to the first claimable task in the list, not to the tapped
            // item. Any status-1 item therefore claims in list order.
            val taskToAd = seriesTaskList.firstOrNull { it.status == 1 }
            if (taskToAd != null) {
                seriesTaskToAd = taskToAd
                showLoading()
                // seriesTaskToAd is stored before the request, so the reward response can tell
                // which series task it belongs to.
                viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskReward(
                    taskToAd.task_id,
                    taskToAd.activity_type
                ))
            }
        } else if (seriesTaskEntity.status == 0) {
            ToastUtils.show(getStringContent(R.string.Not_eligible_yet))
        } else if (seriesTaskEntity.status == 2) {
            // A claimed item with another task still open or claimable today means only this
            // reward is taken. Otherwise every task is done, and the toast shows the sum of base
            // coin plus ad coin over all series tasks as tomorrow's possible gain.
            var isToadyHasAd = seriesTaskList.firstOrNull { it.status == 0 || it.status == 1 } != null
            if (isToadyHasAd) {
                ToastUtils.show(getStringContent(R.string.Reward_claimed))
            } else {
                var allMaxGold = 0;
                seriesTaskList.forEach {
                    allMaxGold += it.coin + it.ext.ad_coin
                }
                ToastUtils.show(getStringContent(R.string.watch_tomorrow_get_bonus, allMaxGold.toString()))
            }
        }
    }

    private fun onDailyTaskMoreClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (position >= adapter.items.size) return
        val taskEntity: TaskEntity = adapter.items[position] as TaskEntity
        if (taskEntity.isMoreItem) {
            // The "more" row toggles the list: when collapsed it adds the hidden items back, and
            // when expanded it removes them.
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

    private fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // scrollDistance builds up in one direction and resets to 0 when the direction reverses.
        // The floating view only hides or shows after more than 50 px of steady scrolling one way.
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
            // The toolbar background is only cleared at the very top, never partway through an
            // upward scroll.
            if (scrollY == 0) {
                handleToolbarBackground(false)
            }
        }
        // The delta is added after the checks, so the threshold is tested against the distance
        // from earlier events only.
        scrollDistance += scrollY - oldScrollY
        // Exposure tracking is run again on every scroll so that items newly scrolled into view
        // get reported.
        dailyExposeHelper?.handleCurrentVisibleItems()
        newBeeExposeHelper?.handleCurrentVisibleItems()
        dramaExposeHelper?.handleCurrentVisibleItems()
    }

    private fun onRefreshClick(view: View) {
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetTaskList)
        viewModel?.dispatchIntent(TaskCenterViewIntent.GetSignList)
    }

    private var checkInAdList: List<TaskEntity>? = null
    private var checkInAdProgress: TaskExt? = null
    private var curCoinValue = 0
    private var curBonusValue = 0
    private var scrollDistance = 0
    private var isNeedTopNavigate = false
    private var currCheckInWatchAd: TaskEntity? = null
    private var totalAdReward = 0
    private var days = 0
    /**
     * -1 means the sign-in state has not been loaded yet. The click handler only blocks on a value
     * of 1.
     */
    private var todayIsSign = -1
    private var dailyTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var newBeeTaskAdapter: TaskListAdapter = TaskListAdapter(ArrayList())
    private var dailyExposeHelper: ExposeHelper? = null
    private var newBeeExposeHelper: ExposeHelper? = null
    private var dramaExposeHelper: ExposeHelper? = null
    private var isPlayAd = false
    private var isWatchAdAfterSign = false
    private var seriesTaskToAd: SeriesTaskEntity? = null
    private var taskListOriginalData: TaskListEntity? = null
    private val seriesTaskList: MutableList<SeriesTaskEntity> = ArrayList()

    private fun loadRewardedAd(adSceneId: ArrayList<Int>) {
        if (context != null) {
            // isPlayAd is set before the jump so that the return from the ad screen can be
            // recognised.
            isPlayAd = true
            ADRewardsActivity.jump(activity, adSceneId)
        }
    }

    private fun refreshTotalCoin() {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).getTotalCoin()
        }
    }

    /**
     * 上报开启通知任务
     */
    private fun reportOpenNotifyTask(checkHasNotifyTask: TaskEntity?) {
        // A null task means there is no notification task to report, so nothing is sent.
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
        defaultCoroutineScope.launch(
            block = apiRequestAdListConfig(this@RewardsFragment)
        )
    }

    private fun setCheckInItemState(signItemEntity: SignItemEntity, itemLayout: ConstraintLayout) {
        val rl = itemLayout.findViewById<ConstraintLayout>(R.id.clReward)
        val ivReward = rl?.findViewById<ImageView>(R.id.ivReward)
        val tvDay = itemLayout.findViewById<TextView>(R.id.tvDay)
        val tvRewardValue = rl?.findViewById<TextView>(R.id.tvRewardValue)
        // From day 7 on the prize may be given as "level*times". For example "10*3" shows 30
        // coins. A level that is not numeric, or is 0, shows 0, and a times value that is not
        // numeric or not positive counts as 1.
        if (signItemEntity.day > 6) { // 6天以上动态展示
            val prize = signItemEntity.prize ?: "0"
            if (prize.contains("*")) {
                // values[1] is only read after a check that "*" is present, so split always gives
                // at least two parts here. A trailing "*" gives an empty second part, which fails
                // the numeric check and falls back to 1.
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
        // A day counts as signed either by its own flag or by matching the stored signed-day
        // count, so the two sources cannot disagree on screen.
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
        checkInAdList = taskListOriginalData?.sign_ad_task
        checkInAdProgress = taskListOriginalData?.sign_ad_task_ext
        totalAdReward = checkInAdList?.sumOf { it.coin } ?: 0
        // Remaining check-in ads equal the planned count minus the finished count, for example 5 -
        // 2 = 3. When there is no progress data the value is 0, not the companion default of 5, so
        // a missing ext always disables further check-in ads.
        watchAdCount = if (checkInAdProgress != null) checkInAdProgress!!.ad_task_num - checkInAdProgress!!.ad_finish_num else 0
        // An ad task that was already chosen is kept across list refreshes. Only when none is held
        // is the first task with status 0 picked; if none has status 0 it stays null.
        if (currCheckInWatchAd == null) currCheckInWatchAd = checkInAdList?.firstOrNull { it.status == 0 }
    }

    /**
     * 更新用户信息
     */
    private fun setUserInfo(userInfo: UserInfo) {
        saveUserInfoAndCheckGroup(userInfo)
        binding?.apply {
            // The count animates only when it goes up. A decrease or no change is shown at once,
            // and the stored value always follows the latest figure.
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
}
