/*
 * Keeps one ApiService per base URL and switches between them. initBaseURL chooses the URL, reuses
 * or builds its service, points the shared URL interceptor at it and then publishes it through
 * service, which must not be read before that first call.
 */
package com.soltedor.fenvozo.net

import com.soltedor.fenvozo.net.client.AbstractHeaderInterceptor
import com.soltedor.fenvozo.net.client.DynamicUrlInterceptor
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.network.api.ApiService
import com.soltedor.network.client.NetClient
import com.soltedor.network.constant.NetWorkConstant
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient

object RetrofitClient: NetClient() {
    /**
     * Reading it before initBaseURL has run throws UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var service: ApiService
    val okhttpClient: OkHttpClient
        get() = getClient()

    private var dynamicUrlInterceptor =
        DynamicUrlInterceptor()
    private val serviceMap = ConcurrentHashMap<String, ApiService>()

    private fun buildService(httpDomain: String): ApiService{
        AppUtil.recordStartupTime(1,"设置域名："+ httpDomain)
        return getService(ApiService::class.java,httpDomain)
    }


    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AbstractHeaderInterceptor())
        builder.addInterceptor(dynamicUrlInterceptor)
    }

    fun initBaseURL(domain: String = "") {
        val baseUrl: String
        baseUrl = if (domain.isEmpty() || NetWorkConstant.API_HOST != null){
            NetWorkConstant.BASE_URL
        }else{
            "https://$domain/"
        }
        // The map is checked again under the lock so two threads never both build a service for
        // one URL.
        val cachedService = serviceMap[baseUrl] ?: synchronized(this) {
            serviceMap[baseUrl] ?: buildService(baseUrl).also { serviceMap[baseUrl] = it }
        }

        dynamicUrlInterceptor.setDynamicBaseUrl(baseUrl)
        service = cachedService
    }
}
