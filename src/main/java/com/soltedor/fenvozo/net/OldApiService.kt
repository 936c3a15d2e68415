package com.soltedor.fenvozo.net

import com.soltedor.network.constant.NetWorkConstant

/**
 * The main API as the older app version declares it (com.fenvozo.networklibrary.api.ApiService),
 * on RetrofitClient's client (same headers, same host as RetrofitClient.service).
 */
val RetrofitClient.legacyService: com.fenvozo.networklibrary.api.ApiService
    get() = getService(com.fenvozo.networklibrary.api.ApiService::class.java, NetWorkConstant.BASE_URL)

