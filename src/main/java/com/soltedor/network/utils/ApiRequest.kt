/*
 * Runs a suspending request on the IO dispatcher, then reports the result on the main dispatcher
 * through the success or error callback.
 */
package com.soltedor.network.utils

import com.soltedor.base.entity.ResponseResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetCoroutineScope {

    suspend fun apiRequest(
        block: suspend () -> ResponseResult<Any>,
        success: (Any) -> Unit,
        error: (code: Int, message: String?) -> Unit = { _, _ -> }
    ) {
        try {
            // The request runs on the IO dispatcher, callbacks are delivered on the main thread
            val result = withContext(Dispatchers.IO) {
                block()
            }
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data, so code 0 with null data still goes
                // to error.
                if (result.code == 0 && result.data != null) {
                    success(result.data!!)
                } else {
                    error(result.code, "data is null")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // Exceptions from block or success are reported as code -1 with the exception
                // message.
                error(-1, e.message)
            }
        }
    }
}
