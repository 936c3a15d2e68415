/*
 * Passes a feedback error's message to onFailed, or an empty string when the throwable has none.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

fun submitFeedback(e: Throwable, onFailed: (String) -> Unit) {
    (e as? Exception)?.let { BaseConstant.fetchCode(it) }

    val message = e.message ?: ""
    onFailed.invoke(message)
}
