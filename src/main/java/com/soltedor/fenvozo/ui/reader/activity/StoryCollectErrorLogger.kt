/*
 * Writes one storyCollect failure line to BookApi.log, holding the request map, an error code and
 * the exception message.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.ui.reader.model.data.BookApi

fun logStoryCollectError(
    code: Exception?,
    exception: Throwable,
    requestMap: Map<String, Any>
) {
    // When no Exception is given, the code falls back to -999.
    val errorCode = code?.let { BaseConstant.fetchCode(it) } ?: -999
    val errorMessage = exception.message ?: ""
    BookApi.log("「storyCollect failed $requestMap」-> $errorCode $errorMessage")
}
