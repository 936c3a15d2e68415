/*
 * Maps a response to the callback: data when code is 0 and data is non-null, otherwise null.
 * Either way, onSuccess fires exactly once.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.TaskCompleteEntityV2

internal fun handleCompleteTaskV2Result(
    result: ResponseResult<TaskCompleteEntityV2>,
    onSuccess: (TaskCompleteEntityV2?) -> Unit
) {
    if (result.code == 0 && result.data != null) {
        onSuccess.invoke(result.data!!)
    } else {
        // 失败处理
        onSuccess.invoke(null)
    }
}
