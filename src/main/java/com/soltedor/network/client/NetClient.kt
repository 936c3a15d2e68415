/*
 * Builds one OkHttp client per instance on first use. The client has 60-second connect, read and
 * write timeouts, retries on connection failure, no proxy and body-level logging, and subclasses
 * get a hook to add their own settings before it is built. Each service wraps that shared client
 * in a new Retrofit with a Gson converter for the given base URL.
 */
package com.soltedor.network.client

import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of the app's Retrofit clients (com.fenvozo.networklibrary.client.NetClient is its older
 * copy): one OkHttp client per subclass, shaped by handleBuilder.
 */
abstract class NetClient {

    /**
     * Called once inside the lazy initialiser, after the timeouts and proxy are set and before
     * logging is added, so interceptors added here run ahead of the logging interceptor.
     */
    abstract fun handleBuilder(builder: OkHttpClient.Builder) : Unit

    private val httpLoggingInterceptor: HttpLoggingInterceptor
        get() {
            // A new interceptor is made on each read; the lazy client reads it only once.
            val interceptor = HttpLoggingInterceptor { message ->
                logLong("anyue_net",message)
            }
            interceptor.level = HttpLoggingInterceptor.Level.BODY

            return interceptor
        }

    /**
     * Built once on first use; handleBuilder is called then, not at construction.
     */
    private val mClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        // NO_PROXY makes the client ignore the system proxy settings.
        builder.proxy(Proxy.NO_PROXY)
        handleBuilder(builder)
        builder.addInterceptor(httpLoggingInterceptor)

        builder.build()
    }

    fun getClient(): OkHttpClient = mClient

    /**
     * Every service shares one client; a new Retrofit is built per call and baseUrl must end in
     * "/".
     */
    fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service = Retrofit.Builder()
        .client(mClient)
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .build().create(serviceClass)

    /**
     * The UGC service, built the same way on the UGC base URL.
     */
    fun <Service> getUgcService(serviceClass: Class<Service>, baseUrl: String): Service =
        getService(serviceClass, baseUrl)

    companion object CLIENT {
        //超时时间 单位S
        private const val TIME_OUT = 60
    }

    // 日志输出已停用
    private fun logLong(tag : String, longString : String) : Unit {
    }
}
