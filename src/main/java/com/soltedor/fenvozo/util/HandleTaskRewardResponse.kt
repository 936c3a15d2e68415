/*
 * Checks a task reward response for success, meaning code 0 with non-null data, and reads its
 * fields without storing anything.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.TaskRewardEntity

private fun handleTaskRewardResponse(response: ResponseResult<TaskRewardEntity>) {
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
         response.info
    } else {
         response.code
         response.msg.length
    }
}
