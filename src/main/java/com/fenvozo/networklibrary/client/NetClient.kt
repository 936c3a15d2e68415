/*
 * Builds one shared OkHttp client and hands out Retrofit services that use it with Gson
 * conversion. Subclasses adjust the builder in handleBuilder, which runs once, on the first
 * getService call, after the fixed timeouts and direct-connection proxy are set and before
 * body-level logging is added.
 */
package com.fenvozo.networklibrary.client

import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class NetClient {

    abstract fun handleBuilder(builder: OkHttpClient.Builder) : Unit


    /**
     * A new interceptor is made on each read, but it is read only once, inside the lazy client
     * setup.
     */
    private val httpLoggingInterceptor: HttpLoggingInterceptor
        get() {
            val interceptor = HttpLoggingInterceptor { message ->
                logLong("anyue_net",message)
            }
            interceptor.level = HttpLoggingInterceptor.Level.BODY

            return interceptor
        }


    /**
     * Built on first use and then shared by every service.
     */
    private val client by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        builder.proxy(Proxy.NO_PROXY)
        handleBuilder(builder)
        // Added after handleBuilder, so it runs after any subclass interceptors and logs their
        // changes.
        builder.addInterceptor(httpLoggingInterceptor)

        builder.build()
    }


    /**
     * Builds a new Retrofit per call; Retrofit requires baseUrl to end in a slash.
     */
    fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service = Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .build().create(serviceClass)

    companion object CLIENT {
        //超时时间 单位S
        private const val TIME_OUT = 60


    }

    // 日志输出已停用
    private fun logLong(tag : String, longString : String) : Unit {
    }
}
