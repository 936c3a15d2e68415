/*
 * Asks the UGC service for STS upload credentials for one file, sending a two-entry map with the
 * MIME type under mime_type and the name under file_name.
 */
package com.soltedor.fenvozo.util.oss

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.OSSConfig

internal suspend fun requestUgcStsInfo(mimeType: String, fileName: String): ResponseResult<OSSConfig> {
    val map = mapOf("mime_type" to mimeType, "file_name" to fileName)
    return UgcRetrofitClient.service.getSTSInfo(map)
}
