/*
 * Stores a successful task-coins response in MMKV as JSON.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.MMKVUtil
import com.soltedor.network.entity.NotificationTaskCoinsEntity
import com.soltedor.network.utils.GsonUtils

fun saveNotificationTaskCoins(response: ResponseResult<NotificationTaskCoinsEntity>) {
    // Only code 0 with non-null data is written; otherwise the stored value stays as it was.
    if (response.code == 0 && response.data != null){
        val data = response.data!!
        response.info
        GsonUtils.ins.gson.toJson(data).let {
            // Each save replaces the previous value under this key.
            MMKVUtil.encode("notification_task_coins_data", it)
        }
    }
    else {
        response.code
        response.msg.isEmpty()
    }
}
