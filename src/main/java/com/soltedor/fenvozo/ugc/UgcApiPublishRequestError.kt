/*
 * Builds a "code - message" string for onError. A throwable that is not an Exception gets code
 * -999, and a null message leaves the text after the dash empty.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class UgcApiPublishRequestError(private val exception: Exception?, private val e: Throwable, completion: Continuation<Any?>?, private val onError: (error: String?) -> Unit) {
    suspend fun invoke(cs: CoroutineScope) {
        val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
        onError.invoke("$code - ${(e.message ?: "")}")
    }
}
