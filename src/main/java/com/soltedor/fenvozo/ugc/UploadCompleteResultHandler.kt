/*
 * Only code 0 with non-null data counts as success; any other response reaches onError as code and
 * msg, e.g. "0 - data is null" when data is null and msg is empty.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

internal fun handleUploadCompleteResult(
  response: ResponseResult<EmptyEntity>,
  onSuccess: (String) -> Unit,
  onError: (String) -> Unit,
) {
  if (response.code == 0 && response.data != null) {
    onSuccess("")
  } else {
    onError("${response.code} - ${response.msg.ifEmpty { "data is null" }}")
  }
}
