/*
 * Forwards Exceptions to BaseConstant.fetchCode, then calls onSuccess with null for every
 * Throwable, Errors included.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.TaskCompleteEntityV2

internal fun handleCompleteTaskV2Error(
    e: Throwable,
    onSuccess: (TaskCompleteEntityV2?) -> Unit
) {
    if (e is Exception) {
        BaseConstant.fetchCode(e)
    }
    onSuccess.invoke(null)
}
