/*
 * Treats a response as a success only when its code is 0 and its data is non-null, and then passes
 * an empty string to onSuccess. Any other response is reported to onError as "code - msg".
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class UgcApiPublishRequestResult(private val response: ResponseResult<EmptyEntity>, completion: Continuation<Any?>?, private val onSuccess: (success: String?) -> Unit, private val onError: (error: String?) -> Unit) {
    suspend fun invoke(cs: CoroutineScope) {
        if (response.code == 0 && response.data != null) {
            onSuccess.invoke("")
        } else {
            val code = response.code
            val msg = response.msg
            // An empty msg is replaced, so code 500 with no msg gives "500 - data is null".
            onError.invoke("$code - ${msg.ifEmpty { "data is null" }}")
        }
    }
}
