/*
 * Acts as the collector for a flow of NewVipViewIntent values and routes each intent to the
 * matching NewVipVM method, passing along the fields the intent carries.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.action.NewVipViewIntent

import kotlinx.coroutines.flow.FlowCollector

internal class IntentCollector(private val vm: NewVipVM) : FlowCollector<NewVipViewIntent> {
    override suspend fun emit(value: NewVipViewIntent) {
        // Each call runs inside emit, so the next intent is taken only after the call returns.
        when (value) {
            is NewVipViewIntent.Sign -> vm.sign(value.day, value.isYesterday)
            is NewVipViewIntent.GetTaskReward -> vm.getTaskReward(value.taskId, value.type)
            is NewVipViewIntent.CompleteTask -> vm.completeTask(
                value.task_id,
                value.activity_type,
                value.series_id,
                value.series_no
            )

            // GetUserInfo and GetTaskList are matched by equality rather than by type, since they
            // carry no fields.
            NewVipViewIntent.GetUserInfo -> vm.getUserInfo()
            NewVipViewIntent.GetTaskList -> vm.getTaskList()
        }
    }
}
