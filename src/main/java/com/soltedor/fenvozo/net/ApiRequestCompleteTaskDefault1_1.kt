/*
 * Sends the caller's map unchanged to the completeTask service call and returns its
 * ResponseResult.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.TaskCompleteEntity

internal suspend fun requestCompleteTask(
    map: Map<String, String>
): ResponseResult<TaskCompleteEntity> {
    return RetrofitClient.service.completeTask(map)
}
