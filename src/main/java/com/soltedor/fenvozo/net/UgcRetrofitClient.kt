/*
 * Builds the UgcApiService against a base URL taken from NetWorkConstant.API_HOST, or from HOST
 * when that is null, and adds AbstractHeaderInterceptor to the OkHttp builder. Call initBaseURL
 * before reading service, which is lateinit.
 */
package com.soltedor.fenvozo.net

import com.soltedor.fenvozo.net.client.AbstractHeaderInterceptor
import com.soltedor.network.api.UgcApiService
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.client.NetClient
import okhttp3.OkHttpClient

object UgcRetrofitClient : NetClient() {

    var HOST = "ugcapi.videoservice.example"

    @Volatile
    lateinit var service: UgcApiService

    private fun buildService(httpDomain: String): UgcApiService = getUgcService(UgcApiService::class.java, httpDomain)

    /**
     * Recomputed on each read, so changes to HOST or API_HOST apply only at the next initBaseURL
     * call.
     */
    private val BASE_URL: String
        get() = NetWorkConstant.API_HOST?.let { "$it/api/v1/" } ?: "https://$HOST/api/v1/"

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        // 添加 UGC 的 Header 拦截器
        builder.addInterceptor(AbstractHeaderInterceptor())
    }

    fun initBaseURL() {
        service = buildService(BASE_URL)
    }

    fun getOkhttpClient(): OkHttpClient = getClient()
}
