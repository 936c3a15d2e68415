/*
 * Dispatches every TaskCenterViewIntent the view sends to the matching TaskCenterVM method,
 * unpacking the intent's fields into arguments. It serves as the collector of an intent flow, so
 * emit runs once per value. The next intent is dispatched only after the current vm call returns.
 * Intents that carry no data, such as GetUserInfo, GetTaskList and GetSignList, are matched as
 * objects; the rest are matched by type.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Intent 收集器：用于响应 View 传来的 Intent
 * 
 * 负责：
 * 1. 收集 Intent
 * 2. 根据 Intent 类型，调用 ViewModel 对应的处理函数
 * 3. 例如：Sign(day=1) → vm.sign(1)
 */
class TaskCenterIntentCollector(
    private val vm: TaskCenterVM,
) : FlowCollector<TaskCenterViewIntent> {

    override suspend fun emit(value: TaskCenterViewIntent) {
        when (value) {
            // 用户点击签到：value.day = 签到天数
            is TaskCenterViewIntent.Sign -> {
                vm.sign(value.day)
            }
            // 用户点击领取奖励：value.taskId = 任务ID，value.type = 任务类型
            is TaskCenterViewIntent.GetTaskReward -> {
                vm.getTaskReward(value.taskId, value.type)
            }
            // 用户触发任务完成：value.task_id = 任务ID，value.activity_type = 活动类型，value.series_id = 系列ID，value.series_no = 系列编号
            is TaskCenterViewIntent.CompleteTask -> {
                // These fields keep the intent's snake_case names and are passed by position, so
                // their order must match completeTask's parameter order.
                vm.completeTask(value.task_id, value.activity_type, value.series_id, value.series_no)
            }
            // 用户获取用户信息
            TaskCenterViewIntent.GetUserInfo -> {
                vm.getUserInfo()
            }
            // 用户获取任务列表
            TaskCenterViewIntent.GetTaskList -> {
                vm.getTaskList()
            }
            // 用户获取广告配置列表
            is TaskCenterViewIntent.AdConfigList -> {
                // This intent is matched by type, yet none of its fields are passed on, because
                // adConfigList is called without arguments.
                vm.adConfigList()
            }
            // 用户触发数据统计：value.adType = 广告类型，value.advertType = 广告类型，value.adAction = 广告动作，value.adId = 广告ID，value.adSpaceId = 广告空间ID，value.adExtend = 广告扩展字段，value.testName = 测试名称
            is TaskCenterViewIntent.DataCensus -> {
                // Seven values are passed by position, so their order must match dataCensus's
                // parameters; adType and advertType are separate arguments.
                vm.dataCensus(value.adType, value.advertType, value.adAction, value.adId, value.adSpaceId, value.adExtend,value.testName)
            }
            // 用户提交邮箱：value.email = 邮箱地址
            is TaskCenterViewIntent.FullInEmail -> {
                vm.fullInEmail(value.email)
            }
            // 用户触发签到提醒：value.isSignNotice = 是否签到提醒
            is TaskCenterViewIntent.SignNotice -> {
                vm.signNotice(value.isSignNotice)
            }
            // 用户获取签到列表
            TaskCenterViewIntent.GetSignList -> {
                vm.getSignList()
            }
            // 用户触发提交评价：value.content = 评价内容，value.positiveVoteStar = 评价星级，value.feedbackFrom = 反馈来源，value.fileList = 文件列表
            is TaskCenterViewIntent.SubmitEvaluate -> {
                // Named arguments here and in StartTask bind each field to its parameter by name,
                // so the call does not depend on the order of the vm method's parameters.
                vm.submitEvaluate(
                    content = value.content,
                    positiveVoteStar = value.positiveVoteStar,
                    feedbackFrom = value.feedbackFrom,
                    fileList = value.fileList,
                )
            }
            // 用户开始任务：value.taskId = 任务ID，value.activityType = 活动类型，value.isSubTask = 是否子任务，value.subTaskId = 子任务ID
            is TaskCenterViewIntent.StartTask -> {
                vm.startTask(
                    taskId = value.taskId,
                    activityType = value.activityType,
                    isSubTask = value.isSubTask,
                    subTaskId = value.subTaskId,
                )
            }

            // 获取特殊横幅：value.scene = 场景
            is TaskCenterViewIntent.GetSpecialBanner -> {
                vm.getSpecialBanner(value.scene)
            }

        }
    }
}
