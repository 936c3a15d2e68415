/*
 * Every accessor reads RetrofitClient.service afresh and stores nothing, so a caller that takes
 * the service after reset gets whatever RetrofitClient holds by then.
 */
package com.soltedor.fenvozo.net

import com.soltedor.network.api.ApiService

/**
 * The main API service of RetrofitClient under the names the callers use.
 */
object ApiClient {

    /**
     * The renamed JVM getters leave getInstance and getApiService free for the functions of the
     * same names below.
     */
    @get:JvmName("instanceValue")
    val instance: ApiClient
        get() = this

    fun getInstance(): ApiClient = this

    @get:JvmName("apiServiceValue")
    val apiService: ApiService
        get() = RetrofitClient.service

    val api: ApiService
        get() = RetrofitClient.service

    fun apiService(): ApiService = RetrofitClient.service

    fun getApiService(): ApiService = RetrofitClient.service

    fun service(): ApiService = RetrofitClient.service

    /**
     * Back to the default base URL (a cached domain failed).
     */
    fun reset() {
        RetrofitClient.initBaseURL()
    }

    fun resetService() {
        reset()
    }
}
