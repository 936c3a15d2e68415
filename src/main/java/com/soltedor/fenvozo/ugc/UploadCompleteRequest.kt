/*
 * Tells the server that an item's upload is complete: the request runs on the IO dispatcher, and
 * the result or any thrown failure goes to handleUploadCompleteResult or handleUploadCompleteError
 * on the main dispatcher.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestUploadComplete(itemId: Int): ResponseResult<EmptyEntity> {
  // The id is sent as a string under the item_id key.
  val params = mutableMapOf("item_id" to itemId.toString())
  return UgcRetrofitClient.service.uploadComplete(params)
}

suspend fun uploadCompleteRequest(
    itemId: Int,
    onFailed: UploadCompleteCallback = {},
    onSuccess: (String) -> Unit
) {
    try {
        // When offline, onFailed gets code -2 and no request is sent.
        if (!NetworkMonitor.hasNet) {
            onFailed("-2 - net work failed to connect")
            return
        }
        val result = withContext(Dispatchers.IO) {
            requestUploadComplete(itemId)
        }
        withContext(Dispatchers.Main) {
            handleUploadCompleteResult(result, onSuccess, onFailed)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            handleUploadCompleteError(e as? Exception, e, onFailed)
        }
    }
}
