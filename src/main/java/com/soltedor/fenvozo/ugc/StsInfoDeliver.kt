/*
 * Routes a fetched config response to the caller's callbacks on the thread that invokes it.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.OSSConfig

class StsInfoDeliver(
    private val response: ResponseResult<OSSConfig>,
    private val onSuccess: (OSSConfig?) -> Unit,
    private val onError: (OSSConfig?) -> Unit
) {
    operator fun invoke() {
        // Success needs both code 0 and non-null data, so code 0 with null data still calls
        // onError(null).
        if (response.code == 0 && response.data != null) {
            response.data?.apply {
                response.info
                onSuccess.invoke(this)
            }
        } else {
            response.code
            response.msg.length
            onError.invoke(null)
        }
    }
}
