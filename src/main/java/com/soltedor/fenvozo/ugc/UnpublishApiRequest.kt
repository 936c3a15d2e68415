/*
 * Checks connectivity, fetches through ugcUnpublishFetch on the IO dispatcher, then passes the
 * response to ugcUnpublishSuccess on the main dispatcher; a failure in either step reaches onError
 * as a "code - message" string on the main dispatcher.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun unpublishApiRequest(
  seriesId: Int,
  publishActionType: Int,
  onError: (String) -> Unit,
  onSuccess: (String) -> Unit,
) {
  try {
    if (!NetworkMonitor.hasNet) {
      onError("-2 - net work failed to connect")
      return
    }
    val response = withContext(Dispatchers.IO) {
      ugcUnpublishFetch(seriesId, publishActionType)
    }
    withContext(Dispatchers.Main) {
      ugcUnpublishSuccess(response, onSuccess, onError)
    }
  } catch (e: Throwable) {
    withContext(Dispatchers.Main) {
      // Throwables that are not Exceptions, such as Errors, get code -999 instead of a
      // BaseConstant.fetchCode lookup.
      val error = (e as? Exception)
      val errorCode = if (error != null) {
        BaseConstant.fetchCode(error)
      } else {
        -999
      }
      onError("${errorCode} - ${e.message.orEmpty()}")
    }
  }
}
