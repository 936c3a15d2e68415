/*
 * Calls onSuccess only when the response code is 0 and data is non-null. Any other result is
 * dropped without notice.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.TaskCompleteEntity

internal fun handleCompleteTaskResult(
    result: ResponseResult<TaskCompleteEntity>,
    onSuccess: (TaskCompleteEntity) -> Unit
) {
    if (result.code == 0 && result.data != null) {
        val bean = result.data!!
        onSuccess.invoke(bean)
    }
    // 失败时不回调
}
