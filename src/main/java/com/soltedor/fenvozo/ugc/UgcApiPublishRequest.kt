/*
 * Publishes an item by id and type and reports the outcome through one of two callbacks. When the
 * device is offline it reports "-2 - net work failed to connect" and makes no call. Otherwise the
 * request runs on the IO dispatcher. The response, or any thrown failure, is then passed to the
 * Main dispatcher for delivery.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class UgcApiPublishRequest(completion: Continuation<Any?>?, private val onError: (error: String?) -> Unit, private val id: Int, private val type: Int, private val onSuccess: (success: String?) -> Unit) {
    suspend fun invoke(cs: CoroutineScope) {
        try {
            if (!NetworkMonitor.hasNet) {
                onError.invoke("-2 - net work failed to connect")
                return
            }
            val response = withContext(Dispatchers.IO) {
                UgcApiPublishRequestCall(null, id, type).invoke(this)
            }
            withContext(Dispatchers.Main) {
                UgcApiPublishRequestResult(response, null, onSuccess, onError).invoke(this)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                UgcApiPublishRequestError(e as? Exception, e, null, onError).invoke(this)
            }
        }
    }
}
