/*
 * Handles a forced-refresh config response. On success it logs, stores the new config on
 * api.ossConfig and passes it to onSuccess with true; otherwise it calls onError with null and
 * false.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.network.entity.OSSConfig

class StsInfoRefreshDeliver(
    private val response: ResponseResult<OSSConfig>,
    private val api: UgcApi,
    private val onSuccess: (OSSConfig?, Boolean) -> Unit,
    private val onError: (OSSConfig?, Boolean) -> Unit
) {
    operator fun invoke() {
        if (response.code == 0 && response.data != null) {
            response.data?.apply {
                response.info
                OSSUploadManager.log("使用新config")
                // The config is stored before onSuccess runs, so the callback already sees it on
                // api.
                api.ossConfig = this
                onSuccess.invoke(this, true)
            }
        } else {
            response.code
            response.msg.length
            onError.invoke(null, false)
        }
    }
}
