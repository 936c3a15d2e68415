/*
 * Requests upload credentials for one file by sending its MIME type and file name to the UGC
 * service's getSTSInfo call, returning the wrapped OSSConfig.
 */
package com.soltedor.fenvozo.util.oss

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.OSSConfig

/**
 * 获取上传文件的oss info
 *
 * @param mimeType String
 * @param fileName String
 * @return ResponseResult<OSSConfig>
 */
suspend fun fetchUploadStsInfo(
    mimeType: String,
    fileName: String
): ResponseResult<OSSConfig> {
    val params = mapOf(
        "mime_type" to mimeType,
        "file_name" to fileName
    )
    return UgcRetrofitClient.service.getSTSInfo(params)
}
