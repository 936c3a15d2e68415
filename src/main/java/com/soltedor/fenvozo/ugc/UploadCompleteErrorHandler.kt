/*
 * Turns a failure into a "code - message" string for onError, using code -999 when error is null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant

internal fun handleUploadCompleteError(
  error: Exception?,
  e: Throwable,
  onError: (String) -> Unit,
) {
  val errorCode = if (error != null) {
    BaseConstant.fetchCode(error)
  } else {
    -999
  }
  onError("${errorCode} - ${e.message.orEmpty()}")
}
