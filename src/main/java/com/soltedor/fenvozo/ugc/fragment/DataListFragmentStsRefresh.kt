/*
 * Sends one STS refresh request with force_refresh set to "true" and returns the raw result. The
 * caller picks the dispatcher.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.OSSConfig

class DataListFragmentStsRefresh {
    suspend fun run(): ResponseResult<OSSConfig> {
        val params = mapOf("force_refresh" to "true")
        return UgcRetrofitClient.service.refreshSTSInfo(params)
    }
}
