/*
 * Deletes one product or collection and reports the outcome as a string to onSuccess or onFailure.
 * Type 0 calls deleteProduct with an "ids" field, and any other type calls deleteCollection with
 * "id". Server and exception failures reach onFailure as "code - message" on the Main dispatcher.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.UgcRetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteRequest(
    type: Int,
    id: Int,
    onSuccess: JsonCallback,
    onFailure: JsonCallback
) {
    try {
        val iso = (NetworkMonitor.hasNet)
        if (!iso) {
            // This path calls onFailure on the caller's dispatcher, not on Main.
            onFailure("-2 - net work failed to connect")
            return
        }
        val result = withContext(Dispatchers.IO) {
            if (type == 0)
                UgcRetrofitClient.service.deleteProduct(mapOf("ids" to id.toString()))
            else UgcRetrofitClient.service.deleteCollection(
                mapOf("id" to id.toString())
            )
        }
        withContext(Dispatchers.Main) {
            if (result.code == 0 && result.data != null) {
                onSuccess.invoke("")
            } else {
                val code = result.code
                // A response with code 5 and an empty msg gives "5 - data is null".
                val msg = result.msg.ifEmpty { "data is null" }
                onFailure("$code - $msg")
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // Throwables that are not Exceptions get code -999.
            val code = "${if (e is Exception) BaseConstant.fetchCode(e) else -999}"
            val msg = "$code - ${e.message ?: ""}"
            onFailure.invoke(msg)
        }
    }
}
