/*
 * Logs a failed story-collect request with its parameters, the exception's fetched code (-999 when
 * null) and the throwable's message.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.ui.reader.model.data.BookApi

fun storyCollectError(
    exception: Exception?,
    throwable: Throwable,
    params: Map<String, String>
) {
    val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
    BookApi.log("「storyCollect failed $params」-> $code ${throwable.message ?: ""}")
}
