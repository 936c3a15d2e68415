/*
 * Builds the request body from the MIME type and file name, then calls the upload service's
 * getSTSInfo endpoint for a config.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.OSSConfig

class StsInfoFetch(
    private val mimeType: String,
    private val fileName: String
) {
    /**
     * Must run inside a coroutine; StsInfoApiRequest calls it on Dispatchers.IO.
     */
    suspend operator fun invoke(): ResponseResult<OSSConfig> {

        // 创建请求参数
        val requestData = mapOf(
            "mime_type" to mimeType,
            "file_name" to fileName
        )

        // 执行API调用
        // Errors are not caught here; the caller handles them.
        return UgcRetrofitClient.service.getSTSInfo(requestData)
    }
}
