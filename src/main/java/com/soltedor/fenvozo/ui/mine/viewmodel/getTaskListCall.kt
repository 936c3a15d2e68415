/*
 * Fetches the task list through the shared Retrofit service, suspending until the result arrives.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskListEntity

suspend fun getTaskListCall(): ResponseResult<TaskListEntity> {
    // No parameters are needed, but the service still takes a body map, like the other task calls
    // here.
    val requestBody = emptyMap<String, String>()
    return RetrofitClient.service.getTaskList(requestBody)
}
