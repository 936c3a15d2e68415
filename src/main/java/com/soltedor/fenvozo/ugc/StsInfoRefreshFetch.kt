/*
 * Asks the upload service's refreshSTSInfo endpoint for a new config, always sending force_refresh
 * as the string "true"; errors propagate to the caller.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.OSSConfig

class StsInfoRefreshFetch {
    suspend operator fun invoke(): ResponseResult<OSSConfig> {
        // 创建请求参数
        val requestData = mapOf(
            "force_refresh" to "true"
        )
        // 执行API调用
        return UgcRetrofitClient.service.refreshSTSInfo(requestData)
    }
}
