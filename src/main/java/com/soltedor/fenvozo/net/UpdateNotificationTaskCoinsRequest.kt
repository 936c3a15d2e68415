/*
 * Fetches notification task coins on the IO dispatcher and handles the result on the main
 * dispatcher. A successful response is stored as JSON, while thrown failures go to an error
 * handler.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.NotificationTaskCoinsEntity
import com.soltedor.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * エントリポイント: タスクコインを更新する
 */
internal suspend fun updateNotificationTaskCoinsApiRequest() {
    try {
        // With no network it returns silently, and neither handler runs.
        if (!NetworkMonitor.hasNet) {
            return
        }
        val entity = withContext(Dispatchers.IO) {
            fetchNotificationTaskCoins()
        }
        withContext(Dispatchers.Main) {
            handleNotificationTaskCoinsResult(entity)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            handleNotificationTaskCoinsError(e as? Exception, e)
        }
    }
}

/**
 * 成功処理: データを保存する
 */
private fun handleNotificationTaskCoinsResult(entity: ResponseResult<NotificationTaskCoinsEntity>) {
    // Only code 0 with non-null data is saved, as a Gson JSON string under the key
    // notification_task_coins_data.
    if (entity.code == 0 && entity.data != null) {
        entity.info
        val json = GsonUtils.ins.gson.toJson(entity.data)
        MMKVUtil.encode("notification_task_coins_data", json)
    } else {
        entity.code
        entity.msg.length
    }
}

/**
 * 失敗処理
 */
private fun handleNotificationTaskCoinsError(exception: Exception?, error: Throwable) {
    // This only runs when the throwable is an Exception, because for any other throwable the as?
    // cast yields null.
    exception?.let { BaseConstant.fetchCode(it) }
    error.message
}
