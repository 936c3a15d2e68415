/*
 * Requests homepage info for one uid, and any throwable from the call makes the result null
 * instead of reaching the caller.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.HomePageInfoEntity

suspend fun homePageInfoFetch(uid: Int): ResponseResult<HomePageInfoEntity>? {
    return try {
        val params = mapOf("uid" to uid.toString())
        UgcRetrofitClient.service.homepageInfo(params)
    } catch (_: Throwable) {
        null
    }
}
