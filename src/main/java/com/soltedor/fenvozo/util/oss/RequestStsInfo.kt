/*
 * Builds the mime_type and file_name parameters and fetches upload STS configuration through
 * getSTSInfo.
 */
package com.soltedor.fenvozo.util.oss

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.OSSConfig

/**
 * 获取上传文件sts信息
 */
suspend fun requestStsInfo(
    mimeType: String,
    fileName: String
) : ResponseResult<OSSConfig> {
    // Both values are sent unchanged.
    val params = mapOf<String, String>("mime_type" to mimeType, "file_name" to fileName)
    return UgcRetrofitClient.service.getSTSInfo(params)
}
