/*
 * Sends the searchTask call through RetrofitClient.service. The string map holds a fixed task_id
 * plus the task's ext is_sub_task and sub_task_id. TaskReportRequest calls it on the IO
 * dispatcher.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SearchTaskEntity
import com.soltedor.network.entity.TaskEntity

class TaskReportSearch(
    private val task: TaskEntity
) {
    suspend fun run(): ResponseResult<SearchTaskEntity> {
        return RetrofitClient.service
            .searchTask(
                mapOf(
                    "task_id" to "1000009",
                    "is_sub_task" to task.ext.is_sub_task.toString(),
                    "sub_task_id" to task.ext.sub_task_id
                )
            )
    }
}
