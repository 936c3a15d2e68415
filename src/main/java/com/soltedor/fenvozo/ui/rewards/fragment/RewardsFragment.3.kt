package com.soltedor.fenvozo.ui.rewards.fragment

import androidx.core.content.ContextCompat
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.SeriesTaskEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.TaskRewardEntity

// This file shows part of the RewardsFragment class: the daily reward task list,
// the ad countdown and the series task bookkeeping. The rest of the class is in other files.
// Members used here but declared elsewhere:
//   private fun checkAndShowAdGuideLayout(taskEntity: TaskEntity)
//   companion object
class RewardsFragment : BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {
    private var downCount = 0//广告倒计时
    private var isNeedTopNavigate = false
    private var taskCanClickIdFromNewList: Int = 0
    internal var taskListOriginalData: TaskListEntity? = null
    private var dailyTaskAdapter: TaskListAdapter = TaskListAdapter(arrayListOf())
    internal val seriesTaskList: MutableList<SeriesTaskEntity> = mutableListOf()

    /**
     * Marks the rewarded task as done (status 1, not clickable) in the cached list, so a later
     * rebuild from that list shows it claimed. If the task id is not found or the list is null or
     * empty, nothing changes.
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

    private fun getTodayRewardFromSignList(
        signListEntity: SignListEntity
    ): String {
        //第7天及以后的奖励可能是 "24*7" 这样的格式，两个数字都合法时取乘积
        val signItemList = signListEntity.list ?: listOf()
        // days is used as a 0-based index into the list. If days is out of range, the prize is "",
        // and a null prize becomes "0".
        val todayPrize =
            if (signItemList.isNotEmpty() && signListEntity.days < signItemList.size) {
                signItemList[signListEntity.days].prize ?: "0"
            } else ""

        // The product rule applies only from index 6 on. Example: "24*7" returns "168". If either
        // part is not numeric, the raw text is returned.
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

    internal fun getUserInfo() {
        getViewModel()?.dispatchIntent(
            TaskCenterViewIntent.GetUserInfo
        )
    }

    internal var isWatchTaskFinish = false
    private fun handleAdTaskCountdown() {
        //刷新广告任务的倒计时显示
        try {
            // This check comes before requireContext(), which throws when the fragment has no
            // context. Any other exception is dropped, so a tick never crashes the screen.
            if (context == null || !isAdded || isDetached) return
            val mContext = requireContext()

            // The adapter row is updated even when the binding is null.
            dailyTaskAdapter.updateCountdown(taskCanClickIdFromNewList, downCount)

            getBinding()?.apply {
                // While downCount is above 0, the watch button is grey, shows the remaining time
                // and cannot be clicked. At 0 it turns clickable and shows the watch label again.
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

    private var mEvaluateTaskShowReport = false
    /**
     * Builds the daily list in two parts. The first part is status 0 tasks, in input order. The
     * second part is the other tasks, sorted by their original index. Each ad type and type 32
     * shows at most one entry.
     */
    internal fun handleDailyTaskEngine(
        dailyTaskFromDataNative: List<TaskEntity>?
    ) {
        // Both are cleared before every rebuild. Otherwise series tasks and the clickable ad id
        // would carry over from the previous list.
        seriesTaskList.clear()
        // Stays 0 when no type 8 task has status 0, so the countdown then matches no row.
        taskCanClickIdFromNewList = 0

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
        dailyTaskFromDataNative?.forEachIndexed { i, task ->

            if (task.activity_type == 33) {
                // Only the first type 33 task goes into the visible list. Every type 33 task is
                // still collected into seriesTaskList.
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
                seriesTaskList.add(localTask)
            } else if (task.activity_type == 8) {
                // After a status 0 task of this type is found, later tasks of the same type are
                // skipped. Until then, each status 2 task overwrites the index, so the last one
                // seen before that point is kept.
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
                    // Only the chosen clickable type 8 task can trigger the ad guide.
                    checkAndShowAdGuideLayout(task)
                    adTaskStatusA = i
                } else if (task.status == 2) {
                    adTaskStatusAD = i
                }
            } else if (task.activity_type == 16 && !mEvaluateTaskShowReport && getCurrentFragmentIsShowing()) {
                //评价任务的展示上报
                mEvaluateTaskShowReport = true
                val logName = "rg_task_show"
                // Sent at most once per fragment instance, and only while the fragment is showing.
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
                    task.ext.has_watch_num = task.ext.finish_num
                    task.ext.watch_num = task.ext.task_num
                    unComplicateList.add(task)
                    evaluateTaskA = i
                } else if (task.status == 2) {
                    evaluateTaskStatusAD = i
                }
            }
            else {
                // The flag is set before the split, so the status 0 rows are clickable and the
                // rest are not.
                task.canClickToGo = task.status == 0
                if (task.status == 0) {
                    //正常写入
                    unComplicateList.add(task)
                } else {
                    // Keyed by the original index, so sorting the keys later restores the input
                    // order.
                    mComplicateList[i] = task
                }
            }
        }
        val seriesTaskOri = dailyTaskFromDataNative?.find {
            it.activity_type == 33
        }
        // The series list is attached to the first type 33 task only, the same one added to the
        // visible list.
        seriesTaskOri?.apply {
            series_task = seriesTaskList
            refreshTime = System.currentTimeMillis()
        }
        val dailyTaskSource = dailyTaskFromDataNative?.size ?: 0
        //1.如果没有 status 为 0 的广告任务，但有 status 为 2 的，则设置其可跳转状态和广告进度，放到列表末尾
        if (adTaskStatusA == -1 && adTaskStatusAD != -1 && adTaskStatusAD < dailyTaskSource) {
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
            val taskEntity = dailyTaskFromDataNative?.get(evaluateTaskStatusAD)
            taskEntity?.let {
                it.ext.has_watch_num = it.ext.finish_num
                it.ext.watch_num = it.ext.task_num
                mComplicateList[evaluateTaskStatusAD] = it
            }
        }

        //2.mComplicateList 按原索引排序后追加到列表底部
        val resList = mComplicateList.entries.sortedBy { it.key }
        unComplicateList.addAll(resList.map {
            //注意这个It 是entry
            it.value
        })
        PlayerHelper.ins.updateSeriesTaskList(seriesTaskList)
        dailyTaskAdapter.invokeSubmitList(unComplicateList)
        if (isWatchTaskFinish) {
            getBinding()?.apply {
                // Posted so the positions and heights are read after the new list has been laid
                // out.
                scrollContent.post {
                    if (isNeedTopNavigate) {
                        clTop.background = ContextCompat.getDrawable(clTop.context, R.color.C_1000F0F0F)
                    }
                    // Reset to 0 first, so the on-screen top of clDaily is measured from an
                    // unscrolled content view.
                    scrollContent.scrollY = 0
                    //获取 clDaily 在屏幕上的坐标[x, y]
                    val location = intArrayOf(0, 0)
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
}
