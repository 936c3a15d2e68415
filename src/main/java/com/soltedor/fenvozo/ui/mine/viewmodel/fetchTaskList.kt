/*
 * Builds a string-valued parameter map and suspends on the task-list request, returning the
 * response envelope unchanged.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.network.entity.TaskListEntity

/** Requests the task list, passing the current player count. */
internal suspend fun fetchTaskList(): ResponseResult<TaskListEntity> {
    // The count is sent as a decimal string, e.g. 3 becomes "3".
    val params = mapOf("watch_num" to CommonUtils.getPlayerCount().toString())
    return RetrofitClient.service.getTaskList(params)
}
