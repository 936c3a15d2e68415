/*
 * Rewrites the scheme, host and port of each outgoing request to those of a base URL set through
 * setDynamicBaseUrl, and leaves path and query as they were. With no URL set, requests pass
 * through unchanged. The URL is kept in a volatile field, so a change made on another thread is
 * seen by the next request.
 */
package com.soltedor.fenvozo.net.client

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class DynamicUrlInterceptor : Interceptor {
    @Volatile
    private var dynamicBaseUrl: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val originalRequest = chain.request()

            // 获取线程安全的动态 BaseUrl
            val dynamicUrl = dynamicBaseUrl

            if (dynamicUrl != null) {
                val originalHttpUrl: HttpUrl = originalRequest.url
                val newUrlBuilder: HttpUrl.Builder = originalHttpUrl.newBuilder()

                // 1. 解析动态 URL 并更新 Scheme (http/https)
                val newScheme = dynamicUrl.toHttpUrlOrNull()?.scheme ?: originalHttpUrl.scheme
                newUrlBuilder.scheme(newScheme)

                // 2. 解析动态 URL 并更新 Host (域名/IP)
                val newHost = dynamicUrl.toHttpUrlOrNull()?.host ?: originalHttpUrl.host
                // 3. 解析动态 URL 并更新端口 (未写端口时为该 Scheme 的默认端口)
                dynamicUrl.toHttpUrlOrNull()?.let { newUrlBuilder.port(it.port) }
                val finalUrl: HttpUrl = newUrlBuilder
                    .host(newHost)
                    .build()

                // 构建新的请求
                val newRequest = originalRequest.newBuilder()
                    .url(finalUrl)
                    .build()

                chain.proceed(newRequest)
            } else {
                // 如果没有设置动态 URL，使用原始请求
                chain.proceed(originalRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    fun setDynamicBaseUrl(newBaseUrl: String) {
        dynamicBaseUrl = newBaseUrl
    }
}
