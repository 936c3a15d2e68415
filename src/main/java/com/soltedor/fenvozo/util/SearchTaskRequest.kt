/*
 * Looks up one task by id on the IO dispatcher and, on a successful reply, stores the result as
 * JSON in MMKV on the main thread, then logs the source id. Nothing happens offline; exceptions go
 * to BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchTaskApi(taskId: String, sourceTaskId: String) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }

        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.searchTask(mapOf("task_id" to taskId))
        }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                val data = response.data!!
                val msg = response.info
                // Source id "90001" stores under the push key; every other id, including an empty
                // one, stores under the email key, overwriting any earlier value.
                val key = when (sourceTaskId) {
                    "90001" -> "sales_scheme_push_data"
                    else -> "sales_scheme_email_data"
                }
                MMKVUtil.encode(key, GsonUtils.ins.gson.toJson(data))
                SalesSchemeUtils.log("searchTask $sourceTaskId")
            } else {
                val code = response.code
                val msg = response.msg.length
            }
        }
    } catch (e: Throwable) {
        // Non-Exception throwables are caught but not reported.
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            if (exception != null) {
                BaseConstant.fetchCode(exception)
            }
            val msg = e.message
        }
    }
}
